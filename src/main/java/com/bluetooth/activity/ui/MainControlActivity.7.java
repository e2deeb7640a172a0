package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetoth.view.Title1TextView;
import com.bluetoth.view.Title2TextView;
import com.bluetoth.view.Title3TextView;

@SuppressLint({ "ShowToast", "SimpleDateFormat" })
public class MainControlActivity extends Activity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener{

	public static ImageView bottomLeftIcon;
	public static ImageView bottomRightIcon;
	public static ImageView iconX;
	public static ImageView bluetoothIconImage;
	public static ImageView auxIconImage;
	public static ImageView audioIconView;
	public static ImageView homeIconImage;

	// This is a static flag, so its value is shared across every instance of the activity.
	public static boolean active = false;

	// These drawables stay null until something assigns them, so readers must handle null.
	public static Drawable firstDrawable = null;
	public static Drawable secondDrawable = null;
	public static Drawable thirdDrawable = null;
	public static Drawable fourthDrawable = null;
	public static Drawable fifthDrawable = null;
	public static Drawable sixthDrawable = null;
	public static Drawable seventhDrawable = null;
	public static Drawable eighthDrawable = null;

	// These static defaults apply only until setupLayout replaces them with the real display size.
	// They are shared by every instance of the activity.
	public static int screenWidth = 2560;
	public static int screenHeight = 1600;
	// Holds 100 until setupLayout stores the screen diagonal in pixels here.
	public static int designScale = 100;

	private ViewGroup.LayoutParams layoutParams;
	private float scaleFactor;

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void setupLayout() {

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		RelativeLayout mainLayout = (RelativeLayout) this
				.findViewById(R.id.rl_layout);

		// Every helper below takes these params, so width and height must be set to the screen
		// size here before any of them run.
		layoutParams = mainLayout.getLayoutParams();
		layoutParams.width = screenWidth;
		layoutParams.height = screenHeight;
		// This is the display density from the same metrics, kept apart from designScale.
		scaleFactor = metrics.density;
		// The diagonal is computed in int pixels and truncated, so 2560x1600 gives sqrt(6553600 +
		// 2560000) = sqrt(9113600) ≈ 3018.87, stored as 3018. The squares are int products, so the
		// sum must stay below 2^31; that holds for any side under about 32000 pixels.
		designScale = (int) Math.sqrt((screenWidth * screenWidth)
				+ (screenHeight * screenHeight));

		// The background bitmap is scaled to the exact screen pixel size just read, so it has to
		// be built after screenWidth and screenHeight are updated.
		BitmapDrawable bmpBackground = new BitmapDrawable(
				this.getResources(),
				BackgroundBitmaps.scaleBackground(this, R.drawable.main_bg,
						screenWidth, screenHeight));

		// setBackground exists only from API 16 (Jelly Bean). Older releases need the deprecated
		// setBackgroundDrawable, which is why setupLayout suppresses deprecation and NewApi
		// warnings.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			mainLayout.setBackground(bmpBackground);
		} else {
			mainLayout.setBackgroundDrawable(bmpBackground);
		}

		// This must run after designScale is reassigned above; before that, designScale still
		// holds the default of 100.
		scaleDimensions(designScale);

		// LEFT
		RelativeLayout layout = (RelativeLayout) this
				.findViewById(R.id.layout_bottom);
		layoutRelativeRect(layoutParams, layout, 0.62f, 0.08f, 0.1925f, 1.1625f);

		RelativeLayout mLayout = (RelativeLayout) this
				.findViewById(R.id.layout_bottom_power);
		layoutRelativeSquare(layoutParams, mLayout, 0.05f, 0.00f, 0.015f);

		mLayout = (RelativeLayout) this.findViewById(R.id.layout_bottom_audio);
		layoutRelativeSquare(layoutParams, mLayout, 0.05f, 0.0625f, 0.015f);

		mLayout = (RelativeLayout) this.findViewById(R.id.layout_bottom_info);
		layoutRelativeSquare(layoutParams, mLayout, 0.05f, 0.125f, 0.015f);

		// RIGHT
		layout = (RelativeLayout) this.findViewById(R.id.layout_bottom_right);
		layoutRelativeRect(layoutParams, layout, 0.44f, 0.08f, 0.3875f, 1.1625f);

		layout = (RelativeLayout) this.findViewById(R.id.layout_bottom_leftgo);
		sizeRelativeRect(layoutParams, layout, 0.0625f, 0.05f, 0.0f, 0.015f);

		layout = (RelativeLayout) this.findViewById(R.id.layout_botton_play);
		sizeRelativeRect(layoutParams, layout, 0.0625f, 0.05f, 0.0725f, 0.015f);

