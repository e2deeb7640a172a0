/*
 * Checks the connection at start, then sends a link-loss broadcast and turns Bluetooth off and on
 * again. It follows the app through one failed reconnect and then a successful one.
 */
package com.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.Phone;

import org.junit.Test;

/**
 * The unit the A2DP proxy reports connected is connected at start; when its link drops, the
 * screen is reset and the app connects again, once Bluetooth is back on if it was turned off.
 */
public class ConnectTest extends MainScreen {
	@Test
	public void connectsAndReconnectsAfterLinkLoss() throws Exception {
		assertEquals(Phone.ADDRESS, MainControlActivity.connectedAddress);
		await(() -> "TEST UNIT".equals(MainControlActivity.deviceName)); // from the unit's 0x11
		assertTrue(view(R.id.iv_leftgo).isEnabled());
		assertEquals(View.VISIBLE, view(R.id.iv_power_select).getVisibility());

		CommandSender first = MainControlActivity.commandSender;
		Intent lost = new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		lost.putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(Phone.ADDRESS));
		// An ACL_DISCONNECTED for the unit's address, delivered when the main looper idles.
		main.sendBroadcast(lost);
		shadowOf(Looper.getMainLooper()).idle();
		// The screen is back in its off state: arrows disabled, power off, play key shown.
		assertFalse(view(R.id.iv_leftgo).isEnabled());
		assertEquals(View.INVISIBLE, view(R.id.iv_power_select).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.iv_play).getVisibility());

		// Bluetooth is off: the reconnect loop's attempt fails; it tries again once it is back on.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		// A new CommandSender shows the reconnect loop has made an attempt.
		assertTrue(HeadUnit.await(() -> MainControlActivity.commandSender != first, 5000));
		CommandSender failed = MainControlActivity.commandSender;
		// With Bluetooth off, that attempt does not connect.
		assertFalse(HeadUnit.await(() -> view(R.id.iv_leftgo).isEnabled(), 500));
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

		// The reconnect loop scans every 3 s.
		assertTrue(HeadUnit.await(() -> MainControlActivity.commandSender != failed && view(R.id.iv_leftgo).isEnabled(), 10000));
		await(() -> view(R.id.iv_power_select).getVisibility() == View.VISIBLE);
	}
}
