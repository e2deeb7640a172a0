package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.AppSettings;
import com.bluetooth.CommandSender;
import com.bluetooth.RadioController;
import com.bluetooth.adapter.DiscCdrAdapter;
import com.bluetooth.adapter.SiriusOneAdapter;
import com.bluetooth.adapter.SiriusTwoAdapter;
import com.bluetooth.adapter.TextListAdapter;
import com.bluetooth.adapter.UsbAdapter;
import com.bluetooth.adapter.UsbIpodListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Most of the state below is static, so it outlives any one instance of this activity and is
 * shared by every instance in the process.
 */
@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements
		View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

	// Runs until isReconnectRunning is cleared. While reconnectPending is set, it broadcasts the
	// reconnect action about every 3 seconds.
	private class ReconnectThread extends Thread {
		@Override
		public void run() {
			while (isReconnectRunning) {
				if (reconnectPending == true) { // Wait until program ready to
												// reconnect
					reconnectAttempts = 0;
					Intent intent = new Intent();
					intent.setAction("com.reconnect.land");
					sendBroadcast(intent);
				}
				try {
					sleep(3000); // wake up every 3 seconds
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

	}

	public static ImageView bottomLeftIcon;
	public static RelativeLayout bottomRightLayout;
	public static RelativeLayout audioMoveSubLayout;
	public static RelativeLayout audioMoveBassLayout;
	public static RelativeLayout audioMoveTrebleLayout;
	public static RelativeLayout audioMoveBalLayout;
	public static RelativeLayout audioMoveFadeLayout;
	public static RelativeLayout bottomLayout;
	public static RelativeLayout weatherPanel;
	public static ListView discListView;
	public static ListView centerListView;
	public static ListView discCdRListView;
	public static ListView playlistListView;
	public static ListView deviceListView;
	private static String reconnectPort;
	public static TextListAdapter bluetoothMediaControl;
	public static SiriusOneAdapter sirius1Adapter;
	public static SiriusTwoAdapter dvdControl;
	public static UsbAdapter usb1Adapter;
	public static UsbIpodListAdapter audioControl;
	public static DiscCdrAdapter discCdRAdapter;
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
	public static ImageView indicatorImage;
	public static ImageView audioImage;
	public static ImageView audioSelectImage;
	public static ImageView markerImage;
	public static ImageView stateImage;
	public static ImageView centerIcon;
	public static ImageView badgeImage;
	public static ImageView bottomRightIcon;
	public static ImageView bluetoothIconImage;
	public static ImageView auxIconImage;
	public static ImageView overlayImage;
	public static ImageView audioIconView;
	public static ImageView homeIconImage;
	public static RadioController appState = new RadioController();
	public static boolean bluetoothConnected = false;
	public static int currentSourceIndex = 0;
	public static boolean active = false;
	public static String deviceName = "";
	public static int activeSourceId = 0;

	public static Drawable discDrawable = null;
	public static Drawable audioMoveSubDrawable = null;
	public static Drawable audioMoveBassDrawable = null;
	public static Drawable audioMoveTrebleDrawable = null;
	public static Drawable audioMoveBalDrawable = null;
	public static Drawable audioMoveFadeDrawable = null;
	public static Drawable highlightDrawable = null;
	public static Drawable selectedDrawable = null;
	public static Drawable backDrawable = null;

	public static ArrayList<String> discTrackList = new ArrayList<String>();
	public static ArrayList<String> albumList = new ArrayList<String>();
	public static ArrayList<String> artistList = new ArrayList<String>();
	public static ArrayList<String> centerItems = new ArrayList<String>();
	public static ArrayList<String> discCdRItems = new ArrayList<String>();
	// Eleven entries, indices 0 to 10. The trailing comma adds no element.
	public static String[] sourceNames = new String[] { "Disc", "AM", "FM",
			"Weather", "Bluetooth", "USB", "Auxiliary 1", "Auxiliary 2",
			"Coaxial", "Optical", "ARC", };

	public static int activeKeys = 0x3F;
	public static int numericEntryMode = 0;
	public static boolean volumeLocked = false;
	public static boolean isScreenOn = true;
	public static boolean isSeeking = false;
	public static boolean isFirstLaunch = true;
	public static String pendingTitle = "";
	public static boolean audioPanelShown = false;
	public static int lastSource = 0;
	public static int connectRetryCount = 0;
	public static int folderIndex = 0;
	public static int commandTick = 0;
	public static int pageCount = 0;
	public static int actionMode = 0;
	static int marginLeft = 0;
	static int marginTop = 0;
	static int actionTick = 0;
	static int actionParam = 0;

	// These are the default screen size. The scroll thumb math scales its pixel sizes from them.
	public static int screenWidth = 2560;
	public static int screenHeight = 1600;
	public static int designScale = 100;

	Bitmap bitmap;
	private ReconnectThread reconnectThread;
	private BroadcastReceiver bluetoothReceiver;
	private BroadcastReceiver connectReceiver;
	private BroadcastReceiver stateReceiver;
	private Typeface typeface;
	private Button audioBoostSubButton, audioBoostBassButton,
			audioBoostTrebleButton;
	TimerTask pollTask;
	Timer pollTimer;
	private LinearLayout volL1Layout, volL2Layout, volM1Layout, volM2Layout;
	private RelativeLayout tuningLayout, savedLayout, playlistLayout,
			listLayout;
	private ScrollView contentScrollView;
	private ImageView centerScrollThumb;
	private BluetoothAdapter mBluetoothAdapter;
	private Button audioBoostBalButton, audioBoostFadeButton;
	private TextView messageView;
	private Button callButton, hangupButton, contactsButton, dialButton;
	private Button pairButton, flashBtn;
	private ListView mainListView;
	private ImageView batteryImage, avatarImage, infoManualImage,
			timeBarImage;
	private LinearLayout keys1Layout, keys2Layout, keys3Layout, keys4Layout,
			keys5Layout;
	private ConnectThread backgroundTask;
	private ViewGroup.LayoutParams layoutParams;
	private boolean autoConnect = true;
	private int disconnectCount = 0;
	private int lastEvent = 0;
	private boolean reconnectPending = false;
	private boolean isActive = false;
	private BroadcastReceiver accessoryReceiver = null;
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

	// Only devices the profile proxy reports as connected are examined.
	private BluetoothProfile.ServiceListener profileServiceListener = new BluetoothProfile.ServiceListener() {

		@Override
		public void onServiceConnected(int profile, BluetoothProfile proxy) {
			int i;

			if (proxy != null) {
				List<BluetoothDevice> connectedDevices = proxy
						.getConnectedDevices();
				if (connectedDevices != null) {
					for (i = 0; i < connectedDevices.size(); i++) {
						BluetoothDevice dev = connectedDevices.get(i);
						// Names are upper-cased before matching, so entries in
						// AppSettings.modelNames match only if they are written in upper case.
						String name = dev.getName().toUpperCase();
						for (String m : AppSettings.modelNames) {
							// The first model name contained in the device name wins. The break
							// leaves only the inner loop, so every matching device applies its
							// settings in list order.
							if (name.contains(m)) {
								applyModelSettings(m);
								selectModel(m);
								// Addresses are appended without a duplicate check, so the same
								// device can be recorded again on a later service connection.
								a2dpAddresses.add(dev.getAddress());
								break;
							}
						}
					}

				}
			}
		}

		@Override
		public void onServiceDisconnected(int profile) {

		}
	};

	// Moves the scroll thumb along with the scroll position of the content
	private View.OnTouchListener scrollTouchListener = new View.OnTouchListener() {
		float scrollY;
		private int lastScrollY = 0;
		// Polls until scrolling has stopped, then updates the thumb
		private Handler scrollHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				super.handleMessage(message);
				View view = (View) message.obj;
				if (message.what == 1) {
					// This compares the touched view's position, but updateScrollThumb reads
					// contentScrollView, so both are expected to be the same scroller.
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

		private void updateScrollThumb(Object view) {
			scrollY = contentScrollView.getScrollY();
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					-2, -2);
			// At the default 2560x1600, the thumb is 3 px wide and 1600 * 100 / 1920 = 83 px tall.
			params.width = (int) (screenWidth * 3 / 2560.0F);
			params.height = (int) (screenHeight * 100 / 1920.0F);
			float contentHeight = contentScrollView.getChildAt(0)
					.getMeasuredHeight();
			// The offset is the fraction scrolled times a track of 0.671875 * screenHeight. At
			// 1600 px the track is 1075 px, so half-way down gives a 537 px top margin. The
			// divisor is the scrollable range, which is positive only when the child is taller
			// than the scroll view.
			params.setMargins(0, (int) (scrollY
					/ (contentHeight - contentScrollView.getHeight())
					* (0.671875F * screenHeight)), 0, 0);
			centerScrollThumb.setLayoutParams(params);
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// Action 1 is MotionEvent.ACTION_UP and 2 is ACTION_MOVE. The thumb follows the finger
			// during a move, and polling takes over after release.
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
				centerScrollThumb.setLayoutParams(params);
				break;
			}
			default:
				break;
			}
			// Returning false leaves the touch unconsumed, so the ScrollView still scrolls.
			return false;
		}
	};
	private boolean firstStart = true;
	private int reconnectAttempts = 0;
	private final String connectAction = "com.connect.MY_ACTION";
	private int connectAttempts = 0;
	private boolean infoOpened = false;
	private ArrayList<String> a2dpAddresses = new ArrayList<>();
	private ArrayList<String> deviceAddresses = new ArrayList<>();
	private ArrayList<String> bondedDeviceNames = new ArrayList<>();
	private boolean isReconnectRunning = false;
	private boolean isAutoConnect = false;
	private int pollCounter = 0;
	private int pendingCount = 0;
	private int stepIndex = 0;
	private int pageIndex = 0;
	private float scaleFactor = 2.0F;

	public MainControlActivity() {
	}

	// Sizes and places the disc keypad. The width/height pairs are the same 0.1 by 0.05
	// throughout, and rows L2 to L7 hold the digit, edit and arrow keys.
	private void setupDiscLayout() {
		Button discBtn = (Button) findViewById(R.id.disc_cd_dvd_setup); // 调整: Setup
		// The top-row buttons step their fourth argument by 0.0725: 0, 0.0725, 0.145, 0.2175,
		// 0.29, 0.3625.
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

		LinearLayout discL2 = (LinearLayout) findViewById(R.id.disc_cd_dvd_L2); // 调整: L2
		// Each digit row is 0.425 wide with three 0.1 buttons. Their 0.01 lead margins leave the
		// rest of the row width unused.
		layoutLinearRect(layoutParams, discL2, 0.425f, 0.05f, 0.1f, 0.05f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_1); // 调整: 1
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
		// Only this key gets the small 0.000625 trailing value, which sets it apart from its row
		// neighbours.
		sizeLinearView(layoutParams, discBtn, 0.1f, 0.05f, 0.01f, 0.000625f);
		discBtn = (Button) findViewById(R.id.disc_cd_dvd_enter); // 调整: ENT
		sizeLinearView(layoutParams, discBtn, 0.1f, 0.05f, 0.01f, 0f);

		LinearLayout discL6 = (LinearLayout) findViewById(R.id.disc_cd_dvd_L6); // 调整: L6
		// This row holds just the Up key, so its leading offset is 0.1825 instead of 0.1. That
		// centres it over the middle key of the Left/OK/Right row.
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
		// Down takes the same 0.1825 offset as the Up row, which lines it up under OK.
		sizeLinearView(layoutParams, discBtn, 0.1f, 0.05f, 0.1825f,
				0.016666668f);
	}

	// Sizes and places the USB controls. The folder and page arrow pairs use matching 0.0025 /
	// 0.18 offsets inside rows 0.209375 wide.
	private void setupUsbLayout() {
		Button usbBtn = (Button) findViewById(R.id.usb1_intro); // 调整: INTRO
		// The three top buttons advance by about 0.0729: 0.1083, 0.1813, 0.2542.
		sizeViewRect(layoutParams, usbBtn, 0.1f, 0.05f, 0.108333334f, 0f);
		usbBtn = (Button) findViewById(R.id.usb1_random); // 调整: RND
		sizeViewRect(layoutParams, usbBtn, 0.1f, 0.05f, 0.18125f, 0f);
		usbBtn = (Button) findViewById(R.id.usb1_repeat); // 调整: REP
		sizeViewRect(layoutParams, usbBtn, 0.1f, 0.05f, 0.25416666f, 0f);

		LinearLayout usbL1 = (LinearLayout) findViewById(R.id.usb1_L1); // 调整: USB1 L1
		layoutLinearRect(layoutParams, usbL1, 0.71f, 0.05f, 0f, 0.08f);

		RelativeLayout usbRl = (RelativeLayout) findViewById(R.id.usb1_RL); // 调整: USB1 RL
		positionLinearRect(layoutParams, usbRl, 0.209375f, 0.05f, 0f, 0f);
		TextView usbAlbums = (TextView) findViewById(R.id.usb1_Albums);
		sizeViewRect(layoutParams, usbAlbums, 0.21875f, 0.05f, 0.03125f, 0f);
		ImageButton usbFolderLeft = (ImageButton) findViewById(R.id.usb1_folder_left); // 调整: 左向文件夹
		// The two arrows sit at 0.0025 and 0.18. With a 0.05 size, the right arrow ends at 0.23,
		// past the 0.209375 row width.
		layoutSquareView(layoutParams, usbFolderLeft, 0.05f, 0.0025f, 0f);
		ImageButton usbFolderRight = (ImageButton) findViewById(R.id.usb1_folder_right); // 调整: 右向文件夹
		layoutSquareView(layoutParams, usbFolderRight, 0.05f, 0.18f, 0f);
		usbBtn = (Button) findViewById(R.id.usb1_audio); // 调整: Audio
		sizeLinearView(layoutParams, usbBtn, 0.1f, 0.05f, 0.008333334f, 0f);
		usbBtn = (Button) findViewById(R.id.usb1_video); // 调整: Video
		// This lead margin differs slightly from the 0.008333 and 0.01 of its neighbours. Changing
		// it shifts Photo as well, since linear children are laid out in order.
		sizeLinearView(layoutParams, usbBtn, 0.1f, 0.05f, 0.009803922f, 0f);
		usbBtn = (Button) findViewById(R.id.usb1_photo); // 调整: Photo
		sizeLinearView(layoutParams, usbBtn, 0.1f, 0.05f, 0.01f, 0f);

		ListView usbListView = (ListView) findViewById(R.id.listView_usb1); // 调整: listView_usb1
		// The list takes 0.6833 by 0.325, the largest area on this screen, with a 0.0075 trailing
		// value under it.
		sizeLinearView(layoutParams, usbListView, 0.68333334f, 0.325f, 0f,
				0.0075f);

		LinearLayout usbL2 = (LinearLayout) findViewById(R.id.layout_USB1_L2); // 调整: USB1 L2
		layoutLinearRect(layoutParams, usbL2, 0.209375f, 0.05f, 0f, 0.025f);
		ImageButton usbPageLeft = (ImageButton) findViewById(R.id.usb1_page_left);
		layoutSquareView(layoutParams, usbPageLeft, 0.05f, 0.0025f, 0f);
		ImageButton usbPageRight = (ImageButton) findViewById(R.id.usb1_page_right);
		layoutSquareView(layoutParams, usbPageRight, 0.05f, 0.18f, 0f);
	}

}
