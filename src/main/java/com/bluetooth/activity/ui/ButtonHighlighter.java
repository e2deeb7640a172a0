/*
 * Restyles the buttons that ActivityViews returns, swapping background resources between plain and
 * selected drawables by array index, and scales images that track a swipe position. The select and
 * clear methods fetch a fresh array through ActivityViews.getInstance(activity) on each call, so
 * what each index means comes entirely from that getter's order. The preset and weather selectors
 * first reset a range to the plain drawable and then light one entry, giving radio-button
 * behaviour. The image methods draw a Drawable into a Bitmap, resize it with a Matrix to a width
 * proportional to the swipe position, and show or hide an ImageView to match.
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.asaelectronics.jaudtvapp.tablet.R;

/**
 * Works as a singleton like ActivityViews. Passing its own stored Activity to
 * ActivityViews.getInstance on each call also sets that Activity in ActivityViews whenever it is
 * non-null.
 */
public class ButtonHighlighter {

    private static ButtonHighlighter instance;
    /**
     * Holds the newest non-null Activity given to getInstance. The image methods take an Activity
     * parameter of the same name, which hides this field inside their bodies.
     */
    private static Activity activity;

    /**
     * Renders the drawable at its intrinsic size. A drawable with no intrinsic size reports -1,
     * and Bitmap.createBitmap throws IllegalArgumentException for a width or height that is not
     * positive.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        // Any opacity other than OPAQUE gets ARGB_8888 so alpha survives. Fully opaque drawables
        // use RGB_565, which has no alpha channel and half the bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(
                width,
                height,
                drawable.getOpacity() != PixelFormat.OPAQUE ?
                        Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // A Drawable draws inside its bounds, so the bounds must be set before draw. This
        // overwrites any bounds the caller had set on the same drawable.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Produces a copy of the drawable whose bitmap is about scale_x by scale_y pixels. The
     * arguments are target sizes, not factors, and each is divided by the intrinsic size to get
     * the Matrix scale.
     */
    private Drawable scaleDrawable(Drawable drawable, float scale_x, float scale_y) {
        /* Image dimensions */
        int mWidth = drawable.getIntrinsicWidth();
        int mHeight = drawable.getIntrinsicHeight();

        Bitmap bmp = drawableToBitmap(drawable);
        final Matrix matrix = new Matrix();
        // Example: an intrinsic size of 200x50 with targets 100 and 50 gives scale factors 0.5 and
        // 1.0, so the result is 100x50.
        float scale_width = scale_x / mWidth;
        float scale_height = scale_y / mHeight;
        matrix.postScale(scale_width, scale_height);
        // Copies the whole source bitmap through the matrix. Passing true enables filtering, which
        // smooths the resized pixels.
        Bitmap dst = Bitmap.createBitmap(bmp, 0, 0, mWidth, mHeight, matrix, true);
        return new BitmapDrawable(null, dst);
    }

    /**
     * Same as the float overload, but for whole-pixel targets.
     */
    private Drawable scaleDrawable(Drawable drawable, int scale_x, int scale_y) {
        /* Image dimensions */
        int mWidth = drawable.getIntrinsicWidth();
        int mHeight = drawable.getIntrinsicHeight();

        Bitmap bmp = drawableToBitmap(drawable);
        final Matrix matrix = new Matrix();
        // The cast to float comes before the division. Integer division would truncate, for
        // example 100 / 200 to 0, which would scale the image to nothing.
        float scale_width = ((float) scale_x) / mWidth;
        float scale_height = ((float) scale_y) / mHeight;
        matrix.postScale(scale_width, scale_height);
        Bitmap dst = Bitmap.createBitmap(bmp, 0, 0, mWidth, mHeight, matrix, true);
        return new BitmapDrawable(null, dst);
    }

    /**
     * Stores the Activity of each non-null call, so a rebuilt screen replaces the one before it.
     */
    public static ButtonHighlighter getInstance(Activity act) {
        if (instance == null) {
            instance = new ButtonHighlighter();
        }
        if (act != null){
            activity = act;
        }

        return instance;
    }

