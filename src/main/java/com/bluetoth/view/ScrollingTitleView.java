/*
 * Draws the text itself at a moving horizontal offset while scrolling is on, and otherwise leaves
 * drawing to TextView.
 */
package com.bluetoth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line title that scrolls its text sideways while it is wider than the box given to
 * setViewSize. Callers change the text, then run stopScroll, prepare and startScroll in that
 * order; prepare measures the current text with the current paint and rewinds the scroll.
 */
public class ScrollingTitleView extends TextView {
	private float viewWidth;
	private float textWidth;
	private float offset;
	private boolean scrolling;

	public ScrollingTitleView(Context context) {
		super(context);
	}

	public ScrollingTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Sets the box, in pixels, that the text width is compared against. */
	public void setViewSize(float width, float height) {
		viewWidth = width;
	}

	public void prepare() {
		// The width is cached here and not measured again in onDraw, so a change of text or size
		// without prepare() scrolls by the old width.
		textWidth = getPaint().measureText(getText().toString());
		offset = 0;
	}

	/** Scrolls only text that does not fit. */
	public void startScroll() {
		// Before setViewSize the box width is 0, so any non-empty text scrolls.
		scrolling = textWidth > viewWidth;
		invalidate();
	}

	public void stopScroll() {
		scrolling = false;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!scrolling) {
			super.onDraw(canvas);
			return;
		}
		Paint paint = getPaint();
		paint.setColor(getCurrentTextColor());
		// This baseline centres the glyphs. Ascent is negative, so height 40, ascent -20 and
		// descent 5 give (40 + 20 - 5) / 2 = 27.5.
		float y = (getHeight() - paint.ascent() - paint.descent()) / 2;
		canvas.drawText(getText().toString(), -offset, y, paint);
		// After the text has left on the left it comes back in from the right edge.
		offset += 2;
		// With text 300 px wide in a 200 px box, offset climbs 0, 2 … 302 and then drops to -200,
		// which draws the text from x = 200, the right edge.
		if (offset > textWidth) {
			offset = -viewWidth;
		}
		// Asks for the next frame in about 30 ms. stopScroll ends the cycle because the next
		// onDraw returns before it reposts.
		postInvalidateDelayed(30);
	}
}
