/*
 * Looks up buttons and text views in the current layout by resource id and returns them as arrays,
 * one array per screen section such as disc, AM, FM, weather, USB, audio and the top bar. The
 * singleton holds no views of its own. Each getter calls findViewById on the stored Activity at
 * call time, so the result reflects whatever content view that Activity has then. Array position
 * is the contract: ButtonHighlighter reads these arrays by index to swap backgrounds, so
 * reordering entries changes which control a given index restyles. getInstance must have received
 * a non-null Activity before any getter runs.
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.tablet.R;

/**
 * Has no instance fields, so the single instance only gives the getters access to the static
 * activity field, and every caller shares that same Activity.
 */
public class ActivityViews {

    /**
     * Created by the first getInstance call and never replaced after that.
     */
    private static ActivityViews instance;
    /**
     * Held statically; every lookup in this class goes through the newest Activity given to
     * getInstance.
     */
    private static Activity activity;

    /**
     * Returns the shared instance. Each non-null Activity argument is stored, so lookups target
     * the newest one, such as the screen rebuilt after a rotation.
     */
    public static ActivityViews getInstance(Activity act) {
        if (instance == null) {
            instance = new ActivityViews();
        }

        // A null argument leaves the field as it was; while it is null, any getter throws
        // NullPointerException.
        if (act != null){
            activity = act;
        }

        return instance;
    }

    /**
     * Returns 23 buttons in a fixed order: 0-5 are setup, main menu, repeat, title/chapter,
     * subtitle and language; 6-14 are digits 1 to 9; 15 is delete; 16 is digit 0; 17 is enter;
     * 18-22 are the arrows up, left, center, right and down. ButtonHighlighter uses this order to
     * pick arrow images for 18, 19, 21 and 22 and the plain select image for 20 and everything
     * below 18. Each call makes 23 fresh lookups and builds a new array.
     */
    public Button[] getDiscCdDvdButtons(){



        // For every lookup in this class, findViewById returns null when the id is not in the
        // current content view, and that null goes into the array unchanged. The cast throws
        // ClassCastException if the id belongs to a view that is not a Button.
        Button btnDiscCdDvdSetup = (Button) activity.findViewById(R.id.disc_cd_dvd_setup);
        Button btnDiscCdDvdMainMenu = (Button) activity.findViewById(R.id.disc_cd_dvd_menu);
        Button btnDiscCdDvdRepeat = (Button) activity.findViewById(R.id.disc_cd_dvd_repeat);
        Button btnDiscCdDvdTitleChapter = (Button) activity.findViewById(R.id.disc_cd_dvd_titleChapter);
        Button btnDiscCdDvdSubtitle = (Button) activity.findViewById(R.id.disc_cd_dvd_subtitle);
        Button btnDiscCdDvdLang = (Button) activity.findViewById(R.id.disc_cd_dvd_language);

        // The digits follow keypad reading order, 1 through 9 first. Digit 0 therefore lands at
        // index 16, between delete and enter, not before digit 1.
        Button btnDiscCdDvdButton01 = (Button) activity.findViewById(R.id.disc_cd_dvd_1);
        Button btnDiscCdDvdButton02 = (Button) activity.findViewById(R.id.disc_cd_dvd_2);
        Button btnDiscCdDvdButton03 = (Button) activity.findViewById(R.id.disc_cd_dvd_3);
        Button btnDiscCdDvdButton04 = (Button) activity.findViewById(R.id.disc_cd_dvd_4);
        Button btnDiscCdDvdButton05 = (Button) activity.findViewById(R.id.disc_cd_dvd_5);
        Button btnDiscCdDvdButton06 = (Button) activity.findViewById(R.id.disc_cd_dvd_6);
        Button btnDiscCdDvdButton07 = (Button) activity.findViewById(R.id.disc_cd_dvd_7);
        Button btnDiscCdDvdButton08 = (Button) activity.findViewById(R.id.disc_cd_dvd_8);
        Button btnDiscCdDvdButton09 = (Button) activity.findViewById(R.id.disc_cd_dvd_9);

        Button btnDiscCdDvdButtonDeleteBack = (Button) activity.findViewById(R.id.disc_cd_dvd_delete);
        Button btnDiscCdDvdButton00 = (Button) activity.findViewById(R.id.disc_cd_dvd_0);
        Button btnDiscCdDvdButtonEnter = (Button) activity.findViewById(R.id.disc_cd_dvd_enter);

        // The five arrows are contiguous, so index 20 (center) sits between left and right. This
        // is why ButtonHighlighter treats 20 as an ordinary key.
        Button btnDiscCdDvdArrowUp = (Button) activity.findViewById(R.id.disc_cd_dvd_up);
        Button btnDiscCdDvdArrowLeft = (Button) activity.findViewById(R.id.disc_cd_dvd_left);
        Button btnDiscCdDvdArrowCenter = (Button) activity.findViewById(R.id.disc_cd_dvd_center);
        Button btnDiscCdDvdArrowRight = (Button) activity.findViewById(R.id.disc_cd_dvd_right);
        Button btnDiscCdDvdArrowDown = (Button) activity.findViewById(R.id.disc_cd_dvd_down);

        return new Button[]{
                btnDiscCdDvdSetup,
                btnDiscCdDvdMainMenu,
                btnDiscCdDvdRepeat,
                btnDiscCdDvdTitleChapter,
                btnDiscCdDvdSubtitle,
                btnDiscCdDvdLang,
                btnDiscCdDvdButton01,
                btnDiscCdDvdButton02,
                btnDiscCdDvdButton03,
                btnDiscCdDvdButton04,
                btnDiscCdDvdButton05,
                btnDiscCdDvdButton06,
                btnDiscCdDvdButton07,
                btnDiscCdDvdButton08,
                btnDiscCdDvdButton09,
                btnDiscCdDvdButtonDeleteBack,
                btnDiscCdDvdButton00,
                btnDiscCdDvdButtonEnter,
                btnDiscCdDvdArrowUp,
                btnDiscCdDvdArrowLeft,
                btnDiscCdDvdArrowCenter,
                btnDiscCdDvdArrowRight,
                btnDiscCdDvdArrowDown,
        };
    }

