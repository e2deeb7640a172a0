/*
 * Taps each row of the source list and checks that the unit got the row's command. It also checks
 * that the top name, the page where one is listed, and the row's selected state follow. CODE, NAME
 * and PAGE are indexed by row. It then clears the unit's AM/FM bit and checks that taps on FM and
 * on Bluetooth, the source already shown, send nothing.
 */
package com.bluetooth;

import static com.bluetooth.RadioController.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.adapter.TextListAdapter;

import org.junit.Test;

/**
 * Job 4: a tap on a source row sends that source's command, and the source the unit then
 * reports shows its page, name and selected row. Rows the unit lacks and the row of the source
 * already shown send nothing.
 */
public class SourceListTest extends MainScreen {
	private static final int[] CODE = {DISC, AM, FM, WEATHER, BLUETOOTH, USB, AUX1, AUX2, COAXIAL, OPTICAL, ARC, EXTRA_SOURCE};
	private static final String[] NAME = {"CD", "AM", "FM", "WB", "Bluetooth", "USB", "AUX 1", "AUX 2", "Coaxial", "Optical", "ARC", "HDMI IN"};
	/**
	 * PAGE covers rows 0 to 5 only. A 0 marks Bluetooth, which has no page checked here, and rows
	 * past the array's end are skipped.
	 */
	private static final int[] PAGE = {R.id.layout_disc_cd, R.id.layout_am, R.id.layout_fm, R.id.layout_weather, 0, R.id.layout_usb1};

	@Test
	public void tapSelectsSource() throws Exception {
		ListView list = (ListView) view(R.id.listView);
		await(() -> text(R.id.top_name).equals("Bluetooth"));
		// The rows shown while the unit was not yet connected are enabled again once it is.
		assertTrue(list.getChildAt(0).findViewById(R.id.tv_liseview_item).isEnabled());
		// Bluetooth (row 4) comes last because it is the source shown at the start, and a tap on
		// it there would be dropped.
		for (int r : new int[] {0, 1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 4}) {
			tapRow(r);
			await(() -> text(R.id.top_name).equals(NAME[r]));
			if (r < PAGE.length && PAGE[r] != 0) assertEquals(NAME[r], View.VISIBLE, view(PAGE[r]).getVisibility());
			assertTrue(NAME[r], list.getAdapter().getView(r, null, list).findViewById(R.id.tv_liseview_item).isSelected());
		}

		// The unit has no AM/FM now; a tap on FM or on Bluetooth, the source shown, is dropped.
		unit.sources &= ~1;
		unit.answer(0x58);
		await(() -> TextListAdapter.checkedPositions.contains(2));
		list.performItemClick(null, 2, 2);
		list.performItemClick(null, 4, 4);
		// The AUX 1 tap is awaited, so once its command arrives the two taps before it have been
		// handled.
		tapRow(6);
		// Each count is 1, from the loop alone, so the extra FM and Bluetooth taps sent nothing.
		assertEquals(1, count(FM));
		assertEquals(1, count(BLUETOOTH));
	}

	private void tapRow(int r) throws InterruptedException {
		int before = count(CODE[r]);
		((ListView) view(R.id.listView)).performItemClick(null, r, r);
		await(() -> count(CODE[r]) > before);
	}
}
