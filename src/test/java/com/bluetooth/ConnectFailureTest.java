/*
 * Starts the activity with a paired phone but no unit answering. It steps the main looper's clock
 * to check that the failure dialog appears at 10 s and not before, then adds a unit and waits for
 * the app to connect on its own.
 */
package com.bluetooth;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** No unit answers: after 10 s the "unable to connect" dialog shows; retries connect once it does. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnit.Socket.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class ConnectFailureTest {
	@Test
	public void dialogAfterTenSecondsThenRetryConnects() throws Exception {
		Phone.pair();
		HeadUnit.unit = null;
		Robolectric.buildActivity(MainControlActivity.class).setup();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// idleFor advances the looper's clock and runs whatever falls due, without waiting in real
		// time.
		looper.idleFor(Duration.ofSeconds(9));
		assertNull(ShadowDialog.getLatestDialog());
		looper.idleFor(Duration.ofSeconds(1));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		String title = ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString();
		assertTrue(title, title.startsWith("App is unable to connect"));

		// Nothing is pressed; the app's own retries reach the new unit within 10 s.
		HeadUnit.unit = new HeadUnit();
		assertTrue(HeadUnit.await(() -> MainControlActivity.active, 10000));
	}
}
