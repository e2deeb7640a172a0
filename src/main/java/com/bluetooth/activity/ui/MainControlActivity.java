package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.AppSettings;
import com.bluetooth.AppUtils;
import com.bluetooth.BluetoothList;
import com.bluetooth.CommandSender;
import com.bluetooth.RadioController;
import com.bluetooth.ZoneStatusHandler;
import com.bluetooth.adapter.DiscCdrAdapter;
import com.bluetooth.adapter.SiriusOneAdapter;
import com.bluetooth.adapter.SiriusTwoAdapter;
import com.bluetooth.adapter.TextListAdapter;
import com.bluetooth.adapter.UsbAdapter;
import com.bluetooth.adapter.UsbIpodListAdapter;
import com.bluetoth.view.Title1TextView;
import com.bluetoth.view.Title2TextView;
import com.bluetoth.view.Title3TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

//主控制界面
/**
 * Most of the state below is static, so it outlives any one instance of this activity and is
 * shared by every instance in the process.
 *
 * One instance serves as click, long-click and touch listener for every control, so each handler
 * has to tell buttons apart by view id.
 */
@SuppressLint({"ShowToast", "SimpleDateFormat"})
@SuppressWarnings("deprecation")
public class MainControlActivity extends Activity implements
		View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

	// Every 3 seconds while isReconnectRunning is true, broadcasts com.reconnect.land if
	// reconnectPending is set. connectReceiver, registered in onResume, answers that broadcast
	// with startA2dpScan, so a pending reconnect becomes a fresh A2DP request and message 240 on
	// every round. This continues until message 153, callReceiver or connectDevice clears the
	// flag.
	private class ReconnectThread extends Thread {
		@Override
		public void run() {
			// isReconnectRunning is volatile because onPause and onDestroy clear it from the main
			// thread. The loop sees the change only after its current sleep, so stopping can take
			// up to 3 seconds.
			while (isReconnectRunning) {
				if (reconnectPending == true) { // Wait until program ready to
												// reconnect
					reconnectAttempts = 0;
					Intent intent = new Intent();
					intent.setAction("com.reconnect.land");
					// Nothing ends after one send: the same broadcast goes out on every round
					// while the flag stays set. If no receiver is registered for the action, the
					// round has no effect.
					sendBroadcast(intent);
				}
				try {
					// An interrupt only prints the trace; the loop goes on and keeps checking
					// isReconnectRunning.
					sleep(3000); // wake up every 3 seconds
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

	}

	public static ImageView zone3MoveImage;
	public static RelativeLayout bottomRightLayout;
	public static RelativeLayout audioMoveSubLayout;
	public static RelativeLayout audioMoveBassLayout;
	public static RelativeLayout audioMoveTrebleLayout;
	public static RelativeLayout audioMoveBalLayout;
	public static RelativeLayout audioMoveFadeLayout;
	public static RelativeLayout bottomLayout;
	public static RelativeLayout zone1Panel;
	public static ListView usb1ListView;
	public static ListView centerListView;
	public static ListView discCdRListView;
	public static ListView sirius2ListView;
	public static ListView sirius1ListView;
	private static String reconnectPort;
	// Replaced each time setupSourceList runs. bluetoothReceiver calls notifyDataSetChanged on
	// whichever adapter is current at that moment.
	public static TextListAdapter sourceAdapter;
	public static SiriusOneAdapter sirius1Adapter;
	public static SiriusTwoAdapter sirius2Adapter;
	public static UsbAdapter usb1Adapter;
	public static UsbIpodListAdapter audioControl;
	public static DiscCdrAdapter discCdRAdapter;
	// Built anew by each setupSourceList call around the new sourceAdapter. onItemClick, showMode,
	// showSourceView and bluetoothReceiver all use whichever one is current.
	public static SourceLayoutController controller;
	// In this class it is only ever assigned together with reconnectPort, to the address of the
	// device that is connected or that should be connected.
	public static String connectedAddress;
	// Created in onCreate on the main thread, before initViews, whose list scroll listeners post
	// to it. connectDevice and ConnectThread use it too, so neither can run before onCreate
	// assigns it.
	public static Handler uiHandler;
	// Replaced by every connectDevice call. retryConnection cancels the current one, and the poll
	// task writes raw frames to it whenever it is not null.
	public static CommandSender commandSender;
	public static ProgressBar progressBar;
	public static ImageView audioMoveSubImage;
	public static ImageView audioMoveBassImage;
	public static ImageView powerImage;
	public static ImageView audioMoveBalImage;
	public static ImageView audioMoveFadeImage;
	public static ImageView discCdRIndicator;
	public static ImageView indicatorImage;
	public static ImageView audioImage;
	public static ImageView markerImage;
	public static ImageView stateImage;
	public static ImageView badgeImage;
	public static ImageView volumeDownImage;
	public static ImageView volumeTouchImage;
	public static ImageView volumeUpImage;
	public static ImageView overlayImage;
	public static ImageView zone1MoveImage;
	public static ImageView zone2MoveImage;
	// One controller shared across the process. Button handlers, list clicks and the poll task all
	// send through it; the poll task does so from the timer thread.
	public static RadioController appState = new RadioController();
	public static boolean bluetoothConnected = false;
	// Decides which sub-screen a repeated tap on the Disc or USB list entry moves to. Selecting
	// either source from another screen resets it to 0.
	public static int currentSourceIndex = 0;
	// Checked together with isActive before most transport and volume commands. This class only
	// reads it.
	public static boolean active = false;
	// Set from the name of the chosen bonded or A2DP device. showMode(1) matches model codes
	// against it to decide which audio controls to show.
	public static String deviceName = "";
	public static int activeSourceId = 0;

	public static Drawable volumeSelectDrawable = null;
	public static Drawable audioMoveSubDrawable = null;
	public static Drawable audioMoveBassDrawable = null;
	public static Drawable audioMoveTrebleDrawable = null;
	public static Drawable audioMoveBalDrawable = null;
	public static Drawable audioMoveFadeDrawable = null;
	public static Drawable highlightDrawable = null;
	public static Drawable selectedDrawable = null;
	public static Drawable zone3Drawable = null;

	public static ArrayList<String> discTrackList = new ArrayList<String>();
	public static ArrayList<String> albumList = new ArrayList<String>();
	public static ArrayList<String> usb1Items = new ArrayList<String>();
	public static ArrayList<String> usbIpodItems = new ArrayList<String>();
	public static ArrayList<String> discCdRItems = new ArrayList<String>();
	// The order of these names fixes the list positions that onItemClick switches on.
	// Eleven entries, indices 0 to 10. The trailing comma adds no element.
	public static String[] sourceNames = new String[] { "Disc", "AM", "FM",
			"Weather", "Bluetooth", "USB", "Auxiliary 1", "Auxiliary 2",
			"Coaxial", "Optical", "ARC", };

	// When above 0, the disc number pad sends each key straight to the unit. At 0, digit keys
	// build chapterInput instead.
	public static int numericEntryMode = 0;
	// When true, volume-down taps and holds are ignored. The audio panel then hides the three zone
	// sliders and shows the mute image on their decrement buttons.
	public static boolean volumeLocked = false;
	public static boolean isScreenOn = true;
	public static boolean isSeeking = false;
	// Static, so it outlives a recreated activity. Message 240 takes the first A2DP device only on
	// the first launch in the process; after that it connects only to reconnectPort.
	public static boolean isFirstLaunch = true;
	public static String pendingTitle = "";
	// Set when iv_audio opens the audio panel. The header list entry uses it to return to the
	// source view, and then clears it.
	public static boolean audioPanelShown = false;
	public static int lastSource = 0;
	public static int connectRetryCount = 0;
	public static int folderIndex = 0;
	public static int commandTick = 0;
	// Written by ZoneStatusHandler from the status packets.
	public static int mediaType, rdsStatus, extendedStatus;
	static int marginLeft = 0;
	static int marginTop = 0;
	// Counts 50 ms poll ticks since the last repeat. A long press sets it to 4; the next tick
	// raises it to 5 and fires at once. After that, repeats come every fourth tick, about every
	// 200 ms.
	static int actionTick = 0;
	// Number of repeats done so far for actionMode 40. onLongClick resets it to 0 when the hold
	// starts.
	static int actionParam = 0;

	// These static defaults apply only until setupLayout replaces them with the real display size.
	// These are the default screen size. The scroll thumb math scales its pixel sizes from them.
	public static int screenWidth = 2560;
	public static int screenHeight = 1600;
	// setupLayout replaces this with the screen diagonal in pixels, for example 3018 for 2560 by
	// 1600. scaleDimensions derives the three text sizes from it.
	public static int designScale = 100;

	Bitmap bitmap;
	private ReconnectThread reconnectThread;
	private BroadcastReceiver bluetoothReceiver;
	private BroadcastReceiver connectReceiver;
	private BroadcastReceiver stateReceiver;
	private Typeface typeface;
	private Button audioBoostSubButton, audioBoostBassButton,
			audioBoostTrebleButton;
	// Created by startPolling and run every 50 ms by pollTimer. onPause cancels both.
	TimerTask pollTask;
	Timer pollTimer;
	private LinearLayout volL1Layout, volL2Layout, volM1Layout, volM2Layout;
	private RelativeLayout tuningLayout, savedLayout, playlistLayout,
			listLayout;
	private ScrollView contentScrollView;
	private BluetoothAdapter mBluetoothAdapter;
	private Button audioBoostBalButton, audioBoostFadeButton;
	private TextView messageView;
	private Button playButton, muteSelectedButton, pauseButton, muteButton;
	private Button rightGoButton, flashBtn;
	private ListView mainListView;
	private ImageView infoManualImage,
			timeBarImage;
	private LinearLayout keys1Layout, keys2Layout, keys3Layout, keys4Layout,
			keys5Layout;
	// Runs ConnectThread for as long as isAutoConnect is true.
	private ConnectThread backgroundTask;
	// The root layout's own params, after setupLayout stores the screen size in them. Every size
	// helper multiplies its fractions by this width and height, so setupLayout must run before any
	// of them.
	private ViewGroup.LayoutParams layoutParams;
	// onPause exits the process only while this is true. openDeviceList clears it while the device
	// picker is open, and accessoryReceiver sets it again after a pick.
	private boolean autoConnect = true;
	// Message 153 sends the initial query only while this is below 1. A disconnect of the tracked
	// device puts it back to 0.
	private int disconnectCount = 0;
	private int lastEvent = 0;
	// Volatile because ReconnectThread reads it on its own thread, while receivers and handler
	// messages change it on the main thread.
	private volatile boolean reconnectPending = false;
	// Volatile because the poll timer and ConnectThread read it off the main thread. Message 153
	// and callReceiver set it; a tracked disconnect clears it.
	private volatile boolean isActive = false;
	private BroadcastReceiver accessoryReceiver = null;
	// Counts blink steps of the title3 entry text in ConnectThread. Even values show the text and
	// odd values hide it.
	private int brightnessLevel = 0;
	private ArrayList<String> itemList = new ArrayList<>();
	private String[] discLabels = { "", "", "", "", "", "", "", "", "" };
	private String[] amLabels = { "", "", "", "", "", "", "", "" };
	private String[] fmLabels = { "", "", "", "", "", "", "", "", "" };
	private String[] usbLabels = { "", "", "", "", "", "", "", "", "" };
	private String[] auxLabels = { "", "", "", "", "", "", "", "", "" };
	private String lastMessage = "";
	private Message pendingMessage = null;
	private int levelCount = 15;
	private BluetoothDevice selectedDevice = null;
	private String selectedAddress = "";

	// Receives the A2DP proxy requested in onCreate and startA2dpScan, and adds to a2dpAddresses
	// each connected device whose name matches a model code. Message 240 reads that list 100 or
	// 200 ms after the request, so it sees only what this callback has added by then.
	private BluetoothProfile.ServiceListener profileServiceListener = new BluetoothProfile.ServiceListener() {

		@Override
		public void onServiceConnected(int profile, BluetoothProfile proxy) {
			int i;

			if (proxy != null) {
				List<BluetoothDevice> connectedDevices = proxy
						.getConnectedDevices();
				if (connectedDevices != null) {
					// The break below stops at the first matching model code, so each device is
					// added at most once per callback.
					for (i = 0; i < connectedDevices.size(); i++) {
						BluetoothDevice dev = connectedDevices.get(i);
						// A device whose name is not known yet is passed over until it is.
						if (dev.getName() == null) continue;
						// contains is case-sensitive, so only entries of AppSettings.modelNames
						// written in upper case can match the upper-cased name.
						String name = dev.getName().toUpperCase();
						for (String m : AppSettings.modelNames) {
							if (name.contains(m)) {
								// selectModel rebuilds the source list, so each matching device
								// replaces sourceAdapter and controller again.
								applyModelSettings(m);
								selectModel(m);
								// The list is cleared before each proxy request, so it holds only
								// devices from the latest answer.
								a2dpAddresses.add(dev.getAddress());
								break;
							}
						}
					}

				}
			}
		}

		// When the proxy goes away, a2dpAddresses keeps whatever it held.
		@Override
		public void onServiceDisconnected(int profile) {

		}
	};

	// Moves the scroll thumb along with the scroll position of the content
	private View.OnTouchListener scrollTouchListener = new View.OnTouchListener() {
		// Last scroll offset read from contentScrollView, in pixels.
		float scrollY;
		// Offset seen at the previous check. Comparing against it tells when a fling has stopped.
		private int lastScrollY = 0;
		// Polls until scrolling has stopped, then updates the thumb
		private Handler scrollHandler = new Handler() {
			// After the finger lifts, rechecks every 5 ms. The thumb moves only once two checks in
			// a row read the same offset, so it lands where the fling stops.
			@Override
			public void handleMessage(Message message) {
				super.handleMessage(message);
				View view = (View) message.obj;
				if (message.what == 1) {
					if (lastScrollY == view.getScrollY()) {
						updateScrollThumb(view);
					} else {
						scrollHandler.sendMessageDelayed(
								scrollHandler.obtainMessage(1, view), 5L);
						lastScrollY = view.getScrollY();
					}
				}
			}
		};

		// Places infoScrollBar on a track 0.671875 × screenHeight long, at the same fraction as
		// contentScrollView has scrolled through its range. With screenHeight 1600 the track is
		// 1075 px. A 500 px scroll through 2000 px of content shown in a 1000 px view puts the
		// thumb 537 px down.
		private void updateScrollThumb(Object view) {
			scrollY = contentScrollView.getScrollY();
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					-2, -2);
			// Width is 3/2560 and height 100/1920 of the screen, which is 3 by 83 px on a 2560 by
			// 1600 screen.
			params.width = (int) (screenWidth * 3 / 2560.0F);
			params.height = (int) (screenHeight * 100 / 1920.0F);
			float contentHeight = contentScrollView.getChildAt(0)
					.getMeasuredHeight();
			params.setMargins(0, (int) (scrollY
					/ (contentHeight - contentScrollView.getHeight())
					* (0.671875F * screenHeight)), 0, 0);
			infoScrollBar.setLayoutParams(params);
		}

		// Event action 1 is ACTION_UP and 2 is ACTION_MOVE. During a drag the thumb follows the
		// scroll directly. On release the 5 ms checks take over, because the view may keep
		// flinging.
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case 1: {
				scrollHandler.sendMessageDelayed(
						scrollHandler.obtainMessage(1, view), 5L);
				break;
			}
			case 2: {
				scrollY = contentScrollView.getScrollY();
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						-2, -2);
				params.width = (int) (screenWidth * 3 / 2560.0F);
				params.height = (int) (screenHeight * 100 / 1920.0F);
				float contentHeight = contentScrollView.getChildAt(0)
						.getMeasuredHeight();
				params.setMargins(0, (int) (scrollY
						/ (contentHeight - contentScrollView.getHeight())
						* (0.671875F * screenHeight)), 0, 0);
				infoScrollBar.setLayoutParams(params);
				break;
			}
			default:
				break;
			}
			// Returning false leaves the event to the ScrollView, so scrolling itself still
			// happens.
			return false;
		}
	};
	private boolean firstStart = true;
	private int reconnectAttempts = 0;
	private final String connectAction = "com.connect.MY_ACTION";
	// accessoryReceiver connects right away only while this is 0. Every connect started from
	// message 240 or from that receiver adds one.
	private int connectAttempts = 0;
	private boolean infoOpened = false;
	// Addresses from the latest A2DP answer, in the order the proxy listed them.
	private ArrayList<String> a2dpAddresses = new ArrayList<>();
	// Parallel to bondedDeviceNames: scanBondedDevices fills both together, so index i names the
	// same device in each. accessoryReceiver looks up both lists with one index.
	private ArrayList<String> deviceAddresses = new ArrayList<>();
	private ArrayList<String> bondedDeviceNames = new ArrayList<>();
	private volatile boolean isReconnectRunning = false;
	// ConnectThread's loop flag. It is set before the thread starts and cleared by onPause and
	// onDestroy.
	private volatile boolean isAutoConnect = false;
	// ConnectThread's step counter while not connected. Its parity chooses between showing and
	// hiding the message, so the text toggles every 500 ms.
	private int pollCounter = 0;
	private int pendingCount = 0;
	private int stepIndex = 0;
	private int pageIndex = 0;
	// Display density, set by setupLayout.
	private float scaleFactor = 2.0F;

    // Info page background loaded by layoutInfoScreen and kept here.
    Bitmap backgroundBitmap;

	public static RelativeLayout mainLayout;
	public static ImageView iconN;
	// First visible row of the source list, saved on each scroll so the idle snap can realign the
	// list.
	private int scrollPosition = 0;
	// Backing list of sourceAdapter. setupSourceList and bluetoothReceiver clear it and refill it
	// from sourceNames.
	private ArrayList<String> sourceItems = new ArrayList<String>();

    public static ImageView audioMoveTrebleImage;

    public static RelativeLayout zone2Panel;

    public static RelativeLayout zone3Panel;

    private LinearLayout weatherLayout;

    private LinearLayout usb1Layout;

    private LinearLayout usbIpodLayout;

    private LinearLayout discCdRLayout;

    private LinearLayout discCdLayout;

    private LinearLayout discCdDvdLayout;

    private RelativeLayout audioLayout;

    private LinearLayout controlLayout;

    private RelativeLayout infoLayout;

    public static Drawable zone1Drawable = null;

    public static Drawable zone2Drawable = null;

    public static ImageView powerSelectImage;

    public static ImageView infoImage;

    public static ImageView infoSelectImage;

    public static ImageView settingSelectImage;

    private Button leftGoButton;

    public static ImageView volumeSelectImage;

    public static ArrayList<String> sirius1Items = new ArrayList<String>();

    // Nine blank rows used to seed discCdRItems in initViews. The USB and preset lists below are
    // seeded the same way.
    private String[] discCdRDefaults = {"", "", "", "", "", "", "", "", ""};

    // 8 entries, so the iPod list starts with 8 blank rows.
    private String[] usbIpodDefaults = {"", "", "", "", "", "", "", ""};

    private String[] usb1Defaults = {"", "", "", "", "", "", "", "", ""};

    private String[] sirius1Defaults = {"", "", "", "", "", "", "", "", ""};

    private String[] sirius2Defaults = {"", "", "", "", "", "", "", "", ""};

    public static ArrayList<String> sirius2Items = new ArrayList<String>();

    // Scroll thumbs for the source list and the three media lists. uiHandler messages 113 to 116
    // move them.
    private ImageView listScrollBar;

    private ImageView discCdRScrollBar;

    private ImageView usb1ScrollBar;

    private ImageView usb1IpodScrollBar;

    private LinearLayout fmLayout;

    private LinearLayout amLayout;

    private ImageView infoScrollBar;

	// Static, so these are shared by all instances; hideIcons needs audioSelectImage,
	// infoSelectImage and settingSelectImage assigned first or it throws NullPointerException.
	public static ImageView audioSelectImage, settingImage;

	public static Drawable firstDrawable = null;
	public static Drawable secondDrawable = null;
	public static Drawable thirdDrawable = null;
	public static Drawable fourthDrawable = null;
	public static Drawable fifthDrawable = null;
	public static Drawable sixthDrawable = null;
	public static Drawable seventhDrawable = null;
	public static Drawable eighthDrawable = null;

	// Default adapter, set in onCreate. onStart reads it as well.
	private BluetoothAdapter bluetoothAdapter;

	// pageCount: while above 0, each poll tick sends one fixed frame and counts down. actionMode:
	// the action a held button repeats, 0 for none. activeKeys: bit mask of the periodic queries
	// the poll task queues; 0x3f sets all six bits it tests.
	public static int
		sourceIndex = 0,
		modeIndex = 0,
		tickCounter = 0,
		pageCount = 0, 
		actionMode = 0,
		//按键状态
		activeKeys = 0x3f;
	// soundCounter times the three-byte frame the poll task sends between query rounds.
	// heartbeatSequence supplies the frame's last byte, masked to 0 to 255 so the byte wraps after
	// 255.
	static int
		soundCounter = 0,
		heartbeatSequence = 0;

	// The number being typed on the disc pad in chapter mode. It reads Chapter, two spaces and up
	// to three digits, for example Chapter  12, and is empty when no entry is open.
	private String chapterInput = "";
	// Half-second ticks since the last digit or delete, counted by ConnectThread while zoneIndex
	// is 3. A value of 100 means the entry was already sent or entered.
	private int curChapMode;

	public static RelativeLayout rootLayout;
	private BroadcastReceiver callReceiver;
	private BluetoothDevice connectedDevice = null;

	// ConnectThread's step counter for the low-battery blink during standby. Even values show the
	// icon and odd values hide it.
	private int blinkCounter;

	public MainControlActivity() {
	}

	// Sizes the disc number-pad screen from layoutParams. sizeViewRect and sizeLinearView scale
	// width and height with screen height and the left margin with screen width. On 2560 by 1600,
	// a 0.1-wide button is 160 px and a 7.25/100 margin is 185 px, so the top-row buttons sit 185
	// px apart.
	private void setupDiscLayout() {
		Button discBtn = (Button) findViewById(R.id.disc_cd_dvd_setup); // 调整: Setup
		sizeViewRect(layoutParams, discBtn, 0.1f, 0.05f, 0f, 0f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_menu); // 调整: DISC MENU
		sizeViewRect(layoutParams, discBtn, 0.1f, 0.05f, 7.25f / 100, 0f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_repeat); // 调整: REP
		sizeViewRect(layoutParams, discBtn, 0.1f, 0.05f, 14.5f / 100, 0f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_titleChapter); // 调整: T.CH
		sizeViewRect(layoutParams, discBtn, 0.1f, 0.05f, 21.75f / 100, 0f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_subtitle); // 调整: SUB
		sizeViewRect(layoutParams, discBtn, 0.1f, 0.05f, 29f / 100, 0f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_language); // 调整: LNG
		sizeViewRect(layoutParams, discBtn, 0.1f, 0.05f, 36.25f / 100, 0f);

		// Rows use layoutLinearRect, which scales width by screen width. On 2560 by 1600, width
		// 0.425 gives 1088 px, height 0.05 gives 80 px, left 0.1 gives 256 px and top 0.05 gives
		// 80 px.
		LinearLayout discL2 = (LinearLayout) findViewById(R.id.disc_cd_dvd_L2); // 调整: L2
		layoutLinearRect(layoutParams, discL2, 0.425f, 0.05f, 0.1f, 0.05f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_1); // 调整: 1
		// Uses LinearLayout params to match the row container. The 0.01 left margin is 25 px on a
		// 2560-wide screen.
		sizeLinearView(layoutParams, discBtn, 0.1f, 0.05f, 0.01f, 0f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_2); // 调整: 2
		sizeLinearView(layoutParams, discBtn, 0.1f, 0.05f, 0.01f, 0f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_3); // 调整: 3
		sizeLinearView(layoutParams, discBtn, 0.1f, 0.05f, 0.01f, 0f);

		LinearLayout discL3 = (LinearLayout) findViewById(R.id.disc_cd_dvd_L3); // 调整: L3
		layoutLinearRect(layoutParams, discL3, 0.425f, 0.05f, 0.1f,
				0.016666668f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_4); // 调整: 4
		sizeLinearView(layoutParams, discBtn, 0.1f, 0.05f, 0.01f, 0f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_5); // 调整: 5
		sizeLinearView(layoutParams, discBtn, 0.1f, 0.05f, 0.01f, 0f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_6); // 调整: 6
		sizeLinearView(layoutParams, discBtn, 0.1f, 0.05f, 0.01f, 0f);

		LinearLayout discL4 = (LinearLayout) findViewById(R.id.disc_cd_dvd_L4); // 调整: L4
		layoutLinearRect(layoutParams, discL4, 0.425f, 0.05f, 0.1f, 0.015f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_7); // 调整: 7
		sizeLinearView(layoutParams, discBtn, 0.1f, 0.05f, 0.01f, 0f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_8); // 调整: 8
		sizeLinearView(layoutParams, discBtn, 0.1f, 0.05f, 0.01f, 0f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_9); // 调整: 9
		sizeLinearView(layoutParams, discBtn, 0.1f, 0.05f, 0.01f, 0f);

		LinearLayout discL5 = (LinearLayout) findViewById(R.id.disc_cd_dvd_L5); // 调整: L5
		layoutLinearRect(layoutParams, discL5, 0.425f, 0.055555556f, 0.1f,
				0.011666667f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_delete); // 调整: DEL
		sizeLinearView(layoutParams, discBtn, 0.1f, 0.05f, 0.01f, 0f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_0); // 调整: 0
		// The 0 key alone gets a 0.000625 top margin, which is 1 px on a 1600-high screen.
		sizeLinearView(layoutParams, discBtn, 0.1f, 0.05f, 0.01f, 0.000625f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_enter); // 调整: ENT
		sizeLinearView(layoutParams, discBtn, 0.1f, 0.05f, 0.01f, 0f);

		LinearLayout discL6 = (LinearLayout) findViewById(R.id.disc_cd_dvd_L6); // 调整: L6
		// This row holds only the Up key, pushed right by a 0.1825 margin (467 px at 2560 wide).
		layoutLinearRect(layoutParams, discL6, 0.425f, 0.05f, 0.1825f,
				0.041666668f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_up); // 调整: Up
		sizeLinearView(layoutParams, discBtn, 0.1f, 0.05f, 0f, 0f);

		LinearLayout discL7 = (LinearLayout) findViewById(R.id.disc_cd_dvd_L7); // 调整: L7
		layoutLinearRect(layoutParams, discL7, 0.425f, 0.05f, 0.1f,
				0.016666668f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_left); // 调整: Left
		sizeLinearView(layoutParams, discBtn, 0.1f, 0.05f, 0.01f, 0f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_center); // 调整: OK
		sizeLinearView(layoutParams, discBtn, 0.1f, 0.05f, 0.01f, 0f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_right); // 调整: Right
		sizeLinearView(layoutParams, discBtn, 0.1f, 0.05f, 0.01f, 0f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_down); // 调整: Down
		// Down gets the 0.1825 left margin plus a top margin, instead of the 0.01 gap the three
		// keys before it use.
		sizeLinearView(layoutParams, discBtn, 0.1f, 0.05f, 0.1825f,
				0.016666668f);
	}

	// Sizes the first USB screen with the same helpers as the disc screens; only the fractions
	// differ.
	private void setupUsbLayout() {
		Button usbBtn = (Button) findViewById(R.id.usb1_intro); // 调整: INTRO
		sizeViewRect(layoutParams, usbBtn, 0.1f, 0.05f, 0.108333334f, 0f);
		usbBtn = (Button) findViewById(R.id.usb1_random); // 调整: RND
		sizeViewRect(layoutParams, usbBtn, 0.1f, 0.05f, 0.18125f, 0f);
		usbBtn = (Button) findViewById(R.id.usb1_repeat); // 调整: REP
		sizeViewRect(layoutParams, usbBtn, 0.1f, 0.05f, 0.25416666f, 0f);

		LinearLayout usbL1 = (LinearLayout) findViewById(R.id.usb1_L1); // 调整: USB1 L1
		layoutLinearRect(layoutParams, usbL1, 0.71f, 0.05f, 0f, 0.08f);

		RelativeLayout usbRl = (RelativeLayout) findViewById(R.id.usb1_RL); // 调整: USB1 RL
		// positionLinearRect gives this RelativeLayout LinearLayout params, with width scaled by
		// screen width: 0.209375 of 2560 is 536 px.
		positionLinearRect(layoutParams, usbRl, 0.209375f, 0.05f, 0f, 0f);
		TextView usbAlbums = (TextView) findViewById(R.id.usb1_Albums);
		sizeViewRect(layoutParams, usbAlbums, 0.21875f, 0.05f, 0.03125f, 0f);
		ImageButton usbFolderLeft = (ImageButton) findViewById(R.id.usb1_folder_left); // 调整: 左向文件夹
		// Square buttons: the side is 0.05 of screen height (80 px at 1600). Left margins of
		// 0.0025 or 0.18 of width (6 or 460 px) put the two arrows near either end of the 536 px
		// block.
		layoutSquareView(layoutParams, usbFolderLeft, 0.05f, 0.0025f, 0f);
		ImageButton usbFolderRight = (ImageButton) findViewById(R.id.usb1_folder_right); // 调整: 右向文件夹
		layoutSquareView(layoutParams, usbFolderRight, 0.05f, 0.18f, 0f);
		usbBtn = (Button) findViewById(R.id.usb1_audio); // 调整: Audio
		sizeLinearView(layoutParams, usbBtn, 0.1f, 0.05f, 0.008333334f, 0f);
		usbBtn = (Button) findViewById(R.id.usb1_video); // 调整: Video
		sizeLinearView(layoutParams, usbBtn, 0.1f, 0.05f, 0.009803922f, 0f);
		usbBtn = (Button) findViewById(R.id.usb1_photo); // 调整: Photo
		sizeLinearView(layoutParams, usbBtn, 0.1f, 0.05f, 0.01f, 0f);

		ListView usbListView = (ListView) findViewById(R.id.listView_usb1); // 调整: listView_usb1
		// On a 1600-high screen the list is 0.68333334 × 1600 = 1093 px wide and 0.325 × 1600 =
		// 520 px high.
		sizeLinearView(layoutParams, usbListView, 0.68333334f, 0.325f, 0f,
				0.0075f);

		LinearLayout usbL2 = (LinearLayout) findViewById(R.id.layout_USB1_L2); // 调整: USB1 L2
		layoutLinearRect(layoutParams, usbL2, 0.209375f, 0.05f, 0f, 0.025f);
		ImageButton usbPageLeft = (ImageButton) findViewById(R.id.usb1_page_left);
		layoutSquareView(layoutParams, usbPageLeft, 0.05f, 0.0025f, 0f);
		ImageButton usbPageRight = (ImageButton) findViewById(R.id.usb1_page_right);
		layoutSquareView(layoutParams, usbPageRight, 0.05f, 0.18f, 0f);
	}

    // Same pattern for the layout_usb_ipod screen, whose list is centerListView. That list is a
    // little taller, 0.34 of height, than the first USB list.
    private void layoutUsbIpodControls() {
        RelativeLayout usbipod0 = (RelativeLayout) findViewById(R.id.usb_ipod_L1);
        positionLinearRect(layoutParams, usbipod0, 0.71f, 0.05f, 0, 0);
        RelativeLayout usbipod0_0 = (RelativeLayout) findViewById(R.id.usb_ipod_RL);
        sizeRelativeRect(layoutParams, usbipod0_0, 0.209375f, 0.05f, 0, 0);
        TextView usbipod0_0_0 = (TextView) findViewById(R.id.usb_ipod_Folder);
        sizeViewRect(layoutParams, usbipod0_0_0, 0.218750f, 0.05f, 0.03125f, 0);
        ImageButton usbipod0_0_1 = (ImageButton) findViewById(R.id.usb1_ipod_folder_left);
        layoutSquareView(layoutParams, usbipod0_0_1, 0.05f, 0.0025f, 0);
        ImageButton usbipod0_0_2 = (ImageButton) findViewById(R.id.usb1_ipod_folder_right);
        layoutSquareView(layoutParams, usbipod0_0_2, 0.05f, 0.18f, 0);
        Button usbipod0_0_3 = (Button) findViewById(R.id.usb1_ipod_return);
        sizeViewRect(layoutParams, usbipod0_0_3, 0.1f, 0.05f, 0.22083333f, 0);
        Button usbipod0_0_4 = (Button) findViewById(R.id.usb1_ipod_random);
        sizeViewRect(layoutParams, usbipod0_0_4, 0.1f, 0.05f, 0.29166666f, 0);
        Button usbipod0_0_5 = (Button) findViewById(R.id.usb1_ipod_repeat);
        sizeViewRect(layoutParams, usbipod0_0_5, 0.1f, 0.05f, 0.3625f, 0);
        TextView usbipod0_1 = (TextView) findViewById(R.id.usb_ipod_hits);
        // Reads AppSettings.mediumTextSize, which scaleDimensions sets earlier in setupLayout.
        sizeLinearView(layoutParams, usbipod0_1, 0.71f, 0.05f, 0, 0.01875f);
        usbipod0_1.setTextSize(AppSettings.mediumTextSize);
        ListView usbipod0_2 = (ListView) findViewById(R.id.listView_usb1_ipod);
        sizeLinearView(layoutParams, usbipod0_2, 0.68333334f, 0.34f, 0, 0.0175f);
        LinearLayout usbipod0_3 = (LinearLayout) findViewById(R.id.usb_ipod_L2);
        layoutLinearRect(layoutParams, usbipod0_3, 0.209375f, 0.05f, 0, 0.01f);
        ImageButton usbipod0_3_0 = (ImageButton) findViewById(R.id.usb1_ipod_page_left);
        layoutSquareView(layoutParams, usbipod0_3_0, 0.05f, 0.0025f, 0);
        ImageButton usbipod0_3_1 = (ImageButton) findViewById(R.id.usb1_ipod_page_right);
        layoutSquareView(layoutParams, usbipod0_3_1, 0.05f, 0.18f, 0);
    }

    // Sizes the number-entry layout of the sirius0 screen, which setSiriusLayout(2) shows.
    private void layoutSirius0Controls() {
        Button sirius0_categories = (Button) findViewById(R.id.sirius0_categories);
        sizeViewRect(layoutParams, sirius0_categories, 0.1f, 0.05f, 0.072916664f, 0);

        Button sirius0_presets = (Button) findViewById(R.id.sirius0_presets);
        sizeViewRect(layoutParams, sirius0_presets, 0.1f, 0.05f, 0.14583333f, 0);

        Button sirius0_scan = (Button) findViewById(R.id.sirius0_scan);
        sizeViewRect(layoutParams, sirius0_scan, 0.1f, 0.05f, 0.21875f, 0);

        Button sirius0_direct = (Button) findViewById(R.id.sirius0_direct);
        sizeViewRect(layoutParams, sirius0_direct, 0.1f, 0.05f, 0.29166666f, 0);

        LinearLayout sirius0_layout_2 = (LinearLayout) findViewById(R.id.sirius0_L2);
        // This row and the ones below it hold three digit keys each, separated by the same 0.01
        // gap as on the disc pad.
        layoutLinearRect(layoutParams, sirius0_layout_2, 0.425f, 0.05f, 0.1f, 0.079166666f);

        Button sirius0_1 = (Button) findViewById(R.id.sirius0_1);
        sizeLinearView(layoutParams, sirius0_1, 0.1f, 0.05f, 0.01f, 0);
        Button sirius0_2 = (Button) findViewById(R.id.sirius0_2);
        sizeLinearView(layoutParams, sirius0_2, 0.1f, 0.05f, 0.01f, 0);
        Button sirius0_3 = (Button) findViewById(R.id.sirius0_3);
        sizeLinearView(layoutParams, sirius0_3, 0.1f, 0.05f, 0.01f, 0);

        LinearLayout sirius0_layout_3 = (LinearLayout) findViewById(R.id.sirius0_L3);
        layoutLinearRect(layoutParams, sirius0_layout_3, 0.425f, 0.05f, 0.1f, 0.016666668f);

        Button sirius0_4 = (Button) findViewById(R.id.sirius0_4);
        sizeLinearView(layoutParams, sirius0_4, 0.1f, 0.05f, 0.01f, 0);
        Button sirius0_5 = (Button) findViewById(R.id.sirius0_5);
        sizeLinearView(layoutParams, sirius0_5, 0.1f, 0.05f, 0.01f, 0);
        Button sirius0_6 = (Button) findViewById(R.id.sirius0_6);
        sizeLinearView(layoutParams, sirius0_6, 0.1f, 0.05f, 0.01f, 0);

        LinearLayout sirius0_layout_4 = (LinearLayout) findViewById(R.id.sirius0_L4);
        layoutLinearRect(layoutParams, sirius0_layout_4, 0.425f, 0.05f, 0.1f, 0.015f);

        Button sirius0_7 = (Button) findViewById(R.id.sirius0_7);
        sizeLinearView(layoutParams, sirius0_7, 0.1f, 0.05f, 0.01f, 0);
        Button sirius0_8 = (Button) findViewById(R.id.sirius0_8);
        sizeLinearView(layoutParams, sirius0_8, 0.1f, 0.05f, 0.01f, 0);
        Button sirius0_9 = (Button) findViewById(R.id.sirius0_9);
        sizeLinearView(layoutParams, sirius0_9, 0.1f, 0.05f, 0.01f, 0);

        LinearLayout sirius0_layout_5 = (LinearLayout) findViewById(R.id.sirius0_L5);
        layoutLinearRect(layoutParams, sirius0_layout_5, 0.425f, 0.055555556f, 0.1f, 0.013333334f);

        Button sirius0_delete = (Button) findViewById(R.id.sirius0_delete);
        sizeLinearView(layoutParams, sirius0_delete, 0.1f, 0.05f, 0.01f, 0);
        Button sirius0_0 = (Button) findViewById(R.id.sirius0_0);
        sizeLinearView(layoutParams, sirius0_0, 0.1f, 0.05f, 0.01f, 0.000625f);
        Button sirius0_enter = (Button) findViewById(R.id.sirius0_enter);
        sizeLinearView(layoutParams, sirius0_enter, 0.1f, 0.05f, 0.01f, 0);
    }

    // Sizes the list layout that setSiriusLayout(0) shows. It uses the same fractions as
    // layoutSirius2Controls.
    private void layoutSirius1Controls() {
        Button sirius1_categories = (Button) findViewById(R.id.sirius1_categories);
        sizeViewRect(layoutParams, sirius1_categories, 0.1f, 0.05f, 0.072916664f, 0);

        Button sirius1_presets = (Button) findViewById(R.id.sirius1_presets);
        sizeViewRect(layoutParams, sirius1_presets, 0.1f, 0.05f, 0.14583333f, 0);

        Button sirius1_scan = (Button) findViewById(R.id.sirius1_scan);
        sizeViewRect(layoutParams, sirius1_scan, 0.1f, 0.05f, 0.21875f, 0);

        Button sirius1_direct = (Button) findViewById(R.id.sirius1_direct);
        sizeViewRect(layoutParams, sirius1_direct, 0.1f, 0.05f, 0.29166666f, 0);

        LinearLayout sirius1_layout = (LinearLayout) findViewById(R.id.sirius1_L1);
        layoutLinearRect(layoutParams, sirius1_layout, 0.71f, 0.05f, 0, 0.08f);

        RelativeLayout sirius1_0 = (RelativeLayout) findViewById(R.id.sirius1_RL);
        positionLinearRect(layoutParams, sirius1_0, 0.209375f, 0.05f, 0, 0);

        ImageButton sirius1_0_0 = (ImageButton) findViewById(R.id.sirius1_folder_left);
        layoutSquareView(layoutParams, sirius1_0_0, 0.05f, 0.0025f, 0);

        ImageButton sirius1_0_1 = (ImageButton) findViewById(R.id.sirius1_folder_right);
        layoutSquareView(layoutParams, sirius1_0_1, 0.05f, 0.18f, 0);

        Button sirius1_audio = (Button) findViewById(R.id.sirius1_audio);
        sizeLinearView(layoutParams, sirius1_audio, 0.1f, 0.05f, 0.00625f, 0);

        Button sirius1_video = (Button) findViewById(R.id.sirius1_video);
        sizeLinearView(layoutParams, sirius1_video, 0.1f, 0.05f, 0.009803922f, 0);

        Button sirius1_info = (Button) findViewById(R.id.sirius1_info);
        sizeLinearView(layoutParams, sirius1_info, 0.1f, 0.05f, 0.01f, 0);

        ListView sirius1_listView = (ListView) findViewById(R.id.listView_sirius1);
        // The list is 0.33 of height tall, between the two USB list heights.
        sizeLinearView(layoutParams, sirius1_listView, 0.68333334f, 0.33f, 0, 0.0125f);

        LinearLayout sirius1_layout_2 = (LinearLayout) findViewById(R.id.layout_sirius1_L2);
        layoutLinearRect(layoutParams, sirius1_layout_2, 0.209375f, 0.05f, 0, 0.00375f);

        ImageButton sirius1_page_left = (ImageButton) findViewById(R.id.sirius1_page_left);
        layoutSquareView(layoutParams, sirius1_page_left, 0.05f, 0.0025f, 0);
        ImageButton sirius1_page_right = (ImageButton) findViewById(R.id.sirius1_page_right);
        layoutSquareView(layoutParams, sirius1_page_right, 0.05f, 0.18f, 0);
    }

    // Same fractions as layoutSirius1Controls, for the layout that setSiriusLayout(1) shows.
    private void layoutSirius2Controls() {
        Button sirius2_categories = (Button) findViewById(R.id.sirius2_categories);
        sizeViewRect(layoutParams, sirius2_categories, 0.1f, 0.05f, 0.072916664f, 0);

        Button sirius2_presets = (Button) findViewById(R.id.sirius2_presets);
        sizeViewRect(layoutParams, sirius2_presets, 0.1f, 0.05f, 0.14583333f, 0);

        Button sirius2_scan = (Button) findViewById(R.id.sirius2_scan);
        sizeViewRect(layoutParams, sirius2_scan, 0.1f, 0.05f, 0.21875f, 0);

        Button sirius2_direct = (Button) findViewById(R.id.sirius2_direct);
        sizeViewRect(layoutParams, sirius2_direct, 0.1f, 0.05f, 0.29166666f, 0);

        LinearLayout sirius2_layout = (LinearLayout) findViewById(R.id.sirius2_L1);
        layoutLinearRect(layoutParams, sirius2_layout, 0.71f, 0.05f, 0, 0.08f);

        RelativeLayout sirius2_0 = (RelativeLayout) findViewById(R.id.sirius2_RL);
        positionLinearRect(layoutParams, sirius2_0, 0.209375f, 0.05f, 0, 0);

        ImageButton sirius2_0_0 = (ImageButton) findViewById(R.id.sirius2_folder_left);
        layoutSquareView(layoutParams, sirius2_0_0, 0.05f, 0.0025f, 0);

        ImageButton sirius2_0_1 = (ImageButton) findViewById(R.id.sirius2_folder_right);
        layoutSquareView(layoutParams, sirius2_0_1, 0.05f, 0.18f, 0);

        Button sirius2_audio = (Button) findViewById(R.id.sirius2_audio);
        sizeLinearView(layoutParams, sirius2_audio, 0.1f, 0.05f, 0.00625f, 0);

        Button sirius2_video = (Button) findViewById(R.id.sirius2_video);
        sizeLinearView(layoutParams, sirius2_video, 0.1f, 0.05f, 0.009803922f, 0);

        Button sirius2_info = (Button) findViewById(R.id.sirius2_info);
        sizeLinearView(layoutParams, sirius2_info, 0.1f, 0.05f, 0.01f, 0);

        ListView sirius2_listView = (ListView) findViewById(R.id.listView_sirius2);
        sizeLinearView(layoutParams, sirius2_listView, 0.68333334f, 0.33f, 0, 0.0125f);

        LinearLayout sirius2_layout_2 = (LinearLayout) findViewById(R.id.layout_sirius2_L2);
        layoutLinearRect(layoutParams, sirius2_layout_2, 0.209375f, 0.05f, 0, 0.00375f);

        ImageButton sirius2_page_left = (ImageButton) findViewById(R.id.sirius2_page_left);
        layoutSquareView(layoutParams, sirius2_page_left, 0.05f, 0.0025f, 0);
        ImageButton sirius2_page_right = (ImageButton) findViewById(R.id.sirius2_page_right);
        layoutSquareView(layoutParams, sirius2_page_right, 0.05f, 0.18f, 0);
    }

    // Sizes the info page, loads its background and sets the font of the fifth button, whose size
    // comes from the XML layout.
    private void layoutInfoScreen() {
        ScrollView info_ScrollView = (ScrollView) findViewById(R.id.info_ScrollView);
        // Width scales by screen height here, so 0.9916667 gives 1586 px on a 1600-high screen.
        sizeViewRect(layoutParams, info_ScrollView, 0.9916667f, 0.685f, 0.19f, 0.18f);

        ImageView image = (ImageView) findViewById(R.id.info_imageView1);
        // The bitmap is kept in backgroundBitmap as well as set on the image.
        backgroundBitmap = BitmapUtils.readBitmap(this, R.drawable.info_bg);
        image.setImageBitmap(backgroundBitmap);

        Button info_button1 = (Button) findViewById(R.id.info_button1);
        sizeViewRect(layoutParams, info_button1, 0.2f, 0.125f, 0.075f, 0.825f);

        Button info_button2 = (Button) findViewById(R.id.info_button2);
        sizeViewRect(layoutParams, info_button2, 0.2f, 0.125f, 0f, 0.9375f);

        Button info_button3 = (Button) findViewById(R.id.info_button3);
        sizeViewRect(layoutParams, info_button3, 0.3f, 0.125f, 0.35416666f, 1f);

        Button info_button4 = (Button) findViewById(R.id.info_button4);
        sizeViewRect(layoutParams, info_button4, 0.2f, 0.125f, 0f, 1.09375f);

        Button info_button5 = (Button) findViewById(R.id.info_button5);
        // typeface is still null when setupLayout runs in onCreate, so this loads its own copy of
        // the font.
        info_button5.setTypeface(Typeface.createFromAsset(getBaseContext().getAssets(),"fonts/helveticamedium.ttf"));
    }

    // Fills AM buttons 2 to 13 with fixed labels in two groups of six. The array from
    // ActivityViews must have at least 14 entries; entries 0 and 1 are left alone.
    private void setAmPresetLabels() {
        //AM Presets
        Button[] AmPresets = ActivityViews.getInstance(this).getAmButtons();
        AmPresets[2].setText("530");
        AmPresets[3].setText("600");
        AmPresets[4].setText("1000");
        AmPresets[5].setText("1400");
        AmPresets[6].setText("1710");
        AmPresets[7].setText("530");
        AmPresets[8].setText("530");
        AmPresets[9].setText("600");
        AmPresets[10].setText("1000");
        AmPresets[11].setText("1400");
        AmPresets[12].setText("1710");
        AmPresets[13].setText("530");
    }

    // Fills FM buttons 3 to 20 with fixed labels in three groups of six. The array must have at
    // least 21 entries.
    private void setFmPresetLabels() {
        //FM Presets
        Button[] FmPresets = ActivityViews.getInstance(this).getFmButtons();
        FmPresets[3].setText("87.5");
        FmPresets[4].setText("90.1");
        FmPresets[5].setText("98.1");
        FmPresets[6].setText("106.1");
        FmPresets[7].setText("107.9");
        FmPresets[8].setText("87.5");
        FmPresets[9].setText("87.5");
        FmPresets[10].setText("90.1");
        FmPresets[11].setText("98.1");
        FmPresets[12].setText("106.1");
        FmPresets[13].setText("107.9");
        FmPresets[14].setText("87.5");
        FmPresets[15].setText("87.5");
        FmPresets[16].setText("90.1");
        FmPresets[17].setText("98.1");
        FmPresets[18].setText("106.1");
        FmPresets[19].setText("107.9");
        FmPresets[20].setText("87.5");
    }

	// Copies sourceNames into sourceItems, builds a new TextListAdapter and
	// SourceLayoutController, and installs the click and scroll listeners. initViews calls it
	// once, and selectModel calls it again on each model match, so sourceAdapter and controller
	// are replaced each time.
	private void setupSourceList() {
		sourceItems.clear();
		for (int i = 0; i < sourceNames.length; i++) {
			String name = sourceNames[i];
			sourceItems.add(name);
		}

		mainListView = (ListView) findViewById(R.id.listView);
		// The divider is screenHeight/66, 24 px on a 1600-high screen. The scroll-thumb math adds
		// it to each row height.
		mainListView
				.setDividerHeight((int) ((float) screenHeight / (float) 66));
		mainListView.setSelector(R.drawable.selecter);

		sourceAdapter = new TextListAdapter(this, sourceItems,
				typeface);
		mainListView.setAdapter(sourceAdapter);
		// controller is assigned only here and wraps this adapter, so the two are always replaced
		// together.
		controller = new SourceLayoutController(sourceAdapter, this);
		mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Checked on the raw row index, before any zone shift. initViews puts every index
				// into this set, so a row stays inert until its index is removed.
				if (TextListAdapter.checkedPositions.contains(position))
					return;

				// A leading list entry shifts the source positions by one
				if (AppSettings.zoneEnabled)
					position--;

				// With zoneEnabled, row 0 becomes -1 and row 3 becomes source 2 (FM). Without
				// headerEnabled that leading row is ignored; with it, -1 selects the header
				// source.
				if (!AppSettings.headerEnabled && position == -1)
					return;

				// Before any switch, inputIndex goes back to 0 and the audio panel and its icon
				// are hidden.
				AppSettings.inputIndex = 0;
				ImageView ivAudio = (ImageView) findViewById(R.id.iv_audio_select);
				ivAudio.setVisibility(View.INVISIBLE);
				RelativeLayout btn = (RelativeLayout) findViewById(R.id.layout_audio);
				btn.setVisibility(View.INVISIBLE);
				switch (position) {
				// If a disc sub-screen (zoneIndex 1, 2 or 3) is already showing, tapping Disc
				// again steps between them: currentSourceIndex 1 shows screen 3, 2 shows 1 and 3
				// shows 2. Otherwise the disc source is selected and the index is reset.
				case 0:
					if (AppSettings.zoneIndex != 3
							&& AppSettings.zoneIndex != 1
							&& AppSettings.zoneIndex != 2) {
						appState.selectDisc();
						currentSourceIndex = 0;
					}

					else {
						if (currentSourceIndex == 1)
							controller.selectSource(
									MainControlActivity.this,
									3, false);
						else if (currentSourceIndex == 2)
							controller.selectSource(
									MainControlActivity.this,
									1, false);
						else if (currentSourceIndex == 3)
							controller.selectSource(
									MainControlActivity.this,
									2, false);
					}

					break;
				// When AM is already the current screen (zoneIndex 4), the tap only makes
				// layout_am visible instead of selecting the source again. FM (5) and Weather (7)
				// work the same way.
				case 1:
					if (AppSettings.zoneIndex != 4) {
						appState.selectAm();
					} else
						findViewById(R.id.layout_am).setVisibility(
								View.VISIBLE);

					break;
				case 2:
					if (AppSettings.zoneIndex != 5) {
						appState.selectFm();
					} else
						findViewById(R.id.layout_fm).setVisibility(
								View.VISIBLE);
					break;

				case 3:
					if (AppSettings.zoneIndex != 7) {
						appState.selectWeather();
					} else
						findViewById(R.id.layout_weather).setVisibility(
								View.VISIBLE);
					break;
				// A tap on Bluetooth while it is already current (zoneIndex 8) does nothing.
				case 4:

					if ((AppSettings.zoneIndex != 8)) {
						appState.selectBluetooth();
					}

					break;
				// With a USB screen already showing (zoneIndex 9 or 10), currentSourceIndex 4
				// shows screen 9 and 5 shows screen 10. Other values leave the screen as it is.
				case 5:
					if (AppSettings.zoneIndex != 9
							&& AppSettings.zoneIndex != 10) {
						appState.selectUsb();
						currentSourceIndex = 0;
					}

					else {
						if (currentSourceIndex == 4)
							controller.selectSource(
									MainControlActivity.this,
									9,
									false);
						else if (currentSourceIndex == 5)
							controller.selectSource(
									MainControlActivity.this,
									10, false);
					}

					break;
				// appState is null-checked only in these two cases; the other cases call it
				// directly.
				case 6:
					if (AppSettings.zoneIndex != 12) {
						if (appState != null)
							appState.selectAuxiliary1();
					}

					break;
				case 7:
					if (AppSettings.zoneIndex != 13) {
						if (appState != null)
							appState.selectAuxiliary2();
					}

					break;
				case 8:
					if (AppSettings.zoneIndex != 14) {
						appState.selectCoaxial();
					}

					break;
				case 9:
					if (AppSettings.zoneIndex != 15) {
						appState.selectOptical();
					}

					break;
				case 10:
					if (AppSettings.zoneIndex != 16) {
						appState.selectArc();
					}

					break;
				// Reached only when the installed name list is long enough to give position 11
				// after any zone shift.
				case 11:
					if (AppSettings.zoneIndex != 17) {
						appState.selectExtraSource();
					}

					break;
				// The header entry resets lastSource and selects the header source. If the audio
				// panel was opened from iv_audio, it also goes back to the source view.
				case -1:
					lastSource = 0;
					appState.selectHeaderSource();
					if (audioPanelShown) {
						AppSettings.inputIndex = 0;
						showSourceView(1);
						audioPanelShown = false;
					}

					break;
				}

			}
		});

		// onScroll fires on every scroll step, and each call posts message 113 so the source-list
		// thumb follows.
		mainListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				scrollPosition = firstVisibleItem;
				Message msg = new Message();
				msg.what = 113;
				uiHandler.sendMessage(msg);
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// When scrolling stops on an exact 16:10 screen (1600 × 1.6 = 2560), the first
				// visible row is pulled to screenHeight/96 from the top, which is 16 px at 1600
				// high.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					if ((int) ((float) screenHeight * 1.6f) == screenWidth)
						mainListView.setSelectionFromTop(scrollPosition,
								(int) ((float) screenHeight / (float) 96));
				}

			}
		});

	}

	// Enables or disables a button and shows its text white or grey to match. The id must be a
	// Button in the current layout.
	private void setButtonState(int buttonId, boolean enabled) {
		Button b = (Button) findViewById(buttonId);
		b.setEnabled(enabled);
		if (enabled)
			b.setTextColor(Color.WHITE);
		else
			b.setTextColor(Color.GRAY);
	}

	// Makes a square with side parent height × sizeF, left margin parent width × leftMarginF and
	// top margin parent height × topMarginF. On 2560 by 1600, size 0.065 gives 104 px and left
	// 0.384 gives 983 px. It uses RelativeLayout params, so the view's parent must be a
	// RelativeLayout.
	private void layoutSquareView(ViewGroup.LayoutParams params, View v,
			final float sizeF, final float leftMarginF, final float topMarginF) {
		RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		final int s = (int) ((float) params.height * sizeF);

		childParams.width = s;
		childParams.height = s;

		final int leftMargin = (int) ((float) params.width * leftMarginF);
		final int topMargin = (int) ((float) params.height * topMarginF);

		childParams.setMargins(leftMargin, topMargin, 0, 0);

		v.setLayoutParams(childParams);

	}

	// Width and height both scale from parent height; margins scale from width and height. For
	// iv_volumel_dec, 0.1125 and 0.07875 of 1600 give 180 by 126 px, and left 0.21 of 2560 gives
	// 537 px.
	private void layoutViewRect(ViewGroup.LayoutParams params, View v,
			final float widthF, final float heightF, final float leftMarginF,
			final float topMarginF) {

		RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		final int w = (int) ((float) params.height * widthF);
		final int h = (int) ((float) params.height * heightF);

		childParams.width = w;
		childParams.height = h;

		final int leftMargin = (int) ((float) params.width * leftMarginF);
		final int topMargin = (int) ((float) params.height * topMarginF);

		childParams.setMargins(leftMargin, topMargin, 0, 0);

		v.setLayoutParams(childParams);

	}

	// For row containers: width scales by parent width and height by parent height, with
	// LinearLayout params for a LinearLayout parent.
	private void layoutLinearRect(ViewGroup.LayoutParams params, LinearLayout v,
			final float widthF, final float heightF, final float leftMarginF,
			final float topMarginF) {

		LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		final int w = (int) ((float) params.width * widthF);
		final int h = (int) ((float) params.height * heightF);

		childParams.width = w;
		childParams.height = h;

		final int leftMargin = (int) ((float) params.width * leftMarginF);
		final int topMargin = (int) ((float) params.height * topMarginF);

		childParams.setMargins(leftMargin, topMargin, 0, 0);

		v.setLayoutParams(childParams);

	}

	// Same arithmetic as layoutSquareView, typed for a RelativeLayout child.
	private void layoutRelativeSquare(ViewGroup.LayoutParams params, RelativeLayout v,
			final float sizeF, final float leftMarginF, final float topMarginF) {
		RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		final int s = (int) ((float) params.height * sizeF);

		childParams.width = s;
		childParams.height = s;

		final int leftMargin = (int) ((float) params.width * leftMarginF);
		final int topMargin = (int) ((float) params.height * topMarginF);

		childParams.setMargins(leftMargin, topMargin, 0, 0);

		v.setLayoutParams(childParams);

	}

	// Positions the view relative to the bottom: top margin = parent height minus child height ×
	// botMarginF. For layout_bottom on a 1600-high screen, the height is 128 px and the top is
	// 1600 − 148 = 1452, so its bottom edge sits at 1580. A botMarginF of 1 would make it flush
	// with the bottom.
	private void layoutRelativeRect(ViewGroup.LayoutParams params, RelativeLayout v,
			final float widthF, final float heightF, final float leftMarginF,
			final float botMarginF) {
		RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		final int w = (int) ((float) params.width * widthF);
		final int h = (int) ((float) params.height * heightF);

		childParams.width = w;
		childParams.height = h;

		final int leftMargin = (int) ((float) params.width * leftMarginF);
		final int botMargin = params.height - (int) ((float) childParams.height * botMarginF);

		childParams.setMargins(leftMargin, botMargin, 0, 0);

		v.setLayoutParams(childParams);

	}

	// Same arithmetic as layoutViewRect. Width and height both come from parent height, so the
	// view keeps its shape on any aspect ratio.
	private void sizeViewRect(ViewGroup.LayoutParams params, View v,
			final float widthF, final float heightF, final float leftMarginF,
			final float topMarginF) {
		RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		final int w = (int) ((float) params.height * widthF);
		final int h = (int) ((float) params.height * heightF);

		childParams.width = w;
		childParams.height = h;

		final int leftMargin = (int) ((float) params.width * leftMarginF);
		final int topMargin = (int) ((float) params.height * topMarginF);

		childParams.setMargins(leftMargin, topMargin, 0, 0);

		v.setLayoutParams(childParams);

	}

	// Like sizeViewRect, but with LinearLayout params for children of a LinearLayout.
	private void sizeLinearView(ViewGroup.LayoutParams params, View v,
			final float widthF, final float heightF, final float leftMarginF,
			final float topMarginF) {
		LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		final int w = (int) ((float) params.height * widthF);
		final int h = (int) ((float) params.height * heightF);

		childParams.width = w;
		childParams.height = h;

		final int leftMargin = (int) ((float) params.width * leftMarginF);
		final int topMargin = (int) ((float) params.height * topMarginF);

		childParams.setMargins(leftMargin, topMargin, 0, 0);

		v.setLayoutParams(childParams);

	}

	// Width from parent width and height from parent height, with RelativeLayout params. Used for
	// panels that span a share of the screen width.
	private void sizeRelativeRect(ViewGroup.LayoutParams params, RelativeLayout v,
			final float widthF, final float heightF, final float leftMarginF,
			final float topMarginF) {
		RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		final int w = (int) ((float) params.width * widthF);
		final int h = (int) ((float) params.height * heightF);

		childParams.width = w;
		childParams.height = h;

		final int leftMargin = (int) ((float) params.width * leftMarginF);
		final int topMargin = (int) ((float) params.height * topMarginF);

		childParams.setMargins(leftMargin, topMargin, 0, 0);

		v.setLayoutParams(childParams);

	}

	// Like sizeRelativeRect, but accepts any View. Used here for the thin center markers of the
	// audio tracks.
	private void positionViewRect(ViewGroup.LayoutParams params, View v,
			final float widthF, final float heightF, final float leftMarginF,
			final float topMarginF) {
		RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		final int w, h;

		w = (int) ((float) params.width * widthF);
		h = (int) ((float) params.height * heightF);

		childParams.width = w;
		childParams.height = h;

		final int leftMargin = (int) ((float) params.width * leftMarginF);
		final int topMargin = (int) ((float) params.height * topMarginF);

		childParams.setMargins(leftMargin, topMargin, 0, 0);

		v.setLayoutParams(childParams);

	}

	// Width from parent width, with LinearLayout params, for RelativeLayout blocks placed inside a
	// LinearLayout row.
	private void positionLinearRect(ViewGroup.LayoutParams params, RelativeLayout v,
			final float widthF, final float heightF, final float leftMarginF,
			final float topMarginF) {

		LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		final int w, h;

		w = (int) ((float) params.width * widthF);
		h = (int) ((float) params.height * heightF);

		childParams.width = w;
		childParams.height = h;

		final int leftMargin = (int) ((float) params.width * leftMarginF);
		final int topMargin = (int) ((float) params.height * topMarginF);

		childParams.setMargins(leftMargin, topMargin, 0, 0);

		v.setLayoutParams(childParams);

	}

	// Shrinks the text size one step at a time from AppSettings.largeTextSize until the text
	// measures no wider than width, stopping at 1 if it never fits. Text that already fits keeps
	// its current size. For example, text measuring 1200 px against about 1003 px available is
	// tried at 25, then 24, then 23, and so on.
	private void fitTextToWidth(TextView sourceTxt, final float width) {

		final Paint textPaint = sourceTxt.getPaint();
		final String str = sourceTxt.getText().toString();
		float measuredWidth = textPaint.measureText(str);
		int textSize = AppSettings.largeTextSize;
		// The first measurement uses the current size, which may be one an earlier call left
		// behind.
		if (measuredWidth > width) {
			for (int i = textSize; i > 0; i--) {
				sourceTxt.setTextSize(i);
				float measureText = sourceTxt.getPaint().measureText(str);
				if (measureText <= width) {
					break;
				}

			}
		}
		sourceTxt.invalidate();
	}

	// Refills deviceAddresses and bondedDeviceNames with bonded devices whose upper-cased name
	// contains a model code. It returns true whenever any device is bonded, even if none matched,
	// so a caller can get true with both lists empty.
	private boolean scanBondedDevices(BluetoothAdapter btAdapter) {
		deviceAddresses.clear();
		bondedDeviceNames.clear();
		boolean b = false;

		Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();
		if (pairedDevices.size() > 0) {
			for (BluetoothDevice device : pairedDevices) {
				if (device.getName() == null) continue;
				String name = device.getName().toUpperCase();

				for (String model : AppSettings.modelNames) {
					if (name.contains(model)) {
						// Overwritten on every match, so deviceName ends up as the last matching
						// device in set order.
						deviceName = device.getName();
						bondedDeviceNames.add(device.getName());
						deviceAddresses.add(device.getAddress());
						break;
					}
				}
			}
			b = true;
		}

		return b;
	}

	// True for the large and xlarge size buckets: the mask keeps only the size bits, and LARGE is
	// below XLARGE.
	public static boolean isTablet(Context context) {
		int large = Configuration.SCREENLAYOUT_SIZE_LARGE;
		int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return (screenSize >= large);

	}

	// With more than one matching bonded device, opens BluetoothList with the names and clears
	// reconnectPending. It also clears autoConnect, so onPause does not exit when the picker
	// covers this screen. With one match or none, it asks ReconnectThread to retry. With no bonded
	// device at all, both flags stay as they were.
	private void openDeviceList(BluetoothAdapter btAdapter) {
		boolean b = scanBondedDevices(btAdapter);
		if (b) {
			if (deviceAddresses != null && deviceAddresses.size() > 1) {
				Intent newIntent = new Intent(MainControlActivity.this,
						BluetoothList.class);
				newIntent.putStringArrayListExtra("BLUE", bondedDeviceNames);
				startActivity(newIntent);
				autoConnect = false;
				reconnectPending = false;
			} else
				reconnectPending = true;
		}
	}

	// Reapplies the audio font. useCustomZone is turned on only for the two model codes tested
	// here, and off for any other.
	private void applyModelSettings(String model) {
		final String uppercase = model.toUpperCase();

		FontApplier.applyAudioFont(this, typeface);

		// contains, not equals, so any name that includes either code counts as a match.
		if (uppercase.contains("JWM70A") || uppercase.contains("JWM90A"))
			AppSettings.useCustomZone = true;
		else
			AppSettings.useCustomZone = false;

	}

	// Chooses the source name list from the model code, then rebuilds the list. Two codes use the
	// zone list with zoneEnabled set. One of those also sets headerEnabled, which nothing in this
	// class clears. Any other code uses the list without zone and clears zoneEnabled.
	private void selectModel(String string) {
		string = string.toUpperCase();
		if (string.contains("JWM70A")) {
			AppSettings.zoneEnabled = true;
			sourceNames = AppSettings.sourceNames;
			setupSourceList();
		} else if (string.contains("JWM90A")) {
			AppSettings.zoneEnabled = true;
			AppSettings.headerEnabled = true;
			sourceNames = AppSettings.sourceNames;
			setupSourceList();
		} else {
			AppSettings.zoneEnabled = false;
			sourceNames = AppSettings.sourceNamesWithoutZone;
			setupSourceList();
		}

	}

	// Text sizes come from the screen diagonal: ×1.5 when screenWidth is 1280 or less, halved on a
	// non-tablet, then divided by 240, 180 and 120. A 2560 by 1600 tablet (3018) gets 12, 16 and
	// 25. A 1280 by 800 tablet (1509, then 2263 after the int cast) gets 9, 12 and 18.
	private void scaleDimensions(int sW) {
		int factor = sW;
		if (screenWidth <= 1280) {
			factor *= 1.5f;
		}
		if (!isTablet(this)) {
			factor /= 2.0f;
		}

		AppSettings.smallTextSize = (int) ((float) factor / (float) 240);
		AppSettings.mediumTextSize = (int) ((float) factor / (float) 180);
		AppSettings.largeTextSize = (int) ((float) factor / (float) 120);
	}

	// Shows one of the three sirius layouts and hides the other two: 0 shows layout_sirius_1, 1
	// shows layout_sirius_2 and 2 shows layout_sirius_0. Any other value changes nothing.
	private void setSiriusLayout(int layoutIndex) {
		switch (layoutIndex) {
		case 0:
			((LinearLayout) findViewById(R.id.layout_sirius_0))
					.setVisibility(View.INVISIBLE);
			((LinearLayout) findViewById(R.id.layout_sirius_1))
					.setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.layout_sirius_2))
					.setVisibility(View.INVISIBLE);

			break;
		case 1:
			((LinearLayout) findViewById(R.id.layout_sirius_0))
					.setVisibility(View.INVISIBLE);
			((LinearLayout) findViewById(R.id.layout_sirius_1))
					.setVisibility(View.INVISIBLE);
			((LinearLayout) findViewById(R.id.layout_sirius_2))
					.setVisibility(View.VISIBLE);

			break;
		case 2:
			((LinearLayout) findViewById(R.id.layout_sirius_0))
					.setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.layout_sirius_1))
					.setVisibility(View.INVISIBLE);
			((LinearLayout) findViewById(R.id.layout_sirius_2))
					.setVisibility(View.INVISIBLE);

			break;
		default:
			break;
		}
	}

	/**
     * 主界面加载
     */
    private void initViews() {
        // Looks up views, wires listeners and builds the list adapters. onCreate calls it after
        // uiHandler and typeface are set: the scroll listeners post to uiHandler, and the adapters
        // and message view use typeface.
        listScrollBar = (ImageView) findViewById(R.id.list_scroll_bar);
        usb1ScrollBar = (ImageView) findViewById(R.id.usb1_scroll_bar);
        usb1IpodScrollBar = (ImageView) findViewById(R.id.usb1_ipod_scroll_bar);
        discCdRScrollBar = (ImageView) findViewById(R.id.disc_cd_r_scroll_bar);

        contentScrollView = (ScrollView) findViewById(R.id.info_ScrollView);
        infoScrollBar = (ImageView) findViewById(R.id.info_scroll_bar);
        // Touches on the info text drive the info scroll thumb.
        contentScrollView.setOnTouchListener(scrollTouchListener);

        findViewById(R.id.info_button1).setOnClickListener(this);
        findViewById(R.id.info_button2).setOnClickListener(this);
        findViewById(R.id.info_button3).setOnClickListener(this);
        findViewById(R.id.info_button4).setOnClickListener(this);
        findViewById(R.id.info_button5).setOnClickListener(this);

        messageView = (TextView) findViewById(R.id.top_text_remind);
        // Needs typeface set; fake bold is added on top of it.
        messageView.setTypeface(typeface);
        TextPaint tp = messageView.getPaint();
        tp.setFakeBoldText(true);

        progressBar = (ProgressBar) findViewById(R.id.top_loadProgressBar);
        // setProgress here is the activity's title-bar progress, given the bar's progress × 100,
        // before the bar itself is set to 50.
        setProgress(progressBar.getProgress() * 100);
        progressBar.setProgress(50);

        audioBoostSubButton = (Button) findViewById(R.id.audio_boost_sub_moving);
        // These touch listeners return true without acting, so the moving buttons take every touch
        // and their own click handling does not run.
        audioBoostSubButton.setOnTouchListener(new View.OnTouchListener() {

            int touchCount = 0;

            @Override
            @SuppressLint("NewApi")
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_MOVE:

                        break;

                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });
        audioBoostBassButton = (Button) findViewById(R.id.audio_boost_bass_moving);
        audioBoostBassButton.setOnTouchListener(new View.OnTouchListener() {

            int touchCount = 0;

            @Override
            @SuppressLint("NewApi")
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_MOVE:

                        break;

                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });
        audioBoostTrebleButton = (Button) findViewById(R.id.audio_boost_treble_moving);
        audioBoostTrebleButton.setOnTouchListener(new View.OnTouchListener() {

            int touchCount = 0;

            @Override
            @SuppressLint("NewApi")
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_MOVE:

                        break;

                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });
        audioBoostBalButton = (Button) findViewById(R.id.audio_boost_bal_moving);
        audioBoostBalButton.setOnTouchListener(new View.OnTouchListener() {

            int touchCount = 0;

            @Override
            @SuppressLint("NewApi")
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_MOVE:

                        break;

                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });
        audioBoostFadeButton = (Button) findViewById(R.id.audio_boost_fade_moving);
        audioBoostFadeButton.setOnTouchListener(new View.OnTouchListener() {

            int touchCount = 0;

            @Override
            @SuppressLint("NewApi")
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_MOVE:
                        break;

                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });

        // Static; hideIcons and the power handlers reach these icons through these fields.
        powerImage = (ImageView) findViewById(R.id.iv_power);
        powerSelectImage = (ImageView) findViewById(R.id.iv_power_select);
        audioImage = (ImageView) findViewById(R.id.iv_audio);
        audioSelectImage = (ImageView) findViewById(R.id.iv_audio_select);
        infoImage = (ImageView) findViewById(R.id.iv_info);
        infoSelectImage = (ImageView) findViewById(R.id.iv_info_select);
        settingImage = (ImageView) findViewById(R.id.iv_setting);
        settingSelectImage = (ImageView) findViewById(R.id.iv_setting_select);

        leftGoButton = (Button) findViewById(R.id.iv_leftgo);
        playButton = (Button) findViewById(R.id.iv_play);
        pauseButton = (Button) findViewById(R.id.iv_pause);
        muteButton = (Button) findViewById(R.id.iv_mute);
        muteSelectedButton = (Button) findViewById(R.id.iv_mute_seleted);
        rightGoButton = (Button) findViewById(R.id.iv_rightgo);

        volumeDownImage = (ImageView) findViewById(R.id.iv_volumel_dec);
        volumeUpImage = (ImageView) findViewById(R.id.iv_volumel_add);
        volumeSelectImage = (ImageView) findViewById(R.id.iv_volumebg_select);
        volumeTouchImage = (ImageView) findViewById(R.id.iv_volumebg_touch);

        // Kept for the ButtonHighlighter call at the end of this method.
        volumeSelectDrawable = volumeSelectImage.getDrawable();

        audioMoveSubImage = (ImageView) findViewById(R.id.audio_move_sub);
        audioMoveBassImage = (ImageView) findViewById(R.id.audio_move_bass);
        audioMoveTrebleImage = (ImageView) findViewById(R.id.audio_move_treble);
        audioMoveBalImage = (ImageView) findViewById(R.id.audio_move_bal);
        audioMoveFadeImage = (ImageView) findViewById(R.id.audio_move_fade);

        // Static, so the audio track drawables can be reached without a view lookup.
        audioMoveSubDrawable = audioMoveSubImage.getDrawable();
        audioMoveBassDrawable = audioMoveBassImage.getDrawable();
        audioMoveTrebleDrawable = audioMoveTrebleImage.getDrawable();
        audioMoveBalDrawable = audioMoveBalImage.getDrawable();
        audioMoveFadeDrawable = audioMoveFadeImage.getDrawable();

        audioMoveSubLayout = (RelativeLayout) findViewById(R.id.audio_move_sub_RL);
        audioMoveBassLayout = (RelativeLayout) findViewById(R.id.audio_move_bass_RL);
        audioMoveTrebleLayout = (RelativeLayout) findViewById(R.id.audio_move_treble_RL);
        audioMoveBalLayout = (RelativeLayout) findViewById(R.id.audio_move_bal_RL);
        audioMoveFadeLayout = (RelativeLayout) findViewById(R.id.audio_move_fade_RL);

        zone1MoveImage = (ImageView) findViewById(R.id.zones_move1);
        zone2MoveImage = (ImageView) findViewById(R.id.zones_move2);
        zone3MoveImage = (ImageView) findViewById(R.id.zones_move3);

        zone1Panel = (RelativeLayout) findViewById(R.id.zones_move1_RL);
        zone2Panel = (RelativeLayout) findViewById(R.id.zones_move2_RL);
        zone3Panel = (RelativeLayout) findViewById(R.id.zones_move3_RL);

        zone1Drawable = zone1MoveImage.getDrawable();
        zone2Drawable = zone2MoveImage.getDrawable();
        zone3Drawable = zone3MoveImage.getDrawable();

        // Selected and unselected icons share onClick. The plain icon opens a panel and the select
        // version closes it.
        powerImage.setOnClickListener(this);
        powerSelectImage.setOnClickListener(this);
        audioImage.setOnClickListener(this);
        audioSelectImage.setOnClickListener(this);
        infoImage.setOnClickListener(this);
        infoSelectImage.setOnClickListener(this);
        settingImage.setOnClickListener(this);
        settingSelectImage.setOnClickListener(this);

        leftGoButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        muteSelectedButton.setOnClickListener(this);
        rightGoButton.setOnClickListener(this);

        volumeDownImage.setOnClickListener(this);
        volumeUpImage.setOnClickListener(this);
        findViewById(R.id.top_ToIncommand).setOnClickListener(this);

        // These four views get click, long-click and touch listeners on this activity. For
        // volumeUpImage and volumeDownImage, click and long-click only arrive if this activity's
        // onTouch returns false for them.
        leftGoButton.setOnLongClickListener(this);
        rightGoButton.setOnLongClickListener(this);
        volumeDownImage.setOnLongClickListener(this);
        volumeUpImage.setOnLongClickListener(this);
        volumeUpImage.setOnTouchListener(this);
        volumeDownImage.setOnTouchListener(this);

        amLayout = (LinearLayout) findViewById(R.id.layout_am);
        fmLayout = (LinearLayout) findViewById(R.id.layout_fm);

        weatherLayout = (LinearLayout) findViewById(R.id.layout_weather);
        usb1Layout = (LinearLayout) findViewById(R.id.layout_usb1);
        usbIpodLayout = (LinearLayout) findViewById(R.id.layout_usb_ipod);

        discCdRLayout = (LinearLayout) findViewById(R.id.layout_disc_cd_r);
        discCdLayout = (LinearLayout) findViewById(R.id.layout_disc_cd);
        discCdDvdLayout = (LinearLayout) findViewById(R.id.layout_disc_cd_dvd);

        audioLayout = (RelativeLayout) findViewById(R.id.layout_audio);
        controlLayout = (LinearLayout) findViewById(R.id.layout_setup);

        bottomLayout = (RelativeLayout) findViewById(R.id.layout_left);
        infoLayout = (RelativeLayout) findViewById(R.id.layout_info);
        listLayout = (RelativeLayout) findViewById(R.id.top_layout);

        // The bind calls need every id they look up to be in control_main, which setContentView
        // loaded.
        bindDiscCdControls();

        bindDiscCdRControls();

        bindDiscControls();

        bindAudioControls();
        bindSirius0Controls();
        bindSirius1Controls();
        bindSirius2Controls();

        bindUsb1Controls();

        bindAmControls();
        bindFmControls();

        bindWeatherListeners();

        bindUsbIpodControls();

        // Must come before controller.setPowerState below, because this call creates controller.
        setupSourceList();

        // The static list is cleared first, so a rebuilt screen starts again with 9 blank rows.
        // The same applies to the other preset lists filled below.
        sirius1Items.clear();
        for (int i = 0; i < sirius1Defaults.length; i++) {
            sirius1Items.add(sirius1Defaults[i]);
        }
        // The list view is held in a static field so other code can reach it without a lookup.
        sirius1ListView = (ListView) findViewById(R.id.listView_sirius1);
        sirius1Adapter = new SiriusOneAdapter(MainControlActivity.this, sirius1Items, typeface);
        sirius1ListView.setAdapter(sirius1Adapter);
        sirius1ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions index ZoneStatusHandler.itemNames and itemKeys, not the adapter's
                // list. A blank name marks an empty row and is ignored. All five media lists
                // handle clicks this way.
                if (ZoneStatusHandler.itemNames.get(position).length() > 0) {
                    appState.selectItem(ZoneStatusHandler.itemKeys.get(position).intValue());
                }
            }
        });

        sirius2Items.clear();
        for (int i = 0; i < sirius2Defaults.length; i++) {
            sirius2Items.add(sirius2Defaults[i]);
        }
        sirius2ListView = (ListView) findViewById(R.id.listView_sirius2);
        sirius2Adapter = new SiriusTwoAdapter(MainControlActivity.this, sirius2Items, typeface);
        sirius2ListView.setAdapter(sirius2Adapter);
        sirius2ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ZoneStatusHandler.itemNames.get(position).length() > 0) {
                    appState.selectItem(ZoneStatusHandler.itemKeys.get(position).intValue());
                }
            }
        });

        // Seeded with nine blanks. The size of usb1Items feeds the thumb math of message 114.
        usb1Items.clear();
        for (int i = 0; i < usb1Defaults.length; i++) {
            usb1Items.add(usb1Defaults[i]);
        }
        usb1ListView = (ListView) findViewById(R.id.listView_usb1);
        usb1Adapter = new UsbAdapter(MainControlActivity.this, usb1Items, typeface);
        usb1ListView.setAdapter(usb1Adapter);
        usb1ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ZoneStatusHandler.itemNames.get(position).length() > 0) {
                    appState.selectItem(ZoneStatusHandler.itemKeys.get(position).intValue());
                }
            }
        });
        // Only onScroll acts, so the thumb moves during scrolling and needs no extra idle step.
        usb1ListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                Message m = new Message();
                // The message code tells the handler which list moved: 114 for this list, 115 for
                // the iPod list, 116 for the disc CD-R list.
                m.what = 114;
                uiHandler.sendMessage(m);
            }
        });
        // This list starts with 8 blank rows, one fewer than the other lists, because
        // usbIpodDefaults has 8 entries.
        usbIpodItems.clear();
        for (int i = 0; i < usbIpodDefaults.length; i++) {
            usbIpodItems.add(usbIpodDefaults[i]);
        }

        // centerListView shows usbIpodItems through audioControl, and message 115 moves its thumb.
        centerListView = (ListView) findViewById(R.id.listView_usb1_ipod);
        audioControl = new UsbIpodListAdapter(MainControlActivity.this, usbIpodItems, typeface);
        centerListView.setAdapter(audioControl);
        centerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ZoneStatusHandler.itemNames.get(position).length() > 0) {
                    appState.selectItem(ZoneStatusHandler.itemKeys.get(position).intValue());
                }
            }
        });
        // Posts 115 on every scroll step of centerListView.
        centerListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                Message m = new Message();
                m.what = 115;
                uiHandler.sendMessage(m);
            }
        });
        // Nine blank rows; message 116 moves this list's thumb.
        discCdRItems.clear();
        for (int i = 0; i < discCdRDefaults.length; i++) {
            discCdRItems.add(discCdRDefaults[i]);
        }
        discCdRListView = (ListView) findViewById(R.id.listView_disc_cd_r);
        discCdRAdapter = new DiscCdrAdapter(MainControlActivity.this, discCdRItems, typeface);
        discCdRListView.setAdapter(discCdRAdapter);
        discCdRListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ZoneStatusHandler.itemNames.get(position).length() > 0) {
                    appState.selectItem(ZoneStatusHandler.itemKeys.get(position).intValue());
                }
            }
        });
        discCdRListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                Message m = new Message();
                m.what = 116;
                uiHandler.sendMessage(m);
            }
        });
        // Uses the controller that setupSourceList just built.
        controller.setPowerState(true);


        // Consumes every touch on the volume bar without acting, so no click or long click reaches
        // it.
        volumeTouchImage.setOnTouchListener(new View.OnTouchListener() {

            int touchCount = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        break;
                    case MotionEvent.ACTION_UP:

                        break;
                }
                return true;
            }
        });
        // The scaled image depends on volumeSelectDrawable, which is captured from
        // volumeSelectImage earlier in this method.
        ButtonHighlighter.getInstance(MainControlActivity.this).showScaledImage(MainControlActivity.this, volumeSelectImage, volumeSelectDrawable, 0.0F, 40.0F);
        // The shared set is cleared first so indices from an earlier source list don't remain. It
        // is then filled with 0 to sourceItems.size() - 1, marking every source as checked; with
        // 3 sources it holds 0, 1 and 2. With no sources it stays empty. The contains check
        // keeps each index from being added twice.
        TextListAdapter.checkedPositions.clear();
        for (int i = 0; i < sourceItems.size(); i++) {
            if (!TextListAdapter.checkedPositions.contains(i)) {
                TextListAdapter.checkedPositions.add(Integer.valueOf(i));
            }
        }

    }

    // Taps on wx1 to wx7 go to onClick, which sends weatherChannel 0 to 6.
    private void bindWeatherListeners() {
        findViewById(R.id.weather_wx1).setOnClickListener(this);
        findViewById(R.id.weather_wx2).setOnClickListener(this);
        findViewById(R.id.weather_wx3).setOnClickListener(this);
        findViewById(R.id.weather_wx4).setOnClickListener(this);
        findViewById(R.id.weather_wx5).setOnClickListener(this);
        findViewById(R.id.weather_wx6).setOnClickListener(this);
        findViewById(R.id.weather_wx7).setOnClickListener(this);
    }

	// The bind*Controls methods register click and long-click listeners
	// on the control buttons of each source screen (FM, AM, USB/iPod, disc CD,
	// SiriusXM and USB1).
	// Every listener here is this activity, so its onClick and onLongClick must tell buttons apart
	// by view id. findViewById returns null for an id missing from the current content view, so
	// the layout holding these ids must be set before this runs, or the call throws
	// NullPointerException.
	private void bindFmControls() {
		// Taps reach onClick, which maps fm_n to fmCommand(n + 2), autostore to 0 and preset scan
		// to 1. fm_pty gets no listener here.
		findViewById(R.id.fm_autostore).setOnClickListener(this);
		findViewById(R.id.fm_presetscan).setOnClickListener(this);
		findViewById(R.id.fm_1).setOnClickListener(this);
		findViewById(R.id.fm_2).setOnClickListener(this);
		findViewById(R.id.fm_3).setOnClickListener(this);
		findViewById(R.id.fm_4).setOnClickListener(this);
		findViewById(R.id.fm_5).setOnClickListener(this);
		findViewById(R.id.fm_6).setOnClickListener(this);
		findViewById(R.id.fm_7).setOnClickListener(this);
		findViewById(R.id.fm_8).setOnClickListener(this);
		findViewById(R.id.fm_9).setOnClickListener(this);
		findViewById(R.id.fm_10).setOnClickListener(this);
		findViewById(R.id.fm_11).setOnClickListener(this);
		findViewById(R.id.fm_12).setOnClickListener(this);
		findViewById(R.id.fm_13).setOnClickListener(this);
		findViewById(R.id.fm_14).setOnClickListener(this);
		findViewById(R.id.fm_15).setOnClickListener(this);
		findViewById(R.id.fm_16).setOnClickListener(this);
		findViewById(R.id.fm_17).setOnClickListener(this);
		findViewById(R.id.fm_18).setOnClickListener(this);

		// A long press on fm_n saves preset n - 1 through onLongClick.
		findViewById(R.id.fm_1).setOnLongClickListener(this);
		findViewById(R.id.fm_2).setOnLongClickListener(this);
		findViewById(R.id.fm_3).setOnLongClickListener(this);
		findViewById(R.id.fm_4).setOnLongClickListener(this);
		findViewById(R.id.fm_5).setOnLongClickListener(this);
		findViewById(R.id.fm_6).setOnLongClickListener(this);
		findViewById(R.id.fm_7).setOnLongClickListener(this);
		findViewById(R.id.fm_8).setOnLongClickListener(this);
		findViewById(R.id.fm_9).setOnLongClickListener(this);
		findViewById(R.id.fm_10).setOnLongClickListener(this);
		findViewById(R.id.fm_11).setOnLongClickListener(this);
		findViewById(R.id.fm_12).setOnLongClickListener(this);
		findViewById(R.id.fm_13).setOnLongClickListener(this);
		findViewById(R.id.fm_14).setOnLongClickListener(this);
		findViewById(R.id.fm_15).setOnLongClickListener(this);
		findViewById(R.id.fm_16).setOnLongClickListener(this);
		findViewById(R.id.fm_17).setOnLongClickListener(this);
		findViewById(R.id.fm_18).setOnLongClickListener(this);

	}

	private void bindAmControls() {
		// Taps on am_n map to amCommand(n + 1), and long presses save preset n - 1, the same slot
		// numbers the FM buttons use.
		findViewById(R.id.am_autostore).setOnClickListener(this);
		findViewById(R.id.am_presetscan).setOnClickListener(this);
		findViewById(R.id.am_1).setOnClickListener(this);
		findViewById(R.id.am_2).setOnClickListener(this);
		findViewById(R.id.am_3).setOnClickListener(this);
		findViewById(R.id.am_4).setOnClickListener(this);
		findViewById(R.id.am_5).setOnClickListener(this);
		findViewById(R.id.am_6).setOnClickListener(this);
		findViewById(R.id.am_7).setOnClickListener(this);
		findViewById(R.id.am_8).setOnClickListener(this);
		findViewById(R.id.am_9).setOnClickListener(this);
		findViewById(R.id.am_10).setOnClickListener(this);
		findViewById(R.id.am_11).setOnClickListener(this);
		findViewById(R.id.am_12).setOnClickListener(this);
		findViewById(R.id.am_1).setOnLongClickListener(this);
		findViewById(R.id.am_2).setOnLongClickListener(this);
		findViewById(R.id.am_3).setOnLongClickListener(this);
		findViewById(R.id.am_4).setOnLongClickListener(this);
		findViewById(R.id.am_5).setOnLongClickListener(this);
		findViewById(R.id.am_6).setOnLongClickListener(this);
		findViewById(R.id.am_7).setOnLongClickListener(this);
		findViewById(R.id.am_8).setOnLongClickListener(this);
		findViewById(R.id.am_9).setOnLongClickListener(this);
		findViewById(R.id.am_10).setOnLongClickListener(this);
		findViewById(R.id.am_11).setOnLongClickListener(this);
		findViewById(R.id.am_12).setOnLongClickListener(this);
	}

	// Click listeners only, so these buttons do not repeat when held.
	private void bindUsbIpodControls() {
		findViewById(R.id.usb1_ipod_folder_left).setOnClickListener(this);
		findViewById(R.id.usb1_ipod_folder_right).setOnClickListener(this);
		findViewById(R.id.usb1_ipod_return).setOnClickListener(this);
		findViewById(R.id.usb1_ipod_random).setOnClickListener(this);
		findViewById(R.id.usb1_ipod_repeat).setOnClickListener(this);
		findViewById(R.id.usb1_ipod_page_left).setOnClickListener(this);
		findViewById(R.id.usb1_ipod_page_right).setOnClickListener(this);
	}

	// The three CD-only buttons call the same intro, random and repeat methods as the USB and CD-R
	// screens.
	private void bindDiscCdControls() {
		findViewById(R.id.disc_cd_intro).setOnClickListener(this);
		findViewById(R.id.disc_cd_random).setOnClickListener(this);
		findViewById(R.id.disc_cd_repeat).setOnClickListener(this);
	}

	// The folder and page buttons call the same appState methods as their USB counterparts.
	private void bindDiscCdRControls() {
		findViewById(R.id.disc_cd_r_intro).setOnClickListener(this);
		findViewById(R.id.disc_cd_r_random).setOnClickListener(this);
		findViewById(R.id.disc_cd_r_repeat).setOnClickListener(this);
		findViewById(R.id.disc_cd_r_audio).setOnClickListener(this);
		findViewById(R.id.disc_cd_r_video).setOnClickListener(this);
		findViewById(R.id.disc_cd_r_photo).setOnClickListener(this);
		findViewById(R.id.disc_cd_r_musicfloder_left).setOnClickListener(this);
		findViewById(R.id.disc_cd_r_musicfloder_right)
				.setOnClickListener(this);
		findViewById(R.id.disc_cd_r_page_left).setOnClickListener(this);
		findViewById(R.id.disc_cd_r_page_right).setOnClickListener(this);
	}

	// Number-entry screen: click listeners only.
	private void bindSirius0Controls() {
		((Button) findViewById(R.id.sirius0_categories))
				.setOnClickListener(this);
		((Button) findViewById(R.id.sirius0_presets)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius0_scan)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius0_direct)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius0_1)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius0_2)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius0_3)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius0_4)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius0_5)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius0_6)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius0_7)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius0_8)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius0_9)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius0_delete)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius0_0)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius0_enter)).setOnClickListener(this);
	}

	// First sirius list screen. Its three top buttons switch between the sirius layouts.
	private void bindSirius1Controls() {
		((Button) findViewById(R.id.sirius1_categories))
				.setOnClickListener(this);
		((Button) findViewById(R.id.sirius1_presets)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius1_scan)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius1_direct)).setOnClickListener(this);

		((Button) findViewById(R.id.sirius1_audio)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius1_video)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius1_info)).setOnClickListener(this);

		((ImageButton) findViewById(R.id.sirius1_folder_left))
				.setOnClickListener(this);
		((ImageButton) findViewById(R.id.sirius1_folder_right))
				.setOnClickListener(this);
		((ImageButton) findViewById(R.id.sirius1_page_left))
				.setOnClickListener(this);
		((ImageButton) findViewById(R.id.sirius1_page_right))
				.setOnClickListener(this);
	}

	// Same wiring as bindSirius1Controls, for the second list screen.
	private void bindSirius2Controls() {
		((Button) findViewById(R.id.sirius2_categories))
				.setOnClickListener(this);
		((Button) findViewById(R.id.sirius2_presets)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius2_scan)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius2_direct)).setOnClickListener(this);

		((Button) findViewById(R.id.sirius2_audio)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius2_video)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius2_info)).setOnClickListener(this);

		((ImageButton) findViewById(R.id.sirius2_folder_left))
				.setOnClickListener(this);
		((ImageButton) findViewById(R.id.sirius2_folder_right))
				.setOnClickListener(this);
		((ImageButton) findViewById(R.id.sirius2_page_left))
				.setOnClickListener(this);
		((ImageButton) findViewById(R.id.sirius2_page_right))
				.setOnClickListener(this);
	}

	// Same set of buttons as the CD-R screen, on the first USB screen.
	private void bindUsb1Controls() {
		findViewById(R.id.usb1_intro).setOnClickListener(this);
		findViewById(R.id.usb1_random).setOnClickListener(this);
		findViewById(R.id.usb1_repeat).setOnClickListener(this);
		findViewById(R.id.usb1_audio).setOnClickListener(this);
		findViewById(R.id.usb1_video).setOnClickListener(this);
		findViewById(R.id.usb1_photo).setOnClickListener(this);
		findViewById(R.id.usb1_folder_left).setOnClickListener(this);
		findViewById(R.id.usb1_folder_right).setOnClickListener(this);
		findViewById(R.id.usb1_page_left).setOnClickListener(this);
		findViewById(R.id.usb1_page_right).setOnClickListener(this);
	}

	/** Wires click, long-click and touch handling for the audio and zone buttons. */
	private void bindAudioControls() {
		// Each cut, boost and zone button needs all three listeners. A tap steps once in onClick,
		// a hold sets actionMode in onLongClick for the poll task to repeat, and release clears it
		// in onTouch.
		findViewById(R.id.audio_Loudness).setOnClickListener(this);
		findViewById(R.id.audio_EqualizerPop).setOnClickListener(this);
		findViewById(R.id.audio_SpeakersA).setOnClickListener(this);
		findViewById(R.id.audio_SpeakersB).setOnClickListener(this);
		findViewById(R.id.audio_SpeakersC).setOnClickListener(this);
		
		findViewById(R.id.audio_cut_sub).setOnClickListener(this);
		findViewById(R.id.audio_boost_sub).setOnClickListener(this);
		findViewById(R.id.audio_cut_bass).setOnClickListener(this);
		findViewById(R.id.audio_boost_bass).setOnClickListener(this);
		findViewById(R.id.audio_cut_treble).setOnClickListener(this);
		findViewById(R.id.audio_boost_treble).setOnClickListener(this);
		findViewById(R.id.audio_cut_bal).setOnClickListener(this);
		findViewById(R.id.audio_boost_bal).setOnClickListener(this);
		findViewById(R.id.audio_cut_fade).setOnClickListener(this);
		findViewById(R.id.audio_boost_fade).setOnClickListener(this);
		findViewById(R.id.audio_alarm).setOnClickListener(this);
		findViewById(R.id.audio_sleep).setOnClickListener(this);
		
		findViewById(R.id.audio_ZoneA).setOnClickListener(this);
		findViewById(R.id.audio_ZoneB).setOnClickListener(this);
		findViewById(R.id.audio_ZoneC).setOnClickListener(this);
		findViewById(R.id.zones_dec1).setOnClickListener(this);
		findViewById(R.id.zones_inc1).setOnClickListener(this);
		findViewById(R.id.zones_dec2).setOnClickListener(this);
		findViewById(R.id.zones_inc2).setOnClickListener(this);
		findViewById(R.id.zones_dec3).setOnClickListener(this);
		findViewById(R.id.zones_inc3).setOnClickListener(this);

		// Loudness, equalizer, speaker, zone, alarm and sleep get no long-click listener, so
		// holding them does not repeat.
		findViewById(R.id.audio_cut_sub).setOnLongClickListener(this);
		findViewById(R.id.audio_boost_sub).setOnLongClickListener(this);
		findViewById(R.id.audio_cut_bass).setOnLongClickListener(this);
		findViewById(R.id.audio_boost_bass).setOnLongClickListener(this);
		findViewById(R.id.audio_cut_treble).setOnLongClickListener(this);
		findViewById(R.id.audio_boost_treble).setOnLongClickListener(this);
		findViewById(R.id.audio_cut_bal).setOnLongClickListener(this);
		findViewById(R.id.audio_boost_bal).setOnLongClickListener(this);
		findViewById(R.id.audio_cut_fade).setOnLongClickListener(this);
		findViewById(R.id.audio_boost_fade).setOnLongClickListener(this);
		
		findViewById(R.id.zones_dec1).setOnLongClickListener(this);
		findViewById(R.id.zones_inc1).setOnLongClickListener(this);
		findViewById(R.id.zones_dec2).setOnLongClickListener(this);
		findViewById(R.id.zones_inc2).setOnLongClickListener(this);
		findViewById(R.id.zones_dec3).setOnLongClickListener(this);
		findViewById(R.id.zones_inc3).setOnLongClickListener(this);

		// onTouch returns false, so these listeners do not block the click and long-click
		// listeners above.
		findViewById(R.id.audio_cut_sub).setOnTouchListener(this);
		findViewById(R.id.audio_boost_sub).setOnTouchListener(this);
		findViewById(R.id.audio_cut_bass).setOnTouchListener(this);
		findViewById(R.id.audio_boost_bass).setOnTouchListener(this);
		findViewById(R.id.audio_cut_treble).setOnTouchListener(this);
		findViewById(R.id.audio_boost_treble).setOnTouchListener(this);
		findViewById(R.id.audio_cut_bal).setOnTouchListener(this);
		findViewById(R.id.audio_boost_bal).setOnTouchListener(this);
		findViewById(R.id.audio_cut_fade).setOnTouchListener(this);
		findViewById(R.id.audio_boost_fade).setOnTouchListener(this);
		
		findViewById(R.id.zones_dec1).setOnTouchListener(this);
		findViewById(R.id.zones_inc1).setOnTouchListener(this);
		findViewById(R.id.zones_dec2).setOnTouchListener(this);
		findViewById(R.id.zones_inc2).setOnTouchListener(this);
		findViewById(R.id.zones_dec3).setOnTouchListener(this);
		findViewById(R.id.zones_inc3).setOnTouchListener(this);
	}

	/** Wires click handling for the disc (CD/DVD) control buttons. */
	private void bindDiscControls() {
		// Digit, delete and enter keys either edit chapterInput or send key codes, depending on
		// numericEntryMode. The arrows and OK send codes in both modes.
		findViewById(R.id.disc_cd_dvd_setup).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_menu).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_repeat).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_titleChapter).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_subtitle).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_language).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_1).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_2).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_3).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_4).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_5).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_6).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_7).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_8).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_9).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_delete).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_0).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_enter).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_up).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_left).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_center).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_right).setOnClickListener(this);
		findViewById(R.id.disc_cd_dvd_down).setOnClickListener(this);
	}

	// INVISIBLE keeps each icon's layout space, unlike GONE; settingImage is left as it is.
	private void hideIcons() {
		audioSelectImage.setVisibility(View.INVISIBLE);
		infoSelectImage.setVisibility(View.INVISIBLE);
		settingSelectImage.setVisibility(View.INVISIBLE);
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void setupLayout() {

		// Runs after setContentView and before every other layout helper, because it writes the
		// screen size into layoutParams, which all of them read.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Replaces the static 2560 by 1600 defaults with the real display size.
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		RelativeLayout mainLayout = (RelativeLayout) this
				.findViewById(R.id.rl_layout);

		// layoutParams is the root's own params object, so setting width and height here also
		// sizes the root to the screen.
		layoutParams = mainLayout.getLayoutParams();
		layoutParams.width = screenWidth;
		layoutParams.height = screenHeight;
		// Kept in scaleFactor.
		scaleFactor = metrics.density;
		// Diagonal in pixels: 2560 by 1600 gives sqrt(9113600), truncated to 3018.
		designScale = (int) Math.sqrt((screenWidth * screenWidth)
				+ (screenHeight * screenHeight));

		// The background bitmap is scaled to exactly the screen size.
		BitmapDrawable bmpBackground = new BitmapDrawable(
				this.getResources(),
				BackgroundBitmaps.scaleBackground(this, R.drawable.main_bg,
						screenWidth, screenHeight));

		// setBackground exists from API 16; older versions use the deprecated call.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			mainLayout.setBackground(bmpBackground);
		} else {
			mainLayout.setBackgroundDrawable(bmpBackground);
		}

		// Sets the text sizes before the screen layouts below read them.
		scaleDimensions(designScale);

		// LEFT
		RelativeLayout layout = (RelativeLayout) this
				.findViewById(R.id.layout_bottom);
		// layoutRelativeRect positions this bar from the bottom. On a 1600-high screen it is 128
		// px tall, with its top at 1452.
		layoutRelativeRect(layoutParams, layout, 0.62f, 0.08f, 0.1925f, 1.1625f);

		RelativeLayout mLayout = (RelativeLayout) this
				.findViewById(R.id.layout_bottom_power);
		// Three 80 px squares at left margins 0, 160 and 320 px on a 2560-wide screen.
		layoutRelativeSquare(layoutParams, mLayout, 0.05f, 0.00f, 0.015f);

		mLayout = (RelativeLayout) this.findViewById(R.id.layout_bottom_audio);
		layoutRelativeSquare(layoutParams, mLayout, 0.05f, 0.0625f, 0.015f);

		mLayout = (RelativeLayout) this.findViewById(R.id.layout_bottom_info);
		layoutRelativeSquare(layoutParams, mLayout, 0.05f, 0.125f, 0.015f);

		// RIGHT
		layout = (RelativeLayout) this.findViewById(R.id.layout_bottom_right);
		// Same bottom offset as the left bar, so the two bars line up.
		layoutRelativeRect(layoutParams, layout, 0.44f, 0.08f, 0.3875f, 1.1625f);

		layout = (RelativeLayout) this.findViewById(R.id.layout_bottom_leftgo);
		sizeRelativeRect(layoutParams, layout, 0.0625f, 0.05f, 0.0f, 0.015f);

		layout = (RelativeLayout) this.findViewById(R.id.layout_botton_play);
		sizeRelativeRect(layoutParams, layout, 0.0625f, 0.05f, 0.0725f, 0.015f);

		layout = (RelativeLayout) this.findViewById(R.id.layout_botton_rightgo);
		sizeRelativeRect(layoutParams, layout, 0.0625f, 0.05f, 0.145f, 0.015f);

		layout = (RelativeLayout) this
				.findViewById(R.id.layout_bottom_volumel);
		// The volume block is 0.21 of width wide and starts 0.2175 of width from the left.
		sizeRelativeRect(layoutParams, layout, 0.21f, 0.05f, 0.2175f, 0.0150f);

		View mView = (ImageView) this.findViewById(R.id.iv_volumel_dec);
		// Both volume arrows are 180 by 126 px on 2560 by 1600, at left margins of 537 and 934 px.
		layoutViewRect(layoutParams, mView, 0.1125f, 0.07875f, 0.2100f, 0.000625f);

		mView = (ImageView) this.findViewById(R.id.iv_volumel_add);
		layoutViewRect(layoutParams, mView, 0.1125f, 0.078750f, 0.3650f, 0.000625f);

		layout = (RelativeLayout) this.findViewById(R.id.iv_volumebg_select_RL);
		// Track of the volume level image, 0.135 of screen width, which is 345 px at 2560.
		sizeRelativeRect(layoutParams, layout, 0.13515624f, 0.015625f, 0.03828125f, 0.016875f);

		mView = (ImageView) this.findViewById(R.id.iv_volumebg_touch);
		sizeViewRect(layoutParams, mView, 0.24f, 0.05f, 0.02f, 0.00f);

		// L_Layout
		layout = (RelativeLayout) this.findViewById(R.id.layout_left);
		sizeRelativeRect(layoutParams, layout, 0.16666667f, 0.71f, 0.1875f, 0.1675f);

		// Scroll track: 6 px wide and 1116 px high on 2560 by 1600. Its thumb is 3 by 83 px, the
		// same size message 113 gives it later.
		layout = (RelativeLayout) this.findViewById(R.id.list_scroll_bar_RL);
		sizeRelativeRect(layoutParams, layout, 0.00234375f, 0.6979167f, 0.359375f, 0.171875f);
		mView=(ImageView) this.findViewById(R.id.list_scroll_bar_bg);
		sizeViewRect(layoutParams, mView, 0.00234375f, 0.6979167f, 0.00f, 0.00f);
		mView=(ImageView) this.findViewById(R.id.list_scroll_bar);
		// The three media-list thumbs below use this same 3 by 83 px size.
		sizeViewRect(layoutParams, mView, 0.00234375f, 0.052083332f, 0.00f, 0.00f);

		layout = (RelativeLayout) this.findViewById(R.id.usb1_scroll_bar_RL);
		sizeRelativeRect(layoutParams, layout, 0.00234375f, 0.33333334f, 0.37890625f , 0.35416666f );
		mView=(ImageView) this.findViewById(R.id.usb1_scroll_bar_bg);
		sizeViewRect(layoutParams, mView,  0.00234375f, 0.33333334f, 0.00f, 0.00f);
		mView=(ImageView) this.findViewById(R.id.usb1_scroll_bar);
		sizeViewRect(layoutParams, mView,  0.00234375f, 0.052083332f, 0.00f, 0.00f);

		layout = (RelativeLayout) this.findViewById(R.id.usb1_ipod_scroll_bar_RL);
		sizeRelativeRect(layoutParams, layout, 0.00234375f, 0.33333334f, 0.37890625f , 0.30729166f );
		mView=(ImageView) this.findViewById(R.id.usb1_ipod_scroll_bar_bg);
		sizeViewRect(layoutParams, mView,  0.00234375f, 0.33333334f, 0.00f, 0.00f);
		mView=(ImageView) this.findViewById(R.id.usb1_ipod_scroll_bar);
		sizeViewRect(layoutParams, mView,  0.00234375f, 0.052083332f, 0.00f, 0.00f);

		layout = (RelativeLayout) this.findViewById(R.id.disc_cd_r_scroll_bar_RL);
		sizeRelativeRect(layoutParams, layout, 0.00234375f, 0.33333334f, 0.37890625f , 0.35416666f );
		mView=(ImageView) this.findViewById(R.id.disc_cd_r_scroll_bar_bg);
		sizeViewRect(layoutParams, mView,  0.00234375f, 0.33333334f, 0.00f, 0.00f);
		mView=(ImageView) this.findViewById(R.id.disc_cd_r_scroll_bar);
		sizeViewRect(layoutParams, mView,  0.00234375f, 0.052083332f, 0.00f, 0.00f);


		layout = (RelativeLayout) this.findViewById(R.id.info_scroll_bar_RL);
		sizeRelativeRect(layoutParams, layout, 0.00234375f, 0.71875f, 0.9921875f , 0.16145833f );

		mView=(ImageView) this.findViewById(R.id.info_scroll_bar_bg);
		sizeViewRect(layoutParams, mView, 0.00234375f, 0.71875f, 0.00f, 0.00f);

		mView=(ImageView) this.findViewById(R.id.info_scroll_bar);
		sizeViewRect(layoutParams, mView, 0.00234375f, 0.052083332f, 0.00f, 0.00f);

		layout = (RelativeLayout) this.findViewById(R.id.layout_toincommand);

		sizeRelativeRect(layoutParams, layout, 0.03125f, 0.05f, 0.09765625f, 0.044375f);

		mView=(ImageView) this.findViewById(R.id.top_ToIncommand);
		// The shortcut shows only when the package that onClick launches is installed.
		if(isPackageInstalled(this, "com.asaelectronics.ncdashboard")){
			mView.setVisibility(View.VISIBLE);
		}else{
			mView.setVisibility(View.INVISIBLE);
		}

		// Top
		layout = (RelativeLayout) this.findViewById(R.id.layout_top);
		// Top panel is 1088 px wide at 2560, starting 992 px from the left.
		sizeRelativeRect(layoutParams, layout, 0.425f, 0.14285715f, 0.3875f, 0.00f);

		mView=(ImageView) this.findViewById(R.id.top_rssi);
		sizeViewRect(layoutParams, mView, 0.04f, 0.013157895f, 0.38333333f, 0.075f);

		TextView rTimeText = (TextView) this.findViewById(R.id.top_rTime);
		sizeViewRect(layoutParams, rTimeText, 0.06f, 0.02f, 0.37777779f, 0.1125f);

		final ProgressBar loadProgressBar = (ProgressBar) this.findViewById(R.id.top_loadProgressBar);
		sizeViewRect(layoutParams, loadProgressBar, 0.4857143f, 0.0025f, 0.06111111f, 0.12083333f);

		TextView lTimeText = (TextView) this.findViewById(R.id.top_lTime);
		sizeViewRect(layoutParams, lTimeText, 0.08f, 0.02f, 0.0055555557f, 0.1125f);

		mView=(ImageView) this.findViewById(R.id.top_Lowbattery);
		sizeViewRect(layoutParams, mView, 0.08f, 0.025f, 0.004166667f, 0.055208333f);

		mView=(ImageView) this.findViewById(R.id.top_playbackstatus);
		sizeViewRect(layoutParams, mView, 0.0359375f, 0.02875f, 0.01875f, 0.083333336f);

		TextView nameText = (TextView) this.findViewById(R.id.top_name);
		sizeViewRect(layoutParams, nameText, 0.09f, 0.02f, 0.36666667f, 0.05f);

		TextView numText = (TextView) this.findViewById(R.id.top_number);
		sizeViewRect(layoutParams, numText, 0.09f, 0.02f, 0.36666667f, 0.07083333f);

		Title3TextView title3 = (Title3TextView) this.findViewById(R.id.top_title3);
		sizeViewRect(layoutParams, title3, 0.46f, 0.03f, 0.06944445f, 0.08125f);
		// The title views get a pixel size of their own, 46% and 4% of height here; prepare and
		// then startScroll begin the scrolling.
		title3.setViewSize(layoutParams.height * 46 / 100.0f, layoutParams.height * 4 / 100.0f);
		title3.prepare();
		title3.startScroll();

		Title2TextView title2 = (Title2TextView) this.findViewById(R.id.top_title2);
		sizeViewRect(layoutParams, title2, 0.46f, 0.06f, 0.06944445f, 0.0375f);
		title2.setViewSize(layoutParams.height * 46 / 100.0f, layoutParams.height * 7 / 100.0f);
		title2.prepare();
		title2.startScroll();

		Title1TextView title1 = (Title1TextView) this.findViewById(R.id.top_title1);
		sizeViewRect(layoutParams, title1, 0.46f, 0.06f, 0.06944445f, 0.0020833334f);
		title1.setViewSize(layoutParams.height * 46 / 100.0f, layoutParams.height * 7 / 100.0f);
		title1.prepare();
		title1.startScroll();

		// RightLR
		layout = (RelativeLayout) this.findViewById(R.id.layout_right);
		// The right panel has the same left margin as the top panel, so the source screens sit
		// under it.
		sizeRelativeRect(layoutParams, layout, 0.425f, 0.71f, 0.3875f, 0.1675f);

		// All of these read layoutParams, so they must follow the code above that fills it.
		layoutControls();
		setupAmButtons();
		setupFmButtons();
		initWeatherViews();
		initDiscCdViews();
		initDiscCdRViews();
		setupDiscLayout();
		setupUsbLayout();
		layoutUsbIpodControls();
		layoutInfoScreen();
		setAmPresetLabels();
		setFmPresetLabels();
		layoutSirius0Controls();
		layoutSirius1Controls();
		layoutSirius2Controls();
	}

	// AM screen: two top buttons with LinearLayout params, then two rows of six presets placed by
	// left margin. At 2560 wide the margins are 0, 185, 371, 556, 742 and 928 px.
	private void setupAmButtons() {

		Button button = (Button) this.findViewById(R.id.am_autostore);
		sizeLinearView(layoutParams, button, 0.1f, 0.05f, 0.14583333f, 0.0f);

		button = (Button) this.findViewById(R.id.am_presetscan);
		sizeLinearView(layoutParams, button, 0.1f, 0.05f, 0.008695652f, 0.0f);

		RelativeLayout LRLayout= (RelativeLayout) this.findViewById(R.id.layout_AM_L2);
		// Preset rows are RelativeLayouts with LinearLayout params, 80 px high at 1600.
		positionLinearRect(layoutParams, LRLayout, 0.425f, 0.05f, 0.0f, 0.08f);
		button = (Button) this.findViewById(R.id.am_1);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.0f, 0.0f);

		button = (Button) this.findViewById(R.id.am_2);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.0725f, 0.0f);

		button = (Button) this.findViewById(R.id.am_3);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.145f, 0.0f);

		button = (Button) this.findViewById(R.id.am_4);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.2175f, 0.0f);

		button = (Button) this.findViewById(R.id.am_5);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.29f, 0.0f);

		button = (Button) this.findViewById(R.id.am_6);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.3625f, 0.0f);

		LRLayout= (RelativeLayout) this.findViewById(R.id.layout_AM_L3);
		positionLinearRect(layoutParams, LRLayout, 0.425f, 0.05f, 0.0f, 0.016666668f);
		button = (Button) this.findViewById(R.id.am_7);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.0f, 0.0f);

		button = (Button) this.findViewById(R.id.am_8);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.0725f, 0.0f);

		button = (Button) this.findViewById(R.id.am_9);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.145f, 0.0f);

		button = (Button) this.findViewById(R.id.am_10);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.2175f, 0.0f);

		button = (Button) this.findViewById(R.id.am_11);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.29f, 0.0f);

		button = (Button) this.findViewById(R.id.am_12);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.3625f, 0.0f);
	}

	// FM screen: three top buttons and three rows of six presets, with the same margins as the AM
	// rows.
	private void setupFmButtons() {

		Button button = (Button) this.findViewById(R.id.fm_autostore);
		sizeLinearView(layoutParams, button, 0.1f, 0.05f, 0.108333334f, 0.0f);
		button = (Button) this.findViewById(R.id.fm_presetscan);
		sizeLinearView(layoutParams, button, 0.1f, 0.05f, 0.010f, 0.0f);
		button = (Button) this.findViewById(R.id.fm_pty);
		sizeLinearView(layoutParams, button, 0.1f, 0.05f, 0.010f, 0.0f);

		RelativeLayout LRLayout= (RelativeLayout) this.findViewById(R.id.layout_FM_L2);
		positionLinearRect(layoutParams, LRLayout, 0.425f, 0.05f, 0.0f, 0.08f);
		button = (Button) this.findViewById(R.id.fm_1);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.0f, 0.0f);

		button = (Button) this.findViewById(R.id.fm_2);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.0725f, 0.0f);

		button = (Button) this.findViewById(R.id.fm_3);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.145f, 0.0f);

		button = (Button) this.findViewById(R.id.fm_4);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.2175f, 0.0f);

		button = (Button) this.findViewById(R.id.fm_5);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.29f, 0.0f);

		button = (Button) this.findViewById(R.id.fm_6);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.3625f, 0.0f);

		LRLayout= (RelativeLayout) this.findViewById(R.id.layout_FM_L3);
		positionLinearRect(layoutParams, LRLayout, 0.425f, 0.05f, 0.0f, 0.016666668f);
		button = (Button) this.findViewById(R.id.fm_7);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.0f, 0.0f);

		button = (Button) this.findViewById(R.id.fm_8);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.0725f, 0.0f);

		button = (Button) this.findViewById(R.id.fm_9);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.145f, 0.0f);

		button = (Button) this.findViewById(R.id.fm_10);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.2175f, 0.0f);

		button = (Button) this.findViewById(R.id.fm_11);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.29f, 0.0f);

		button = (Button) this.findViewById(R.id.fm_12);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.3625f, 0.0f);

		LRLayout= (RelativeLayout) this.findViewById(R.id.layout_FM_L4);
		positionLinearRect(layoutParams, LRLayout, 0.425f, 0.05f, 0.0f, 0.016666668f);
		button = (Button) this.findViewById(R.id.fm_13);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.0f, 0.0f);

		button = (Button) this.findViewById(R.id.fm_14);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.0725f, 0.0f);

		button = (Button) this.findViewById(R.id.fm_15);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.145f, 0.0f);

		button = (Button) this.findViewById(R.id.fm_16);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.2175f, 0.0f);

		button = (Button) this.findViewById(R.id.fm_17);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.29f, 0.0f);

		button = (Button) this.findViewById(R.id.fm_18);
		sizeViewRect(layoutParams, button, 0.1f, 0.05f, 0.3625f, 0.0f);
	}

	// One row of seven weather buttons. wx5 gets a wider 0.11 gap (281 px at 2560) than the 0.01
	// before wx2, wx3, wx4, wx6 and wx7.
	private void initWeatherViews() {
		LinearLayout weatherL2 = (LinearLayout) findViewById(R.id.layout_Weather_L2);
		layoutLinearRect(layoutParams, weatherL2, 0.425f, 0.05f, 0.0f, 0.016666668f);
		Button btnWx1 = (Button) findViewById(R.id.weather_wx1);
		sizeLinearView(layoutParams, btnWx1, 0.1f, 0.05f, 0.0725f, 0.0f);
		Button btnWx2 = (Button) findViewById(R.id.weather_wx2);
		sizeLinearView(layoutParams, btnWx2, 0.1f, 0.05f, 0.01f, 0.0f);
		Button btnWx3 = (Button) findViewById(R.id.weather_wx3);
		sizeLinearView(layoutParams, btnWx3, 0.1f, 0.05f, 0.01f, 0.0f);
		Button btnWx4 = (Button) findViewById(R.id.weather_wx4);
		sizeLinearView(layoutParams, btnWx4, 0.1f, 0.05f, 0.01f, 0.0f);
		Button btnWx5 = (Button) findViewById(R.id.weather_wx5);
		sizeLinearView(layoutParams, btnWx5, 0.1f, 0.05f, 0.11f, 0.0f);
		Button btnWx6 = (Button) findViewById(R.id.weather_wx6);
		sizeLinearView(layoutParams, btnWx6, 0.1f, 0.05f, 0.01f, 0.0f);
		Button btnWx7 = (Button) findViewById(R.id.weather_wx7);
		sizeLinearView(layoutParams, btnWx7, 0.1f, 0.05f, 0.01f, 0.0f);
	}

	// Same three-button top row as the first USB screen.
	private void initDiscCdViews() {
		Button discCdIntro = (Button) findViewById(R.id.disc_cd_intro);
		sizeViewRect(layoutParams, discCdIntro, 0.1f, 0.05f, 0.108333334f, 0.0f);
		Button discCdRandom = (Button) findViewById(R.id.disc_cd_random);
		sizeViewRect(layoutParams, discCdRandom, 0.1f, 0.05f, 0.18125f, 0.0f);
		Button discCdRepeat = (Button) findViewById(R.id.disc_cd_repeat);
		sizeViewRect(layoutParams, discCdRepeat, 0.1f, 0.05f, 0.25416666f, 0.0f);
	}

	// CD-R screen, laid out with the same fractions as the first USB screen.
	private void initDiscCdRViews() {
		Button discCdRIntro = (Button) findViewById(R.id.disc_cd_r_intro);
		sizeViewRect(layoutParams, discCdRIntro, 0.1f, 0.05f, 0.108333334f, 0.0f);
		Button discCdRRandom = (Button) findViewById(R.id.disc_cd_r_random);
		sizeViewRect(layoutParams, discCdRRandom, 0.1f, 0.05f, 0.18125f, 0.0f);
		Button discCdRRepeat = (Button) findViewById(R.id.disc_cd_r_repeat);
		sizeViewRect(layoutParams, discCdRRepeat, 0.1f, 0.05f, 0.25416666f, 0.0f);
		RelativeLayout discCdRL1 = (RelativeLayout) findViewById(R.id.layout_DISC_CD_R_L1);
		positionLinearRect(layoutParams, discCdRL1, 0.71f, 0.05f, 0.0f, 0.08f);
		RelativeLayout discCdRRl = (RelativeLayout) findViewById(R.id.layout_DISC_CD_R_RL);
		sizeRelativeRect(layoutParams, discCdRRl, 0.209375f, 0.05f, 0.0f, 0.0f);
		TextView albums = (TextView) findViewById(R.id.disc_cd_r_Albums);
		sizeViewRect(layoutParams, albums, 0.21875f, 0.05f, 0.03125f, 0.0f);
		ImageButton musicFolderLeft = (ImageButton) findViewById(R.id.disc_cd_r_musicfloder_left);
		layoutSquareView(layoutParams, musicFolderLeft, 0.05f, 0.0025f, 0.0f);
		ImageButton musicFolderRight = (ImageButton) findViewById(R.id.disc_cd_r_musicfloder_right);
		layoutSquareView(layoutParams, musicFolderRight, 0.05f, 0.18f, 0.0f);
		Button discCdAudio = (Button) findViewById(R.id.disc_cd_r_audio);
		sizeViewRect(layoutParams, discCdAudio, 0.1f, 0.05f, 0.22083333f, 0.0f);
		Button discCdVideo = (Button) findViewById(R.id.disc_cd_r_video);
		sizeViewRect(layoutParams, discCdVideo, 0.1f, 0.05f, 0.29166666f, 0.0f);
		Button discCdPhoto = (Button) findViewById(R.id.disc_cd_r_photo);
		sizeViewRect(layoutParams, discCdPhoto, 0.1f, 0.05f, 0.3625f, 0.0f);
		ListView discCdRList = (ListView) findViewById(R.id.listView_disc_cd_r);
		sizeLinearView(layoutParams, discCdRList, 0.68333334f, 0.325f, 0.0f, 0.0075f);
		LinearLayout discCdRL2 = (LinearLayout) findViewById(R.id.layout_DISC_CD_R_L2);
		layoutLinearRect(layoutParams, discCdRL2, 0.209375f, 0.05f, 0.0f, 0.025f);
		ImageButton pageLeft = (ImageButton) findViewById(R.id.disc_cd_r_page_left);
		layoutSquareView(layoutParams, pageLeft, 0.05f, 0.0025f, 0.0f);
		ImageButton pageRight = (ImageButton) findViewById(R.id.disc_cd_r_page_right);
		layoutSquareView(layoutParams, pageRight, 0.05f, 0.18f, 0.0f);
	}

	// Estimates the list's pixel scroll as first visible position × first row height, minus that
	// row's top. With position 3, 80 px rows and a top of -20, it gives 260. All rows are taken to
	// be the same height; an empty list gives 0.
	public int getListScrollY(ListView listView) {
		int scrollY = 0;
		View c = listView.getChildAt(0);
		if (c != null) {
			int firstVisiblePosition = listView.getFirstVisiblePosition();
			int top = c.getTop();
			scrollY = -top + firstVisiblePosition * c.getHeight();
		}
		return scrollY;
	}

	// Clears the address list and asks for the A2DP proxy, which answers in
	// profileServiceListener. It then posts message 240 after 100 ms to act on what was collected.
	// connectReceiver calls it for each com.reconnect.land broadcast.
	public synchronized void startA2dpScan() {
		a2dpAddresses.clear();
		bluetoothAdapter.getProfileProxy(this, profileServiceListener, BluetoothProfile.A2DP);
		uiHandler.sendEmptyMessageDelayed(240, 100L);
		Log.i("info", "RECONNECT_PORT scan a2dp..." + reconnectPort);
	}

	// Opens a panel: 3 for settings, 2 for info, 1 for audio, setting inputIndex to 12, 11 or 10.
	// Each case first hides the select icons and every source layout. Other modes do nothing.
	public void showMode(int mode) {
		if (mode >= 0)
			switch (mode) {
				case 3:
					hideIcons();
					controller.hideAllLayouts(MainControlActivity.this);
					settingSelectImage.setVisibility(View.VISIBLE);
					controlLayout.setVisibility(View.VISIBLE);
					infoLayout.setVisibility(View.INVISIBLE);
					audioLayout.setVisibility(View.INVISIBLE);
					bottomLayout.setVisibility(View.VISIBLE);
					AppSettings.inputIndex = 12;
					return;
				case 2:
					hideIcons();
					controller.hideAllLayouts(MainControlActivity.this);
					infoSelectImage.setVisibility(View.VISIBLE);
					infoLayout.setVisibility(View.VISIBLE);
					controlLayout.setVisibility(View.INVISIBLE);
					audioLayout.setVisibility(View.INVISIBLE);
					bottomLayout.setVisibility(View.INVISIBLE);
					AppSettings.inputIndex = 11;
					return;
				case 1:
					hideIcons();
					controller.hideAllLayouts(MainControlActivity.this);
					audioSelectImage.setVisibility(View.VISIBLE);
					// Which audio controls are hidden or greyed depends on the model code found in
					// deviceName. The checks run in order and the first match wins. A name that
					// matches none enables every button but hides the sub row.
					if (deviceName.contains("JWM70A")) {
						((Button) findViewById(R.id.audio_SpeakersA)).setVisibility(View.INVISIBLE);
						((Button) findViewById(R.id.audio_SpeakersB)).setVisibility(View.INVISIBLE);
						((Button) findViewById(R.id.audio_SpeakersC)).setVisibility(View.INVISIBLE);
						RelativeLayout zone1 = (RelativeLayout) findViewById(R.id.zones_layout1);
						RelativeLayout zone2 = (RelativeLayout) findViewById(R.id.zones_layout2);
						RelativeLayout zone3 = (RelativeLayout) findViewById(R.id.zones_layout3);
						zone1.setVisibility(View.VISIBLE);
						zone2.setVisibility(View.VISIBLE);
						zone3.setVisibility(View.VISIBLE);
						((Button) findViewById(R.id.audio_ZoneA)).setVisibility(View.VISIBLE);
						((Button) findViewById(R.id.audio_ZoneB)).setVisibility(View.VISIBLE);
						((Button) findViewById(R.id.audio_ZoneC)).setVisibility(View.VISIBLE);
						((RelativeLayout) findViewById(R.id.audio_layout_sub)).setVisibility(View.INVISIBLE);
						((Button) findViewById(R.id.audio_cut_sub)).setEnabled(false);
						((Button) findViewById(R.id.audio_boost_sub)).setEnabled(false);
						// When volume is locked, all three zone sliders hide and their decrement
						// buttons show the mute image.
						if (volumeLocked) {
							((ImageView) findViewById(R.id.zones_move1)).setVisibility(View.INVISIBLE);
							findViewById(R.id.zones_dec1).setBackground(getResources().getDrawable(R.drawable.zone_mute));
							((ImageView) findViewById(R.id.zones_move2)).setVisibility(View.INVISIBLE);
							findViewById(R.id.zones_dec2).setBackground(getResources().getDrawable(R.drawable.zone_mute));
							((ImageView) findViewById(R.id.zones_move3)).setVisibility(View.INVISIBLE);
							findViewById(R.id.zones_dec3).setBackground(getResources().getDrawable(R.drawable.zone_mute));
						} else {
							// Here, zoneMask bits 0x1, 0x2 and 0x4 stand for zones 1 to 3. A set
							// bit restores that zone's decrement image, and shows its slider only
							// if the zone volume is above 0. A clear bit leaves both as they were.
							if ((ZoneStatusHandler.zoneMask & 0x1) > 0) {
								findViewById(R.id.zones_dec1).setBackground(getResources().getDrawable(R.drawable.zone_dec));
								if (ZoneStatusHandler.zone1Volume > 0) {
									((ImageView) findViewById(R.id.zones_move1)).setVisibility(View.VISIBLE);
								}
							}
							if ((ZoneStatusHandler.zoneMask & 0x2) > 0) {
								findViewById(R.id.zones_dec2).setBackground(getResources().getDrawable(R.drawable.zone_dec));
								if (ZoneStatusHandler.zone2Volume > 0) {
									((ImageView) findViewById(R.id.zones_move2)).setVisibility(View.VISIBLE);
								}
							}
							if ((ZoneStatusHandler.zoneMask & 0x4) > 0) {
								findViewById(R.id.zones_dec3).setBackground(getResources().getDrawable(R.drawable.zone_dec));
								if (ZoneStatusHandler.zone3Volume > 0) {
									((ImageView) findViewById(R.id.zones_move3)).setVisibility(View.VISIBLE);
								}
							}
						}
					} else if (deviceName.contains("JWM10A")) {
						setButtonState(R.id.audio_SpeakersC, false);
						setButtonState(R.id.audio_EqualizerPop, false);
						((RelativeLayout) findViewById(R.id.audio_layout4)).setVisibility(View.INVISIBLE);
						((Button) findViewById(R.id.audio_cut_fade)).setEnabled(false);
						((Button) findViewById(R.id.audio_boost_fade)).setEnabled(false);
						((RelativeLayout) findViewById(R.id.audio_layout_sub)).setVisibility(View.INVISIBLE);
						((Button) findViewById(R.id.audio_cut_sub)).setEnabled(false);
						((Button) findViewById(R.id.audio_boost_sub)).setEnabled(false);
					} else if (deviceName.contains("JWM1A")) {
						setButtonState(R.id.audio_SpeakersC, false);
						setButtonState(R.id.audio_EqualizerPop, false);
						((RelativeLayout) findViewById(R.id.audio_layout_sub)).setVisibility(View.INVISIBLE);
						((Button) findViewById(R.id.audio_cut_sub)).setEnabled(false);
						((Button) findViewById(R.id.audio_boost_sub)).setEnabled(false);
					} else if (deviceName.contains("JWM60A")) {
						setButtonState(R.id.audio_Loudness, true);
						setButtonState(R.id.audio_EqualizerPop, false);
						setButtonState(R.id.audio_SpeakersA, true);
						setButtonState(R.id.audio_SpeakersB, true);
						setButtonState(R.id.audio_SpeakersC, true);
						setButtonState(R.id.audio_alarm, true);
						setButtonState(R.id.audio_sleep, true);
						((RelativeLayout) findViewById(R.id.audio_layout_sub)).setVisibility(View.INVISIBLE);
						((Button) findViewById(R.id.audio_cut_sub)).setEnabled(false);
						((Button) findViewById(R.id.audio_boost_sub)).setEnabled(false);
					} else if (deviceName.contains("JWM90A")) {
						// initAudioLayout moves every row down to make room for the sub row, and
						// shows the zone rows.
						initAudioLayout();
					} else if (deviceName.contains("MS3A")) {
						setButtonState(R.id.audio_Loudness, false);
						setButtonState(R.id.audio_EqualizerPop, false);
						setButtonState(R.id.audio_SpeakersA, false);
						setButtonState(R.id.audio_SpeakersB, false);
						setButtonState(R.id.audio_SpeakersC, false);
						setButtonState(R.id.audio_alarm, false);
						setButtonState(R.id.audio_sleep, false);
						((RelativeLayout) findViewById(R.id.audio_layout_sub)).setVisibility(View.INVISIBLE);
						((Button) findViewById(R.id.audio_cut_sub)).setEnabled(false);
						((Button) findViewById(R.id.audio_boost_sub)).setEnabled(false);
					} else if (deviceName.contains("MS2A")) {
						setButtonState(R.id.audio_Loudness, true);
						setButtonState(R.id.audio_EqualizerPop, true);
						setButtonState(R.id.audio_SpeakersA, false);
						setButtonState(R.id.audio_SpeakersB, false);
						setButtonState(R.id.audio_SpeakersC, false);
						setButtonState(R.id.audio_alarm, false);
						setButtonState(R.id.audio_sleep, false);
					} else {
						setButtonState(R.id.audio_Loudness, true);
						setButtonState(R.id.audio_EqualizerPop, true);
						setButtonState(R.id.audio_SpeakersA, true);
						setButtonState(R.id.audio_SpeakersB, true);
						setButtonState(R.id.audio_SpeakersC, true);
						setButtonState(R.id.audio_alarm, true);
						setButtonState(R.id.audio_sleep, true);
						((RelativeLayout) findViewById(R.id.audio_layout_sub)).setVisibility(View.INVISIBLE);
						((Button) findViewById(R.id.audio_cut_sub)).setEnabled(false);
						((Button) findViewById(R.id.audio_boost_sub)).setEnabled(false);
					}
					// Shows the audio panel whatever the model branch did.
					audioLayout.setVisibility(View.VISIBLE);
					infoLayout.setVisibility(View.INVISIBLE);
					controlLayout.setVisibility(View.INVISIBLE);
					bottomLayout.setVisibility(View.VISIBLE);
					AppSettings.inputIndex = 10;
					break;
			}
	}

	// Starts a link: clears reconnectPending so ReconnectThread stops broadcasting, marks power
	// on, resets the retry count, and starts a fresh CommandSender with uiHandler for its replies.
	public synchronized void connectDevice(BluetoothDevice device) {
		Log.i("info", "firstConnect Start connect...");
		reconnectPending = false;
		AppSettings.powerOn = true;
		connectRetryCount = 0;
		commandSender = new CommandSender(device, this, bluetoothAdapter, uiHandler);
		commandSender.start();
	}

	// Lists every installed package with flags 0 and looks for the name. A null list gives false.
	public boolean isPackageInstalled(Context context, String packageName) {
		boolean installed = false;
		List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
		List<String> packageNames = new ArrayList<>();
		if (packages != null) {
			for (int i = 0; i < packages.size(); i++) {
				packageNames.add(packages.get(i).packageName);
			}
		}
		if (packageNames.contains(packageName)) {
			installed = true;
		}
		return installed;
	}

	// Height of the first visible row, or 0 before any row is laid out.
	public int getFirstItemHeight(ListView listView) {
		int height = 0;
		View firstItem = listView.getChildAt(0);
		if (firstItem != null) {
			height = firstItem.getHeight();
		}
		return height;
	}

	// Cancels the current sender if there is one. It starts no new connection.
	protected void retryConnection() {
		if (commandSender != null)
			commandSender.cancel();
	}

	// Closes a panel opened by showMode: 3 for settings, 2 for info, 1 for audio. Each case shows
	// the plain icon, hides the panel and reselects the screen for the current zoneIndex through
	// the controller.
	public void showSourceView(int mode) {
		if (mode >= 0)
			switch (mode) {
				case 3:
					hideIcons();
					settingImage.setVisibility(View.VISIBLE);
					controlLayout.setVisibility(View.INVISIBLE);
					controller.selectSource(MainControlActivity.this, AppSettings.zoneIndex, true);
					return;
				case 2:
					hideIcons();
					infoImage.setVisibility(View.VISIBLE);
					bottomLayout.setVisibility(View.VISIBLE);
					// Uses GONE here, where showMode uses INVISIBLE for the same layout.
					infoLayout.setVisibility(View.GONE);
					controller.selectSource(MainControlActivity.this, AppSettings.zoneIndex, true);
					return;
				case 1:
					hideIcons();
					audioImage.setVisibility(View.VISIBLE);
					audioLayout.setVisibility(View.INVISIBLE);
					controller.selectSource(MainControlActivity.this, AppSettings.zoneIndex, true);
					break;
			}
	}

	// Builds the poll task; onCreate schedules it every 50 ms on pollTimer's thread, so appState
	// and commandSender are called off the main thread. On each tick while connected, it advances
	// its counters and sends a page frame or repeats the held action. Every 20 ticks (about 1 s)
	// it queues and sends the periodic queries, and on other ticks it sends a three-byte frame
	// when that counter is due.
	public void startPolling() {
		pollTask = new TimerTask() {
			@Override
			public void run() {
				// While not connected nothing counts, so the counters resume where they stopped.
				if (!isActive) return;
				
				tickCounter++;
				soundCounter++;
				actionTick++;

				if (pageCount > 0) {
					// With pages pending, tickCounter is lifted to 18 whenever it drops below
					// that, so a query round follows every third tick (150 ms) until pageCount
					// reaches 0.
					if (tickCounter < 18) tickCounter = 18;
					pageCount--;
					// The same five-byte frame goes out on each such tick.
					byte[] data = {(byte) 0xf8, 0x02, (byte) 0xff, 0x0c, (byte) 0xff};
					if (commandSender != null) commandSender.write(data);
				} 
				else if (actionMode > 0 && actionTick >= 4) {
					actionTick = 0;
					switch (actionMode) {
						// actionMode 1, set by holding volume up, repeats appState.refresh.
						case 0x01: appState.refresh(); break;
						// Modes 16 and 17 come from holding the sub cut and boost buttons.
						case 0x10: appState.repeatSubCut(); break;
						case 0x11: appState.repeatSubBoost(); break;
						case 0x28: // 40
							// The same tag test onLongClick makes, repeated on every step, so a
							// tag of 0 appearing mid-hold stops the steps.
							if (!(AppSettings.hasZoneSupport && volumeDownImage.getTag().equals(0)))
							{
								// actionParam counts repeats. Repeats 1 to 4 call volumeStep once
								// each. From the fifth on, the level drops by 3 per repeat,
								// floored at 0 (10 becomes 7, 2 becomes 0). At level 0, volumeUp
								// is called instead.
								actionParam++;
									if (ZoneStatusHandler.volumeLevel==0) {
										if (isActive && active) {
											if (AppSettings.useCustomZone) {
												if (AppUtils.isZoneActive()) appState.volumeUp();
											} else {
												if (!volumeLocked) appState.volumeUp();
											}
										}
									}
									else if (actionParam < 5) { if (isActive && active) appState.volumeStep(); }
									else {
										int vol = ZoneStatusHandler.volumeLevel;
										if (vol > 3) vol -= 3; else vol = 0;
										if (isActive && active) appState.setVolume(vol);
									}
								}
							break;
							
						// Zone toggles
						case 0x0a: // 10 - Zone 1 On
							// actionMode 10 comes from holding zones_dec1. It acts only with
							// custom zones on and zone 0 enabled. With zone support and a zone
							// volume of 0, it restores the zone instead of stepping.
							if(AppSettings.useCustomZone && AppUtils.isZoneEnabled(0)){
								if (AppSettings.hasZoneSupport && ZoneStatusHandler.zone1Volume==0) appState.restoreZoneOne();
								else{
									appState.setZoneState(0, 1); // Zone 1 on
									if (!AppSettings.hasZoneSupport) {
										// Without zone support, each step queues 0x50 and sends it
										// at once rather than waiting for the next query round.
										appState.addCommand(0x50); appState.sendCommands();
									}
								}
							}
							break;
						case 0x0b: // 11 - Zone 1 Off
							{ 
								// Modes 11, 13 and 15 come from holding the increment buttons and
								// have no enable check.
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
						// Modes 2 to 9 come from the held cut and boost buttons. Index 0 is bass,
						// 1 treble, 2 balance and 3 fade, matching cut and boost in onClick.
						case 0x02: appState.repeatCut(0); break;
						case 0x03: appState.repeatBoost(0); break;
						case 0x04: appState.repeatCut(1); break;
						case 0x05: appState.repeatBoost(1); break;
						case 0x06: appState.repeatCut(2); break;
						case 0x07: appState.repeatBoost(2); break;
						case 0x08: appState.repeatCut(3); break;
						case 0x09: appState.repeatBoost(3); break;
					}
				}
				
				// Without pages pending, both counters reach 20 on the same tick. The query round
				// runs, and soundCounter, left at 20, fires the three-byte frame on the next tick.
				// So queries go out at tick 20 and the frame at 21, then again at 40 and 41.
				if (tickCounter >= 20) {
					tickCounter = 0;
					// At least one of the six tested bits must be set. iv_power_select sets
					// activeKeys to 0, which leaves only the sendCommands call for anything queued
					// elsewhere.
					if ((activeKeys & 0x3f) > 0) {
						if ((activeKeys & 0x04) > 0) appState.addCommand(0x58);
						if ((activeKeys & 0x08) > 0) appState.addCommand(0x50);
						
						if ((activeKeys & 0x01) > 0) appState.addCommand(0x11);
						if ((activeKeys & 0x02) > 0) appState.addCommand(0x13);
						if ((activeKeys & 0x20) > 0) appState.addCommand(0x5c);
						// Bit 0x10 queues a different query depending on useCustomZone.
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
					// Only the low 8 bits of heartbeatSequence go out, so 256 is sent as 0.
					byte[] data = {0x63, (byte) 0x9c, (byte) (heartbeatSequence++ & 0xff)};
					if (commandSender != null) commandSender.write(data);
				}
			}
		};
	}

	// Sizes the audio panel without the sub row. Bass, treble, balance and fade rows sit at 0.13,
	// 0.195, 0.26 and 0.325 of height, zone rows at 0.39, 0.455 and 0.52, and the alarm row at
	// about 0.657. Rows are 0.065 apart, which is 104 px at 1600 high.
	public void layoutControls() {

		RelativeLayout layout0 = (RelativeLayout) findViewById(R.id.audio_layout0);
		sizeRelativeRect(layoutParams, layout0, 0.425f, 0.05f, 0f, 0f);

		Button AudioLoudness = (Button) findViewById(R.id.audio_Loudness);
		sizeViewRect(layoutParams, AudioLoudness, 0.103125f, 0.05f, 0f, 0f);

		Button AudioEqualizerPop = (Button) findViewById(R.id.audio_EqualizerPop);
		sizeViewRect(layoutParams, AudioEqualizerPop, 0.103125f, 0.05f, 0.0729166666666667f, 0f);

		Button AudioSpeakersA = (Button) findViewById(R.id.audio_SpeakersA);
		sizeViewRect(layoutParams, AudioSpeakersA, 0.103125f, 0.05f, 0.21666666666666667f, 0f);

		Button AudioSpeakersB = (Button) findViewById(R.id.audio_SpeakersB);
		sizeViewRect(layoutParams, AudioSpeakersB, 0.103125f, 0.05f, 0.28958333333333333f, 0f);

		Button AudioSpeakersC = (Button) findViewById(R.id.audio_SpeakersC);
		sizeViewRect(layoutParams, AudioSpeakersC, 0.103125f, 0.05f, 0.3625f, 0f);



		RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.audio_layout1);
		// The first row's top is 0.13 of height, 208 px on a 1600-high screen.
		sizeRelativeRect(layoutParams, layout1, 0.425f, 0.065f, 0.0f, 0.13f);

		Button Button17 = (Button) findViewById(R.id.audio_bass1);
		sizeViewRect(layoutParams, Button17, 0.1f, 0.05f, 0.008f, 0.0075f);

		RelativeLayout layout2b = (RelativeLayout) findViewById(R.id.audio_layout1_bg);
		sizeRelativeRect(layoutParams, layout2b, 0.3536f, 0.05f, 0.0728f, 0.0075f);

		Button Button01 = (Button) findViewById(R.id.audio_cut_bass);
		// Cut sits at 0.072 and boost at 0.384 of width, 184 and 983 px at 2560. These two margins
		// repeat in every row.
		layoutSquareView(layoutParams, Button01, 0.065f, 0.072f, 0.0f);

		Button Button02 = (Button) findViewById(R.id.audio_boost_bass);
		layoutSquareView(layoutParams, Button02, 0.065f, 0.384f, 0.f);

		RelativeLayout layout2 = (RelativeLayout) findViewById(R.id.audio_move_bass_RL);
		// The level track starts at 0.2488 of width, the same left margin as the thin audio_mid
		// marker below.
		sizeRelativeRect(layoutParams, layout2, 0.268f, 0.01875f, 0.2488f, 0.024375f);

		final ImageView Button04 = (ImageView) findViewById(R.id.audio_move_bass);
		sizeViewRect(layoutParams, Button04, 0.228f, 0.01875f, 0.0f, 0.0f);

		Button Button09 = (Button) findViewById(R.id.audio_boost_bass_moving);
		sizeViewRect(layoutParams, Button09, 0.375f, 0.05f, 0.13333333333333333f, 0.0f);

		View aboost = findViewById(R.id.audio_mid1);
		positionViewRect(layoutParams, aboost, 0.0012f, 0.03125f, 0.2488f, 0.016875f);

		
		
		RelativeLayout layout3 = (RelativeLayout) findViewById(R.id.audio_layout2);
		sizeRelativeRect(layoutParams, layout3, 0.425f, 0.065f, 0.0f, 0.195f);

		Button Button18 = (Button) findViewById(R.id.audio_bass2);
		sizeViewRect(layoutParams, Button18, 0.1f, 0.05f, 0.008f, 0.0075f);

		RelativeLayout layout3b = (RelativeLayout) findViewById(R.id.audio_layout2_bg);
		sizeRelativeRect(layoutParams, layout3b, 0.3536f, 0.05f, 0.0728f, 0.0075f);

		Button Button10 = (Button) findViewById(R.id.audio_cut_treble);
		layoutSquareView(layoutParams, Button10, 0.065f, 0.072f, 0.0f);

		Button Button11 = (Button) findViewById(R.id.audio_boost_treble);
		layoutSquareView(layoutParams, Button11, 0.065f, 0.384f, 0.0f);

		RelativeLayout layout4 = (RelativeLayout) findViewById(R.id.audio_move_treble_RL);
		sizeRelativeRect(layoutParams, layout4, 0.268f, 0.01875f, 0.2488f, 0.024375f);

		final ImageView Button13 = (ImageView) findViewById(R.id.audio_move_treble);
		sizeViewRect(layoutParams, Button13, 0.228f, 0.01875f, 0.0f, 0.0f);

		Button Button19 = (Button) findViewById(R.id.audio_boost_treble_moving);
		sizeViewRect(layoutParams, Button19, 0.375f, 0.05f, 0.13333333333333333f, 0.0f);

		View abass = findViewById(R.id.audio_mid2);
		positionViewRect(layoutParams, abass, 0.0012f, 0.03125f, 0.2488f, 0.016875f);
		
		
		
		RelativeLayout layout3a = (RelativeLayout) findViewById(R.id.audio_layout3);
		sizeRelativeRect(layoutParams, layout3a, 0.425f, 0.065f, 0.0f, 0.26f);

		Button Button18a = (Button) findViewById(R.id.audio_bass3);
		sizeViewRect(layoutParams, Button18a, 0.1f, 0.05f, 0.008f, 0.0075f);

		RelativeLayout layout3ba = (RelativeLayout) findViewById(R.id.audio_layout3_bg);
		sizeRelativeRect(layoutParams, layout3ba, 0.3536f, 0.05f, 0.0728f, 0.0075f);

		Button Button10a = (Button) findViewById(R.id.audio_cut_bal);
		layoutSquareView(layoutParams, Button10a, 0.065f, 0.072f, 0.0f);

		Button Button11a = (Button) findViewById(R.id.audio_boost_bal);
		layoutSquareView(layoutParams, Button11a, 0.065f, 0.384f, 0.0f);

		RelativeLayout layout4aa = (RelativeLayout) findViewById(R.id.audio_move_bal_RL);
		sizeRelativeRect(layoutParams, layout4aa, 0.268f, 0.01875f, 0.2488f, 0.024375f);

		final ImageView Button13a = (ImageView) findViewById(R.id.audio_move_bal);
		sizeViewRect(layoutParams, Button13a, 0.228f, 0.01875f, 0.0f, 0.0f);

		Button Button19a = (Button) findViewById(R.id.audio_boost_bal_moving);
		sizeViewRect(layoutParams, Button19a, 0.375f, 0.05f, 0.13333333333333333f, 0.0f);
		
		View abaa = findViewById(R.id.audio_mid3);
		positionViewRect(layoutParams, abaa, 0.0012f, 0.03125f, 0.2488f, 0.016875f);

		
		
		RelativeLayout layout3aa = (RelativeLayout) findViewById(R.id.audio_layout4);
		sizeRelativeRect(layoutParams, layout3aa, 0.425f, 0.065f, 0.0f, 0.325f);

		Button Button18aa = (Button) findViewById(R.id.audio_bass4);
		sizeViewRect(layoutParams, Button18aa, 0.1f, 0.05f, 0.008f, 0.0075f);

		RelativeLayout layout3baa = (RelativeLayout) findViewById(R.id.audio_layout4_bg);
		sizeRelativeRect(layoutParams, layout3baa, 0.3536f, 0.05f, 0.0728f, 0.0075f);

		Button Button10aa = (Button) findViewById(R.id.audio_cut_fade);
		layoutSquareView(layoutParams, Button10aa, 0.065f, 0.072f, 0.0f);

		Button Button11aa = (Button) findViewById(R.id.audio_boost_fade);
		layoutSquareView(layoutParams, Button11aa, 0.065f, 0.384f, 0.0f);

		RelativeLayout layout4aaa = (RelativeLayout) findViewById(R.id.audio_move_fade_RL);
		sizeRelativeRect(layoutParams, layout4aaa, 0.268f, 0.01875f, 0.2488f, 0.024375f);

		final ImageView Button13aa = (ImageView) findViewById(R.id.audio_move_fade);
		sizeViewRect(layoutParams, Button13aa, 0.228f, 0.01875f, 0.0f, 0.0f);

		Button Button19aa = (Button) findViewById(R.id.audio_boost_fade_moving);
		sizeViewRect(layoutParams, Button19aa, 0.375f, 0.05f, 0.13333333333333333f, 0.0f);
		
		View abaaa = findViewById(R.id.audio_mid4);
		positionViewRect(layoutParams, abaaa, 0.0012f, 0.03125f, 0.2488f, 0.016875f);

		
		
		RelativeLayout layout3b1 = (RelativeLayout) findViewById(R.id.zones_layout1);
		// Zone rows: a name button and a zone button, then decrement at 0.212 and increment at
		// 0.384 of width, with the level slider between them.
		sizeRelativeRect(layoutParams, layout3b1, 0.425f, 0.065f, 0.0f, 0.39f);

		Button Button3b1 = (Button) findViewById(R.id.zones_text1);
		sizeViewRect(layoutParams, Button3b1, 0.1f, 0.05f, 0.008f, 0.0075f);

		Button Button4b1 = (Button) findViewById(R.id.audio_ZoneA);
		sizeViewRect(layoutParams, Button4b1, 0.20625f, 0.05f, 0.0728f, 0.0072916666666667f);

		RelativeLayout layout3c1 = (RelativeLayout) findViewById(R.id.zones_layout1_bg);
		sizeRelativeRect(layoutParams, layout3c1, 0.48f, 0.05f, 0.212f, 0.0075f);

		Button Button6b1 = (Button) findViewById(R.id.zones_dec1);
		layoutSquareView(layoutParams, Button6b1, 0.065f, 0.212f, 0.f);

		Button Button6c1 = (Button) findViewById(R.id.zones_inc1);
		layoutSquareView(layoutParams, Button6c1, 0.065f, 0.384f, 0.0f);

		RelativeLayout layout4b1 = (RelativeLayout) findViewById(R.id.zones_move1_RL);
		sizeRelativeRect(layoutParams, layout4b1, 0.37037037037037f, 0.021875f, 0.2508f, 0.0225f);

		final ImageView Button9b1 = (ImageView) findViewById(R.id.zones_move1);
		sizeViewRect(layoutParams, Button9b1, 0.32f, 0.016875f, 0.0f, 0.0f);

	
		RelativeLayout layout3b2 = (RelativeLayout) findViewById(R.id.zones_layout2);
		sizeRelativeRect(layoutParams, layout3b2, 0.425f, 0.065f, 0.0f, 0.455f);

		Button Button3b2 = (Button) findViewById(R.id.zones_text2);
		sizeViewRect(layoutParams, Button3b2, 0.1f, 0.05f, 0.008f, 0.0075f);

		Button Button5b2 = (Button) findViewById(R.id.audio_ZoneB);
		sizeViewRect(layoutParams, Button5b2, 0.20625f, 0.05f, 0.0728f, 0.0072916666666667f);

		RelativeLayout layout3c2 = (RelativeLayout) findViewById(R.id.zones_layout2_bg);
		sizeRelativeRect(layoutParams, layout3c2, 0.48f, 0.05f, 0.212f, 0.0075f);

		Button Button6b2 = (Button) findViewById(R.id.zones_dec2);
		layoutSquareView(layoutParams, Button6b2, 0.065f, 0.212f, 0.f);

		Button Button6c2 = (Button) findViewById(R.id.zones_inc2);
		layoutSquareView(layoutParams, Button6c2, 0.065f, 0.384f, 0.0f);

		RelativeLayout layout4b2 = (RelativeLayout) findViewById(R.id.zones_move2_RL);
		sizeRelativeRect(layoutParams, layout4b2, 0.2638888888888889f, 0.021875f, 0.2508f, 0.0225f);

		final ImageView Button9b2 = (ImageView) findViewById(R.id.zones_move2);
		sizeViewRect(layoutParams, Button9b2, 0.32f, 0.016875f, 0.0f, 0.0f);

		RelativeLayout layout3b3 = (RelativeLayout) findViewById(R.id.zones_layout3);
		sizeRelativeRect(layoutParams, layout3b3, 0.425f, 0.065f, 0.0f, 0.52f);

		Button Button3b3 = (Button) findViewById(R.id.zones_text3);
		sizeViewRect(layoutParams, Button3b3, 0.1f, 0.05f, 0.008f, 0.0075f);

		Button Button5b3 = (Button) findViewById(R.id.audio_ZoneC);
		sizeViewRect(layoutParams, Button5b3, 0.20625f, 0.05f, 0.0728f, 0.0072916666666667f);

		RelativeLayout layout3c3 = (RelativeLayout) findViewById(R.id.zones_layout3_bg);
		sizeRelativeRect(layoutParams, layout3c3, 0.48f, 0.05f, 0.212f, 0.0075f);

		Button Button6b3 = (Button) findViewById(R.id.zones_dec3);
		layoutSquareView(layoutParams, Button6b3, 0.065f, 0.212f, 0.0f);

		Button Button6c3 = (Button) findViewById(R.id.zones_inc3);
		layoutSquareView(layoutParams, Button6c3, 0.065f, 0.384f, 0.0f);

		RelativeLayout layout4b3 = (RelativeLayout) findViewById(R.id.zones_move3_RL);
		sizeRelativeRect(layoutParams, layout4b3, 0.2638888888888889f, 0.021875f, 0.2508f, 0.0225f);

		final ImageView Button9b3 = (ImageView) findViewById(R.id.zones_move3);
		sizeViewRect(layoutParams, Button9b3, 0.32f, 0.016875f, 0.0f, 0.0f);


// Alarm
		RelativeLayout layouts5 = (RelativeLayout) findViewById(R.id.audio_layout5);
		// Alarm and sleep row; initAudioLayout keeps it at the same height.
		sizeRelativeRect(layoutParams, layouts5, 0.425f, 0.05f, 0.0f, 0.65729166666667f);

		Button Button12s5 = (Button) findViewById(R.id.audio_alarm);
		sizeViewRect(layoutParams, Button12s5, 0.103125f, 0.05f, 0.14583333333333333f, 0.0f);

		Button Button15s5 = (Button) findViewById(R.id.audio_sleep);
		sizeViewRect(layoutParams, Button15s5, 0.103125f, 0.05f, 0.21666666666666667f, 0.0f);

	}

	// Sizes and positions the audio and zone controls relative to the screen.
	public void initAudioLayout() {
		// Repeats layoutControls with the sub row added at 0.13 and each later row moved one 0.065
		// step lower. It then shows the sub row and the zone rows and hides the speaker buttons.
		// showMode(1) calls it for one model each time the panel opens.
		RelativeLayout audio_layout_sub = (RelativeLayout) findViewById(R.id.audio_layout_sub);
		sizeRelativeRect(layoutParams, audio_layout_sub, 0.425f, 0.065f, 0, 0.13f);

		Button audio_bass_sub = (Button) findViewById(R.id.audio_bass_sub);
		sizeViewRect(layoutParams, audio_bass_sub, 0.10526316f, 0.05f, 0.0048f, 0.0075f);

		RelativeLayout audio_layout_sub_bg = (RelativeLayout) findViewById(R.id.audio_layout_sub_bg);
		sizeRelativeRect(layoutParams, audio_layout_sub_bg, 0.3536f, 0.05f, 0.0728f, 0.0075f);

		Button audio_cut_sub = (Button) findViewById(R.id.audio_cut_sub);
		layoutSquareView(layoutParams, audio_cut_sub, 0.065f, 0.072f, 0);

		Button audio_boost_sub = (Button) findViewById(R.id.audio_boost_sub);
		layoutSquareView(layoutParams, audio_boost_sub, 0.065f, 0.384f, 0);

		RelativeLayout audio_move_sub_RL = (RelativeLayout) findViewById(R.id.audio_move_sub_RL);
		// The sub track starts at 0.108 of width and is 0.4 wide, wider than the other tracks.
		sizeRelativeRect(layoutParams, audio_move_sub_RL, 0.4f, 0.01875f, 0.108f, 0.024375f);

		ImageView audio_move_sub = (ImageView) findViewById(R.id.audio_move_sub);
		sizeViewRect(layoutParams, audio_move_sub, 0.4532f, 0.01875f, 0, 0);

		Button audio_boost_sub_moving = (Button) findViewById(R.id.audio_boost_sub_moving);
		sizeViewRect(layoutParams, audio_boost_sub_moving, 0.375f, 0.05f, 0.13333334f, 0);

		RelativeLayout audio_layout1 = (RelativeLayout) findViewById(R.id.audio_layout1);
		sizeRelativeRect(layoutParams, audio_layout1, 0.425f, 0.065f, 0, 0.195f);

		Button audio_bass1 = (Button) findViewById(R.id.audio_bass1);
		sizeViewRect(layoutParams, audio_bass1, 0.1f, 0.05f, 0.008f, 0.0075f);

		RelativeLayout audio_layout1_bg = (RelativeLayout) findViewById(R.id.audio_layout1_bg);
		sizeRelativeRect(layoutParams, audio_layout1_bg, 0.3536f, 0.05f, 0.0728f, 0.0075f);

		Button audio_cut_bass = (Button) findViewById(R.id.audio_cut_bass);
		layoutSquareView(layoutParams, audio_cut_bass, 0.065f, 0.072f, 0);

		Button audio_boost_bass = (Button) findViewById(R.id.audio_boost_bass);
		layoutSquareView(layoutParams, audio_boost_bass, 0.065f, 0.384f, 0);

		RelativeLayout audio_move_bass_RL = (RelativeLayout) findViewById(R.id.audio_move_bass_RL);
		sizeRelativeRect(layoutParams, audio_move_bass_RL, 0.268f, 0.01875f, 0.2488f, 0.024375f);

		ImageView audio_move_bass = (ImageView) findViewById(R.id.audio_move_bass);
		sizeViewRect(layoutParams, audio_move_bass, 0.228f, 0.01875f, 0, 0);

		Button audio_boost_bass_moving = (Button) findViewById(R.id.audio_boost_bass_moving);
		sizeViewRect(layoutParams, audio_boost_bass_moving, 0.375f, 0.05f, 0.13333334f, 0);

		View audio_mid1 = (View) findViewById(R.id.audio_mid1);
		positionViewRect(layoutParams, audio_mid1, 0.0012f, 0.03125f, 0.2488f, 0.016875f);

		RelativeLayout audio_layout2 = (RelativeLayout) findViewById(R.id.audio_layout2);
		sizeRelativeRect(layoutParams, audio_layout2, 0.425f, 0.065f, 0, 0.260f);

		Button audio_bass2 = (Button) findViewById(R.id.audio_bass2);
		sizeViewRect(layoutParams, audio_bass2, 0.1f, 0.05f, 0.008f, 0.0075f);

		RelativeLayout audio_layout2_bg = (RelativeLayout) findViewById(R.id.audio_layout2_bg);
		sizeRelativeRect(layoutParams, audio_layout2_bg, 0.3536f, 0.05f, 0.0728f, 0.0075f);

		Button audio_cut_treble = (Button) findViewById(R.id.audio_cut_treble);
		layoutSquareView(layoutParams, audio_cut_treble, 0.065f, 0.072f, 0);

		Button audio_boost_treble = (Button) findViewById(R.id.audio_boost_treble);
		layoutSquareView(layoutParams, audio_boost_treble, 0.065f, 0.384f, 0);

		RelativeLayout audio_move_treble_RL = (RelativeLayout) findViewById(R.id.audio_move_treble_RL);
		sizeRelativeRect(layoutParams, audio_move_treble_RL, 0.268f, 0.01875f, 0.2488f, 0.024375f);

		ImageView audio_move_treble = (ImageView) findViewById(R.id.audio_move_treble);
		sizeViewRect(layoutParams, audio_move_treble, 0.228f, 0.01875f, 0, 0);

		Button audio_boost_treble_moving = (Button) findViewById(R.id.audio_boost_treble_moving);
		sizeViewRect(layoutParams, audio_boost_treble_moving, 0.375f, 0.05f, 0.13333334f, 0);

		View audio_mid2 = (View) findViewById(R.id.audio_mid2);
		positionViewRect(layoutParams, audio_mid2, 0.0012f, 0.03125f, 0.2488f, 0.016875f);

		RelativeLayout audio_layout3 = (RelativeLayout) findViewById(R.id.audio_layout3);
		sizeRelativeRect(layoutParams, audio_layout3, 0.425f, 0.065f, 0, 0.325f);

		Button audio_bass3 = (Button) findViewById(R.id.audio_bass3);
		sizeViewRect(layoutParams, audio_bass3, 0.1f, 0.05f, 0.008f, 0.0075f);

		RelativeLayout audio_layout3_bg = (RelativeLayout) findViewById(R.id.audio_layout3_bg);
		sizeRelativeRect(layoutParams, audio_layout3_bg, 0.3536f, 0.05f, 0.0728f, 0.0075f);

		Button audio_cut_bal = (Button) findViewById(R.id.audio_cut_bal);
		layoutSquareView(layoutParams, audio_cut_bal, 0.065f, 0.072f, 0);

		Button audio_boost_bal = (Button) findViewById(R.id.audio_boost_bal);
		layoutSquareView(layoutParams, audio_boost_bal, 0.065f, 0.384f, 0);

		RelativeLayout audio_move_bal_RL = (RelativeLayout) findViewById(R.id.audio_move_bal_RL);
		sizeRelativeRect(layoutParams, audio_move_bal_RL, 0.268f, 0.01875f, 0.2488f, 0.024375f);

		ImageView audio_move_Bal = (ImageView) findViewById(R.id.audio_move_bal);
		sizeViewRect(layoutParams, audio_move_Bal, 0.228f, 0.01875f, 0, 0);

		Button audio_boost_bal_moving = (Button) findViewById(R.id.audio_boost_bal_moving);
		sizeViewRect(layoutParams, audio_boost_bal_moving, 0.375f, 0.05f, 0.13333334f, 0);

		View audio_mid3 = (View) findViewById(R.id.audio_mid3);
		positionViewRect(layoutParams, audio_mid3, 0.0012f, 0.03125f, 0.2488f, 0.016875f);

		RelativeLayout audio_layout4 = (RelativeLayout) findViewById(R.id.audio_layout4);
		sizeRelativeRect(layoutParams, audio_layout4, 0.425f, 0.065f, 0, 0.390f);

		Button audio_bass4 = (Button) findViewById(R.id.audio_bass4);
		sizeViewRect(layoutParams, audio_bass4, 0.1f, 0.05f, 0.008f, 0.0075f);

		RelativeLayout audio_layout4_bg = (RelativeLayout) findViewById(R.id.audio_layout4_bg);
		sizeRelativeRect(layoutParams, audio_layout4_bg, 0.3536f, 0.05f, 0.0728f, 0.0075f);

		Button audio_cut_fade = (Button) findViewById(R.id.audio_cut_fade);
		layoutSquareView(layoutParams, audio_cut_fade, 0.065f, 0.072f, 0);

		Button audio_boost_fade = (Button) findViewById(R.id.audio_boost_fade);
		layoutSquareView(layoutParams, audio_boost_fade, 0.065f, 0.384f, 0);

		RelativeLayout audio_move_fade_RL = (RelativeLayout) findViewById(R.id.audio_move_fade_RL);
		sizeRelativeRect(layoutParams, audio_move_fade_RL, 0.268f, 0.01875f, 0.2488f, 0.024375f);

		ImageView audio_move_fade = (ImageView) findViewById(R.id.audio_move_fade);
		sizeViewRect(layoutParams, audio_move_fade, 0.228f, 0.01875f, 0, 0);

		Button audio_boost_fade_moving = (Button) findViewById(R.id.audio_boost_fade_moving);
		sizeViewRect(layoutParams, audio_boost_fade_moving, 0.375f, 0.05f, 0.13333334f, 0);

		View audio_mid4 = (View) findViewById(R.id.audio_mid4);
		positionViewRect(layoutParams, audio_mid4, 0.0012f, 0.03125f, 0.2488f, 0.016875f);

		RelativeLayout zones_layout1 = (RelativeLayout) findViewById(R.id.zones_layout1);
		sizeRelativeRect(layoutParams, zones_layout1, 0.425f, 0.065f, 0, 0.455f);

		Button zones_text1 = (Button) findViewById(R.id.zones_text1);
		sizeViewRect(layoutParams, zones_text1, 0.1f, 0.05f, 0.008f, 0.0075f);

		Button audio_ZoneA = (Button) findViewById(R.id.audio_ZoneA);
		sizeViewRect(layoutParams, audio_ZoneA, 0.20625f, 0.05f, 0.0728f, 0.0072916667f);

		RelativeLayout zones_layout1_bg = (RelativeLayout) findViewById(R.id.zones_layout1_bg);
		sizeRelativeRect(layoutParams, zones_layout1_bg, 0.48f, 0.05f, 0.212f, 0.0075f);

		Button zones_dec1 = (Button) findViewById(R.id.zones_dec1);
		layoutSquareView(layoutParams, zones_dec1, 0.065f, 0.212f, 0);

		Button zones_inc1 = (Button) findViewById(R.id.zones_inc1);
		layoutSquareView(layoutParams, zones_inc1, 0.065f, 0.384f, 0);

		RelativeLayout zones_move1_RL = (RelativeLayout) findViewById(R.id.zones_move1_RL);
		sizeRelativeRect(layoutParams, zones_move1_RL, 0.2638889f, 0.021875f, 0.2508f, 0.0225f);

		ImageView zones_move1 = (ImageView) findViewById(R.id.zones_move1);
		sizeViewRect(layoutParams, zones_move1, 0.3f, 0.016875f, 0, 0);

		RelativeLayout zones_layout2 = (RelativeLayout) findViewById(R.id.zones_layout2);
		sizeRelativeRect(layoutParams, zones_layout2, 0.425f, 0.065f, 0, 0.520f);

		Button zones_text2 = (Button) findViewById(R.id.zones_text2);
		sizeViewRect(layoutParams, zones_text2, 0.1f, 0.05f, 0.008f, 0.0075f);

		Button audio_ZoneB = (Button) findViewById(R.id.audio_ZoneB);
		sizeViewRect(layoutParams, audio_ZoneB, 0.20625f, 0.05f, 0.0728f, 0.0072916667f);

		RelativeLayout zones_layout2_bg = (RelativeLayout) findViewById(R.id.zones_layout2_bg);
		sizeRelativeRect(layoutParams, zones_layout2_bg, 0.48f, 0.05f, 0.212f, 0.0075f);

		Button zones_dec2 = (Button) findViewById(R.id.zones_dec2);
		layoutSquareView(layoutParams, zones_dec2, 0.065f, 0.212f, 0);

		Button zones_inc2 = (Button) findViewById(R.id.zones_inc2);
		layoutSquareView(layoutParams, zones_inc2, 0.065f, 0.384f, 0);

		RelativeLayout zones_move2_RL = (RelativeLayout) findViewById(R.id.zones_move2_RL);
		sizeRelativeRect(layoutParams, zones_move2_RL, 0.2638889f, 0.021875f, 0.2508f, 0.0225f);

		ImageView zones_move2 = (ImageView) findViewById(R.id.zones_move2);
		sizeViewRect(layoutParams, zones_move2, 0.32f, 0.016875f, 0, 0);

		RelativeLayout zones_layout3 = (RelativeLayout) findViewById(R.id.zones_layout3);
		sizeRelativeRect(layoutParams, zones_layout3, 0.425f, 0.065f, 0, 0.585f);

		Button zones_text3 = (Button) findViewById(R.id.zones_text3);
		sizeViewRect(layoutParams, zones_text3, 0.1f, 0.05f, 0.008f, 0.0075f);

		Button audio_ZoneC = (Button) findViewById(R.id.audio_ZoneC);
		sizeViewRect(layoutParams, audio_ZoneC, 0.20625f, 0.05f, 0.0728f, 0.0072916667f);

		RelativeLayout zones_layout3_bg = (RelativeLayout) findViewById(R.id.zones_layout3_bg);
		sizeRelativeRect(layoutParams, zones_layout3_bg, 0.48f, 0.05f, 0.212f, 0.0075f);

		Button zones_dec3 = (Button) findViewById(R.id.zones_dec3);
		layoutSquareView(layoutParams, zones_dec3, 0.065f, 0.212f, 0);

		Button zones_inc3 = (Button) findViewById(R.id.zones_inc3);
		layoutSquareView(layoutParams, zones_inc3, 0.065f, 0.384f, 0);

		RelativeLayout zones_move3_RL = (RelativeLayout) findViewById(R.id.zones_move3_RL);
		sizeRelativeRect(layoutParams, zones_move3_RL, 0.2638889f, 0.021875f, 0.2508f, 0.0225f);

		ImageView zones_move3 = (ImageView) findViewById(R.id.zones_move3);
		sizeViewRect(layoutParams, zones_move3, 0.32f, 0.016875f, 0, 0);

		RelativeLayout audio_layout5 = (RelativeLayout) findViewById(R.id.audio_layout5);
		sizeRelativeRect(layoutParams, audio_layout5, 0.425f, 0.05f, 0, 0.65729165f);

		Button audio_alarm = (Button) findViewById(R.id.audio_alarm);
		sizeViewRect(layoutParams, audio_alarm, 0.103125f, 0.05f, 0.14583333f, 0);

		Button audio_sleep = (Button) findViewById(R.id.audio_sleep);
		sizeViewRect(layoutParams, audio_sleep, 0.103125f, 0.05f, 0.21666667f, 0);

		// The speaker buttons hide so the zone buttons can take their place, and the sub buttons
		// are enabled again.
		Button audio_SpeakersA = (Button) findViewById(R.id.audio_SpeakersA);
		audio_SpeakersA.setVisibility(View.INVISIBLE);

		Button audio_SpeakersB = (Button) findViewById(R.id.audio_SpeakersB);
		audio_SpeakersB.setVisibility(View.INVISIBLE);

		Button audio_SpeakersC = (Button) findViewById(R.id.audio_SpeakersC);
		audio_SpeakersC.setVisibility(View.INVISIBLE);

		zones_layout1.setVisibility(View.VISIBLE);
		zones_layout2.setVisibility(View.VISIBLE);
		zones_layout3.setVisibility(View.VISIBLE);

		Button audio_ZoneAA = (Button) findViewById(R.id.audio_ZoneA);
		audio_ZoneAA.setVisibility(View.VISIBLE);

		Button audio_ZoneBB = (Button) findViewById(R.id.audio_ZoneB);
		audio_ZoneBB.setVisibility(View.VISIBLE);

		Button audio_ZoneCC = (Button) findViewById(R.id.audio_ZoneC);
		audio_ZoneCC.setVisibility(View.VISIBLE);

		RelativeLayout audio_layout_subLay = (RelativeLayout) findViewById(R.id.audio_layout_sub);
		audio_layout_subLay.setVisibility(View.VISIBLE);

		Button audio_cut_subBut = (Button) findViewById(R.id.audio_cut_sub);
		audio_cut_subBut.setEnabled(true);

		Button audio_boost_subBut = (Button) findViewById(R.id.audio_boost_sub);
		audio_boost_subBut.setEnabled(true);

		ButtonHighlighter.getInstance(this);
	}

	// Runs every switch below in turn on the view id. Each id has a case in at most one switch, so
	// a single tap does at most one thing.
	@Override
	@SuppressLint({ "NewApi", "ShowToast" })
	public void onClick(View view) {
		
		
		// info window button handling
			switch(view.getId())
			{
			case R.id.info_button1:
				// infoOpened keeps onPause from exiting the process while the browser, a mail app
				// or EulActivityInfo is in front. onResume clears it.
				infoOpened = true;
				Uri uri = Uri.parse("http://manufacturer.example/manuals-guides"); 
				  startActivity(new Intent(Intent.ACTION_VIEW, uri)); 
				break;
			case R.id.info_button2:
				infoOpened  = true;
				startActivity(new Intent(this,EulActivityInfo.class));
				break;
			case R.id.info_button3:
				infoOpened = true;
				// SENDTO throws when no app handles mailto, so that case is caught and a toast is
				// shown instead.
				try {
				    Intent intent = new Intent(Intent.ACTION_SENDTO);
				    intent.setData(Uri.parse("mailto:info@manufacturer.example"));
				    startActivity(intent);
				} catch(Exception ex) {
					Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.info_button4:
				infoOpened = true;
				Uri siteUri = Uri.parse("https://www.manufacturer.example"); 
				  startActivity(new Intent(Intent.ACTION_VIEW, siteUri)); 
				break;
			case R.id.info_button5:
				infoOpened = true;
				Uri guideUri = Uri.parse("https://www.manufacturer.example/index.php/downloads/dl/file/id/928/jcontrol_guide_android_tablet.pdf"); 
				  startActivity(new Intent(Intent.ACTION_VIEW, guideUri));
				break;
			}
		
			// Bottom bar and top shortcut. Most of these act only when both isActive and active
			// are true.
			switch(view.getId())
			{
			
			 
				 // 92, 95 and 81 are the decimal forms of 0x5c, 0x5f and 0x51, the same values the
				 // poll task queues for activeKeys bits 0x20 and 0x10.
				 case R.id.iv_audio:
					 if(isActive && active)
					 {
						appState.sendCommand(92);
						if(AppSettings.useCustomZone) 
							appState.sendCommand(95);
						else
							appState.sendCommand(81);
						
						showMode(1);
						AppSettings.inputIndex = 10;
						audioPanelShown = true;
					 }
						break;
				 case R.id.iv_audio_select:
					 if(isActive && active)
					 {
						AppSettings.inputIndex = 0;
						showSourceView(1);
						audioPanelShown = false;
					 }
					break;
				 // Info opens even while disconnected. It hides the list scroll track until info
				 // is closed or power is tapped.
				 case R.id.iv_info:
					 
						showMode(2);
					 
						AppSettings.inputIndex = 11;
						findViewById(R.id.list_scroll_bar_RL).setVisibility(View.INVISIBLE);
						break;
				 case R.id.iv_info_select:
					 
						AppSettings.inputIndex = 0;
						showSourceView(2);
						findViewById(R.id.list_scroll_bar_RL).setVisibility(View.VISIBLE);
						break;
				 // A tap goes left; a long press seeks backward through onLongClick.
				 case R.id.iv_leftgo:
					 if(isActive && active)
						 appState.goLeft();
					break;
				 case R.id.iv_mute:
				 // Both mute images toggle mute.
				 case R.id.iv_mute_seleted:
					 if(isActive && active)
						 appState.toggleMute();
					break;
				 case R.id.iv_pause:
					 if(isActive && active)
						 appState.playPause();
					break;
				 case R.id.iv_play:
					 if(isActive && active)
						 appState.playPause();
					break;
				 // Power needs only isActive. It also closes the info panel, and if info was the
				 // current panel (inputIndex 11), brings back the bottom layout.
				 case R.id.iv_power:
					 if(isActive)
					 {
					appState.togglePower();
					 infoLayout.setVisibility(View.INVISIBLE);
						infoImage.setVisibility(View.VISIBLE);
						infoSelectImage.setVisibility(View.INVISIBLE);
						findViewById(R.id.list_scroll_bar_RL).setVisibility(View.VISIBLE);
						if(AppSettings.inputIndex==11)
						{
							bottomLayout.setVisibility(View.VISIBLE);
							AppSettings.inputIndex = 0;
						}
					 }
					break;
				 case R.id.iv_power_select:
					 if(isActive)
					 {
					// Clearing activeKeys stops the periodic queries. Message 153 sets them back
					// to 63 on the next first connection.
					activeKeys = 0;
					appState.reset();
					 appState.togglePower();
					 infoLayout.setVisibility(View.INVISIBLE);
						infoImage.setVisibility(View.VISIBLE);
						infoSelectImage.setVisibility(View.INVISIBLE);
						findViewById(R.id.list_scroll_bar_RL).setVisibility(View.VISIBLE);
						if(AppSettings.inputIndex==11)
						{
							bottomLayout.setVisibility(View.VISIBLE);
							AppSettings.inputIndex = 0;
						}
					 }
					break;
				 case R.id.iv_rightgo:
					 if(isActive && active)
						 appState.goRight();
					break;
				 // Settings opens even while disconnected.
				 case R.id.iv_setting:
					 
						showMode(3);
						AppSettings.inputIndex = 12;
						break;
				 case R.id.iv_setting_select:
					 
					 	AppSettings.inputIndex = 0;
					 	showSourceView(3);
						
					break;
				 case R.id.iv_volumel_add:
					 if(isActive && active)
					 appState.volumeUp();
					break;
				 // With custom zones, a tap acts only while a zone is active. At volume 0 a tap
				 // toggles mute instead of stepping down.
				 case R.id.iv_volumel_dec:
					 if(!AppSettings.useCustomZone || AppUtils.isZoneActive())
						 if(!volumeLocked && isActive && active)
							{
								if(ZoneStatusHandler.volumeLevel > 0)
								appState.volumeDown();
								else
									appState.toggleMute();
							}
					break;
				 case R.id.top_ToIncommand:
					
					 Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.asaelectronics.ncdashboard");
					 // the dashboard app may not be installed
					 if(launchIntent != null)
						 startActivity(launchIntent);

					break;
					
			}
			

			switch(view.getId())
			{
			
			 
				 // AM presets: am_n sends amCommand(n + 1); autostore sends 0 and preset scan
				 // sends 1.
				 case R.id.am_1: 
					 appState.amCommand(2);
					break;
				 case R.id.am_10:
					 appState.amCommand(11);
					break;
				 case R.id.am_11:
					 appState.amCommand(12);
					break;
				 case R.id.am_12:
					 appState.amCommand(13);
					break;
				 case R.id.am_2:
					 appState.amCommand(3);
					break;
				 case R.id.am_3:
					 appState.amCommand(4);
					break;
				 case R.id.am_4:
					 appState.amCommand(5);
					break;
				 case R.id.am_5:
					 appState.amCommand(6);
					break;
				 case R.id.am_6:
					 appState.amCommand(7);
					break;
				 case R.id.am_7:
					 appState.amCommand(8);
					break;
				 case R.id.am_8:
					 appState.amCommand(9);
					break;
				 case R.id.am_9:
					 appState.amCommand(10);
					break;
				 case R.id.am_autostore:
					 appState.amCommand(0);
					break;
				 case R.id.am_presetscan:
					 appState.amCommand(1);
					break;
			}
			//FM Tuner
			switch(view.getId())
			{
			 // FM presets: fm_n sends fmCommand(n + 2); autostore sends 0 and preset scan sends 1.
			 case R.id.fm_1:
				 appState.fmCommand(3);
				break;
			 case R.id.fm_10:
				 appState.fmCommand(12);
				break;
			 case R.id.fm_11:
				 appState.fmCommand(13);
				break;
			 case R.id.fm_12:
				 appState.fmCommand(14);
				break;
			 case R.id.fm_13:
				 appState.fmCommand(15);
				break;
			 case R.id.fm_14:
				 appState.fmCommand(16);
				break;
			 case R.id.fm_15:
				 appState.fmCommand(17);
				break;
			 case R.id.fm_16:
				 appState.fmCommand(18);
				break;
			 case R.id.fm_17:
				 appState.fmCommand(19);
				break;
			 case R.id.fm_18:
				 appState.fmCommand(20);
				break;
			 case R.id.fm_2:
				 appState.fmCommand(4);
				break;
			 case R.id.fm_3:
				 appState.fmCommand(5);
				break;
			 case R.id.fm_4:
				 appState.fmCommand(6);
				break;
			 case R.id.fm_5:
				 appState.fmCommand(7);
				break;
			 case R.id.fm_6:
				 appState.fmCommand(8);
				break;
			 case R.id.fm_7:
				 appState.fmCommand(9);
				break;
			 case R.id.fm_8:
				 appState.fmCommand(10);
				break;
			 case R.id.fm_9:
				 appState.fmCommand(11);
				break;
			 case R.id.fm_autostore:
				 appState.fmCommand(0);
				break;
			 case R.id.fm_presetscan:
				 appState.fmCommand(1);
				break;
			 }
			//CD player commands
			switch(view.getId())
			{
				 // CD-only transport buttons.
				 case R.id.disc_cd_intro:
					 appState.intro();
					break;
				 case R.id.disc_cd_random:
					 appState.random();
					break;
				 case R.id.disc_cd_repeat:
					 appState.repeat();
					break;
			 }
			//USB1 Commands
			switch(view.getId())
			{
				 // The same appState calls serve the USB, second USB and CD-R screens; the buttons
				 // differ only by id.
				 case R.id.usb1_audio:
					 appState.audioMode();
					break;
				 case R.id.usb1_folder_left:
					 appState.folderPrevious();
					break;
				 case R.id.usb1_folder_right:
					 appState.folderNext();
					break;
				 case R.id.usb1_intro:
					 appState.intro();
					break;
				 case R.id.usb1_page_left:
	
					 appState.pagePrevious();
					break;
				 case R.id.usb1_page_right:
					 appState.pageNext();
					break;
				 case R.id.usb1_photo:
					 appState.photoMode();

					break;
				 case R.id.usb1_random:
					 appState.random();

					break;
				 case R.id.usb1_repeat:
					 appState.repeat();
					break;
				 case R.id.usb1_video:
	
					 appState.videoMode();

					break;
				 
			 }
			
			switch(view.getId())
			{
			//iPod commands
				 case R.id.usb1_ipod_folder_left:
					 appState.folderPrevious();
					break;
				 case R.id.usb1_ipod_folder_right:
					 appState.folderNext();
					break;
				 case R.id.usb1_ipod_page_left:
					 appState.pagePrevious();
					break;
				 case R.id.usb1_ipod_page_right:
					 appState.pageNext();
					break;
				 case R.id.usb1_ipod_random:
					 appState.random();
					break;
				 case R.id.usb1_ipod_repeat:
					 appState.repeat();
					break;
				 case R.id.usb1_ipod_return:
					 appState.goBack();
					break;
					
	
			 }
			switch(view.getId())
			{
				 // Speaker and zone buttons share the zone calls. Bass, treble, balance and fade
				 // pass index 0 to 3 to cut and boost; sub has its own calls.
				 case R.id.audio_EqualizerPop:
					 appState.equalizer();
					break;
				 case R.id.audio_Loudness:
					 appState.loudness();
					break;
				 case R.id.audio_SpeakersA:
				 case R.id.audio_ZoneA:
					 appState.zoneA();
					break;
				 case R.id.audio_SpeakersB:
				 case R.id.audio_ZoneB:
					 appState.zoneB();
					break;
				 case R.id.audio_SpeakersC:
				 case R.id.audio_ZoneC:
					 appState.zoneC();
					break;
				 case R.id.audio_alarm:
					 appState.alarm();
					break;
				 case R.id.audio_boost_bal:
					 appState.boost(2);
					break;
				 case R.id.audio_boost_bass:
					 appState.boost(0);
					break;
				 case R.id.audio_boost_fade:
					 appState.boost(3);
					break;
				 case R.id.audio_boost_sub:
					 appState.subBoost();
					break;
				 case R.id.audio_boost_treble:
					 appState.boost(1);
					break;
				 case R.id.audio_cut_bal:
					 appState.cut(2);
					break;
				 case R.id.audio_cut_bass:
					 appState.cut(0);
					break;
				 case R.id.audio_cut_fade:
					 appState.cut(3);
					break;
				 case R.id.audio_cut_sub:
					 appState.subCut();
					break;
				 case R.id.audio_cut_treble:
					 appState.cut(1);
					break;
				 case R.id.audio_sleep:
					 appState.sleep();
					break;
				 // A tap on a zone decrement acts only with custom zones on and that zone enabled.
				 // With zone support and a zone volume of 0, it calls the same method as that
				 // zone's A, B or C button. Otherwise it steps with zoneVolume(zone, 1), and
				 // without zone support it also sends 80 (0x50) and refreshes.
				 case R.id.zones_dec1:
					 if(AppSettings.useCustomZone && AppUtils.isZoneEnabled(0))
					 {
						 if(AppSettings.hasZoneSupport && ZoneStatusHandler.zone1Volume == 0)
							 appState.zoneA();
						 else
						 {
							appState.zoneVolume(0,1);
							 if(!AppSettings.hasZoneSupport)
							 {
								 appState.sendCommand(80);
								 appState.refresh();
							 }
						 
						 }
					 }
					 
					 
					break;
				 case R.id.zones_dec2:
	
					 if(AppSettings.useCustomZone && AppUtils.isZoneEnabled(1))
					 {
						 if(AppSettings.hasZoneSupport && ZoneStatusHandler.zone2Volume == 0)
							 appState.zoneB();
						 else
						 {
							appState.zoneVolume(1,1);
							 if(!AppSettings.hasZoneSupport)
							 {
								 appState.sendCommand(80);
								 appState.refresh();
							 }
						 
						 }
					 }
					break;
				 case R.id.zones_dec3:
					 if(AppSettings.useCustomZone && AppUtils.isZoneEnabled(2))
					 {
						 if(AppSettings.hasZoneSupport && ZoneStatusHandler.zone3Volume == 0)
							 appState.zoneC();
						 else
						{
							appState.zoneVolume(2,1);
							 if(!AppSettings.hasZoneSupport)
							 {
								 appState.sendCommand(80);
								 appState.refresh();
							 }
							
						}	
					 }
					break;
				 // Increment taps skip the enable check and step with zoneVolume(zone, 0).
				 case R.id.zones_inc1:

							appState.zoneVolume(0,0);
							 if(!AppSettings.hasZoneSupport)
							 {
								 appState.sendCommand(80);
								 appState.refresh();
							 }
					break;
				 case R.id.zones_inc2:

							appState.zoneVolume(1,0);
							 if(!AppSettings.hasZoneSupport)
							 {
								 appState.sendCommand(80);
								 appState.refresh();
							 }
					break;
				 case R.id.zones_inc3:

							appState.zoneVolume(2,0);
							 if(!AppSettings.hasZoneSupport)
							 {
								 appState.sendCommand(80);
								 appState.refresh();
							 }
					break;
				
			 }
		
			// CD-R screen buttons, calling the same appState methods as the USB screens.
			switch(view.getId())
			{
				 case R.id.disc_cd_r_audio:
					 appState.audioMode();
					break;
				 case R.id.disc_cd_r_intro:
					 appState.intro();
					break;
				 case R.id.disc_cd_r_musicfloder_left:
					 appState.folderPrevious();
					break;
				 case R.id.disc_cd_r_musicfloder_right:
					 appState.folderNext();
					break;
				 case R.id.disc_cd_r_page_left:
	
					 appState.pagePrevious();
					break;
				 case R.id.disc_cd_r_page_right:
					 appState.pageNext();
					break;
				 case R.id.disc_cd_r_photo:
					 appState.photoMode();

					break;
				 case R.id.disc_cd_r_random:
					 appState.random();

					break;
				 case R.id.disc_cd_r_repeat:
					 appState.repeat();

					break;
				 case R.id.disc_cd_r_video:
	
					 appState.videoMode();

					break;
				
			 }
		
			//DVD/CD  player ,,,,,number pad commands
			switch(view.getId())
			{
				 // With numericEntryMode above 0, the digit keys send codes 48 to 57 in key order.
				 // At 0 they edit chapterInput.
				 case R.id.disc_cd_dvd_0:
					 if (numericEntryMode > 0)
					 {
					appState.sendKey(48);
					 }
					 else
					 {
						 // The 0 key only appends to an open entry; it cannot start one. Digits
						 // append while the text is under 12 characters, so the longest entry is
						 // Chapter, two spaces and three digits.
						 if(chapterInput.length() < 12)
						 {
							 if(chapterInput.indexOf("Chapter") >= 0)
								 chapterInput += "0";
							 // Restarts ConnectThread's settle count, so the entry goes out about
							 // five seconds after the last key.
							 curChapMode  =0;
						 }
						 // Called even when the length limit left the text unchanged.
						 appState.updateChapterEntry();
					 }
					break;
				 case R.id.disc_cd_dvd_1:
					 if (numericEntryMode > 0)
					 {
					appState.sendKey(49);
					 }
					 else
					 {
						 if(chapterInput.length() < 12)
						 {
							 // Digits 1 to 9 open an entry when none is open, for example Chapter
							 // 1, and append to it otherwise.
							 if(chapterInput.indexOf("Chapter") >= 0)
								 chapterInput += "1";
							 else
								 chapterInput = "Chapter  1";
							 curChapMode  =0;
						 }
						 appState.updateChapterEntry();
					 }
					break;
				 case R.id.disc_cd_dvd_2:
					
					 if (numericEntryMode > 0)
					 {
					appState.sendKey(50);
					 }
					 else
					 {
						 if(chapterInput.length() < 12)
						 {
							 if(chapterInput.indexOf("Chapter") >= 0)
								 chapterInput += "2";
							 else
								 chapterInput = "Chapter  2";
							 curChapMode  =0;
						 }
						 appState.updateChapterEntry();
					 }
					break;
				 case R.id.disc_cd_dvd_3:
					 if (numericEntryMode > 0)
					 {
					appState.sendKey(51);
					 }
					 else
					 {
						 if(chapterInput.length() < 12)
						 {
							 if(chapterInput.indexOf("Chapter") >= 0)
								 chapterInput += "3";
							 else
								 chapterInput = "Chapter  3";
							 curChapMode  =0;
						 }
						 appState.updateChapterEntry();
					 }
					break;
				 case R.id.disc_cd_dvd_4:
					 if (numericEntryMode > 0)
					 {
					appState.sendKey(52);
					 }
					 else
					 {
						 if(chapterInput.length() < 12)
						 {
							 if(chapterInput.indexOf("Chapter") >= 0)
								 chapterInput += "4";
							 else
								 chapterInput = "Chapter  4";
							 curChapMode  =0;
						 }
						 appState.updateChapterEntry();
					 }
					break;
				 case R.id.disc_cd_dvd_5:
					 if (numericEntryMode > 0)
					 {
					appState.sendKey(53);
					 }
					 else
					 {
						 if(chapterInput.length() < 12)
						 {
							 if(chapterInput.indexOf("Chapter") >= 0)
								 chapterInput += "5";
							 else
								 chapterInput = "Chapter  5";
							 curChapMode  =0;
						 }
						 appState.updateChapterEntry();
					 }
					break;
				 case R.id.disc_cd_dvd_6:
					 if (numericEntryMode > 0)
					 {
					appState.sendKey(54);
					 }
					 else
					 {
						 if(chapterInput.length() < 12)
						 {
							 if(chapterInput.indexOf("Chapter") >= 0)
								 chapterInput += "6";
							 else
								 chapterInput = "Chapter  6";
							 curChapMode  =0;
						 }
						 appState.updateChapterEntry();
					 }
					break;
				 case R.id.disc_cd_dvd_7:
					 if (numericEntryMode > 0)
					 {
					appState.sendKey(55);
					 }
					 else
					 {
						 if(chapterInput.length() < 12)
						 {
							 if(chapterInput.indexOf("Chapter") >= 0)
								 chapterInput += "7";
							 else
								 chapterInput = "Chapter  7";
							 curChapMode  =0;
						 }
						 appState.updateChapterEntry();
					 }
					break;
				 case R.id.disc_cd_dvd_8:
					 if (numericEntryMode > 0)
					 {
					appState.sendKey(56);
					 }
					 else
					 {
						 if(chapterInput.length() < 12)
						 {
							 if(chapterInput.indexOf("Chapter") >= 0)
								 chapterInput += "8";
							 else
								 chapterInput = "Chapter  8";
							 curChapMode  =0;
						 }
						 appState.updateChapterEntry(); 
					 }
					break;
				 case R.id.disc_cd_dvd_9:
					 if (numericEntryMode > 0)
					 {
					appState.sendKey(57);
					 }
					 else
					 {
						 if(chapterInput.length() < 12)
						 {
							 if(chapterInput.indexOf("Chapter") >= 0)
								 chapterInput += "9";
							 else
								 chapterInput = "Chapter  9";
							 curChapMode  =0;
						 }
						 appState.updateChapterEntry();
					 }
					break;
				 // OK sends 4 in either mode.
				 case R.id.disc_cd_dvd_center:

						appState.sendKey(4);
					
					break;
				 // In chapter mode, delete drops the last character while the text is longer than
				 // 9, so Chapter  12 becomes Chapter  1. At 9 characters or fewer it clears the
				 // entry.
				 case R.id.disc_cd_dvd_delete:
					 if (numericEntryMode > 0)
					 appState.sendKey(3);
					 else
					 {
						 if(chapterInput.length() > 9)
						 {
						chapterInput = chapterInput.substring(0, chapterInput.length()-1);
						 curChapMode  =0;
						 }
						 else
								 chapterInput = "";
						 appState.updateChapterEntry();
					 }
					break;
				 // The arrow keys send 21, 18, 20 and 19 for down, left, right and up, in either
				 // mode.
				 case R.id.disc_cd_dvd_down:
					 appState.sendKey(21);
					 break;
				 // Enter sends the number at once. The text after index 7 is trimmed down to the
				 // digits, so Chapter  12 jumps to chapter 12, and curChapMode 100 keeps
				 // ConnectThread from sending it again. An empty entry only refreshes the display,
				 // and the entry is cleared in both cases.
				 case R.id.disc_cd_dvd_enter:
					 if (numericEntryMode > 0)
						 appState.sendKey(4);
						 else
						 {
							 if(!TextUtils.isEmpty(chapterInput))
							 {
								 String num = chapterInput.substring(7, chapterInput.length());
								 num = num.trim();
								 if(!TextUtils.isEmpty(num))
								 {
								 int chapter = Integer.parseInt(num);
								 appState.goToChapter(chapter);
								 curChapMode  =100;
								 }
							 }
							 else
								 appState.updateChapterEntry();
							 
							 chapterInput = "";
						 }
					
				
						break;
				 case R.id.disc_cd_dvd_language:

						appState.language();
						break;
				 case R.id.disc_cd_dvd_left:
	
						appState.sendKey(18);
					break;
				 case R.id.disc_cd_dvd_menu:
					
						appState.menu();
						break;
				 case R.id.disc_cd_dvd_repeat:

						appState.repeat();
						break;
				 case R.id.disc_cd_dvd_right:
	
						appState.sendKey(20);
					break;
				 case R.id.disc_cd_dvd_setup:
					
						appState.setup();
						break;
				 case R.id.disc_cd_dvd_subtitle:
	
						appState.subtitle();
						break;
				 case R.id.disc_cd_dvd_titleChapter:
					
						appState.titleChapter();
						break;
				 case R.id.disc_cd_dvd_up:

						appState.sendKey(19);
					break;
			}
			
			//weather commands
			switch(view.getId())
			{
			
			 
				 // wx_n selects weather channel n - 1.
				 case R.id.weather_wx1: 
					 appState.weatherChannel(0);
					break;
				 case R.id.weather_wx2:
					 appState.weatherChannel(1);
					break;
				 case R.id.weather_wx3:
					 appState.weatherChannel(2);
					break;
				 case R.id.weather_wx4:
					 appState.weatherChannel(3);
					break;
				 case R.id.weather_wx5:
					 appState.weatherChannel(4);
					break;
				 case R.id.weather_wx6:
					 appState.weatherChannel(5);
					break;
				 case R.id.weather_wx7:
					 appState.weatherChannel(6);
					break;
				
			}
			
			switch(view.getId())
			{
			
			 
				 // Each sirius screen maps its top buttons the same way: categories show layout 0,
				 // presets 1 and direct 2.
				 case R.id.sirius0_categories: 
					 setSiriusLayout(0);
					break;
				 case R.id.sirius0_direct:
					 setSiriusLayout(2);
					break;
				 case R.id.sirius0_presets:
					 setSiriusLayout(1);
					break;
				 
			}
			
			switch(view.getId())
			{
			
			 
				 case R.id.sirius1_categories: 
					 setSiriusLayout(0);
					break;
				 case R.id.sirius1_direct:
					 setSiriusLayout(2);
					break;
				 case R.id.sirius1_presets:
					 setSiriusLayout(1);
					break;
				 
			}
			switch(view.getId())
			{
			
			 
				 case R.id.sirius2_categories: 
					 setSiriusLayout(0);
					break;
				 case R.id.sirius2_direct:
					 setSiriusLayout(2);
					break;
				 case R.id.sirius2_presets:
					 setSiriusLayout(1);
					break;
				 
			}
	}

	@Override
	@SuppressLint("HandlerLeak")
	protected void onCreate(Bundle saveInstanceBundle) {
		// Order matters: content view, then sizes, the poll task, the font, uiHandler, view wiring
		// and ConnectThread, then the Bluetooth receivers and the first scan.
		super.onCreate(saveInstanceBundle);

		setContentView(R.layout.control_main);


		// These metrics are only logged; setupLayout reads the display again.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Log.i("info", "App Width = " + metrics.widthPixels + ",H="
				+ metrics.heightPixels);

		setupLayout();
		startPolling();

		// The timer starts at once, before uiHandler exists. The task returns at its first check
		// while isActive is false.
		pollTimer = new Timer();
		pollTimer.schedule(pollTask, 0, 50);

		typeface = Typeface.createFromAsset(getBaseContext().getAssets(),
				"fonts/helveticamedium.ttf");
		// Created on the main thread, so messages posted by the timer, the threads and the list
		// listeners are handled there.
		uiHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				// 65520 is posted 10 s after start. If no link is up by then, a help dialog opens.
				// Its Close listener is empty.
				if (message.what == 65520) {
					if (!isActive) {
						new AlertDialogHelper(MainControlActivity.this)
								.build()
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
											public void onClick(View v) {
											}
										}).show();
					}
				} else if (message.what == 240) {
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
						// On first launch the first A2DP device is taken. If there is none, bonded
						// devices are scanned: exactly one match only records its address and
						// name, and otherwise openDeviceList decides.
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
									reconnectPort = connectedAddress = deviceAddresses
											.get(0);
									deviceName = bondedDeviceNames
											.get(0);
								} else {
									openDeviceList(bluetoothAdapter);
								}
							}

							// Runs after openDeviceList, so the flag ends up true in this branch
							// whatever that call set.
							reconnectPending = true;
						}
						// Cleared at the end of the first pass, whatever it found, so later 240
						// messages take the reconnect branch.
						isFirstLaunch = false;
					}
				}

				// Scroll indicators follow the scroll position of their lists
				if (message.what == 113) {
					// Thumb offset = scroll / (content − list height) × 1880/1920 × screen height.
					// With 80 px rows, a 24 px divider and 11 items, content is 1144 px. A 1000 px
					// list scrolled 72 px then gives 0.5 × 1566 = 783 px.
					float offset = getListScrollY(mainListView);
					float contentHeight = (getFirstItemHeight(mainListView) + mainListView
							.getDividerHeight()) * sourceItems.size();
					// A content height of 0 or less skips the update.
					if (contentHeight <= 0) {
						return;
					}
					offset = offset / (contentHeight - mainListView.getMeasuredHeight()) * 1880.0F
							/ 1920.0F * layoutParams.height;
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					// The thumb is 3 by 83 px on 2560 by 1600, matching its setupLayout size.
					params.width = (int) (layoutParams.width * 3 / 2560.0F);
					params.height = (int) (layoutParams.height * 100 / 1920.0F);
					params.setMargins(0, (int) offset, 0, 0);
					listScrollBar.setLayoutParams(params);
				} else if (message.what == 114) {
					// The media lists use a 540/1920 track, which is 450 px of travel at 1600
					// high.
					float offset = getListScrollY(usb1ListView);
					float contentHeight = (getFirstItemHeight(usb1ListView) + usb1ListView
							.getDividerHeight()) * usb1Items.size();
					if (contentHeight <= 0) {
						return;
					}
					offset = offset / (contentHeight - usb1ListView.getMeasuredHeight()) * 540.0F
							/ 1920.0F * layoutParams.height;
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					params.width = (int) (layoutParams.width * 3 / 2560.0F);
					params.height = (int) (layoutParams.height * 100 / 1920.0F);
					params.setMargins(0, (int) offset, 0, 0);
					usb1ScrollBar.setLayoutParams(params);
				} else if (message.what == 115) {
					float offset = getListScrollY(centerListView);
					float contentHeight = (getFirstItemHeight(centerListView) + centerListView
							.getDividerHeight()) * usbIpodItems.size();
					if (contentHeight <= 0) {
						return;
					}
					offset = offset / (contentHeight - centerListView.getMeasuredHeight()) * 540.0F
							/ 1920.0F * layoutParams.height;
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					params.width = (int) (layoutParams.width * 3 / 2560.0F);
					params.height = (int) (layoutParams.height * 100 / 1920.0F);
					params.setMargins(0, (int) offset, 0, 0);
					usb1IpodScrollBar.setLayoutParams(params);
				} else if (message.what == 116) {
					float offset = getListScrollY(discCdRListView);
					float contentHeight = (getFirstItemHeight(discCdRListView) + discCdRListView
							.getDividerHeight()) * discCdRItems.size();
					if (contentHeight <= 0) {
						return;
					}
					offset = offset / (contentHeight - discCdRListView.getMeasuredHeight())
							* 540.0F / 1920.0F * layoutParams.height;
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					params.width = (int) (layoutParams.width * 3 / 2560.0F);
					params.height = (int) (layoutParams.height * 100 / 1920.0F);
					params.setMargins(0, (int) offset, 0, 0);
					discCdRScrollBar.setLayoutParams(params);
				}

				// 153 means the link is up. It enables the seek buttons, marks the app active,
				// stops reconnect attempts and hides the blinking message.
				if (message.what == 153) {
					AppSettings.menuIndex = 0;
					((Button) findViewById(R.id.iv_leftgo)).setEnabled(true);
					((Button) findViewById(R.id.iv_rightgo)).setEnabled(true);
					isActive = true;
					reconnectPending = false;
					Message hideMessage = new Message();
					hideMessage.what = 87;
					uiHandler.sendMessage(hideMessage);
					// Only the first 153 after start, or after a tracked disconnect, sends query
					// 0, restores all six activeKeys bits and sets zoneIndex to -1.
					if (disconnectCount < 1) {
						if (appState != null) {
							appState.sendQuery(0);
							activeKeys = 63;
							AppSettings.zoneIndex = -1;
						}
						disconnectCount += 1;
					}
				} else {
					// 152 counts the event and asks ReconnectThread to retry.
					if (message.what == 152) {
						lastEvent += 1;
						reconnectPending = true;
					} else {
						// 138 asks appState to refresh.
						if (message.what == 138) {
							appState.refresh();
							return;
						}
						// 137 carries a status packet as int[] in obj, which ZoneStatusHandler
						// parses with the current sender.
						if (message.what == 137) {
							int[] packet = (int[]) message.obj;
							ZoneStatusHandler.handlePacket(MainControlActivity.this,
									commandSender, packet);
							return;
						}
						// 86 fits the message text into 47/120 of screen width (about 1003 px at
						// 2560) and shows it; 87 hides it. ConnectThread alternates the two to
						// make it blink.
						if (message.what == 86) {
							fitTextToWidth(messageView, screenWidth * 47 / 120.0F);
							messageView.setVisibility(View.VISIBLE);
							return;
						}
						if (message.what == 87) {
							messageView.setVisibility(View.INVISIBLE);
							return;
						}
						// 85 shows chapterInput in title3 and restarts its scroll; 84 hides it.
						// ConnectThread alternates them while zoneIndex is 3.
						if (message.what == 85) {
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
						if (message.what == 84) {
							((TextView) findViewById(R.id.top_title3))
									.setVisibility(View.INVISIBLE);
							return;
						}
						// 83 shows the low-battery icon and 82 hides it.
						if (message.what == 83) {
							((ImageView) findViewById(R.id.top_Lowbattery))
									.setVisibility(View.VISIBLE);
							return;
						}
						if (message.what == 82) {
							((ImageView) findViewById(R.id.top_Lowbattery))
									.setVisibility(View.INVISIBLE);
							return;
						}
					}
				}
			}
		};

		initViews();

		// Set before start, because the loop checks it on entry and would end at once otherwise.
		isAutoConnect = true;
		backgroundTask = new ConnectThread();
		backgroundTask.start();

		// Fonts are applied after initViews has wired the views.
		FontApplier.applyAmFont(this, typeface);
		FontApplier.applyAudioFont(this, typeface);
		FontApplier.applyDiscCdDvdFont(this, typeface);
		FontApplier.applyDiscCdRFont(this, typeface);
		FontApplier.applyDiscCdFont(this, typeface);
		FontApplier.applyFmFont(this, typeface);
		FontApplier.applySirius0Font(this, typeface);
		FontApplier.applySirius1Font(this, typeface);
		FontApplier.applySirius2Font(this, typeface);
		FontApplier.applyUsbIpodFont(this, typeface);
		FontApplier.applyUsb1Font(this, typeface);
		FontApplier.applyWeatherFont(this, typeface);
		FontApplier.applyTextViewFont(this, typeface);
		((TextView) findViewById(R.id.info_ver)).setTextSize(AppSettings.mediumTextSize);
		((TextView) findViewById(R.id.info_ver)).setTypeface(typeface);

		((Button) findViewById(R.id.iv_leftgo)).setEnabled(false);
		((Button) findViewById(R.id.iv_rightgo)).setEnabled(false);

		// Without an adapter the activity finishes, and no receiver or thread below is started.
		// ConnectThread is already running, and onDestroy stops it.
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (bluetoothAdapter == null) {
			Toast.makeText(this, "not support bluetooth", Toast.LENGTH_LONG)
					.show();
			finish();
		} else {
			// com.bluetooth.connect.action does what message 153 does first, but without the
			// initial query.
			callReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context,
						Intent intent) {
					((Button) findViewById(R.id.iv_leftgo)).setEnabled(true);
					((Button) findViewById(R.id.iv_rightgo)).setEnabled(true);
					isActive = true;
					reconnectPending = false;
					Message message = new Message();
					message.what = 87;
					uiHandler.sendMessage(message);
				}
			};
			// The action string must match exactly what the sender broadcasts.
			IntentFilter intentFilter = new IntentFilter(
					"com.bluetooth.connect.action");
			registerReceiver(callReceiver, intentFilter);

			// ACL_DISCONNECTED for the device at reconnectPort puts the screen back in its
			// disconnected state, cancels the sender and asks for a reconnect. Disconnects of
			// other devices are ignored.
			bluetoothReceiver = new BroadcastReceiver() {
				@Override
				@SuppressLint("NewApi")
				public void onReceive(Context context,
						Intent intent) {
					// An empty reconnectPort means no device is tracked, so the broadcast is
					// ignored.
					if (!TextUtils.isEmpty(reconnectPort)
							&& ((BluetoothDevice) intent
									.getParcelableExtra("android.bluetooth.device.extra.DEVICE"))
									.getAddress().contains(reconnectPort)) {
						disconnectCount = 0;
						lastEvent = 0;
						if ((deviceAddresses != null)
								&& (deviceAddresses.size() > 0))
							deviceAddresses.clear();
						// menuIndex guards the reset: it runs when menuIndex is below 1 and raises
						// it, so repeated disconnects do nothing until message 153 sets menuIndex
						// back to 0.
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
							// Restores the full source list, whatever model was matched.
							sourceNames = AppSettings.sourceNames;
							sourceItems.clear();
							for (int k = 0; k < sourceNames.length; k++) {
								sourceItems.add(sourceNames[k]);
							}
							// Points the adapter's static items list straight at sourceItems.
							TextListAdapter.items = sourceItems;
							for (int j = 0; j < sourceItems.size(); j++) {
								if (!TextListAdapter.checkedPositions
										.contains(Integer.valueOf(j)))
									TextListAdapter.checkedPositions.add(j);
							}
							sourceAdapter.notifyDataSetChanged();
							// From here the poll task and ConnectThread treat the app as
							// disconnected.
							isActive = false;
							if (commandSender != null)
								commandSender.cancel();
							disconnectCount = 0;
							reconnectPending = true;
							AppSettings.zoneIndex = 0;
							// Drops commands queued before the disconnect.
							appState.commands.clear();
							controller.setPowerState(true);
							AppSettings.menuIndex += 1;
						}
					}
				}
			};
			IntentFilter disconnectFilter = new IntentFilter(
					"android.bluetooth.device.action.ACL_DISCONNECTED");
			registerReceiver(bluetoothReceiver, disconnectFilter);

			// com.connect.MY_ACTION carries an index, in extra blue_acc, into the parallel device
			// lists. A valid index sets the address and the name. It connects at once only while
			// connectAttempts is 0; otherwise only reconnectPort changes, and later 240 messages
			// match against it.
			accessoryReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context,
						Intent intent) {
					int i = intent.getIntExtra("blue_acc", -1);
					// Bounds-checked against both lists; a missing extra gives -1 and is ignored.
					if (i >= 0 && deviceAddresses != null
							&& i < deviceAddresses.size()
							&& bondedDeviceNames != null
							&& i < bondedDeviceNames.size()) {
						reconnectPort = connectedAddress = deviceAddresses
								.get(i);
						deviceName = bondedDeviceNames.get(i);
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
			IntentFilter deviceChoiceFilter = new IntentFilter(
					"com.connect.MY_ACTION");
			registerReceiver(accessoryReceiver, deviceChoiceFilter);
			// Same steps as startA2dpScan, but with 200 ms before message 240.
			a2dpAddresses.clear();
			bluetoothAdapter.getProfileProxy(this, profileServiceListener, BluetoothProfile.A2DP);
			uiHandler.sendEmptyMessageDelayed(240, 200L);
			// From here a pending reconnect is retried every 3 seconds.
			isReconnectRunning = true;
			reconnectThread = new ReconnectThread();
			reconnectThread.start();
			// The help dialog check runs 10 s from now.
			uiHandler.sendEmptyMessageDelayed(65520, 10000L);
			return;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends what onCreate and onResume started: the loops, the poll timer, the link and the
		// receivers.
		isReconnectRunning = false;
		isAutoConnect = false;
		if (pollTimer != null) pollTimer.cancel();
		retryConnection();
		if (bluetoothReceiver != null) unregisterReceiver(bluetoothReceiver);
		if (accessoryReceiver != null) unregisterReceiver(accessoryReceiver);
		if (callReceiver != null) unregisterReceiver(callReceiver);
		if (connectReceiver != null) unregisterReceiver(connectReceiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back asks for confirmation before exiting; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.message_tip))
			       .setCancelable(false)
			       .setPositiveButton(getString(R.string.message_cancel), new DialogInterface.OnClickListener() {
			                   public void onClick(final DialogInterface dialog, final int id) {
			                        dialog.cancel();
			                   }
					})
			       .setNegativeButton(getString(R.string.message_ok), new DialogInterface.OnClickListener() {
			                   // The button labelled by message_ok ends the whole process at once,
			                   // threads and timer included.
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

	// Leaving the screen ends the process, unless the screen is off, a call is ringing or active,
	// the info page opened another app, or the device picker is open (autoConnect false). Before
	// exiting it stops the loops, the timer, the link and the receivers.
	protected void onPause() {
		super.onPause();
		PowerManager powerManager = (PowerManager) this.getSystemService(android.content.Context.POWER_SERVICE);		
		// Pressing power turns the screen off before onPause runs, so the app keeps running.
		if (powerManager.isScreenOn()) {
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);			
			// An active call keeps the process alive.
			if (telephonyManager.getCallState() != TelephonyManager.CALL_STATE_OFFHOOK) {
				
				if ((telephonyManager.getCallState() != TelephonyManager.CALL_STATE_RINGING) && (!infoOpened && autoConnect)) {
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
					
					// Exiting here also ends ReconnectThread and ConnectThread.
					System.exit(0);
					return;
				}	
			}
		}		
	}

	protected void onResume() {
		super.onResume();
		// Returning from the info links clears the flag, so the next pause can exit again.
		this.infoOpened = false;
		
		// This registers only once per instance. It is unregistered only on the exit path in
		// onPause and at destroy, so later resumes skip this block.
		if (this.connectReceiver == null) {
			this.connectReceiver = new BroadcastReceiver() {

				public void onReceive(final Context context, final Intent intent) {
					// The filter has only this action, so the check passes for every broadcast
					// delivered here.
					String action = intent.getAction().toString();					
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
		
		// Each start while Bluetooth is off asks the user to turn it on, with request code 0.
		if(!bluetoothAdapter.isEnabled()){    
			   Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			   startActivityForResult(enableBtIntent,0);
		} 
	}

	public boolean onTouch(View view, MotionEvent event) {
		// Only release matters: it clears actionMode for any button that can repeat, which ends
		// the poll task's steps.
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// Releasing a held button stops its repeating action
			switch (view.getId()) {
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
		// Returning false lets the click and long-click listeners still run.
		return false;
	}

	public boolean onLongClick(View view) {
		// Seek and volume holds: seeking runs once, while volume sets an action for the poll task
		// to repeat.
		switch (view.getId()) {
		case R.id.iv_leftgo:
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
			// support, the volume-down image's tag is not Integer 0. With zone support that tag
			// must be set, since a null tag throws here.
			if ((!volumeLocked) && (!com.bluetooth.AppSettings.hasZoneSupport || 
					!volumeDownImage.getTag().equals(Integer.valueOf(0)))) {
				actionMode = 40;
				actionParam = 0;
				actionTick = 4;				
			}	
			break;

		}
		// Cut, boost and zone holds: the mode numbers pair with the cases of the poll task's
		// switch, and actionTick 4 makes the first repeat run on the next tick.
		switch (view.getId()) {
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

		// Holding am_n or fm_n saves preset n - 1 once. AM and FM share slots 0 to 11, and FM
		// continues up to 17.
		switch (view.getId()) {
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
		switch (view.getId()) {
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
	
		// Returning true consumes the press, so no click follows a long press.
		return true;
	}

	// Drives the blinking indicators every half second and sends a pending number entry once it has settled
	private class ConnectThread extends Thread {
		@Override
		public void run() {
			// Steps every 500 ms while isAutoConnect is true. When not connected, it blinks the
			// message and skips the rest.
			while (isAutoConnect) {				
					if (!isActive) {
						// Removes any 86 still waiting, so this loop never has more than one
						// queued.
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
						
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

						// pollCounter advances only while not connected.
						pollCounter = (1 + pollCounter);
						continue;
					}

					// In standby the low-battery icon blinks. When standby ends after blinking,
					// one 82 hides the icon and the counter resets.
					if (com.bluetooth.AppSettings.standby) {
						if (blinkCounter % 2 == 0) {
							
							uiHandler.removeMessages(83);
							Message msg = new Message();
							msg.what = 83;
							uiHandler.sendMessage(msg);
						} else {
                            if (blinkCounter % 2 != 0) {
                            	uiHandler.removeMessages(82);
								Message msg = new Message();
								msg.what = 82;
								uiHandler.sendMessage(msg);
								
                            }
                        }
						blinkCounter++;
					} else if (blinkCounter > 0) {
						blinkCounter = 0;
						uiHandler.removeMessages(82);
						Message msg = new Message();
						msg.what = 82;
						uiHandler.sendMessage(msg);
					}
					// While zoneIndex is 3, the chapter entry blinks and its settle count
					// advances.
					if (com.bluetooth.AppSettings.zoneIndex == 3) {
						curChapMode++;
						
						if (brightnessLevel % 2 == 0) {
							uiHandler.removeMessages(85);
							Message msg = new Message();
							msg.what = 85;
							uiHandler.sendMessage(msg);
						} else {
							uiHandler.removeMessages(84);
							Message msg = new Message();
							msg.what = 84;
							uiHandler.sendMessage(msg);
						}
						brightnessLevel += 1;
						// Capped at 100, which also marks the entry as handled.
						if (curChapMode >= 100) {
							curChapMode = 100;
						}
						
						// After ten half-second ticks with zoneIndex 3 (about five seconds) since
						// the last digit or delete (they set curChapMode to 0, enter to 100), the
						// entry has settled and goes out. Clearing chapterInput below means each
						// entry goes out only once.
						if (curChapMode >= 10) {
							curChapMode = 100;
							
							if ((chapterInput != null) && (!TextUtils.isEmpty(chapterInput))) {
								String chapterNum = chapterInput.substring(7, chapterInput.length()).trim();
								if ((chapterNum != null) && (!TextUtils.isEmpty(chapterNum))) {
									int number = Integer.parseInt(chapterNum);
									appState.sendNumber(number);
								}
							}
							chapterInput = "";
						}
					}
			
				// An interrupt only prints the trace; the loop keeps going while isAutoConnect
				// holds.
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
