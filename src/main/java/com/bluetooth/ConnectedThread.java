package com.bluetooth;

import android.bluetooth.BluetoothSocket;
import android.os.Message;
import android.util.Log;

import com.bluetooth.activity.ui.MainControlActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ConnectedThread extends Thread {
	private BluetoothSocket socket = null;
	private InputStream inputStream = null;
	private OutputStream outputStream = null;
	private Message message;
	private String statusText;

	public ConnectedThread() {
	}

	public ConnectedThread(BluetoothSocket socket) {
		this.socket = socket;
		InputStream tmpIn = null;
		OutputStream tmpOut = null;
		try {
			tmpIn = socket.getInputStream();
			tmpOut = socket.getOutputStream();
		} catch (IOException e) {
		}
		inputStream = tmpIn;
		outputStream = tmpOut;
	}

	/**
	 * Gives two uppercase hex digits per byte for logging, so {0x0A, 0xF8} gives "0AF8".
	 */
	public static String toHex(byte[] result) {
		StringBuffer sb = new StringBuffer(result.length * 2);
		for (int i = 0; i < result.length; i++) {
			sb.append(Character.forDigit((result[i] & 0xf0) >> 4, 16));
			sb.append(Character.forDigit(result[i] & 0x0f, 16));
		}
		return (sb.toString()).toUpperCase();
	}

	public void write(byte[] encodeBuffer) {
		if (socket != null) {
			try {
				Log.i("info", "W=" + toHex(encodeBuffer));
				if (outputStream != null) {
					outputStream.write(encodeBuffer);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (outputStream != null) {
						outputStream.flush();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void run() {
		int readBytes = 0;
		ArrayList<Integer> decodeBuffer = new ArrayList<Integer>();
		byte[] readBuffer = new byte[1024];
		// Runs until powerOn is cleared, the stream ends or a read fails.
		while (AppSettings.powerOn) {
			try {
				readBytes = inputStream.read(readBuffer);
				// A read of -1 means end of stream. It is reported as message 51 with "no data",
				// and the loop stops.
				if (readBytes <= 0) {
					statusText = "no data";
					message = new Message();
					message.obj = statusText;
					message.what = 51;
					MainControlActivity.uiHandler.sendMessage(message);
					break;
				}
				byte[] received = new byte[readBytes];
				for (int i = 0; i < readBytes; i++) {
					// Bytes are stored as unsigned 0..255 so they compare directly with 0xF8 and
					// 0xFF.
					decodeBuffer.add((readBuffer[i] & 0xff));
					received[i] = readBuffer[i];
				}
				Log.i("info", "RRR=" + toHex(received));
				// Frame layout: 0xF8, length, payload (length - 1 bytes), checksum over header..payload, 0xFF
				while (decodeBuffer.size() > 3) {
					int k = decodeBuffer.size();
					int i = 0;

					// Finds the first 0xF8 start byte. Bytes before it are removed along with the
					// frame. Without a start byte and the length byte after it, it waits for more
					// data.
					while (k-- > 0) {
						if ((decodeBuffer.get(i) & 0xff) == 0xf8) {
							break;
						}
						i++;
					}
					if (k == 0 || i + 1 >= decodeBuffer.size()) {
						break;
					}
					// len counts the length byte plus the payload. For len 3 the frame is F8 03 p1
					// p2 crc FF, which is len + 3 = 6 bytes.
					int len = decodeBuffer.get(i + 1);

					if (i + len + 3 <= decodeBuffer.size()
							&& ((decodeBuffer.get(i + 2 + len)) & 0xff) == 0xff) {
						int crc = 0;
						// CRC8 over the start byte, the length byte and the payload, which is len
						// + 1 bytes.
						for (int j = 0; j < len + 1; j++) {
							crc = (Crc8.table[(crc ^ decodeBuffer.get(j + i)) & 0xff]) & 0xff;
						}
						// A len below 2 leaves no payload, so the frame is dropped like one that
						// fails the checksum.
						if (len >= 2 && crc == ((decodeBuffer.get(len + i + 1)) & 0xff)) {
							int[] data = new int[len-1];
							for (int j = 0; j < len - 1; j++) {
								data[j] = decodeBuffer.get(i + 2 + j);
							}
							// A lone 0xFF payload goes out as 0x8A. Every other payload goes out
							// as 0x89 and increments pageCount.
							if (((data[0]) & 0xff) == 0xff && data.length == 1) {
								message = new Message();
								message.obj = data;
								message.what = 0x8A;
								MainControlActivity.uiHandler.sendMessage(message);
							} else {
								++MainControlActivity.pageCount;
								message = new Message();
								message.obj = data;
								message.what = 0x89;
								MainControlActivity.uiHandler.sendMessage(message);
							}
						}
						
						// Removes leading junk and the whole frame whether or not the checksum
						// matched.
						decodeBuffer.subList(0, i + len + 3).clear();
					} else if (i + len + 3 <= decodeBuffer.size()) {
						// A start byte whose frame does not end in 0xFF starts no frame: it is
						// dropped with the bytes before it, and the search goes on.
						decodeBuffer.subList(0, i + 1).clear();
					} else {
						// frame not complete yet, wait for more data
						break;
					}
				}
			} catch (IOException e) {
				try {
					if (inputStream != null) {
						inputStream.close();
					}
				} catch (IOException e2) {
					e2.printStackTrace();
				}
				break;
			}
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		try {
			if (inputStream != null) {
				inputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
