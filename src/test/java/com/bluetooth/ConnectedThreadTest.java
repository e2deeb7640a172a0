/*
 * Feeds raw bytes into a Robolectric socket as if they came from the unit and runs a real
 * ConnectedThread on it. Every message the thread posts to the activity's handler is recorded as
 * "what [payload]". The tests cover a frame split over two reads, junk and a bad CRC, and the lone
 * FF acknowledgement.
 */
package com.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.stub.HeadUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** The frame parser reading the socket: what reaches the activity's handler. */
@RunWith(RobolectricTestRunner.class)
public class ConnectedThreadTest {
	/**
	 * Written by the handler callback and read by the test thread, hence a copy-on-write list.
	 */
	private final List<String> posted = new CopyOnWriteArrayList<String>();
	private OutputStream unit;
	private InputStream app;

	@Before
	public void start() throws Exception {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		BluetoothSocket socket = adapter.getRemoteDevice("00:11:22:33:44:55").createInsecureRfcommSocketToServiceRecord(UUID.randomUUID());
		// Bytes written to the feeder come out of the socket's input stream, which the
		// ConnectedThread reads.
		unit = shadowOf(socket).getInputStreamFeeder();
		app = socket.getInputStream();
		MainControlActivity.uiHandler = new Handler(Looper.getMainLooper(), m -> posted.add(m.what + " " + Arrays.toString((int[]) m.obj)));
		AppSettings.powerOn = true;
		new ConnectedThread(socket).start();
	}

	@Test
	public void frameSplitOverTwoReadsIsJoined() throws Exception {
		byte[] f = frame(0x50, 1);
		send(Arrays.copyOf(f, 4));
		// Waits until the thread has taken the first four bytes, so the rest arrives in a second
		// read.
		assertTrue(HeadUnit.await(() -> available() == 0, 2000));
		send(Arrays.copyOfRange(f, 4, f.length));
		// Packets reach the handler as what 137, with the payload as ints, so 0x50 prints as 80.
		assertEquals("137 [80, 1]", next());
	}

	@Test
	public void junkBeforeStartAndBadCrcAreDropped() throws Exception {
		byte[] bad = frame(0x13, 0);
		// Index 4 is the CRC byte of this six-byte frame; one flipped bit fails the check.
		bad[4] ^= 1;
		send(bad);
		// A read of junk with no start byte, then a start byte whose frame has no end byte.
		send(new byte[] {0x00, 0x12, 0x34, 0x56});
		assertTrue(HeadUnit.await(() -> available() == 0, 2000));
		send(new byte[] {0x00, 0x12, (byte) 0xF8, 0x00, 0x12});
		send(frame(0x13, 1));
		assertEquals("137 [19, 1]", next());
	}

	@Test
	public void loneFfIsTheAckEveryOtherPayloadAPacket() throws Exception {
		int pages = MainControlActivity.pageCount;
		send(frame(0xFF));
		// A payload of FF alone is posted as what 138; FF followed by more bytes is an ordinary
		// packet.
		assertEquals("138 [255]", next());
		send(frame(0xFF, 0x00));
		assertEquals("137 [255, 0]", next());
		assertEquals(pages + 1, MainControlActivity.pageCount); // only the packet is acknowledged
	}

	private String next() throws InterruptedException {
		int n = posted.size();
		// Returns messages in posting order, one per call, waiting up to 2 s for each.
		assertTrue(HeadUnit.await(() -> posted.size() > n, 2000));
		return posted.get(n);
	}

	private int available() {
		try {
			return app.available();
		} catch (Exception e) {
			// Returns -1 on error, so a failed stream is never taken for an empty one.
			return -1;
		}
	}

	private void send(byte[] bytes) throws Exception {
		unit.write(bytes);
		unit.flush();
	}

	private static byte[] frame(int... payload) {
		byte[] f = new byte[payload.length + 4];
		f[0] = (byte) 0xF8;
		f[1] = (byte) (payload.length + 1);
		for (int i = 0; i < payload.length; i++) f[i + 2] = (byte) payload[i];
		int crc = 0;
		// Same layout and CRC as RadioController.send, built here on its own; the CRC covers every
		// byte but the last two.
		for (int i = 0; i < f.length - 2; i++) crc = Crc8.table[(crc ^ f[i]) & 0xFF];
		f[f.length - 2] = (byte) crc;
		f[f.length - 1] = (byte) 0xFF;
		return f;
	}
}
