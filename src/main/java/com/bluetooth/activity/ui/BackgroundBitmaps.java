/*
 * Decodes the resource at RGB_565 through BitmapUtils and stretches it with filtering to exactly
 * width by height, without keeping the aspect ratio.
 */
package com.bluetooth.activity.ui;

import android.content.Context;
import android.graphics.Bitmap;

/** Builds the main screen's background at the exact pixel size of the screen. */
public class BackgroundBitmaps {
	public static Bitmap scaleBackground(Context context, int resId, int width, int height) {
		return Bitmap.createScaledBitmap(BitmapUtils.readBitmap(context, resId), width, height, true);
	}
}
