package com.bluetooth;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * Base of the tests that run the main screen connected to the head-unit stand-in: the phone
 * pairs one unit, the activity is built as the app builds it, and each test starts once the unit
 * has reported power on. Each test class runs in a JVM of its own (see pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnit.Socket.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public abstract class MainScreen {
	protected HeadUnit unit;
	protected MainControlActivity main;
	protected ActivityController<MainControlActivity> controller;

	@Before
	public void connect() throws Exception {
		// A new unit per test is set in both the static and the instance field, so the counts the
		// helpers take see only this test's commands.
		HeadUnit.unit = unit = new HeadUnit();
		Phone.pair();
		controller = Robolectric.buildActivity(MainControlActivity.class).setup();
		main = controller.get();
		await(() -> MainControlActivity.active);
	}

	@After
	public void stopTimers() {
		// onDestroy ends the screen's poll timer, loops and link.
		controller.destroy();
	}

	/** Runs the main looper until the condition holds; fails after 5 s. */
	protected static void await(BooleanSupplier condition) throws InterruptedException {
		assertTrue("condition not reached", HeadUnit.await(condition, 5000));
	}

	protected View view(int id) {
		return main.findViewById(id);
	}

	protected String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	/** Taps a view and waits until the unit has received the command code. */
	protected void tapSends(int id, int code) throws InterruptedException {
		// Counting before the tap makes the wait require a new command, not one with the same code
		// sent earlier.
		int before = count(code);
		view(id).performClick();
		await(() -> count(code) > before);
	}

	/** How many commands of this code the unit has received. */
	protected int count(int code) {
		int n = 0;
		for (int[] p : unit.received) {
			// p[0] is the command code. Some tests read p[1] as the value that goes with it.
			if (p[0] == code) n++;
		}
		return n;
	}
}
