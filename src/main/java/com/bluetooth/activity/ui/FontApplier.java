/*
 * Static helpers that set text, typeface and text size on groups of buttons and labels for each
 * screen of an activity. Each method fetches its view array through
 * ActivityViews.getInstance(activity), so the order of that array decides which index gets which
 * size. The set*ButtonText methods change the text of one button chosen by index. The apply*Font
 * methods walk a whole array, give every entry the same typeface and pick small, medium or large
 * sizes from AppSettings by index; some also style list and page labels looked up by id.
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.AppSettings;

public class FontApplier {

	/**
	 * 设置 disc_cd_dvd部分按钮的文字
	 */
	public static void setDiscCdDvdButtonText(Activity activity,int pos,String s) {
		Button[] discdvdButtons = ActivityViews.getInstance(activity).getDiscCdDvdButtons();
		// The loop writes only when i equals pos, so a pos outside 0..length-1 changes nothing
		// instead of throwing; for example, pos 5 on a 3-button array is a no-op.
		for (int i = 0, len = discdvdButtons.length; i < len; i++) {
			if (pos == i)
				discdvdButtons[i].setText(s);
		}
	}
	public static void applyDiscCdDvdFont(Activity activity,Typeface tf) {
		Button[] discdvdButtons = ActivityViews.getInstance(activity).getDiscCdDvdButtons();
		for(int i=0,len=discdvdButtons.length;i<len;i++){
			discdvdButtons[i].setTypeface(tf);
			// Indices 6 through 14, and 16, get the medium size; all others are small. For
			// example, i=5 is small, i=6 medium, i=15 small and i=16 medium.
			if((i>5 && i<15) || i==16)
				discdvdButtons[i].setTextSize(AppSettings.mediumTextSize);
			else
				discdvdButtons[i].setTextSize(AppSettings.smallTextSize);
		}
	}
	/**
	 * 设置 disc_cd_r中部分按钮的文字
	 */
	public static void setDiscCdRButtonText(Activity activity,int pos,String s) {
		Button[] discrButtons = ActivityViews.getInstance(activity).getDiscCdRButtons();
		// Same index match as the other setters, so out-of-range positions are ignored.
		for (int i = 0, len = discrButtons.length; i < len; i++) {
			if (pos == i)
				discrButtons[i].setText(s);
		}
	}
	public static void applyDiscCdRFont(Activity activity,Typeface tf) {
		Button[] discrButtons = ActivityViews.getInstance(activity).getDiscCdRButtons();
		for(int i=0,len=discrButtons.length;i<len;i++){
			discrButtons[i].setTypeface(tf);
			discrButtons[i].setTextSize(AppSettings.smallTextSize);
		}
		// The album and page labels are found by id on the activity, so these ids must exist in
		// its current layout; both get the medium size.
		TextView album = (TextView)(activity.findViewById(R.id.disc_cd_r_Albums));
		album.setTypeface(tf);album.setTextSize(AppSettings.mediumTextSize);
		TextView rpage = (TextView)(activity.findViewById(R.id.disc_cd_r_page));
		rpage.setTypeface(tf);rpage.setTextSize(AppSettings.mediumTextSize);
	}
	/**
	 * 设置 disc_cd部分按钮的文字
	 */
	public static void setDiscCdButtonText(Activity activity,int pos,String s){
		Button[] discBtns = ActivityViews.getInstance(activity).getDiscCdButtons();
		for(int i=0,len=discBtns.length;i<len;i++){
			// Uses the same match-by-index loop, so an invalid pos leaves every button untouched.
			if((pos==i))
			discBtns[i].setText(s);
		}
	}
	public static void applyDiscCdFont(Activity activity,Typeface tf) {
		Button[] discBtns = ActivityViews.getInstance(activity).getDiscCdButtons();
		for(int i=0,len=discBtns.length;i<len;i++){
			discBtns[i].setTypeface(tf);
			// Every CD button gets the small size; no index is treated specially.
			discBtns[i].setTextSize(AppSettings.smallTextSize);
		}
	}
	public static void setAmButtonText(Activity activity,int pos,String s){
		Button[] amBtns = ActivityViews.getInstance(activity).getAmButtons();
		for(int i=0,len=amBtns.length;i<len;i++){
			if((pos==i))
				amBtns[i].setText(s);
		}
	}
	public static void applyAmFont(Activity activity,Typeface tf) {
		Button[] amBtns = ActivityViews.getInstance(activity).getAmButtons();
		for(int i=0,len=amBtns.length;i<len;i++){
			amBtns[i].setTypeface(tf);
			// The first two AM buttons (indices 0 and 1) are small; index 2 onward is medium.
			if(i<2)
			amBtns[i].setTextSize(AppSettings.smallTextSize);
			else
			amBtns[i].setTextSize(AppSettings.mediumTextSize);
		}
	}
	public static void setFmButtonText(Activity activity,int pos,String s){
		Button[] fmBtns = ActivityViews.getInstance(activity).getFmButtons();
		for(int i=0,len=fmBtns.length;i<len;i++){
			if((pos==i))
				fmBtns[i].setText(s);
		}
	}
	public static void applyFmFont(Activity activity,Typeface tf) {
		Button[] fmBtns = ActivityViews.getInstance(activity).getFmButtons();
		for(int i=0,len=fmBtns.length;i<len;i++){
			fmBtns[i].setTypeface(tf);
			// FM splits at 3, so indices 0–2 are small and the rest medium.
			if(i<3)
				fmBtns[i].setTextSize(AppSettings.smallTextSize);
			else
				fmBtns[i].setTextSize(AppSettings.mediumTextSize);
		}
	}
	/**
	 * 设置 usb部分按钮的文字
	 */
	public static void setUsb1ButtonText(Activity activity,int pos,String s) {
		Button[] usb1Buttons = ActivityViews.getInstance(activity).getUsb1Buttons();
		for (int i = 0, len = usb1Buttons.length; i < len; i++) {
			if (pos == i)
				usb1Buttons[i].setText(s);
		}
	}
	public static void applyWeatherFont(Activity activity,Typeface tf) {
		Button[] weatherButtons = ActivityViews.getInstance(activity).getWeatherButtons();
		for (int i = 0, len = weatherButtons.length; i < len; i++) {
			weatherButtons[i].setTypeface(tf);
			// Weather buttons all share the medium size.
			weatherButtons[i].setTextSize(AppSettings.mediumTextSize);
		}
	}
	public static void setUsb1IpodButtonText(Activity activity,int pos,String s){
		Button[] usb1IpodButtons = ActivityViews.getInstance(activity).getUsb1IpodButtons();
		// This reads the same array that applyUsbIpodFont styles, so both refer to the same
		// indices.
		for (int i = 0, len = usb1IpodButtons.length; i < len; i++) {
			if (pos == i)
				usb1IpodButtons[i].setText(s);
		}
	}
	public static void applySirius0Font(Activity activity,Typeface tf){
		Button[] sirius0Btns = ActivityViews.getInstance(activity).getSirius0Buttons();
		for(int i=0,len=sirius0Btns.length;i<len;i++){
			sirius0Btns[i].setTypeface(tf);
			// Indices 0–3, 13 and 15 are small; the rest are medium, for example 4–12, 14 and 16
			// onward.
			if(i<4 || i==13 || i==15)
			sirius0Btns[i].setTextSize(AppSettings.smallTextSize);
			else
			sirius0Btns[i].setTextSize(AppSettings.mediumTextSize);
		}
	}
	public static void setAudioButtonText(Activity activity,int pos,String s) {
		Button[] audioBtns = ActivityViews.getInstance(activity).getAudioButtons();
		// Unlike the loop-based setters, this checks only the upper bound, so a negative pos
		// throws ArrayIndexOutOfBoundsException.
		if (pos<audioBtns.length)
			audioBtns[pos].setText(s);
	}
	public static void applySirius1Font(Activity activity,Typeface tf) {
		Button[] sirius1Btns = ActivityViews.getInstance(activity).getSirius1Buttons();
		for(int i=0,len=sirius1Btns.length;i<len;i++){
			sirius1Btns[i].setTypeface(tf);
			sirius1Btns[i].setTextSize(AppSettings.smallTextSize);
		}
		// The album and page labels of this screen are medium, while its buttons stay small.
		TextView songlist = (TextView)(activity.findViewById(R.id.sirius1_Albums));
		songlist.setTypeface(tf);songlist.setTextSize(AppSettings.mediumTextSize);
		TextView songpage = (TextView)(activity.findViewById(R.id.sirius1_page));
		songpage.setTypeface(tf);songpage.setTextSize(AppSettings.mediumTextSize);
	}
	public static void applySirius2Font(Activity activity,Typeface tf) {
		Button[] sirius2Btn = ActivityViews.getInstance(activity).getSirius2Buttons();
		for(int i=0,len=sirius2Btn.length;i<len;i++){
			sirius2Btn[i].setTypeface(tf);
			sirius2Btn[i].setTextSize(AppSettings.smallTextSize);
		}
		// This follows the same pattern as Sirius1, with the Sirius2 label ids.
		TextView songlist = (TextView)(activity.findViewById(R.id.sirius2_Albums));
		songlist.setTypeface(tf);songlist.setTextSize(AppSettings.mediumTextSize);
		TextView songpage = (TextView)(activity.findViewById(R.id.sirius2_page));
		songpage.setTypeface(tf);songpage.setTextSize(AppSettings.mediumTextSize);
	}
	public static void applyUsb1Font(Activity activity,Typeface tf) {
		Button[] usb1Btn = ActivityViews.getInstance(activity).getUsb1Buttons();
		for(int i=0,len=usb1Btn.length;i<len;i++){
			usb1Btn[i].setTypeface(tf);
			usb1Btn[i].setTextSize(AppSettings.smallTextSize);
		}
		TextView songlist = (TextView)(activity.findViewById(R.id.usb1_Albums));
		songlist.setTypeface(tf);songlist.setTextSize(AppSettings.mediumTextSize);
		// The page label id here is usb_page, not a usb1-prefixed id like the album label above
		// it.
		TextView songpage = (TextView)(activity.findViewById(R.id.usb_page));
		songpage.setTypeface(tf);songpage.setTextSize(AppSettings.mediumTextSize);
	}
	public static void applyUsbIpodFont(Activity activity,Typeface tf) {
		Button[] usbIpodBtn = ActivityViews.getInstance(activity).getUsb1IpodButtons();
		for(int i=0,len=usbIpodBtn.length;i<len;i++){
			usbIpodBtn[i].setTypeface(tf);
			usbIpodBtn[i].setTextSize(AppSettings.smallTextSize);
		}
		TextView ipodList = (TextView)(activity.findViewById(R.id.usb_ipod_Folder));
		ipodList.setTypeface(tf);ipodList.setTextSize(AppSettings.mediumTextSize);
		TextView ipodPage = (TextView)(activity.findViewById(R.id.usb_ipod_page));
		ipodPage.setTypeface(tf);ipodPage.setTextSize(AppSettings.mediumTextSize);
		TextView ipodHits = (TextView)(activity.findViewById(R.id.usb_ipod_hits));
		// Only the hits label also gets fake bold, set on its Paint, which draws a synthetic bold
		// rather than switching to a bold font face.
		ipodHits.setTypeface(tf);ipodHits.getPaint().setFakeBoldText(true);ipodHits.setTextSize(AppSettings.mediumTextSize);
	}
	public static void applyAudioFont(Activity activity, Typeface tf) {
		Button[] audioButtons = ActivityViews.getInstance(activity).getAudioButtons();
		for(int i=0,len=audioButtons.length;i<len;i++){
			audioButtons[i].setTypeface(tf);
			// Indices 0–6 are small; 7 onward is medium.
			if(i<7)
				audioButtons[i].setTextSize(AppSettings.smallTextSize);
			else
				audioButtons[i].setTextSize(AppSettings.mediumTextSize);
		}
	}
	public static void applyTextViewFont(Activity activity,Typeface tf) {
		TextView[] topTextViews = ActivityViews.getInstance(activity).getTopTextViews();
		for(int i=0,len=topTextViews.length;i<len;i++){
			// Each slot gets its own style: 0 large, 1 small, 2 large and fake bold, 3–4 medium
			// with fake bold cleared, 5–8 small. Any index beyond 8 is skipped entirely and does
			// not even receive the typeface.
			switch (i) {
			case 0:
				topTextViews[i].setTypeface(tf);
				topTextViews[i].setTextSize(AppSettings.largeTextSize);
				break;
			case 1:
				topTextViews[i].setTypeface(tf);
				topTextViews[i].setTextSize(AppSettings.smallTextSize);
				break;
			case 2:
				topTextViews[i].setTypeface(tf);
				// Fake bold stays on the Paint until it is cleared; indices 3 and 4 clear it
				// explicitly, while 0, 1 and 5–8 keep whatever state their Paint already had.
				topTextViews[i].getPaint().setFakeBoldText(true);
				topTextViews[i].setTextSize(AppSettings.largeTextSize);
				break;
			case 3:
			case 4:
				topTextViews[i].setTypeface(tf);
				topTextViews[i].getPaint().setFakeBoldText(false);
				topTextViews[i].setTextSize(AppSettings.mediumTextSize);
				break;
			case 5:
			case 6:
			case 7:
			case 8:
				topTextViews[i].setTypeface(tf);
				topTextViews[i].setTextSize(AppSettings.smallTextSize);
				break;
			default:
				break;
			}
		}
	}
}
