/*
 * Controls the source screen of an Android activity. It switches which source panel is shown,
 * fills and resets the top status bar, sets the transport and mute buttons, and keeps the source
 * list adapter's selection in step. selectSource is the main entry point: unless its panelStatus
 * is 1, it shows the panel for the input, either by calling one of the show...Layout helpers or by
 * calling hideAllLayouts directly, and each helper calls hideAllLayouts first. A static Activity
 * shared by every instance backs clearTopBar, showSourceName, setRssiLevel and setPowerState,
 * while selectSource and the show... helpers work on the Activity passed in. The methods also read
 * static state from AppSettings, ZoneStatusHandler and MainControlActivity, and hideAllLayouts
 * writes AppSettings.inputIndex back to 0.
 */
package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.AppSettings;
import com.bluetooth.AppUtils;
import com.bluetooth.ZoneStatusHandler;
import com.bluetooth.adapter.TextListAdapter;
import com.bluetoth.view.Title1TextView;
import com.bluetoth.view.Title2TextView;
import com.bluetoth.view.Title3TextView;

/**
 * Keeps no view references. Every method looks its views up by id with findViewById on each call,
 * so an id missing from the current layout returns null and throws a NullPointerException at the
 * cast call that follows.
 */
public class SourceLayoutController {
	/**
	 * Static, so the Activity set by the most recent two-argument constructor serves every
	 * instance. Until such a constructor has run, it is null and the methods that use it throw a
	 * NullPointerException.
	 */
	private static Activity mActivity;
	/**
	 * Only the two-argument constructor sets this field. On an instance made with the empty
	 * constructor it stays null, and selectSource, setPowerState and refreshAdapter throw when
	 * they reach it.
	 */
	private TextListAdapter adapter;

	/**
	 * Four signal-strength drawables that setRssiLevel indexes by level, weakest first: index 0 is
	 * radio_streng0 and index 3 is radio_streng3.
	 */
	private int[] rssiIcons = { R.drawable.radio_streng0, R.drawable.radio_streng1, R.drawable.radio_streng2,
			R.drawable.radio_streng3 };

	/**
	 * Leaves both adapter and the shared activity as they are, so this instance can only use
	 * methods that take an Activity argument and do not touch the adapter, such as the show...
	 * helpers and hideAllLayouts.
	 */
	public SourceLayoutController() {
	}

	/**
	 * The source list adapter, which selectSource, setPowerState and refreshAdapter
	 * update. act replaces the shared static activity for all instances.
	 */
	public SourceLayoutController(TextListAdapter adapter, Activity act) {
		// Stored per instance, unlike mActivity. Two controllers built with different adapters but
		// the same activity each update only their own list.
		this.adapter = adapter;
		mActivity = act;
	}

