package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.AppSettings;
import com.bluetooth.AppUtils;
import com.bluetooth.RadioController;
import com.bluetooth.ZoneStatusHandler;

@SuppressLint({ "ShowToast", "SimpleDateFormat" })
public class MainControlActivity extends Activity  implements View.OnClickListener, View.OnLongClickListener,View.OnTouchListener{

	public static ImageView iconQ = null;
	public static ImageView iconR = null;
	public static ImageView centerIcon = null;

	public static RadioController appState = new RadioController();
	public static boolean active = false;
	public static int activeKeys = 63;
	public static int numericEntryMode = 0;
	public static boolean volumeLocked = false;
	public static boolean audioPanelShown = false;
	private RelativeLayout infoLayout;
	private RelativeLayout bottomLayout;
	private boolean isActive = false;
	
	private String chapterInput = "";
	private int curChapMode;
	
	private class ReconnectThread extends Thread {
		@Override
		public void run() {
			// The loop ends only when isReconnectRunning becomes false. An interrupt only cuts one
			// sleep short, after which the loop carries on.
			while (isReconnectRunning) {
				// While reconnectPending stays true, the counter is reset and the broadcast is
				// sent again every 3 seconds.
				if (reconnectPending) {
					reconnectAttempts = 0;
					Intent megjelenites = new Intent();
					megjelenites.setAction("com.reconnect.land");
					sendBroadcast(megjelenites);
				}
				
				// wait a while, then check again
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	
	private boolean infoOpened;
	
	@Override
	@SuppressLint({ "NewApi", "ShowToast" })
	public void onClick(View view) {
		
		
		// info window button handling
			switch(view.getId())
			{
			case R.id.info_button1:
				// infoOpened is set before each switch to an outside screen.
				infoOpened = true;
				Uri uri = Uri.parse("http://manufacturer.example/manuals-guides"); 
				  startActivity(new Intent(Intent.ACTION_VIEW, uri)); 
				break;
			case R.id.info_button2:
				infoOpened  = true;
				startActivity(new Intent(this,EulActivityInfo.class));
				break;
			case R.id.info_button3:
				infoOpened = true;
				try {
				    // startActivity throws when no app handles mailto. The catch shows a message
				    // instead of letting the click crash.
				    Intent intent = new Intent(Intent.ACTION_SENDTO);
				    intent.setData(Uri.parse("mailto:info@manufacturer.example"));
				    startActivity(intent);
				} catch(Exception ex) {
					Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.info_button4:
				infoOpened = true;
				Uri uri1 = Uri.parse("https://www.manufacturer.example"); 
				  startActivity(new Intent(Intent.ACTION_VIEW, uri1)); 
				break;
			case R.id.info_button5:
				infoOpened = true;
				Uri uri2 = Uri.parse("https://www.manufacturer.example/index.php/downloads/dl/file/id/928/jcontrol_guide_android_tablet.pdf"); 
				  startActivity(new Intent(Intent.ACTION_VIEW, uri2));
				break;
			}
		
			switch(view.getId())
			{
			
			 
				 case R.id.iv_audio:
					 // Media keys need both the instance flag and the static flag. The power keys
					 // below check only isActive, so power still works while active is false.
					 if(isActive && active)
					 {
						// Command 92 is sent first, then either 95 or 81 depending on whether a
						// custom zone is in use.
						appState.sendCommand(92);
						if(AppSettings.useCustomZone) 
							appState.sendCommand(95);
						else
							appState.sendCommand(81);
						
						// The values 10, 11 and 12 mark the audio, info and settings panels.
						// Returning to the source view sets inputIndex back to 0.
						showMode(1);
						AppSettings.inputIndex = 10;
						audioPanelShown = true;
					 }
						break;
				 case R.id.iv_audio_select:
					 if(isActive && active)
					 {
						AppSettings.inputIndex = 0;
						showSourceView(1);
						audioPanelShown = false;
					 }
					break;
				 // The info and settings panels open without checking the active flags.
				 case R.id.iv_info:
					 
						showMode(2);
					 
						AppSettings.inputIndex = 11;
						findViewById(R.id.list_scroll_bar_RL).setVisibility(View.INVISIBLE);
						break;
				 case R.id.iv_info_select:
					 
						AppSettings.inputIndex = 0;
						showSourceView(2);
						findViewById(R.id.list_scroll_bar_RL).setVisibility(View.VISIBLE);
						break;
				 case R.id.iv_leftgo:
					 if(isActive && active)
						 appState.goLeft();
					break;
				 // The normal and selected mute icons share one handler, and so do play and pause,
				 // because both only toggle.
				 case R.id.iv_mute:
				 case R.id.iv_mute_seleted:
					 if(isActive && active)
						 appState.toggleMute();
					break;
				 case R.id.iv_pause:
					 if(isActive && active)
						 appState.playPause();
					break;
				 case R.id.iv_play:
					 if(isActive && active)
						 appState.playPause();
					break;
				 case R.id.iv_power:
					 if(isActive)
					 {
					appState.togglePower();
					 infoLayout.setVisibility(View.INVISIBLE);
						iconQ.setVisibility(View.VISIBLE);
						iconR.setVisibility(View.INVISIBLE);
						findViewById(R.id.list_scroll_bar_RL).setVisibility(View.VISIBLE);
						// 11 is the value set by the info button. Turning power off while that
						// panel is open restores the bottom bar and clears the index.
						if(AppSettings.inputIndex==11)
						{
							bottomLayout.setVisibility(View.VISIBLE);
							AppSettings.inputIndex = 0;
						}
					 }
					break;
				 case R.id.iv_power_select:
					 if(isActive)
					 {
					// Unlike iv_power, this clears activeKeys and resets the controller state
					// before toggling power.
					activeKeys = 0;
					appState.reset();
					 appState.togglePower();
					 infoLayout.setVisibility(View.INVISIBLE);
						iconQ.setVisibility(View.VISIBLE);
						iconR.setVisibility(View.INVISIBLE);
						findViewById(R.id.list_scroll_bar_RL).setVisibility(View.VISIBLE);
						if(AppSettings.inputIndex==11)
						{
							bottomLayout.setVisibility(View.VISIBLE);
							AppSettings.inputIndex = 0;
						}
					 }
					break;
				 case R.id.iv_rightgo:
					 if(isActive && active)
						 appState.goRight();
					break;
				 case R.id.iv_setting:
					 
						showMode(3);
						AppSettings.inputIndex = 12;
						break;
				 case R.id.iv_setting_select:
					 
					 	AppSettings.inputIndex = 0;
					 	showSourceView(3);
						
					break;
				 case R.id.iv_volumel_add:
					 if(isActive && active)
					 appState.volumeUp();
					break;
				 case R.id.iv_volumel_dec:
					 // When a custom zone is in use, this button acts only while that zone is
					 // active. At volume 0, pressing volume down toggles mute instead of lowering
					 // the level further.
					 if(!AppSettings.useCustomZone || AppUtils.isZoneActive())
						 if(!volumeLocked && isActive && active)
							{
								if(ZoneStatusHandler.volumeLevel > 0)
								appState.volumeDown();
								else
									appState.toggleMute();
							}
					break;
				 case R.id.top_ToIncommand:
					
					 Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.asaelectronics.ncdashboard");
					 // the dashboard app may not be installed
					 if(launchIntent != null)
						 startActivity(launchIntent);

					break;
					
			}
			

			switch(view.getId())
			{
			
			 
				 // Each preset button am_N sends N + 1, so am_1 sends 2 and am_12 sends 13.
				 // Commands 0 and 1 are autostore and preset scan.
				 case R.id.am_1: 
					 appState.amCommand(2);
					break;
				 case R.id.am_10:
					 appState.amCommand(11);
					break;
				 case R.id.am_11:
					 appState.amCommand(12);
					break;
				 case R.id.am_12:
					 appState.amCommand(13);
					break;
				 case R.id.am_2:
					 appState.amCommand(3);
					break;
				 case R.id.am_3:
					 appState.amCommand(4);
					break;
				 case R.id.am_4:
					 appState.amCommand(5);
					break;
				 case R.id.am_5:
					 appState.amCommand(6);
					break;
				 case R.id.am_6:
					 appState.amCommand(7);
					break;
				 case R.id.am_7:
					 appState.amCommand(8);
					break;
				 case R.id.am_8:
					 appState.amCommand(9);
					break;
				 case R.id.am_9:
					 appState.amCommand(10);
					break;
				 case R.id.am_autostore:
					 appState.amCommand(0);
					break;
				 case R.id.am_presetscan:
					 appState.amCommand(1);
					break;
			}
			//FM Tuner
			switch(view.getId())
			{
			 // Each preset button fm_N sends N + 2, so fm_1 sends 3 and fm_18 sends 20. Commands 0
			 // and 1 are autostore and preset scan.
			 case R.id.fm_1:
				 appState.fmCommand(3);
				break;
			 case R.id.fm_10:
				 appState.fmCommand(12);
				break;
			 case R.id.fm_11:
				 appState.fmCommand(13);
				break;
			 case R.id.fm_12:
				 appState.fmCommand(14);
				break;
			 case R.id.fm_13:
				 appState.fmCommand(15);
				break;
			 case R.id.fm_14:
				 appState.fmCommand(16);
				break;
			 case R.id.fm_15:
				 appState.fmCommand(17);
				break;
			 case R.id.fm_16:
				 appState.fmCommand(18);
				break;
			 case R.id.fm_17:
				 appState.fmCommand(19);
				break;
			 case R.id.fm_18:
				 appState.fmCommand(20);
				break;
			 case R.id.fm_2:
				 appState.fmCommand(4);
				break;
			 case R.id.fm_3:
				 appState.fmCommand(5);
				break;
			 case R.id.fm_4:
				 appState.fmCommand(6);
				break;
			 case R.id.fm_5:
				 appState.fmCommand(7);
				break;
			 case R.id.fm_6:
				 appState.fmCommand(8);
				break;
			 case R.id.fm_7:
				 appState.fmCommand(9);
				break;
			 case R.id.fm_8:
				 appState.fmCommand(10);
				break;
			 case R.id.fm_9:
				 appState.fmCommand(11);
				break;
			 case R.id.fm_autostore:
				 appState.fmCommand(0);
				break;
			 case R.id.fm_presetscan:
				 appState.fmCommand(1);
				break;
			 }
			//CD player commands
			switch(view.getId())
			{
				 case R.id.disc_cd_intro:
					 appState.intro();
					break;
				 case R.id.disc_cd_random:
					 appState.random();
					break;
				 case R.id.disc_cd_repeat:
					 appState.repeat();
					break;
			 }
			//USB1 Commands
			switch(view.getId())
			{
				 case R.id.usb1_audio:
					 appState.audioMode();
					break;
				 case R.id.usb1_folder_left:
					 appState.folderPrevious();
					break;
				 case R.id.usb1_folder_right:
					 appState.folderNext();
					break;
				 case R.id.usb1_intro:
					 appState.intro();
					break;
				 case R.id.usb1_page_left:
	
					 appState.pagePrevious();
					break;
				 case R.id.usb1_page_right:
					 appState.pageNext();
					break;
				 case R.id.usb1_photo:
					 appState.photoMode();

					break;
				 case R.id.usb1_random:
					 appState.random();

					break;
				 case R.id.usb1_repeat:
					 appState.repeat();
					break;
				 case R.id.usb1_video:
	
					 appState.videoMode();

					break;
				 
			 }
			
			switch(view.getId())
			{
			//iPod commands
				 case R.id.usb1_ipod_folder_left:
					 appState.folderPrevious();
					break;
				 case R.id.usb1_ipod_folder_right:
					 appState.folderNext();
					break;
				 case R.id.usb1_ipod_page_left:
					 appState.pagePrevious();
					break;
				 case R.id.usb1_ipod_page_right:
					 appState.pageNext();
					break;
				 case R.id.usb1_ipod_random:
					 appState.random();
					break;
				 case R.id.usb1_ipod_repeat:
					 appState.repeat();
					break;
				 case R.id.usb1_ipod_return:
					 appState.goBack();
					break;
					
	
			 }
			switch(view.getId())
			{
				 case R.id.audio_EqualizerPop:
					 appState.equalizer();
					break;
				 case R.id.audio_Loudness:
					 appState.loudness();
					break;
				 // The Speakers and Zone buttons for the same letter share one handler.
				 case R.id.audio_SpeakersA:
				 case R.id.audio_ZoneA:
					 appState.zoneA();
					break;
				 case R.id.audio_SpeakersB:
				 case R.id.audio_ZoneB:
					 appState.zoneB();
					break;
				 case R.id.audio_SpeakersC:
				 case R.id.audio_ZoneC:
					 appState.zoneC();
					break;
				 case R.id.audio_alarm:
					 appState.alarm();
					break;
				 // boost and cut use the same index for each control: bass 0, treble 1, balance 2,
				 // fade 3. The subwoofer has its own calls.
				 case R.id.audio_boost_bal:
					 appState.boost(2);
					break;
				 case R.id.audio_boost_bass:
					 appState.boost(0);
					break;
				 case R.id.audio_boost_fade:
					 appState.boost(3);
					break;
				 case R.id.audio_boost_sub:
					 appState.subBoost();
					break;
				 case R.id.audio_boost_treble:
					 appState.boost(1);
					break;
				 case R.id.audio_cut_bal:
					 appState.cut(2);
					break;
				 case R.id.audio_cut_bass:
					 appState.cut(0);
					break;
				 case R.id.audio_cut_fade:
					 appState.cut(3);
					break;
				 case R.id.audio_cut_sub:
					 appState.subCut();
					break;
				 case R.id.audio_cut_treble:
					 appState.cut(1);
					break;
				 case R.id.audio_sleep:
					 appState.sleep();
					break;
				 case R.id.zones_dec1:
					 if(AppSettings.useCustomZone && AppUtils.isZoneEnabled(0))
					 {
						 // With zone support, zone volume already at 0 makes this button send the
						 // zone toggle. Otherwise it lowers the volume.
						 if(AppSettings.hasZoneSupport && ZoneStatusHandler.zone1Volume == 0)
							 appState.zoneA();
						 else
						 {
							// zoneVolume takes a zone index from 0 to 2 and a direction: 1 lowers
							// the volume, 0 raises it.
							appState.zoneVolume(0,1);
							 // Without zone support, every zone volume change is followed by
							 // command 80 and a refresh.
							 if(!AppSettings.hasZoneSupport)
							 {
								 appState.sendCommand(80);
								 appState.refresh();
							 }
						 
						 }
					 }
					 
					 
					break;
				 case R.id.zones_dec2:
	
					 if(AppSettings.useCustomZone && AppUtils.isZoneEnabled(1))
					 {
						 if(AppSettings.hasZoneSupport && ZoneStatusHandler.zone2Volume == 0)
							 appState.zoneB();
						 else
						 {
							appState.zoneVolume(1,1);
							 if(!AppSettings.hasZoneSupport)
							 {
								 appState.sendCommand(80);
								 appState.refresh();
							 }
						 
						 }
					 }
					break;
				 case R.id.zones_dec3:
					 if(AppSettings.useCustomZone && AppUtils.isZoneEnabled(2))
					 {
						 if(AppSettings.hasZoneSupport && ZoneStatusHandler.zone3Volume == 0)
							 appState.zoneC();
						 else
						{
							appState.zoneVolume(2,1);
							 if(!AppSettings.hasZoneSupport)
							 {
								 appState.sendCommand(80);
								 appState.refresh();
							 }
							
						}	
					 }
					break;
				 case R.id.zones_inc1:

							appState.zoneVolume(0,0);
							 if(!AppSettings.hasZoneSupport)
							 {
								 appState.sendCommand(80);
								 appState.refresh();
							 }
					break;
				 case R.id.zones_inc2:

							appState.zoneVolume(1,0);
							 if(!AppSettings.hasZoneSupport)
							 {
								 appState.sendCommand(80);
								 appState.refresh();
							 }
					break;
				 case R.id.zones_inc3:

							appState.zoneVolume(2,0);
							 if(!AppSettings.hasZoneSupport)
							 {
								 appState.sendCommand(80);
								 appState.refresh();
							 }
					break;
				
			 }
		
			switch(view.getId())
			{
				 case R.id.disc_cd_r_audio:
					 appState.audioMode();
					break;
				 case R.id.disc_cd_r_intro:
					 appState.intro();
					break;
				 case R.id.disc_cd_r_musicfloder_left:
					 appState.folderPrevious();
					break;
				 case R.id.disc_cd_r_musicfloder_right:
					 appState.folderNext();
					break;
				 case R.id.disc_cd_r_page_left:
	
					 appState.pagePrevious();
					break;
				 case R.id.disc_cd_r_page_right:
					 appState.pageNext();
					break;
				 case R.id.disc_cd_r_photo:
					 appState.photoMode();

					break;
				 case R.id.disc_cd_r_random:
					 appState.random();

					break;
				 case R.id.disc_cd_r_repeat:
					 appState.repeat();

					break;
				 case R.id.disc_cd_r_video:
	
					 appState.videoMode();

					break;
				
			 }
		
			//DVD/CD  player ,,,,,number pad commands
			switch(view.getId())
			{
				 // Outside numeric entry mode, digits build chapterInput as "Chapter" plus two
				 // spaces plus the digits. In numeric entry mode, codes 48 to 57 are the character
				 // codes of '0' to '9'.
				 case R.id.disc_cd_dvd_0:
					 if (numericEntryMode > 0)
					 {
					appState.sendKey(48);
					 }
					 else
					 {
						 // The limit of 12 allows at most three digits. "Chapter  1" is 10
						 // characters, so two more digits are accepted, for example "Chapter
						 // 123".
						 if(chapterInput.length() < 12)
						 {
							 // Zero only appends to an entry that has already started, so an entry
							 // can never begin with 0. curChapMode is still reset even when no
							 // digit is added.
							 if(chapterInput.indexOf("Chapter") >= 0)
								 chapterInput += "0";
							 curChapMode  =0;
						 }
						 appState.updateChapterEntry();
					 }
					break;
				 case R.id.disc_cd_dvd_1:
					 if (numericEntryMode > 0)
					 {
					appState.sendKey(49);
					 }
					 else
					 {
						 if(chapterInput.length() < 12)
						 {
							 if(chapterInput.indexOf("Chapter") >= 0)
								 chapterInput += "1";
							 else
								 chapterInput = "Chapter  1";
							 curChapMode  =0;
						 }
						 appState.updateChapterEntry();
					 }
					break;
				 case R.id.disc_cd_dvd_2:
					
					 if (numericEntryMode > 0)
					 {
					appState.sendKey(50);
					 }
					 else
					 {
						 if(chapterInput.length() < 12)
						 {
							 if(chapterInput.indexOf("Chapter") >= 0)
								 chapterInput += "2";
							 else
								 chapterInput = "Chapter  2";
							 curChapMode  =0;
						 }
						 appState.updateChapterEntry();
					 }
					break;
				 case R.id.disc_cd_dvd_3:
					 if (numericEntryMode > 0)
					 {
					appState.sendKey(51);
					 }
					 else
					 {
						 if(chapterInput.length() < 12)
						 {
							 if(chapterInput.indexOf("Chapter") >= 0)
								 chapterInput += "3";
							 else
								 chapterInput = "Chapter  3";
							 curChapMode  =0;
						 }
						 appState.updateChapterEntry();
					 }
					break;
				 case R.id.disc_cd_dvd_4:
					 if (numericEntryMode > 0)
					 {
					appState.sendKey(52);
					 }
					 else
					 {
						 if(chapterInput.length() < 12)
						 {
							 if(chapterInput.indexOf("Chapter") >= 0)
								 chapterInput += "4";
							 else
								 chapterInput = "Chapter  4";
							 curChapMode  =0;
						 }
						 appState.updateChapterEntry();
					 }
					break;
				 case R.id.disc_cd_dvd_5:
					 if (numericEntryMode > 0)
					 {
					appState.sendKey(53);
					 }
					 else
					 {
						 if(chapterInput.length() < 12)
						 {
							 if(chapterInput.indexOf("Chapter") >= 0)
								 chapterInput += "5";
							 else
								 chapterInput = "Chapter  5";
							 curChapMode  =0;
						 }
						 appState.updateChapterEntry();
					 }
					break;
				 case R.id.disc_cd_dvd_6:
					 if (numericEntryMode > 0)
					 {
					appState.sendKey(54);
					 }
					 else
					 {
						 if(chapterInput.length() < 12)
						 {
							 if(chapterInput.indexOf("Chapter") >= 0)
								 chapterInput += "6";
							 else
								 chapterInput = "Chapter  6";
							 curChapMode  =0;
						 }
						 appState.updateChapterEntry();
					 }
					break;
				 case R.id.disc_cd_dvd_7:
					 if (numericEntryMode > 0)
					 {
					appState.sendKey(55);
					 }
					 else
					 {
						 if(chapterInput.length() < 12)
						 {
							 if(chapterInput.indexOf("Chapter") >= 0)
								 chapterInput += "7";
							 else
								 chapterInput = "Chapter  7";
							 curChapMode  =0;
						 }
						 appState.updateChapterEntry();
					 }
					break;
				 case R.id.disc_cd_dvd_8:
					 if (numericEntryMode > 0)
					 {
					appState.sendKey(56);
					 }
					 else
					 {
						 if(chapterInput.length() < 12)
						 {
							 if(chapterInput.indexOf("Chapter") >= 0)
								 chapterInput += "8";
							 else
								 chapterInput = "Chapter  8";
							 curChapMode  =0;
						 }
						 appState.updateChapterEntry(); 
					 }
					break;
				 case R.id.disc_cd_dvd_9:
					 if (numericEntryMode > 0)
					 {
					appState.sendKey(57);
					 }
					 else
					 {
						 if(chapterInput.length() < 12)
						 {
							 if(chapterInput.indexOf("Chapter") >= 0)
								 chapterInput += "9";
							 else
								 chapterInput = "Chapter  9";
							 curChapMode  =0;
						 }
						 appState.updateChapterEntry();
					 }
					break;
				 case R.id.disc_cd_dvd_center:

						appState.sendKey(4);
					
					break;
				 case R.id.disc_cd_dvd_delete:
					 if (numericEntryMode > 0)
					 appState.sendKey(3);
					 else
					 {
						 // A length above 9 means at least one digit remains, so the last digit is
						 // dropped. "Chapter  1" becomes "Chapter  ", and the next delete clears
						 // the whole string.
						 if(chapterInput.length() > 9)
						 {
						chapterInput = chapterInput.substring(0, chapterInput.length()-1);
						 curChapMode  =0;
						 }
						 else
								 chapterInput = "";
						 appState.updateChapterEntry();
					 }
					break;
				 // The arrow keys send fixed codes in every mode: up 19, down 21, left 18, right
				 // 20.
				 case R.id.disc_cd_dvd_down:
					 appState.sendKey(21);
					 break;
				 case R.id.disc_cd_dvd_enter:
					 if (numericEntryMode > 0)
						 appState.sendKey(4);
						 else
						 {
							 if(!TextUtils.isEmpty(chapterInput))
							 {
								 // Index 7 skips "Chapter", and trim removes the two spaces. A
								 // bare "Chapter  " leaves nothing to parse, so no jump is sent.
								 // Three digits at most cannot overflow parseInt.
								 String num = chapterInput.substring(7, chapterInput.length());
								 num = num.trim();
								 if(!TextUtils.isEmpty(num))
								 {
								 int num0 = Integer.parseInt(num);
								 appState.goToChapter(num0);
								 curChapMode  =100;
								 }
							 }
							 else
								 appState.updateChapterEntry();
							 
							 // The entry is always cleared after Enter, whether or not a chapter
							 // jump was sent.
							 chapterInput = "";
						 }
					
				
						break;
				 case R.id.disc_cd_dvd_language:

						appState.language();
						break;
				 case R.id.disc_cd_dvd_left:
	
						appState.sendKey(18);
					break;
				 case R.id.disc_cd_dvd_menu:
					
						appState.menu();
						break;
				 case R.id.disc_cd_dvd_repeat:

						appState.repeat();
						break;
				 case R.id.disc_cd_dvd_right:
	
						appState.sendKey(20);
					break;
				 case R.id.disc_cd_dvd_setup:
					
						appState.setup();
						break;
				 case R.id.disc_cd_dvd_subtitle:
	
						appState.subtitle();
						break;
				 case R.id.disc_cd_dvd_titleChapter:
					
						appState.titleChapter();
						break;
				 case R.id.disc_cd_dvd_up:

						appState.sendKey(19);
					break;
			}
			
			//weather commands
			switch(view.getId())
			{
			
			 
				 // Buttons wx1 to wx7 map to channels 0 to 6.
				 case R.id.weather_wx1: 
					 appState.weatherChannel(0);
					break;
				 case R.id.weather_wx2:
					 appState.weatherChannel(1);
					break;
				 case R.id.weather_wx3:
					 appState.weatherChannel(2);
					break;
				 case R.id.weather_wx4:
					 appState.weatherChannel(3);
					break;
				 case R.id.weather_wx5:
					 appState.weatherChannel(4);
					break;
				 case R.id.weather_wx6:
					 appState.weatherChannel(5);
					break;
				 case R.id.weather_wx7:
					 appState.weatherChannel(6);
					break;
				
			}
			
			switch(view.getId())
			{
			
			 
				 // All three groups of Sirius buttons use the same layout indices: categories 0,
				 // presets 1, direct 2.
				 case R.id.sirius0_categories: 
					 setSiriusLayout(0);
					break;
				 case R.id.sirius0_direct:
					 setSiriusLayout(2);
					break;
				 case R.id.sirius0_presets:
					 setSiriusLayout(1);
					break;
				 
			}
			
			switch(view.getId())
			{
			
			 
				 case R.id.sirius1_categories: 
					 setSiriusLayout(0);
					break;
				 case R.id.sirius1_direct:
					 setSiriusLayout(2);
					break;
				 case R.id.sirius1_presets:
					 setSiriusLayout(1);
					break;
				 
			}
			switch(view.getId())
			{
			
			 
				 case R.id.sirius2_categories: 
					 setSiriusLayout(0);
					break;
				 case R.id.sirius2_direct:
					 setSiriusLayout(2);
					break;
				 case R.id.sirius2_presets:
					 setSiriusLayout(1);
					break;
				 
			}
	}

}
