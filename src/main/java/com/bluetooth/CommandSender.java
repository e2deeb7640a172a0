/*
 * Connects to one Bluetooth device on its own thread and, after success, hands outgoing bytes to a
 * ConnectedThread that works on the same socket. The constructor only creates the socket. start()
 * runs the blocking connect and reports the outcome to callbackHandler, and cancel() may close the
 * socket from any thread. Until the success message arrives, write() has nowhere to send and drops
 * its bytes.
 */
package com.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.UUID;

/**
 * Opens an RFCOMM socket with the Serial Port Profile UUID and hands I/O to a ConnectedThread on
 * success. Reports 0x99 on success and 0x98 on failure to callbackHandler.
 */
public class CommandSender extends Thread {
	private static final UUID sppUuid= UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private BluetoothSocket socket = null;
	private BluetoothAdapter bluetoothAdapter;
	byte[] tempBuffer = new byte[16];
    byte[] readBuffer = new byte[1024];
	private ConnectedThread connectedThread;
    public boolean connected = false;
    private Message message;
    Handler callbackHandler;
    Handler  handler = new Handler();
	
	public CommandSender(BluetoothDevice device,Context context,BluetoothAdapter bluetoothAdapter,Handler callbackHandler) {
		this.bluetoothAdapter = bluetoothAdapter;
		this.callbackHandler = callbackHandler;
		// Insecure (unauthenticated) sockets exist only from API 10 on, so older versions use the
		// secure call.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1){
			try {
				socket = device.createInsecureRfcommSocketToServiceRecord(sppUuid);
			} catch (IOException e){
				e.printStackTrace();
			}
		}else{
			try {
				socket = device.createRfcommSocketToServiceRecord(sppUuid);
			} catch (IOException e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Nulls the field after closing, so a second call does nothing.
	 */
	public void cancel() {
		try {
			if(socket != null){
				// Closing also aborts a connect() blocked in run() on another thread; that connect
				// then takes the failure path and sends 0x98.
				socket.close();
				socket = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes made before the connection succeeds are dropped.
	 */
	public void write(byte[] encodeBuffer){
		if(connectedThread != null){
			connectedThread.write(encodeBuffer);
		}
	}
	
	@Override
	public void run() {
		// An active discovery scan slows connecting, so it is stopped first.
		bluetoothAdapter.cancelDiscovery();
		try {
			// A socket that could not be made fails here like a connect that fails.
			if (socket == null) throw new IOException("no RFCOMM socket");
			// Blocks until the link is up or fails, so the ConnectedThread is only ever created on
			// a connected socket.
			socket.connect();
			connectedThread = new ConnectedThread(socket);
			connectedThread.start();
			message = new Message();
			message.what = 0x99;
			callbackHandler .sendMessage(message);
		} catch (IOException e) {
			try {
				if (socket != null) socket.close();
				// Cleared so a later cancel() finds nothing to close.
				socket = null;
				message = new Message();
				message.what = 0x98;
				callbackHandler .sendMessage(message);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}
	

}
