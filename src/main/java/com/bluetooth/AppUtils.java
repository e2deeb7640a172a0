package com.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.activity.ui.MainControlActivity;

public class AppUtils {
	
	/**
	 * Returns "" for a missing key, while getIntPref returns 0.
	 */
	public static String getStringPref(Context context, String prefName, String key) {
		SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		return settings.getString(key, "");
	}
	
	/**
	 * Switches icons only if one of the two is visible, so a screen showing neither stays
	 * unchanged. muted true shows the selected icon.
	 */
	public static void setMuteIcon(Activity activity, boolean muted){
		
		if(activity.findViewById(R.id.iv_mute_seleted).getVisibility()==View.VISIBLE || activity.findViewById(R.id.iv_mute).getVisibility()==View.VISIBLE){
			
			if(muted){
				activity.findViewById(R.id.iv_mute).setVisibility(View.INVISIBLE);
				activity.findViewById(R.id.iv_mute_seleted).setVisibility(View.VISIBLE);
			}else{
				activity.findViewById(R.id.iv_mute).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.iv_mute_seleted).setVisibility(View.INVISIBLE);
			}
		}
	}
	
	public static void putIntPref(Context context, String prefName, String key, int value) {
		SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		// commit writes synchronously on the calling thread.
		editor.commit();
	}	
	
	public static void putStringPref(Context context, String prefName, String key, String value) {
		SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	/**
	 * volumeSelectImage stays hidden whenever zones are unsupported. Otherwise it shows only when
	 * hidden is false.
	 */
	public static void setVolumeImageHidden(boolean hidden){
		if(!AppSettings.hasZoneSupport){
			MainControlActivity.volumeSelectImage.setVisibility(View.INVISIBLE);
		}else if(hidden){
			MainControlActivity.volumeSelectImage.setVisibility(View.INVISIBLE);
		}else{
			MainControlActivity.volumeSelectImage.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Bits 0..2 of zoneMask map to zones 0..2, so zone 3 is never active. A mask of 5 makes zones
	 * 0 and 2 active.
	 */
	public static boolean isZoneActive(){
		return (AppSettings.currentZone==0&&((ZoneStatusHandler.zoneMask & 1) > 0)) ||
				(AppSettings.currentZone==1&&((ZoneStatusHandler.zoneMask & 2) > 0)) ||
				(AppSettings.currentZone== 2&&((ZoneStatusHandler.zoneMask & 4) > 0));
	}
	
	public static boolean isZoneEnabled(int index){
		boolean b = false;
		switch (index) {
		case 0:
			b = ((ZoneStatusHandler.zoneMask & 1) > 0);
			break;
		case 1:
			b = ((ZoneStatusHandler.zoneMask & 2) > 0);
			break;
		case 2:
			b = ((ZoneStatusHandler.zoneMask & 4) > 0);
			break;
		default:
			break;
		}
		return b;
	}
	
	public static int getIntPref(Context context, String prefName, String key) {
		SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		return settings.getInt(key, 0);
	}
	
	/**
	 * With custom zones the sound counts as muted when the current zone is inactive. Without them
	 * it counts as muted only when volumeLocked is set.
	 */
	public static boolean isMuted(){
		boolean b = false;
		if(AppSettings.useCustomZone){
			if(!AppUtils.isZoneActive())
			b = true;
		}else{
			if(MainControlActivity.volumeLocked)
			b = true;
		}
		return b;
	}
	
}
