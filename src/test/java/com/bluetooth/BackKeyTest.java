/*
 * Presses Back twice. The first time it dismisses the exit dialog and checks that the activity
 * keeps running; the second time it confirms and catches the process exit.
 */
package com.bluetooth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

/** Back key: the exit dialog; Cancel closes it, OK ends the process. */
public class BackKeyTest extends MainScreen {
	@Test
	public void backAsksBeforeExit() throws Exception {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Exit the app?", shadowOf(dialog).getMessage().toString());
		// The positive button, labelled Cancel as checked below, only closes the dialog.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> !dialog.isShowing());
		assertFalse(main.isFinishing());

		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Cancel", again.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("OK", again.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		int[] exit = {-1};
		// Records the status passed to System.exit and throws instead, so the test JVM keeps
		// running; the empty checkPermission allows every other action.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {}
			public void checkExit(int status) {
				exit[0] = status;
				throw new SecurityException("exit");
			}
		});
		try {
			again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			await(() -> exit[0] == 0);
		} catch (SecurityException expected) {
		} finally {
			// Removed in finally, so no later test runs under this manager.
			System.setSecurityManager(null);
		}
		assertEquals(0, exit[0]);
	}
}
