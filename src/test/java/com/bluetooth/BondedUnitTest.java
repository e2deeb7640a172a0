/*
 * Sets up an adapter that is on, an A2DP proxy that reports nothing and three bonded devices, then
 * starts the main activity and checks which device it picks and when it connects. HeadUnit.Socket
 * is installed as a Robolectric shadow, and the qualifiers fix a 1280x800 landscape mdpi screen.
 */
package com.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Set;

/**
 * No A2DP link at start and one bonded device of a known model (beside an unknown one and one
 * whose name is not known yet): it is taken as the unit without a chooser, and connected once its
 * A2DP link comes up and its name is known.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnit.Socket.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class BondedUnitTest {
	@Test
	public void singleKnownUnitIsTakenWithoutChooser() throws Exception {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		// A null proxy means no device has an A2DP link at start.
		shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, null);
		BluetoothDevice unit = adapter.getRemoteDevice(Phone.ADDRESS), headset = adapter.getRemoteDevice("00:11:22:33:44:77");
		BluetoothDevice nameless = adapter.getRemoteDevice("00:11:22:33:44:88"); // its name not known yet
		// The name contains the first model name, which makes this the one known unit; the
		// expected deviceName below shows that name is JWM1A.
		shadowOf(unit).setName("Unit " + AppSettings.modelNames[0]);
		shadowOf(headset).setName("Headset");
		shadowOf(adapter).setBondedDevices(Set.of(unit, headset, nameless));

		MainControlActivity main = Robolectric.buildActivity(MainControlActivity.class).setup().get();
		// Polls for up to 5 s until the chosen address is set.
		assertTrue(HeadUnit.await(() -> Phone.ADDRESS.equals(MainControlActivity.connectedAddress), 5000));
		// No activity was started, so no chooser was shown.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals("Unit JWM1A", MainControlActivity.deviceName);
		// The unit is chosen but has no A2DP link yet, so the transport key stays disabled.
		assertFalse(main.findViewById(R.id.iv_leftgo).isEnabled());

		// Its A2DP link comes up before its name is known; the reconnect loop finds it once it is.
		BluetoothDevice linked = Phone.pair();
		shadowOf(linked).setName(null);
		// For 3.5 s without a name the key stays disabled.
		assertFalse(HeadUnit.await(() -> main.findViewById(R.id.iv_leftgo).isEnabled(), 3500));
		shadowOf(linked).setName("Unit " + AppSettings.modelNames[0]);
		// Once the name matches a model again, the reconnect loop connects within 10 s.
		assertTrue(HeadUnit.await(() -> main.findViewById(R.id.iv_leftgo).isEnabled(), 10000));
	}
}