	/**
	 * Resets every top-bar element to empty or hidden, so that each source case in showSourceName
	 * only has to turn on what it needs. It also sets top_title2 back to the medium text size,
	 * which the tuner cases then raise to large after calling this. Each of the three title views
	 * has its text emptied, and then stopScroll, prepare and startScroll run on it in that order.
	 */
	public void clearTopBar() {
		((TextView) mActivity.findViewById(R.id.top_lTime)).setText("");
		((Title1TextView) mActivity.findViewById(R.id.top_title1)).setText("");
		((Title1TextView) mActivity.findViewById(R.id.top_title1)).stopScroll();
		((Title1TextView) mActivity.findViewById(R.id.top_title1)).prepare();
		((Title1TextView) mActivity.findViewById(R.id.top_title1)).startScroll();

		((TextView) mActivity.findViewById(R.id.top_title2)).setTextSize(AppSettings.mediumTextSize);
		((Title2TextView) mActivity.findViewById(R.id.top_title2)).setText("");
		((Title2TextView) mActivity.findViewById(R.id.top_title2)).stopScroll();
		((Title2TextView) mActivity.findViewById(R.id.top_title2)).prepare();
		((Title2TextView) mActivity.findViewById(R.id.top_title2)).startScroll();

		((Title3TextView) mActivity.findViewById(R.id.top_title3)).setText("");
		((Title3TextView) mActivity.findViewById(R.id.top_title3)).stopScroll();
		((Title3TextView) mActivity.findViewById(R.id.top_title3)).prepare();
		((Title3TextView) mActivity.findViewById(R.id.top_title3)).startScroll();

		((TextView) mActivity.findViewById(R.id.top_name)).setText("");
		((TextView) mActivity.findViewById(R.id.top_number)).setText("");
		((TextView) mActivity.findViewById(R.id.top_rTime)).setText("");
		((ImageView) mActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
		((ProgressBar) mActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
		((ImageView) mActivity.findViewById(R.id.top_playbackstatus)).setVisibility(View.INVISIBLE);
	}

	/**
	 * Sets the background of top_rssi, not its image, from rssiIcons. Valid levels are 0 to 3; any
	 * other value throws ArrayIndexOutOfBoundsException. Visibility is left alone: showSourceName
	 * makes the icon visible only for AM, FM and WB.
	 */
	public void setRssiLevel(int level) {
		((ImageView) mActivity.findViewById(R.id.top_rssi)).setBackgroundResource(rssiIcons[level]);
	}

	/**
	 * The parameter hides the static field of the same name, so the views here are looked up on
	 * the Activity passed in.
	 */
	public void showAmLayout(Activity mActivity) {
		hideAllLayouts(mActivity);

		// For device names containing MS3A, the third AM row is hidden, and this happens after
		// hideAllLayouts and before the AM panel is made visible. deviceName must be non-null
		// here, or contains throws.
		if (MainControlActivity.deviceName.contains("MS3A")) {
			mActivity.findViewById(R.id.layout_AM_L3).setVisibility(View.INVISIBLE);
		}
		mActivity.findViewById(R.id.layout_am).setVisibility(View.VISIBLE);
	}

	// Updates the top bar of the stored activity; the passed activity is not used.
	public void showSourceName(Activity activity, int input) {
		// Values with no case, such as 0, 6, 11 or anything above 17, leave the top bar exactly as
		// it was, because clearTopBar runs only inside a matched case. The numbers are the same
		// ones selectSource switches on.
		switch (input) {
		// Disc sources (1 to 3) show only the source name. The signal icon and the load progress
		// bar stay hidden.
		case 1:
			// DISC - CD
			clearTopBar();
			((TextView) mActivity.findViewById(R.id.top_name)).setText("CD");
			((TextView) mActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ImageView) mActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			((ProgressBar) mActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			break;

		case 2:
			// DISC - CD-R
			clearTopBar();
			((TextView) mActivity.findViewById(R.id.top_name)).setText("CD-R");
			((TextView) mActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ImageView) mActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			((ProgressBar) mActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			break;

		case 3:
			// DISC - DVD
			clearTopBar();
			((TextView) mActivity.findViewById(R.id.top_name)).setText("DVD");
			((TextView) mActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ImageView) mActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			((ProgressBar) mActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			break;

		// Tuner sources (AM, FM and WB) also show the signal icon for setRssiLevel. They set
		// top_title2 to the large size, which has to come after clearTopBar because clearTopBar
		// resets it to medium.
		case 4:
			// TUNER - AM
			clearTopBar();
			((TextView) mActivity.findViewById(R.id.top_name)).setText("AM");
			((TextView) mActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ImageView) mActivity.findViewById(R.id.top_rssi)).setVisibility(View.VISIBLE);
			((ProgressBar) mActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			((TextView) mActivity.findViewById(R.id.top_title2)).setTextSize(AppSettings.largeTextSize);
			
			
			break;

		case 5:
			// TUNER - FM
			clearTopBar();
			((TextView) mActivity.findViewById(R.id.top_name)).setText("FM");
			((TextView) mActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ImageView) mActivity.findViewById(R.id.top_rssi)).setVisibility(View.VISIBLE);
			((ProgressBar) mActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			((TextView) mActivity.findViewById(R.id.top_title2)).setTextSize(AppSettings.largeTextSize);
			
			break;

		case 7:
			// WB
			clearTopBar();
			((TextView) mActivity.findViewById(R.id.top_name)).setText("WB");
			((TextView) mActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ImageView) mActivity.findViewById(R.id.top_rssi)).setVisibility(View.VISIBLE);
			((ProgressBar) mActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			((TextView) mActivity.findViewById(R.id.top_title2)).setTextSize(AppSettings.largeTextSize);
			break;

		// Bluetooth shows only the name, with no signal icon and no progress bar.
		case 8:
			// BT - Bluetooth
			clearTopBar();
			((TextView) mActivity.findViewById(R.id.top_name)).setText("Bluetooth");
			((TextView) mActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ImageView) mActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			((ProgressBar) mActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			break;
		case 9:
			// USB - USB1
			clearTopBar();
			((TextView) mActivity.findViewById(R.id.top_name)).setText("USB");
			((TextView) mActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ImageView) mActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			((ProgressBar) mActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			break;

		// USB iPod is the only case that shows top_rTime and the load progress bar. clearTopBar
		// empties top_rTime's text, so it appears blank until other code fills it.
		case 10:
			// USB - USB iPOD
			clearTopBar();
			((TextView) mActivity.findViewById(R.id.top_name)).setText("USB iPod");
			((TextView) mActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((TextView) mActivity.findViewById(R.id.top_rTime)).setVisibility(View.VISIBLE);
			((ProgressBar) mActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.VISIBLE);
			((ImageView) mActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			break;

		// The two AUX inputs differ only in the name they show, "AUX 1" or "AUX 2".
		case 12:
			// AUX - AUX1
			clearTopBar();
			((TextView) mActivity.findViewById(R.id.top_name)).setText("AUX 1");
			((TextView) mActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ProgressBar) mActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			((ImageView) mActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			break;
		case 13:
			// AUX - AUX2
			clearTopBar();
			((TextView) mActivity.findViewById(R.id.top_name)).setText("AUX 2");
			((TextView) mActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ProgressBar) mActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			((ImageView) mActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			break;
		// Inputs 14 to 17 (Coaxial, Optical, ARC and HDMI IN) share the same pattern: only the
		// name is shown, and the progress bar and signal icon stay hidden.
		case 14:
			clearTopBar();
			((TextView) mActivity.findViewById(R.id.top_name)).setText("Coaxial");
			((TextView) mActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ProgressBar) mActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			((ImageView) mActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			break;
		case 15:
			clearTopBar();
			((TextView) mActivity.findViewById(R.id.top_name)).setText("Optical");
			((TextView) mActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ProgressBar) mActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			((ImageView) mActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			break;
		case 16:
			clearTopBar();
			((TextView) mActivity.findViewById(R.id.top_name)).setText("ARC");
			((TextView) mActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ProgressBar) mActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			((ImageView) mActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			break;
		case 17:
			clearTopBar();
			((TextView) mActivity.findViewById(R.id.top_name)).setText("HDMI IN");
			((TextView) mActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ProgressBar) mActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			((ImageView) mActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			break;
		}
	}

	/**
	 * Updates the source panel, the source-list selection, the transport buttons and the mute and
	 * volume controls for the input number inputBtn. The views are looked up on the Activity
	 * passed in. isPlaying matters only for the disc, Bluetooth and USB cases: when it is false,
	 * the play button is shown and pause is hidden; when it is true, both keep their current
	 * visibility.
	 */
	@SuppressLint("NewApi")
	public void selectSource(Activity mActivity, int inputBtn, boolean isPlaying) {

		// A negative input changes nothing. An input of 0 or any unlisted number also changes
		// nothing, because the switch has no default.
		if (inputBtn < 0)
			return;

		// panelStatus decides whether the source panel may be swapped. It is read before any
		// hideAllLayouts call, because that call sets inputIndex to 0.
		int panelStatus = 0;

		// Example: with inputIndex 11, panelStatus becomes 1. Picking CD then updates the adapter
		// and buttons but does not call hideAllLayouts, so the panels on screen stay as they are
		// and inputIndex stays 11.
		if (AppSettings.inputIndex == 12 || AppSettings.inputIndex == 10
				|| AppSettings.inputIndex == 11) {
			panelStatus = 1;
		} else {
			panelStatus = 0;
		}

		switch (inputBtn) {

		case 1: // CD

			// The CD panel is made visible only after hideAllLayouts has set every source panel to
			// GONE. Reversing these two calls would hide it again.
			if (panelStatus == 0) {
				hideAllLayouts(mActivity);
				mActivity.findViewById(R.id.layout_disc_cd).setVisibility(View.VISIBLE); // CD
			}

			// Disc inputs 1, 2 and 3 all select list position 0. The adapter is enabled and given
			// its position before notifyDataSetChanged, so the redraw picks up both.
			adapter.setDisabled(false);
			adapter.setSelectedPosition(0);
			adapter.notifyDataSetChanged();

			// When isPlaying is true, both play and pause keep whatever visibility they already
			// had.
			if (!isPlaying) {
				((Button) mActivity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
				((Button) mActivity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
			}

			((Button) mActivity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
			((Button) mActivity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);

			((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			// The volume image follows AppUtils.isMuted: volumel when it is false, mute_left
			// when it is true. Disc, weather, Bluetooth and USB sources hide both mute buttons.
			if (!AppUtils.isMuted()) {
				((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
			} else {
				((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
			}
			break;

		case 2: // CD-R

			if (panelStatus == 0) {
				hideAllLayouts(mActivity);
				// hideAllLayouts sets this scroll bar to INVISIBLE, so it has to be made visible
				// after that call.
				mActivity.findViewById(R.id.disc_cd_r_scroll_bar_RL).setVisibility(View.VISIBLE); // disc_cd_r_scroll_bar_RL
				mActivity.findViewById(R.id.layout_disc_cd_r).setVisibility(View.VISIBLE); // CD-R
			}

			adapter.setDisabled(false);
			adapter.setSelectedPosition(0);
			adapter.notifyDataSetChanged();

			if (!isPlaying) {
				((Button) mActivity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
				((Button) mActivity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
			}
			((Button) mActivity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
			((Button) mActivity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);

			((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			// Same icon rule as CD: volumel when AppUtils.isMuted is false, mute_left when it is
			// true.
			if (!AppUtils.isMuted()) {
				((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
			} else {
				((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
			}
			break;

		case 3: // DVD

			if (panelStatus == 0) {
				hideAllLayouts(mActivity);
				// DVD has its own panel, layout_disc_cd_dvd, but shares list position 0 with CD
				// and CD-R.
				mActivity.findViewById(R.id.layout_disc_cd_dvd).setVisibility(View.VISIBLE); // DVD
			}

			adapter.setDisabled(false);
			adapter.setSelectedPosition(0);
			adapter.notifyDataSetChanged();

			if (!isPlaying) {
				((Button) mActivity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
				((Button) mActivity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
			}
			((Button) mActivity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
			((Button) mActivity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);

			((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			if (!AppUtils.isMuted()) {
				((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
			} else {
				((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
			}
			break;

		// AM hides both play and pause whatever isPlaying is, and selects list position 1.
		case 4: // AM
			if (panelStatus == 0) {
				// showAmLayout calls hideAllLayouts itself and, for MS3A devices, hides the third
				// AM row.
				showAmLayout(mActivity);
			}

			adapter.setDisabled(false);
			adapter.setSelectedPosition(1);
			adapter.notifyDataSetChanged();

			((Button) mActivity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
			((Button) mActivity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);

			((Button) mActivity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);

			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);

			// With custom zones, the current zone (0, 1 or 2) is checked against bit 0, 1 or 2 of
			// zoneMask. If the bit is set, iv_mute and volumel are shown; if not, iv_mute_seleted
			// and mute_left are shown. Example: zoneMask 5 (binary 101) with currentZone 2 gives 5
			// & 4 = 4, so the first branch runs; with currentZone 1 it gives 5 & 2 = 0, so the
			// else branch runs. A currentZone outside 0 to 2 always takes the else branch.
			if (AppSettings.useCustomZone) {
				if (((ZoneStatusHandler.zoneMask & 1) > 0 && AppSettings.currentZone == 0)
						|| ((ZoneStatusHandler.zoneMask & 2) > 0 && AppSettings.currentZone == 1)
						|| ((ZoneStatusHandler.zoneMask & 4) > 0 && AppSettings.currentZone == 2)) {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
				} else {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
				}
			} else {

				// Without custom zones, volumeLocked alone picks the state: true shows
				// iv_mute_seleted with mute_left, and false shows iv_mute with volumel.
				if (MainControlActivity.volumeLocked) {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
				} else {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
				}
			}
			break;

		// FM selects list position 2 and, like AM, hides both play and pause whatever isPlaying
		// is.
		case 5: // FM
			if (panelStatus == 0) {
				// showFmLayout hides rows 3 and 4 for MS3A devices after its own hideAllLayouts
				// call.
				showFmLayout(mActivity);
			}

			adapter.setDisabled(false);
			adapter.setSelectedPosition(2);
			adapter.notifyDataSetChanged();

			((Button) mActivity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
			((Button) mActivity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);

			((Button) mActivity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);

			((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
			((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);

			// Both mute buttons were just made visible, but each branch below sets iv_mute and
			// iv_mute_seleted again, so the final state comes from the same zone or volumeLocked
			// rule as AM.
			if (AppSettings.useCustomZone) {
				if (((ZoneStatusHandler.zoneMask & 1) > 0 && AppSettings.currentZone == 0)
						|| ((ZoneStatusHandler.zoneMask & 2) > 0 && AppSettings.currentZone == 1)
						|| ((ZoneStatusHandler.zoneMask & 4) > 0 && AppSettings.currentZone == 2)) {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
				} else {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
				}
			} else {

				if (MainControlActivity.volumeLocked) {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
				} else {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
				}
			}
			break;

		// WB always shows play and hides pause, whatever isPlaying is. Like the disc cases, it
		// hides both mute buttons and takes the volume icon from AppUtils.isMuted.
		case 7: // WB
			if (panelStatus == 0) {
				showWeatherLayout(mActivity);
			}
			adapter.setDisabled(false);
			adapter.setSelectedPosition(3);
			adapter.notifyDataSetChanged();

			((Button) mActivity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
			((Button) mActivity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
			((Button) mActivity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);

			((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);

			if (!AppUtils.isMuted()) {
				((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
			} else {
				((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
			}
			break;

		// showBluetoothSource only calls hideAllLayouts, so Bluetooth leaves every source panel
		// hidden and keeps layout_left visible. The list position is 4.
		case 8: // Bluetooth
			if (panelStatus == 0) {
				showBluetoothSource(mActivity);
			}
			adapter.setDisabled(false);
			adapter.setSelectedPosition(4);
			adapter.notifyDataSetChanged();

			if (!isPlaying) {
				((Button) mActivity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
				((Button) mActivity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
			}
			((Button) mActivity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
			((Button) mActivity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);

			((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);

			if (!AppUtils.isMuted()) {
				((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
			} else {
				((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
			}
			break;

		// showUsbLayout turns buttons on or off according to the device name before it shows
		// layout_usb1. The list position is 5.
		case 9: // USB
			if (panelStatus == 0) {
				showUsbLayout(mActivity);
			}
			adapter.setDisabled(false);
			adapter.setSelectedPosition(5);
			adapter.notifyDataSetChanged();

			if (!isPlaying) {
				((Button) mActivity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
				((Button) mActivity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
			}
			((Button) mActivity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
			((Button) mActivity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);

			((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);

			if (!AppUtils.isMuted()) {
				((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
			} else {
				((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
			}
			break;

		case 10: // USB iPod
			if (panelStatus == 0) {
				showUsbIpodLayout(mActivity);
				// This scroll bar has to come after showUsbIpodLayout, because the hideAllLayouts
				// call inside it sets the bar to INVISIBLE.
				mActivity.findViewById(R.id.usb1_ipod_scroll_bar_RL).setVisibility(View.VISIBLE); // usb1_ipod_scroll_bar_RL
			}
			adapter.setDisabled(false);
			// USB iPod selects the same list position, 5, as plain USB.
			adapter.setSelectedPosition(5);
			adapter.notifyDataSetChanged();

			if (!isPlaying) {
				((Button) mActivity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
				((Button) mActivity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
			}
			((Button) mActivity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
			((Button) mActivity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);

			((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);

			if (!AppUtils.isMuted()) {
				((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
			} else {
				((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
			}
			break;

		// AUX 1 shows no source panel of its own, only hideAllLayouts' default of layout_left
		// visible. Play, pause and both skip arrows are hidden. The list position is 6.
		case 12: // AUX 1

			if (panelStatus == 0) {
				hideAllLayouts(mActivity);
			}

			adapter.setDisabled(false);
			adapter.setSelectedPosition(6);
			adapter.notifyDataSetChanged();
			((Button) mActivity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);

			((Button) mActivity.findViewById(R.id.iv_leftgo)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_rightgo)).setVisibility(View.INVISIBLE);

			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);

			// Uses the same zoneMask bit check and volumeLocked fallback as AM and FM.
			if (AppSettings.useCustomZone) {
				if (((ZoneStatusHandler.zoneMask & 1) > 0 && AppSettings.currentZone == 0)
						|| ((ZoneStatusHandler.zoneMask & 2) > 0 && AppSettings.currentZone == 1)
						|| ((ZoneStatusHandler.zoneMask & 4) > 0 && AppSettings.currentZone == 2)) {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
				} else {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
				}
			} else {
				if (MainControlActivity.volumeLocked) {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
				} else {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
				}
			}
			break;
			
		// AUX 2 follows AUX 1 exactly except for its list position, 7.
		case 13: // AUX 2

			if (panelStatus == 0) {
				hideAllLayouts(mActivity);
			}

			adapter.setDisabled(false);
			adapter.setSelectedPosition(7);
			adapter.notifyDataSetChanged();

			((Button) mActivity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);

			((Button) mActivity.findViewById(R.id.iv_leftgo)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_rightgo)).setVisibility(View.INVISIBLE);

			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);

			if (AppSettings.useCustomZone) {
				if (((ZoneStatusHandler.zoneMask & 1) > 0 && AppSettings.currentZone == 0)
						|| ((ZoneStatusHandler.zoneMask & 2) > 0 && AppSettings.currentZone == 1)
						|| ((ZoneStatusHandler.zoneMask & 4) > 0 && AppSettings.currentZone == 2)) {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
				} else {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
				}
			} else {
				if (MainControlActivity.volumeLocked) {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
				} else {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
				}
			}
			break;
			
		// Coaxial repeats the AUX pattern with list position 8.
		case 14: // Coaxial

			if (panelStatus == 0) {
				hideAllLayouts(mActivity);
			}

			adapter.setDisabled(false);
			adapter.setSelectedPosition(8);
			adapter.notifyDataSetChanged();
			
			((Button) mActivity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);

			((Button) mActivity.findViewById(R.id.iv_leftgo)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_rightgo)).setVisibility(View.INVISIBLE);

			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);

			if (AppSettings.useCustomZone) {
				if (((ZoneStatusHandler.zoneMask & 1) > 0 && AppSettings.currentZone == 0)
						|| ((ZoneStatusHandler.zoneMask & 2) > 0 && AppSettings.currentZone == 1)
						|| ((ZoneStatusHandler.zoneMask & 4) > 0 && AppSettings.currentZone == 2)) {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
				} else {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
				}
			} else {
				if (MainControlActivity.volumeLocked) {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
				} else {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
				}
			}
			break;

		// Optical repeats the AUX pattern with list position 9.
		case 15: // Optical

			if (panelStatus == 0) {
				hideAllLayouts(mActivity);
			}

			adapter.setDisabled(false);
			adapter.setSelectedPosition(9);
			adapter.notifyDataSetChanged();

			((Button) mActivity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);

			((Button) mActivity.findViewById(R.id.iv_leftgo)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_rightgo)).setVisibility(View.INVISIBLE);

			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);

			if (AppSettings.useCustomZone) {
				if (((ZoneStatusHandler.zoneMask & 1) > 0 && AppSettings.currentZone == 0)
						|| ((ZoneStatusHandler.zoneMask & 2) > 0 && AppSettings.currentZone == 1)
						|| ((ZoneStatusHandler.zoneMask & 4) > 0 && AppSettings.currentZone == 2)) {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
				} else {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
				}
			} else {
				if (MainControlActivity.volumeLocked) {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
				} else {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
				}
			}
			break;
		// ARC repeats the AUX pattern with list position 10.
		case 16: // ARC

			if (panelStatus == 0) {
				hideAllLayouts(mActivity);
			}

			adapter.setDisabled(false);
			adapter.setSelectedPosition(10);
			adapter.notifyDataSetChanged();

			((Button) mActivity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);

			((Button) mActivity.findViewById(R.id.iv_leftgo)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_rightgo)).setVisibility(View.INVISIBLE);

			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);

			if (AppSettings.useCustomZone) {
				if (((ZoneStatusHandler.zoneMask & 1) > 0 && AppSettings.currentZone == 0)
						|| ((ZoneStatusHandler.zoneMask & 2) > 0 && AppSettings.currentZone == 1)
						|| ((ZoneStatusHandler.zoneMask & 4) > 0 && AppSettings.currentZone == 2)) {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
				} else {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
				}
			} else {
				if (MainControlActivity.volumeLocked) {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
				} else {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
				}
			}
			break;
		// HDMI IN repeats the AUX pattern with list position 11, the highest position this method
		// selects.
		case 17: // HDMI IN
			if (panelStatus == 0) {
				hideAllLayouts(mActivity);
			}

			adapter.setDisabled(false);
			adapter.setSelectedPosition(11);
			adapter.notifyDataSetChanged();

			((Button) mActivity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);

			((Button) mActivity.findViewById(R.id.iv_leftgo)).setVisibility(View.INVISIBLE);
			((Button) mActivity.findViewById(R.id.iv_rightgo)).setVisibility(View.INVISIBLE);

			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);

			if (AppSettings.useCustomZone) {
				if (((ZoneStatusHandler.zoneMask & 1) > 0 && AppSettings.currentZone == 0)
						|| ((ZoneStatusHandler.zoneMask & 2) > 0 && AppSettings.currentZone == 1)
						|| ((ZoneStatusHandler.zoneMask & 4) > 0 && AppSettings.currentZone == 2)) {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
				} else {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
				}
			} else {
				if (MainControlActivity.volumeLocked) {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
				} else {
					((Button) mActivity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
					((Button) mActivity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
					((ImageView) mActivity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
				}
			}

			break;
		}
	}
	
	/**
	 * Puts the screen into its power state using the shared static activity: the top bar is
	 * cleared, all source panels are hidden, and the source list is refreshed. selected goes
	 * straight to refreshAdapter as its disabled flag, so true greys out the list and false
	 * enables it.
	 */
	public void setPowerState(boolean selected){
		clearTopBar();

		// This call also sets AppSettings.inputIndex to 0, so the next selectSource computes
		// panelStatus 0 unless inputIndex is changed in between.
		hideAllLayouts(mActivity);
		refreshAdapter(selected);
		((ImageView) mActivity.findViewById(R.id.iv_power)).setVisibility(View.VISIBLE);
		((ImageView) mActivity.findViewById(R.id.iv_power_select)).setVisibility(View.INVISIBLE);
	}

	/**
	 * Like showAmLayout, this works on the Activity passed in and hides every panel before showing
	 * its own.
	 */
	public void showFmLayout(Activity mActivity) {
		hideAllLayouts(mActivity);

		// For MS3A devices, FM rows 3 and 4 are hidden before layout_fm is made visible.
		if (MainControlActivity.deviceName.contains("MS3A")) {
			mActivity.findViewById(R.id.layout_FM_L3).setVisibility(View.INVISIBLE); // FM3
			mActivity.findViewById(R.id.layout_FM_L4).setVisibility(View.INVISIBLE); // FM4
		}
		mActivity.findViewById(R.id.layout_fm).setVisibility(View.VISIBLE);
	}

	/**
	 * true disables the source list and false enables it. notifyDataSetChanged makes
	 * the list redraw with the new state.
	 */
	public void refreshAdapter(boolean disabled){
		adapter.setDisabled(disabled);
		adapter.notifyDataSetChanged();
	}
	/**
	 * Shows only the weather panel, after collapsing every other one.
	 */
	public void showWeatherLayout(Activity mActivity) {
		hideAllLayouts(mActivity);
		mActivity.findViewById(R.id.layout_weather).setVisibility(View.VISIBLE);
	}

	/**
	 * Shows no panel of its own. The result is the state hideAllLayouts leaves, with layout_left
	 * visible and every source panel GONE.
	 */
	public void showBluetoothSource(Activity mActivity) {
		hideAllLayouts(mActivity);
	}

	/**
	 * Sets the USB buttons for the connected device and then shows layout_usb1. A name containing
	 * MS3A is checked first, so it wins even if the name also contains MS2A. deviceName must be
	 * non-null.
	 */
	public void showUsbLayout(Activity mActivity) {
		hideAllLayouts(mActivity);

		// MS3A: all six mode buttons are disabled and turned gray, and the file list and page
		// arrows are disabled too. The panel is still shown, but only as a read-only view.
		if (MainControlActivity.deviceName.contains("MS3A")) {
			((Button) mActivity.findViewById(R.id.usb1_intro)).setEnabled(false);
			((Button) mActivity.findViewById(R.id.usb1_intro)).setTextColor(Color.GRAY);
			((Button) mActivity.findViewById(R.id.usb1_random)).setEnabled(false);
			((Button) mActivity.findViewById(R.id.usb1_random)).setTextColor(Color.GRAY);
			((Button) mActivity.findViewById(R.id.usb1_repeat)).setEnabled(false);
			((Button) mActivity.findViewById(R.id.usb1_repeat)).setTextColor(Color.GRAY);
			((Button) mActivity.findViewById(R.id.usb1_audio)).setEnabled(false);
			((Button) mActivity.findViewById(R.id.usb1_audio)).setTextColor(Color.GRAY);
			((Button) mActivity.findViewById(R.id.usb1_video)).setEnabled(false);
			((Button) mActivity.findViewById(R.id.usb1_video)).setTextColor(Color.GRAY);
			((Button) mActivity.findViewById(R.id.usb1_photo)).setEnabled(false);
			((Button) mActivity.findViewById(R.id.usb1_photo)).setTextColor(Color.GRAY);

			mActivity.findViewById(R.id.layout_usb1).setVisibility(View.VISIBLE);
			// Only this branch changes listView_usb1 and the page arrows. The MS2A and default
			// branches leave them in whatever state they already had.
			mActivity.findViewById(R.id.listView_usb1).setEnabled(false);

			// The page label is cleared on the stored activity, not the passed one.
			((TextView) SourceLayoutController.mActivity.findViewById(R.id.usb_page)).setText("");
			mActivity.findViewById(R.id.usb1_page_left).setEnabled(false);
			mActivity.findViewById(R.id.usb1_page_right).setEnabled(false);
			// An alpha of 0.3 dims the disabled page arrows, in the same way gray text marks the
			// disabled buttons above.
			mActivity.findViewById(R.id.usb1_page_left).setAlpha((float) 0.3);
			mActivity.findViewById(R.id.usb1_page_right).setAlpha((float) 0.3);

		} else if (MainControlActivity.deviceName.contains("MS2A")) {

			((Button) mActivity.findViewById(R.id.usb1_intro)).setEnabled(true);
			((Button) mActivity.findViewById(R.id.usb1_intro)).setTextColor(Color.WHITE);
			((Button) mActivity.findViewById(R.id.usb1_random)).setEnabled(true);
			((Button) mActivity.findViewById(R.id.usb1_random)).setTextColor(Color.WHITE);
			((Button) mActivity.findViewById(R.id.usb1_repeat)).setEnabled(true);
			((Button) mActivity.findViewById(R.id.usb1_repeat)).setTextColor(Color.WHITE);

			((Button) mActivity.findViewById(R.id.usb1_audio)).setEnabled(false);
			((Button) mActivity.findViewById(R.id.usb1_audio)).setTextColor(Color.GRAY);
			((Button) mActivity.findViewById(R.id.usb1_video)).setEnabled(false);
			((Button) mActivity.findViewById(R.id.usb1_video)).setTextColor(Color.GRAY);

			((Button) mActivity.findViewById(R.id.usb1_photo)).setEnabled(false);
			((Button) mActivity.findViewById(R.id.usb1_photo)).setTextColor(Color.GRAY);

			// MS2A: intro, random and repeat are enabled in white, while audio, video and photo
			// stay disabled in gray.
			mActivity.findViewById(R.id.layout_usb1).setVisibility(View.VISIBLE);

		} else {
			((Button) mActivity.findViewById(R.id.usb1_intro)).setEnabled(true);
			((Button) mActivity.findViewById(R.id.usb1_intro)).setTextColor(Color.WHITE);
			((Button) mActivity.findViewById(R.id.usb1_random)).setEnabled(true);
			((Button) mActivity.findViewById(R.id.usb1_random)).setTextColor(Color.WHITE);
			((Button) mActivity.findViewById(R.id.usb1_repeat)).setEnabled(true);
			((Button) mActivity.findViewById(R.id.usb1_repeat)).setTextColor(Color.WHITE);

			((Button) mActivity.findViewById(R.id.usb1_audio)).setEnabled(true);
			((Button) mActivity.findViewById(R.id.usb1_audio)).setTextColor(Color.WHITE);
			((Button) mActivity.findViewById(R.id.usb1_video)).setEnabled(true);
			((Button) mActivity.findViewById(R.id.usb1_video)).setTextColor(Color.WHITE);
			((Button) mActivity.findViewById(R.id.usb1_photo)).setEnabled(true);
			((Button) mActivity.findViewById(R.id.usb1_photo)).setTextColor(Color.WHITE);

			// Any other device name: all six buttons are enabled in white before the panel is
			// shown.
			mActivity.findViewById(R.id.layout_usb1).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the iPod panel alone. Its scroll bar stays INVISIBLE from hideAllLayouts until
	 * selectSource case 10 turns it on.
	 */
	public void showUsbIpodLayout(Activity mActivity) {
		hideAllLayouts(mActivity);

		mActivity.findViewById(R.id.layout_usb_ipod).setVisibility(View.VISIBLE);
	}

	/**
	 * The common reset behind every show... helper and many selectSource cases. It works on the
	 * Activity passed in, and callers make their own panel visible only after it returns.
	 */
	public void hideAllLayouts(Activity mActivity) {

		// Sets inputIndex to 0, so any later selectSource computes panelStatus 0 and is free to
		// swap panels again.
		AppSettings.inputIndex = 0;

		// Hides the highlight images for audio, info and settings, so none of those tabs appears
		// selected.
		mActivity.findViewById(R.id.iv_audio_select).setVisibility(View.INVISIBLE);
		mActivity.findViewById(R.id.iv_info_select).setVisibility(View.INVISIBLE);
		mActivity.findViewById(R.id.iv_setting_select).setVisibility(View.INVISIBLE);

		// layout_left is the one container set to VISIBLE here, so callers that show nothing else,
		// such as AUX or Bluetooth, are left with it on screen.
		mActivity.findViewById(R.id.layout_left).setVisibility(View.VISIBLE);
		// Source panels are set to GONE, not INVISIBLE, so they free their layout space for the
		// one panel a caller shows next.
		mActivity.findViewById(R.id.layout_am).setVisibility(View.GONE);
		mActivity.findViewById(R.id.layout_fm).setVisibility(View.GONE);
		mActivity.findViewById(R.id.layout_weather).setVisibility(View.GONE);
		mActivity.findViewById(R.id.layout_usb1).setVisibility(View.GONE);
		mActivity.findViewById(R.id.layout_usb_ipod).setVisibility(View.GONE);
		mActivity.findViewById(R.id.layout_disc_cd_r).setVisibility(View.GONE);
		mActivity.findViewById(R.id.layout_disc_cd).setVisibility(View.GONE);
		mActivity.findViewById(R.id.layout_disc_cd_dvd).setVisibility(View.GONE);

		// Info and audio become INVISIBLE and keep their layout space, while setup becomes GONE
		// like the source panels.
		mActivity.findViewById(R.id.layout_info).setVisibility(View.INVISIBLE);
		mActivity.findViewById(R.id.layout_audio).setVisibility(View.INVISIBLE);
		mActivity.findViewById(R.id.layout_setup).setVisibility(View.GONE);

		// All three scroll bars are hidden. selectSource cases 2 and 10 turn theirs back on after
		// this call, and usb1_scroll_bar_RL is not turned on by any method here.
		mActivity.findViewById(R.id.usb1_scroll_bar_RL).setVisibility(View.INVISIBLE);
		mActivity.findViewById(R.id.usb1_ipod_scroll_bar_RL).setVisibility(View.INVISIBLE);
		mActivity.findViewById(R.id.disc_cd_r_scroll_bar_RL).setVisibility(View.INVISIBLE);

	}

}