        /**
         * Returns six buttons: 0 intro, 1 random, 2 repeat, 3 audio mode, 4 video mode, 5 photo
         * mode. selectDiscRButton and clearDiscRButton accept ids 0-5 and ignore any other id.
         */
        public Button[] getDiscCdRButtons(){
            Button btnDiscCdRIntro   =  (Button)activity.findViewById(R.id.disc_cd_r_intro);
            Button btnDiscCdRRandom    =  (Button)activity.findViewById(R.id.disc_cd_r_random);
            Button btnDiscCdRRepeat  =  (Button)activity.findViewById(R.id.disc_cd_r_repeat);

            Button btnDiscCdRAudioMode    =  (Button)activity.findViewById(R.id.disc_cd_r_audio);
            Button btnDiscCdRVideoMode   =  (Button)activity.findViewById(R.id.disc_cd_r_video);
            Button btnDiscCdRPhotoMode =  (Button)activity.findViewById(R.id.disc_cd_r_photo);

            return new Button[]{
                    btnDiscCdRIntro,
                    btnDiscCdRRandom,
                    btnDiscCdRRepeat,
                    btnDiscCdRAudioMode,
                    btnDiscCdRVideoMode,
                    btnDiscCdRPhotoMode,
            };
        }

        /**
         * Returns three buttons: 0 intro, 1 random, 2 repeat. This matches the first three
         * positions of getDiscCdRButtons, without the media-mode entries.
         */
        public Button[] getDiscCdButtons(){

            Button btnDiscCdIntro = (Button) activity.findViewById(R.id.disc_cd_intro);
            Button btnDiscCdRandom = (Button) activity.findViewById(R.id.disc_cd_random);
            Button btnDiscCdRepeat = (Button) activity.findViewById(R.id.disc_cd_repeat);

            return new Button[]{
                    btnDiscCdIntro,
                    btnDiscCdRandom,
                    btnDiscCdRepeat,
            };
        }

