/*
 * Taps tuner buttons, checks the payload the stub unit received, and waits for the frequency and
 * lit preset that its replies produce, on FM, then AM, then weather.
 */
package com.bluetooth;

import static com.bluetooth.RadioController.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.asaelectronics.jaudtvapp.tablet.R;

import org.junit.Test;

/** Job: the AM, FM and weather pages: preset recall and store, autostore, preset scan, channels. */
public class TunerTest extends MainScreen {
	@Test
	public void tuner() throws Exception {
		source(2, FM);
		// FM autostore slot i holds 87500 + 100 × (1 + 8i), so slot 2 is 89200, shown as 89.2.
		await(() -> text(R.id.top_title2).equals("98.1 MHz") && text(R.id.fm_3).equals("89.2"));

		// A tap recalls a preset (index 2 + n), a long press stores the station in slot n - 1.
		tapSends(R.id.fm_3, FM_KEY);
		// The stub maps key 5, with first preset key 3, to preset 3 and tunes to its 89200.
		assertEquals(5, last(FM_KEY)[1]);
		await(() -> text(R.id.top_title2).equals("89.2 MHz") && lit(R.id.fm_3));
		view(R.id.fm_9).performLongClick(); // presets 7..12 are bank 2 in 0x52
		await(() -> count(SAVE_PRESET) == 1);
		// Slot 8 is fm_9; the stub stores 89200 there and reports preset 9 as bank 2, number 3.
		assertEquals(8, last(SAVE_PRESET)[1]);
		await(() -> text(R.id.fm_9).equals("89.2") && lit(R.id.fm_9) && !lit(R.id.fm_3));

		tapSends(R.id.fm_autostore, FM_KEY);
		assertEquals(0, last(FM_KEY)[1]);
		// Autostore rewrites slot 8 to 87500 + 100 × 65 = 94000 and clears the preset, so no
		// button stays lit.
		await(() -> text(R.id.fm_9).equals("94.0") && !lit(R.id.fm_9));
		tapSends(R.id.fm_presetscan, FM_KEY);
		assertEquals(1, last(FM_KEY)[1]);
		await(() -> lit(R.id.fm_presetscan));

		source(1, AM);
		await(() -> text(R.id.top_title2).equals("540 kHz"));
		tapSends(R.id.am_2, AM_KEY);
		assertEquals(3, last(AM_KEY)[1]);
		// AM key 3, with first preset key 2, recalls slot 1: 530 + 10 × 9 = 620 kHz.
		await(() -> text(R.id.top_title2).equals("620 kHz") && lit(R.id.am_2));
		view(R.id.am_8).performLongClick();
		await(() -> text(R.id.am_8).equals("620") && lit(R.id.am_8));
		assertEquals(7, last(SAVE_PRESET)[1]);

		source(3, WEATHER);
		await(() -> text(R.id.top_title2).equals("162.550 MHz"));
		tapSends(R.id.weather_wx3, WEATHER_CHANNEL);
		// The stub tunes channel a to WX[a % 7]; 162475 is entry 2.
		await(() -> text(R.id.top_title2).equals("162.475 MHz") && lit(R.id.weather_wx3));
		assertFalse(lit(R.id.weather_wx1));
	}

	/** Taps a row of the source list and waits until the unit has the source command. */
	private void source(int row, int code) throws InterruptedException {
		// Counting first lets a repeated source command be seen even when one was sent before.
		int before = count(code);
		ListView list = (ListView) view(R.id.listView);
		assertTrue(list.performItemClick(null, row, row));
		await(() -> count(code) > before);
	}

	private int[] last(int code) {
		int[] found = null;
		for (int[] p : unit.received) {
			if (p[0] == code) found = p;
		}
		return found;
	}

	private boolean lit(int id) {
		return shadowOf(view(id).getBackground()).getCreatedFromResId() == R.drawable.button_rm_select;
	}
}