		layout = (RelativeLayout) this.findViewById(R.id.layout_botton_rightgo);
		sizeRelativeRect(layoutParams, layout, 0.0625f, 0.05f, 0.145f, 0.015f);

		layout = (RelativeLayout) this
				.findViewById(R.id.layout_bottom_volumel);
		sizeRelativeRect(layoutParams, layout, 0.21f, 0.05f, 0.2175f, 0.0150f);

		View mView = (ImageView) this.findViewById(R.id.iv_volumel_dec);
		layoutViewRect(layoutParams, mView, 0.1125f, 0.07875f, 0.2100f, 0.000625f);

		mView = (ImageView) this.findViewById(R.id.iv_volumel_add);
		layoutViewRect(layoutParams, mView, 0.1125f, 0.078750f, 0.3650f, 0.000625f);

		layout = (RelativeLayout) this.findViewById(R.id.iv_volumebg_select_RL);
		sizeRelativeRect(layoutParams, layout, 0.13515624f, 0.015625f, 0.03828125f, 0.016875f);

		mView = (ImageView) this.findViewById(R.id.iv_volumebg_touch);
		sizeViewRect(layoutParams, mView, 0.24f, 0.05f, 0.02f, 0.00f);

		// L_Layout
		layout = (RelativeLayout) this.findViewById(R.id.layout_left);
		sizeRelativeRect(layoutParams, layout, 0.16666667f, 0.71f, 0.1875f, 0.1675f);

		layout = (RelativeLayout) this.findViewById(R.id.list_scroll_bar_RL);
		sizeRelativeRect(layoutParams, layout, 0.00234375f, 0.6979167f, 0.359375f, 0.171875f);
		mView=(ImageView) this.findViewById(R.id.list_scroll_bar_bg);
		sizeViewRect(layoutParams, mView, 0.00234375f, 0.6979167f, 0.00f, 0.00f);
		mView=(ImageView) this.findViewById(R.id.list_scroll_bar);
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
		// The icon is shown only if that package is installed. INVISIBLE keeps its space in the
		// layout, so the surrounding views do not shift when it is hidden.
		if(isPackageInstalled(this, "com.asaelectronics.ncdashboard")){
			mView.setVisibility(View.VISIBLE);
		}else{
			mView.setVisibility(View.INVISIBLE);
		}

		// Top
		layout = (RelativeLayout) this.findViewById(R.id.layout_top);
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
		// Width and height here are 46% and 4% of the main layout height, not its width. With a
		// 1600-pixel height that is 736 by 64 pixels. Size is set before prepare and startScroll,
		// and title1 and title2 follow the same order.
		title3.setViewSize(layoutParams.height * 46 / 100.0f, layoutParams.height * 4 / 100.0f);
		title3.prepare();
		title3.startScroll();

		Title2TextView title2 = (Title2TextView) this.findViewById(R.id.top_title2);
		sizeViewRect(layoutParams, title2, 0.46f, 0.06f, 0.06944445f, 0.0375f);
		// Title2 and title1 use 7% of the height (112 pixels at 1600), while title3 uses 4%.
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
		sizeRelativeRect(layoutParams, layout, 0.425f, 0.71f, 0.3875f, 0.1675f);

		// These calls run last because they all size views from layoutParams, which is only
		// complete after the code above has run.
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

	private void setupAmButtons() {

		Button z0 = (Button) this.findViewById(R.id.am_autostore);
		sizeLinearView(layoutParams, z0, 0.1f, 0.05f, 0.14583333f, 0.0f);

		z0 = (Button) this.findViewById(R.id.am_presetscan);
		sizeLinearView(layoutParams, z0, 0.1f, 0.05f, 0.008695652f, 0.0f);

		RelativeLayout LRLayout= (RelativeLayout) this.findViewById(R.id.layout_AM_L2);
		// The first preset row sits at an offset of 0.08 and each later row at 0.016666668, so the
		// rows stack below the autostore and preset-scan buttons.
		positionLinearRect(layoutParams, LRLayout, 0.425f, 0.05f, 0.0f, 0.08f);
		z0 = (Button) this.findViewById(R.id.am_1);
		// Six presets per row, with x offsets stepping by 0.0725: 0, 0.0725, 0.145, 0.2175, 0.29
		// and 0.3625 (5 × 0.0725).
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.0f, 0.0f);

