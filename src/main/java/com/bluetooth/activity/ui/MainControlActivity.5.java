package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.asaelectronics.jaudtvapp.tablet.R;

// The bind*Controls methods register click and long-click listeners
// on the control buttons of each source screen (FM, AM, USB/iPod, disc CD,
// SiriusXM and USB1).
@SuppressLint({ "ShowToast", "SimpleDateFormat" })
public class MainControlActivity extends Activity implements
		View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

	// These fields are static, so one set of view references is shared by every instance of this
	// activity, and an assignment made from one instance is seen by all.
	public static ImageView iconN;
	public static ImageView iconQ;
	public static ImageView amIndicator;
	public static ImageView audioImage;
	public static ImageView discCdRIndicator;
	public static ImageView audioSelectImage;
	public static ImageView audioMoveBassImage;
	public static ImageView audioMoveFadeImage;
	public static ImageView audioMoveBalImage;

	// Every listener here is this activity, so its onClick and onLongClick must tell buttons apart
	// by view id. findViewById returns null for an id missing from the current content view, so
	// the layout holding these ids must be set before this runs, or the call throws
	// NullPointerException.
	private void bindFmControls() {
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

		// Only the 18 preset buttons get a long-click listener. Autostore and preset scan respond
		// to a plain click only. Registering a long-click listener also makes each view
		// long-clickable.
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

	// This follows the FM pattern with 12 presets instead of 18, and the same layout precondition
	// applies.
	private void bindAmControls() {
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
		// Long-click is again limited to the preset buttons.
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

	// These usb1_ipod ids are distinct from the usb1 ids bound in bindUsb1Controls, so a click
	// handler keyed on one set does not match the other.
	private void bindUsbIpodControls() {
		findViewById(R.id.usb1_ipod_folder_left).setOnClickListener(this);
		findViewById(R.id.usb1_ipod_folder_right).setOnClickListener(this);
		findViewById(R.id.usb1_ipod_return).setOnClickListener(this);
		findViewById(R.id.usb1_ipod_random).setOnClickListener(this);
		findViewById(R.id.usb1_ipod_repeat).setOnClickListener(this);
		findViewById(R.id.usb1_ipod_page_left).setOnClickListener(this);
		findViewById(R.id.usb1_ipod_page_right).setOnClickListener(this);
	}

	// The plain disc CD screen has only intro, random and repeat. The media type, folder and page
	// buttons are bound for the disc_cd_r screen below.
	private void bindDiscCdControls() {
		findViewById(R.id.disc_cd_intro).setOnClickListener(this);
		findViewById(R.id.disc_cd_random).setOnClickListener(this);
		findViewById(R.id.disc_cd_repeat).setOnClickListener(this);
	}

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

	// The casts throw ClassCastException if the layout declares any of these views as something
	// other than a Button. This screen carries a 0 to 9 keypad with delete and enter, next to
	// categories, presets, scan and direct.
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

	// The folder and page views must be ImageButtons for these casts to succeed, and the rest must
	// be Buttons.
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

	// This binds the same controls as bindSirius1Controls under the sirius2 prefix. A control
	// added to one screen is not bound on the other unless it is listed in both methods.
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

	// This uses the usb1 prefix without ipod and binds the same controls as the disc_cd_r screen,
	// with folder in place of musicfloder.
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

}
