package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.AppSettings;
import com.bluetooth.ConnectThread;
import com.bluetooth.ZoneStatusHandler;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"ShowToast", "SimpleDateFormat"})
@SuppressWarnings("deprecation")
public class MainControlActivity extends Activity
		implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

	public static SourceLayoutController controller;
	private RelativeLayout infoLayout;
	private LinearLayout controlLayout;
	private RelativeLayout audioLayout;
	private RelativeLayout bottomLayout;
	public static ImageView audioImage;
	public static ImageView iconR;
	public static ImageView iconT;
	public static ImageView iconQ;
	public static ImageView centerIcon;
	public static ImageView iconX;
	public static ImageView audioSelectImage;
	public static ImageView audioIconView;
	public static ImageView audioMoveBassImage;
	public static ImageView homeIconImage;
	private BluetoothAdapter bluetoothAdapter;
	private ViewGroup.LayoutParams layoutParams;
	public static ProgressBar progressBar;
	public static Handler uiHandler;
	// Static view and state fields are shared by every instance of this activity and read by other
	// classes.
	public static boolean active = false;
	public static String deviceName = "";
	public static boolean volumeLocked = false;
	private static String reconnectPort;
	private ArrayList<String> a2dpAddresses;
	private boolean reconnectPending = false;
	// Reset to 0 by connectDevice on each new connection.
	public static int connectRetryCount = 0;

	public static ConnectThread commandSender;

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

	private void initDiscCdViews() {
		Button discCdIntro = (Button) findViewById(R.id.disc_cd_intro);
		// The fourth argument steps by about 0.0729 (0.1083, 0.1813, 0.2542), evenly spacing the
		// three buttons; initDiscCdRViews uses the same values.
		sizeViewRect(layoutParams, discCdIntro, 0.1f, 0.05f, 0.108333334f, 0.0f);
		Button discCdRandom = (Button) findViewById(R.id.disc_cd_random);
		sizeViewRect(layoutParams, discCdRandom, 0.1f, 0.05f, 0.18125f, 0.0f);
		Button discCdRepeat = (Button) findViewById(R.id.disc_cd_repeat);
		sizeViewRect(layoutParams, discCdRepeat, 0.1f, 0.05f, 0.25416666f, 0.0f);
	}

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
		// The left and right arrows share size 0.05 and differ only in offset (0.0025 vs 0.18);
		// the page arrows below repeat this.
		layoutSquareView(layoutParams, musicFolderLeft, 0.05f, 0.0025f, 0.0f);
		ImageButton musicFolderRight = (ImageButton) findViewById(R.id.disc_cd_r_musicfloder_right);
		layoutSquareView(layoutParams, musicFolderRight, 0.05f, 0.18f, 0.0f);
		Button discCdAudio = (Button) findViewById(R.id.disc_cd_r_audio);
		// Audio, video and photo buttons step by about 0.0708 (0.2208, 0.2917, 0.3625).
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

	// Estimates the pixel scroll offset, assuming every row has the first visible row's height.
	// Example: first visible position 3, row height 100, top -40 gives 40 + 300 = 340. Returns 0
	// when no row is laid out.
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

	// Clears the address list before requesting the proxy, so the listener only fills it with
	// devices from this scan. Synchronized with connectDevice, so a scan and a new connection
	// never interleave on this activity.
	public synchronized void startA2dpScan() {
		a2dpAddresses.clear();
		// Profile id 2 is BluetoothProfile.A2DP; the proxy arrives asynchronously through
		// profileServiceListener.
		bluetoothAdapter.getProfileProxy(this, profileServiceListener, 2);
		// Message 240 is posted 100 ms later on the UI handler, after the proxy request has been
		// issued.
		uiHandler.sendEmptyMessageDelayed(240, 100L);
		Log.i("info", "RECONNECT_PORT scan a2dp..." + reconnectPort);
	}

	// Broadcasts a reconnect request every 3 seconds while a reconnect is pending.
	private class ReconnectThread extends Thread {

		@Override
		public void run() {
			// Only clearing isReconnectRunning ends this loop; an interrupt is logged and the loop
			// keeps sleeping and polling.
			while (isReconnectRunning) {
				if (reconnectPending) {
					// Each broadcast resets reconnectAttempts to 0, so the count restarts every 3
					// s while a reconnect is pending.
					reconnectAttempts = 0;
					Intent reconnectIntent = new Intent();
					reconnectIntent.setAction("com.reconnect.land");
					sendBroadcast(reconnectIntent);
				}
				try {
					Thread.sleep(3000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// Switches the main screen between three layouts. Values outside 1..3, including negatives,
	// leave the screen unchanged.
	public void showMode(int master) {
		if (master >= 0)
			switch (master) {
				case 3:
					// Icons are hidden and views reset before this case shows its own icon, so
					// only one mode icon stays visible.
					hideIcons();
					controller.resetViews(MainControlActivity.this);
					iconT.setVisibility(0);
					controlLayout.setVisibility(0);
					infoLayout.setVisibility(4);
					audioLayout.setVisibility(4);
					bottomLayout.setVisibility(0);
					// inputIndex records the shown mode: 12 for case 3, 11 for case 2, 10 for case
					// 1.
					AppSettings.inputIndex = 12;
					return;
				case 2:
					hideIcons();
					controller.resetViews(MainControlActivity.this);
					iconR.setVisibility(0);
					infoLayout.setVisibility(0);
					controlLayout.setVisibility(4);
					audioLayout.setVisibility(4);
					bottomLayout.setVisibility(4);
					AppSettings.inputIndex = 11;
					return;
				case 1:
					hideIcons();
					controller.resetViews(MainControlActivity.this);
					audioSelectImage.setVisibility(0);
					// Models are matched by substring, first match wins. Each branch sets which
					// audio controls this model shows or enables.
					if (deviceName.contains("JWM70A")) {
						((Button) findViewById(R.id.audio_SpeakersA)).setVisibility(4);
						((Button) findViewById(R.id.audio_SpeakersB)).setVisibility(4);
						((Button) findViewById(R.id.audio_SpeakersC)).setVisibility(4);
						RelativeLayout zone1 = (RelativeLayout) findViewById(R.id.zones_layout1);
						RelativeLayout zone2 = (RelativeLayout) findViewById(R.id.zones_layout2);
						RelativeLayout zone3 = (RelativeLayout) findViewById(R.id.zones_layout3);
						zone1.setVisibility(0);
						zone2.setVisibility(0);
						zone3.setVisibility(0);
						((Button) findViewById(R.id.audio_ZoneA)).setVisibility(0);
						((Button) findViewById(R.id.audio_ZoneB)).setVisibility(0);
						((Button) findViewById(R.id.audio_ZoneC)).setVisibility(0);
						((RelativeLayout) findViewById(R.id.audio_layout_sub)).setVisibility(4);
						((Button) findViewById(R.id.audio_cut_sub)).setEnabled(false);
						((Button) findViewById(R.id.audio_boost_sub)).setEnabled(false);
						// A volume lock marks all three zones muted and hides their move images,
						// whatever zoneMask says.
						if (volumeLocked) {
							((ImageView) findViewById(R.id.zones_move1)).setVisibility(4);
							findViewById(R.id.zones_dec1).setBackground(getResources().getDrawable(R.drawable.zone_mute));
							((ImageView) findViewById(R.id.zones_move2)).setVisibility(4);
							findViewById(R.id.zones_dec2).setBackground(getResources().getDrawable(R.drawable.zone_mute));
							((ImageView) findViewById(R.id.zones_move3)).setVisibility(4);
							findViewById(R.id.zones_dec3).setBackground(getResources().getDrawable(R.drawable.zone_mute));
						} else {
							// Bits 0x1, 0x2 and 0x4 of zoneMask stand for zones 1, 2 and 3. A zone
							// whose bit is clear keeps its current background here.
							if ((ZoneStatusHandler.zoneMask & 0x1) > 0) {
								findViewById(R.id.zones_dec1).setBackground(getResources().getDrawable(R.drawable.zone_dec));
								// The move image is only made visible when the zone's volume is
								// above 0; it is not hidden here otherwise.
								if (ZoneStatusHandler.zone1Volume > 0) {
									((ImageView) findViewById(R.id.zones_move1)).setVisibility(0);
								}
							}
							if ((ZoneStatusHandler.zoneMask & 0x2) > 0) {
								findViewById(R.id.zones_dec2).setBackground(getResources().getDrawable(R.drawable.zone_dec));
								if (ZoneStatusHandler.zone2Volume > 0) {
									((ImageView) findViewById(R.id.zones_move2)).setVisibility(0);
								}
							}
							if ((ZoneStatusHandler.zoneMask & 0x4) > 0) {
								findViewById(R.id.zones_dec3).setBackground(getResources().getDrawable(R.drawable.zone_dec));
								if (ZoneStatusHandler.zone3Volume > 0) {
									((ImageView) findViewById(R.id.zones_move3)).setVisibility(0);
								}
							}
						}
					} else if (deviceName.contains("JWM10A")) {
						setButtonState(R.id.audio_SpeakersC, false);
						setButtonState(R.id.audio_EqualizerPop, false);
						((RelativeLayout) findViewById(R.id.audio_layout4)).setVisibility(4);
						((Button) findViewById(R.id.audio_cut_fade)).setEnabled(false);
						((Button) findViewById(R.id.audio_boost_fade)).setEnabled(false);
						((RelativeLayout) findViewById(R.id.audio_layout_sub)).setVisibility(4);
						((Button) findViewById(R.id.audio_cut_sub)).setEnabled(false);
						((Button) findViewById(R.id.audio_boost_sub)).setEnabled(false);
					} else if (deviceName.contains("JWM1A")) {
						setButtonState(R.id.audio_SpeakersC, false);
						setButtonState(R.id.audio_EqualizerPop, false);
						((RelativeLayout) findViewById(R.id.audio_layout_sub)).setVisibility(4);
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
						((RelativeLayout) findViewById(R.id.audio_layout_sub)).setVisibility(4);
						((Button) findViewById(R.id.audio_cut_sub)).setEnabled(false);
						((Button) findViewById(R.id.audio_boost_sub)).setEnabled(false);
					} else if (deviceName.contains("JWM90A")) {
						// This model takes its audio layout from initAudioLayout instead of
						// per-button states.
						initAudioLayout();
					} else if (deviceName.contains("MS3A")) {
						setButtonState(R.id.audio_Loudness, false);
						setButtonState(R.id.audio_EqualizerPop, false);
						setButtonState(R.id.audio_SpeakersA, false);
						setButtonState(R.id.audio_SpeakersB, false);
						setButtonState(R.id.audio_SpeakersC, false);
						setButtonState(R.id.audio_alarm, false);
						setButtonState(R.id.audio_sleep, false);
						((RelativeLayout) findViewById(R.id.audio_layout_sub)).setVisibility(4);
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
						// Any unmatched model gets every audio button enabled, with the sub
						// controls hidden.
						setButtonState(R.id.audio_Loudness, true);
						setButtonState(R.id.audio_EqualizerPop, true);
						setButtonState(R.id.audio_SpeakersA, true);
						setButtonState(R.id.audio_SpeakersB, true);
						setButtonState(R.id.audio_SpeakersC, true);
						setButtonState(R.id.audio_alarm, true);
						setButtonState(R.id.audio_sleep, true);
						((RelativeLayout) findViewById(R.id.audio_layout_sub)).setVisibility(4);
						((Button) findViewById(R.id.audio_cut_sub)).setEnabled(false);
						((Button) findViewById(R.id.audio_boost_sub)).setEnabled(false);
					}
					audioLayout.setVisibility(0);
					infoLayout.setVisibility(4);
					controlLayout.setVisibility(4);
					bottomLayout.setVisibility(0);
					AppSettings.inputIndex = 10;
					break;
			}
	}

	public synchronized void connectDevice(BluetoothDevice device) {
		Log.i("info", "firstConnect Start connect...");
		// Clearing reconnectPending stops ReconnectThread from broadcasting once a direct
		// connection starts.
		reconnectPending = false;
		AppSettings.powerOn = true;
		// The retry count restarts for each new device connection.
		connectRetryCount = 0;
		// commandSender is replaced with a fresh thread; the previous instance is not cancelled by
		// this method.
		commandSender = new ConnectThread(device, this, bluetoothAdapter, uiHandler);
		commandSender.start();
	}

	// Scans every installed package by name. A null package list yields false.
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

	// Returns 0 when the list has no laid-out child.
	public int getFirstItemHeight(ListView listView) {
		int height = 0;
		View firstItem = listView.getChildAt(0);
		if (firstItem != null) {
			height = firstItem.getHeight();
		}
		return height;
	}

	// Cancels the current sender if there is one; with no sender this does nothing.
	protected void retryConnection() {
		if (commandSender != null)
			commandSender.cancel();
	}

	// Mirrors showMode for source views and always redraws the source for the current
	// AppSettings.zoneIndex.
	public void showSourceView(int massages) {
		if (massages >= 0)
			switch (massages) {
				case 3:
					hideIcons();
					centerIcon.setVisibility(0);
					controlLayout.setVisibility(4);
					controller.showSource(MainControlActivity.this, AppSettings.zoneIndex, true);
					return;
				case 2:
					hideIcons();
					iconQ.setVisibility(0);
					bottomLayout.setVisibility(0);
					// GONE here, unlike the INVISIBLE used elsewhere, so the info layout also
					// gives up its space.
					infoLayout.setVisibility(8);
					controller.showSource(MainControlActivity.this, AppSettings.zoneIndex, true);
					return;
				case 1:
					hideIcons();
					audioImage.setVisibility(0);
					audioLayout.setVisibility(4);
					controller.showSource(MainControlActivity.this, AppSettings.zoneIndex, true);
					break;
			}
	}
}
