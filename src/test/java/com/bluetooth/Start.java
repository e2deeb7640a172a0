package com.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.activity.ui.WelcomeActivity;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app in Robolectric, its host, with the head-unit stand-in at the other end of the
 * Bluetooth socket: `mvn -q test -Dtest=Start`. It launches the launcher activity, follows each
 * activity the app starts (on a first run: welcome, agreement, warning, main screen), taps the
 * button a person taps to go on, and leaves a PNG of each screen under target/start/. Its name is
 * outside the test suite's pattern, so `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnit.Socket.class, qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Phone.pair();
		Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		picture(screen, "welcome");
		// Button 0 is used because the welcome screen starts the agreement by itself.
		screen = next(screen, 0);
		picture(screen, "agreement");
		screen = next(screen, R.id.eul_bt1);
		picture(screen, "warning");
		screen = next(screen, R.id.warning_button);
		// The results of both waits are ignored, so a screen that is not ready is drawn anyway.
		HeadUnit.await(() -> MainControlActivity.active, 10000);
		// A few poll rounds, so that the titles and times the unit reports are on screen.
		HeadUnit.await(() -> false, 3000);
		picture(screen, "main");
	}

	/** Taps the button (0: none, the screen goes on by itself) and builds the activity started. */
	private static Activity next(Activity screen, int button) throws Exception {
		if (button != 0) {
			screen.findViewById(button).performClick();
		}
		Intent[] started = new Intent[1];
		// If nothing is started within 5 s, started[0] stays null and the next line throws.
		HeadUnit.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
		// The class is loaded from the intent's component name, so any started activity can be
		// built; asSubclass fails if that class is not an Activity.
		Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, started[0]).setup().get();
	}

	private static void picture(Activity screen, String name) throws Exception {
		DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
		View root = screen.getWindow().getDecorView();
		// Exact measure specs fix the view tree at the display's pixel size before it is drawn
		// into a bitmap of the same size.
		root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
		Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/start/" + name + ".png");
		// mkdirs creates target/start for the first picture, and its result is not checked.
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file.getAbsolutePath());
	}
}
