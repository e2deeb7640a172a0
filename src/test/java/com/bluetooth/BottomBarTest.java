/*
 * Works the bottom bar against the stub unit: volume, track arrows, play and pause with seeking,
 * held Volume-, mute and power. Each step sends a key and then waits for the screen to show the
 * unit's answer. Later steps start from the state that earlier ones left, so their order matters.
 */
package com.bluetooth;

import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static com.bluetooth.RadioController.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.stub.HeadUnit;

import org.junit.Test;

/**
 * Job 5: the bottom bar's keys send their commands and the screen follows the unit's reply; a
 * long press on the arrows seeks, and holding Volume- repeats from the poll loop until released.
 */
public class BottomBarTest extends MainScreen {
	@Test
	public void keysControlTheUnit() throws Exception {
		await(() -> text(R.id.top_number).equals("1/12"));
		// Width of the volume bar at the starting volume, the reference for later checks.
		int bar = bar();
		// Tapped on the screen, through the key's word over it.
		int[] corner = new int[2];
		View up = view(R.id.iv_volumel_add);
		up.getLocationInWindow(corner);
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			// Sent through the decor view at the key's centre, so whatever view lies on top of the
			// key gets the touch first.
			main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, corner[0] + up.getWidth() / 2, corner[1] + up.getHeight() / 2, 0));
		}
		await(() -> count(VOLUME_UP) == 1);
		await(() -> bar() > bar);
		tapSends(R.id.iv_volumel_dec, VOLUME_DOWN);
		await(() -> bar() == bar);

		tapSends(R.id.iv_leftgo, LEFT);
		// LEFT from track 1 wraps to track 12.
		await(() -> text(R.id.top_number).equals("12/12") && text(R.id.top_title1).equals("Track 12"));
		tapSends(R.id.iv_rightgo, RIGHT);
		await(() -> text(R.id.top_number).equals("1/12"));

		await(() -> view(R.id.iv_pause).getVisibility() == VISIBLE);
		tapSends(R.id.iv_pause, PLAY_PAUSE);
		await(() -> view(R.id.iv_play).getVisibility() == VISIBLE);
		int at = seconds();
		view(R.id.iv_rightgo).performLongClick();
		// A long press on the right key seeks 10 s forward; the one on the left seeks back by the
		// same amount, one command each.
		await(() -> seconds() == at + 10);
		view(R.id.iv_leftgo).performLongClick();
		await(() -> seconds() == at);
		assertEquals(2, count(SEEK_FORWARD) + count(SEEK_BACK));
		tapSends(R.id.iv_play, PLAY_PAUSE);
		await(() -> view(R.id.iv_pause).getVisibility() == VISIBLE);

		// Held Volume-: four steps of one, then 3 at a time, until the key is released.
		view(R.id.iv_volumel_dec).performLongClick();
		// Fits a start volume of 12, as the 5/12 check below implies: four single steps reach 8,
		// and one step of 3 reaches 5.
		await(() -> unit.volume == 5);
		view(R.id.iv_volumel_dec).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// Only the four single steps are VOLUME_STEP commands.
		assertEquals(4, count(VOLUME_STEP));
		assertFalse(HeadUnit.await(() -> unit.volume != 5, 500));
		// The bar width follows the volume, so volume 5 gives 5/12 of the start width, within one
		// pixel of rounding.
		await(() -> Math.abs(bar() - bar * 5 / 12) <= 1);

		// Mute has keys of its own on the Coaxial page; Volume- at 0 mutes too.
		unit.source = 11;
		unit.answer(0x50);
		await(() -> view(R.id.iv_mute).getVisibility() == VISIBLE);
		tapSends(R.id.iv_mute, MUTE);
		await(() -> view(R.id.iv_mute_seleted).getVisibility() == VISIBLE);
		assertEquals(INVISIBLE, view(R.id.iv_volumebg_select).getVisibility());
		tapSends(R.id.iv_mute_seleted, MUTE);
		await(() -> view(R.id.iv_mute).getVisibility() == VISIBLE);
		unit.volume = 0;
		unit.answer(0x51);
		await(() -> view(R.id.iv_volumebg_select).getVisibility() == INVISIBLE);
		// At volume 0, Volume- sends MUTE rather than VOLUME_DOWN.
		tapSends(R.id.iv_volumel_dec, MUTE);
		await(() -> view(R.id.iv_mute_seleted).getVisibility() == VISIBLE);

		tapSends(R.id.iv_power_select, POWER);
		await(() -> view(R.id.iv_power).getVisibility() == VISIBLE && view(R.id.iv_power_select).getVisibility() == INVISIBLE);
		// With the unit off only the power key acts.
		view(R.id.iv_volumel_add).performClick();
		tapSends(R.id.iv_power, POWER);
		assertEquals(1, count(VOLUME_UP));
		// With power back on, the Coaxial source name shows again.
		await(() -> view(R.id.iv_power_select).getVisibility() == VISIBLE && text(R.id.top_name).equals("Coaxial"));
	}

	private int bar() {
		// The drawable's intrinsic width is used as the bar's length.
		return ((ImageView) view(R.id.iv_volumebg_select)).getDrawable().getIntrinsicWidth();
	}

	/** Elapsed time shown, in seconds. */
	private int seconds() {
		String[] t = text(R.id.top_lTime).split(":");
		// Parses m:ss, so 1:05 gives 65; text without a colon gives -1.
		return t.length < 2 ? -1 : Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
	}
}
