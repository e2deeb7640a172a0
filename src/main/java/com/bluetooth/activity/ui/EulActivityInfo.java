/*
 * Shows the accepted agreement again as the same seven page images, with a line giving the stored
 * acceptance time and one button to leave. The static accepted flag is cleared in onCreate and set
 * only by that button. onPause exits the whole process unless the flag is set, so leaving the
 * screen any other way, such as to another app, ends the app rather than returning to the screen
 * beneath.
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.AppSettings;
import com.bluetooth.AppUtils;

public class EulActivityInfo extends Activity implements View.OnClickListener {

	private TextView infoText;
	private Button infoButton;
	private ImageView pageImage1;
	private ImageView pageImage2;
	private ImageView pageImage3;
	private ImageView pageImage4;
	private ImageView pageImage5;
	private ImageView pageImage6;
	private ImageView pageImage7;

	/**
	 * Static, so its value outlives an instance; onCreate clears it so a true from an earlier
	 * visit cannot stop the exit in onPause.
	 */
	static boolean accepted = false;
	
	Bitmap background1;
	Bitmap background2;
	Bitmap background3;
	Bitmap background4;
	Bitmap background5;
	Bitmap background6;
	Bitmap background7;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		accepted = false;
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.eul_aml_info);
		
		DisplayMetrics dm = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		pageImage1 = (ImageView)findViewById(R.id.eul_info_imageView1);		
		pageImage2 = (ImageView)findViewById(R.id.eul_info_imageView2);	
		pageImage3 = (ImageView)findViewById(R.id.eul_info_imageView3);
		pageImage4 = (ImageView)findViewById(R.id.eul_info_imageView4);
		pageImage5 = (ImageView)findViewById(R.id.eul_info_imageView5);
		pageImage6 = (ImageView)findViewById(R.id.eul_info_imageView6);
		pageImage7 = (ImageView)findViewById(R.id.eul_info_imageView7);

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
		
		infoText = (TextView)findViewById(R.id.eul_info_tv);
		infoButton = (Button)findViewById(R.id.eul_info_button);
        infoButton.setOnClickListener(this);
		// This is the time string EulActivity writes on accept; with none stored the text view
		// keeps its layout text and default style.
		String eulTime = AppUtils.getStringPref(EulActivityInfo.this, "jControl_EUL", "jControl_EUL");
		if(!TextUtils.isEmpty(eulTime))
		{
			// Splitting on "_" relies on the six fields EulActivity writes, so
			// "yyyy_MM_dd_HH_mm_ss" becomes "Accepted: yyyy-MM-dd HH:mm:ss".
			String[] times = eulTime.split("_");
			infoText.setText("Accepted: "+times[0]+"-"+times[1]+"-"+times[2]+" "+times[3]+":"+times[4]+":"+times[5]);
			infoText.setTextSize(AppSettings.mediumTextSize);
			Typeface typeface = Typeface.createFromAsset(getBaseContext()
					.getAssets(), "fonts/helveticamedium.ttf");
			infoText.setTypeface(typeface);
			infoButton.setTypeface(typeface);
		}		
		
	}

	@Override
	public void onClick(View view) {

		switch (view.getId())
		{
		case R.id.eul_info_button:
			// Set before finish, because onPause runs afterwards and would otherwise call
			// System.exit.
			accepted = true;
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// onPause also runs when another activity or app covers this one, and that is when the
		// exit applies.
		if(!accepted)
		{
			System.exit(0);
		}
	}
}
