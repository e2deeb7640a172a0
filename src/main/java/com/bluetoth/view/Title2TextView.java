/*
 * Like Title1TextView, a ScrollingTitleView subtype whose constructors pass straight through, for
 * code and for layout inflation.
 */
package com.bluetoth.view;

import android.content.Context;
import android.util.AttributeSet;

/** The scrolling top_title2 line of the main screen. */
public class Title2TextView extends ScrollingTitleView {
	public Title2TextView(Context context) {
		super(context);
	}

	public Title2TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
