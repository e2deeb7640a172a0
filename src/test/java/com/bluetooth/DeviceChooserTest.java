/*
 * Drives the chooser that appears when several units are bonded and no A2DP link exists. The
 * adapter shadow is given three bonded devices, the main screen is built, and the chooser activity
 * is then built from the intent the main screen started. The test checks the row count, that a
 * reused row view shows its new row's name, that a touch ending in cancel picks nothing while down
 * then up picks once, and that the main screen then connects to the chosen address. Choices are
 * counted by the BLUE_POSITION broadcasts the shadow application records.
 */
package com.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.stub.HeadUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Several bonded units of known models and no A2DP link: the chooser lists them; the chosen one is connected. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnit.Socket.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class DeviceChooserTest {
	@Test
	public void chosenUnitIsConnected() throws Exception {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		// Registering a null A2DP proxy leaves no A2DP connection to be found, which is the case
		// the class comment describes.
		shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, null);
		Set<BluetoothDevice> bonded = new HashSet<BluetoothDevice>();
		String[] names = {"Unit JWM1A", "Boat JWM90A", "Headset"};
		for (int i = 0; i < names.length; i++) {
			// Each address ends in its name's index (50, 51, 52), so the final assertion can
			// rebuild the expected address from the chosen name's position in names.
			BluetoothDevice d = adapter.getRemoteDevice("00:11:22:33:44:5" + i);
			shadowOf(d).setName(names[i]);
			bonded.add(d);
		}
		shadowOf(adapter).setBondedDevices(bonded);

		MainControlActivity main = Robolectric.buildActivity(MainControlActivity.class).setup().get();
		Intent[] started = new Intent[1];
		// The one-cell array lets the lambda keep the intent it found. The wait polls for up to 5
		// s until the main screen has started an activity.
		assertTrue(HeadUnit.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
		BluetoothList chooser = Robolectric.buildActivity(BluetoothList.class, started[0]).setup().get();
		ListView list = chooser.findViewById(R.id.bluetooth_list);
		// There are three bonded devices but only two rows, because the third name has no model
		// the chooser accepts.
		assertEquals(2, list.getAdapter().getCount());

		// The name is read from the row rather than assumed, since the HashSet given to the
		// adapter has no fixed order.
		TextView row = list.getChildAt(1).findViewById(R.id.tv_liseview_blue_item);
		String name = row.getText().toString();
		assertTrue(name, name.contains("JWM"));
		// A row view the list reuses for another row shows that row's name.
		View reused = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
		assertEquals(name, ((TextView) reused.findViewById(R.id.tv_liseview_blue_item)).getText().toString());

		// A scroll that starts on a row chooses nothing; a tap chooses it once.
		touch(row, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL);
		assertEquals(0, chosen());
		assertFalse(chooser.isFinishing());
		touch(row, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
		assertEquals(1, chosen());
		assertTrue(HeadUnit.await(() -> main.findViewById(R.id.iv_leftgo).isEnabled(), 5000));
		// indexOf turns the chosen name back into its index in names, and so into the address
		// suffix it was given above. For example, the second name maps to an address ending in 51.
		assertEquals("00:11:22:33:44:5" + Arrays.asList(names).indexOf(name), MainControlActivity.connectedAddress);
		assertTrue(chooser.isFinishing());
	}

	private static void touch(View v, int... actions) {
		long t = SystemClock.uptimeMillis();
		// Every event shares one timestamp and the point (5, 5) inside the row, and each is a
		// freshly obtained MotionEvent.
		for (int action : actions) v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
		// Idling the main looper runs whatever the touches posted before the caller counts
		// broadcasts or checks finishing.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static long chosen() {
		// The count covers every BLUE_POSITION broadcast since the test began, so it is cumulative
		// across both touch sequences.
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().filter(i -> "BLUE_POSITION".equals(i.getAction())).count();
	}
}
