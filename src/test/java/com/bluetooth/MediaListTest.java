package com.bluetooth;

import static com.bluetooth.RadioController.*;
import static com.bluetooth.activity.ui.MainControlActivity.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.asaelectronics.jaudtvapp.tablet.R;

import org.junit.Test;

/** Job: the CD page and the USB, iPod and CD-R lists: item select, folder and page arrows, modes. */
public class MediaListTest extends MainScreen {
	@Test
	public void mediaLists() throws Exception {
		// Disc media types: 0 CD, 1 iPod, 2 CD-R; source USB is media type 3.
		source(0, DISC);
		await(() -> text(R.id.top_title2).equals("Track 1") && text(R.id.top_number).equals("1/12"));
		tapSends(R.id.disc_cd_repeat, REPEAT);
		await(() -> text(R.id.disc_cd_repeat).equals("Repeat\nTrack"));

		// Row 5 of the source list is USB.
		source(5, USB);
		await(() -> text(R.id.usb_page).equals("Page 1/2") && usb1Items.get(8).equals("Track 9"));
		tap(R.id.listView_usb1, 4);
		await(() -> text(R.id.top_title1).equals("Track 5") && selected(R.id.listView_usb1, 4, R.id.ib_listview_usb1_bg));
		tapSends(R.id.usb1_page_right, PAGE_NEXT);
		// Page 2 starts at Track 10 and its fourth slot is empty, so the second page holds fewer
		// items than the first.
		await(() -> text(R.id.usb_page).equals("Page 2/2") && usb1Items.get(0).equals("Track 10") && usb1Items.get(3).isEmpty());
		tapSends(R.id.usb1_folder_right, FOLDER_NEXT);
		await(() -> text(R.id.usb1_Albums).equals("Folder 2") && text(R.id.usb_page).equals("Page 1/2"));
		tapSends(R.id.usb1_intro, INTRO);
		await(() -> lit(R.id.usb1_intro));
		tapSends(R.id.usb1_random, RANDOM);
		await(() -> lit(R.id.usb1_random));
		tapSends(R.id.usb1_video, VIDEO_MODE);
		await(() -> lit(R.id.usb1_video) && !lit(R.id.usb1_audio));

		// Disc type 1 makes the disc source show the iPod list.
		unit.disc = 1;
		source(0, DISC);
		await(() -> text(R.id.usb_ipod_page).equals("Page 1/2") && usbIpodItems.get(7).equals("Track 8"));
		tap(R.id.listView_usb1_ipod, 1);
		await(() -> selected(R.id.listView_usb1_ipod, 1, R.id.ib_listview_usb1_ipod_bg));
		tapSends(R.id.usb1_ipod_return, BACK);
		await(() -> text(R.id.usb_ipod_Folder).equals("Folder 1"));

		unit.disc = 2;
		source(0, DISC);
		await(() -> text(R.id.disc_cd_r_page).equals("Page 1/2") && discCdRItems.get(2).equals("Track 3"));
		tap(R.id.listView_disc_cd_r, 2);
		await(() -> text(R.id.top_title1).equals("Track 3"));
		tapSends(R.id.disc_cd_r_photo, PHOTO_MODE);
		await(() -> lit(R.id.disc_cd_r_photo) && !lit(R.id.disc_cd_r_video));
	}

	/** Taps a row of the source list and waits until the unit has the source command. */
	private void source(int row, int code) throws InterruptedException {
		int before = count(code);
		assertTrue(((ListView) view(R.id.listView)).performItemClick(null, row, row));
		await(() -> count(code) > before);
	}

	/** Taps a row of a media list and waits until the unit has its item key. */
	private void tap(int list, int row) throws InterruptedException {
		// tap waits on SELECT_ITEM because that is the code a media-list row sends.
		int before = count(SELECT_ITEM);
		((ListView) view(list)).performItemClick(null, row, row);
		await(() -> count(SELECT_ITEM) > before);
	}

	private boolean selected(int list, int row, int background) {
		ListView l = (ListView) view(list);
		// A fresh row view is built from the adapter rather than read from a child on screen, so
		// the result reflects the adapter's state whatever is scrolled into view.
		return l.getAdapter().getView(row, null, l).findViewById(background).isSelected();
	}

	private boolean lit(int id) {
		// getCreatedFromResId gives the resource the background came from, and only
		// button_rm_select counts as lit.
		return shadowOf(view(id).getBackground()).getCreatedFromResId() == R.drawable.button_rm_select;
	}
}
