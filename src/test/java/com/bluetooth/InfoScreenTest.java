/*
 * Opens the main screen's info panel and checks each link button by the action and data of the
 * next intent the shadow application recorded. With activity checking on, the mail button finds no
 * handler and shows a toast instead of crashing. Last, it stores an acceptance stamp in the
 * agreement preference and opens the agreement view from the panel. That view must show the stamp
 * reformatted and finish on its button.
 */
package com.bluetooth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.activity.ui.EulActivityInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** Info screen: its links fire their intents, and the agreement view opens with the acceptance time. */
public class InfoScreenTest extends MainScreen {
	@Test
	public void linksOpen() throws Exception {
		ShadowApplication app = shadowOf(main.getApplication());
		view(R.id.iv_info).performClick();
		assertEquals(View.VISIBLE, view(R.id.layout_info).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.iv_info_select).getVisibility());

		int[] buttons = {R.id.info_button1, R.id.info_button3, R.id.info_button4, R.id.info_button5};
		String[] links = {"android.intent.action.VIEW http://manufacturer.example/manuals-guides",
				"android.intent.action.SENDTO mailto:info@manufacturer.example",
				"android.intent.action.VIEW https://www.manufacturer.example",
				"android.intent.action.VIEW https://www.manufacturer.example/index.php/downloads/dl/file/id/928/jcontrol_guide_android_tablet.pdf"};
		for (int i = 0; i < buttons.length; i++) {
			view(buttons[i]).performClick();
			Intent link = app.getNextStartedActivity();
			// The action and the data string, joined by one space, are compared with the expected
			// strings above.
			assertEquals(links[i], link.getAction() + " " + link.getDataString());
		}

		// No mail app: a message instead of a crash.
		app.checkActivities(true);
		view(R.id.info_button3).performClick();
		assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());

		// The stamp's six underscore-separated fields are expected back with dashes in the date
		// part, a space, and colons in the time part.
		AppUtils.putStringPref(main, "jControl_EUL", "jControl_EUL", "2024_03_05_14_07_09");
		view(R.id.info_button2).performClick();
		Intent agreement = app.getNextStartedActivity();
		assertEquals(EulActivityInfo.class.getName(), agreement.getComponent().getClassName());
		Activity info = Robolectric.buildActivity(EulActivityInfo.class, agreement).setup().get();
		assertEquals("Accepted: 2024-03-05 14:07:09", ((android.widget.TextView) info.findViewById(R.id.eul_info_tv)).getText().toString());
		info.findViewById(R.id.eul_info_button).performClick();
		assertTrue(info.isFinishing());
	}
}
