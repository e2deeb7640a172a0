/*
 * Walks through the launch screens. Each screen is built, the next activity is read from the
 * shadow application's queue of started intents, and that screen is then built separately. The
 * launch counter and the acceptance stamp live in shared preferences reached through AppUtils. One
 * test covers a first run through decline, accept and warning; the other covers the counter that
 * brings the warning back on every thirtieth launch, and the tap that skips the splash.
 */
package com.bluetooth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.activity.ui.*;
import com.bluetooth.stub.HeadUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;

/** Launch: welcome, agreement, warning, main screen; the launch counter and the stored agreement. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	private static void assertStarts(Class<?> type) throws InterruptedException {
		Intent[] next = new Intent[1];
		// The wait lasts up to 5 s because the welcome screen starts the next screen from its own
		// thread.
		assertTrue(HeadUnit.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
		assertEquals(type.getName(), next[0].getComponent().getClassName());
	}

	/** Waits for the launch counter (the welcome thread stores it after starting the next screen). */
	private static void assertCounter(int n) throws InterruptedException {
		// The wait's result is ignored. The assertion after it then reports the value actually
		// stored if the expected one never arrives.
		HeadUnit.await(() -> n == AppUtils.getIntPref(RuntimeEnvironment.getApplication(), "jControl_Waring", "waring"), 2000);
		assertEquals(n, AppUtils.getIntPref(RuntimeEnvironment.getApplication(), "jControl_Waring", "waring"));
	}

	private static String accepted() {
		return AppUtils.getStringPref(RuntimeEnvironment.getApplication(), "jControl_EUL", "jControl_EUL");
	}

	@Test
	public void firstRunGoesThroughAgreementAndWarning() throws Exception {
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		assertStarts(EulActivity.class);
		assertCounter(1);

		Activity eul = Robolectric.buildActivity(EulActivity.class).setup().get();
		eul.findViewById(R.id.eul_bt2).performClick();
		assertTrue(eul.isFinishing());
		// Declining finishes the screen and leaves the stamp unset.
		assertEquals("", accepted());

		ActivityController<EulActivity> agreement = Robolectric.buildActivity(EulActivity.class).setup();
		agreement.get().findViewById(R.id.eul_bt1).performClick();
		assertStarts(WarningActivity.class);
		assertTrue(agreement.get().isFinishing());
		// Its pause as it finishes leaves the process, and the warning screen, running.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {}
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			agreement.pause();
		} finally {
			// The manager is removed in finally, so later code runs without it even if pause
			// throws.
			System.setSecurityManager(null);
		}
		// Accepting the agreement resets the launch counter to 0.
		assertCounter(0);
		// The six fields EulActivityInfo splits on "_".
		assertTrue(accepted(), accepted().matches("\\d{4}(_\\d\\d){5}"));

		Activity warning = Robolectric.buildActivity(WarningActivity.class).setup().get();
		warning.findViewById(R.id.warning_button).performClick();
		assertStarts(MainControlActivity.class);
		assertTrue(warning.isFinishing());
	}

	@Test
	public void everyThirtiethLaunchShowsTheWarning() throws Exception {
		AppUtils.putStringPref(RuntimeEnvironment.getApplication(), "jControl_EUL", "jControl_EUL", "2024_03_05_14_07_09");
		// 28 launches since the agreement: the 29th goes straight to the main screen.
		AppUtils.putIntPref(RuntimeEnvironment.getApplication(), "jControl_Waring", "waring", 28);
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		assertStarts(MainControlActivity.class);
		// This launch stores 28 + 1.
		assertCounter(29);

		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		View panel = welcome.findViewById(R.id.welcome_warning_RL);
		// On the thirtieth launch the welcome screen shows its own warning panel instead of
		// starting a screen, and the counter returns to 0.
		assertTrue(HeadUnit.await(() -> panel.getVisibility() == View.VISIBLE, 5000));
		assertCounter(0);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		welcome.findViewById(R.id.welcome_button).performClick();
		assertStarts(MainControlActivity.class);

		// A tap within the splash delay starts the main screen once; the launch still counts.
		Robolectric.buildActivity(WelcomeActivity.class).setup().get().findViewById(R.id.welcome_button).performClick();
		assertStarts(MainControlActivity.class);
		// The counter goes from 0 to 1, because this launch counts even though the tap skipped the
		// delay.
		assertCounter(1);
		// An empty queue shows that the tap and the splash delay together started only one main
		// screen.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

}
