package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.AppSettings;

@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener {

    // Public static, so one value is shared by every instance of this activity for as long as the
    // process runs.
    public static boolean active = false;
    // These static drawables are shared across activity instances and stay set after this activity
    // is destroyed.
    public static Drawable audioMoveSubDrawable = null;
    public static Drawable audioMoveBassDrawable  = null;
    public static Drawable audioMoveTrebleDrawable  = null;
    public static Drawable audioMoveBalDrawable  = null;
    public static Drawable audioMoveFadeDrawable  = null;
    public static Drawable highlightDrawableH  = null;
    public static Drawable highlightDrawableI  = null;
    Bitmap backgroundBitmap;
    private ViewGroup.LayoutParams layoutParams;

    // Broadcasts a reconnect request every 3 seconds while a reconnect is pending
    private class ReconnectThread extends Thread {

        @Override
        public void run() {
            // The flag is checked once per pass, so clearing isReconnectRunning stops the thread
            // only after the current 3-second sleep ends.
            while (isReconnectRunning) {
                if(reconnectPending) {
                    // The counter is set back to zero before every broadcast, so while a reconnect
                    // stays pending it restarts every 3 seconds.
                    reconnectAttempts = 0;
                    Intent intent = new Intent();
                    intent.setAction("com.reconnect.land");
                    sendBroadcast(intent);
                }
                try {
                    Thread.sleep(3000L);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        }

    }

    // Every helper receives the one shared layoutParams field. The fractions below are tuned
    // together, so moving one control usually means adjusting its neighbours too.
    private void layoutUsbIpodControls() {
        RelativeLayout usbipod0 = (RelativeLayout) findViewById(R.id.usb_ipod_L1);
        positionLinearRect(layoutParams, usbipod0, 0.71f, 0.05f, 0, 0);
        RelativeLayout usbipod0_0 = (RelativeLayout) findViewById(R.id.usb_ipod_RL);
        sizeRelativeRect(layoutParams, usbipod0_0, 0.209375f, 0.05f, 0, 0);
        TextView usbipod0_0_0 = (TextView) findViewById(R.id.usb_ipod_Folder);
        sizeViewRect(layoutParams, usbipod0_0_0, 0.218750f, 0.05f, 0.03125f, 0);
        ImageButton usbipod0_0_1 = (ImageButton) findViewById(R.id.usb1_ipod_folder_left);
        layoutSquareView(layoutParams, usbipod0_0_1, 0.05f, 0.0025f, 0);
        ImageButton usbipod0_0_2 = (ImageButton) findViewById(R.id.usb1_ipod_folder_right);
        layoutSquareView(layoutParams, usbipod0_0_2, 0.05f, 0.18f, 0);
        Button usbipod0_0_3 = (Button) findViewById(R.id.usb1_ipod_return);
        // The return, random and repeat buttons sit at offsets 0.2208, 0.2917 and 0.3625. That is
        // an even step of about 0.0708, which should be kept when any of them is moved.
        sizeViewRect(layoutParams, usbipod0_0_3, 0.1f, 0.05f, 0.22083333f, 0);
        Button usbipod0_0_4 = (Button) findViewById(R.id.usb1_ipod_random);
        sizeViewRect(layoutParams, usbipod0_0_4, 0.1f, 0.05f, 0.29166666f, 0);
        Button usbipod0_0_5 = (Button) findViewById(R.id.usb1_ipod_repeat);
        sizeViewRect(layoutParams, usbipod0_0_5, 0.1f, 0.05f, 0.3625f, 0);
        TextView usbipod0_1 = (TextView) findViewById(R.id.usb_ipod_hits);
        sizeLinearView(layoutParams, usbipod0_1, 0.71f, 0.05f, 0, 0.01875f);
        // setTextSize(float) takes scaled pixels (sp), so the value from AppSettings is read as
        // sp, not px.
        usbipod0_1.setTextSize(AppSettings.mediumTextSize);
        ListView usbipod0_2 = (ListView) findViewById(R.id.listView_usb1_ipod);
        sizeLinearView(layoutParams, usbipod0_2, 0.68333334f, 0.34f, 0, 0.0175f);
        LinearLayout usbipod0_3 = (LinearLayout) findViewById(R.id.usb_ipod_L2);
        layoutLinearRect(layoutParams, usbipod0_3, 0.209375f, 0.05f, 0, 0.01f);
        ImageButton usbipod0_3_0 = (ImageButton) findViewById(R.id.usb1_ipod_page_left);
        layoutSquareView(layoutParams, usbipod0_3_0, 0.05f, 0.0025f, 0);
        ImageButton usbipod0_3_1 = (ImageButton) findViewById(R.id.usb1_ipod_page_right);
        layoutSquareView(layoutParams, usbipod0_3_1, 0.05f, 0.18f, 0);
    }

    // Lays out a keypad of digits 1–9 in rows L2–L4, with delete, 0 and enter in L5, below the
    // four top buttons.
    private void layoutSirius0Controls() {
        Button sirius0_categories = (Button) findViewById(R.id.sirius0_categories);
        // The four top buttons are placed at multiples of 0.072916664: 1×, 2×, 3× and 4× give
        // 0.0729, 0.1458, 0.2188 and 0.2917. The same offsets are used on the sirius1 and sirius2
        // screens.
        sizeViewRect(layoutParams, sirius0_categories, 0.1f, 0.05f, 0.072916664f, 0);

        Button sirius0_presets = (Button) findViewById(R.id.sirius0_presets);
        sizeViewRect(layoutParams, sirius0_presets, 0.1f, 0.05f, 0.14583333f, 0);

        Button sirius0_scan = (Button) findViewById(R.id.sirius0_scan);
        sizeViewRect(layoutParams, sirius0_scan, 0.1f, 0.05f, 0.21875f, 0);

        Button sirius0_direct = (Button) findViewById(R.id.sirius0_direct);
        sizeViewRect(layoutParams, sirius0_direct, 0.1f, 0.05f, 0.29166666f, 0);

        LinearLayout sirius0_layout_2 = (LinearLayout) findViewById(R.id.sirius0_L2);
        // The first keypad row gets a larger last argument (0.0792) than the rows after it, which
        // use 0.0167, 0.015 and 0.0133.
        layoutLinearRect(layoutParams, sirius0_layout_2, 0.425f, 0.05f, 0.1f, 0.079166666f);

        Button sirius0_1 = (Button) findViewById(R.id.sirius0_1);
        sizeLinearView(layoutParams, sirius0_1, 0.1f, 0.05f, 0.01f, 0);
        Button sirius0_2 = (Button) findViewById(R.id.sirius0_2);
        sizeLinearView(layoutParams, sirius0_2, 0.1f, 0.05f, 0.01f, 0);
        Button sirius0_3 = (Button) findViewById(R.id.sirius0_3);
        sizeLinearView(layoutParams, sirius0_3, 0.1f, 0.05f, 0.01f, 0);

        LinearLayout sirius0_layout_3 = (LinearLayout) findViewById(R.id.sirius0_L3);
        layoutLinearRect(layoutParams, sirius0_layout_3, 0.425f, 0.05f, 0.1f, 0.016666668f);

        Button sirius0_4 = (Button) findViewById(R.id.sirius0_4);
        sizeLinearView(layoutParams, sirius0_4, 0.1f, 0.05f, 0.01f, 0);
        Button sirius0_5 = (Button) findViewById(R.id.sirius0_5);
        sizeLinearView(layoutParams, sirius0_5, 0.1f, 0.05f, 0.01f, 0);
        Button sirius0_6 = (Button) findViewById(R.id.sirius0_6);
        sizeLinearView(layoutParams, sirius0_6, 0.1f, 0.05f, 0.01f, 0);

        LinearLayout sirius0_layout_4 = (LinearLayout) findViewById(R.id.sirius0_L4);
        layoutLinearRect(layoutParams, sirius0_layout_4, 0.425f, 0.05f, 0.1f, 0.015f);

        Button sirius0_7 = (Button) findViewById(R.id.sirius0_7);
        sizeLinearView(layoutParams, sirius0_7, 0.1f, 0.05f, 0.01f, 0);
        Button sirius0_8 = (Button) findViewById(R.id.sirius0_8);
        sizeLinearView(layoutParams, sirius0_8, 0.1f, 0.05f, 0.01f, 0);
        Button sirius0_9 = (Button) findViewById(R.id.sirius0_9);
        sizeLinearView(layoutParams, sirius0_9, 0.1f, 0.05f, 0.01f, 0);

        LinearLayout sirius0_layout_5 = (LinearLayout) findViewById(R.id.sirius0_L5);
        // The bottom row is slightly taller than the others: 0.0556 against 0.05.
        layoutLinearRect(layoutParams, sirius0_layout_5, 0.425f, 0.055555556f, 0.1f, 0.013333334f);

        Button sirius0_delete = (Button) findViewById(R.id.sirius0_delete);
        sizeLinearView(layoutParams, sirius0_delete, 0.1f, 0.05f, 0.01f, 0);
        Button sirius0_0 = (Button) findViewById(R.id.sirius0_0);
        // Only the 0 key gets the extra 0.000625 in the last argument. The other keys in this row
        // use 0.
        sizeLinearView(layoutParams, sirius0_0, 0.1f, 0.05f, 0.01f, 0.000625f);
        Button sirius0_enter = (Button) findViewById(R.id.sirius0_enter);
        sizeLinearView(layoutParams, sirius0_enter, 0.1f, 0.05f, 0.01f, 0);
    }

    // This method and layoutSirius2Controls use identical numbers. A change to one screen's layout
    // should be mirrored in the other.
    private void layoutSirius1Controls() {
        Button sirius1_categories = (Button) findViewById(R.id.sirius1_categories);
        sizeViewRect(layoutParams, sirius1_categories, 0.1f, 0.05f, 0.072916664f, 0);

        Button sirius1_presets = (Button) findViewById(R.id.sirius1_presets);
        sizeViewRect(layoutParams, sirius1_presets, 0.1f, 0.05f, 0.14583333f, 0);

        Button sirius1_scan = (Button) findViewById(R.id.sirius1_scan);
        sizeViewRect(layoutParams, sirius1_scan, 0.1f, 0.05f, 0.21875f, 0);

        Button sirius1_direct = (Button) findViewById(R.id.sirius1_direct);
        sizeViewRect(layoutParams, sirius1_direct, 0.1f, 0.05f, 0.29166666f, 0);

        LinearLayout sirius1_layout = (LinearLayout) findViewById(R.id.sirius1_L1);
        layoutLinearRect(layoutParams, sirius1_layout, 0.71f, 0.05f, 0, 0.08f);

        RelativeLayout sirius1_0 = (RelativeLayout) findViewById(R.id.sirius1_RL);
        positionLinearRect(layoutParams, sirius1_0, 0.209375f, 0.05f, 0, 0);

        ImageButton sirius1_0_0 = (ImageButton) findViewById(R.id.sirius1_folder_left);
        layoutSquareView(layoutParams, sirius1_0_0, 0.05f, 0.0025f, 0);

        ImageButton sirius1_0_1 = (ImageButton) findViewById(R.id.sirius1_folder_right);
        layoutSquareView(layoutParams, sirius1_0_1, 0.05f, 0.18f, 0);

        Button sirius1_audio = (Button) findViewById(R.id.sirius1_audio);
        sizeLinearView(layoutParams, sirius1_audio, 0.1f, 0.05f, 0.00625f, 0);

        Button sirius1_video = (Button) findViewById(R.id.sirius1_video);
        sizeLinearView(layoutParams, sirius1_video, 0.1f, 0.05f, 0.009803922f, 0);

        Button sirius1_info = (Button) findViewById(R.id.sirius1_info);
        sizeLinearView(layoutParams, sirius1_info, 0.1f, 0.05f, 0.01f, 0);

        ListView sirius1_listView = (ListView) findViewById(R.id.listView_sirius1);
        sizeLinearView(layoutParams, sirius1_listView, 0.68333334f, 0.33f, 0, 0.0125f);

        LinearLayout sirius1_layout_2 = (LinearLayout) findViewById(R.id.layout_sirius1_L2);
        layoutLinearRect(layoutParams, sirius1_layout_2, 0.209375f, 0.05f, 0, 0.00375f);

        ImageButton sirius1_page_left = (ImageButton) findViewById(R.id.sirius1_page_left);
        layoutSquareView(layoutParams, sirius1_page_left, 0.05f, 0.0025f, 0);
        ImageButton sirius1_page_right = (ImageButton) findViewById(R.id.sirius1_page_right);
        layoutSquareView(layoutParams, sirius1_page_right, 0.05f, 0.18f, 0);
    }

    private void layoutSirius2Controls() {
        Button sirius2_categories = (Button) findViewById(R.id.sirius2_categories);
        sizeViewRect(layoutParams, sirius2_categories, 0.1f, 0.05f, 0.072916664f, 0);

        Button sirius2_presets = (Button) findViewById(R.id.sirius2_presets);
        sizeViewRect(layoutParams, sirius2_presets, 0.1f, 0.05f, 0.14583333f, 0);

        Button sirius2_scan = (Button) findViewById(R.id.sirius2_scan);
        sizeViewRect(layoutParams, sirius2_scan, 0.1f, 0.05f, 0.21875f, 0);

        Button sirius2_direct = (Button) findViewById(R.id.sirius2_direct);
        sizeViewRect(layoutParams, sirius2_direct, 0.1f, 0.05f, 0.29166666f, 0);

        LinearLayout sirius2_layout = (LinearLayout) findViewById(R.id.sirius2_L1);
        layoutLinearRect(layoutParams, sirius2_layout, 0.71f, 0.05f, 0, 0.08f);

        RelativeLayout sirius2_0 = (RelativeLayout) findViewById(R.id.sirius2_RL);
        positionLinearRect(layoutParams, sirius2_0, 0.209375f, 0.05f, 0, 0);

        ImageButton sirius2_0_0 = (ImageButton) findViewById(R.id.sirius2_folder_left);
        layoutSquareView(layoutParams, sirius2_0_0, 0.05f, 0.0025f, 0);

        ImageButton sirius2_0_1 = (ImageButton) findViewById(R.id.sirius2_folder_right);
        layoutSquareView(layoutParams, sirius2_0_1, 0.05f, 0.18f, 0);

        Button sirius2_audio = (Button) findViewById(R.id.sirius2_audio);
        sizeLinearView(layoutParams, sirius2_audio, 0.1f, 0.05f, 0.00625f, 0);

        Button sirius2_video = (Button) findViewById(R.id.sirius2_video);
        sizeLinearView(layoutParams, sirius2_video, 0.1f, 0.05f, 0.009803922f, 0);

        Button sirius2_info = (Button) findViewById(R.id.sirius2_info);
        sizeLinearView(layoutParams, sirius2_info, 0.1f, 0.05f, 0.01f, 0);

        ListView sirius2_listView = (ListView) findViewById(R.id.listView_sirius2);
        sizeLinearView(layoutParams, sirius2_listView, 0.68333334f, 0.33f, 0, 0.0125f);

        LinearLayout sirius2_layout_2 = (LinearLayout) findViewById(R.id.layout_sirius2_L2);
        layoutLinearRect(layoutParams, sirius2_layout_2, 0.209375f, 0.05f, 0, 0.00375f);

        ImageButton sirius2_page_left = (ImageButton) findViewById(R.id.sirius2_page_left);
        layoutSquareView(layoutParams, sirius2_page_left, 0.05f, 0.0025f, 0);
        ImageButton sirius2_page_right = (ImageButton) findViewById(R.id.sirius2_page_right);
        layoutSquareView(layoutParams, sirius2_page_right, 0.05f, 0.18f, 0);
    }

    // Calling this again loads a new bitmap and replaces backgroundBitmap. The previous bitmap is
    // no longer referenced from this field.
    private void layoutInfoScreen() {
        ScrollView info_ScrollView = (ScrollView) findViewById(R.id.info_ScrollView);
        sizeViewRect(layoutParams, info_ScrollView, 0.9916667f, 0.685f, 0.19f, 0.18f);

        ImageView iamge = (ImageView) findViewById(R.id.info_imageView1);
        backgroundBitmap = BitmapLoader.loadBitmap(this, R.drawable.info_bg);
        iamge.setImageBitmap(backgroundBitmap);

        Button info_button1 = (Button) findViewById(R.id.info_button1);
        sizeViewRect(layoutParams, info_button1, 0.2f, 0.125f, 0.075f, 0.825f);

        Button info_button2 = (Button) findViewById(R.id.info_button2);
        // The vertical offsets of the info buttons run 0.825, 0.9375, 1.0 and 1.09375. Values
        // above 1 are passed on as they are.
        sizeViewRect(layoutParams, info_button2, 0.2f, 0.125f, 0f, 0.9375f);

        Button info_button3 = (Button) findViewById(R.id.info_button3);
        sizeViewRect(layoutParams, info_button3, 0.3f, 0.125f, 0.35416666f, 1f);

        Button info_button4 = (Button) findViewById(R.id.info_button4);
        sizeViewRect(layoutParams, info_button4, 0.2f, 0.125f, 0f, 1.09375f);

        Button info_button5 = (Button) findViewById(R.id.info_button5);
        // Typeface.createFromAsset throws a RuntimeException if the font file is missing from
        // assets. Each call here builds a new Typeface. This button is given a font only, with no
        // size.
        info_button5.setTypeface(Typeface.createFromAsset(getBaseContext().getAssets(),"fonts/helveticamedium.ttf"));
    }

    // Only sets the text shown on the AM preset buttons, at indices 2–13. The array must hold at
    // least 14 buttons or an ArrayIndexOutOfBoundsException is thrown. Indices 0 and 1 are left
    // untouched.
    private void setAmPresetLabels() {
        //AM Presets
        Button[] AmPresets = ActivityViews.getInstance(this).getAmButtons();
        // The same six labels (530, 600, 1000, 1400, 1710, 530) repeat across two groups: indices
        // 2–7 and 8–13.
        AmPresets[2].setText("530");
        AmPresets[3].setText("600");
        AmPresets[4].setText("1000");
        AmPresets[5].setText("1400");
        AmPresets[6].setText("1710");
        AmPresets[7].setText("530");
        AmPresets[8].setText("530");
        AmPresets[9].setText("600");
        AmPresets[10].setText("1000");
        AmPresets[11].setText("1400");
        AmPresets[12].setText("1710");
        AmPresets[13].setText("530");
    }

    // Only sets the text shown on the FM preset buttons, at indices 3–20. The array must hold at
    // least 21 buttons, and indices 0–2 are left untouched.
    private void setFmPresetLabels() {
        //FM Presets
        Button[] FmPresets = ActivityViews.getInstance(this).getFmButtons();
        // Six labels (87.5, 90.1, 98.1, 106.1, 107.9, 87.5) repeat across three groups: indices
        // 3–8, 9–14 and 15–20.
        FmPresets[3].setText("87.5");
        FmPresets[4].setText("90.1");
        FmPresets[5].setText("98.1");
        FmPresets[6].setText("106.1");
        FmPresets[7].setText("107.9");
        FmPresets[8].setText("87.5");
        FmPresets[9].setText("87.5");
        FmPresets[10].setText("90.1");
        FmPresets[11].setText("98.1");
        FmPresets[12].setText("106.1");
        FmPresets[13].setText("107.9");
        FmPresets[14].setText("87.5");
        FmPresets[15].setText("87.5");
        FmPresets[16].setText("90.1");
        FmPresets[17].setText("98.1");
        FmPresets[18].setText("106.1");
        FmPresets[19].setText("107.9");
        FmPresets[20].setText("87.5");
    }
}
