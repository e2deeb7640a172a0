package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import com.bluetooth.AppSettings;
import com.bluetooth.AppUtils;
import com.bluetooth.ConnectThread;
import com.bluetooth.RadioController;
import com.bluetooth.ZoneStatusHandler;
import java.util.TimerTask;

//主控制界面
@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener, View.OnLongClickListener,
		View.OnTouchListener
 {
	private boolean isActive = false;
	public static ImageView iconT, iconR, audioMoveBalImage, audioSelectImage, amIndicator, iconQ, iconN,
	centerIcon, bottomRightIcon;
	private ImageView batteryImage;
	public static ConnectThread commandSender;
	public static ListView discCdRListView, playlistListView, centerListView;
	public static RadioController appState = new RadioController();
	public static int
		sourceIndex = 0,
		modeIndex = 0,
		tickCounter = 0,
		pageCount = 0, 
		actionMode = 0,
		//按键状态
		activeKeys = 0x3f;
	static int
		soundCounter = 0,
		heartbeatSequence = 0,
		soundMenuIndex = 0,
		actionAction = 0;
	public static boolean active = false,
			volumeLocked = false;

	// Resends the reconnect broadcast every 3 seconds while a reconnect is pending. An interrupt
	// only cuts one sleep short; the loop ends only when isReconnectRunning is cleared.
	private class ReconnectThread extends Thread {
		@Override
		public void run() {		//确认长连接
			while (isReconnectRunning) {
				if (reconnectPending) {
					reconnectAttempts = 0;
					Intent intent = new Intent();
					intent.setAction("com.reconnect.land");
					sendBroadcast(intent);
				}
				try {
					Thread.sleep(3000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	TimerTask pollTask;
	public void startPolling() {
		pollTask = new TimerTask() {
			@Override
			public void run() {
				// While inactive the task returns before any counter moves, so the timing resumes
				// where it stopped.
				if (!isActive) return;
				
				tickCounter++;
				soundCounter++;
				soundMenuIndex++;

				// Paging takes priority over held actions. Raising tickCounter to 18 makes the key
				// flush below come every third tick while paging lasts (18, 19, 20).
				if (pageCount > 0) {
					if (tickCounter < 18) tickCounter = 18;
					pageCount--;
					byte[] data = {(byte) 0xf8, 0x02, (byte) 0xff, 0x0c, (byte) 0xff};
					if (commandSender != null) commandSender.write(data);
				} 
				else if (actionMode > 0 && soundMenuIndex >= 4) {
					soundMenuIndex = 0;
					switch (actionMode) {
						case 0x01: appState.refresh(); break;
						case 0x10: appState.next(); break;
						case 0x11: appState.previous(); break;
						case 0x28: // 40
							if (!(AppSettings.hasZoneSupport && bottomRightIcon.getTag().equals(0)))
							{
								// actionAction counts repeats. Repeats 1 to 4 call volumeStep once
								// each. From the fifth on, the level drops by 3 per repeat,
								// floored at 0 (10 becomes 7, 2 becomes 0). At level 0, volumeUp
								// is called instead.
								actionAction++;
									if (ZoneStatusHandler.volumeLevel==0) {
										if (isActive && active) {
											if (AppSettings.useCustomZone) {
												if (AppUtils.isZoneActive()) appState.volumeUp();
											} else {
												if (!volumeLocked) appState.volumeUp();
											}
										}
									}
									else if (actionAction < 5) { if (isActive && active) appState.volumeStep(); }
									else {
										int vol = ZoneStatusHandler.volumeLevel;
										if (vol > 3) vol -= 3; else vol = 0;
										if (isActive && active) appState.setVolume(vol);
									}
								}
							break;
							
						// Zone toggles
						case 0x0a: // 10 - Zone 1 On
							// With zone support and this zone's volume at 0, the zone is restored
							// instead of switched on. Without zone support the change is sent at
							// once with 0x50. The off cases skip the useCustomZone check.
							if(AppSettings.useCustomZone && AppUtils.isZoneEnabled(0)){
								if (AppSettings.hasZoneSupport && ZoneStatusHandler.zone1Volume==0) appState.restoreZoneOne();
								else{
									appState.setZoneState(0, 1); // Zone 1 on
									if (!AppSettings.hasZoneSupport) {
										appState.addCommand(0x50); appState.sendCommands();
									}
								}
							}
							break;
						case 0x0b: // 11 - Zone 1 Off
							{ 
								appState.setZoneState(0, 0); // Zone 1 off
								if (!AppSettings.hasZoneSupport) {
									appState.addCommand(0x50); appState.sendCommands();
								}
							}
							break;
						case 0x0c: // 12 - Zone 2 On
							if(AppSettings.useCustomZone && AppUtils.isZoneEnabled(1)){
								if (AppSettings.hasZoneSupport && ZoneStatusHandler.zone2Volume==0) appState.restoreZoneTwo();
								else{
									appState.setZoneState(1, 1); // Zone 2 on
									if (!AppSettings.hasZoneSupport) {
										appState.addCommand(0x50); appState.sendCommands();
									}
								}
							}								
							break;
						case 0x0d: // 13 - Zone 2 Off
							{ 	
								appState.setZoneState(1, 0); // Zone 2 off
								if (!AppSettings.hasZoneSupport) {
									appState.addCommand(0x50); appState.sendCommands();
								}
							}
							break;
						case 0x0e: // 14 - Zone 3 On
							if(AppSettings.useCustomZone && AppUtils.isZoneEnabled(2)){
								if (AppSettings.hasZoneSupport && ZoneStatusHandler.zone3Volume==0) appState.restoreZoneThree();
								else{	
									appState.setZoneState(2, 1); // Zone 3 on
									if (!AppSettings.hasZoneSupport) {
										appState.addCommand(0x50); appState.sendCommands();
									}
								}
							}
							break;
						case 0x0f: // 15 - Zone 3 Off
							{
								appState.setZoneState(2, 0); // Zone 3 off
								if (!AppSettings.hasZoneSupport) {
									appState.addCommand(0x50); appState.sendCommands();
								}
							}
							break;
						case 0x02: appState.stepUp(0); break;
						case 0x03: appState.stepDown(0); break;
						case 0x04: appState.stepUp(1); break;
						case 0x05: appState.stepDown(1); break;
						case 0x06: appState.stepUp(2); break;
						case 0x07: appState.stepDown(2); break;
						case 0x08: appState.stepUp(3); break;
						case 0x09: appState.stepDown(3); break;
					}
				}
				
				// Every 20 ticks, queue one command per set activeKeys bit (0x3f sets all six),
				// then send. sendCommands runs even when no bit is set.
				if (tickCounter >= 20) {
					tickCounter = 0;
					if ((activeKeys & 0x3f) > 0) {
						if ((activeKeys & 0x04) > 0) appState.addCommand(0x58);
						if ((activeKeys & 0x08) > 0) appState.addCommand(0x50);
						
						if ((activeKeys & 0x01) > 0) appState.addCommand(0x11);
						if ((activeKeys & 0x02) > 0) appState.addCommand(0x13);
						if ((activeKeys & 0x20) > 0) appState.addCommand(0x5c);
						if ((activeKeys & 0x10) > 0) {
							if(AppSettings.useCustomZone){
								appState.addCommand(0x5f);
							} else {
							appState.addCommand(0x51);
							}
						}
					}
					appState.sendCommands();
				} else if (soundCounter >= 20) {
					soundCounter = 0;
					// The sequence byte wraps from 255 to 0.
					byte[] data = {0x63, (byte) 0x9c, (byte) (heartbeatSequence++ & 0xff)};
					if (commandSender != null) commandSender.write(data);
				}
			}
		};
	}
	}