        /**
         * Returns 14 buttons: 0 auto store, 1 preset scan, and 2-13 for presets 1 to 12, so preset
         * n sits at index n + 1. ButtonHighlighter treats index 2 onward as the preset group. For
         * example, clearAmPresets resets indices 2-13 and leaves the two function buttons alone.
         */
        public Button[] getAmButtons() {

            Button btnAmAutoStore = (Button) activity.findViewById(R.id.am_autostore);
            Button btnAmPresetScan = (Button) activity.findViewById(R.id.am_presetscan);
            Button btnAm1 = (Button) activity.findViewById(R.id.am_1);
            Button btnAm2 = (Button) activity.findViewById(R.id.am_2);
            Button btnAm3 = (Button) activity.findViewById(R.id.am_3);
            Button btnAm4 = (Button) activity.findViewById(R.id.am_4);
            Button btnAm5 = (Button) activity.findViewById(R.id.am_5);
            Button btnAm6 = (Button) activity.findViewById(R.id.am_6);
            Button btnAm7 = (Button) activity.findViewById(R.id.am_7);
            Button btnAm8 = (Button) activity.findViewById(R.id.am_8);
            Button btnAm9 = (Button) activity.findViewById(R.id.am_9);
            Button btnAm10 = (Button) activity.findViewById(R.id.am_10);
            Button btnAm11 = (Button) activity.findViewById(R.id.am_11);
            Button btnAm12 = (Button) activity.findViewById(R.id.am_12);

            return new Button[]{
                    btnAmAutoStore,
                    btnAmPresetScan,
                    btnAm1,
                    btnAm2,
                    btnAm3,
                    btnAm4,
                    btnAm5,
                    btnAm6,
                    btnAm7,
                    btnAm8,
                    btnAm9,
                    btnAm10,
                    btnAm11,
                    btnAm12,
            };
        }

        /**
         * Returns 21 buttons: 0 auto store, 1 preset scan, 2 PTY, and 3-20 for presets 1 to 18, so
         * preset n sits at index n + 2. The extra PTY entry is why FM preset handling in
         * ButtonHighlighter starts at index 3 while AM starts at 2.
         */
        public Button[] getFmButtons() {
            Button btnFmAutoStore = (Button) activity.findViewById(R.id.fm_autostore);
            Button btnFmPresetScan = (Button) activity.findViewById(R.id.fm_presetscan);
            Button btnFmPTY = (Button) activity.findViewById(R.id.fm_pty);
            Button btnFm1 = (Button) activity.findViewById(R.id.fm_1);
            Button btnFm2 = (Button) activity.findViewById(R.id.fm_2);
            Button btnFm3 = (Button) activity.findViewById(R.id.fm_3);
            Button btnFm4 = (Button) activity.findViewById(R.id.fm_4);
            Button btnFm5 = (Button) activity.findViewById(R.id.fm_5);
            Button btnFm6 = (Button) activity.findViewById(R.id.fm_6);
            Button btnFm7 = (Button) activity.findViewById(R.id.fm_7);
            Button btnFm8 = (Button) activity.findViewById(R.id.fm_8);
            Button btnFm9 = (Button) activity.findViewById(R.id.fm_9);
            Button btnFm10 = (Button) activity.findViewById(R.id.fm_10);
            Button btnFm11 = (Button) activity.findViewById(R.id.fm_11);
            Button btnFm12 = (Button) activity.findViewById(R.id.fm_12);
            Button btnFm13 = (Button) activity.findViewById(R.id.fm_13);
            Button btnFm14 = (Button) activity.findViewById(R.id.fm_14);
            Button btnFm15 = (Button) activity.findViewById(R.id.fm_15);
            Button btnFm16 = (Button) activity.findViewById(R.id.fm_16);
            Button btnFm17 = (Button) activity.findViewById(R.id.fm_17);
            Button btnFm18 = (Button) activity.findViewById(R.id.fm_18);


            return new Button[]{
                    btnFmAutoStore,
                    btnFmPresetScan,
                    btnFmPTY,
                    btnFm1,
                    btnFm2,
                    btnFm3,
                    btnFm4,
                    btnFm5,
                    btnFm6,
                    btnFm7,
                    btnFm8,
                    btnFm9,
                    btnFm10,
                    btnFm11,
                    btnFm12,
                    btnFm13,
                    btnFm14,
                    btnFm15,
                    btnFm16,
                    btnFm17,
                    btnFm18,
            };
        }

