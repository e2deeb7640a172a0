/*
 * Splash screen that records the display density and size, loads the launch counter preference
 * into AppSettings.sourceIndex, and then routes onward. It goes to MainControlActivity when an
 * agreement time is stored, otherwise to EulActivity. Either the start button or a background
 * thread after 800 ms takes that route. The thread also keeps the counter, adding one per launch;
 * once it reaches 29 it resets it to 0 and reveals a warning panel on this screen instead of
 * leaving.
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.AppSettings;
import com.bluetooth.AppUtils;

public class WelcomeActivity extends Activity
{

    private Button startButton;
    /**
     * Public and static so other classes can read it; it holds 3 until onCreate stores the real
     * display density.
     */
    public static float density = 3;
    private float screenHeight;
    private float screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);


        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        density = metrics.density;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        startButton = (Button)findViewById(R.id.welcome_button);

        // The button and the delayed thread below can both start the next screen; the thread
        // starts none once the screen is finishing.
        startButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v)
            {

                String eulTime = AppUtils.getStringPref(WelcomeActivity.this, "jControl_EUL", "jControl_EUL");

                if(eulTime != null && !TextUtils.isEmpty(eulTime))
                {
                    Intent intent = new Intent(WelcomeActivity.this,
                            MainControlActivity.class);
                    startActivity(intent);
                    finish();
                }
                else
                {
                    Intent intent = new Intent(WelcomeActivity.this,
                            EulActivity.class);
                    startActivity(intent);
                    finish();
                }



            }

        });

        // Read once here before the thread starts; the thread compares and increments this
        // snapshot rather than rereading the preference.
        AppSettings.sourceIndex = AppUtils.getIntPref(WelcomeActivity.this, "jControl_Waring", "waring");
        Log.i("test", "---welcome---Constant.waringCount = " + AppSettings.sourceIndex);

        new Thread(new Runnable(){

            @Override
            public void run()
            {
                try
                {
                    // The delay leaves time for the button; after a tap has called finish,
                    // isFinishing is true and the thread starts no second activity.
                    Thread.sleep(800);
                    String eulTime = AppUtils.getStringPref(WelcomeActivity.this, "jControl_EUL", "jControl_EUL");
                    if (eulTime != null && !TextUtils.isEmpty(eulTime))
                    {
                        // After enough launches the warning is shown again and the counter starts over
                        if(AppSettings.sourceIndex >= 29)
                        {
                            AppUtils.putIntPref(WelcomeActivity.this, "jControl_Waring", "waring", 0);
                            // Views may only change on the main thread, so the thread posts
                            // message 255 to the handler; this activity stays open and the button
                            // moves on.
                            messageHandler.sendEmptyMessage(255);
                        }
                        else
                        {

                            Intent intent = new Intent(WelcomeActivity.this,
                                    MainControlActivity.class);
                            if (!isFinishing()) startActivity(intent);
                            // A stored count of 28 routes to the main screen and saves 29; on the
                            // next launch 29 passes the check, saves 0 and shows the panel.
                            AppUtils.putIntPref(WelcomeActivity.this, "jControl_Waring", "waring", AppSettings.sourceIndex+1);
                            finish();
                        }
                    }
                    else
                    {
                        // The counter grows here too before acceptance, though EulActivity sets it
                        // back to 0 on accept.
                        AppUtils.putIntPref(WelcomeActivity.this, "jControl_Waring", "waring", AppSettings.sourceIndex+1);
                        Intent intent = new Intent(WelcomeActivity.this,
                                EulActivity.class);
                        if (!isFinishing()) startActivity(intent);
                        finish();
                    }

                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so it is bound to the main looper and handleMessage runs there.
     */
    private Handler messageHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 255:
                    findViewById(R.id.welcome_warning_RL).setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        };
    };
}
