/*
 * Turns status packets from the connected head unit into screen state for the main control
 * activity. handlePacket reads data[0] as the packet type, clears that type's pending bit in
 * MainControlActivity.activeKeys, decodes the payload into the static fields here and into
 * AppSettings and MainControlActivity, and updates views through ButtonHighlighter, FontApplier
 * and findViewById. Many handlers send follow-up requests through appState, so one reply leads to
 * the next: 0x50 picks the source and asks for 0x52, 0x53 or 0x54, and those set
 * AppSettings.zoneIndex, which later packets read to decide which page's views to touch.
 * refreshControls redraws the zone and volume controls from zoneMask and is run at the end of the
 * 0x50 and 0x5F handlers. Every method here touches Android views, so calls must run on the UI
 * thread, and the static fields are shared between packets with no locking.
 */
package com.bluetooth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.activity.ui.ButtonHighlighter;
import com.bluetooth.activity.ui.FontApplier;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.adapter.TextListAdapter;
import com.bluetoth.view.Title1TextView;
import com.bluetoth.view.Title2TextView;
import com.bluetoth.view.Title3TextView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * All members are static, so decoded values persist from one packet to the next and are read by
 * later packets of other types, for example zoneMask written by 0x50 and read by refreshControls
 * after a 0x5F, or fileIndex written by 0x60 and compared in 0x53.
 */
public class ZoneStatusHandler {

    /**
     * Bits 0x1, 0x2 and 0x4 each stand for one of three speaker zones, and refreshControls reads
     * only these three bits. The value comes from data[5] of packet 0x50, is adjusted per model
     * there, and is rebuilt from zone volumes by the 0x5F handler in custom-zone mode when the
     * unit has no zone support.
     */
    public static int zoneMask;
    /**
     * Copied from data[16] of packet 0x5F.
     */
    public static int bassValue;
    /**
     * Set to 0, 1 or 2 by modes 1 to 3 of packets 0x60 and 0x61, but only while zoneIndex is 2.
     * The non-seek path of 0x53 blanks the remaining time on page 2 when it is above 0. It keeps
     * its last value when the page changes, so a later return to page 2 starts with the old mode
     * until a 0x60 or 0x61 arrives.
     */
    private static int mediaMode = 0;
    /**
     * Holds -1 until a 0x60 packet supplies a 16-bit folder index. It is reset to -1 when page 9
     * is entered through 0x53 or 0x54, and on every 0x53 for the model whose repeat buttons are
     * cleared. The 0x53 row highlight on pages 9 and 2 requires it to equal chapterNumber, so
     * after a reset no row is highlighted on those pages until a matching 0x60 arrives.
     */
    private static int fileIndex = -1;
    /**
     * Master volume from data[1] of packet 0x51 or 0x5F. It is drawn against maxVolume by
     * showScaledImage; in 0x51 a value of 0 hides the volume marker, and in 0x50 the volume
     * background is shown only when it is positive.
     */
    public static int volumeLevel = 0;
    /**
     * From data[2] of 0x5F; passed with subLevelLimit and subLimit to updateImageOffset for the
     * sub slider, which is drawn only when the current zone is 0 on the one model that shows that
     * slider.
     */
    public static int subVolume = 0;
    /**
     * Full-scale value for the volume image. Packet 0x5C writes data[1] here, but refreshControls
     * and the 0x50 and 0x51 handlers set it back to 40 right before each showScaledImage call, so
     * every volume drawing in this class uses a scale of 40.
     */
    public static int maxVolume = 40;
    /**
     * Four-byte word from packet 0x58. Each bit tested there decides whether one source list
     * position is in TextListAdapter.checkedPositions; the starting value is replaced by the first
     * 0x58 packet.
     */
    public static int buttonState = 0x4001;
    /**
     * Copied from data[4] of packet 0x5F.
     */
    public static int subLevel;
    /**
     * Second and third values passed with subVolume to updateImageOffset for the sub slider; this
     * class only reads them and never assigns them.
     */
    public static int subLevelLimit = 0;
    public static int subLimit = 40;
    /**
     * Tone limits are filled from bytes 11 to 20 of packet 0x5C through a (char) cast and kept
     * raw. The 0x51 and 0x5F handlers make signed copies of them on every packet, so a stored
     * value is never converted twice.
     */
    public static int bassLimit = 0;
    public static int bassRange = 7;
    /**
     * trebleLimit and trebleRange are filled by 0x5C as well, but the treble slider in 0x51 and
     * 0x5F is drawn with trebleOffset and trebleSpan, while bass is drawn with bassLimit and
     * bassRange.
     */
    public static int trebleLimit = 0;
    public static int trebleRange = 7;
    public static int trebleOffset = 0;
    public static int trebleSpan = 7;
    /**
     * Balance and fade follow the treble pattern: the Offset field is made signed and the Span
     * field is passed as the slider's span.
     */
    public static int balanceOffset = 0;
    public static int balanceSpan = 7;
    public static int fadeOffset = 0;
    public static int fadeSpan = 7;
    /**
     * Scale for each zone's volume slider, from bytes 3, 5 and 7 of packet 0x5C. The 0x5F handler
     * turns a 0 into 49 before drawing, so updateImageOffset is never given a zero range for a
     * zone slider.
     */
    public static int zone1Range = 51;
    public static int zone2Range = 51;
    public static int zone3Range = 51;
    /**
     * Per-zone volumes from bytes 3, 5 and 7 of packet 0x5F. A value of 0 or less hides that
     * zone's slider marker in 0x5F, in 0x50 and in refreshControls; in custom-zone mode without
     * zone support a zero volume also drops the zone's bit from zoneMask.
     */
    public static int zone1Volume;
    public static int zone2Volume;
    public static int zone3Volume;
    /**
     * Copied from bytes 8 and 6 of packet 0x5F.
     */
    public static int zone4Source;
    public static int zone3Source;
    /**
     * Copied from byte 12 of packet 0x5F.
     */
    private static int zone1Index;

    /**
     * Tone and balance levels from 0x51 or 0x5F, held as signed values: any received value above
     * 128 has 256 taken off, so 200 becomes -56 while 128 itself stays 128.
     */
    private static int bassLevel;
    private static int trebleLevel;
    private static int balanceLevel;
    private static int fadeLevel;
    /**
     * One page of list entries, refilled by packet 0x61: slot (fIdx - 1) % perPage holds the
     * entry's name here, its 1-based index in itemIds and its item key in itemKeys. The three
     * lists are cleared and padded to perPage together, so they always share a size, and 0x53
     * searches itemIds for the row of the playing track.
     */
    public static ArrayList<String> itemNames = new ArrayList<String>();
    public static ArrayList<Integer> itemIds = new ArrayList<Integer>();
    public static ArrayList<Integer> itemKeys = new ArrayList<Integer>();
    /**
     * Row last scrolled into view by the 0x53 highlight, or -1 for none. Entering pages 10, 2 and
     * 9 through 0x53 resets it, so the first match on a new page may scroll again; while it equals
     * the matched row no further scrolling happens.
     */
    private static int focusIndex = -1;
    /**
     * Holds 0, 31, 32 or 34, taken from data[2] of packet 0x50 and reset to 0 by any other status
     * value. The 0x53 handler reads 31 and 32 to redraw the Title or Setup banner on page 3.
     */
    private static int pageMode = 0;

    /**
     * Builds m:ss text; the seconds get a leading zero only when their decimal text is one
     * character long. formatTime(2, 5) gives "2:05" and formatTime(12, 34) gives "12:34"; minutes
     * are never padded, and a negative seconds value such as -5 has two characters, so
     * formatTime(2, -5) gives "2:-5".
     */
    public static String formatTime(int minutes, int seconds) {
        String minuteText = Integer.toString(minutes);
        String secondText = Integer.toString(seconds);
        if (secondText.length() == 1) {
            return minuteText + ":" + "0" + secondText;
        } else
            return minuteText + ":" + secondText;
    }

