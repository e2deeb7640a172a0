/*
 * A further ScrollingTitleView subtype with no behaviour of its own; both constructors only call
 * the superclass.
 */
package com.bluetoth.view;

import android.content.Context;
import android.util.AttributeSet;

/** The scrolling top_title3 line of the main screen. */
public class Title3TextView extends ScrollingTitleView {
	public Title3TextView(Context context) {
		super(context);
	}

	public Title3TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
