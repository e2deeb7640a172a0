/*
 * Shows the agreement as seven full-page images with accept and decline buttons in a shared font.
 * Accept stores the current time as a string preference, starts WarningActivity, resets the launch
 * counter preference to 0 and finishes. WelcomeActivity and EulActivityInfo read that stored time
 * as proof of acceptance. Decline only finishes and leaves no stored time, so the next start
 * routes to this screen again.
 */
package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.AppSettings;
import com.bluetooth.AppUtils;

import java.text.SimpleDateFormat;

public class EulActivity extends Activity implements View.OnClickListener{


	private ImageView pageImage1;
	private ImageView pageImage2;
	private ImageView pageImage3;
	private ImageView pageImage4;
	private ImageView pageImage5;
	private ImageView pageImage6;
	private ImageView pageImage7;

	Bitmap background1;
	Bitmap background2;
	Bitmap background3;
	Bitmap background4;
	Bitmap background5;
	Bitmap background6;
	Bitmap background7;
	private Button acceptButton;
	private Button declineButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.eul_aml);

		pageImage1 = (ImageView)findViewById(R.id.eul_imageView1);		
		pageImage2 = (ImageView)findViewById(R.id.eul_imageView2);	
		pageImage3 = (ImageView)findViewById(R.id.eul_imageView3);
		pageImage4 = (ImageView)findViewById(R.id.eul_imageView4);
		pageImage5 = (ImageView)findViewById(R.id.eul_imageView5);
		pageImage6 = (ImageView)findViewById(R.id.eul_imageView6);
		pageImage7 = (ImageView)findViewById(R.id.eul_imageView7);

		// Each page bitmap is read through BitmapUtils and kept in a field as well as set on its
		// view, in the same order as the seven image views above.
		background1=BitmapUtils.readBitmap(this,R.drawable.eul_bg1);
		pageImage1.setImageBitmap(background1);

		background2=BitmapUtils.readBitmap(this,R.drawable.eul_bg2);
		pageImage2.setImageBitmap(background2);

		background3=BitmapUtils.readBitmap(this,R.drawable.eul_bg3);
		pageImage3.setImageBitmap(background3);

		background4=BitmapUtils.readBitmap(this,R.drawable.eul_bg4);
		pageImage4.setImageBitmap(background4);

		background5=BitmapUtils.readBitmap(this,R.drawable.eul_bg5);
		pageImage5.setImageBitmap(background5);

		background6=BitmapUtils.readBitmap(this,R.drawable.eul_bg6);
		pageImage6.setImageBitmap(background6);

		background7=BitmapUtils.readBitmap(this,R.drawable.eul_bg7);
		pageImage7.setImageBitmap(background7);

		acceptButton = (Button)findViewById(R.id.eul_bt1);
		declineButton = (Button)findViewById(R.id.eul_bt2);
		
		Typeface typeface = Typeface.createFromAsset(getBaseContext()
				.getAssets(), "fonts/helveticamedium.ttf");
		acceptButton.setTypeface(typeface);
		declineButton.setTypeface(typeface);
		acceptButton.setOnClickListener(this);
		declineButton.setOnClickListener(this);


    }

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.eul_bt1:
			// The pattern gives six underscore-separated fields, year first, which EulActivityInfo
			// later splits on "_" to show as a date and time.
			SimpleDateFormat sDateFormat  = new   SimpleDateFormat("yyyy_MM_dd_HH_mm_ss"); 
	        String      date     =    sDateFormat.format(new    java.util.Date(System.currentTimeMillis()));   
			// Any non-empty value under this key counts as accepted, and WelcomeActivity skips
			// this screen once it exists.
			AppUtils.putStringPref(this, "jControl_EUL", "jControl_EUL", date);
			
			
			Log.i("test", "---EulActivity---Constant.waringCount = " + AppSettings.sourceIndex);
			
			Intent intent = new Intent(EulActivity.this,
					WarningActivity.class);
			startActivity(intent);
			 
			// Resetting the counter here means the launch count in WelcomeActivity starts over
			// from the warning just shown.
			AppUtils.putIntPref(this, "jControl_Waring", "waring", 0);
			// Finishing here makes isFinishing true when onPause runs, so the process is not
			// exited and the warning screen stays.
			finish();
			break;
		case R.id.eul_bt2:
			finish();
			break;
		default:
			break;
		}
		
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the agreement ends the whole process; a finish after accept or decline does
		// not, so the warning screen that accept starts stays.
		if (!isFinishing()) System.exit(0);
	}
	
}