    /**
     * Redraws the zone buttons, zone panels and volume controls from zoneMask, zone1Volume to
     * zone3Volume, AppSettings and MainControlActivity.volumeLocked. It reads no packet data, so
     * it can be run again at any time and its result depends only on the current static state;
     * 0x50 and 0x5F call it after updating zoneMask.
     */
    public static void refreshControls(Activity activity) {
        // Set back to 40 before drawing, so a maxVolume received in 0x5C does not change the scale
        // of this drawing.
        maxVolume = 40;
        ButtonHighlighter.getInstance(activity).showScaledImage(activity, MainControlActivity.volumeSelectImage,
                MainControlActivity.volumeSelectDrawable, volumeLevel, maxVolume);
        // Zone bit 0x1. In custom-zone mode a set bit means the zone plays: its Mute button 7 is
        // cleared, its panel enabled, its decrement button shows zone_dec and its marker is shown
        // only for a positive volume.
        if ((zoneMask & 0x1) > 0) {
            if (AppSettings.useCustomZone) {
                ButtonHighlighter.getInstance(activity).clearAudioButton(7);
                FontApplier.setAudioButtonText(activity, 7, "Mute");
                RelativeLayout zones_layout1_bg = ((RelativeLayout) activity.findViewById(R.id.zones_layout1_bg));
                zones_layout1_bg.setEnabled(true);
                Button zones_dec1 = ((Button) activity.findViewById(R.id.zones_dec1));
                zones_dec1.setBackground(activity.getResources().getDrawable(R.drawable.zone_dec));
                // A zone can be on with volume 0; then the marker is hidden but its alpha is still
                // restored to 1 so it reappears at full strength when the volume rises.
                if (zone1Volume > 0) {
                    ((ImageView) activity.findViewById(R.id.zones_move1)).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) activity.findViewById(R.id.zones_move1)).setVisibility(View.INVISIBLE);
                }
                ((ImageView) activity.findViewById(R.id.zones_move1)).setAlpha(1f);

            } else {
                // Without custom zones a set bit selects the Speakers A button, the opposite sense
                // of the Mute buttons above, where a set bit clears the button.
                ButtonHighlighter.getInstance(activity).selectAudioButton(2);
                FontApplier.setAudioButtonText(activity, 2, "Speakers\nA");
            }
        } else {
            // Bit clear in custom-zone mode: Mute button 7 is selected, the panel disabled, the
            // marker dimmed to 0.25 and the decrement button switched to zone_mute. The marker's
            // visibility is left as it was, so a dimmed marker can still be on screen.
            if (AppSettings.useCustomZone) {
                ButtonHighlighter.getInstance(activity).selectAudioButton(7);
                FontApplier.setAudioButtonText(activity, 7, "Mute");
                RelativeLayout zones_layout1_bg = ((RelativeLayout) activity.findViewById(R.id.zones_layout1_bg));
                zones_layout1_bg.setEnabled(false);
                ((ImageView) activity.findViewById(R.id.zones_move1)).setAlpha(0.25f);
                Button zones_dec1 = ((Button) activity.findViewById(R.id.zones_dec1));
                zones_dec1.setBackground(activity.getResources().getDrawable(R.drawable.zone_mute));
            } else {
                ButtonHighlighter.getInstance(activity).clearAudioButton(2);
                FontApplier.setAudioButtonText(activity, 2, "Speakers\nA");
            }
        }
        // Zone bit 0x2 follows the same pattern with Mute button 8, the second panel and marker,
        // and Speakers B button 3.
        if ((zoneMask & 0x2) > 0) {
            if (AppSettings.useCustomZone) {
                ButtonHighlighter.getInstance(activity).clearAudioButton(8);
                FontApplier.setAudioButtonText(activity, 8, "Mute");
                RelativeLayout zones_layout2_bg = ((RelativeLayout) activity.findViewById(R.id.zones_layout2_bg));
                zones_layout2_bg.setEnabled(true);
                Button zones_dec2 = ((Button) activity.findViewById(R.id.zones_dec2));
                zones_dec2.setBackground(activity.getResources().getDrawable(R.drawable.zone_dec));
                if (zone2Volume > 0) {
                    ((ImageView) activity.findViewById(R.id.zones_move2)).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) activity.findViewById(R.id.zones_move2)).setVisibility(View.INVISIBLE);
                }
                ((ImageView) activity.findViewById(R.id.zones_move2)).setAlpha(1f);

            } else {
                ButtonHighlighter.getInstance(activity).selectAudioButton(3);
                FontApplier.setAudioButtonText(activity, 3, "Speakers\nB");
            }
        } else {
            if (AppSettings.useCustomZone) {
                ButtonHighlighter.getInstance(activity).selectAudioButton(8);
                FontApplier.setAudioButtonText(activity, 8, "Mute");
                RelativeLayout zones_layout2_bg = ((RelativeLayout) activity.findViewById(R.id.zones_layout2_bg));
                zones_layout2_bg.setEnabled(false);
                ((ImageView) activity.findViewById(R.id.zones_move2)).setAlpha(0.25f);
                Button zones_dec2 = ((Button) activity.findViewById(R.id.zones_dec2));
                zones_dec2.setBackground(activity.getResources().getDrawable(R.drawable.zone_mute));
            } else {
                ButtonHighlighter.getInstance(activity).clearAudioButton(3);
                FontApplier.setAudioButtonText(activity, 3, "Speakers\nB");
            }
        }
        // Zone bit 0x4 follows the same pattern with Mute button 9, the third panel and marker,
        // and Speakers C button 4.
        if ((zoneMask & 0x4) > 0) {
            if (AppSettings.useCustomZone) {
                ButtonHighlighter.getInstance(activity).clearAudioButton(9);
                FontApplier.setAudioButtonText(activity, 9, "Mute");
                RelativeLayout zones_layout3_bg = ((RelativeLayout) activity.findViewById(R.id.zones_layout3_bg));
                zones_layout3_bg.setEnabled(true);
                Button zones_dec3 = ((Button) activity.findViewById(R.id.zones_dec3));
                zones_dec3.setBackground(activity.getResources().getDrawable(R.drawable.zone_dec));
                if (zone3Volume > 0) {
                    ((ImageView) activity.findViewById(R.id.zones_move3)).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) activity.findViewById(R.id.zones_move3)).setVisibility(View.INVISIBLE);
                }
                ((ImageView) activity.findViewById(R.id.zones_move3)).setAlpha(1f);

            } else {
                ButtonHighlighter.getInstance(activity).selectAudioButton(4);
                FontApplier.setAudioButtonText(activity, 4, "Speakers\nC");
            }
        } else {
            if (AppSettings.useCustomZone) {
                ButtonHighlighter.getInstance(activity).selectAudioButton(9);
                FontApplier.setAudioButtonText(activity, 9, "Mute");
                RelativeLayout zones_layout3_bg = ((RelativeLayout) activity.findViewById(R.id.zones_layout3_bg));
                zones_layout3_bg.setEnabled(false);
                ((ImageView) activity.findViewById(R.id.zones_move3)).setAlpha(0.25f);
                Button zones_dec3 = ((Button) activity.findViewById(R.id.zones_dec3));
                zones_dec3.setBackground(activity.getResources().getDrawable(R.drawable.zone_mute));
            } else {
                ButtonHighlighter.getInstance(activity).clearAudioButton(4);
                FontApplier.setAudioButtonText(activity, 4, "Speakers\nC");
            }
        }
        // Volume controls. In custom-zone mode they are enabled only when the unit reports zone
        // support, which 0x5F sets; otherwise they are greyed to 0.4 and only the mute icon
        // follows volumeLocked. Without custom zones the else branch repeats the Speakers A to C
        // highlighting, this time also requiring each button to be enabled, and since it runs last
        // it decides what stays on screen.
        if (AppSettings.useCustomZone) {
            if (AppSettings.hasZoneSupport) {
                MainControlActivity.volumeDownImage.setEnabled(true);
                // Tag 1 is set here on every pass with zone support; only the inactive-zone branch
                // below sets it to 0, so the tag tells which of the two branches drew the control
                // last.
                MainControlActivity.volumeDownImage.setTag(1);
                MainControlActivity.volumeUpImage.setEnabled(true);
                MainControlActivity.volumeDownImage.setAlpha(1f);
                MainControlActivity.volumeUpImage.setAlpha(1f);
                // AppUtils.isZoneActive chooses between the normal down icon at full alpha and the
                // muted icon at 0.4 with the marker hidden.
                if (AppUtils.isZoneActive()) {
                    MainControlActivity.volumeDownImage.setImageResource(R.drawable.volumel);
                    MainControlActivity.volumeDownImage.setAlpha(1f);
                    // The volume marker shows only when the current zone (0, 1 or 2) is enabled
                    // and that zone's own volume is positive. With currentZone 1, zone2Volume 0
                    // hides the marker even if zone1Volume is 20; a currentZone outside 0 to 2
                    // matches no clause and hides it.
                    if ((AppUtils.isZoneEnabled(AppSettings.currentZone) && (AppSettings.currentZone == 0 && zone1Volume > 0))
                            || (AppUtils.isZoneEnabled(AppSettings.currentZone) && (AppSettings.currentZone == 1 && zone2Volume > 0))
                            || (AppUtils.isZoneEnabled(AppSettings.currentZone) && AppSettings.currentZone == 2 && zone3Volume > 0)) {
                        AppUtils.setVolumeImageHidden(false);
                    } else {
                        AppUtils.setVolumeImageHidden(true);
                    }
                    AppUtils.setMuteIcon(activity, false);
                } else {
                    MainControlActivity.volumeDownImage.setImageResource(R.drawable.volumel_mute);
                    MainControlActivity.volumeDownImage.setAlpha(0.4f);
                    AppUtils.setVolumeImageHidden(true);
                    MainControlActivity.volumeDownImage.setTag(0);
                    AppUtils.setMuteIcon(activity, true);
                }
            } else {
                // Without zone support the select image is hidden and both volume buttons are
                // disabled; setEnabled(false) and alpha 0.4 are applied together so the look
                // matches the state.
                MainControlActivity.volumeSelectImage.setVisibility(View.INVISIBLE);
                MainControlActivity.volumeDownImage.setImageResource(R.drawable.volumel);
                MainControlActivity.volumeDownImage.setEnabled(false);
                MainControlActivity.volumeUpImage.setEnabled(false);
                MainControlActivity.volumeDownImage.setAlpha(0.4f);
                MainControlActivity.volumeUpImage.setAlpha(0.4f);
                if (MainControlActivity.volumeLocked) {
                    AppUtils.setMuteIcon(activity, true);
                } else {
                    AppUtils.setMuteIcon(activity, false);
                }
            }
        } else {
            // Highlight buttons
            if ((zoneMask & 0x1) > 0 && ((Button) activity.findViewById(R.id.audio_SpeakersA)).isEnabled()) {
                ButtonHighlighter.getInstance(activity).selectAudioButton(2);
                FontApplier.setAudioButtonText(activity, 2, "Speakers\nA");
            } else {
                // A Speakers button disabled by one of the device-name branches of packet 0x11 is
                // cleared here even when its zone bit is set.
                ButtonHighlighter.getInstance(activity).clearAudioButton(2);
                FontApplier.setAudioButtonText(activity, 2, "Speakers\nA");
            }
            if ((zoneMask & 0x2) > 0 && ((Button) activity.findViewById(R.id.audio_SpeakersB)).isEnabled()) {
                ButtonHighlighter.getInstance(activity).selectAudioButton(3);
                FontApplier.setAudioButtonText(activity, 3, "Speakers\nB");
            } else {
                ButtonHighlighter.getInstance(activity).clearAudioButton(3);
                FontApplier.setAudioButtonText(activity, 3, "Speakers\nB");
            }

            if ((zoneMask & 0x4) > 0 && ((Button) activity.findViewById(R.id.audio_SpeakersC)).isEnabled()) {
                ButtonHighlighter.getInstance(activity).selectAudioButton(4);
                FontApplier.setAudioButtonText(activity, 4, "Speakers\nC");
            } else {
                ButtonHighlighter.getInstance(activity).clearAudioButton(4);
                FontApplier.setAudioButtonText(activity, 4, "Speakers\nC");
            }
            // Without custom zones the volume marker simply follows volumeLocked, which the 0x50
            // handler sets from its status byte.
            if (!MainControlActivity.volumeLocked) {
                MainControlActivity.volumeSelectImage.setVisibility(View.VISIBLE);
            } else {
                MainControlActivity.volumeSelectImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    /* Dispatches one packet from the head unit; data[0] is the packet type. */
    @SuppressLint("NewApi")
    public static void handlePacket(Activity activity, final CommandSender connectThread, int[] data) {
        // strLen and i are scratch values reused by several packet cases below; no case relies on
        // a value left by another call.
        int strLen;
        int i;
        // Every packet is logged in full through RadioController.formatPacket before anything is
        // decoded.
        Log.i("info", "R=" + RadioController.formatPacket(data));
        // Clear the pending flag for the packet type that has arrived
        if (MainControlActivity.activeKeys > 0) {
            // Each reply type clears one of the six pending bits set to 0x3F at power-on: 0x11 bit
            // 0x01, 0x13 bit 0x02, 0x58 bit 0x04, 0x50 bit 0x08, 0x51 or 0x5F bit 0x10, 0x5C bit
            // 0x20. The masks keep only the low eight bits, so once one of each type has arrived
            // activeKeys is 0, and a repeated type clears nothing new.
            if (data[0] == 0x50)
                MainControlActivity.activeKeys &= 0xF7;
            if (data[0] == 0x58)
                MainControlActivity.activeKeys &= 0xFB;
            if (data[0] == 0x13)
                MainControlActivity.activeKeys &= 0xFD;
            if (data[0] == 0x11)
                MainControlActivity.activeKeys &= 0xFE;
            if (data[0] == 0x51 || data[0] == 0x5F)
                MainControlActivity.activeKeys &= 0xEF;
            if (data[0] == 0x5C)
                MainControlActivity.activeKeys &= 0xDF;
        }
        // Dispatch on packet type. A type with no case has no effect beyond the log line and the
        // activeKeys update. Each case reads fixed indexes and assumes data is long enough; a
        // shorter array throws ArrayIndexOutOfBoundsException.
        switch (data[0]) {
            // Power and source status: data[1] is the source code, data[2] a status code, data[3]
            // flag bits, data[4] the sleep setting and data[5] the zone mask.
            case 0x50: {
                // The logged zone byte is the raw data[5], before the model adjustments further
                // down change zoneMask.
                Log.d("debug", "debug 0x50 spk " + data[5]);

                // A source code from 1 to 14 takes the powered path; 0, a negative value or
                // anything above 14 takes the off path, which resets the screen and breaks out
                // before any source, status or flag handling.
                if (data[1] > 0 && data[1] < 15) {

                    ((ImageView) activity.findViewById(R.id.iv_power)).setVisibility(View.INVISIBLE);
                    ((ImageView) activity.findViewById(R.id.iv_power_select)).setVisibility(View.VISIBLE);

                    // Runs only on the off-to-on transition: all six reply types are marked
                    // pending, 0x58 is requested and polling starts. Later 0x50 packets while
                    // active skip this, so polling is started once per power-on.
                    if (!MainControlActivity.active) {
                        MainControlActivity.activeKeys = 0x3F;
                        MainControlActivity.appState.request(0x58);
                        MainControlActivity.appState.startPolling();
                    }

                    // active is set after the check above has read the old value; setting it first
                    // would make the transition test false and polling would never start.
                    MainControlActivity.active = true;

                } else {
                    // Off path: clears the active flag and pending bits, hides the power, volume
                    // and audio selections, shows the play button, hides both mute buttons and
                    // disables the arrows.
                    MainControlActivity.active = false;
                    MainControlActivity.activeKeys = 0;
                    ((ImageView) activity.findViewById(R.id.iv_volumebg_select)).setVisibility(View.INVISIBLE);
                    ((ImageView) activity.findViewById(R.id.iv_power_select)).setVisibility(View.INVISIBLE);
                    ((ImageView) activity.findViewById(R.id.iv_audio_select)).setVisibility(View.INVISIBLE);

                    ((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);

                    ((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);

                    ((Button) activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);

                    ((Button) activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
                    ((Button) activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);

                    ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(false);

                    // zoneIndex -1 matches no page, so the next source report after power-on takes
                    // every "not already on this page" branch and re-runs selectSource and its
                    // follow-up requests.
                    AppSettings.zoneIndex = -1;
                    AppSettings.inputIndex = 0;
                    AppSettings.standby = false;

                    // The volume image is drawn empty, as 0 of 40, while the unit is off.
                    maxVolume = 40;

                    ButtonHighlighter.getInstance(activity).showScaledImage(activity, MainControlActivity.volumeSelectImage,
                            MainControlActivity.volumeSelectDrawable, 0.0F, maxVolume);
                    MainControlActivity.controller.setPowerState(true);

                    // Redraws the source list; the break leaves case 0x50 early, so
                    // refreshControls is not run on the off path.
                    MainControlActivity.sourceAdapter.notifyDataSetChanged();
                    break;
                }

                // Source code switch. Codes 1, 3, 4 and 7 only record lastSource and request the
                // detail packet, and the page is chosen later by the 0x52, 0x53 or 0x54 handler.
                // The other codes pick the page here, but only when zoneIndex differs, so repeated
                // 0x50 packets for the same source neither re-select it nor re-send requests.
                // Codes 9 and 10 and any unlisted value leave the page unchanged.
                switch (data[1]) {
                    case 1:
                        // While already on tuner page 4 or 5, code 1 only records lastSource and
                        // does not request 0x52 again.
                        if (AppSettings.zoneIndex != 4 && AppSettings.zoneIndex != 5) {
                            MainControlActivity.lastSource = 0x52;
                            MainControlActivity.appState.request(0x52);
                        } else {
                            MainControlActivity.lastSource = 0x52;
                        }
                        break;
                    // Code 2 goes straight to page 7 and asks for 0x52, whose band 4 branch then
                    // fills in the frequency for that page.
                    case 2:
                        if (AppSettings.zoneIndex != 7) {
                            MainControlActivity.controller.selectSource(activity, 7, false);
                            MainControlActivity.controller.showSourceName(activity, 7);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);

                            MainControlActivity.appState.request(0x52);
                        }
                        AppSettings.zoneIndex = 7;
                        break;
                    // Codes 3 and 4 both route to the 0x53 handler, which picks the page from its
                    // sourceType field, but only while lastSource is 0x53.
                    case 3:
                        MainControlActivity.lastSource = 0x53;
                        MainControlActivity.appState.request(0x53);
                        break;
                    case 4:
                        MainControlActivity.lastSource = 0x53;
                        MainControlActivity.appState.request(0x53);
                        break;
                    // Code 5 selects page 6 and asks once for 0x50 and 0x52.
                    case 5:
                        if (AppSettings.zoneIndex != 6) {
                            MainControlActivity.controller.selectSource(activity, 6, false);
                            MainControlActivity.controller.showSourceName(activity, 6);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            MainControlActivity.appState.request(0x50);
                            MainControlActivity.appState.request(0x52);
                        }
                        AppSettings.zoneIndex = 6;
                        break;
                    // Code 6 selects page 10 and asks for 0x50, 0x56, 0x60 and 0x61, the same set
                    // the 0x53 handler sends when it enters page 10 itself.
                    case 6:
                        if (AppSettings.zoneIndex != 10) {
                            MainControlActivity.controller.selectSource(activity, 10, false);
                            MainControlActivity.controller.showSourceName(activity, 10);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            MainControlActivity.appState.request(0x50);
                            MainControlActivity.appState.request(0x56);
                            MainControlActivity.appState.request(0x60);
                            MainControlActivity.appState.request(0x61);
                        }
                        AppSettings.zoneIndex = 10;
                        break;
                    // Code 7 routes through the 0x54 handler, which chooses page 12, 13 or 9 from
                    // its data[1].
                    case 7:
                        MainControlActivity.lastSource = 0x54;
                        MainControlActivity.appState.request(0x54);
                        break;
                    // Code 8 selects page 8 and asks for 0x50, 0x53 and 0x56.
                    case 8:
                        if (AppSettings.zoneIndex != 8) {
                            MainControlActivity.controller.selectSource(activity, 8, false);
                            MainControlActivity.controller.showSourceName(activity, 8);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            MainControlActivity.appState.request(0x50);
                            MainControlActivity.appState.request(0x53);
                            MainControlActivity.appState.request(0x56);
                        }
                        AppSettings.zoneIndex = 8;
                        break;
                    // Codes 11 to 14 select pages 14 to 17; these pages have both arrow buttons
                    // disabled and only a 0x50 request is sent.
                    case 11:
                        if (AppSettings.zoneIndex != 14) {
                            MainControlActivity.controller.selectSource(activity, 14, false);
                            MainControlActivity.controller.showSourceName(activity, 14);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(false);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(false);
                            MainControlActivity.appState.request(0x50);
                        }
                        AppSettings.zoneIndex = 14;
                        break;
                    case 12:
                        if (AppSettings.zoneIndex != 15) {
                            MainControlActivity.controller.selectSource(activity, 15, false);
                            MainControlActivity.controller.showSourceName(activity, 15);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(false);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(false);
                            MainControlActivity.appState.request(0x50);
                        }
                        AppSettings.zoneIndex = 15;
                        break;
                    case 13:
                        if (AppSettings.zoneIndex != 16) {
                            MainControlActivity.controller.selectSource(activity, 16, false);
                            MainControlActivity.controller.showSourceName(activity, 16);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(false);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(false);
                            MainControlActivity.appState.request(0x50);
                        }
                        AppSettings.zoneIndex = 16;
                        break;
                    case 14:
                        if (AppSettings.zoneIndex != 17) {
                            MainControlActivity.controller.selectSource(activity, 17, false);
                            MainControlActivity.controller.showSourceName(activity, 17);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(false);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(false);
                            MainControlActivity.appState.request(0x50);
                        }
                        AppSettings.zoneIndex = 17;
                        break;
                }
                // Any status other than 7 releases volumeLocked and restores the mute, volume and
                // zone images. Status 7 skips this block and is handled by case 7 of the switch
                // below, which sets the lock, so one packet never both sets and releases it.
                if (data[2] != 7) {
                    // Pages 4, 5 and 12 to 17 are the only ones that switch the iv_mute pair here;
                    // other pages leave those buttons as they were.
                    if (AppSettings.zoneIndex == 12 || AppSettings.zoneIndex == 13 || AppSettings.zoneIndex == 14
                            || AppSettings.zoneIndex == 15 || AppSettings.zoneIndex == 16 || AppSettings.zoneIndex == 17
                            || AppSettings.zoneIndex == 4 || AppSettings.zoneIndex == 5) {
                        ((Button) activity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
                        ((Button) activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
                    }
                    // The volume background appears only for a positive volumeLevel, which comes
                    // from an earlier 0x51 or 0x5F packet.
                    if (volumeLevel > 0) {
                        ((ImageView) activity.findViewById(R.id.iv_volumebg_select)).setVisibility(View.VISIBLE);
                    }

                    MainControlActivity.volumeLocked = false;
                    // In custom-zone mode each zone marker is shown only for a positive zone
                    // volume and every decrement button goes back to zone_dec; the left volume
                    // icon depends on AppUtils.isZoneActive.
                    if (AppSettings.useCustomZone) {
                        if (zone1Volume > 0) {
                            ((ImageView) activity.findViewById(R.id.zones_move1)).setVisibility(View.VISIBLE);
                        } else {
                            ((ImageView) activity.findViewById(R.id.zones_move1)).setVisibility(View.INVISIBLE);
                        }
                        activity.findViewById(R.id.zones_dec1).setBackground(activity.getResources().getDrawable(R.drawable.zone_dec));
                        if (zone2Volume > 0) {
                            ((ImageView) activity.findViewById(R.id.zones_move2)).setVisibility(View.VISIBLE);
                        } else {
                            ((ImageView) activity.findViewById(R.id.zones_move2)).setVisibility(View.INVISIBLE);
                        }
                        activity.findViewById(R.id.zones_dec2).setBackground(activity.getResources().getDrawable(R.drawable.zone_dec));
                        if (zone3Volume > 0) {
                            ((ImageView) activity.findViewById(R.id.zones_move3)).setVisibility(View.VISIBLE);
                        } else {
                            ((ImageView) activity.findViewById(R.id.zones_move3)).setVisibility(View.INVISIBLE);
                        }
                        activity.findViewById(R.id.zones_dec3).setBackground(activity.getResources().getDrawable(R.drawable.zone_dec));
                        if (AppUtils.isZoneActive()) {
                            ((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
                        } else {
                            ((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
                        }
                    } else {
                        ((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
                    }
                }
                // pageMode keeps 31, 32 or 34 only while the status repeats that value; any other
                // status drops it to 0 before the switch sets it again.
                if (data[2] != 31 && data[2] != 32 && data[2] != 34)
                    pageMode = 0;

                // Disc key 0 is cleared on every status; only case 32 selects it again, so it
                // stays lit only while that status repeats.
                ButtonHighlighter.getInstance(activity).clearDiscKey(0);
                // Status switch. Most cases replace the three title lines with a single banner in
                // title2 at the large text size. Each title view gets setText, then stopScroll,
                // prepare and startScroll, so its scrolling restarts with the new text.
                switch (data[2]) {
                    // Status 0 clears title2 only when it still holds one of the five banners
                    // listed; an empty title, real track text, or the Disc Loading, USB Loading on
                    // other paths, and USB Error banners are left as they are.
                    case 0:
                        String stringTempTitle = ((Title2TextView) activity.findViewById(R.id.top_title2)).getText().toString();
                        if (TextUtils.isEmpty(stringTempTitle)
                                || (!stringTempTitle.equals("Title")
                                && !stringTempTitle.equals("Setup")
                                && !stringTempTitle.equals("Loading")
                                && !stringTempTitle.equals("Upgrading")
                                && !stringTempTitle.equals("USB Loading"))) {
                            break;
                        }
                        ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.mediumTextSize);
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("");
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();
                        break;
                    // Status 7 shows iv_mute_seleted on the pages that have it, switches to the
                    // muted volume images and sets volumeLocked. In custom-zone mode every zone
                    // marker is hidden and every decrement button shows zone_mute, whatever the
                    // zone volumes are.
                    case 7:
                        if (AppSettings.zoneIndex == 12 || AppSettings.zoneIndex == 13 || AppSettings.zoneIndex == 14
                                || AppSettings.zoneIndex == 15 || AppSettings.zoneIndex == 16 || AppSettings.zoneIndex == 17
                                || AppSettings.zoneIndex == 4 || AppSettings.zoneIndex == 5) {
                            ((Button) activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
                            ((Button) activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
                        }
                        ((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
                        ((ImageView) activity.findViewById(R.id.iv_volumebg_select)).setVisibility(View.INVISIBLE);

                        MainControlActivity.volumeLocked = true;
                        if (AppSettings.useCustomZone) {
                            ((ImageView) activity.findViewById(R.id.zones_move1)).setVisibility(View.INVISIBLE);
                            activity.findViewById(R.id.zones_dec1).setBackground(activity.getResources().getDrawable(R.drawable.zone_mute));
                            ((ImageView) activity.findViewById(R.id.zones_move2)).setVisibility(View.INVISIBLE);
                            activity.findViewById(R.id.zones_dec2).setBackground(activity.getResources().getDrawable(R.drawable.zone_mute));
                            ((ImageView) activity.findViewById(R.id.zones_move3)).setVisibility(View.INVISIBLE);
                            activity.findViewById(R.id.zones_dec3).setBackground(activity.getResources().getDrawable(R.drawable.zone_mute));
                        }
                        break;
                    // Status 11 shows the Upgrading banner with the other two lines emptied and
                    // hides every page layout through hideAllLayouts.
                    case 11:
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScroll();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).startScroll();

                        ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.largeTextSize);
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("Upgrading");
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();

                        ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScroll();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).startScroll();

                        ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);

                        MainControlActivity.controller.hideAllLayouts(activity);
                        break;
                    // Status 12 sets zoneIndex to -1 and then selects page 3 without setting
                    // zoneIndex to 3, so the next qualifying 0x53 with sourceType 6 still runs its
                    // page-entry branch and requests 0x50. The page's disc layout and all other
                    // top-bar fields are hidden behind the Disc Loading banner.
                    case 12:
                        AppSettings.zoneIndex = -1;
                        MainControlActivity.controller.selectSource(activity, 3, false);
                        MainControlActivity.controller.showSourceName(activity, 3);
                        ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                        ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);

                        activity.findViewById(R.id.layout_disc_cd_dvd).setVisibility(View.INVISIBLE);
                        ((TextView) activity.findViewById(R.id.top_name)).setVisibility(View.INVISIBLE);

                        ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.largeTextSize);
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("Disc Loading");
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();
                        ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);

                        ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScroll();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).startScroll();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScroll();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).startScroll();
                        ((TextView) activity.findViewById(R.id.top_title1)).setVisibility(View.INVISIBLE);
                        ((TextView) activity.findViewById(R.id.top_title3)).setVisibility(View.INVISIBLE);
                        ((TextView) activity.findViewById(R.id.top_lTime)).setVisibility(View.INVISIBLE);
                        ((TextView) activity.findViewById(R.id.top_rTime)).setVisibility(View.INVISIBLE);
                        ((TextView) activity.findViewById(R.id.top_number)).setVisibility(View.INVISIBLE);
                        ((ImageView) activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                        ((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);

                        // mediaType 0 while loading; the 0x53 handler later sets it per source
                        // type, and 0x58 is requested to refresh the source list.
                        MainControlActivity.mediaType = 0;
                        MainControlActivity.appState.request(0x58);

                        break;
                    // Status 14 shows the loading banner for page 10, hides all layouts and then
                    // selects page 10 and sets zoneIndex to 10, so a following 0x53 with
                    // sourceType 1 skips its page-entry requests.
                    case 14:
                        AppSettings.zoneIndex = -1;
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScroll();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).startScroll();

                        ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.largeTextSize);
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("iPod Loading");
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();

                        ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScroll();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).startScroll();

                        ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);

                        MainControlActivity.controller.hideAllLayouts(activity);

                        MainControlActivity.controller.selectSource(activity, 10, false);
                        MainControlActivity.controller.showSourceName(activity, 10);

                        ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                        ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                        AppSettings.zoneIndex = 10;

                        ((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                        // The progress bar is reset to 0 and hidden, and the 0x53 handler shows it
                        // again on page 10.
                        MainControlActivity.progressBar.setProgress(0);
                        MainControlActivity.mediaType = 0;

                        break;
                    // Status 18 sets zoneIndex to -1, selects page 9 but hides its layout_usb1
                    // layout, shows the USB Loading banner with the other top-bar fields hidden
                    // and asks for 0x58.
                    case 18:
                        AppSettings.zoneIndex = -1;
                        MainControlActivity.controller.selectSource(activity, 9, false);
                        MainControlActivity.controller.showSourceName(activity, 9);

                        ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                        ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);

                        activity.findViewById(R.id.layout_usb1).setVisibility(View.INVISIBLE);

                        ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScroll();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).startScroll();

                        ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.largeTextSize);
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("USB Loading");
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();

                        ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScroll();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).startScroll();

                        ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                        ((TextView) activity.findViewById(R.id.top_name)).setVisibility(View.INVISIBLE);

                        ((TextView) activity.findViewById(R.id.top_title1)).setVisibility(View.INVISIBLE);
                        ((TextView) activity.findViewById(R.id.top_title3)).setVisibility(View.INVISIBLE);

                        ((TextView) activity.findViewById(R.id.top_lTime)).setVisibility(View.INVISIBLE);
                        ((TextView) activity.findViewById(R.id.top_rTime)).setVisibility(View.INVISIBLE);
                        ((TextView) activity.findViewById(R.id.top_number)).setVisibility(View.INVISIBLE);
                        ((ImageView) activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                        ((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);


                        MainControlActivity.mediaType = 0;
                        MainControlActivity.appState.request(0x58);
                        break;
                    // Status 19 shows the USB Error banner and hides all layouts; zoneIndex is
                    // left as it was.
                    case 19:
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScroll();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).startScroll();

                        ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.largeTextSize);
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("USB Error");
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();

                        ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScroll();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).startScroll();

                        ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);

                        MainControlActivity.controller.hideAllLayouts(activity);
                        break;
                    // Statuses 31, 32 and 34 record pageMode and show the Title, Setup or Loading
                    // banner with title1, title3, both times and the counter hidden.
                    case 31:
                        pageMode = 31;
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScroll();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).startScroll();

                        ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.largeTextSize);
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("Title");
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();

                        ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScroll();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).startScroll();

                        ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);

                        ((TextView) activity.findViewById(R.id.top_title1)).setVisibility(View.INVISIBLE);
                        ((TextView) activity.findViewById(R.id.top_title3)).setVisibility(View.INVISIBLE);
                        ((TextView) activity.findViewById(R.id.top_lTime)).setVisibility(View.INVISIBLE);
                        ((TextView) activity.findViewById(R.id.top_rTime)).setVisibility(View.INVISIBLE);
                        ((TextView) activity.findViewById(R.id.top_number)).setVisibility(View.INVISIBLE);
                        break;
                    // Status 32 selects disc key 0 again after the clearDiscKey(0) above. On page
                    // 3 the 0x53 handler redraws this banner on each packet while pageMode stays
                    // 32.
                    case 32:
                        pageMode = 32;
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScroll();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).startScroll();

                        ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.largeTextSize);
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("Setup");
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();

                        ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScroll();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).startScroll();

                        ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);

                        ((TextView) activity.findViewById(R.id.top_title1)).setVisibility(View.INVISIBLE);
                        ((TextView) activity.findViewById(R.id.top_title3)).setVisibility(View.INVISIBLE);
                        ((TextView) activity.findViewById(R.id.top_lTime)).setVisibility(View.INVISIBLE);
                        ((TextView) activity.findViewById(R.id.top_rTime)).setVisibility(View.INVISIBLE);
                        ((TextView) activity.findViewById(R.id.top_number)).setVisibility(View.INVISIBLE);
                        ButtonHighlighter.getInstance(activity).highlightDiscKey(0);
                        break;
                    // Status 34 also enables both arrow buttons. The 0x53 handler checks only 31
                    // and 32, so this banner is not redrawn there.
                    case 34:
                        pageMode = 34;
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScroll();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).startScroll();

                        ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.largeTextSize);
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("Loading");
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();

                        ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScroll();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).startScroll();

                        ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);

                        ((TextView) activity.findViewById(R.id.top_title1)).setVisibility(View.INVISIBLE);
                        ((TextView) activity.findViewById(R.id.top_title3)).setVisibility(View.INVISIBLE);
                        ((TextView) activity.findViewById(R.id.top_lTime)).setVisibility(View.INVISIBLE);
                        ((TextView) activity.findViewById(R.id.top_rTime)).setVisibility(View.INVISIBLE);
                        ((TextView) activity.findViewById(R.id.top_number)).setVisibility(View.INVISIBLE);

                        ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                        ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                        break;
                }

                // Flags, sleep setting and zone mask are read after the status switch, so they are
                // applied even when a case above changed the page.
                int statusFlags = data[3];
                int sleepMode = data[4];

                zoneMask = data[5];

                // For two model substrings, matched anywhere in deviceName, flag bit 0x02, the
                // zone mask and the sleep setting are forced to 0; with zoneMask 0,
                // refreshControls treats every zone as off.
                if (MainControlActivity.deviceName.contains("MS3A") || MainControlActivity.deviceName.contains("MS2A")) {
                    statusFlags &= 0xFD;
                    zoneMask = 0;
                    sleepMode = 0;
                }

                // For this model bit 0x04 is masked out, so the third zone shows as off; a mask of
                // 0x07 becomes 0x03.
                if (MainControlActivity.deviceName.contains("JWM10A")) {
                    zoneMask &= 0xFB;
                }

                // Flag bit 0x02 drives audio button 5 and bit 0x04 sets AppSettings.standby; only
                // the standby-off path hides top_Lowbattery.
                if ((statusFlags & 0x02) > 0) {
                    ButtonHighlighter.getInstance(activity).selectAudioButton(5);
                } else {
                    ButtonHighlighter.getInstance(activity).clearAudioButton(5);
                }

                if ((statusFlags & 0x04) > 0) {
                    AppSettings.standby = true;
                } else {
                    AppSettings.standby = false;

                    ((ImageView) activity.findViewById(R.id.top_Lowbattery)).setVisibility(View.INVISIBLE);
                }

                // Sleep
                switch (sleepMode) {
                    // Sleep values 1 to 4 select button 6 with a 15, 30, 45 or 60 label and 0
                    // clears it; any other value leaves the button as it was.
                    case 0:
                        ButtonHighlighter.getInstance(activity).clearAudioButton(6);
                        FontApplier.setAudioButtonText(activity, 6, "Sleep");
                        break;
                    case 1:
                        ButtonHighlighter.getInstance(activity).selectAudioButton(6);
                        FontApplier.setAudioButtonText(activity, 6, "Sleep 15");
                        break;
                    case 2:
                        ButtonHighlighter.getInstance(activity).selectAudioButton(6);
                        FontApplier.setAudioButtonText(activity, 6, "Sleep 30");
                        break;
                    case 3:
                        ButtonHighlighter.getInstance(activity).selectAudioButton(6);
                        FontApplier.setAudioButtonText(activity, 6, "Sleep 45");
                        break;
                    case 4:
                        ButtonHighlighter.getInstance(activity).selectAudioButton(6);
                        FontApplier.setAudioButtonText(activity, 6, "Sleep 60");
                        break;
                }
                // refreshControls runs last so it sees the zoneMask adjusted above.
                refreshControls(activity);
                break;
            }
            // Stores data[1] in rdsStatus. On tuner pages 4 and 5 it asks for 0x5D, the
            // button-text packets, and on every 0x13 the fm_pty button is disabled and greyed.
            case 0x13:
                MainControlActivity.rdsStatus = data[1];
                if (AppSettings.zoneIndex == 4 || AppSettings.zoneIndex == 5) {
                    MainControlActivity.appState.request(0x5D);
                }
                ((Button) activity.findViewById(R.id.fm_pty)).setEnabled(false);
                ((Button) activity.findViewById(R.id.fm_pty)).setTextColor(Color.GRAY);
                break;
            // Audio parameters: volume, bass, treble, balance, fade, loudness and equalizer from
            // data[1] to data[7]. This packet is requested instead of 0x5F when custom zones are
            // off.
            case 0x51: {
                // Audio params
                volumeLevel = data[1];
                bassLevel = data[2];
                trebleLevel = data[3];
                balanceLevel = data[4];
                fadeLevel = data[5];
                int loudnessVal = data[6];
                int equValue = data[7];

                // Any value above 128 is taken as a negative two's-complement byte: 250 becomes
                // -6, while values up to 128 stay as they are.
                if (bassLevel > 128) {
                    bassLevel -= 256;
                }

                if (trebleLevel > 128) {
                    trebleLevel -= 256;
                }

                if (balanceLevel > 128) {
                    balanceLevel -= 256;
                }

                if (fadeLevel > 128) {
                    fadeLevel -= 256;
                }

                maxVolume = 40;

                ButtonHighlighter.getInstance(activity).showScaledImage(activity, MainControlActivity.volumeSelectImage,
                        MainControlActivity.volumeSelectDrawable, volumeLevel, maxVolume);

                // The volume marker stays hidden while muted through volumeLocked or at volume 0.
                if (!MainControlActivity.volumeLocked && volumeLevel != 0)
                    MainControlActivity.volumeSelectImage.setVisibility(View.VISIBLE);
                else
                    MainControlActivity.volumeSelectImage.setVisibility(View.INVISIBLE);

                // The stored limits and offsets keep the raw values from 0x5C and are copied to
                // locals before conversion, so each packet converts the raw value afresh instead
                // of a value converted by an earlier packet.
                int signedBassLimit = bassLimit;

                if (signedBassLimit > 128) {
                    signedBassLimit -= 256;
                }

                int signedTrebleOffset = trebleOffset;
                if (signedTrebleOffset > 128) {
                    signedTrebleOffset -= 256;
                }

                int signedBalanceOffset = balanceOffset;
                if (signedBalanceOffset > 128) {
                    signedBalanceOffset -= 256;
                }

                int signedFadeOffset = fadeOffset;
                if (signedFadeOffset > 128) {
                    signedFadeOffset -= 256;
                }

                // Each slider gets its signed level, signed offset and span; bass pairs bassLimit
                // with bassRange, the others use their Offset and Span fields.
                ButtonHighlighter.getInstance(activity).updateSwipeImage(activity, MainControlActivity.audioMoveBassLayout,
                        (ImageView) activity.findViewById(R.id.audio_move_bass),
                        MainControlActivity.audioMoveBassDrawable,
                        bassLevel, signedBassLimit,
                        bassRange);

                ButtonHighlighter.getInstance(activity).updateSwipeImage(activity, MainControlActivity.audioMoveTrebleLayout,
                        (ImageView) activity.findViewById(R.id.audio_move_treble),
                        MainControlActivity.audioMoveTrebleDrawable,
                        trebleLevel, signedTrebleOffset,
                        trebleSpan);

                ButtonHighlighter.getInstance(activity).updateSwipeImage(activity, MainControlActivity.audioMoveBalLayout,
                        (ImageView) activity.findViewById(R.id.audio_move_bal),
                        MainControlActivity.audioMoveBalDrawable,
                        balanceLevel, signedBalanceOffset,
                        balanceSpan);

                // On this model the fade row is hidden and its two buttons disabled instead of the
                // fade slider being drawn.
                if (MainControlActivity.deviceName.contains("JWM10A")) {
                    ((RelativeLayout) activity.findViewById(R.id.audio_layout4)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_cut_fade)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_boost_fade)).setEnabled(false);

                } else {
                    ButtonHighlighter.getInstance(activity).updateSwipeImage(activity, MainControlActivity.audioMoveFadeLayout,
                            (ImageView) activity.findViewById(R.id.audio_move_fade),
                            MainControlActivity.audioMoveFadeDrawable,
                            fadeLevel, signedFadeOffset,
                            fadeSpan);
                }

                // Every model except one hides the sub row and disables its buttons on each 0x51;
                // only for that model does the row stay as the 0x11 handler left it.
                if (!MainControlActivity.deviceName.contains("JWM90A")) {
                    ((RelativeLayout) activity.findViewById(R.id.audio_layout_sub)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_cut_sub)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_boost_sub)).setEnabled(false);
                }

                // For this model no loudness or equalizer state is shown: buttons 0 and 1 are
                // cleared, button 1 reads Equalizer Flat, and the break skips the rest of the
                // case.
                if (MainControlActivity.deviceName.contains("MS3A")) {
                    ButtonHighlighter.getInstance(activity).clearAudioButton(0);
                    ButtonHighlighter.getInstance(activity).clearAudioButton(1);
                    FontApplier.setAudioButtonText(activity, 1, "Equalizer\nFlat");
                    break;
                }

                // Loudness equal to 1 selects audio button 0 and any other value clears it; 0x5F
                // tests bit 0x01 instead of comparing the whole value.
                if (loudnessVal == 1) {
                    ButtonHighlighter.getInstance(activity).selectAudioButton(0);
                } else {
                    ButtonHighlighter.getInstance(activity).clearAudioButton(0);
                }

                // Two further models keep the loudness state but always show a flat, unselected
                // equalizer whatever equValue says.
                if (MainControlActivity.deviceName.contains("JWM60A") || MainControlActivity.deviceName.contains("JWM10A")) {
                    ButtonHighlighter.getInstance(activity).clearAudioButton(1);
                    FontApplier.setAudioButtonText(activity, 1, "Equalizer\nFlat");
                    break;
                }

                // Equalizer 0 clears button 1 with the Flat label; 1 to 4 select it with Rock,
                // Classical, Pop or User; any other value leaves the button as it was.
                switch (equValue) {
                    case 0:
                        ButtonHighlighter.getInstance(activity).clearAudioButton(1);
                        FontApplier.setAudioButtonText(activity, 1, "Equalizer\nFlat");
                        break;
                    case 1:
                        ButtonHighlighter.getInstance(activity).selectAudioButton(1);
                        FontApplier.setAudioButtonText(activity, 1, "Equalizer\nRock");
                        break;
                    case 2:
                        ButtonHighlighter.getInstance(activity).selectAudioButton(1);
                        FontApplier.setAudioButtonText(activity, 1, "Equalizer\nClassical");
                        break;
                    case 3:
                        ButtonHighlighter.getInstance(activity).selectAudioButton(1);
                        FontApplier.setAudioButtonText(activity, 1, "Equalizer\nPop");
                        break;
                    case 4:
                        ButtonHighlighter.getInstance(activity).selectAudioButton(1);
                        FontApplier.setAudioButtonText(activity, 1, "Equalizer\nUser");
                        break;
                }
                break;
            }

            // Tuner status. data[1] picks the page: 0 or 2 go to page 4 in kHz, 1 or 3 to page 5
            // in MHz, and 4 to page 7 with three decimals; any other value does nothing.
            case 0x52: {
                int frequencyInt;
                int presetNumber;
                switch (data[1]) {
                    case 0:
                    case 2: {
                        // On first entry to page 4 it asks for status, button texts and the audio
                        // packet, 0x5F in custom-zone mode and 0x51 otherwise, and selects the
                        // page. The source name and arrows are refreshed on every packet, entry or
                        // not.
                        if (AppSettings.zoneIndex != 4) {
                            MainControlActivity.appState.request(0x50);
                            MainControlActivity.appState.request(0x5D);
                            if (AppSettings.useCustomZone)
                                MainControlActivity.appState.request(0x5F);
                            else
                                MainControlActivity.appState.request(0x51);
                            MainControlActivity.controller.selectSource(activity, 4, false);
                        }
                        MainControlActivity.controller.showSourceName(activity, 4);

                        ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                        ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);

                        AppSettings.zoneIndex = 4;

                        // data[2] is a 1-based bank and data[3] the preset inside it; the preset
                        // arithmetic below counts six presets per bank.
                        int amBank = data[2] - 1;
                        int amPreset = data[3];

                        // The frequency is a big-endian 32-bit value in data[6] to data[9]: bytes
                        // 0, 0, 3 and 0xE8 give 1000 and the text "1000 kHz". The & 0xFF keeps
                        // only the low eight bits of the last byte.
                        frequencyInt = ((data[6] * 65536 * 256) + (data[7] * 65536) + (data[8] * 256) + (data[9] & 0xFF));
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).setText(String.format("%d kHz", frequencyInt));

                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();

                        ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScroll();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();

                        ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScroll();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();

                        ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);

                        // data[11] is the signal level; only 0 to 3 reach setRssiLevel, and any
                        // other value leaves the indicator as it was.
                        int amSignal = data[11];

                        // data[5] equal to 4 selects AM button 0, and data[4] equal to 1 selects
                        // AM button 1; other values clear them.
                        if (data[5] == 4) {
                            ButtonHighlighter.getInstance(activity).selectAmButton(0);
                        } else {
                            ButtonHighlighter.getInstance(activity).clearAmButton(0);
                        }

                        if (data[4] == 1) {
                            ButtonHighlighter.getInstance(activity).selectAmButton(1);
                        } else {
                            ButtonHighlighter.getInstance(activity).clearAmButton(1);
                        }

                        if (amSignal >= 0 && amSignal < 4) {
                            MainControlActivity.controller.setRssiLevel(amSignal);
                        }

                        // Preset 0 clears every AM preset and ends the case. Otherwise bank 2 and
                        // preset 3 give (2 - 1) * 6 + 3 = 9, and selectAmPreset receives 10. A
                        // bank byte of 0 can make the number 0 or less; then nothing is selected
                        // and the previous highlight is not cleared.
                        if (amPreset == 0) {
                            ButtonHighlighter.getInstance(activity).clearAmPresets();
                            break;
                        }
                        presetNumber = amBank * 6 + amPreset;
                        if (presetNumber > 0) {
                            ButtonHighlighter.getInstance(activity).selectAmPreset(presetNumber + 1);
                        }
                        break;
                    }
                    case 1:
                    case 3: {
                        // FM entry repeats the page 4 steps for page 5, with the same follow-up
                        // requests.
                        if (AppSettings.zoneIndex != 5) {
                            MainControlActivity.appState.request(0x50);
                            MainControlActivity.appState.request(0x5D);
                            if (AppSettings.useCustomZone)
                                MainControlActivity.appState.request(0x5F);
                            else
                                MainControlActivity.appState.request(0x51);
                            MainControlActivity.controller.selectSource(activity, 5, false);
                        }
                        MainControlActivity.controller.showSourceName(activity, 5);
                        ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                        ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);

                        AppSettings.zoneIndex = 5;

                        int fmBank = data[2] - 1;
                        int fmPreset = data[3];
                        // The same 32-bit frequency, here without masking the last byte. Bytes 0,
                        // 1, 0x7F and 0x34 give 98100; band 1 shows "98.1 MHz" and band 3 shows
                        // "98.10 MHz".
                        frequencyInt = ((data[6] * 65536 * 256) + (data[7] * 65536) + (data[8] * 256) + data[9]);
                        if (data[1] == 1) {
                            ((Title2TextView) activity.findViewById(R.id.top_title2))
                                    .setText(String.format("%.1f MHz", frequencyInt / 1000.0F));
                        } else if (data[1] == 3) {
                            ((Title2TextView) activity.findViewById(R.id.top_title2))
                                    .setText(String.format("%.2f MHz", frequencyInt / 1000.0F));
                        }

                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();

                        ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);

                        ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScroll();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();

                        ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScroll();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();

                        int fmSignal = data[11];

                        // data[5] equal to 4 selects FM button 0, as on the AM page.
                        if (data[5] == 4)
                            ButtonHighlighter.getInstance(activity).selectFmButton(0);
                        else
                            ButtonHighlighter.getInstance(activity).clearFmButton(0);

                        // FM button 1 tests only bit 0x01 of data[4], where the AM branch compares
                        // the whole byte with 1.
                        if ((data[4] & 0x1) > 0)
                            ButtonHighlighter.getInstance(activity).selectFmButton(1);
                        else
                            ButtonHighlighter.getInstance(activity).clearFmButton(1);

                        if (fmSignal >= 0 && fmSignal < 4)
                            MainControlActivity.controller.setRssiLevel(fmSignal);

                        // Preset 0 clears every FM preset. FM uses an offset of 2 instead of 1:
                        // bank 1 and preset 4 give 4, and selectFmPreset receives 6.
                        if (fmPreset == 0) {
                            ButtonHighlighter.getInstance(activity).clearFmPresets();
                            break;
                        }
                        presetNumber = fmBank * 6 + fmPreset;
                        if (presetNumber > 0) {
                            ButtonHighlighter.getInstance(activity).selectFmPreset(presetNumber + 2);
                        }
                        break;
                    }
                    // Band 4 is shown on page 7; its entry requests 0x50 and the audio packet but
                    // not the 0x5D button texts.
                    case 4: {
                        if (AppSettings.zoneIndex != 7) {
                            MainControlActivity.appState.request(0x50);
                            if (AppSettings.useCustomZone)
                                MainControlActivity.appState.request(0x5F);
                            else
                                MainControlActivity.appState.request(0x51);
                            MainControlActivity.controller.selectSource(activity, 7, false);
                        }
                        MainControlActivity.controller.showSourceName(activity, 7);
                        ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                        ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);

                        AppSettings.zoneIndex = 7;

                        int weatherPreset = data[3];
                        // Same masked 32-bit frequency as page 4: bytes 0, 2, 0x7A and 0x60 give
                        // 162400, shown as "162.400 MHz".
                        frequencyInt = ((data[6] * 65536 * 256) + (data[7] * 65536) + (data[8] * 256) + (data[9] & 0xFF));
                        int weatherSignal = data[11];

                        ((Title2TextView) activity.findViewById(R.id.top_title2)).setText(String.format("%.3f MHz", frequencyInt / 1000.0F));

                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();

                        ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScroll();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();

                        ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScroll();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();

                        ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);

                        if (weatherSignal >= 0 && weatherSignal < 4) {
                            MainControlActivity.controller.setRssiLevel(weatherSignal);
                        }

                        // Preset 0 clears all weather buttons and a preset n above 0 selects
                        // button n - 1; a negative preset changes nothing.
                        if (weatherPreset == 0) {
                            ButtonHighlighter.getInstance(activity).clearWeatherButtons();
                        } else if (weatherPreset > 0) {
                            ButtonHighlighter.getInstance(activity).selectWeatherButton(weatherPreset - 1);
                        }
                        break;
                    }
                }
                break;
            }
            // Playback status. The two times are big-endian 32-bit values counted in seconds, as
            // the / 60 and % 60 in formatTime calls show; track, title and chapter fields are
            // 16-bit; data[16] is the play state and data[17] the source type.
            case 0x53: {
                int totalTime;
                int playTime;
                int loop;
                int random;
                int albumFolderIndex;
                int trackNumber;
                int trackCount;
                int sourceType;
                int playState;
                int titleNumber;
                int chapterNumber;
                int chapterCount;

                // data[1] to data[4] of 0, 0, 0 and 125 give playTime 125, shown as "2:05".
                playTime = (data[1] * 16777216) + (data[2] * 65536) + (data[3] * 256) + data[4];
                totalTime = (data[5] * 16777216) + (data[6] * 65536) + (data[7] * 256) + data[8];
                loop = data[9];
                random = data[10];
                albumFolderIndex = data[11];
                // The 16-bit fields are high byte times 256 plus low byte: bytes 1 and 4 give 260.
                trackNumber = data[12] * 256 + data[13];
                trackCount = data[14] * 256 + data[15];
                playState = data[16];
                sourceType = data[17];
                titleNumber = data[18] * 256 + data[19];
                chapterNumber = data[22] * 256 + data[23];
                chapterCount = data[24] * 256 + data[25];

                // The source type picks the page only while lastSource is 0x53, which 0x50 sets
                // for source codes 3 and 4 and which the non-seek display path below resets to 0.
                // So the first qualifying 0x53 after such a 0x50 can switch pages; later ones only
                // refresh the page already shown.
                switch (sourceType) {
                    // Type 0 goes to page 1 with mediaType 2 and top_name set to CD.
                    case 0:
                        if (MainControlActivity.lastSource == 0x53) {
                            if (AppSettings.zoneIndex != 1) {

                                MainControlActivity.appState.request(0x50);
                                MainControlActivity.controller.selectSource(activity, 1, false);
                                MainControlActivity.controller.showSourceName(activity, 1);

                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);

                            }

                            // With inputIndex 0 selectSource runs on every qualifying packet, not
                            // only on page entry.
                            if (AppSettings.inputIndex == 0) {
                                MainControlActivity.controller.selectSource(activity, 1, false);
                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            }

                            // mediaType, top_name and zoneIndex are set on every qualifying
                            // packet, while the page-entry branch and its requests run only on the
                            // first.
                            MainControlActivity.mediaType = 2;
                            ((TextView) activity.findViewById(R.id.top_name)).setText("CD");
                            AppSettings.zoneIndex = 1;
                        }
                        break;
                    // Types 1, 2 and 3 go to pages 10, 2 and 9. Entering one resets focusIndex and
                    // requests 0x50, 0x56, 0x60 and 0x61, so the titles, folder and list are
                    // loaded for the new page.
                    case 1:
                        if (MainControlActivity.lastSource == 0x53) {
                            if (AppSettings.zoneIndex != 10) {
                                focusIndex = -1;
                                MainControlActivity.controller.selectSource(activity, 10, false);
                                MainControlActivity.controller.showSourceName(activity, 10);
                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);

                                MainControlActivity.appState.request(0x50);
                                MainControlActivity.appState.request(0x56);
                                MainControlActivity.appState.request(0x60);
                                MainControlActivity.appState.request(0x61);
                            }
                            if (AppSettings.inputIndex == 0) {
                                MainControlActivity.controller.selectSource(activity, 10, false);
                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            }

                            MainControlActivity.mediaType = 5;
                            ((TextView) activity.findViewById(R.id.top_name)).setText("USB iPod");
                            AppSettings.zoneIndex = 10;
                        }
                        break;
                    case 2:
                        if (MainControlActivity.lastSource == 0x53) {
                            if (AppSettings.zoneIndex != 2) {
                                focusIndex = -1;
                                MainControlActivity.controller.selectSource(activity, 2, false);
                                MainControlActivity.controller.showSourceName(activity, 2);
                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                                MainControlActivity.appState.request(0x50);
                                MainControlActivity.appState.request(0x56);
                                MainControlActivity.appState.request(0x60);
                                MainControlActivity.appState.request(0x61);
                            }
                            if (AppSettings.inputIndex == 0) {
                                MainControlActivity.controller.selectSource(activity, 2, false);
                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            }

                            MainControlActivity.mediaType = 3;
                            ((TextView) activity.findViewById(R.id.top_name)).setText("CD-R");
                            AppSettings.zoneIndex = 2;
                        }
                        break;
                    // Entering page 9 also resets fileIndex, so no row is highlighted until a 0x60
                    // reply sets it again; the scroll bar is shown when inputIndex is 0.
                    case 3:
                        if (MainControlActivity.lastSource == 0x53) {
                            if (AppSettings.zoneIndex != 9) {
                                focusIndex = -1;
                                fileIndex = -1;
                                MainControlActivity.controller.selectSource(activity, 9, false);
                                MainControlActivity.controller.showSourceName(activity, 9);
                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);

                                if (AppSettings.inputIndex == 0)
                                    activity.findViewById(R.id.usb1_scroll_bar_RL).setVisibility(View.VISIBLE);

                                MainControlActivity.appState.request(0x50);
                                MainControlActivity.appState.request(0x56);
                                MainControlActivity.appState.request(0x60);
                                MainControlActivity.appState.request(0x61);
                            }
                            if (AppSettings.inputIndex == 0) {
                                MainControlActivity.controller.selectSource(activity, 9, false);
                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                                activity.findViewById(R.id.usb1_scroll_bar_RL).setVisibility(View.VISIBLE);
                            }

                            MainControlActivity.mediaType = 4;
                            ((TextView) activity.findViewById(R.id.top_name)).setText("USB");
                            AppSettings.zoneIndex = 9;
                        }
                        break;
                    // Type 5 goes to page 8 without setting mediaType or top_name. Type 4 and
                    // values above 6 have no case and change nothing.
                    case 5:
                        if (MainControlActivity.lastSource == 0x53) {
                            if (AppSettings.zoneIndex != 8) {
                                MainControlActivity.controller.selectSource(activity, 8, false);
                                MainControlActivity.controller.showSourceName(activity, 8);
                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                                MainControlActivity.appState.request(0x50);
                                MainControlActivity.appState.request(0x56);
                            }
                            AppSettings.zoneIndex = 8;
                        }
                        break;
                    // Type 6 goes to page 3 with mediaType 1, asking only for 0x50 on entry.
                    case 6:
                        if (MainControlActivity.lastSource == 0x53) {
                            if (AppSettings.zoneIndex != 3) {
                                MainControlActivity.controller.selectSource(activity, 3, false);
                                MainControlActivity.controller.showSourceName(activity, 3);
                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                                MainControlActivity.appState.request(0x50);
                            }
                            if (AppSettings.inputIndex == 0) {
                                MainControlActivity.controller.selectSource(activity, 3, false);
                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            }

                            MainControlActivity.mediaType = 1;
                            ((TextView) activity.findViewById(R.id.top_name)).setText("DVD");
                            AppSettings.zoneIndex = 3;
                        }
                        break;
                }

                // Everything below applies only on the media pages 1, 2, 3, 8, 9 and 10; on any
                // other page nothing is drawn and lastSource keeps its value.
                if (AppSettings.zoneIndex == 1 || AppSettings.zoneIndex == 2 || AppSettings.zoneIndex == 3
                        || AppSettings.zoneIndex == 8 || AppSettings.zoneIndex == 9
                        || AppSettings.zoneIndex == 10) {

                    // For this model the repeat, random and folder state is not shown: USB buttons
                    // 0 to 2 are cleared and fileIndex is reset to -1 on each packet, which also
                    // stops the page 9 row match below, since that compares fileIndex with
                    // chapterNumber.
                    if (MainControlActivity.deviceName.contains("MS3A")) {
                        ButtonHighlighter.getInstance(activity).clearUsb1Button(0);
                        ButtonHighlighter.getInstance(activity).clearUsb1Button(1);
                        ButtonHighlighter.getInstance(activity).clearUsb1Button(2);
                        FontApplier.setUsb1ButtonText(activity, 2, "Repeat");

                        fileIndex = -1;
                    } else {
                        // Repeat mode: 2 shows Track or File, 3 Folder, 4 All and 5 Title, the
                        // last on page 3 only. Each sets button 2 of the current page's button set
                        // with its label, and any other value clears it back to Repeat. Page 8 has
                        // no branch here and keeps its buttons.
                        switch (loop) {
                            case 2:
                                if (AppSettings.zoneIndex == 1) {
                                    ButtonHighlighter.getInstance(activity).selectDiscCdButton(2);
                                    FontApplier.setDiscCdButtonText(activity, 2, "Repeat\nTrack");
                                } else if (AppSettings.zoneIndex == 2) {
                                    ButtonHighlighter.getInstance(activity).selectDiscRButton(2);
                                    FontApplier.setDiscCdRButtonText(activity, 2, "Repeat\nFile");
                                } else if (AppSettings.zoneIndex == 3) {
                                    ButtonHighlighter.getInstance(activity).highlightDiscKey(2);
                                    FontApplier.setDiscCdDvdButtonText(activity, 2, "Repeat\nChapter");
                                } else if (AppSettings.zoneIndex == 9) {
                                    ButtonHighlighter.getInstance(activity).selectUsb1Button(2);
                                    FontApplier.setUsb1ButtonText(activity, 2, "Repeat\nFile");
                                } else if (AppSettings.zoneIndex == 10) {
                                    ButtonHighlighter.getInstance(activity).selectUsb1IpodButton(2);
                                    FontApplier.setUsb1IpodButtonText(activity, 2, "Repeat\nFile");
                                }
                                break;
                            case 3:
                                if (AppSettings.zoneIndex == 1) {
                                    ButtonHighlighter.getInstance(activity).selectDiscCdButton(2);
                                    FontApplier.setDiscCdButtonText(activity, 2, "Repeat\nFolder");
                                } else if (AppSettings.zoneIndex == 2) {
                                    ButtonHighlighter.getInstance(activity).selectDiscRButton(2);
                                    FontApplier.setDiscCdRButtonText(activity, 2, "Repeat\nFolder");
                                } else if (AppSettings.zoneIndex == 3) {
                                    ButtonHighlighter.getInstance(activity).highlightDiscKey(2);
                                    FontApplier.setDiscCdDvdButtonText(activity, 2, "Repeat\nFolder");
                                } else if (AppSettings.zoneIndex == 9) {
                                    ButtonHighlighter.getInstance(activity).selectUsb1Button(2);
                                    FontApplier.setUsb1ButtonText(activity, 2, "Repeat\nFolder");
                                } else if (AppSettings.zoneIndex == 10) {
                                    ButtonHighlighter.getInstance(activity).selectUsb1IpodButton(2);
                                    FontApplier.setUsb1IpodButtonText(activity, 2, "Repeat\nFolder");
                                }
                                break;
                            case 4:
                                if (AppSettings.zoneIndex == 1) {
                                    ButtonHighlighter.getInstance(activity).selectDiscCdButton(2);
                                    FontApplier.setDiscCdButtonText(activity, 2, "Repeat\nAll");
                                } else if (AppSettings.zoneIndex == 2) {
                                    ButtonHighlighter.getInstance(activity).selectDiscRButton(2);
                                    FontApplier.setDiscCdRButtonText(activity, 2, "Repeat\nAll");
                                } else if (AppSettings.zoneIndex == 3) {
                                    ButtonHighlighter.getInstance(activity).highlightDiscKey(2);
                                    FontApplier.setDiscCdDvdButtonText(activity, 2, "Repeat\nAll");
                                } else if (AppSettings.zoneIndex == 9) {
                                    ButtonHighlighter.getInstance(activity).selectUsb1Button(2);
                                    FontApplier.setUsb1ButtonText(activity, 2, "Repeat\nAll");
                                } else if (AppSettings.zoneIndex == 10) {
                                    ButtonHighlighter.getInstance(activity).selectUsb1IpodButton(2);
                                    FontApplier.setUsb1IpodButtonText(activity, 2, "Repeat\nAll");
                                }
                                break;

                            case 5:
                                if (AppSettings.zoneIndex == 3) {
                                    ButtonHighlighter.getInstance(activity).highlightDiscKey(2);
                                    FontApplier.setDiscCdDvdButtonText(activity, 2, "Repeat\nTitle");
                                }
                                break;

                            default:
                                if (AppSettings.zoneIndex == 1) {
                                    ButtonHighlighter.getInstance(activity).clearDiscCdButton(2);
                                    FontApplier.setDiscCdButtonText(activity, 2, "Repeat");
                                } else if (AppSettings.zoneIndex == 2) {
                                    ButtonHighlighter.getInstance(activity).clearDiscRButton(2);
                                    FontApplier.setDiscCdRButtonText(activity, 2, "Repeat");
                                } else if (AppSettings.zoneIndex == 3) {
                                    ButtonHighlighter.getInstance(activity).clearDiscKey(2);
                                    FontApplier.setDiscCdDvdButtonText(activity, 2, "Repeat");
                                } else if (AppSettings.zoneIndex == 9) {
                                    ButtonHighlighter.getInstance(activity).clearUsb1Button(2);
                                    FontApplier.setUsb1ButtonText(activity, 2, "Repeat");
                                } else if (AppSettings.zoneIndex == 10) {
                                    ButtonHighlighter.getInstance(activity).clearUsb1IpodButton(2);
                                    FontApplier.setUsb1IpodButtonText(activity, 2, "Repeat");
                                }
                                break;
                        }

                        // Random above 0 selects button 0 on pages 1, 2, 3 and 9, and 0 or less
                        // clears it; page 10 is not touched.
                        if (random > 0) {
                            if (AppSettings.zoneIndex == 1)
                                ButtonHighlighter.getInstance(activity).selectDiscCdButton(0);
                            else if (AppSettings.zoneIndex == 2)
                                ButtonHighlighter.getInstance(activity).selectDiscRButton(0);
                            else if (AppSettings.zoneIndex == 3)
                                ButtonHighlighter.getInstance(activity).highlightDiscKey(0);
                            else if (AppSettings.zoneIndex == 9)
                                ButtonHighlighter.getInstance(activity).selectUsb1Button(0);
                        } else {
                            if (AppSettings.zoneIndex == 1)
                                ButtonHighlighter.getInstance(activity).clearDiscCdButton(0);
                            else if (AppSettings.zoneIndex == 2)
                                ButtonHighlighter.getInstance(activity).clearDiscRButton(0);
                            else if (AppSettings.zoneIndex == 3)
                                ButtonHighlighter.getInstance(activity).clearDiscKey(0);
                            else if (AppSettings.zoneIndex == 9)
                                ButtonHighlighter.getInstance(activity).clearUsb1Button(0);
                        }
                        // A positive folder index selects button 1 on all four button sets at
                        // once, whichever page is showing, and 0 or less clears all four.
                        if (albumFolderIndex > 0) {
                            ButtonHighlighter.getInstance(activity).selectDiscCdButton(1);
                            ButtonHighlighter.getInstance(activity).selectDiscRButton(1);
                            ButtonHighlighter.getInstance(activity).selectUsb1Button(1);
                            ButtonHighlighter.getInstance(activity).selectUsb1IpodButton(1);
                        } else {
                            ButtonHighlighter.getInstance(activity).clearDiscCdButton(1);
                            ButtonHighlighter.getInstance(activity).clearDiscRButton(1);
                            ButtonHighlighter.getInstance(activity).clearUsb1Button(1);
                            ButtonHighlighter.getInstance(activity).clearUsb1IpodButton(1);
                        }
                    }
                    // playState 0 shows the pause button and 1 the play button. 4 and 6 put up
                    // the "STOP" and "PRE STOP" banners and blank the times. 2 and 3 are the seek
                    // states handled further down.
                    switch (playState) {
                        case 0:
                            ((TextView) activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
                            ((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.VISIBLE);
                            ((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);
                            // Play state 0 clears title2 only when it still holds the STOP or PRE
                            // STOP banner, so track text from 0x56 is kept.
                            String stringTempTitle = ((Title2TextView) activity.findViewById(R.id.top_title2)).getText().toString();
                            if (TextUtils.isEmpty(stringTempTitle)
                                    || (!stringTempTitle.equals("STOP")
                                    && !stringTempTitle.equals("PRE STOP"))) {
                                break;
                            }
                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.mediumTextSize);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("");
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();
                            break;
                        case 1:
                            ((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                            ((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScroll();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).startScroll();

                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.largeTextSize);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("STOP");
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();

                            ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScroll();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).startScroll();

                            ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                            ((TextView) activity.findViewById(R.id.top_lTime)).setText("");
                            ((TextView) activity.findViewById(R.id.top_rTime)).setText("");
                            ((ImageView) activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                            ((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                            ((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                            ((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                            break;
                        case 6:
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScroll();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).startScroll();

                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.largeTextSize);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("PRE STOP");
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();

                            ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScroll();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).startScroll();

                            ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                            ((TextView) activity.findViewById(R.id.top_lTime)).setText("");
                            ((TextView) activity.findViewById(R.id.top_rTime)).setText("");
                            ((ImageView) activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                            ((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                            ((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                            ((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                            break;
                    }

                    // On page 3, pageMode 32 or 31 redraws the Setup or Title banner on each 0x53;
                    // any other pageMode only sets title2 to medium size. The title and chapter
                    // text below can still replace the banner when either number is non-zero.
                    if (AppSettings.zoneIndex == 3) {
                        if (pageMode == 32) {
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScroll();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).startScroll();

                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.largeTextSize);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("Setup");
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();

                            ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScroll();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).startScroll();

                            ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                            ButtonHighlighter.getInstance(activity).highlightDiscKey(0);
                        } else if (pageMode == 31) {
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScroll();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).startScroll();

                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.largeTextSize);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("Title");
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();

                            ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScroll();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).startScroll();

                            ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);

                        } else {
                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.mediumTextSize);
                        }
                    }
                    // Play states 2 and 3 show the forward or backward icon; every other state
                    // hides it.
                    if (playState == 2) {
                        ((ImageView) activity.findViewById(R.id.top_playbackstatus)).setImageResource(R.drawable.forward);
                        ((ImageView) activity.findViewById(R.id.top_playbackstatus)).setVisibility(View.VISIBLE);
                    } else if (playState == 3) {
                        ((ImageView) activity.findViewById(R.id.top_playbackstatus)).setImageResource(R.drawable.backward);
                        ((ImageView) activity.findViewById(R.id.top_playbackstatus)).setVisibility(View.VISIBLE);
                    } else {
                        ((ImageView) activity.findViewById(R.id.top_playbackstatus)).setVisibility(View.INVISIBLE);
                    }
                    // Outside the two seek states the full display is rebuilt: numbers, list
                    // highlight, both times and the progress bar. During a seek only the two times
                    // are updated.
                    if (playState != 2 && playState != 3) {
                        if (AppSettings.zoneIndex == 3) {
                            // When title and chapter are both 0 the counter is left as it was and
                            // title1 and title2 stay visible. Otherwise the counter reads
                            // chapter/count, such as "3/12", and the lines read Title n and
                            // Chapter n.
                            if (titleNumber == 0 && chapterNumber == 0) {
                                ((TextView) activity.findViewById(R.id.top_title1)).setVisibility(View.VISIBLE);
                                ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                                ((TextView) activity.findViewById(R.id.top_title3)).setVisibility(View.INVISIBLE);
                            } else {
                                ((TextView) activity.findViewById(R.id.top_number)).setText(String.format("%d/%d", chapterNumber, chapterCount));
                                ((TextView) activity.findViewById(R.id.top_number)).setVisibility(View.VISIBLE);
                                ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("Title " + Integer.toString(titleNumber));
                                ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScroll();
                                ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                                ((Title1TextView) activity.findViewById(R.id.top_title1)).startScroll();
                                ((TextView) activity.findViewById(R.id.top_title1)).setVisibility(View.VISIBLE);
                                ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.mediumTextSize);
                                ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("Chapter " + Integer.toString(chapterNumber));
                                ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                                ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                                ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();
                                ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                                ((TextView) activity.findViewById(R.id.top_title3)).setVisibility(View.INVISIBLE);
                            }
                            // A banner pageMode keeps title1 and title2 visible whatever the
                            // branch above did.
                            if (pageMode > 0) {
                                ((TextView) activity.findViewById(R.id.top_title1)).setVisibility(View.VISIBLE);
                                ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                            }
                        } else if (AppSettings.zoneIndex == 1) {
                            ((TextView) activity.findViewById(R.id.top_title1)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.largeTextSize);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("Track " + trackNumber);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();

                            ((TextView) activity.findViewById(R.id.top_title3)).setVisibility(View.VISIBLE);
                            ((TextView) activity.findViewById(R.id.top_number)).setText(String.format("%d/%d", trackNumber, trackCount));
                            ((TextView) activity.findViewById(R.id.top_number)).setVisibility(View.VISIBLE);
                        } else {
                            ((TextView) activity.findViewById(R.id.top_number)).setText(String.format("%d/%d", trackNumber, trackCount));
                            ((TextView) activity.findViewById(R.id.top_number)).setVisibility(View.VISIBLE);
                        }

                        // Row highlight runs only for a positive track number and while
                        // bluetoothConnected is true; the 0x61 handler sets that flag only when a
                        // list page has finished loading.
                        if (trackNumber > 0 && MainControlActivity.bluetoothConnected) {
                            // rowSelected stays false when no row is usable, and then the page's
                            // selection is cleared after the loop.
                            boolean rowSelected = false;

                            String currentTitle = ((Title1TextView) activity.findViewById(R.id.top_title1)).getText().toString();

                            // Only the first list entry with the current track number is handled
                            for (int j = 0; j < 9; j++) {
                                // Rows past the loaded list size or with another index are
                                // skipped; itemIds.get(j) is an Integer compared with an int, so
                                // it is unboxed and the values compare as numbers.
                                if (itemNames.size() <= j || itemIds.get(j) != trackNumber) {
                                    continue;
                                }
                                // On page 10 the row also needs title1 to equal the row's name; a
                                // row with the right number but another title clears the selection
                                // instead.
                                if (AppSettings.zoneIndex == 10) {
                                    if (!TextUtils.isEmpty(currentTitle) && currentTitle.equals(itemNames.get(j))) {
                                        MainControlActivity.audioControl.setSelectedPosition(j);
                                        MainControlActivity.audioControl.notifyDataSetChanged();
                                        rowSelected = true;

                                        // Scrolls only when the matched row changed. Each
                                        // first-visible position 0 to 3 treats a window of rows as
                                        // visible: 0 to 4, 1 to 5, 2 to 6, and 3 to 8. With first
                                        // visible 1 and j = 7 the list scrolls to row 7, 10 pixels
                                        // from the top, and focusIndex becomes 7. Any other
                                        // first-visible position never scrolls.
                                        if (focusIndex != j) {
                                            switch (MainControlActivity.centerListView.getFirstVisiblePosition()) {
                                                case 0:
                                                    if (j > 4) {
                                                        MainControlActivity.centerListView.setSelectionFromTop(j, 10);
                                                        focusIndex = j;
                                                    }
                                                    break;
                                                case 1:
                                                    if (j == 0 || j > 5) {
                                                        MainControlActivity.centerListView.setSelectionFromTop(j, 10);
                                                        focusIndex = j;
                                                    }
                                                    break;
                                                case 2:
                                                    if (j == 0 || j == 1 || j > 6) {
                                                        MainControlActivity.centerListView.setSelectionFromTop(j, 10);
                                                        focusIndex = j;
                                                    }
                                                    break;
                                                case 3:
                                                    if (j == 0 || j == 1 || j == 2) {
                                                        MainControlActivity.centerListView.setSelectionFromTop(j, 10);
                                                        focusIndex = j;
                                                    }
                                                    break;
                                            }
                                        }
                                    } else {
                                        MainControlActivity.audioControl.setSelectedPosition(-1);
                                        MainControlActivity.audioControl.notifyDataSetChanged();
                                        rowSelected = false;
                                    }
                                } else if (fileIndex == chapterNumber
                                        && AppSettings.zoneIndex == 9) {
                                    MainControlActivity.usb1Adapter.setSelectedPosition(j);
                                    MainControlActivity.usb1Adapter.notifyDataSetChanged();
                                    rowSelected = true;
                                    if (focusIndex != j) {
                                        switch (MainControlActivity.usb1ListView.getFirstVisiblePosition()) {
                                            case 0:
                                                if (j > 4) {
                                                    MainControlActivity.usb1ListView.setSelectionFromTop(j, 10);
                                                    focusIndex = j;
                                                }
                                                break;
                                            case 1:
                                                if (j == 0 || j > 5) {
                                                    MainControlActivity.usb1ListView.setSelectionFromTop(j, 10);
                                                    focusIndex = j;
                                                }
                                                break;
                                            case 2:
                                                if (j == 0 || j == 1 || j > 6) {
                                                    MainControlActivity.usb1ListView.setSelectionFromTop(j, 10);
                                                    focusIndex = j;
                                                }
                                                break;
                                            case 3:
                                                if (j == 0 || j == 1 || j == 2) {
                                                    MainControlActivity.usb1ListView.setSelectionFromTop(j, 10);
                                                    focusIndex = j;
                                                }
                                                break;
                                        }
                                    }
                                } else if (fileIndex == chapterNumber
                                        && AppSettings.zoneIndex == 2) {
                                    MainControlActivity.discCdRAdapter.setSelectedPosition(j);
                                    MainControlActivity.discCdRAdapter.notifyDataSetChanged();
                                    rowSelected = true;
                                    if (focusIndex != j) {
                                        switch (MainControlActivity.discCdRListView.getFirstVisiblePosition()) {
                                            case 0:
                                                if (j > 4) {
                                                    MainControlActivity.discCdRListView.setSelectionFromTop(j, 10);
                                                    focusIndex = j;
                                                }
                                                break;
                                            case 1:
                                                if (j == 0 || j > 5) {
                                                    MainControlActivity.discCdRListView.setSelectionFromTop(j, 10);
                                                    focusIndex = j;
                                                }
                                                break;
                                            case 2:
                                                if (j == 0 || j == 1 || j > 6) {
                                                    MainControlActivity.discCdRListView.setSelectionFromTop(j, 10);
                                                    focusIndex = j;
                                                }
                                                break;
                                            case 3:
                                                if (j == 0 || j == 1 || j == 2) {
                                                    MainControlActivity.discCdRListView.setSelectionFromTop(j, 10);
                                                    focusIndex = j;
                                                }
                                                break;
                                        }
                                    }
                                } else {
                                    // A number match on another page, or with a different
                                    // fileIndex, selects nothing; the break below still ends the
                                    // loop at this row.
                                    rowSelected = false;
                                }
                                break;
                            }

                            // When no usable row was found the page's highlight is cleared; pages
                            // 10, 9 and 2 each use their own adapter, and other pages have none to
                            // clear.
                            if (!rowSelected) {
                                if (AppSettings.zoneIndex == 10) {
                                    MainControlActivity.audioControl.setSelectedPosition(-1);
                                    MainControlActivity.audioControl.notifyDataSetChanged();
                                } else if (AppSettings.zoneIndex == 9) {
                                    MainControlActivity.usb1Adapter.setSelectedPosition(-1);
                                    MainControlActivity.usb1Adapter.notifyDataSetChanged();
                                } else if (AppSettings.zoneIndex == 2) {
                                    MainControlActivity.discCdRAdapter.setSelectedPosition(-1);
                                    MainControlActivity.discCdRAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        ((TextView) activity.findViewById(R.id.top_lTime)).setText(formatTime(playTime / 60, playTime % 60));
                        ((TextView) activity.findViewById(R.id.top_lTime)).setVisibility(View.VISIBLE);
                        // Remaining time shows on pages 1, 2, 10 and 8 as a minus sign and m:ss:
                        // total 300 and played 125 give "-2:55". Pages 3 and 9 get an empty
                        // remaining time.
                        if (AppSettings.zoneIndex == 1 || AppSettings.zoneIndex == 2
                                || AppSettings.zoneIndex == 10 || AppSettings.zoneIndex == 8) {
                            // On page 2, a media mode above 0 from the 0x60 or 0x61 handler
                            // blanks the remaining time.
                            if (AppSettings.zoneIndex == 2 && mediaMode > 0) {
                                ((TextView) activity.findViewById(R.id.top_rTime)).setText("");
                            } else {
                                ((TextView) activity.findViewById(R.id.top_rTime)).setText("-" + formatTime((totalTime - playTime) / 60, (totalTime - playTime) % 60));
                            }
                        } else {
                            ((TextView) activity.findViewById(R.id.top_rTime)).setText("");
                        }
                        ((TextView) activity.findViewById(R.id.top_rTime)).setVisibility(View.VISIBLE);

                        // Only page 10 shows the progress bar, at playTime / totalTime as a
                        // percent: 125 of 300 gives 41.67, truncated to 41. With totalTime 0 the
                        // float division gives NaN, cast to 0, when playTime is 0, and Infinity,
                        // cast to Integer.MAX_VALUE, otherwise.
                        if (AppSettings.zoneIndex == 10) {
                            ((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.VISIBLE);

                            float X = playTime;
                            float Y = totalTime;
                            MainControlActivity.progressBar.setProgress((int) (X / Y * 100));
                        } else {
                            ((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                        }

                        // Resetting lastSource ends page selection by 0x53 until the next 0x50
                        // with source code 3 or 4 sets it to 0x53 again.
                        MainControlActivity.lastSource = 0;
                    } else {
                        ((TextView) activity.findViewById(R.id.top_lTime)).setText(formatTime(playTime / 60, playTime % 60));
                        ((TextView) activity.findViewById(R.id.top_lTime)).setVisibility(View.VISIBLE);
                        // During a seek the remaining time ignores mediaMode, so page 2 shows it
                        // even where the non-seek path would blank it, and lastSource is not
                        // reset.
                        if (AppSettings.zoneIndex == 1 || AppSettings.zoneIndex == 2
                                || AppSettings.zoneIndex == 10 || AppSettings.zoneIndex == 8) {
                            ((TextView) activity.findViewById(R.id.top_rTime)).setText("-" + formatTime((totalTime - playTime) / 60, (totalTime - playTime) % 60));
                            ((TextView) activity.findViewById(R.id.top_rTime)).setVisibility(View.VISIBLE);
                        } else {
                            ((TextView) activity.findViewById(R.id.top_rTime)).setText("");
                        }
                    }
                }
                break;
            }
            // Source detail for code 7 of 0x50: data[1] 0 or 1 go to page 12 or 13 with the arrows
            // disabled, 3 goes to page 9 with fileIndex reset; any other value changes nothing.
            case 0x54:
                switch (data[1]) {
                    case 0:
                        if (AppSettings.zoneIndex != 12) {
                            MainControlActivity.controller.selectSource(activity, 12, false);
                            MainControlActivity.controller.showSourceName(activity, 12);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(false);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(false);
                            MainControlActivity.appState.request(0x50);
                        }
                        AppSettings.zoneIndex = 12;
                        break;
                    case 1:
                        if (AppSettings.zoneIndex != 13) {
                            MainControlActivity.controller.selectSource(activity, 13, false);
                            MainControlActivity.controller.showSourceName(activity, 13);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(false);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(false);
                            MainControlActivity.appState.request(0x50);
                        }
                        AppSettings.zoneIndex = 13;
                        break;
                    case 3:
                        if (AppSettings.zoneIndex != 9) {
                            fileIndex = -1;
                            MainControlActivity.controller.selectSource(activity, 9, false);
                            MainControlActivity.controller.showSourceName(activity, 9);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            MainControlActivity.appState.request(0x50);
                        }
                        AppSettings.zoneIndex = 9;
                        break;
                }
                break;

            // Limits packet. Each byte is stored through a (char) cast, which keeps the low 16
            // bits as an unsigned value, so 0 to 255 are unchanged. The limits and offsets stay
            // raw here and are made signed where 0x51 and 0x5F use them.
            case 0x5C:
                maxVolume = data[1];
                zone1Range = (char) data[3];
                zone2Range = (char) data[5];
                zone3Range = (char) data[7];

                bassLimit = (char) data[11];
                bassRange = (char) data[12];
                trebleLimit = (char) data[13];
                trebleRange = (char) data[14];
                trebleOffset = (char) data[15];
                trebleSpan = (char) data[16];
                balanceOffset = (char) data[17];
                balanceSpan = (char) data[18];
                fadeOffset = (char) data[19];
                fadeSpan = (char) data[20];
                break;
            // Device identity. The third 16-byte field at data[41] is decoded: its bytes up to the
            // first 0, at most 16, become deviceName, read as UTF-8. When that field starts with
            // 0, deviceName keeps its earlier value and the model checks below use it.
            case 0x11: {
                long id = 0;
                for (i = 0; i <= 7; i++) {
                    id <<= 1;
                    id += data[i + 1];
                }
                strLen = 0;
                for (i = 0; i < 16; i++) {
                    if (data[9 + i] == 0)
                        break;
                    strLen++;
                }

                int versionCharCount = 0;
                for (i = 0; i < 16; i++) {
                    if (data[25 + i] == 0)
                        break;
                    versionCharCount++;
                }

                int appCharCount = 0;
                for (i = 0; i < 16; i++) {
                    if (data[41 + i] == 0)
                        break;
                    appCharCount++;
                }

                // The buffer is sized to the counted length, so a field with no 0 in its 16 bytes
                // gives a 16-byte name.
                byte stringBuffer[] = new byte[appCharCount];

                if (appCharCount > 0) {
                    int pos = 41;
                    for (i = 0; i < appCharCount; i++) {
                        stringBuffer[i] = (byte) data[pos++];
                    }
                    String str = null;

                    // UTF-8 is a charset every Java platform must support, so the catch branch,
                    // which falls back to an empty name, is not expected to run.
                    try {
                        str = new String(stringBuffer, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        str = "";
                    }
                    MainControlActivity.deviceName = str;
                }
                // Status is requested right after the name is stored, so the 0x50 reply is handled
                // with the new name in place for its own model checks.
                MainControlActivity.appState.request(0x50);


                // Each branch adjusts which speaker, zone, equalizer, sub, fade, tuner and USB
                // controls exist for one model substring. The branches are tested in order and
                // only the first match runs; a name that matches none leaves the layout as it is,
                // including changes from an earlier name.
                if (MainControlActivity.deviceName.contains("JWM1A")) {
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setTextColor(Color.GRAY);
                    ((RelativeLayout) activity.findViewById(R.id.audio_layout_sub)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_cut_sub)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_boost_sub)).setEnabled(false);
                } else if (MainControlActivity.deviceName.contains("JWM10A")) {
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setTextColor(Color.GRAY);
                    ((RelativeLayout) activity.findViewById(R.id.audio_layout4)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_cut_fade)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_boost_fade)).setEnabled(false);
                    ((RelativeLayout) activity.findViewById(R.id.audio_layout_sub)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_cut_sub)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_boost_sub)).setEnabled(false);
                } else if (MainControlActivity.deviceName.contains("JWM70A")) {
                    ((Button) activity.findViewById(R.id.audio_SpeakersA)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_SpeakersB)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_ZoneA)).setVisibility(View.VISIBLE);
                    ((Button) activity.findViewById(R.id.audio_ZoneB)).setVisibility(View.VISIBLE);
                    ((Button) activity.findViewById(R.id.audio_ZoneC)).setVisibility(View.VISIBLE);

                    ((RelativeLayout) activity.findViewById(R.id.audio_layout_sub)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_cut_sub)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_boost_sub)).setEnabled(false);

                } else if (MainControlActivity.deviceName.contains("JWM90A")) {
                    ((Button) activity.findViewById(R.id.audio_SpeakersA)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_SpeakersB)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_ZoneA)).setVisibility(View.VISIBLE);
                    ((Button) activity.findViewById(R.id.audio_ZoneB)).setVisibility(View.VISIBLE);
                    ((Button) activity.findViewById(R.id.audio_ZoneC)).setVisibility(View.VISIBLE);

                    ((RelativeLayout) activity.findViewById(R.id.audio_layout_sub)).setVisibility(View.VISIBLE);
                    ((Button) activity.findViewById(R.id.audio_cut_sub)).setEnabled(true);
                    ((Button) activity.findViewById(R.id.audio_boost_sub)).setEnabled(true);

                } else if (MainControlActivity.deviceName.contains("JWM60A")) {

                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setBackgroundResource(R.drawable.button_rm);

                    ((RelativeLayout) activity.findViewById(R.id.audio_layout_sub)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_cut_sub)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_boost_sub)).setEnabled(false);
                } else if (MainControlActivity.deviceName.contains("MS3A")) {

                    ((Button) activity.findViewById(R.id.audio_Loudness)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_Loudness)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_Loudness)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.audio_SpeakersA)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_SpeakersA)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_SpeakersA)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.audio_SpeakersB)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_SpeakersB)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_SpeakersB)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.audio_alarm)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_alarm)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_alarm)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.audio_sleep)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_sleep)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_sleep)).setBackgroundResource(R.drawable.button_rm);

                    // This branch also hides the third AM row and the third and fourth FM rows.
                    activity.findViewById(R.id.layout_AM_L3).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.layout_FM_L3).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.layout_FM_L4).setVisibility(View.INVISIBLE);

                    ((Button) activity.findViewById(R.id.usb1_intro)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.usb1_intro)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.usb1_intro)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.usb1_random)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.usb1_random)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.usb1_random)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.usb1_repeat)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.usb1_repeat)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.usb1_repeat)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.usb1_audio)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.usb1_audio)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.usb1_audio)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.usb1_video)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.usb1_video)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.usb1_video)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.usb1_photo)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.usb1_photo)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.usb1_photo)).setBackgroundResource(R.drawable.button_rm);

                    // The USB list and both page arrows are disabled and the arrows dimmed to 0.3,
                    // and the page label is emptied, matching the empty page text that 0x61 writes
                    // for this model.
                    activity.findViewById(R.id.listView_usb1).setEnabled(false);

                    ((TextView) activity.findViewById(R.id.usb_page)).setText("");

                    activity.findViewById(R.id.usb1_page_left).setEnabled(false);
                    activity.findViewById(R.id.usb1_page_right).setEnabled(false);

                    activity.findViewById(R.id.usb1_page_left).setAlpha(0.3f);
                    activity.findViewById(R.id.usb1_page_right).setAlpha(0.3f);
                } else if (MainControlActivity.deviceName.contains("MS2A")) {
                    ((Button) activity.findViewById(R.id.audio_Loudness)).setEnabled(true);
                    ((Button) activity.findViewById(R.id.audio_Loudness)).setTextColor(Color.WHITE);

                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setEnabled(true);
                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setTextColor(Color.WHITE);

                    ((Button) activity.findViewById(R.id.audio_SpeakersA)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_SpeakersA)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_SpeakersA)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.audio_SpeakersB)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_SpeakersB)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_SpeakersB)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.audio_alarm)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_alarm)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_alarm)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.audio_sleep)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_sleep)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_sleep)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.usb1_intro)).setEnabled(true);
                    ((Button) activity.findViewById(R.id.usb1_intro)).setTextColor(Color.WHITE);

                    ((Button) activity.findViewById(R.id.usb1_random)).setEnabled(true);
                    ((Button) activity.findViewById(R.id.usb1_random)).setTextColor(Color.WHITE);

                    ((Button) activity.findViewById(R.id.usb1_repeat)).setEnabled(true);
                    ((Button) activity.findViewById(R.id.usb1_repeat)).setTextColor(Color.WHITE);

                    ((Button) activity.findViewById(R.id.usb1_audio)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.usb1_audio)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.usb1_audio)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.usb1_video)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.usb1_video)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.usb1_video)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.usb1_photo)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.usb1_photo)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.usb1_photo)).setBackgroundResource(R.drawable.button_rm);
                }
                break;
            }
            // Text packet: data[1] and data[2] give a 16-bit slot index and the text starts at
            // data[3]. The replacement below writes '_' back into the caller's data array as well
            // as into the buffer.
            case 0x56: {
                int textIndex = data[1] * 256 + data[2];
                String str = "";
                // Three header bytes; a packet of three bytes or fewer leaves the text empty, and
                // an empty text still goes through the slot switch below.
                strLen = data.length - 3;
                if (strLen > 0) {
                    byte[] stringBuffer = new byte[strLen];
                    for (i = 3; i < data.length; i++) {
                        // Replace control and reserved characters with '_'
                        if ((data[i] < 0x20 || data[i] > 0x7E) || data[i] == 0x7E
                                || data[i] == 0x21 || data[i] == 0x40 || data[i] == 0x23 || data[i] == 0x24
                                || data[i] == 0x25 || data[i] == 0x5e || data[i] == 0x26 || data[i] == 0x2a) {
                            // The array element itself is overwritten, so "A&B" arrives as "A_B"
                            // and the caller's data holds the replaced bytes afterwards.
                            data[i] = '_';
                        }
                        stringBuffer[i - 3] = (byte) data[i];
                    }
                    // After replacement every byte is printable ASCII, so the UTF-8 decode gives
                    // exactly one character per byte; if it failed, str would stay empty.
                    try {
                        str = new String(stringBuffer, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

                // Any banner still in title2 is cleared first, so incoming text does not appear
                // beside a banner left from an earlier status.
                String stringTempTitle = ((Title2TextView) activity.findViewById(R.id.top_title2)).getText().toString();
                if (!TextUtils.isEmpty(stringTempTitle)
                        && (stringTempTitle.equals("Title")
                        || stringTempTitle.equals("Setup")
                        || stringTempTitle.equals("Loading")
                        || stringTempTitle.equals("Upgrading")
                        || stringTempTitle.equals("USB Loading")
                        || stringTempTitle.equals("STOP")
                        || stringTempTitle.equals("PRE STOP"))) {
                    ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.mediumTextSize);
                    ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("");
                    ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                    ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                    ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();
                }
                // Index 0, 1 and 2 fill title1, title2 and title3, and 6 fills the page-10 hits
                // label. A line is rewritten only when its text changed, so repeated packets do
                // not restart its scrolling; any other index is ignored.
                switch (textIndex) {
                    case 0:
                        if (!((Title1TextView) activity.findViewById(R.id.top_title1)).getText().toString().equals(str)) {
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).setText(str);
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScroll();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).startScroll();
                            ((TextView) activity.findViewById(R.id.top_title1)).setVisibility(View.VISIBLE);
                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.mediumTextSize);
                        }
                        break;
                    case 1:
                        if (!((Title2TextView) activity.findViewById(R.id.top_title2)).getText().toString().equals(str)) {
                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.mediumTextSize);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).setText(str);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();
                            ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        if (!((Title3TextView) activity.findViewById(R.id.top_title3)).getText().toString().equals(str)) {
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).setText(str);
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScroll();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).startScroll();
                            ((TextView) activity.findViewById(R.id.top_title3)).setVisibility(View.VISIBLE);
                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.mediumTextSize);
                        }
                        break;
                    case 6:
                        if (AppSettings.zoneIndex == 10) {
                            ((TextView) activity.findViewById(R.id.usb_ipod_hits)).setText(str);
                        }
                        break;
                }
                break;
            }
            // Play state for page 8 from data[2]: 1 shows the play button and 2 the pause button;
            // other pages and other values are ignored.
            case 0x5E:
                if (AppSettings.zoneIndex == 8) {
                    switch (data[2]) {
                        case 1:
                            ((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                            ((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            ((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.VISIBLE);
                            ((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);
                            break;
                    }
                }
                break;
            // Button-text packet. data[1] 0 or 2 names an AM button and 1 or 3 an FM button;
            // data[3] is the button number, and the text starts at data[7] and is trimmed. A
            // packet of seven bytes or fewer sets an empty label.
            case 0x5D: {
                int textType = data[1];
                if (textType == 0 || textType == 2) {
                    int feature = data[3];
                    String text = "";
                    strLen = data.length - 7;
                    if (strLen > 0) {
                        byte[] stringBuffer = new byte[strLen];
                        for (int idxNum = 7; idxNum < data.length; idxNum++) {
                            stringBuffer[idxNum - 7] = (byte) data[idxNum];
                        }
                        try {
                            text = new String(stringBuffer, "UTF-8").trim();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    // AM labels are offset by 1 and FM labels by 2, the same offsets the 0x52
                    // handler adds to preset numbers.
                    FontApplier.setAmButtonText(activity, feature + 1, text);

                    // finishRequest(0x5D) is called only for AM button 12 or FM button 18; any
                    // other button number updates its label without calling it.
                    if (feature == 12)
                        MainControlActivity.appState.finishRequest(0x5D);
                } else if (textType == 1 || textType == 3) {
                    int feature = data[3];
                    String text = "";
                    strLen = data.length - 7;
                    if (strLen > 0) {
                        byte[] stringBuffer = new byte[strLen];
                        for (int idxNum = 7; idxNum < data.length; idxNum++) {
                            stringBuffer[idxNum - 7] = (byte) data[idxNum];
                        }
                        try {
                            text = new String(stringBuffer, "UTF-8").trim();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    FontApplier.setFmButtonText(activity, feature + 2, text);

                    if (feature == 18)
                        MainControlActivity.appState.finishRequest(0x5D);
                }
                break;
            }
            // Zone audio packet, requested instead of 0x51 in custom-zone mode: volumes, zone
            // sources, tone levels, loudness, equalizer and, when longer than 21 bytes, the
            // current zone.
            case 0x5F: {
                Log.d("debug", "debug 0x5f zone vol " + data[3]);

                // With zones enabled, position 0 of the source list is taken out of
                // checkedPositions; remove(Integer.valueOf(0)) removes by value, not by index.
                if (AppSettings.zoneEnabled && TextListAdapter.checkedPositions.contains(0))
                    TextListAdapter.checkedPositions.remove(Integer.valueOf(0));

                volumeLevel = data[1];
                subVolume = data[2];
                zone1Volume = data[3];
                subLevel = data[4];
                zone2Volume = data[5];
                zone3Source = data[6];
                zone3Volume = data[7];
                zone4Source = data[8];
                bassLevel = data[11];
                zone1Index = data[12];
                trebleLevel = data[13];
                balanceLevel = data[14];
                fadeLevel = data[15];
                bassValue = data[16];
                int loudnessVal = data[18];
                int equValue = data[19];

                // currentZone starts at 0 and takes data[21] only in custom-zone mode and only
                // when it is a valid index into zoneNames; an out-of-range value leaves 0.
                // hasZoneSupport is true only for a packet longer than 21 bytes in custom-zone
                // mode.
                AppSettings.currentZone = 0;
                if (data.length > 21) {
                    if (AppSettings.useCustomZone) {
                        if (data[21] >= 0 && data[21] < AppSettings.zoneNames.length) {
                            AppSettings.currentZone = data[21];
                        }
                        AppSettings.hasZoneSupport = true;
                    } else {
                        AppSettings.hasZoneSupport = false;
                    }
                } else {
                    AppSettings.hasZoneSupport = false;
                }

                if (bassLevel > 128) {
                    bassLevel -= 256;
                }

                if (trebleLevel > 128) {
                    trebleLevel -= 256;
                }

                if (balanceLevel > 128) {
                    balanceLevel -= 256;
                }

                if (fadeLevel > 128) {
                    fadeLevel -= 256;
                }
                // Loudness tests only bit 0x01 here, where 0x51 compares the whole value with 1.
                if ((loudnessVal & 0x01) > 0)
                    ButtonHighlighter.getInstance(activity).selectAudioButton(0);
                else
                    ButtonHighlighter.getInstance(activity).clearAudioButton(0);

                if (zone1Range == 0)
                    zone1Range = 49;
                if (zone2Range == 0)
                    zone2Range = 49;
                if (zone3Range == 0)
                    zone3Range = 49;

                // A zone volume of 0 or less hides that zone's marker and leaves it where it was;
                // a positive volume shows it and passes the volume, 0 and the zone's range to
                // updateImageOffset. Zone 1 uses the marker view held by MainControlActivity,
                // zones 2 and 3 look theirs up.
                if (zone1Volume <= 0) {
                    ((ImageView) activity.findViewById(R.id.zones_move1)).setVisibility(View.INVISIBLE);
                } else {
                    ((ImageView) activity.findViewById(R.id.zones_move1)).setVisibility(View.VISIBLE);
                    ButtonHighlighter.getInstance(activity).updateImageOffset(activity, MainControlActivity.zone1Panel,
                            MainControlActivity.zone1MoveImage,
                            MainControlActivity.zone1Drawable,
                            zone1Volume, 0, zone1Range);
                }
                if (zone2Volume <= 0) {
                    ((ImageView) activity.findViewById(R.id.zones_move2)).setVisibility(View.INVISIBLE);
                } else {
                    ((ImageView) activity.findViewById(R.id.zones_move2)).setVisibility(View.VISIBLE);
                    ButtonHighlighter.getInstance(activity).updateImageOffset(activity, MainControlActivity.zone2Panel,
                            ((ImageView) activity.findViewById(R.id.zones_move2)),
                            MainControlActivity.zone2Drawable,
                            zone2Volume, 0, zone2Range);
                }
                if (zone3Volume <= 0) {
                    ((ImageView) activity.findViewById(R.id.zones_move3)).setVisibility(View.INVISIBLE);
                } else {
                    ((ImageView) activity.findViewById(R.id.zones_move3)).setVisibility(View.VISIBLE);
                    ButtonHighlighter.getInstance(activity).updateImageOffset(activity, MainControlActivity.zone3Panel,
                            ((ImageView) activity.findViewById(R.id.zones_move3)),
                            MainControlActivity.zone3Drawable,
                            zone3Volume, 0, zone3Range);
                }

                // Same signed conversion as in 0x51, again from the raw 0x5C values.
                int signedBassLimit = bassLimit;
                if (signedBassLimit > 128) {
                    signedBassLimit -= 256;
                }

                int signedTrebleOffset = trebleOffset;
                if (signedTrebleOffset > 128) {
                    signedTrebleOffset -= 256;
                }

                int signedBalanceOffset = balanceOffset;
                if (signedBalanceOffset > 128) {
                    signedBalanceOffset -= 256;
                }

                int signedFadeOffset = fadeOffset;
                if (signedFadeOffset > 128) {
                    signedFadeOffset -= 256;
                }

                ButtonHighlighter.getInstance(activity).updateSwipeImage(activity, MainControlActivity.audioMoveBassLayout,
                        (ImageView) activity.findViewById(R.id.audio_move_bass),
                        MainControlActivity.audioMoveBassDrawable,
                        bassLevel, signedBassLimit,
                        bassRange);

                ButtonHighlighter.getInstance(activity).updateSwipeImage(activity, MainControlActivity.audioMoveTrebleLayout,
                        (ImageView) activity.findViewById(R.id.audio_move_treble),
                        MainControlActivity.audioMoveTrebleDrawable,
                        trebleLevel, signedTrebleOffset,
                        trebleSpan);

                ButtonHighlighter.getInstance(activity).updateSwipeImage(activity, MainControlActivity.audioMoveBalLayout,
                        (ImageView) activity.findViewById(R.id.audio_move_bal),
                        MainControlActivity.audioMoveBalDrawable,
                        balanceLevel, signedBalanceOffset,
                        balanceSpan);

                // Unlike 0x51, the fade slider is drawn here for every model, including the one
                // whose fade row 0x51 hides.
                ButtonHighlighter.getInstance(activity).updateSwipeImage(activity, MainControlActivity.audioMoveFadeLayout,
                        (ImageView) activity.findViewById(R.id.audio_move_fade),
                        MainControlActivity.audioMoveFadeDrawable,
                        fadeLevel, signedFadeOffset,
                        fadeSpan);

                // For the model with a sub control, matched in upper case, the control works only
                // in zone 0. Any other zone disables both buttons, dims them to 0.4, hides the
                // marker and greys the label; zone 0 restores them and draws the marker.
                if (MainControlActivity.deviceName.toUpperCase().contains("JWM90A")) {
                    if (AppSettings.currentZone != 0) {
                        ((Button) activity.findViewById(R.id.audio_cut_sub)).setEnabled(false);
                        ((Button) activity.findViewById(R.id.audio_boost_sub)).setEnabled(false);
                        ((Button) activity.findViewById(R.id.audio_cut_sub)).setAlpha(0.4f);
                        ((Button) activity.findViewById(R.id.audio_boost_sub)).setAlpha(0.4f);
                        ((ImageView) activity.findViewById(R.id.audio_move_sub)).setVisibility(View.INVISIBLE);
                        ((Button) activity.findViewById(R.id.audio_bass_sub)).setTextColor(Color.parseColor("#40505c"));
                    } else {
                        ((Button) activity.findViewById(R.id.audio_cut_sub)).setEnabled(true);
                        ((Button) activity.findViewById(R.id.audio_boost_sub)).setEnabled(true);
                        ((Button) activity.findViewById(R.id.audio_cut_sub)).setAlpha(1f);
                        ((Button) activity.findViewById(R.id.audio_boost_sub)).setAlpha(1f);
                        ((ImageView) activity.findViewById(R.id.audio_move_sub)).setVisibility(View.VISIBLE);

                        ButtonHighlighter.getInstance(activity).updateImageOffset(activity, MainControlActivity.audioMoveSubLayout,
                                (ImageView) activity.findViewById(R.id.audio_move_sub),
                                MainControlActivity.audioMoveSubDrawable,
                                subVolume, subLevelLimit,
                                subLimit);

                        ((Button) activity.findViewById(R.id.audio_bass_sub)).setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                // Same equalizer mapping as 0x51, applied here without the per-model overrides.
                switch (equValue) {
                    case 0:
                        ButtonHighlighter.getInstance(activity).clearAudioButton(1);
                        FontApplier.setAudioButtonText(activity, 1, "Equalizer\nFlat");
                        break;
                    case 1:
                        ButtonHighlighter.getInstance(activity).selectAudioButton(1);
                        FontApplier.setAudioButtonText(activity, 1, "Equalizer\nRock");
                        break;
                    case 2:
                        ButtonHighlighter.getInstance(activity).selectAudioButton(1);
                        FontApplier.setAudioButtonText(activity, 1, "Equalizer\nClassical");
                        break;
                    case 3:
                        ButtonHighlighter.getInstance(activity).selectAudioButton(1);
                        FontApplier.setAudioButtonText(activity, 1, "Equalizer\nPop");
                        break;
                    case 4:
                        ButtonHighlighter.getInstance(activity).selectAudioButton(1);
                        FontApplier.setAudioButtonText(activity, 1, "Equalizer\nUser");
                        break;
                }

                // The first source-list entry shows the current zone's name when the unit supports
                // zones and zones are enabled or custom.
                if (AppSettings.hasZoneSupport && (AppSettings.zoneEnabled || AppSettings.useCustomZone)) {
                    MainControlActivity.sourceAdapter.setFirstItem(AppSettings.zoneNames[AppSettings.currentZone]);
                    MainControlActivity.sourceAdapter.notifyDataSetChanged();
                }
                // Without zone support, custom-zone mode derives zoneMask from the volumes, so a
                // zone turned down to 0 shows as muted in refreshControls.
                if (AppSettings.useCustomZone && !AppSettings.hasZoneSupport) {
                    // Keep only the speaker zones that are on and have volume
                    final int mask = zoneMask;
                    zoneMask = 0;
                    // Mask 0x07 with zone volumes 10, 0 and 5 gives 0x05; the old bits are read
                    // from the copy because zoneMask is already 0.
                    if (zone1Volume > 0 && (mask & 0x1) > 0)
                        zoneMask += 0x1;
                    if (zone2Volume > 0 && (mask & 0x2) > 0)
                        zoneMask += 0x2;
                    if (zone3Volume > 0 && (mask & 0x4) > 0)
                        zoneMask += 0x4;
                }

                // refreshControls runs after zoneMask, currentZone and hasZoneSupport are updated,
                // so the zone buttons match this packet.
                refreshControls(activity);
                break;
            }
            // Folder packet: data[1] is a mode, data[2] and data[3] the folder index, and the
            // folder name starts at data[10].
            case 0x60: {
                int mode = data[1];
                // fileIndex is a 16-bit big-endian folder index. The 0x53 handler compares it with
                // chapterNumber to highlight the playing row on pages 9 and 2.
                fileIndex = data[2] * 256 + data[3];
                String str = "";
                // Ten header bytes; a packet of ten bytes or fewer leaves the name empty.
                // Characters are replaced as in 0x56, again writing into data.
                strLen = data.length - 10;
                if (strLen > 0) {
                    byte[] stringBuffer = new byte[strLen];
                    for (i = 10; i < data.length; i++) {
                        if ((data[i] < 0x20 || data[i] > 0x7E) || data[i] == 0x7E
                                || data[i] == 0x21 || data[i] == 0x40 || data[i] == 0x23 || data[i] == 0x24
                                || data[i] == 0x25 || data[i] == 0x5e || data[i] == 0x26 || data[i] == 0x2a) {
                            data[i] = '_';
                        }
                        stringBuffer[i - 10] = (byte) data[i];
                    }
                    try {
                        str = new String(stringBuffer, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

                // The name goes to the folder label of page 10, 2 or 9; on other pages it is not
                // shown.
                if (AppSettings.zoneIndex == 10)
                    ((TextView) activity.findViewById(R.id.usb_ipod_Folder)).setText(str);
                else if (AppSettings.zoneIndex == 2)
                    ((TextView) activity.findViewById(R.id.disc_cd_r_Albums)).setText(str);
                else if (AppSettings.zoneIndex == 9)
                    ((TextView) activity.findViewById(R.id.usb1_Albums)).setText(str);

                // A mode above 1 wipes the three titles and both times, unless title2 is empty or
                // shows a banner; mode 0 or 1 leaves them as they are.
                String stringTempTitle = ((Title2TextView) activity.findViewById(R.id.top_title2)).getText().toString();
                if (!TextUtils.isEmpty(stringTempTitle)
                        && (!stringTempTitle.equals("Title")
                        && !stringTempTitle.equals("Setup")
                        && !stringTempTitle.equals("Loading")
                        && !stringTempTitle.equals("Upgrading")
                        && !stringTempTitle.equals("USB Loading")
                        && !stringTempTitle.equals("STOP")
                        && !stringTempTitle.equals("PRE STOP"))
                        && mode > 1) {
                    ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                    ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScroll();
                    ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                    ((Title1TextView) activity.findViewById(R.id.top_title1)).startScroll();

                    ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppSettings.mediumTextSize);
                    ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("");
                    ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
                    ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                    ((Title2TextView) activity.findViewById(R.id.top_title2)).startScroll();

                    ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                    ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScroll();
                    ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                    ((Title3TextView) activity.findViewById(R.id.top_title3)).startScroll();

                    ((TextView) activity.findViewById(R.id.top_rTime)).setText("");
                    ((TextView) activity.findViewById(R.id.top_lTime)).setText("");
                }
                // Modes 1 to 3 highlight one of buttons 3 to 5 and clear the other two. On page 2
                // they also set mediaMode to 0, 1 or 2. For these two model strings all three
                // USB buttons are cleared instead.
                if (!MainControlActivity.deviceName.contains("MS2A") && !MainControlActivity.deviceName.contains("MS3A")) {
                    switch (mode) {
                        case 1:
                            if (AppSettings.zoneIndex == 9) {
                                ButtonHighlighter.getInstance(activity).selectUsb1Preset(3);
                                ButtonHighlighter.getInstance(activity).clearUsb1Button(4);
                                ButtonHighlighter.getInstance(activity).clearUsb1Button(5);
                            } else if (AppSettings.zoneIndex == 2) {
                                ButtonHighlighter.getInstance(activity).selectDiscRButton(3);
                                ButtonHighlighter.getInstance(activity).clearDiscRButton(4);
                                ButtonHighlighter.getInstance(activity).clearDiscRButton(5);
                                mediaMode = 0;
                            }
                            break;
                        case 2:
                            if (AppSettings.zoneIndex == 9) {
                                ButtonHighlighter.getInstance(activity).selectUsb1Preset(4);
                                ButtonHighlighter.getInstance(activity).clearUsb1Button(3);
                                ButtonHighlighter.getInstance(activity).clearUsb1Button(5);
                            } else if (AppSettings.zoneIndex == 2) {
                                ButtonHighlighter.getInstance(activity).selectDiscRButton(4);
                                ButtonHighlighter.getInstance(activity).clearDiscRButton(3);
                                ButtonHighlighter.getInstance(activity).clearDiscRButton(5);
                                mediaMode = 1;
                            }
                            break;
                        case 3:
                            if (AppSettings.zoneIndex == 9) {
                                ButtonHighlighter.getInstance(activity).selectUsb1Preset(5);
                                ButtonHighlighter.getInstance(activity).clearUsb1Button(3);
                                ButtonHighlighter.getInstance(activity).clearUsb1Button(4);
                            } else if (AppSettings.zoneIndex == 2) {
                                ButtonHighlighter.getInstance(activity).selectDiscRButton(5);
                                ButtonHighlighter.getInstance(activity).clearDiscRButton(3);
                                ButtonHighlighter.getInstance(activity).clearDiscRButton(4);
                                mediaMode = 2;
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    ButtonHighlighter.getInstance(activity).clearUsb1Button(3);
                    ButtonHighlighter.getInstance(activity).clearUsb1Button(4);
                    ButtonHighlighter.getInstance(activity).clearUsb1Button(5);
                }
                break;
            }

            // List item packet: data[1] is a mode, data[2..5] an item key, data[6..9] the item's
            // 1-based index fIdx, data[10..13] the total count, and the name starts at data[14].
            // One packet fills one row of the current page.
            case 0x61: {
                int mode = data[1];

                int perPage;
                int pageCount;
                int currentPage;

                int fIdx;
                int totalNumber;

                int itemKey = (data[2] * 16777216) + (data[3] * 65536) + (data[4] * 256) + data[5];
                fIdx = (data[6] * 16777216) + (data[7] * 65536) + (data[8] * 256) + data[9];
                totalNumber = (data[10] * 16777216) + (data[11] * 65536) + (data[12] * 256) + data[13];

                String str = "";
                // Fourteen header bytes; name bytes are replaced as in 0x56, in place in data.
                strLen = data.length - 14;
                if (strLen > 0) {
                    byte[] stringBuffer = new byte[strLen];
                    for (i = 14; i < data.length; i++) {
                        if ((data[i] < 0x20 || data[i] > 0x7E) || data[i] == 0x7E
                                || data[i] == 0x21 || data[i] == 0x40 || data[i] == 0x23 || data[i] == 0x24
                                || data[i] == 0x25 || data[i] == 0x5e || data[i] == 0x26 || data[i] == 0x2a) {
                            data[i] = '_';
                        }
                        stringBuffer[i - 14] = (byte) data[i];
                    }
                    try {
                        str = new String(stringBuffer, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

                // Page 10 lists eight rows and the other list pages nine.
                if (AppSettings.zoneIndex == 10)
                    perPage = 8;
                else
                    perPage = 9;
                // pageCount is rounded up. 20 items at nine per page make 3
                // pages.
                pageCount = totalNumber / perPage;
                if (totalNumber % perPage > 0)
                    pageCount++;
                // currentPage holds the page of item fIdx, rounded up from the 1-based index.
                // Item 10 at nine per page is on page 2, so the text reads "Page 2/3".
                currentPage = (fIdx / perPage);
                if (fIdx % perPage > 0)
                    currentPage++;

                // The page text is built on every page but shown only on pages 10, 2 and 9; page 9
                // shows an empty label for one model.
                String pageText = "Page " + Integer.toString(currentPage) + "/" + Integer.toString(pageCount);
                if (AppSettings.zoneIndex == 10)
                    ((TextView) activity.findViewById(R.id.usb_ipod_page)).setText(pageText);
                else if (AppSettings.zoneIndex == 2)
                    ((TextView) activity.findViewById(R.id.disc_cd_r_page)).setText(pageText);
                else if (AppSettings.zoneIndex == 9) {
                    if (MainControlActivity.deviceName.contains("MS3A"))
                        ((TextView) activity.findViewById(R.id.usb_page)).setText("");
                    else
                        ((TextView) activity.findViewById(R.id.usb_page)).setText(pageText);
                }
                // slot is the row within the page: fIdx 10 at nine per page gives (10 - 1) % 9 =
                // 0, the first row of page 2. fIdx 0 also maps to slot 0.
                int slot = fIdx == 0 ? 0 : (fIdx - 1) % perPage;

                boolean clear = false;
                // The first row of a page starts a new page: the three lists are emptied and
                // padded with perPage blanks, and the page's selection is cleared, so rows from
                // the previous page are not shown. clear makes the list scroll to the top at the
                // end of this case.
                if (slot == 0) {
                    itemNames.clear();
                    itemIds.clear();
                    itemKeys.clear();
                    for (int j = 0; j < perPage; j++) {
                        itemNames.add("");
                        itemIds.add(0);
                        itemKeys.add(0);
                    }
                    clear = true;
                    if (AppSettings.zoneIndex == 10) {
                        MainControlActivity.audioControl.setSelectedPosition(-1);
                        MainControlActivity.audioControl.notifyDataSetChanged();
                    } else if (AppSettings.zoneIndex == 9) {
                        MainControlActivity.usb1Adapter.setSelectedPosition(-1);
                        MainControlActivity.usb1Adapter.notifyDataSetChanged();
                    }
                }

                Log.d("debug", "file index " + fIdx);

                // fIdx 0 fills no row; the size check keeps set() in range when the lists were
                // last sized for the other page type, such as slot 8 with lists sized for eight
                // rows.
                if (fIdx > 0 && (fIdx - 1) % perPage < itemNames.size()) {
                    itemNames.set((fIdx - 1) % perPage, str);
                    itemIds.set((fIdx - 1) % perPage, fIdx);
                    itemKeys.set((fIdx - 1) % perPage, itemKey);
                }

                // The rows are copied into the page's adapter list, which must already hold nine,
                // eight or nine entries, and the adapter is redrawn. 0x53 is requested after every
                // row so the playing row can be highlighted as soon as the page is complete.
                if (AppSettings.zoneIndex == 9) {
                    for (int j = 0; j < 9; j++) {
                        if (j < itemNames.size())
                            MainControlActivity.usb1Items.set(j, itemNames.get(j));
                    }
                    MainControlActivity.usb1Adapter.notifyDataSetChanged();
                    MainControlActivity.appState.request(0x53);
                } else if (AppSettings.zoneIndex == 10) {
                    for (int j = 0; j < 8; j++) {
                        if (j < itemNames.size())
                            MainControlActivity.usbIpodItems.set(j, itemNames.get(j));
                    }
                    MainControlActivity.audioControl.notifyDataSetChanged();
                    MainControlActivity.appState.request(0x53);
                } else if (AppSettings.zoneIndex == 2) {
                    for (int j = 0; j < 9; j++) {
                        if (j < itemNames.size())
                            MainControlActivity.discCdRItems.set(j, itemNames.get(j));
                    }
                    MainControlActivity.discCdRAdapter.notifyDataSetChanged();
                    MainControlActivity.appState.request(0x53);
                }

                // Same mode handling as 0x60, here with an independent if for each page.
                if (!MainControlActivity.deviceName.contains("MS2A") && !MainControlActivity.deviceName.contains("MS3A")) {
                    switch (mode) {
                        case 1:
                            if (AppSettings.zoneIndex == 9) {
                                ButtonHighlighter.getInstance(activity).selectUsb1Preset(3);
                                ButtonHighlighter.getInstance(activity).clearUsb1Button(4);
                                ButtonHighlighter.getInstance(activity).clearUsb1Button(5);
                            }
                            if (AppSettings.zoneIndex == 2) {
                                ButtonHighlighter.getInstance(activity).selectDiscRButton(3);
                                ButtonHighlighter.getInstance(activity).clearDiscRButton(4);
                                ButtonHighlighter.getInstance(activity).clearDiscRButton(5);
                                mediaMode = 0;
                            }
                            break;
                        case 2:
                            if (AppSettings.zoneIndex == 9) {
                                ButtonHighlighter.getInstance(activity).selectUsb1Preset(4);
                                ButtonHighlighter.getInstance(activity).clearUsb1Button(3);
                                ButtonHighlighter.getInstance(activity).clearUsb1Button(5);
                            }
                            if (AppSettings.zoneIndex == 2) {
                                ButtonHighlighter.getInstance(activity).selectDiscRButton(4);
                                ButtonHighlighter.getInstance(activity).clearDiscRButton(3);
                                ButtonHighlighter.getInstance(activity).clearDiscRButton(5);
                                mediaMode = 1;
                            }
                            break;
                        case 3:
                            if (AppSettings.zoneIndex == 9) {
                                ButtonHighlighter.getInstance(activity).selectUsb1Preset(5);
                                ButtonHighlighter.getInstance(activity).clearUsb1Button(3);
                                ButtonHighlighter.getInstance(activity).clearUsb1Button(4);
                            }
                            if (AppSettings.zoneIndex == 2) {
                                ButtonHighlighter.getInstance(activity).selectDiscRButton(5);
                                ButtonHighlighter.getInstance(activity).clearDiscRButton(3);
                                ButtonHighlighter.getInstance(activity).clearDiscRButton(4);
                                mediaMode = 2;
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    ButtonHighlighter.getInstance(activity).clearUsb1Button(3);
                    ButtonHighlighter.getInstance(activity).clearUsb1Button(4);
                    ButtonHighlighter.getInstance(activity).clearUsb1Button(5);
                }

                if (clear) {
                    if (AppSettings.zoneIndex == 10) {
                        MainControlActivity.centerListView.setSelectionFromTop(0, 0);
                    } else if (AppSettings.zoneIndex == 9) {
                        MainControlActivity.usb1ListView.setSelectionFromTop(0, 0);
                    } else if (AppSettings.zoneIndex == 2) {
                        MainControlActivity.discCdRListView.setSelectionFromTop(0, 0);
                    }
                }
                // bluetoothConnected marks a finished page: it is true when fIdx ends a full page
                // or, within the last partial page, when fIdx equals the total. With 20 items at
                // nine per page, indexes 9, 18 and 20 set it and all others clear it; the 0x53 row
                // highlight waits for it.
                if (AppSettings.zoneIndex == 9 || AppSettings.zoneIndex == 2) {
                    if (fIdx <= totalNumber - totalNumber % 9) {
                        if (fIdx % 9 == 0)
                            MainControlActivity.bluetoothConnected = true;
                        else
                            MainControlActivity.bluetoothConnected = false;
                    } else {
                        if (fIdx == totalNumber) {
                            MainControlActivity.bluetoothConnected = true;
                        } else
                            MainControlActivity.bluetoothConnected = false;
                    }
                }

                // Page 10 applies the same rule with eight per page: of 20 items, indexes 8, 16
                // and 20 set the flag.
                if (AppSettings.zoneIndex == 10) {
                    if (fIdx <= totalNumber - totalNumber % 8) {
                        if (fIdx % 8 == 0)
                            MainControlActivity.bluetoothConnected = true;
                        else
                            MainControlActivity.bluetoothConnected = false;
                    } else {
                        if (fIdx == totalNumber) {
                            MainControlActivity.bluetoothConnected = true;
                        } else
                            MainControlActivity.bluetoothConnected = false;
                    }
                }
                break;
            }

            // Source availability packet. buttonState is a 32-bit word from data[1..4]; each bit
            // below puts one source-list position into checkedPositions when clear and takes it
            // out when set. Positions are shifted by num, which is 1 when zones are enabled, so
            // then bit 0x04 controls position 1 and bit 0x02 position 4.
            case 0x58: {
                buttonState = (data[1] * 16777216) + (data[2] * 65536) + (data[3] * 256) + (data[4] & 0xFF);

                int num = 0;
                // With zones enabled, position 0 holds the zone entry that 0x5F names, and it is
                // taken out of checkedPositions.
                if (AppSettings.zoneEnabled) {
                    num = 1;
                    TextListAdapter.checkedPositions.remove(Integer.valueOf(0));
                }

                // For the model matched here, positions num + 1 and num + 2 follow bits 0x400000
                // and 0x800000 separately; every other model ties both positions to bit 0x01.
                if (MainControlActivity.deviceName.toUpperCase().contains("JWM90A")) {
                    if ((buttonState & 0x400000) > 0) {
                        if (TextListAdapter.checkedPositions.contains(num + 1))
                            TextListAdapter.checkedPositions.remove(Integer.valueOf(num + 1));
                        MainControlActivity.sourceAdapter.notifyDataSetChanged();
                    } else {
                        if (!TextListAdapter.checkedPositions.contains(num + 1))
                            TextListAdapter.checkedPositions.add(num + 1);
                        MainControlActivity.sourceAdapter.notifyDataSetChanged();
                    }
                    if ((buttonState & 0x800000) > 0) {
                        if (TextListAdapter.checkedPositions.contains(num + 2))
                            TextListAdapter.checkedPositions.remove(Integer.valueOf(num + 2));
                        MainControlActivity.sourceAdapter.notifyDataSetChanged();
                    } else {
                        if (!TextListAdapter.checkedPositions.contains(num + 2))
                            TextListAdapter.checkedPositions.add(num + 2);
                        MainControlActivity.sourceAdapter.notifyDataSetChanged();
                    }
                } else {
                    if ((buttonState & 0x01) > 0) {
                        if (TextListAdapter.checkedPositions.contains(num + 1))
                            TextListAdapter.checkedPositions.remove(Integer.valueOf(num + 1));
                        if (TextListAdapter.checkedPositions.contains(num + 2))
                            TextListAdapter.checkedPositions.remove(Integer.valueOf(num + 2));
                        MainControlActivity.sourceAdapter.notifyDataSetChanged();
                    } else {
                        if (!TextListAdapter.checkedPositions.contains(num + 1))
                            TextListAdapter.checkedPositions.add(num + 1);
                        if (!TextListAdapter.checkedPositions.contains(num + 2))
                            TextListAdapter.checkedPositions.add(num + 2);
                        MainControlActivity.sourceAdapter.notifyDataSetChanged();
                    }
                }

                // After a removal attempt the source adapter is redrawn even if nothing was
                // removed, but after an add only when the position was missing.
                if ((buttonState & 0x02) > 0) {
                    if (TextListAdapter.checkedPositions.contains(num + 3))
                        TextListAdapter.checkedPositions.remove(Integer.valueOf(num + 3));
                    MainControlActivity.sourceAdapter.notifyDataSetChanged();
                } else {
                    if (!TextListAdapter.checkedPositions.contains(num + 3)) {
                        TextListAdapter.checkedPositions.add(num + 3);
                        MainControlActivity.sourceAdapter.notifyDataSetChanged();
                    }
                }
                if ((buttonState & 0x04) > 0) {
                    if (TextListAdapter.checkedPositions.contains(num + 0))
                        TextListAdapter.checkedPositions.remove(Integer.valueOf(num + 0));
                    MainControlActivity.sourceAdapter.notifyDataSetChanged();
                } else {
                    if (!TextListAdapter.checkedPositions.contains(num + 0)) {
                        TextListAdapter.checkedPositions.add(num + 0);
                        MainControlActivity.sourceAdapter.notifyDataSetChanged();
                    }
                }
                if ((buttonState & 0x4000) > 0) {
                    if (TextListAdapter.checkedPositions.contains(num + 4))
                        TextListAdapter.checkedPositions.remove(Integer.valueOf(num + 4));
                    MainControlActivity.sourceAdapter.notifyDataSetChanged();
                } else {
                    if (!TextListAdapter.checkedPositions.contains(num + 4)) {
                        TextListAdapter.checkedPositions.add(num + 4);
                        MainControlActivity.sourceAdapter.notifyDataSetChanged();
                    }
                }
                // Position num + 5 is taken out when either bit 0x08 or bit 0x40 is set, and added
                // only when both are clear.
                if ((buttonState & 0x08) > 0 || (buttonState & 0x40) > 0) {
                    if (TextListAdapter.checkedPositions.contains(num + 5))
                        TextListAdapter.checkedPositions.remove(Integer.valueOf(num + 5));
                    MainControlActivity.sourceAdapter.notifyDataSetChanged();
                } else {
                    if (!TextListAdapter.checkedPositions.contains(num + 5)) {
                        TextListAdapter.checkedPositions.add(num + 5);
                        MainControlActivity.sourceAdapter.notifyDataSetChanged();
                    }
                }
                if ((buttonState & 0x80) > 0) {
                    if (TextListAdapter.checkedPositions.contains(num + 6))
                        TextListAdapter.checkedPositions.remove(Integer.valueOf(num + 6));
                    MainControlActivity.sourceAdapter.notifyDataSetChanged();
                } else {
                    if (!TextListAdapter.checkedPositions.contains(num + 6)) {
                        TextListAdapter.checkedPositions.add(num + 6);
                        MainControlActivity.sourceAdapter.notifyDataSetChanged();
                    }
                }
                if ((buttonState & 0x100) > 0) {
                    if (TextListAdapter.checkedPositions.contains(num + 7))
                        TextListAdapter.checkedPositions.remove(Integer.valueOf(num + 7));
                    MainControlActivity.sourceAdapter.notifyDataSetChanged();
                } else {
                    if (!TextListAdapter.checkedPositions.contains(num + 7)) {
                        TextListAdapter.checkedPositions.add(num + 7);
                        MainControlActivity.sourceAdapter.notifyDataSetChanged();
                    }
                }
                // Positions num + 8 to num + 11 follow bits 0x20000, 0x40000, 0x80000 and
                // 0x100000, one bit each.
                if ((buttonState & 0x20000) > 0) {
                    if (TextListAdapter.checkedPositions.contains(num + 8))
                        TextListAdapter.checkedPositions.remove(Integer.valueOf(num + 8));
                    MainControlActivity.sourceAdapter.notifyDataSetChanged();
                } else {
                    if (!TextListAdapter.checkedPositions.contains(num + 8)) {
                        TextListAdapter.checkedPositions.add(num + 8);
                        MainControlActivity.sourceAdapter.notifyDataSetChanged();
                    }
                }
                if ((buttonState & 0x40000) > 0) {
                    if (TextListAdapter.checkedPositions.contains(num + 9))
                        TextListAdapter.checkedPositions.remove(Integer.valueOf(num + 9));
                    MainControlActivity.sourceAdapter.notifyDataSetChanged();
                } else {
                    if (!TextListAdapter.checkedPositions.contains(num + 9)) {
                        TextListAdapter.checkedPositions.add(num + 9);
                        MainControlActivity.sourceAdapter.notifyDataSetChanged();
                    }
                }
                if ((buttonState & 0x80000) > 0) {
                    if (TextListAdapter.checkedPositions.contains(num + 10))
                        TextListAdapter.checkedPositions.remove(Integer.valueOf(num + 10));
                    MainControlActivity.sourceAdapter.notifyDataSetChanged();
                } else {
                    if (!TextListAdapter.checkedPositions.contains(num + 10)) {
                        TextListAdapter.checkedPositions.add(num + 10);
                        MainControlActivity.sourceAdapter.notifyDataSetChanged();
                    }
                }
                if ((buttonState & 0x100000) > 0) {
                    if (TextListAdapter.checkedPositions.contains(num + 11))
                        TextListAdapter.checkedPositions.remove(Integer.valueOf(num + 11));
                    MainControlActivity.sourceAdapter.notifyDataSetChanged();
                } else {
                    if (!TextListAdapter.checkedPositions.contains(num + 11)) {
                        TextListAdapter.checkedPositions.add(num + 11);
                        MainControlActivity.sourceAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }

            // Stores data[1] in MainControlActivity.extendedStatus; nothing is drawn for this
            // packet.
            case 0x62:
                MainControlActivity.extendedStatus = data[1];
                break;
        }
    }

}