        /**
         * Returns seven channel buttons, with index i holding the button whose id ends in wx(i+1).
         * selectWeatherButton lights at most one of them at a time.
         */
        public Button[] getWeatherButtons() {
            Button btnWeatherWx1 = (Button) activity.findViewById(R.id.weather_wx1);
            Button btnWeatherWx2 = (Button) activity.findViewById(R.id.weather_wx2);
            Button btnWeatherWx3 = (Button) activity.findViewById(R.id.weather_wx3);
            Button btnWeatherWx4 = (Button) activity.findViewById(R.id.weather_wx4);
            Button btnWeatherWx5 = (Button) activity.findViewById(R.id.weather_wx5);
            Button btnWeatherWx6 = (Button) activity.findViewById(R.id.weather_wx6);
            Button btnWeatherWx7 = (Button) activity.findViewById(R.id.weather_wx7);


            return new Button[]{
                    btnWeatherWx1,
                    btnWeatherWx2,
                    btnWeatherWx3,
                    btnWeatherWx4,
                    btnWeatherWx5,
                    btnWeatherWx6,
                    btnWeatherWx7,
            };
        }

        /**
         * Returns 16 buttons: 0 categories, 1 presets, 2 scan, 3 direct, 4-12 digits 1 to 9, 13
         * delete, 14 digit 0, 15 enter. The keypad keeps the same delete, 0, enter sequence as the
         * disc keypad, here shifted to start at index 4.
         */
        public Button[] getSirius0Buttons() {

            Button btnSirius0Categories = (Button) activity.findViewById(R.id.sirius0_categories);
            Button btnSirius0Presets = (Button) activity.findViewById(R.id.sirius0_presets);
            Button btnSirius0Scan = (Button) activity.findViewById(R.id.sirius0_scan);
            Button btnSirius0Direct = (Button) activity.findViewById(R.id.sirius0_direct);
            Button btnSirius0Num1 = (Button) activity.findViewById(R.id.sirius0_1);
            Button btnSirius0Num2 = (Button) activity.findViewById(R.id.sirius0_2);
            Button btnSirius0Num3 = (Button) activity.findViewById(R.id.sirius0_3);
            Button btnSirius0Num4 = (Button) activity.findViewById(R.id.sirius0_4);
            Button btnSirius0Num5 = (Button) activity.findViewById(R.id.sirius0_5);
            Button btnSirius0Num6 = (Button) activity.findViewById(R.id.sirius0_6);
            Button btnSirius0Num7 = (Button) activity.findViewById(R.id.sirius0_7);
            Button btnSirius0Num8 = (Button) activity.findViewById(R.id.sirius0_8);
            Button btnSirius0Num9 = (Button) activity.findViewById(R.id.sirius0_9);
            Button btnSirius0DeleteBack = (Button) activity.findViewById(R.id.sirius0_delete);
            Button btnSirius0Num0 = (Button) activity.findViewById(R.id.sirius0_0);
            Button btnSirius0Enter = (Button) activity.findViewById(R.id.sirius0_enter);


            return new Button[]{
                    btnSirius0Categories,
                    btnSirius0Presets,
                    btnSirius0Scan,
                    btnSirius0Direct,
                    btnSirius0Num1,
                    btnSirius0Num2,
                    btnSirius0Num3,
                    btnSirius0Num4,
                    btnSirius0Num5,
                    btnSirius0Num6,
                    btnSirius0Num7,
                    btnSirius0Num8,
                    btnSirius0Num9,
                    btnSirius0DeleteBack,
                    btnSirius0Num0,
                    btnSirius0Enter,
            };
        }


