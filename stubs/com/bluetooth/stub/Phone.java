package com.bluetooth.stub;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.IBinder;

import com.bluetooth.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * The phone side for tests and for starting the app without hardware (test and start only):
 * Bluetooth on, and one paired head unit that the A2DP proxy reports connected.
 */
public final class Phone {
	public static final String ADDRESS = "00:11:22:33:44:55";

	private Phone() {
	}

	/**
	 * Enables the default adapter and bonds one device whose name holds AppSettings.modelNames[0].
	 * Call it before the activity is created.
	 */
	public static BluetoothDevice pair() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		final BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
		shadowOf(device).setName("Unit " + AppSettings.modelNames[0]);
		shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
		shadowOf(adapter).setBondedDevices(new HashSet<BluetoothDevice>(Collections.singleton(device)));
		shadowOf(adapter).setProfileConnectionState(BluetoothProfile.A2DP, BluetoothProfile.STATE_CONNECTED);
		shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, new BluetoothProfile() {
			public List<BluetoothDevice> getConnectedDevices() {
				return new ArrayList<BluetoothDevice>(Collections.singleton(device));
			}

			// The states argument is ignored and the one device is always returned, unlike
			// Android's A2DP proxy, which lists only the devices in the given states.
			public List<BluetoothDevice> getDevicesMatchingConnectionStates(int[] states) {
				return getConnectedDevices();
			}

			public int getConnectionState(BluetoothDevice d) {
				return d.equals(device) ? STATE_CONNECTED : STATE_DISCONNECTED;
			}

			public void onServiceConnected(IBinder service) {
			}

			public void onServiceDisconnected() {
			}

			public BluetoothAdapter getAdapter() {
				return BluetoothAdapter.getDefaultAdapter();
			}
		});
		return device;
	}
}
