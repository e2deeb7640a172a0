/*
 * Holds one static helper that decodes a drawable resource with RGB_565 options. decodeResource
 * also scales the image for screen density, so a caller that needs an exact size resizes the
 * result, as BackgroundBitmaps does.
 */
package com.bluetooth.activity.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes drawable resources to Bitmaps for full-screen backgrounds. RGB_565 halves the memory of
 * the default ARGB_8888, which matters with seven agreement pages on one screen.
 */
public class BitmapUtils {
	public static Bitmap readBitmap(Context context, int resId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		return BitmapFactory.decodeResource(context.getResources(), resId, options);
	}
}