        /**
         * Returns seven buttons: 0 categories, 1 presets, 2 scan, 3 direct, 4 audio, 5 video, 6
         * info. Indices 0-3 match the first four of getSirius0Buttons, so an index in that range
         * means the same function in both arrays.
         */
        public Button[] getSirius1Buttons() {
            Button btnSirius1Categories = (Button) activity.findViewById(R.id.sirius1_categories);
            Button btnSirius1Presets = (Button) activity.findViewById(R.id.sirius1_presets);
            Button btnSirius1Scan = (Button) activity.findViewById(R.id.sirius1_scan);
            Button btnSirius1Direct = (Button) activity.findViewById(R.id.sirius1_direct);
            Button btnSirius1Audio = (Button) activity.findViewById(R.id.sirius1_audio);
            Button btnSirius1Video = (Button) activity.findViewById(R.id.sirius1_video);
            Button btnSirius1Info = (Button) activity.findViewById(R.id.sirius1_info);


            return new Button[]{
                    btnSirius1Categories,
                    btnSirius1Presets,
                    btnSirius1Scan,
                    btnSirius1Direct,
                    btnSirius1Audio,
                    btnSirius1Video,
                    btnSirius1Info,
            };
        }

        /**
         * Uses the same seven-slot order as getSirius1Buttons, looked up from the sirius2 ids.
         * Keeping the two orders identical keeps each index tied to the same control in either
         * array.
         */
        public Button[] getSirius2Buttons() {
            Button btnSirius2Categories = (Button) activity.findViewById(R.id.sirius2_categories);
            Button btnSirius2Presets = (Button) activity.findViewById(R.id.sirius2_presets);
            Button btnSirius2Scan = (Button) activity.findViewById(R.id.sirius2_scan);
            Button btnSirius2Direct = (Button) activity.findViewById(R.id.sirius2_direct);
            Button btnSirius2Audio = (Button) activity.findViewById(R.id.sirius2_audio);
            Button btnSirius2Video = (Button) activity.findViewById(R.id.sirius2_video);
            Button btnSirius2Info = (Button) activity.findViewById(R.id.sirius2_info);


            return new Button[]{
                    btnSirius2Categories,
                    btnSirius2Presets,
                    btnSirius2Scan,
                    btnSirius2Direct,
                    btnSirius2Audio,
                    btnSirius2Video,
                    btnSirius2Info,
            };
        }



        /**
         * Returns six buttons: 0 intro, 1 random, 2 repeat, 3 audio, 4 video, 5 photo, the same
         * order as getDiscCdRButtons. selectUsb1Preset resets only indices 3-5, so the three media
         * buttons act as one group while intro, random and repeat keep their own state.
         */
        public Button[] getUsb1Buttons() {
            Button btnUsb1Intro = (Button) activity.findViewById(R.id.usb1_intro);
            Button btnUsb1Random = (Button) activity.findViewById(R.id.usb1_random);
            Button btnUsb1Repeat = (Button) activity.findViewById(R.id.usb1_repeat);
            Button btnUsb1Audio = (Button) activity.findViewById(R.id.usb1_audio);
            Button btnUsb1Video = (Button) activity.findViewById(R.id.usb1_video);
            Button btnUsb1Photo = (Button) activity.findViewById(R.id.usb1_photo);


            return new Button[]{
                    btnUsb1Intro,
                    btnUsb1Random,
                    btnUsb1Repeat,
                    btnUsb1Audio,
                    btnUsb1Video,
                    btnUsb1Photo,
            };
        }

