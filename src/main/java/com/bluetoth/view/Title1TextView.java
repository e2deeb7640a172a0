/*
 * Inherits all scrolling from ScrollingTitleView unchanged; its two constructors serve creation in
 * code and inflation from layout XML.
 */
package com.bluetoth.view;

import android.content.Context;
import android.util.AttributeSet;

/** The scrolling top_title1 line of the main screen. */
public class Title1TextView extends ScrollingTitleView {
	public Title1TextView(Context context) {
		super(context);
	}

	public Title1TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
