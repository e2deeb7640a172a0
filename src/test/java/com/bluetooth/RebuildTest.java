/*
 * Opens an outside link from the info panel, recreates the main activity through its controller,
 * and checks the new instance. Its AM label and Sirius list must match, the count of registered
 * receivers must be unchanged, and exactly one timer thread, one reconnect thread and one connect
 * thread must remain. A loudness tap on the rebuilt screen must then light its button, which shows
 * that state reaches the new views.
 */
package com.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.activity.ui.MainControlActivity;

import org.junit.Test;

/**
 * The main screen built again while the process lives on, as when the screen turns while an
 * outside screen opened from the info panel is in front: the new screen gets its own labels,
 * lists and highlights, and the old one leaves no receiver, timer or loop behind.
 */
public class RebuildTest extends MainScreen {
	@Test
	public void rebuiltScreenShowsOnItsOwnViews() throws Exception {
		// Counts taken before recreate are the baseline the rebuilt screen must match.
		int receivers = shadowOf(main.getApplication()).getRegisteredReceivers().size();
		int rows = ((ListView) view(R.id.listView_sirius1)).getAdapter().getCount();
		view(R.id.iv_info).performClick();
		view(R.id.info_button1).performClick();
		controller.recreate();
		// After recreate, controller.get() returns the new instance, so main is reassigned for the
		// helpers to read its views.
		main = controller.get();
		assertEquals("530", text(R.id.am_1));
		assertEquals(rows, ((ListView) view(R.id.listView_sirius1)).getAdapter().getCount());
		// The old screen's receivers, timer and loops are gone.
		assertEquals(receivers, shadowOf(main.getApplication()).getRegisteredReceivers().size());
		await(() -> threads("java.util.TimerThread") == 1 && threads(MainControlActivity.class.getName() + "$ReconnectThread") == 1
				&& threads(MainControlActivity.class.getName() + "$ConnectThread") == 1);

		await(() -> view(R.id.iv_leftgo).isEnabled());
		view(R.id.iv_audio).performClick();
		tapSends(R.id.audio_Loudness, RadioController.LOUDNESS);
		await(() -> shadowOf(view(R.id.audio_Loudness).getBackground()).getCreatedFromResId() == R.drawable.button_rm_select);
	}

	private static long threads(String type) {
		// Threads are matched by exact class name, so subclasses of that class are not counted.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getName().equals(type)).count();
	}
}
