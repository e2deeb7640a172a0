package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import com.asaelectronics.jaudtvapp.tablet.R;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
	
	private boolean isReconnectRunning;
	private boolean isAutoConnect;
	private boolean isActive = false;
	
	private BroadcastReceiver bluetoothReceiver;
	private BroadcastReceiver accessoryReceiver = null;
	private BroadcastReceiver connectReceiver;
	private BroadcastReceiver callReceiver;
	
	private BluetoothAdapter bluetoothAdapter;
	
	public static com.bluetooth.RadioController appState = new com.bluetooth.RadioController();
	
	public static boolean active = false;
	public static int activeSourceId = 0; 
	public static boolean volumeLocked = false;


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Key code 4 is Back, and returning true keeps the default Back handling from running. The
		// positive button, labelled message_cancel, only closes the dialog; the negative one,
		// labelled message_ok, ends the process.
		if (keyCode == 4) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.message_tip))
			       .setCancelable(false)
			       .setPositiveButton(getString(R.string.message_cancel), new DialogInterface.OnClickListener() {
			                   public void onClick(final DialogInterface dialog, final int id) {
			                        dialog.cancel();
			                   }
					})
			       .setNegativeButton(getString(R.string.message_ok), new DialogInterface.OnClickListener() {
			                   public void onClick(DialogInterface dialog, int id) {
			                        System.exit(0);
			                   }
					});
			final AlertDialog alert = builder.create();
			alert.show();
			result = true;
		}
		else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;

	}

	protected void onPause() {
		super.onPause();
		PowerManager powerManager = (PowerManager) this.getSystemService(android.content.Context.POWER_SERVICE);		
		if (powerManager.isScreenOn()) {
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);			
			if (telephonyManager.getCallState() != 2) {
				
				// Call state 2 is off-hook and 1 is ringing. Teardown happens only when the screen
				// is on, no call is active or ringing, the info screen is not open and
				// auto-connect is set; in any other case leaving the activity keeps everything
				// running.
				if ((telephonyManager.getCallState() != 1) && (!infoOpened && autoConnect)) {
					// Clearing these flags ends the ReconnectThread and ConnectThread loops on
					// their next pass.
					this.isReconnectRunning = false;
					this.isAutoConnect = false;
					com.bluetooth.AppSettings.powerOn = false;
					
					isScreenOn = false;			
					reconnectPending = false;
					if (pollTask != null) {
						pollTask.cancel();
						pollTask = null;
					}
					if (pollTimer != null) {
						pollTimer.cancel();
						pollTimer = null;
					}
					retryConnection();	
									
					if (this.bluetoothReceiver != null) {
						unregisterReceiver(bluetoothReceiver);
					}
						
					if (this.accessoryReceiver != null) {
						unregisterReceiver(accessoryReceiver);
					}
						
					if (this.callReceiver != null) {
						unregisterReceiver(callReceiver);
					}
						
					if (connectReceiver != null) {
						unregisterReceiver(connectReceiver);
					}
					
					// The process ends here, so the receivers are unregistered first and their
					// fields are never reset.
					System.exit(0);
					return;
				}	
			}
		}		
	}

	protected void onResume() {
		super.onResume();
		this.infoOpened = false;
		
		// This registers only once per instance. The only unregister is on the exit path in
		// onPause, so later resumes skip this block.
		if (this.connectReceiver == null) {
			this.connectReceiver = new BroadcastReceiver() {

				public void onReceive(final Context context, final Intent intent) {
					String action = intent.getAction().toString();					
					// ReconnectThread broadcasts this action every three seconds while a reconnect
					// is pending; without this receiver those broadcasts have no effect.
					if (action.equals("com.reconnect.land")) {
						startA2dpScan();
					}
				}
			};
			IntentFilter intentfilter = new IntentFilter();
			intentfilter.addAction("com.reconnect.land");
			registerReceiver(this.connectReceiver, intentfilter);
		}
	}

	protected void onStart() {
		super.onStart();
		
		// bluetoothAdapter must be assigned before onStart runs, or this throws. The result comes
		// back with request code 0.
		if(!bluetoothAdapter.isEnabled()){    
			   Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			   startActivityForResult(enableBtIntent,0);
		} 
	}

	public boolean onTouch(View img, MotionEvent me) {
		switch (me.getAction()) {
		case MotionEvent.ACTION_UP:
			// Releasing a held button stops its repeating action
			switch (img.getId()) {
			case R.id.zones_dec1:
				actionMode = 0;
				break;
			case R.id.zones_dec2:
				actionMode = 0;
				break;
			case R.id.zones_dec3:
				actionMode = 0;
				break;
			case R.id.zones_inc1:
				actionMode = 0;
				break;
			case R.id.zones_inc2:
				actionMode = 0;
				break;
			case R.id.zones_inc3:
				actionMode = 0;
				break;				
			case R.id.iv_volumel_add:
				actionMode = 0;
				break;
			case R.id.iv_volumel_dec:
				actionMode = 0;
				break;	
			case R.id.audio_cut_treble:
				actionMode = 0;
				break;
			case R.id.audio_cut_bass:
				actionMode = 0;
				break;
			case R.id.audio_cut_bal:
				actionMode = 0;
				break;
			case R.id.audio_cut_fade:
				actionMode = 0;
				break;
			case R.id.audio_cut_sub:
				actionMode = 0;
				break;
			case R.id.audio_boost_treble:
				actionMode = 0;
				break;
			case R.id.audio_boost_bass:
				actionMode = 0;
				break;
			case R.id.audio_boost_bal:
				actionMode = 0;
				break;
			case R.id.audio_boost_fade:
				actionMode = 0;
				break;
			case R.id.audio_boost_sub:
				actionMode = 0;
				break;
			}
			break;

		default:

		}
		// Returning false leaves the view's own click and long-click detection in effect.
		return false;
	}

	public boolean onLongClick(View img) {
		switch (img.getId()) {
		case R.id.iv_leftgo:
			// Seeking needs both the instance flag and the static one.
			if (isActive && this.active) {
				appState.seekBackward();
			}			
			break;
		case R.id.iv_rightgo:
			if (isActive && this.active) {
				appState.seekForward();
			}
			break;
		case R.id.iv_volumel_add:
			actionMode = 1;
			actionTick = 4;	
			break;
		case R.id.iv_volumel_dec:
			// A long press on volume down repeats only when volume is not locked and, with zone
			// support, the bottom-right icon's tag is not Integer 0. With zone support that tag
			// must be set, since a null tag throws here.
			if ((!volumeLocked) && (!com.bluetooth.AppSettings.hasZoneSupport || 
					!bottomRightIcon.getTag().equals(Integer.valueOf(0)))) {
				actionMode = 40;
				actionParam = 0;
				actionTick = 4;				
			}	
			break;

		}
		// Each id matches at most one of these switches, so their order does not matter. Every
		// repeat mode also sets actionTick to 4.
		switch (img.getId()) {
		case R.id.audio_cut_treble:
			actionMode = 4;
			actionTick = 4;			
			break;
		case R.id.audio_cut_bass:
			actionMode = 2;
			actionTick = 4;
			break;
		case R.id.audio_cut_bal:
			actionMode = 6;
			actionTick = 4;
			break;
		case R.id.audio_cut_sub:
			actionMode = 16;
			actionTick = 4;
			break;			
		case R.id.audio_cut_fade:
			actionMode = 8;
			actionTick = 4;	
			break;
		case R.id.audio_boost_treble:
			actionMode = 5;
			actionTick = 4;					
			break;
		case R.id.audio_boost_bass:
			actionMode = 3;
			actionTick = 4;	
			break;
		case R.id.audio_boost_bal:
			actionMode = 7;
			actionTick = 4;	
			break;
		case R.id.audio_boost_sub:
			actionMode = 17;
			actionTick = 4;	
			break;
		case R.id.audio_boost_fade:
			actionMode = 9;
			actionTick = 4;	
			break;
		case R.id.zones_dec1:
			actionMode = 10;
			actionTick = 4;			
			break;
		case R.id.zones_inc1:
			actionMode = 11;
			actionTick = 4;
			break;
		case R.id.zones_dec2:
			actionMode = 12;
			actionTick = 4;
			break;
		case R.id.zones_inc2:
			actionMode = 13;
			actionTick = 4;
			break;
		case R.id.zones_dec3:
			actionMode = 14;
			actionTick = 4;
			break;
		case R.id.zones_inc3:
			actionMode = 15;
			actionTick = 4;
			break;			
		}

		switch (img.getId()) {
			// Preset slots are zero-based: AM buttons 1 to 12 save slots 0 to 11, and FM buttons 1
			// to 18 save slots 0 to 17.
			case R.id.am_1:
				appState.savePreset(0);
				break;
			case R.id.am_2:
				appState.savePreset(1);
				break;
			case R.id.am_3:
				appState.savePreset(2);
				break;
			case R.id.am_4:
				appState.savePreset(3);
				break;
			case R.id.am_5:
				appState.savePreset(4);
				break;
			case R.id.am_6:
				appState.savePreset(5);
				break;
			case R.id.am_7:
				appState.savePreset(6);
				break;
			case R.id.am_8:
				appState.savePreset(7);
				break;
			case R.id.am_9:
				appState.savePreset(8);
				break;
			case R.id.am_10:
				appState.savePreset(9);
				break;
			case R.id.am_11:
				appState.savePreset(10);
				break;
			case R.id.am_12:
				appState.savePreset(11);
				break;		
		}
		switch (img.getId()) {
			case R.id.fm_1:
				appState.savePreset(0);
				break;
			case R.id.fm_2:
				appState.savePreset(1);
				break;
			case R.id.fm_3:
				appState.savePreset(2);
				break;
			case R.id.fm_4:
				appState.savePreset(3);
				break;
			case R.id.fm_5:
				appState.savePreset(4);
				break;
			case R.id.fm_6:
				appState.savePreset(5);
				break;
			case R.id.fm_7:
				appState.savePreset(6);
				break;
			case R.id.fm_8:
				appState.savePreset(7);
				break;
			case R.id.fm_9:
				appState.savePreset(8);
				break;
			case R.id.fm_10:
				appState.savePreset(9);
				break;
			case R.id.fm_11:
				appState.savePreset(10);
				break;
			case R.id.fm_12:
				appState.savePreset(11);
				break;	
			case R.id.fm_13:
				appState.savePreset(12);
				break;
			case R.id.fm_14:
				appState.savePreset(13);
				break;
			case R.id.fm_15:
				appState.savePreset(14);
				break;
			case R.id.fm_16:
				appState.savePreset(15);
				break;
			case R.id.fm_17:
				appState.savePreset(16);
				break;
			case R.id.fm_18:
				appState.savePreset(17);
				break;	
		}
	
		// Returning true consumes the long press, so no click follows it.
		return true;
	}
	
	public static Handler uiHandler;
	
	public static boolean isScreenOn = true;
	
	private boolean reconnectPending = false;
	
	TimerTask pollTask;
	Timer pollTimer;
	private int pollCounter = 0;
	private int brightnessLevel;
	private int blinkCounter;
	private int inputProgress;
	public static int actionMode = 0;	
	static int actionTick = 0;
	static int actionParam = 0;
	
	private boolean infoOpened;
	private boolean autoConnect = true;
	private int reconnectAttempts = 0;
	public static ImageView discCdRIndicator;
	public static ImageView bottomRightIcon;
	public static ImageView centerIcon;
	
	private String chapterInput = "";

	// Drives the blinking indicators every half second and sends a pending number entry once it has settled
	private class ConnectThread extends Thread {
		@Override
		public void run() {
			while (isAutoConnect) {				
					if (!isActive) {
						// While inactive, messages 86 and 87 alternate every half second by
						// pollCounter parity. A queued 86 is dropped before each send.
						uiHandler.removeMessages(86);
						if (pollCounter % 2 == 0) {
							Message localMessage = new Message();
							localMessage.what = 86;

							uiHandler.sendMessage(localMessage);
						} else {
							Message msg = new Message();
							msg.what = 87;
							uiHandler.sendMessage(msg);
						}
						
						// An interrupt only cuts the sleep short; the loop stops only when its
						// flag is cleared.
						try {
							Thread.sleep(500);
						} catch (InterruptedException localInterruptedException) {
							localInterruptedException.printStackTrace();
						}

						pollCounter = (1 + pollCounter);
						continue;
					}

					if (com.bluetooth.AppSettings.standby) {
						if (blinkCounter % 2 == 0) {
							
							uiHandler.removeMessages(83);
							Message msg = new Message();
							msg.what = 83;
							uiHandler.sendMessage(msg);
						} else {
                            if (blinkCounter % 2 != 0) {
                            	uiHandler.removeMessages(82);
								Message localMessage2 = new Message();
								localMessage2.what = 82;
								uiHandler.sendMessage(localMessage2);
								
                            }
                        }
						blinkCounter++;
					} else if (blinkCounter > 0) {
						blinkCounter = 0;
						uiHandler.removeMessages(82);
						Message localMessage3 = new Message();
						localMessage3.what = 82;
						uiHandler.sendMessage(localMessage3);
					}
					if (com.bluetooth.AppSettings.zoneIndex == 3) {
						inputProgress++;
						
						if (brightnessLevel % 2 == 0) {
							uiHandler.removeMessages(85);
							Message localMessage4 = new Message();
							localMessage4.what = 85;
							uiHandler.sendMessage(localMessage4);
						} else {
							uiHandler.removeMessages(84);
							Message localMessage5 = new Message();
							localMessage5.what = 84;
							uiHandler.sendMessage(localMessage5);
						}
						brightnessLevel += 1;
						if (inputProgress >= 100) {
							inputProgress = 100;
						}
						
						// After ten half-second ticks with zoneIndex 3 (about five seconds),
						// inputProgress is pinned at 100, so every later tick lands here until
						// something lowers it. Clearing chapterInput below means each entry goes
						// out only once.
						if (inputProgress >= 10) {
							inputProgress = 100;
							
							if ((chapterInput != null) && (!TextUtils.isEmpty(chapterInput))) {
								// The number is the text after the first seven characters, so
								// chapterInput must be longer than seven characters and its
								// trimmed tail must parse as a decimal integer; otherwise the
								// exception ends this thread. Example: seven leading characters
								// followed by " 12" sends 12.
								String chapterNum = chapterInput.substring(7, chapterInput.length()).trim();
								if ((chapterNum != null) && (!TextUtils.isEmpty(chapterNum))) {
									int number = Integer.parseInt(chapterNum);
									appState.sendNumber(number);
								}
							}
							chapterInput = "";
						}
					}
			
				try {
					Thread.sleep(500);
				} catch (InterruptedException localInterruptedException1) {
					localInterruptedException1.printStackTrace();
				}
			}
		}
	}
	
	// Asks for a reconnect every three seconds while one is pending
	private class ReconnectThread extends Thread {
		@Override
		public void run() {
			while (isReconnectRunning) {			
				
				if (reconnectPending) {
					// reconnectAttempts goes back to 0 with every broadcast.
					reconnectAttempts = 0;
					Intent localIntent = new Intent();
					localIntent.setAction("com.reconnect.land");
					MainControlActivity.this.sendBroadcast(localIntent);
				}
				try {
					Thread.sleep(3000L);
				} catch (InterruptedException localInterruptedException) {
					localInterruptedException.printStackTrace();
				}
			}			
		}
	}

}
