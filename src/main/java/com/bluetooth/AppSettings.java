/*
 * Static fields here hold shared global state that other classes read and change directly: the
 * reader thread keeps looping while powerOn is true, AppUtils tests zones against currentZone, and
 * screens take text sizes from here.
 */
package com.bluetooth;

public class AppSettings {
	public static int maxVolume = 30;
	public static int sourceIndex = 0;
	public static boolean powerOn = true;
	public static int zoneIndex = 0;
	public static boolean listDisabled = false;
	public static int inputIndex = 0;
	public static boolean standby = false;
	public static int menuIndex = 0;
	public static int smallTextSize = 12;
	public static int mediumTextSize = 14;
	public static int largeTextSize = 28;
	public static int sourceSelect = 0;
	
	public static final String[] modelNames = {"JWM1A","JWM6A","JWM9A","JWM10A","JWM60A","JWM70A","JWM90A","MS2A","MS3A"};
	
	public static boolean useCustomZone = false;
	public static boolean zoneEnabled = false;
	public static boolean headerEnabled = false;
	public static boolean hasZoneSupport = false;
	/**
	 * sourceNamesWithoutZone equals sourceNames minus the leading "Zone" entry, so the same source
	 * sits one index lower in it.
	 */
	public static String[] sourceNames = {"Zone","Disc","AM","FM","Weather","Bluetooth","USB","Auxiliary 1","Auxiliary 2","Coaxial", "Optical", "ARC", "HDMI IN"};
	public static String[] sourceNamesWithoutZone = {"Disc","AM","FM","Weather","Bluetooth","USB","Auxiliary 1","Auxiliary 2","Coaxial", "Optical", "ARC", "HDMI IN"};
	
	/**
	 * AppUtils tests zones 0, 1 and 2 against zone-mask bits 1, 2 and 4; any other value counts as
	 * inactive.
	 */
	public static int currentZone = 0;
	public static String[] zoneNames = {"Zone A", "Zone B", "Zone C", "Zone D"};
}