    /**
     * Resets AM presets 1-12 (indices 2-13) to the plain background and leaves auto store and
     * preset scan at indices 0 and 1 untouched.
     */
    public void clearAmPresets() {
        Button[] amButtons = ActivityViews.getInstance(activity).getAmButtons();
        int  numAmButtons = amButtons.length;
        for (int i=2; i<numAmButtons; i++){
            amButtons[i].setBackgroundResource(R.drawable.button_rm);
        }
    }

    /**
     * Lights one disc key, using the index order from getDiscCdDvdButtons. Ids outside 0-22 are
     * ignored.
     */
    public void highlightDiscKey(int btn_id){
        Button[] discButtons = ActivityViews.getInstance(activity).getDiscCdDvdButtons();
        int  numDiscButtons = discButtons.length;

        if (btn_id >= 0 && btn_id < numDiscButtons){
            // The four arrow keys (18, 19, 21, 22) each have their own selected image. Center (20)
            // and every key below 18 use the generic selected button background.
            if (btn_id >= 18 && btn_id != 20){
                if (btn_id == 18) {
                    discButtons[btn_id].setBackgroundResource(R.drawable.button_arrow_up_select);
                } else if (btn_id == 19) {
                    discButtons[btn_id].setBackgroundResource(R.drawable.button_arrow_left_select);
                } else if (btn_id == 21) {
                    discButtons[btn_id].setBackgroundResource(R.drawable.button_arrow_right_select);
                } else if (btn_id == 22) {
                    discButtons[btn_id].setBackgroundResource(R.drawable.button_arrow_down_select);
                }
            } else {
                discButtons[btn_id].setBackgroundResource(R.drawable.button_rm_select);
            }
        }
    }

