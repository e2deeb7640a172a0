package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.AppSettings;
import com.bluetooth.CommandSender;
import com.bluetooth.RadioController;
import com.bluetooth.ZoneStatusHandler;
import com.bluetooth.adapter.TextListAdapter;
import com.bluetoth.view.Title3TextView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({ "ShowToast", "SimpleDateFormat" })
public class MainControlActivity extends Activity implements
		View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

	public static RelativeLayout rootLayout;

	public static ListView discListView;
	public static ListView centerListView;
	public static ListView discCdRListView;
	private static String reconnectPort;
	public static TextListAdapter bluetoothMediaControl;
	public static SourceLayoutController controller;
	public static String connectedAddress;
	public static Handler uiHandler;
	public static CommandSender commandSender;
	public static ProgressBar progressBar;
	public static ImageView audioMoveSubImage;
	public static ImageView audioMoveBassImage;
	public static ImageView amIndicator;
	public static ImageView audioMoveBalImage;
	public static ImageView audioMoveFadeImage;
	public static ImageView discCdRIndicator;
	public static ImageView iconR;
	public static ImageView bottomRightIcon;
	public static RadioController appState = new RadioController();
	public static boolean bluetoothConnected = false;
	public static boolean active = false;
	public static String deviceName = "";
	public static int activeSourceId = 0;
	public static ArrayList<String> artistList = new ArrayList<String>();
	public static ArrayList<String> centerItems = new ArrayList<String>();
	public static ArrayList<String> discCdRItems = new ArrayList<String>();
	public static String[] sourceNames = { "Disc", "AM", "FM", "Weather",
			"Bluetooth", "USB", "Auxiliary 1", "Auxiliary 2", "Coaxial",
			"Optical", "ARC" };

	public static int activeKeys = 63;
	public static boolean isFirstLaunch = true;
	public static int screenWidth = 2560;

	private BluetoothAdapter bluetoothAdapter;
	private TextView messageView;
	private ListView mainListView;
	private ImageView listScrollBar;
	private ImageView batteryImage;
	private ImageView centerScrollThumb;
	private ImageView avatarImage;
	private ConnectThread backgroundTask;
	private ArrayList<String> a2dpAddresses;
	TimerTask pollTask;
	Timer pollTimer;
	private boolean isReconnectRunning;
	private ReconnectThread reconnectThread;
	private ViewGroup.LayoutParams layoutParams;
	private boolean autoConnect = true;
	private int disconnectCount = 0;
	private int lastEvent = 0;
	private boolean reconnectPending = false;
	private boolean isActive = false;
	private BroadcastReceiver accessoryReceiver = null;
	private BroadcastReceiver bluetoothReceiver;
	private BroadcastReceiver callReceiver;
	private ArrayList<String> contactNames = new ArrayList<String>();
	private ArrayList<String> deviceAddresses;
	private Typeface typeface;
	private ArrayList<String> bondedDeviceNames;
	private BluetoothDevice connectedDevice = null;
	private boolean isAutoConnect;
	private int connectAttempts;
	private String chapterInput = "";

	@Override
	@SuppressLint("HandlerLeak")
	protected void onCreate(Bundle saveInstanceBundle) {
		super.onCreate(saveInstanceBundle);

		setContentView(R.layout.control_main);


		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Log.i("info", "App Width = " + metrics.widthPixels + ",H="
				+ metrics.heightPixels);

		setupLayout();
		startPolling();

		pollTimer = new Timer();
		pollTimer.schedule(pollTask, 0, 50);

		typeface = Typeface.createFromAsset(getBaseContext().getAssets(),
				"fonts/helveticamedium.ttf");
		uiHandler = new Handler() {
			@Override
			public void handleMessage(Message paramAnonymousMessage) {
				if (paramAnonymousMessage.what == 65520) {
					if (!isActive) {
						new AlertDialogHelper(MainControlActivity.this)
								.builder()
								.setTitle("App is unable to connect to\r\n"
										+ "Northwind source unit.")
								.setMessage(
										"  1. Check the Bluetooth settings on \r\n "
												+ " this device and verify Bluetooth is on \r\n  and connected to the "
												+ "Northwind head unit. \r\n  2. Verify you are within appropriate"
												+ " \r\n  range of the Northwind head unit.\r\n  3. Try turning your device's Bluetooth \r\n  off and back on"
												+ " again and reconnect \r\n  to the Northwind headunit.")
								.setLinkText(
										Html.fromHtml("Refer to the <a href=\""
												+ "https://www.vendor.example/index.php/downloads/dl/file/id/928/jcontrol_guide_android_tablet.pdf\">"
												+ "jControl Guide</a>"))
								.setPositiveButton("Close",
										new View.OnClickListener() {
											@Override
											public void onClick(View paramAnonymous2View) {
											}
										}).show();
					}
				} else if (paramAnonymousMessage.what == 240) {
					if (!isFirstLaunch) {
						for (int i = 0; i < a2dpAddresses.size(); i++) {
							Log.i("info", "A2DP_DEVICE:"
									+ a2dpAddresses.get(i));
							if (a2dpAddresses.get(i).contains(reconnectPort)) {
								connectedDevice = bluetoothAdapter
										.getRemoteDevice(a2dpAddresses.get(i));
								Log.i("info", "A2DP_DEVICE 222 Start connect...");
								connectDevice(connectedDevice);
								connectAttempts += 1;
								reconnectPort = connectedAddress = connectedDevice
										.getAddress();
								deviceName = connectedDevice.getName();
								Log.i("info", "A2DP Connect 222:"
										+ connectedDevice.getName()
										+ ":"
										+ a2dpAddresses.get(0));
								return;
							}
						}

					} else {
						if (a2dpAddresses.size() > 0) {
							connectedDevice = bluetoothAdapter
									.getRemoteDevice(a2dpAddresses.get(0));
							Log.i("info", "A2DP_DEVICE Start connect...");
							connectDevice(connectedDevice);
							connectAttempts += 1;
							reconnectPort = connectedAddress = connectedDevice
									.getAddress();

							Log.i("info",
									"A2DP Connect:" + connectedDevice.getName()
											+ ":" + a2dpAddresses.get(0));
						} else {
							if (scanBondedDevices(bluetoothAdapter)) {
								if (deviceAddresses.size() == 1) {
									reconnectPort = connectedAddress = (String) deviceAddresses
											.get(0);
									deviceName = (String) bondedDeviceNames
											.get(0);
								} else {
									openDeviceList(bluetoothAdapter);
								}
							}

							reconnectPending = true;
						}
						isFirstLaunch = false;
					}
				}

				// Scroll indicators follow the scroll position of their lists
				if (paramAnonymousMessage.what == 113) {
					float f2 = getListScrollY(mainListView);
					float f1 = (getFirstItemHeight(mainListView) + mainListView
							.getDividerHeight()) * contactNames.size();
					if (f1 <= 0) {
						return;
					}
					f2 = f2 / (f1 - mainListView.getMeasuredHeight()) * 1880.0F
							/ 1920.0F * layoutParams.height;
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					params.width = (int) (layoutParams.width * 3 / 2560.0F);
					params.height = (int) (layoutParams.height * 100 / 1920.0F);
					params.setMargins(0, (int) f2, 0, 0);
					listScrollBar.setLayoutParams(params);
				} else if (paramAnonymousMessage.what == 114) {
					float f2 = getListScrollY(discListView);
					float f1 = (getFirstItemHeight(discListView) + discListView
							.getDividerHeight()) * artistList.size();
					if (f1 <= 0) {
						return;
					}
					f2 = f2 / (f1 - discListView.getMeasuredHeight()) * 540.0F
							/ 1920.0F * layoutParams.height;
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					params.width = (int) (layoutParams.width * 3 / 2560.0F);
					params.height = (int) (layoutParams.height * 100 / 1920.0F);
					params.setMargins(0, (int) f2, 0, 0);
					batteryImage.setLayoutParams(params);
				} else if (paramAnonymousMessage.what == 115) {
					float f2 = getListScrollY(centerListView);
					float f1 = (getFirstItemHeight(centerListView) + centerListView
							.getDividerHeight()) * centerItems.size();
					if (f1 <= 0) {
						return;
					}
					f2 = f2 / (f1 - centerListView.getMeasuredHeight()) * 540.0F
							/ 1920.0F * layoutParams.height;
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					params.width = (int) (layoutParams.width * 3 / 2560.0F);
					params.height = (int) (layoutParams.height * 100 / 1920.0F);
					params.setMargins(0, (int) f2, 0, 0);
					centerScrollThumb.setLayoutParams(params);
				} else if (paramAnonymousMessage.what == 116) {
					float f2 = getListScrollY(discCdRListView);
					float f1 = (getFirstItemHeight(discCdRListView) + discCdRListView
							.getDividerHeight()) * discCdRItems.size();
					if (f1 <= 0) {
						return;
					}
					f2 = f2 / (f1 - discCdRListView.getMeasuredHeight())
							* 540.0F / 1920.0F * layoutParams.height;
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					params.width = (int) (layoutParams.width * 3 / 2560.0F);
					params.height = (int) (layoutParams.height * 100 / 1920.0F);
					params.setMargins(0, (int) f2, 0, 0);
					avatarImage.setLayoutParams(params);
				}

				if (paramAnonymousMessage.what == 153) {
					AppSettings.menuIndex = 0;
					((Button) findViewById(R.id.iv_leftgo)).setEnabled(true);
					((Button) findViewById(R.id.iv_rightgo)).setEnabled(true);
					isActive = true;
					reconnectPending = false;
					Message hideMessage = new Message();
					hideMessage.what = 87;
					uiHandler.sendMessage(hideMessage);
					if (disconnectCount < 1) {
						if (appState != null) {
							appState.sendQuery(0);
							activeKeys = 63;
							AppSettings.zoneIndex = -1;
						}
						disconnectCount += 1;
					}
				} else {
					if (paramAnonymousMessage.what == 152) {
						lastEvent += 1;
						reconnectPending = true;
					} else {
						if (paramAnonymousMessage.what == 138) {
							appState.refresh();
							return;
						}
						if (paramAnonymousMessage.what == 137) {
							int[] packet = (int[]) paramAnonymousMessage.obj;
							ZoneStatusHandler.handlePacket(MainControlActivity.this,
									commandSender, packet);
							return;
						}
						if (paramAnonymousMessage.what == 86) {
							fitTextToWidth(messageView, screenWidth * 47 / 120.0F);
							messageView.setVisibility(View.VISIBLE);
							return;
						}
						if (paramAnonymousMessage.what == 87) {
							messageView.setVisibility(View.INVISIBLE);
							return;
						}
						if (paramAnonymousMessage.what == 85) {
							((Title3TextView) findViewById(R.id.top_title3))
									.setText(chapterInput);
							((Title3TextView) findViewById(R.id.top_title3))
									.stopScroll();
							((Title3TextView) findViewById(R.id.top_title3))
									.prepare();
							((Title3TextView) findViewById(R.id.top_title3))
									.startScroll();
							((TextView) findViewById(R.id.top_title3))
									.setVisibility(View.VISIBLE);
							return;
						}
						if (paramAnonymousMessage.what == 84) {
							((TextView) findViewById(R.id.top_title3))
									.setVisibility(View.INVISIBLE);
							return;
						}
						if (paramAnonymousMessage.what == 83) {
							((ImageView) findViewById(R.id.top_Lowbattery))
									.setVisibility(View.VISIBLE);
							return;
						}
						if (paramAnonymousMessage.what == 82) {
							((ImageView) findViewById(R.id.top_Lowbattery))
									.setVisibility(View.INVISIBLE);
							return;
						}
					}
				}
			}
		};

		initViews();

		isAutoConnect = true;
		backgroundTask = new ConnectThread();
		backgroundTask.start();

		FontApplier.applyGroup4Font(this, typeface);
		FontApplier.applyGroup12Font(this, typeface);
		FontApplier.applyGroup1Font(this, typeface);
		FontApplier.applyGroup2Font(this, typeface);
		FontApplier.applyGroup3Font(this, typeface);
		FontApplier.applyGroup5Font(this, typeface);
		FontApplier.applyGroup7Font(this, typeface);
		FontApplier.applySirius1Font(this, typeface);
		FontApplier.applySirius2Font(this, typeface);
		FontApplier.applyUsbIpodFont(this, typeface);
		FontApplier.applyUsb1Font(this, typeface);
		FontApplier.applyGroup6Font(this, typeface);
		FontApplier.applyTextViewFont(this, typeface);
		((TextView) findViewById(R.id.info_ver)).setTextSize(AppSettings.mediumTextSize);
		((TextView) findViewById(R.id.info_ver)).setTypeface(typeface);

		((Button) findViewById(R.id.iv_leftgo)).setEnabled(false);
		((Button) findViewById(R.id.iv_rightgo)).setEnabled(false);

		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (bluetoothAdapter == null) {
			Toast.makeText(this, "not support bluetooth", Toast.LENGTH_LONG)
					.show();
			finish();
		} else {
			callReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context paramAnonymousContext,
						Intent paramAnonymousIntent) {
					((Button) findViewById(R.id.iv_leftgo)).setEnabled(true);
					((Button) findViewById(R.id.iv_rightgo)).setEnabled(true);
					isActive = true;
					reconnectPending = false;
					Message message = new Message();
					message.what = 87;
					uiHandler.sendMessage(message);
				}
			};
			IntentFilter intentFilter = new IntentFilter(
					"com.bluetooth.connect.action");
			registerReceiver(callReceiver, intentFilter);

			bluetoothReceiver = new BroadcastReceiver() {
				@Override
				@SuppressLint("NewApi")
				public void onReceive(Context paramAnonymousContext,
						Intent paramAnonymousIntent) {
					if (!TextUtils.isEmpty(reconnectPort)
							&& ((BluetoothDevice) paramAnonymousIntent
									.getParcelableExtra("android.bluetooth.device.extra.DEVICE"))
									.getAddress().contains(reconnectPort)) {
						disconnectCount = 0;
						lastEvent = 0;
						if ((deviceAddresses != null)
								&& (deviceAddresses.size() > 0))
							deviceAddresses.clear();
						if (AppSettings.menuIndex < 1) {
							((ImageView) findViewById(R.id.iv_volumebg_select))
									.setVisibility(View.INVISIBLE);
							((ImageView) findViewById(R.id.iv_power_select))
									.setVisibility(View.INVISIBLE);
							((ImageView) findViewById(R.id.iv_audio_select))
									.setVisibility(View.INVISIBLE);
							((Button) findViewById(R.id.iv_pause))
									.setVisibility(View.INVISIBLE);
							((Button) findViewById(R.id.iv_play))
									.setVisibility(View.VISIBLE);
							((Button) findViewById(R.id.iv_mute_seleted))
									.setVisibility(View.INVISIBLE);
							((Button) findViewById(R.id.iv_mute))
									.setVisibility(View.INVISIBLE);
							((Button) findViewById(R.id.iv_leftgo))
									.setVisibility(View.VISIBLE);
							((Button) findViewById(R.id.iv_rightgo))
									.setVisibility(View.VISIBLE);
							((Button) findViewById(R.id.iv_leftgo))
									.setEnabled(false);
							((Button) findViewById(R.id.iv_rightgo))
									.setEnabled(false);
							((ImageView) findViewById(R.id.iv_volumel_dec))
									.setImageResource(R.drawable.volumel);
							((ImageView) findViewById(R.id.top_Lowbattery))
									.setVisibility(View.INVISIBLE);
							((ImageView) findViewById(R.id.top_playbackstatus))
									.setVisibility(View.INVISIBLE);
							sourceNames = AppSettings.sourceNames;
							contactNames.clear();
							for (int k = 0; k < sourceNames.length; k++) {
								contactNames.add(sourceNames[k]);
							}
							TextListAdapter.items = contactNames;
							for (int j = 0; j < contactNames.size(); j++) {
								if (!TextListAdapter.checkedPositions
										.contains(Integer.valueOf(j)))
									TextListAdapter.checkedPositions.add(j);
							}
							bluetoothMediaControl.notifyDataSetChanged();
							isActive = false;
							if (commandSender != null)
								commandSender.cancel();
							disconnectCount = 0;
							reconnectPending = true;
							AppSettings.zoneIndex = 0;
							appState.commands.clear();
							controller.setPowerState(true);
							AppSettings.menuIndex += 1;
						}
					}
				}
			};
			IntentFilter localIntentFilter1 = new IntentFilter(
					"android.bluetooth.device.action.ACL_DISCONNECTED");
			registerReceiver(bluetoothReceiver, localIntentFilter1);

			accessoryReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context paramAnonymousContext,
						Intent paramAnonymousIntent) {
					int i = paramAnonymousIntent.getIntExtra("blue_acc", -1);
					if (i >= 0 && deviceAddresses != null
							&& i < deviceAddresses.size()
							&& bondedDeviceNames != null
							&& i < bondedDeviceNames.size()) {
						reconnectPort = connectedAddress = (String) deviceAddresses
								.get(i);
						deviceName = (String) bondedDeviceNames.get(i);
						if (!TextUtils.isEmpty(connectedAddress)
								&& bluetoothAdapter != null) {
							if (connectAttempts == 0) {
								connectedDevice = bluetoothAdapter
										.getRemoteDevice(reconnectPort);
								connectDevice(connectedDevice);
								connectAttempts += 1;
							}
							autoConnect = true;
						}
					}
				}
			};
			IntentFilter localIntentFilter2 = new IntentFilter(
					"com.connect.MY_ACTION");
			registerReceiver(accessoryReceiver, localIntentFilter2);
			a2dpAddresses.clear();
			bluetoothAdapter.getProfileProxy(this, profileServiceListener, 2);
			uiHandler.sendEmptyMessageDelayed(240, 200L);
			isReconnectRunning = true;
			reconnectThread = new ReconnectThread();
			reconnectThread.start();
			uiHandler.sendEmptyMessageDelayed(65520, 10000L);
			return;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// Asks for a reconnect every three seconds while one is pending
	private class ReconnectThread extends Thread {
		@Override
		public void run() {
			while (isReconnectRunning) {
				if (reconnectPending) {
					reconnectAttempts = 0;
					Intent intent = new Intent();
					intent.setAction("com.reconnect.land");
					sendBroadcast(intent);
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
