package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.asaelectronics.jaudtvapp.tablet.R;

@SuppressLint({
        "ShowToast", "SimpleDateFormat"
})
public class MainControlActivity extends Activity implements View.OnClickListener, android.view.View.OnLongClickListener,
		android.view.View.OnTouchListener {

	// Being static, one value is shared by every instance of this activity in the process and
	// outlives any single instance.
	public static boolean active = false;

	private ViewGroup.LayoutParams layoutParams;

	// Every three seconds while running, asks for a reconnect when one is pending.
	private class ReconnectThread extends Thread {
		@Override
		public void run() {
			// Only clearing isReconnectRunning ends this loop. An interrupt does not, because the
			// exception below is caught and the loop carries on.
			while (MainControlActivity.this.isReconnectRunning) {
				if (MainControlActivity.this.reconnectPending) {
					// The attempt counter is reset before every broadcast, and reconnectPending is
					// left set here. So the broadcast repeats every three seconds until other code
					// clears the flag.
					MainControlActivity.this.reconnectAttempts = 0;
					Intent intent = new Intent();
					// Only receivers registered for this exact action string get the broadcast, so
					// it must match their filter.
					intent.setAction("com.reconnect.land");
					MainControlActivity.this.sendBroadcast(intent);
				}
				try {
					// With a 3000 ms sleep, clearing isReconnectRunning can take up to about three
					// seconds to end the thread.
					Thread.sleep(3000L);
				} catch (InterruptedException e) {
					// The interrupt status is already reset when this is thrown, so the next pass
					// sleeps normally and the thread keeps running.
					e.printStackTrace();
				}
			}
		}
	}

	// Sizes and places every audio, zone and alarm control from fixed fractions passed to the
	// sizing helpers. findViewById returns null until the layout holding these ids is the content
	// view, so this must run after setContentView or the helpers receive null views.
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



		// Row offsets in the last argument step by 0.065, the same as each row's 0.065 second
		// argument: 0.13, 0.195, 0.26 and 0.325, then the zone rows at 0.39, 0.455 and 0.52. Keep
		// the step and the row value equal when editing either.
		RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.audio_layout1);
		sizeRelativeRect(layoutParams, layout1, 0.425f, 0.065f, 0.0f, 0.13f);

		Button Button17 = (Button) findViewById(R.id.audio_bass1);
		sizeViewRect(layoutParams, Button17, 0.1f, 0.05f, 0.008f, 0.0075f);

		RelativeLayout layout2b = (RelativeLayout) findViewById(R.id.audio_layout1_bg);
		sizeRelativeRect(layoutParams, layout2b, 0.3536f, 0.05f, 0.0728f, 0.0075f);

		Button Button01 = (Button) findViewById(R.id.audio_cut_bass);
		// layoutSquareView takes a single size, 0.065, equal to the row's 0.065 second argument.
		layoutSquareView(layoutParams, Button01, 0.065f, 0.072f, 0.0f);

		Button Button02 = (Button) findViewById(R.id.audio_boost_bass);
		layoutSquareView(layoutParams, Button02, 0.065f, 0.384f, 0.f);

		RelativeLayout layout2 = (RelativeLayout) findViewById(R.id.audio_move_bass_RL);
		// The 0.228 image below leaves 0.04 of this layout's 0.268 first argument unused.
		sizeRelativeRect(layoutParams, layout2, 0.268f, 0.01875f, 0.2488f, 0.024375f);

		final ImageView Button04 = (ImageView) findViewById(R.id.audio_move_bass);
		sizeViewRect(layoutParams, Button04, 0.228f, 0.01875f, 0.0f, 0.0f);

		Button Button09 = (Button) findViewById(R.id.audio_boost_bass_moving);
		sizeViewRect(layoutParams, Button09, 0.375f, 0.05f, 0.13333333333333333f, 0.0f);

		View aboost = findViewById(R.id.audio_mid1);
		// The marker shares the track layout's 0.2488 offset. Its 0.03125 extent runs from
		// 0.016875 to 0.048125, which starts 0.0075 before the track's 0.024375 and ends 0.005
		// past the track's end at 0.043125.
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
		sizeRelativeRect(layoutParams, layout3b1, 0.425f, 0.065f, 0.0f, 0.39f);

		Button Button3b1 = (Button) findViewById(R.id.zones_text1);
		sizeViewRect(layoutParams, Button3b1, 0.1f, 0.05f, 0.008f, 0.0075f);

		Button Button4b1 = (Button) findViewById(R.id.audio_ZoneA);
		sizeViewRect(layoutParams, Button4b1, 0.20625f, 0.05f, 0.0728f, 0.0072916666666667f);

		RelativeLayout layout3c1 = (RelativeLayout) findViewById(R.id.zones_layout1_bg);
		sizeRelativeRect(layoutParams, layout3c1, 0.48f, 0.05f, 0.212f, 0.0075f);

		Button Button6b1 = (Button) findViewById(R.id.zones_dec1);
		// The decrement button shares the 0.212 offset of the background layout above. The
		// increment keeps the 0.384 used in the audio rows.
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
		// The alarm row does not follow that step. The next step would be 0.585, but it uses
		// 0.6573.
		sizeRelativeRect(layoutParams, layouts5, 0.425f, 0.05f, 0.0f, 0.65729166666667f);

		Button Button12s5 = (Button) findViewById(R.id.audio_alarm);
		sizeViewRect(layoutParams, Button12s5, 0.103125f, 0.05f, 0.14583333333333333f, 0.0f);

		Button Button15s5 = (Button) findViewById(R.id.audio_sleep);
		sizeViewRect(layoutParams, Button15s5, 0.103125f, 0.05f, 0.21666666666666667f, 0.0f);

	}

}