        /**
         * Returns three buttons: 0 return, 1 shuffle (looked up by the usb1_ipod_random id), 2
         * repeat.
         */
        public Button[] getUsb1IpodButtons() {
            Button btnUsb1IpodReturn = (Button) activity.findViewById(R.id.usb1_ipod_return);
            Button btnUsb1IpodShuffle = (Button) activity.findViewById(R.id.usb1_ipod_random);
            Button btnUsb1IpodRepeat = (Button) activity.findViewById(R.id.usb1_ipod_repeat);


            return new Button[]{
                    btnUsb1IpodReturn,
                    btnUsb1IpodShuffle,
                    btnUsb1IpodRepeat,
            };
        }

        /**
         * Looks up 34 entries, including value labels and zone texts, all cast to Button, so each
         * of those ids must be a Button in the layout. ButtonHighlighter's audio methods restyle
         * only indices 0-9 of this array.
         */
        public Button[] getAudioButtons() {
            Button btnAudioLoudness = (Button) activity.findViewById(R.id.audio_Loudness);
            Button btnAudioEqualizerPop = (Button) activity.findViewById(R.id.audio_EqualizerPop);
            Button btnAudioSpeakersA = (Button) activity.findViewById(R.id.audio_SpeakersA);
            Button btnAudioSpeakersB = (Button) activity.findViewById(R.id.audio_SpeakersB);
            Button btnAudioSpeakersC = (Button) activity.findViewById(R.id.audio_SpeakersC);
            Button btnAudioAlarm = (Button) activity.findViewById(R.id.audio_alarm);
            Button btnAudioSleep = (Button) activity.findViewById(R.id.audio_sleep);
            Button btnAudioZoneA = (Button) activity.findViewById(R.id.audio_ZoneA);
            Button btnAudioZoneB = (Button) activity.findViewById(R.id.audio_ZoneB);
            Button btnAudioZoneC = (Button) activity.findViewById(R.id.audio_ZoneC);
            // The sub, bass, treble, balance and fade settings each come as a value, cut and boost
            // triple, at 10-12, 13-15, 16-18, 19-21 and 22-24. The value ids are audio_bass_sub
            // and audio_bass1 through audio_bass4, whatever the setting.
            Button btnAudioSubVal = (Button) activity.findViewById(R.id.audio_bass_sub);
            Button btnAudioCutSub = (Button) activity.findViewById(R.id.audio_cut_sub);
            Button btnAudioBoostSub = (Button) activity.findViewById(R.id.audio_boost_sub);
            Button btnAudioBassVal = (Button) activity.findViewById(R.id.audio_bass1);
            Button btnAudioCutBass = (Button) activity.findViewById(R.id.audio_cut_bass);
            Button btnAudioBoostBass = (Button) activity.findViewById(R.id.audio_boost_bass);
            Button btnAudioTrebleVal = (Button) activity.findViewById(R.id.audio_bass2);
            Button btnAudioCutTreble = (Button) activity.findViewById(R.id.audio_cut_treble);
            Button btnAudioBoostTreble = (Button) activity.findViewById(R.id.audio_boost_treble);
            Button btnAudioBalVal = (Button) activity.findViewById(R.id.audio_bass3);
            Button btnAudioCutBal = (Button) activity.findViewById(R.id.audio_cut_bal);
            Button btnAudioBoostBal = (Button) activity.findViewById(R.id.audio_boost_bal);
            Button btnAudioFadeVal = (Button) activity.findViewById(R.id.audio_bass4);
            Button btnAudioCutFade = (Button) activity.findViewById(R.id.audio_cut_fade);
            Button btnAudioBoostFade = (Button) activity.findViewById(R.id.audio_boost_fade);

            // Zone controls are grouped by kind rather than by zone: texts at 25-27, decrements at
            // 28-30, increments at 31-33. Zone k's text, minus and plus buttons therefore sit at
            // 24+k, 27+k and 30+k; for zone 1 that is 25, 28 and 31.
            Button btnAudioZonesText1 = (Button) activity.findViewById(R.id.zones_text1);
            Button btnAudioZonesText2 = (Button) activity.findViewById(R.id.zones_text2);
            Button btnAudioZonesText3 = (Button) activity.findViewById(R.id.zones_text3);

            Button btnAudioZonesDec1 = (Button) activity.findViewById(R.id.zones_dec1);
            Button btnAudioZonesDec2 = (Button) activity.findViewById(R.id.zones_dec2);
            Button btnAudioZonesDec3 = (Button) activity.findViewById(R.id.zones_dec3);

            Button btnAudioZonesInc1 = (Button) activity.findViewById(R.id.zones_inc1);
            Button btnAudioZonesInc2 = (Button) activity.findViewById(R.id.zones_inc2);
            Button btnAudioZonesInc3 = (Button) activity.findViewById(R.id.zones_inc3);

            // Audio Definitions
            return new Button[]{
                    btnAudioLoudness,   //0
                    btnAudioEqualizerPop,   //1
                    btnAudioSpeakersA,  //2
                    btnAudioSpeakersB,  //3
                    btnAudioSpeakersC,  //4
                    btnAudioAlarm,  //5
                    btnAudioSleep,  //6
                    btnAudioZoneA,  //7
                    btnAudioZoneB,  //8
                    btnAudioZoneC,  //9
                    btnAudioSubVal, //10
                    btnAudioCutSub, //11
                    btnAudioBoostSub,   //12
                    btnAudioBassVal,    //13
                    btnAudioCutBass,    //14
                    btnAudioBoostBass,  //15
                    btnAudioTrebleVal,  //16
                    btnAudioCutTreble,  //17
                    btnAudioBoostTreble,  //18
                    btnAudioBalVal, //19
                    btnAudioCutBal, //20
                    btnAudioBoostBal,   //21
                    btnAudioFadeVal,    //22
                    btnAudioCutFade,    //23
                    btnAudioBoostFade,  //24
                    btnAudioZonesText1, //25
                    btnAudioZonesText2, //26
                    btnAudioZonesText3, //27
                    btnAudioZonesDec1,  //28
                    btnAudioZonesDec2,  //29
                    btnAudioZonesDec3,  //30
                    btnAudioZonesInc1,  //31
                    btnAudioZonesInc2,  //32
                    btnAudioZonesInc3,  //33

            };
        }

        /**
         * Returns eight TextViews: 0 remind, 1 left time, 2-4 titles one to three, 5 name, 6
         * number, 7 right time. Button extends TextView, so the cast also accepts a Button with
         * one of these ids.
         */
        public TextView[] getTopTextViews() {
            TextView txtTopRemind = (TextView) activity.findViewById(R.id.top_text_remind);
            TextView txtTopLeftTime = (TextView) activity.findViewById(R.id.top_lTime);
            TextView txtTopTitle1 = (TextView) activity.findViewById(R.id.top_title1);
            TextView txtTopTitle2 = (TextView) activity.findViewById(R.id.top_title2);
            TextView txtTopTitle3 = (TextView) activity.findViewById(R.id.top_title3);
            TextView txtTopName = (TextView) activity.findViewById(R.id.top_name);
            TextView txtTopNumber = (TextView) activity.findViewById(R.id.top_number);
            TextView txtTopRightTime = (TextView) activity.findViewById(R.id.top_rTime);


            return new TextView[]{
                    txtTopRemind,
                    txtTopLeftTime,
                    txtTopTitle1,
                    txtTopTitle2,
                    txtTopTitle3,
                    txtTopName,
                    txtTopNumber,
                    txtTopRightTime,
            };

        }




}
