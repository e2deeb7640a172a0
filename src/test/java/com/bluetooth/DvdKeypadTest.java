package com.bluetooth;

import static com.bluetooth.RadioController.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.stub.HeadUnit;

import org.junit.Test;

/** Job: the DVD keypad: chapter entry and go to chapter, the menu keys, the arrows and OK. */
public class DvdKeypadTest extends MainScreen {
	@Test
	public void dvdKeypad() throws Exception {
		unit.disc = 6; // DVD
		assertTrue(((ListView) view(R.id.listView)).performItemClick(null, 0, 0));
		await(() -> text(R.id.top_name).equals("DVD") && text(R.id.top_number).equals("1/20"));

		// Digits build the entry shown in title 3; delete drops the last digit; enter jumps.
		view(R.id.disc_cd_dvd_1).performClick();
		view(R.id.disc_cd_dvd_2).performClick();
		view(R.id.disc_cd_dvd_delete).performClick();
		view(R.id.disc_cd_dvd_5).performClick();
		await(() -> text(R.id.top_title3).equals("Chapter  15"));
		tapSends(R.id.disc_cd_dvd_enter, CHAPTER);
		assertEquals(15, unit.chapter);
		await(() -> text(R.id.top_title2).equals("Chapter 15") && text(R.id.top_number).equals("15/20"));

		int[][] keys = {{R.id.disc_cd_dvd_setup, SETUP}, {R.id.disc_cd_dvd_menu, MENU},
				{R.id.disc_cd_dvd_titleChapter, TITLE_CHAPTER}, {R.id.disc_cd_dvd_subtitle, SUBTITLE},
				{R.id.disc_cd_dvd_language, LANGUAGE}};
		for (int[] k : keys) tapSends(k[0], k[1]);
		// Every arrow sends the KEY command. The number paired with each view is the value
		// expected in the second field of the last command the unit received.
		int[][] arrows = {{R.id.disc_cd_dvd_up, 19}, {R.id.disc_cd_dvd_down, 21}, {R.id.disc_cd_dvd_left, 18},
				{R.id.disc_cd_dvd_right, 20}, {R.id.disc_cd_dvd_center, 4}};
		for (int[] k : arrows) {
			tapSends(k[0], KEY);
			assertEquals(k[1], unit.received.get(unit.received.size() - 1)[1]);
		}

		// An entry left without enter goes out by itself about 5 s after its last digit, and not
		// while the next one is being typed.
		view(R.id.disc_cd_dvd_7).performClick();
		// The 8 s limit leaves room for the delay of about 5 s. The count reaches 1 once the lone
		// digit 7 has gone out.
		assertTrue(HeadUnit.await(() -> count(NUMBER) == 1, 8000));
		await(() -> text(R.id.top_title2).equals("Chapter 7"));
		view(R.id.disc_cd_dvd_3).performClick();
		// Within 1 s of typing 3, no second NUMBER goes out, because the delay restarts from the
		// newest digit.
		assertFalse(HeadUnit.await(() -> count(NUMBER) > 1, 1000));
	}
}
