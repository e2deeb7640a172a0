package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.AppSettings;
import com.bluetooth.BluetoothList;
import com.bluetooth.RadioController;
import com.bluetooth.adapter.TextListAdapter;

import java.util.ArrayList;
import java.util.Set;

@SuppressLint({ "ShowToast", "SimpleDateFormat" })
public class MainControlActivity extends Activity implements View.OnClickListener,
		View.OnLongClickListener, View.OnTouchListener {

	public static TextListAdapter bluetoothMediaControl;
	private ListView mainListView;
	public static ProgressBar progressBar;
	public static ImageView audioImage, centerIcon;
	public static ImageView audioSelectImage;
	public static ImageView audioMoveBassImage;
	public static ImageView audioMoveBalImage;
	public static ImageView audioMoveFadeImage;
	public static ImageView audioMoveSubImage;
	public static boolean bluetoothConnected = false;
	public static int currentSourceIndex = 0;
	public static boolean active = false;
	public static String deviceName = "";
	public static int activeSourceId = 0;
	public static Drawable backDrawable = null;
	public static RelativeLayout mainLayout;
	public static ImageView iconN;
	public static Handler uiHandler;
	private boolean autoConnect = true;
	private boolean reconnectPending = false;
	public static SourceLayoutController controller;

	private Typeface typeface;
	public static ImageView amIndicator;
	public static ImageView discCdRIndicator;
	private ArrayList<String> deviceAddresses;
	private ArrayList<String> bondedDeviceNames;
	private int scrollPosition = 0;
	private ArrayList<String> contactNames = new ArrayList<String>();
	public static RadioController appState = new RadioController();
	public static ArrayList<String> artistList = new ArrayList<String>();
	// The order of these names fixes the list positions that onItemClick switches on.
	public static String[] sourceNames = { "Disc", "AM", "FM", "Weather",
			"Bluetooth", "USB", "Auxiliary 1", "Auxiliary 2", "Coaxial",
			"Optical", "ARC" };

	public static boolean audioPanelShown = false;
	public static int lastSource = 0;

	// Default size used by the layout math until replaced.
	public static int screenWidth = 2560;
	public static int screenHeight = 1600;

	private void setupSourceList() {
		contactNames.clear();
		for (int i = 0; i < sourceNames.length; i++) {
			String name = sourceNames[i];
			contactNames.add(name);
		}

		mainListView = (ListView) findViewById(R.id.listView);
		mainListView
				.setDividerHeight((int) ((float) screenHeight / (float) 66));
		mainListView.setSelector(R.drawable.selecter);

		bluetoothMediaControl = new TextListAdapter(this, contactNames,
				typeface);
		mainListView.setAdapter(bluetoothMediaControl);
		controller = new SourceLayoutController(bluetoothMediaControl, this);
		mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// A click on a row that is already checked is ignored, so reselecting the current
				// entry does nothing.
				if (TextListAdapter.checkedPositions.contains(arg2))
					return;

				// A leading list entry shifts the source positions by one
				if (AppSettings.listHasHeader)
					arg2--;

				// When a header row exists but is disabled, a click on it (now -1) is dropped
				// before any state changes.
				if (!AppSettings.headerEnabled && arg2 == -1)
					return;

				// Every accepted click resets audio mode and hides the audio selector and audio
				// layout before the source switch.
				AppSettings.audioMode = 0;
				ImageView ivAudio = (ImageView) findViewById(R.id.iv_audio_select);
				ivAudio.setVisibility(View.INVISIBLE);
				RelativeLayout btn = (RelativeLayout) findViewById(R.id.layout_audio);
				btn.setVisibility(View.INVISIBLE);
				switch (arg2) {
				case 0:
					if (AppSettings.currentSource != 3
							&& AppSettings.currentSource != 1
							&& AppSettings.currentSource != 2) {
						appState.selectDisc();
						currentSourceIndex = 0;
					}

					else {
						// Source ids 1, 2 and 3 share this row, so a repeat click cycles the
						// layout instead of reselecting: index 1 shows 3, index 2 shows 1, index 3
						// shows 2.
						if (currentSourceIndex == 1)
							controller.showSourceLayout(
									MainControlActivity.this,
									3, false);
						else if (currentSourceIndex == 2)
							controller.showSourceLayout(
									MainControlActivity.this,
									1, false);
						else if (currentSourceIndex == 3)
							controller.showSourceLayout(
									MainControlActivity.this,
									2, false);
					}

					break;
				case 1:
					if (AppSettings.currentSource != 4) {
						appState.selectAm();
					} else
						findViewById(R.id.layout_am).setVisibility(
								View.VISIBLE);

					break;
				case 2:
					if (AppSettings.currentSource != 5) {
						appState.selectFm();
					} else
						findViewById(R.id.layout_fm).setVisibility(
								View.VISIBLE);
					break;

				case 3:
					if (AppSettings.currentSource != 7) {
						appState.selectWeather();
					} else
						findViewById(R.id.layout_weather).setVisibility(
								View.VISIBLE);
					break;
				case 4:

					if ((AppSettings.currentSource != 8)) {
						appState.selectBluetooth();
					}

					break;
				case 5:
					if (AppSettings.currentSource != 9
							&& AppSettings.currentSource != 10) {
						appState.selectUsb();
						currentSourceIndex = 0;
					}

					else {
						// Source ids 9 and 10 share this row: index 4 shows layout 9 and index 5
						// shows layout 10.
						if (currentSourceIndex == 4)
							controller.showSourceLayout(
									MainControlActivity.this,
									9,
									false);
						else if (currentSourceIndex == 5)
							controller.showSourceLayout(
									MainControlActivity.this,
									10, false);
					}

					break;
				case 6:
					if (AppSettings.currentSource != 12) {
						if (appState != null)
							appState.selectAuxiliary1();
					}

					break;
				case 7:
					if (AppSettings.currentSource != 13) {
						if (appState != null)
							appState.selectAuxiliary2();
					}

					break;
				case 8:
					if (AppSettings.currentSource != 14) {
						appState.selectCoaxial();
					}

					break;
				case 9:
					if (AppSettings.currentSource != 15) {
						appState.selectOptical();
					}

					break;
				case 10:
					if (AppSettings.currentSource != 16) {
						appState.selectArc();
					}

					break;
				// The 11 default names fill positions 0 to 10, so this case is reachable only when
				// a longer source list is installed.
				case 11:
					if (AppSettings.currentSource != 17) {
						appState.selectExtraSource();
					}

					break;
				// The header source resets lastSource, and if the audio panel was open it also
				// switches back to a source view and clears the flag.
				case -1:
					lastSource = 0;
					appState.selectHeaderSource();
					if (audioPanelShown) {
						AppSettings.audioMode = 0;
						showSourceView(1);
						audioPanelShown = false;
					}

					break;
				}

			}
		});

		mainListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
				// This fires on every scroll callback, so message 113 is posted many times per
				// fling; scrollPosition keeps the first visible row.
				scrollPosition = arg1;
				Message msg = new Message();
				msg.what = 113;
				uiHandler.sendMessage(msg);
			}

			@Override
			public void onScrollStateChanged(AbsListView arg0, int arg1) {
				if (arg1 == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					// The snap runs only on 16:10 screens, e.g. 1600 * 1.6 = 2560. It aligns the
					// first visible row with a top offset of height / 96, which is 16 px at 1600.
					if ((int) ((float) screenHeight * 1.6f) == screenWidth)
						mainListView.setSelectionFromTop(scrollPosition,
								(int) ((float) screenHeight / (float) 96));
				}

			}
		});

	}

	private void setButtonState(int buttonId, boolean enabled) {
		Button b = (Button) findViewById(buttonId);
		b.setEnabled(enabled);
		// Disabled buttons are also greyed, so state is visible as well as enforced.
		if (enabled)
			b.setTextColor(Color.WHITE);
		else
			b.setTextColor(Color.GRAY);
	}

	private class ReconnectThread extends Thread {

		@Override
		public void run() {
			// Every 3 seconds, while reconnectPending is set, the attempt counter is reset and the
			// reconnect broadcast is sent again. An interrupt only ends the current sleep and the
			// loop goes on.
			while (isReconnectRunning) {
				if (reconnectPending) {
					reconnectAttempts = 0;
					Intent intent = new Intent();
					intent.setAction("com.reconnect.land");
					sendBroadcast(intent);
				}
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void layoutSquareView(ViewGroup.LayoutParams params, View v,
			final float sizeF, final float leftMarginF, final float topMarginF) {
		RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// The side comes from the parent height, giving a square: e.g. 1600 * 0.1 = 160 x 160.
		// Margins scale with parent width and height separately.
		final int s = (int) ((float) params.height * sizeF);

		childParams.width = s;
		childParams.height = s;

		final int leftMargin = (int) ((float) params.width * leftMarginF);
		final int topMargin = (int) ((float) params.height * topMarginF);

		childParams.setMargins(leftMargin, topMargin, 0, 0);

		v.setLayoutParams(childParams);

	}

	private void layoutViewRect(ViewGroup.LayoutParams params, View v,
			final float widthF, final float heightF, final float leftMarginF,
			final float topMarginF) {

		RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// Both width and height scale with the parent height, so the aspect ratio stays
		// widthF:heightF whatever the parent width.
		final int w = (int) ((float) params.height * widthF);
		final int h = (int) ((float) params.height * heightF);

		childParams.width = w;
		childParams.height = h;

		final int leftMaxgin = (int) ((float) params.width * leftMarginF);
		final int topMargin = (int) ((float) params.height * topMarginF);

		childParams.setMargins(leftMaxgin, topMargin, 0, 0);

		v.setLayoutParams(childParams);

	}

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

		final int leftMaxgin = (int) ((float) params.width * leftMarginF);
		final int topMargin = (int) ((float) params.height * topMarginF);

		childParams.setMargins(leftMaxgin, topMargin, 0, 0);

		v.setLayoutParams(childParams);

	}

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
		// This is a top margin that places the child from the bottom: parent height minus child
		// height times botMarginF. E.g. parent 1600, heightF 0.1 gives h = 160, and botMarginF 2
		// gives a top margin of 1600 - 320 = 1280.
		final int botMargin = params.height - (int) ((float) childParams.height * botMarginF);

		childParams.setMargins(leftMargin, botMargin, 0, 0);

		v.setLayoutParams(childParams);

	}

	private void sizeViewRect(ViewGroup.LayoutParams params, View v,
			final float widthF, final float heightF, final float leftMarginF,
			final float topMarginF) {
		RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// Like layoutViewRect, both sides are fractions of the parent height.
		final int w = (int) ((float) params.height * widthF);
		final int h = (int) ((float) params.height * heightF);

		childParams.width = w;
		childParams.height = h;

		final int leftMargin = (int) ((float) params.width * leftMarginF);
		final int topMargin = (int) ((float) params.height * topMarginF);

		childParams.setMargins(leftMargin, topMargin, 0, 0);

		v.setLayoutParams(childParams);

	}

	private void sizeLinearView(ViewGroup.LayoutParams params, View v,
			final float widthF, final float heightF, final float leftMarginF,
			final float topMarginF) {
		LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// Both sides come from the parent height, and the params are LinearLayout params, so the
		// view's parent must be a LinearLayout.
		final int w = (int) ((float) params.height * widthF);
		final int h = (int) ((float) params.height * heightF);

		childParams.width = w;
		childParams.height = h;

		final int leftMargin = (int) ((float) params.width * leftMarginF);
		final int topMargin = (int) ((float) params.height * topMarginF);

		childParams.setMargins(leftMargin, topMargin, 0, 0);

		v.setLayoutParams(childParams);

	}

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

	private void positionLinearRect(ViewGroup.LayoutParams params, RelativeLayout v,
			final float widthF, final float heightF, final float leftMarginF,
			final float topMarginF) {

		// LinearLayout params are built for a RelativeLayout child, so this only suits a view
		// whose parent is a LinearLayout.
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

	private void fitTextToWidth(TextView sourceTxt, final float width) {

		final Paint textPaint = sourceTxt.getPaint();
		final String str = sourceTxt.getText().toString();
		float measuredWidth = textPaint.measureText(str);
		int textSize = AppSettings.largeTextSize;
		// The text only shrinks, never grows. It steps down 1 sp at a time from largeTextSize
		// until it fits, and ends at size 1 if nothing fits.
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

	private boolean scanBondedDevices(BluetoothAdapter btAdapter) {
		deviceAddresses.clear();
		bondedDeviceNames.clear();
		boolean b = false;

		// A device counts only when its upper-cased name contains a model string, so those strings
		// must be upper case. The break adds each device once.
		Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();
		if (pairedDevices.size() > 0) {
			for (BluetoothDevice device : pairedDevices) {
				String name = device.getName().toUpperCase();

				for (String model : AppSettings.deviceModels) {
					if (name.contains(model)) {
						deviceName = device.getName();
						bondedDeviceNames.add(device.getName());
						deviceAddresses.add(device.getAddress());
						break;
					}
				}
			}
			// This returns true whenever any bonded device exists, even if none matched.
			// deviceName is left at the last match.
			b = true;
		}

		return b;
	}

	public static boolean isTablet(Context context) {
		int large = Configuration.SCREENLAYOUT_SIZE_LARGE;
		// Large and xlarge screen sizes both count as a tablet.
		int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return (screenSize >= large);

	}

	private void openDeviceList(BluetoothAdapter btAdapter) {
		boolean b = scanBondedDevices(btAdapter);
		if (b) {
			// Two or more matches open the picker and stop automatic reconnecting. Zero or one
			// match arms the reconnect thread instead. No bonded devices changes neither flag.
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

	private void applyModelSettings(String model) {
		final String uppercase = model.toUpperCase();

		FontApplier.applyGroup12Font(this, typeface);

		if (uppercase.contains("JWM70A") || uppercase.contains("JWM90A"))
			AppSettings.isJwmModel = true;
		else
			AppSettings.isJwmModel = false;

	}

	private void selectModel(String string) {
		string = string.toUpperCase();
		// JWM70A is tested first, so a name with both models takes this branch. It sets the header
		// without touching headerEnabled, which keeps its earlier value.
		if (string.contains("JWM70A")) {
			AppSettings.listHasHeader = true;
			sourceNames = AppSettings.modelSourceNames;
			// The list is rebuilt with a new adapter so click positions match the new names.
			setupSourceList();
		} else if (string.contains("JWM90A")) {
			AppSettings.listHasHeader = true;
			AppSettings.headerEnabled = true;
			sourceNames = AppSettings.modelSourceNames;
			setupSourceList();
		} else {
			AppSettings.listHasHeader = false;
			sourceNames = AppSettings.defaultSourceNames;
			setupSourceList();
		}

	}

	private void scaleDimensions(int sW) {
		int factor = sW;
		// The check uses screenWidth, not sW. The int compound assignment truncates, e.g. 1280 *
		// 1.5 = 1920.
		if (screenWidth <= 1280) {
			factor *= 1.5f;
		}
		if (!isTablet(this)) {
			factor /= 2.0f;
		}

		// E.g. a 2560 tablet gives 10, 14 and 21; a 1280 tablet (1920) gives 8, 10 and 16.
		AppSettings.smallTextSize = (int) ((float) factor / (float) 240);
		AppSettings.mediumTextSize = (int) ((float) factor / (float) 180);
		AppSettings.largeTextSize = (int) ((float) factor / (float) 120);
	}

	private void setSiriusLayout(int arg1) {
		// Each value shows the next panel in turn: 0 shows 1, 1 shows 2, 2 shows 0. Any other
		// value leaves visibility unchanged.
		switch (arg1) {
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

}
