/*
 * Changes the stub head unit's fields, pushes the matching status packets with answer(), and waits
 * until the main screen shows them. The steps run in order on one unit, and each starts from the
 * state the step before it left.
 */
package com.bluetooth;

import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.tablet.R;

import org.junit.Test;

/** Job 3: what the unit reports is what the screen shows. */
public class StatusTest extends MainScreen {
	@Test
	public void showsWhatTheUnitReports() throws Exception {
		// The default unit reports track 1 of 12 on source 8, which the screen names Bluetooth.
		await(() -> text(R.id.top_number).equals("1/12"));
		assertEquals(VISIBLE, view(R.id.iv_power_select).getVisibility());
		assertEquals("Bluetooth", text(R.id.top_name));
		assertEquals("Track 1|Artist|Album", titles());
		int bar = bar();

		// With play 1 the stub counts no running time, so elapsed stays 0 and the right time is
		// the whole total of 65 s, shown as -1:05.
		unit.play = 1;
		unit.total = 65;
		unit.track = 3;
		unit.tracks = 7;
		unit.answer(0x53);
		unit.answer(0x56);
		await(() -> text(R.id.top_number).equals("3/7") && titles().startsWith("Track 3|"));
		assertEquals("0:00 -1:05", text(R.id.top_lTime) + " " + text(R.id.top_rTime));
		assertEquals(VISIBLE, view(R.id.iv_play).getVisibility());

		unit.volume = 24;
		unit.answer(0x51);
		// Volume 24 is twice the default 12, so the bar should reach twice the width saved in bar,
		// within one pixel of rounding.
		await(() -> Math.abs(bar() - 2 * bar) <= 1);
		unit.mute = 1;
		unit.answer(0x50);
		await(() -> view(R.id.iv_volumebg_select).getVisibility() == INVISIBLE);
		unit.mute = 0;
		unit.answer(0x50);
		await(() -> view(R.id.iv_volumebg_select).getVisibility() == VISIBLE);

		unit.presets[0][11] = 1700;
		unit.band = 0;
		unit.answer(0x5D);
		unit.presets[1][0] = 101100;
		unit.band = 1;
		unit.answer(0x5D);
		// The stub's 0x5D reply lists only the current band, hence the band switch between
		// answers; FM 101100 prints as 101 plus its hundreds digit, 101.1.
		await(() -> text(R.id.am_12).equals("1700") && text(R.id.fm_1).equals("101.1"));

		// Disc and Bluetooth only: the other rows turn grey.
		unit.sources = 0x4004;
		unit.answer(0x58);
		// Row 1 turning grey shows the list has redrawn; then all twelve rows are checked, and
		// only rows 0 and 4 keep their colour.
		await(() -> grey(1));
		for (int row = 0; row < 12; row++) {
			assertEquals("row " + row, row != 0 && row != 4, grey(row));
		}

		unit.power = 0;
		unit.answer(0x50);
		await(() -> view(R.id.iv_power).getVisibility() == VISIBLE);
		assertEquals(INVISIBLE, view(R.id.iv_power_select).getVisibility());
		assertEquals("||", titles());
		unit.power = 1;
		unit.answer(0x50);
		await(() -> text(R.id.top_name).equals("Bluetooth") && titles().equals("Track 3|Artist|Album"));
		assertEquals(VISIBLE, view(R.id.iv_power_select).getVisibility());
	}

	private String titles() {
		return text(R.id.top_title1) + "|" + text(R.id.top_title2) + "|" + text(R.id.top_title3);
	}

	/** Width of the volume bar. */
	private int bar() {
		return ((ImageView) view(R.id.iv_volumebg_select)).getDrawable().getIntrinsicWidth();
	}

	private boolean grey(int row) {
		ListView list = (ListView) view(R.id.listView);
		// A fresh row view from the adapter shows the current colour even for rows not laid out on
		// screen.
		TextView text = list.getAdapter().getView(row, null, list).findViewById(R.id.tv_liseview_item);
		return text.getCurrentTextColor() == Color.GRAY;
	}
}