    /**
     * Shows img as drawable scaled to a width proportional to now / maxSwipe at the view's current
     * height. When now is zero or below, the image is hidden. When now is above maxSwipe, nothing
     * changes.
     */
    public void showScaledImage(Activity activity, ImageView img, Drawable drawable, float now, float maxSwipe) {
        Drawable d;
        if (drawable != null) {
            if (now <= 0) {
                d = scaleDrawable(drawable, (float)1.0, (float)1.0);
                img.setVisibility(View.INVISIBLE);
            } else if (now > maxSwipe) {
            } else {
                // The full width is a fixed fraction of MainControlActivity.screenWidth. Example:
                // a screen width of 2048 gives about 284, and now = 50 with maxSwipe = 100 gives
                // percent 0.5, for a width of about 142.
                float max = 0.13867188F * MainControlActivity.screenWidth;
                float percent = now / maxSwipe;
                d = scaleDrawable(drawable, percent * max, img.getHeight());
                if (d != null) {
                    img.setImageDrawable(d);
                    img.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Sets the layout's left margin to 624/2500 of the screen width, truncated to an int. A width
     * of 1280 gives 319. The layout params must be RelativeLayout.LayoutParams or the cast throws.
     */
    public void setLayoutLeftMargin(Activity activity, RelativeLayout layout) {
        RelativeLayout.LayoutParams lp;
        lp = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        lp.leftMargin = (int)(MainControlActivity.screenWidth*624/2500.0f);
        layout.setLayoutParams(lp);
    }

    /**
     * Scales img to a width proportional to now over the span max - begin. Positions past the span
     * in either direction leave the image as it is.
     */
    public void updateImageOffset(Activity activity, RelativeLayout layout, ImageView img, Drawable dr, int now, int begin, int max) {
        Drawable d;
        if (dr != null) {
            int width = max - begin;
            if (Math.abs(now) > width){
                return;
            }
            int offset = (img.getWidth()*now)/width;

            // Integer division can round small positions down to 0. Example: an image 200 wide, a
            // span of 400 and now = 1 gives 0, so the image is hidden, while now = 100 gives 50
            // and shows a 50-pixel-wide image.
            if (now > 0 && offset > 0){

                int setWidth = (img.getWidth()*now)/width;
                d = scaleDrawable(dr, setWidth, img.getHeight());
                if (d != null) {
                    img.setImageDrawable(d);
                    img.setVisibility(View.VISIBLE);
                }
            }
            
            else {
                d = scaleDrawable(dr, 1, img.getHeight());
                img.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Resets FM presets 1-18 (indices 3-20) and leaves auto store, preset scan and PTY at indices
     * 0-2 unchanged.
     */
    public void clearFmPresets() {
        Button[] fmButtons = ActivityViews.getInstance(activity).getFmButtons();
        int numFmButtons = fmButtons.length;
        for (int i=3; i<numFmButtons; i++) {
            fmButtons[i].setBackgroundResource(R.drawable.button_rm);
        }
    }

    /**
     * Restores the plain image for one disc key, with the same arrow split as highlightDiscKey.
     * btn_id must be in 0-22, or the array access throws ArrayIndexOutOfBoundsException.
     */
    public void clearDiscKey(int btn_id) {
        Button[] discButtons = ActivityViews.getInstance(activity).getDiscCdDvdButtons();
        if (btn_id >= 18 && btn_id != 20) {
            if (btn_id == 18) {
                discButtons[btn_id].setBackgroundResource(R.drawable.button_arrow_up);
            } else if (btn_id == 19) {
                discButtons[btn_id].setBackgroundResource(R.drawable.button_arrow_left);
            } else if (btn_id == 21) {
                discButtons[btn_id].setBackgroundResource(R.drawable.button_arrow_right);
            } else if (btn_id == 22) {
                discButtons[btn_id].setBackgroundResource(R.drawable.button_arrow_down);
            }
        } else {
            discButtons[btn_id].setBackgroundResource(R.drawable.button_rm);
        }
    }

    /**
     * Tracks a swipe over half of the span max - begin. Positive positions widen the image in
     * place. Negative positions shift the layout left and draw the image from there. Positions
     * past the half span leave everything as it is.
     */
    public void updateSwipeImage(Activity activity, RelativeLayout layout, ImageView img, Drawable dr, int now, int begin, int max) {
        Drawable d;
        if (dr != null) {
            // When max equals begin, the half span is 0 and any nonzero now returns at the check
            // below. now = 0 takes the hide branch, so the divisions that follow never see a zero
            // width.
            int width = (max - begin) / 2;
            if (Math.abs(now) > width) {
                return;
            }
            // Resets the margin on every call so that the negative branch below subtracts from the
            // base margin. Without this reset, repeated calls would keep moving the layout left.
            setLayoutLeftMargin(activity, layout);
            if (now > 0) {
                // The width is kept at least 1 so the scaled bitmap never has zero width, even
                // when now is small compared with width.
                int setWidth = Math.max(1, (int) ((float) img.getWidth() * now / width));
                d = scaleDrawable(dr, setWidth, img.getHeight());
            }
            else {
                // Only now = 0 reaches this hide branch, because positive values took the branch
                // above.
                if (now >= 0) {
                    d = scaleDrawable(dr, 1, img.getHeight());
                    img.setVisibility(View.INVISIBLE);
                    return;
                }
                // For negative positions, the layout moves left by the proportional width and the
                // image is drawn that wide minus 2, and at least 1 wide. For example, an image 300
                // wide with width 150 and now = -50 moves left 100 and is drawn 98 wide.
                int pos = -now;
                RelativeLayout.LayoutParams lp;
                lp = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                lp.leftMargin -= (img.getWidth() * pos) / width;
                layout.setLayoutParams(lp);
                d = scaleDrawable(dr, Math.max(1, ((img.getWidth() * pos) / width)-2), img.getHeight());
            }
            if (d != null) {
                img.setImageDrawable(d);
                img.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Resets all seven weather buttons to the plain background.
     */
    public void clearWeatherButtons(){
           Button[] weatherButtons = ActivityViews.getInstance(activity).getWeatherButtons();
            for (Button b: weatherButtons){
                b.setBackgroundResource(R.drawable.button_rm);
        }
    }

    /**
     * Lights one disc R button. Ids outside 0-5 are ignored and do not clear the other buttons.
     */
    public void selectDiscRButton(int btn_id){
        Button[] discRButtons = ActivityViews.getInstance(activity).getDiscCdRButtons();
        int numDiscRButtons = discRButtons.length;
        if (btn_id >=0 && btn_id < numDiscRButtons) {
            discRButtons[btn_id].setBackgroundResource(R.drawable.button_rm_select);
        }
    }

    /**
     * Restores one disc R button and ignores ids outside 0-5.
     */
    public void clearDiscRButton(int btn_id){
        Button[] discRButtons = ActivityViews.getInstance(activity).getDiscCdRButtons();
        int numDiscRButtons = discRButtons.length;
        if (btn_id >=0 && btn_id < numDiscRButtons) {
            discRButtons[btn_id].setBackgroundResource(R.drawable.button_rm);
        }
    }

    /**
     * Lights one of the three disc CD buttons and ignores ids outside 0-2.
     */
    public void selectDiscCdButton(int btn_id){
        Button[] discCdButtons = ActivityViews.getInstance(activity).getDiscCdButtons();
        int numDiscCdButtons = discCdButtons.length;
        if (btn_id >=0 && btn_id < numDiscCdButtons) {
            discCdButtons[btn_id].setBackgroundResource(R.drawable.button_rm_select);
        }
    }

    /**
     * Restores the disc CD button at btn_id. btn_id must be 0-2, or the array access throws
     * ArrayIndexOutOfBoundsException.
     */
    public void clearDiscCdButton(int btn_id){
        Button[] discCdButtons = ActivityViews.getInstance(activity).getDiscCdButtons();
        int numDiscCdButtons = discCdButtons.length;
        for (int i=0;i < numDiscCdButtons; i++){
            discCdButtons[btn_id].setBackgroundResource(R.drawable.button_rm);
        }
    }


    /**
     * Lights any AM entry, including the function buttons at 0 and 1. No range check is done, so
     * btn_id must be 0-13.
     */
    public void selectAmButton(int btn_id){
        Button[] amButtons = ActivityViews.getInstance(activity).getAmButtons();
        amButtons[btn_id].setBackgroundResource(R.drawable.button_rm_select);
    }

    /**
     * Clears all AM presets, then lights btn_id if it is 2-13. Ids 0 and 1 therefore only clear
     * the presets.
     */
    public void selectAmPreset(int btn_id){
        Button[] amButtons = ActivityViews.getInstance(activity).getAmButtons();
        int numAmButtons = amButtons.length;
        for (int i=2;i < numAmButtons; i++){
            amButtons[i].setBackgroundResource(R.drawable.button_rm);
        }
        if (btn_id >=2 && btn_id < numAmButtons) {
            amButtons[btn_id].setBackgroundResource(R.drawable.button_rm_select);
        }
    }

    /**
     * Checks only the upper bound, so a negative btn_id still throws.
     */
    public void clearAmButton(int btn_id){
        Button[] amButtons = ActivityViews.getInstance(activity).getAmButtons();
        if (btn_id < amButtons.length) {
            amButtons[btn_id].setBackgroundResource(R.drawable.button_rm);
        }
    }

    /**
     * Lights any FM entry without a range check, so btn_id must be 0-20.
     */
    public void selectFmButton(int btn_id){
        Button[] fmButtons = ActivityViews.getInstance(activity).getFmButtons();
        fmButtons[btn_id].setBackgroundResource(R.drawable.button_rm_select);
    }

    /**
     * Restores any FM entry without a range check, so btn_id must be 0-20.
     */
    public void clearFmButton(int btn_id){
        Button[] fmButtons = ActivityViews.getInstance(activity).getFmButtons();
        fmButtons[btn_id].setBackgroundResource(R.drawable.button_rm);
    }

    /**
     * Clears FM presets at indices 3-20, then lights btn_id only if it is a preset. Ids 0-2 just
     * clear the presets.
     */
    public void selectFmPreset(int btn_id){
        Button[] fmButtons = ActivityViews.getInstance(activity).getFmButtons();
        int numFmButtons = fmButtons.length;
        for (int i=3;i < numFmButtons; i++){
            fmButtons[i].setBackgroundResource(R.drawable.button_rm);
        }
        if (btn_id >=3 && btn_id < numFmButtons) {
            fmButtons[btn_id].setBackgroundResource(R.drawable.button_rm_select);
        }
    }
    
    /**
     * Clears every weather button before lighting one, so at most one stays selected. An
     * out-of-range id leaves all seven cleared.
     */
    public void selectWeatherButton(int btn_id){
        Button[] weatherButtons = ActivityViews.getInstance(activity).getWeatherButtons();
        int numWeatherButtons = weatherButtons.length;

        for (int i=0;i < numWeatherButtons; i++){
            weatherButtons[i].setBackgroundResource(R.drawable.button_rm);
        }

        if (btn_id >=0 && btn_id < numWeatherButtons) {
            weatherButtons[btn_id].setBackgroundResource(R.drawable.button_rm_select);
        }
    }

    /**
     * Lights a USB button without a range check, so btn_id must be 0-5.
     */
    public void selectUsb1Button(int btn_id){
        Button[] usb1Buttons = ActivityViews.getInstance(activity).getUsb1Buttons();
        usb1Buttons[btn_id].setBackgroundResource(R.drawable.button_rm_select);
    }

    /**
     * Restores a USB button without a range check, so btn_id must be 0-5.
     */
    public void clearUsb1Button(int btn_id){
        Button[] usb1Buttons = ActivityViews.getInstance(activity).getUsb1Buttons();
        usb1Buttons[btn_id].setBackgroundResource(R.drawable.button_rm);
    }

    /**
     * Resets only the audio, video and photo buttons (indices 3-5), then lights btn_id anywhere in
     * 0-5. Intro, random and repeat are not cleared by this call.
     */
    public void selectUsb1Preset(int btn_id){
        Button[] usb1Buttons = ActivityViews.getInstance(activity).getUsb1Buttons();
        int numUsb1Buttons = usb1Buttons.length;
        for (int i=3;i < numUsb1Buttons; i++){
            usb1Buttons[i].setBackgroundResource(R.drawable.button_rm);
        }
        if (btn_id >=0 && btn_id < numUsb1Buttons) {
            usb1Buttons[btn_id].setBackgroundResource(R.drawable.button_rm_select);
        }
    }

    /**
     * Lights one iPod button and ignores ids outside 0-2.
     */
    public void selectUsb1IpodButton(int btn_id){
        Button[] usb1IpodButtons = ActivityViews.getInstance(activity).getUsb1IpodButtons();
        int numUsb1IpodButtons = usb1IpodButtons.length;
        if (btn_id >=0 && btn_id < numUsb1IpodButtons) {
            usb1IpodButtons[btn_id].setBackgroundResource(R.drawable.button_rm_select);
        }
    }

    /**
     * Restores one iPod button and ignores ids outside 0-2.
     */
    public void clearUsb1IpodButton(int btn_id){
        Button[] usb1IpodButtons = ActivityViews.getInstance(activity).getUsb1IpodButtons();
        int numUsb1IpodButtons = usb1IpodButtons.length;
        if (btn_id >=0 && btn_id < numUsb1IpodButtons) {
            usb1IpodButtons[btn_id].setBackgroundResource(R.drawable.button_rm);
        }
    }
    
    // Audio Highlighter
    public void selectAudioButton(int btn_id){
        // Indices 0-6 run from loudness to sleep, and 7-9 are zones A-C. Ids of 10 and above fall
        // through and change nothing, while a negative id throws.
        Button[] audiobuttons = ActivityViews.getInstance(activity).getAudioButtons();
        //Highlights normal buttons
        if (btn_id < 7) {
            audiobuttons[btn_id].setBackgroundResource(R.drawable.button_rm_select);
        }
        //Highlights list-style entries
        else if (btn_id < 10){
            audiobuttons[btn_id].setBackgroundResource(R.drawable.listbg_select);
        }
    }

    public void clearAudioButton (int btn_id){
        // Mirrors selectAudioButton with the unselected drawables. Ids of 10 and above are
        // ignored, and a negative id throws.
        Button[] audiobuttons = ActivityViews.getInstance(activity).getAudioButtons();
        //Clears normal buttons
        if (btn_id < 7) {
            audiobuttons[btn_id].setBackgroundResource(R.drawable.button_rm);
        }
        //Clears list-style entries
        else if (btn_id < 10){
            audiobuttons[btn_id].setBackgroundResource(R.drawable.listbg);
        }
    }

}
