package com.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.asaelectronics.jaudtvapp.tablet.R;

import org.junit.Test;

/**
 * The main screen built again while the process lives on, as when the screen turns while an
 * outside screen opened from the info panel is in front: the new screen gets its own labels and
 * highlights.
 */
public class RebuildTest extends MainScreen {
	@Test
	public void rebuiltScreenShowsOnItsOwnViews() throws Exception {
		view(R.id.iv_info).performClick();
		view(R.id.info_button1).performClick();
		controller.recreate();
		main = controller.get();
		assertEquals("530", text(R.id.am_1));

		await(() -> view(R.id.iv_leftgo).isEnabled());
		view(R.id.iv_audio).performClick();
		tapSends(R.id.audio_Loudness, RadioController.LOUDNESS);
		await(() -> shadowOf(view(R.id.audio_Loudness).getBackground()).getCreatedFromResId() == R.drawable.button_rm_select);
	}
}