		z0 = (Button) this.findViewById(R.id.am_2);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.0725f, 0.0f);

		z0 = (Button) this.findViewById(R.id.am_3);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.145f, 0.0f);

		z0 = (Button) this.findViewById(R.id.am_4);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.2175f, 0.0f);

		z0 = (Button) this.findViewById(R.id.am_5);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.29f, 0.0f);

		z0 = (Button) this.findViewById(R.id.am_6);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.3625f, 0.0f);

		LRLayout= (RelativeLayout) this.findViewById(R.id.layout_AM_L3);
		positionLinearRect(layoutParams, LRLayout, 0.425f, 0.05f, 0.0f, 0.016666668f);
		z0 = (Button) this.findViewById(R.id.am_7);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.0f, 0.0f);

		z0 = (Button) this.findViewById(R.id.am_8);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.0725f, 0.0f);

		z0 = (Button) this.findViewById(R.id.am_9);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.145f, 0.0f);

		z0 = (Button) this.findViewById(R.id.am_10);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.2175f, 0.0f);

		z0 = (Button) this.findViewById(R.id.am_11);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.29f, 0.0f);

		z0 = (Button) this.findViewById(R.id.am_12);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.3625f, 0.0f);
	}

	// FM has three preset rows of six, 18 in all, against two rows and 12 for AM. It also adds a
	// PTY button next to autostore and preset scan.
	private void setupFmButtons() {

		Button z0 = (Button) this.findViewById(R.id.fm_autostore);
		sizeLinearView(layoutParams, z0, 0.1f, 0.05f, 0.108333334f, 0.0f);
		z0 = (Button) this.findViewById(R.id.fm_presetscan);
		sizeLinearView(layoutParams, z0, 0.1f, 0.05f, 0.010f, 0.0f);
		z0 = (Button) this.findViewById(R.id.fm_pty);
		sizeLinearView(layoutParams, z0, 0.1f, 0.05f, 0.010f, 0.0f);

		RelativeLayout LRLayout= (RelativeLayout) this.findViewById(R.id.layout_FM_L2);
		positionLinearRect(layoutParams, LRLayout, 0.425f, 0.05f, 0.0f, 0.08f);
		z0 = (Button) this.findViewById(R.id.fm_1);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.0f, 0.0f);

		z0 = (Button) this.findViewById(R.id.fm_2);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.0725f, 0.0f);

		z0 = (Button) this.findViewById(R.id.fm_3);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.145f, 0.0f);

		z0 = (Button) this.findViewById(R.id.fm_4);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.2175f, 0.0f);

		z0 = (Button) this.findViewById(R.id.fm_5);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.29f, 0.0f);

		z0 = (Button) this.findViewById(R.id.fm_6);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.3625f, 0.0f);

		LRLayout= (RelativeLayout) this.findViewById(R.id.layout_FM_L3);
		positionLinearRect(layoutParams, LRLayout, 0.425f, 0.05f, 0.0f, 0.016666668f);
		z0 = (Button) this.findViewById(R.id.fm_7);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.0f, 0.0f);

		z0 = (Button) this.findViewById(R.id.fm_8);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.0725f, 0.0f);

		z0 = (Button) this.findViewById(R.id.fm_9);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.145f, 0.0f);

		z0 = (Button) this.findViewById(R.id.fm_10);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.2175f, 0.0f);

		z0 = (Button) this.findViewById(R.id.fm_11);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.29f, 0.0f);

		z0 = (Button) this.findViewById(R.id.fm_12);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.3625f, 0.0f);

		LRLayout= (RelativeLayout) this.findViewById(R.id.layout_FM_L4);
		positionLinearRect(layoutParams, LRLayout, 0.425f, 0.05f, 0.0f, 0.016666668f);
		z0 = (Button) this.findViewById(R.id.fm_13);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.0f, 0.0f);

		z0 = (Button) this.findViewById(R.id.fm_14);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.0725f, 0.0f);

		z0 = (Button) this.findViewById(R.id.fm_15);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.145f, 0.0f);

		z0 = (Button) this.findViewById(R.id.fm_16);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.2175f, 0.0f);

		z0 = (Button) this.findViewById(R.id.fm_17);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.29f, 0.0f);

		z0 = (Button) this.findViewById(R.id.fm_18);
		sizeViewRect(layoutParams, z0, 0.1f, 0.05f, 0.3625f, 0.0f);
	}

	// Broadcasts a reconnect request every three seconds while one is pending.
	private class ReconnectThread extends Thread {
		@Override
		public void run() {
			while (isReconnectRunning) {
				if (reconnectPending) {
					// The attempt counter is reset to zero on every broadcast while a reconnect is
					// pending, not once per request.
					reconnectAttempts = 0;
					Intent reconnect_intent = new Intent();
					reconnect_intent.setAction("com.reconnect.land");
					sendBroadcast(reconnect_intent);
				}
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
