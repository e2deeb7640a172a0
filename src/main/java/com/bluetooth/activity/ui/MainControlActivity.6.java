package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.asaelectronics.jaudtvapp.tablet.R;

/**
 * One instance serves as click, long-click and touch listener for every control, so each handler
 * has to tell buttons apart by view id.
 */
@SuppressLint({ "ShowToast", "SimpleDateFormat" }) public class MainControlActivity extends Activity
		implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

	// Static, so these are shared by all instances; hideIcons needs audioSelectImage, iconR and
	// iconT assigned first or it throws NullPointerException.
	public static ImageView audioSelectImage, iconR, centerIcon, iconT;

	/** Wires click, long-click and touch handling for the audio and zone buttons. */
	private void bindAudioControls() {
		// findViewById returns null for ids not in the current content view, so this must run
		// after setContentView with a layout holding all these ids.
		findViewById(R.id.audio_Loudness).setOnClickListener(this);
		findViewById(R.id.audio_EqualizerPop).setOnClickListener(this);
		findViewById(R.id.audio_SpeakersA).setOnClickListener(this);
		findViewById(R.id.audio_SpeakersB).setOnClickListener(this);
		findViewById(R.id.audio_SpeakersC).setOnClickListener(this);
		
		// Cut/boost step buttons get click, long-click and touch listeners below; loudness, EQ,
		// speakers, alarm and sleep get clicks only.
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
		
		// Zone select buttons take clicks only; the zone dec/inc buttons also get long-click and
		// touch.
		findViewById(R.id.audio_ZoneA).setOnClickListener(this);
		findViewById(R.id.audio_ZoneB).setOnClickListener(this);
		findViewById(R.id.audio_ZoneC).setOnClickListener(this);
		findViewById(R.id.zones_dec1).setOnClickListener(this);
		findViewById(R.id.zones_inc1).setOnClickListener(this);
		findViewById(R.id.zones_dec2).setOnClickListener(this);
		findViewById(R.id.zones_inc2).setOnClickListener(this);
		findViewById(R.id.zones_dec3).setOnClickListener(this);
		findViewById(R.id.zones_inc3).setOnClickListener(this);

		// Keep this set matched with the touch registrations below, since both cover the same step
		// buttons.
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

		// Android delivers onTouch before click and long-click; if onTouch returns true for a
		// view, its click and long-click handlers never fire.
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
		// Disc buttons register clicks only, with no long-press or touch handling.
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


	// INVISIBLE keeps each icon's layout space, unlike GONE; centerIcon is left as it is.
	private void hideIcons() {
		audioSelectImage.setVisibility(View.INVISIBLE);
		iconR.setVisibility(View.INVISIBLE);
		iconT.setVisibility(View.INVISIBLE);
	}

}
