package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.RadioController;
import com.bluetooth.ZoneStatusHandler;
import com.bluetooth.adapter.DiscCdrAdapter;
import com.bluetooth.adapter.SiriusOneAdapter;
import com.bluetooth.adapter.SiriusTwoAdapter;
import com.bluetooth.adapter.TextListAdapter;
import com.bluetooth.adapter.UsbAdapter;
import com.bluetooth.adapter.UsbIpodListAdapter;

import java.util.ArrayList;

@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener {
    // Shared, static state: list taps in this activity pass the selected item key to it.
    public static RadioController appState = new RadioController();

    public static boolean active = false;
    private Button audioBoostSubButton;
    private Button audioBoostBassButton;
    private Button audioBoostTrebleButton;
    private Button audioBoostBalButton;
    private Button audioBoostFadeButton;

    public static ImageView audioMoveSubImage;

    public static ImageView audioMoveBassImage;

    public static ImageView audioMoveTrebleImage;

    public static ImageView audioMoveBalImage;

    public static ImageView audioMoveFadeImage;

    public static RelativeLayout audioMoveSubLayout;

    public static RelativeLayout audioMoveBassLayout;

    public static RelativeLayout audioMoveTrebleLayout;

    public static RelativeLayout audioMoveBalLayout;

    public static RelativeLayout audioMoveFadeLayout;

    public static ImageView audioIconView;

    public static ImageView homeIconImage;

    public static ImageView bottomLeftIcon;

    public static RelativeLayout weatherPanel;

    public static RelativeLayout settingsPanel;

    public static RelativeLayout zone3Panel;

    private LinearLayout headerLayout;

    private LinearLayout sidebarLayout;

    private LinearLayout footerLayout;

    private LinearLayout discCdRLayout;

    private LinearLayout discCdLayout;

    private LinearLayout discCdDvdLayout;

    private RelativeLayout audioLayout;

    private LinearLayout controlLayout;

    private RelativeLayout bottomLayout;

    private RelativeLayout infoLayout;

    private RelativeLayout listLayout;

    public static int activeSourceId = 0;

    public static Drawable discDrawable = null;

    public static Drawable audioMoveSubDrawable = null;

    public static Drawable audioMoveBassDrawable = null;

    public static Drawable audioMoveTrebleDrawable = null;

    public static Drawable audioMoveBalDrawable = null;

    public static Drawable audioMoveFadeDrawable = null;

    public static Drawable zone1Drawable = null;

    public static Drawable zone2Drawable = null;

    public static Drawable backDrawable = null;

    public static ImageView amIndicator;

    public static ImageView powerSelectImage;

    public static ImageView audioImage;

    public static ImageView audioSelectImage;

    public static ImageView infoImage;

    public static ImageView infoSelectImage;

    public static ImageView centerIcon;

    public static ImageView settingSelectImage;

    private Button leftGoButton;

    private Button callButton;

    private Button contactsButton;

    private Button dialButton;

    private Button hangupButton;

    private Button pairButton;

    public static ImageView bottomRightIcon;

    public static ImageView bluetoothIconImage;

    public static ImageView auxIconImage;

    public static ImageView volumeSelectImage;

    private Typeface typeface;

    private TextView messageView;

    public static boolean bluetoothConnected = false;

    private ArrayList<String> contactNames = new ArrayList<String>();

    // Static, so the list outlives this activity instance and is shared with any code that reaches
    // it through the class.
    public static ArrayList<String> sirius1Items = new ArrayList<String>();

    // Each blank entry becomes one empty row in its list; the array length sets the starting row
    // count, 9 here.
    private String[] discCdRDefaults = {"", "", "", "", "", "", "", "", ""};

    // 8 entries, so the device list starts with 8 blank rows.
    private String[] presetNamesTwo = {"", "", "", "", "", "", "", ""};

    private String[] presetNamesThree = {"", "", "", "", "", "", "", "", ""};

    private String[] presetNamesFour = {"", "", "", "", "", "", "", "", ""};

    private String[] presetNamesFive = {"", "", "", "", "", "", "", "", ""};

    public static ProgressBar progressBar;

    public static Handler uiHandler;

    public static ArrayList<String> usb1Items = new ArrayList<String>();

    public static ArrayList<String> centerItems = new ArrayList<String>();

    public static ArrayList<String> sirius2Items = new ArrayList<String>();

    public static ArrayList<String> discCdRItems = new ArrayList<String>();

    public static ListView discListView;

    public static ListView playlistListView;

    public static ListView centerListView;

    public static ListView discCdRListView;

    public static ListView deviceListView;

    private ImageView listScrollBar;

    public static SourceLayoutController controller;

    public static SiriusOneAdapter sirius1Adapter;

    public static SiriusTwoAdapter dvdControl;

    public static DiscCdrAdapter discCdRAdapter;

    public static UsbAdapter usb1Adapter;

    public static UsbIpodListAdapter audioControl;

    private ImageView discCdRScrollBar;

    private ImageView usb1ScrollBar;

    private ImageView usb1IpodScrollBar;

    private LinearLayout fmLayout;

    private LinearLayout amLayout;

    private ScrollView contentScrollView;

    private ImageView infoScrollBar;

	/**
     * 主界面加载
     */
    private void initViews() {
        listScrollBar = (ImageView) findViewById(R.id.list_scroll_bar);
        usb1ScrollBar = (ImageView) findViewById(R.id.usb1_scroll_bar);
        usb1IpodScrollBar = (ImageView) findViewById(R.id.usb1_ipod_scroll_bar);
        discCdRScrollBar = (ImageView) findViewById(R.id.disc_cd_r_scroll_bar);

        contentScrollView = (ScrollView) findViewById(R.id.info_ScrollView);
        infoScrollBar = (ImageView) findViewById(R.id.info_scroll_bar);
        contentScrollView.setOnTouchListener(scrollTouchListener);

        findViewById(R.id.info_button1).setOnClickListener(this);
        findViewById(R.id.info_button2).setOnClickListener(this);
        findViewById(R.id.info_button3).setOnClickListener(this);
        findViewById(R.id.info_button4).setOnClickListener(this);
        findViewById(R.id.info_button5).setOnClickListener(this);

        // The message text is drawn with the shared typeface and faked bold through its paint, so
        // it looks bold even when the font has no bold face.
        messageView = (TextView) findViewById(R.id.top_text_remind);
        messageView.setTypeface(typeface);
        TextPaint tp = messageView.getPaint();
        tp.setFakeBoldText(true);

        progressBar = (ProgressBar) findViewById(R.id.top_loadProgressBar);
        setProgress(progressBar.getProgress() * 100);
        progressBar.setProgress(50);

        audioBoostSubButton = (Button) findViewById(R.id.audio_boost_sub_moving);
        // Returning true from this listener consumes every touch event, so the button's own touch
        // handling never runs and it fires no click or press state of its own. The same holds for
        // the other four boost buttons and the bluetooth icon below.
        audioBoostSubButton.setOnTouchListener(new View.OnTouchListener() {

            int touchCount = 0;

            @Override
            @SuppressLint("NewApi")
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_MOVE:

                        break;

                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });
        audioBoostBassButton = (Button) findViewById(R.id.audio_boost_bass_moving);
        audioBoostBassButton.setOnTouchListener(new View.OnTouchListener() {

            int touchCount = 0;

            @Override
            @SuppressLint("NewApi")
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_MOVE:

                        break;

                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });
        audioBoostTrebleButton = (Button) findViewById(R.id.audio_boost_treble_moving);
        audioBoostTrebleButton.setOnTouchListener(new View.OnTouchListener() {

            int touchCount = 0;

            @Override
            @SuppressLint("NewApi")
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_MOVE:

                        break;

                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });
        audioBoostBalButton = (Button) findViewById(R.id.audio_boost_bal_moving);
        audioBoostBalButton.setOnTouchListener(new View.OnTouchListener() {

            int touchCount = 0;

            @Override
            @SuppressLint("NewApi")
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_MOVE:

                        break;

                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });
        audioBoostFadeButton = (Button) findViewById(R.id.audio_boost_fade_moving);
        audioBoostFadeButton.setOnTouchListener(new View.OnTouchListener() {

            int touchCount = 0;

            @Override
            @SuppressLint("NewApi")
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_MOVE:
                        break;

                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });

        amIndicator = (ImageView) findViewById(R.id.iv_power);
        powerSelectImage = (ImageView) findViewById(R.id.iv_power_select);
        audioImage = (ImageView) findViewById(R.id.iv_audio);
        audioSelectImage = (ImageView) findViewById(R.id.iv_audio_select);
        infoImage = (ImageView) findViewById(R.id.iv_info);
        infoSelectImage = (ImageView) findViewById(R.id.iv_info_select);
        centerIcon = (ImageView) findViewById(R.id.iv_setting);
        settingSelectImage = (ImageView) findViewById(R.id.iv_setting_select);

        leftGoButton = (Button) findViewById(R.id.iv_leftgo);
        callButton = (Button) findViewById(R.id.iv_play);
        contactsButton = (Button) findViewById(R.id.iv_pause);
        dialButton = (Button) findViewById(R.id.iv_mute);
        hangupButton = (Button) findViewById(R.id.iv_mute_seleted);
        pairButton = (Button) findViewById(R.id.iv_rightgo);

        bottomRightIcon = (ImageView) findViewById(R.id.iv_volumel_dec);
        auxIconImage = (ImageView) findViewById(R.id.iv_volumel_add);
        volumeSelectImage = (ImageView) findViewById(R.id.iv_volumebg_select);
        bluetoothIconImage = (ImageView) findViewById(R.id.iv_volumebg_touch);

        // Read after the view lookups because it keeps the drawable the layout put on that view.
        // The showScaledImage call at the end of this method draws with it.
        discDrawable = volumeSelectImage.getDrawable();

        audioMoveSubImage = (ImageView) findViewById(R.id.audio_move_sub);
        audioMoveBassImage = (ImageView) findViewById(R.id.audio_move_bass);
        audioMoveTrebleImage = (ImageView) findViewById(R.id.audio_move_treble);
        audioMoveBalImage = (ImageView) findViewById(R.id.audio_move_bal);
        audioMoveFadeImage = (ImageView) findViewById(R.id.audio_move_fade);

        // These static drawables are the ones inflated with the current layout; reading them
        // before the matching findViewById calls would fail on a null view.
        audioMoveSubDrawable = audioMoveSubImage.getDrawable();
        audioMoveBassDrawable = audioMoveBassImage.getDrawable();
        audioMoveTrebleDrawable = audioMoveTrebleImage.getDrawable();
        audioMoveBalDrawable = audioMoveBalImage.getDrawable();
        audioMoveFadeDrawable = audioMoveFadeImage.getDrawable();

        audioMoveSubLayout = (RelativeLayout) findViewById(R.id.audio_move_sub_RL);
        audioMoveBassLayout = (RelativeLayout) findViewById(R.id.audio_move_bass_RL);
        audioMoveTrebleLayout = (RelativeLayout) findViewById(R.id.audio_move_treble_RL);
        audioMoveBalLayout = (RelativeLayout) findViewById(R.id.audio_move_bal_RL);
        audioMoveFadeLayout = (RelativeLayout) findViewById(R.id.audio_move_fade_RL);

        audioIconView = (ImageView) findViewById(R.id.zones_move1);
        homeIconImage = (ImageView) findViewById(R.id.zones_move2);
        bottomLeftIcon = (ImageView) findViewById(R.id.zones_move3);

        weatherPanel = (RelativeLayout) findViewById(R.id.zones_move1_RL);
        settingsPanel = (RelativeLayout) findViewById(R.id.zones_move2_RL);
        zone3Panel = (RelativeLayout) findViewById(R.id.zones_move3_RL);

        zone1Drawable = audioIconView.getDrawable();
        zone2Drawable = homeIconImage.getDrawable();
        backDrawable = bottomLeftIcon.getDrawable();

        amIndicator.setOnClickListener(this);
        powerSelectImage.setOnClickListener(this);
        audioImage.setOnClickListener(this);
        audioSelectImage.setOnClickListener(this);
        infoImage.setOnClickListener(this);
        infoSelectImage.setOnClickListener(this);
        centerIcon.setOnClickListener(this);
        settingSelectImage.setOnClickListener(this);

        leftGoButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        contactsButton.setOnClickListener(this);
        dialButton.setOnClickListener(this);
        hangupButton.setOnClickListener(this);
        pairButton.setOnClickListener(this);

        bottomRightIcon.setOnClickListener(this);
        auxIconImage.setOnClickListener(this);
        findViewById(R.id.top_ToIncommand).setOnClickListener(this);

        // These four views get click, long-click and touch listeners on this activity. For
        // auxIconImage and bottomRightIcon, click and long-click only arrive if this activity's
        // onTouch returns false for them.
        leftGoButton.setOnLongClickListener(this);
        pairButton.setOnLongClickListener(this);
        bottomRightIcon.setOnLongClickListener(this);
        auxIconImage.setOnLongClickListener(this);
        auxIconImage.setOnTouchListener(this);
        bottomRightIcon.setOnTouchListener(this);

        amLayout = (LinearLayout) findViewById(R.id.layout_am);
        fmLayout = (LinearLayout) findViewById(R.id.layout_fm);

        headerLayout = (LinearLayout) findViewById(R.id.layout_weather);
        sidebarLayout = (LinearLayout) findViewById(R.id.layout_usb1);
        footerLayout = (LinearLayout) findViewById(R.id.layout_usb_ipod);

        discCdRLayout = (LinearLayout) findViewById(R.id.layout_disc_cd_r);
        discCdLayout = (LinearLayout) findViewById(R.id.layout_disc_cd);
        discCdDvdLayout = (LinearLayout) findViewById(R.id.layout_disc_cd_dvd);

        audioLayout = (RelativeLayout) findViewById(R.id.layout_audio);
        controlLayout = (LinearLayout) findViewById(R.id.layout_setup);

        bottomLayout = (RelativeLayout) findViewById(R.id.layout_left);
        infoLayout = (RelativeLayout) findViewById(R.id.layout_info);
        listLayout = (RelativeLayout) findViewById(R.id.top_layout);

        bindDiscCdControls();

        bindDiscCdRControls();

        bindDiscControls();

        bindAudioControls();
        bindSirius0Controls();
        bindSirius1Controls();
        bindSirius2Controls();

        bindUsb1Controls();

        bindAmControls();
        bindFmControls();

        bindWeatherListeners();

        bindUsbIpodControls();

        setupSourceList();

        // The static list is appended to and never cleared here, so it holds 9 more blank rows
        // after each call. The same applies to the other preset lists filled below.
        for (int i = 0; i < presetNamesFour.length; i++) {
            sirius1Items.add(presetNamesFour[i]);
        }
        discListView = (ListView) findViewById(R.id.listView_sirius1);
        sirius1Adapter = new SiriusOneAdapter(MainControlActivity.this, sirius1Items, typeface);
        discListView.setAdapter(sirius1Adapter);
        discListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are looked up in ZoneStatusHandler.itemNames and itemKeys by position, not
                // in this adapter's own list. Both lists must be parallel and at least as long as
                // the tapped position, or get throws. A row whose name is empty is ignored, so the
                // blank placeholder rows do nothing when tapped.
                if (ZoneStatusHandler.itemNames.get(position).length() > 0) {
                    appState.selectItem(ZoneStatusHandler.itemKeys.get(position).intValue());
                }
            }
        });

        for (int i = 0; i < presetNamesFive.length; i++) {
            sirius2Items.add(presetNamesFive[i]);
        }
        playlistListView = (ListView) findViewById(R.id.listView_sirius2);
        dvdControl = new SiriusTwoAdapter(MainControlActivity.this, sirius2Items, typeface);
        playlistListView.setAdapter(dvdControl);
        playlistListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ZoneStatusHandler.itemNames.get(position).length() > 0) {
                    appState.selectItem(ZoneStatusHandler.itemKeys.get(position).intValue());
                }
            }
        });

        for (int i = 0; i < presetNamesThree.length; i++) {
            usb1Items.add(presetNamesThree[i]);
        }
        centerListView = (ListView) findViewById(R.id.listView_usb1);
        usb1Adapter = new UsbAdapter(MainControlActivity.this, usb1Items, typeface);
        centerListView.setAdapter(usb1Adapter);
        centerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ZoneStatusHandler.itemNames.get(position).length() > 0) {
                    appState.selectItem(ZoneStatusHandler.itemKeys.get(position).intValue());
                }
            }
        });
        // AbsListView calls onScroll once as soon as the listener is set, and again on every
        // layout and scroll. uiHandler must already be assigned at this point, or the first call
        // throws a NullPointerException.
        centerListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                Message m = new Message();
                // The message code tells the handler which list moved: 114 for this list, 115 for
                // the device list, 116 for the disc CD-R list.
                m.what = 114;
                uiHandler.sendMessage(m);
            }
        });
        // This list starts with 8 blank rows, one fewer than the other lists, because
        // presetNamesTwo has 8 entries.
        for (int i = 0; i < presetNamesTwo.length; i++) {
            centerItems.add(presetNamesTwo[i]);
        }

        deviceListView = (ListView) findViewById(R.id.listView_usb1_ipod);
        audioControl = new UsbIpodListAdapter(MainControlActivity.this, centerItems, typeface);
        deviceListView.setAdapter(audioControl);
        deviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ZoneStatusHandler.itemNames.get(position).length() > 0) {
                    appState.selectItem(ZoneStatusHandler.itemKeys.get(position).intValue());
                }
            }
        });
        deviceListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                Message m = new Message();
                m.what = 115;
                uiHandler.sendMessage(m);
            }
        });
        for (int i = 0; i < discCdRDefaults.length; i++) {
            discCdRItems.add(discCdRDefaults[i]);
        }
        discCdRListView = (ListView) findViewById(R.id.listView_disc_cd_r);
        discCdRAdapter = new DiscCdrAdapter(MainControlActivity.this, discCdRItems, typeface);
        discCdRListView.setAdapter(discCdRAdapter);
        discCdRListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ZoneStatusHandler.itemNames.get(position).length() > 0) {
                    appState.selectItem(ZoneStatusHandler.itemKeys.get(position).intValue());
                }
            }
        });
        discCdRListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                Message m = new Message();
                m.what = 116;
                uiHandler.sendMessage(m);
            }
        });
        // The static controller must be assigned before this method runs. The call comes after
        // every list and adapter is built.
        controller.setPowerState(true);


        bluetoothIconImage.setOnTouchListener(new View.OnTouchListener() {

            int touchCount = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        break;
                    case MotionEvent.ACTION_UP:

                        break;
                }
                return true;
            }
        });
        // The scaled image depends on discDrawable, which is captured from volumeSelectImage
        // earlier in this method.
        ButtonHighlighter.getInstance(MainControlActivity.this).showScaledImage(MainControlActivity.this, volumeSelectImage, discDrawable, 0.0F, 40.0F);
        // The shared set is cleared first so indices from an earlier contact list don't remain. It
        // is then filled with 0 to contactNames.size() - 1, marking every contact as checked; with
        // 3 contacts it holds 0, 1 and 2. With no contacts it stays empty. The contains check
        // keeps each index from being added twice.
        TextListAdapter.checkedPositions.clear();
        for (int i = 0; i < contactNames.size(); i++) {
            if (!TextListAdapter.checkedPositions.contains(i)) {
                TextListAdapter.checkedPositions.add(Integer.valueOf(i));
            }
        }

    }
    // All seven weather buttons are routed to this activity's onClick, which has to tell them
    // apart by view id.
    private void bindWeatherListeners() {
        findViewById(R.id.weather_wx1).setOnClickListener(this);
        findViewById(R.id.weather_wx2).setOnClickListener(this);
        findViewById(R.id.weather_wx3).setOnClickListener(this);
        findViewById(R.id.weather_wx4).setOnClickListener(this);
        findViewById(R.id.weather_wx5).setOnClickListener(this);
        findViewById(R.id.weather_wx6).setOnClickListener(this);
        findViewById(R.id.weather_wx7).setOnClickListener(this);
    }

	// Polls every 3000 ms while isReconnectRunning is true. Each poll that finds reconnectPending
	// set resets reconnectAttempts to 0 and broadcasts "com.reconnect.land". A pending request
	// therefore waits up to about 3 seconds before it is sent.
	private class ReconnectThread extends Thread {
		@Override
		public void run() {
			// Only clearing isReconnectRunning ends this loop. An interrupt only cuts the current
			// sleep short, and the loop goes on.
			while (isReconnectRunning) {
				// reconnectPending is not cleared here, so while it stays set the broadcast
				// repeats on every poll.
				if (reconnectPending) {
					reconnectAttempts = 0;
					Intent reconnectIntent = new Intent();
					reconnectIntent.setAction("com.reconnect.land");
					sendBroadcast(reconnectIntent);
				}
				// The sleep runs whether or not a broadcast was sent, so the flags are checked at
				// a fixed interval.
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}

	}

}
