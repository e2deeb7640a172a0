/*
 * Opens the audio panel and works through its controls in turn. After each tap it checks the
 * command the stub unit received and waits for the screen to show the unit's answer, using helpers
 * inherited from MainScreen.
 */
package com.bluetooth;

import static com.bluetooth.RadioController.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.stub.HeadUnit;

import org.junit.Test;

/** Job: the audio panel opened from the bottom bar, its controls and what the unit's replies show. */
public class AudioPanelTest extends MainScreen {
	@Test
	public void audioPanel() throws Exception {
		view(R.id.iv_audio).performClick();
		assertEquals(View.VISIBLE, view(R.id.layout_audio).getVisibility());

		// Cut and boost: the unit steps its level, and its 0x51 moves the slider.
		tapSends(R.id.audio_boost_bass, BOOST);
		// unit.levels is indexed like RadioController's boost and cut argument: 0 bass, 1 treble,
		// 2 balance.
		assertEquals(1, unit.levels[0]);
		await(() -> view(R.id.audio_move_bass).getVisibility() == View.VISIBLE);
		tapSends(R.id.audio_cut_treble, CUT);
		assertEquals(-1, unit.levels[1]);
		await(() -> view(R.id.audio_move_treble).getVisibility() == View.VISIBLE);

		// Holding a cut key repeats the cut until it is let go.
		int cuts = count(CUT);
		view(R.id.audio_cut_bal).performLongClick();
		// The long click starts the repeat; at least two more CUT commands and a balance of -2 or
		// lower show that it is repeating.
		await(() -> count(CUT) >= cuts + 2 && unit.levels[2] <= -2);
		long t = SystemClock.uptimeMillis();
		// An ACTION_UP on the key is what ends the hold.
		view(R.id.audio_cut_bal).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
		int held = count(CUT);
		// One more CUT may still arrive after release, but not two within 700 ms.
		assertFalse(HeadUnit.await(() -> count(CUT) > held + 1, 700));
		await(() -> view(R.id.audio_move_bal).getVisibility() == View.VISIBLE);

		tapSends(R.id.audio_Loudness, LOUDNESS);
		await(() -> lit(R.id.audio_Loudness));

		tapSends(R.id.audio_EqualizerPop, EQUALIZER);
		await(() -> text(R.id.audio_EqualizerPop).equals("Equalizer\nRock"));
		tapSends(R.id.audio_SpeakersB, ZONE_B);
		await(() -> lit(R.id.audio_SpeakersB));
		// Speaker A stays lit when B is switched on, so the zone keys toggle independently.
		assertTrue(lit(R.id.audio_SpeakersA));
		tapSends(R.id.audio_alarm, ALARM);
		await(() -> lit(R.id.audio_alarm));
		tapSends(R.id.audio_sleep, SLEEP);
		await(() -> text(R.id.audio_sleep).equals("Sleep 15"));
	}

	private boolean lit(int id) {
		// A key counts as lit when Robolectric reports that its background drawable was created
		// from button_rm_select.
		return shadowOf(view(id).getBackground()).getCreatedFromResId() == R.drawable.button_rm_select;
	}
}
