package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.ActivityHelper;

@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener,
		View.OnLongClickListener, View.OnTouchListener {

	private ViewGroup.LayoutParams layoutParams;
	public static ProgressBar progressBar;

	// Sizes and positions the audio and zone controls relative to the screen.
	public void initAudioLayout() {
		// Every id looked up in this method must exist in the layout already set as this
		// activity's content view. Otherwise findViewById returns null for it, and the
		// setVisibility and setEnabled calls further down would throw on that null.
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
		sizeRelativeRect(layoutParams, audio_move_sub_RL, 0.4f, 0.01875f, 0.108f, 0.024375f);

		ImageView audio_move_sub = (ImageView) findViewById(R.id.audio_move_sub);
		sizeViewRect(layoutParams, audio_move_sub, 0.4532f, 0.01875f, 0, 0);

		Button audio_boost_sub_moving = (Button) findViewById(R.id.audio_boost_sub_moving);
		sizeViewRect(layoutParams, audio_boost_sub_moving, 0.375f, 0.05f, 0.13333334f, 0);

		RelativeLayout audio_layout1 = (RelativeLayout) findViewById(R.id.audio_layout1);
		// The row containers' last argument steps by 0.065, the same as their second argument:
		// 0.13, 0.195, 0.26, 0.325, 0.39, then 0.455, 0.52 and 0.585 for the zone rows. Inserting
		// a row means shifting every later row by another 0.065.
		sizeRelativeRect(layoutParams, audio_layout1, 0.425f, 0.065f, 0, 0.195f);

		// The views inside audio_layout1 to audio_layout4 use the same numbers in each row. The
		// rows stay lined up only while all four are changed together.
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
		// This offset continues the 0.065 step after zones_layout3 and adds the 0.0072916667
		// offset the zone buttons use: 0.585 + 0.065 + 0.0072916667 ≈ 0.65729.
		sizeRelativeRect(layoutParams, audio_layout5, 0.425f, 0.05f, 0, 0.65729165f);

		Button audio_alarm = (Button) findViewById(R.id.audio_alarm);
		sizeViewRect(layoutParams, audio_alarm, 0.103125f, 0.05f, 0.14583333f, 0);

		Button audio_sleep = (Button) findViewById(R.id.audio_sleep);
		sizeViewRect(layoutParams, audio_sleep, 0.103125f, 0.05f, 0.21666667f, 0);

		Button audio_SpeakersA = (Button) findViewById(R.id.audio_SpeakersA);
		// The three speaker buttons are hidden here, while the three zone rows and zone buttons
		// below are made visible.
		audio_SpeakersA.setVisibility(View.INVISIBLE);

		Button audio_SpeakersB = (Button) findViewById(R.id.audio_SpeakersB);
		audio_SpeakersB.setVisibility(View.INVISIBLE);

		Button audio_SpeakersC = (Button) findViewById(R.id.audio_SpeakersC);
		audio_SpeakersC.setVisibility(View.INVISIBLE);

		zones_layout1.setVisibility(View.VISIBLE);
		zones_layout2.setVisibility(View.VISIBLE);
		zones_layout3.setVisibility(View.VISIBLE);

		// audio_ZoneAA, audio_ZoneBB and audio_ZoneCC look up the same ids as audio_ZoneA,
		// audio_ZoneB and audio_ZoneC above, so they are the same views. Only their visibility
		// changes here.
		Button audio_ZoneAA = (Button) findViewById(R.id.audio_ZoneA);
		audio_ZoneAA.setVisibility(View.VISIBLE);

		Button audio_ZoneBB = (Button) findViewById(R.id.audio_ZoneB);
		audio_ZoneBB.setVisibility(View.VISIBLE);

		Button audio_ZoneCC = (Button) findViewById(R.id.audio_ZoneC);
		audio_ZoneCC.setVisibility(View.VISIBLE);

		// In the same way, audio_layout_subLay, audio_cut_subBut and audio_boost_subBut are the
		// views sized at the start of this method, now made visible and enabled.
		RelativeLayout audio_layout_subLay = (RelativeLayout) findViewById(R.id.audio_layout_sub);
		audio_layout_subLay.setVisibility(View.VISIBLE);

		Button audio_cut_subBut = (Button) findViewById(R.id.audio_cut_sub);
		audio_cut_subBut.setEnabled(true);

		Button audio_boost_subBut = (Button) findViewById(R.id.audio_boost_sub);
		audio_boost_subBut.setEnabled(true);

		// This runs last, after every view above has been sized and has had its visibility and
		// enabled state set.
		ActivityHelper.attach(this);
	}

	// While running, broadcasts a reconnect request every 3 seconds if one is pending.
	private class ReconnectThread extends Thread {
		@Override
		public void run() {
			// The flag is tested only at the top of each pass, so the thread ends up to 3 seconds
			// after isReconnectRunning turns false.
			while (isReconnectRunning) {
				// This loop never clears reconnectPending, so while it stays true the broadcast is
				// sent again on every pass, once every 3 seconds.
				if(reconnectPending == true) {
					// The attempt count is set back to 0 before every broadcast, so it restarts on
					// each pass for as long as a reconnect is pending.
					reconnectAttempts = 0;
					Intent intent=new Intent();
					// A receiver gets this request only if it registers for exactly this action
					// string.
					intent.setAction("com.reconnect.land");
					sendBroadcast(intent);
				}

				// An interrupt does not end the thread, because the exception is only printed and
				// the loop goes on. Stopping depends on isReconnectRunning alone.
				try {
					Thread.sleep(3*1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
