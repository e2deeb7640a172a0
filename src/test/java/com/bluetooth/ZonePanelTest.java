/*
 * Switches the connected unit to a zone model and cycles power so the zone buttons appear. Then it
 * checks that the sub level, the zone 1 volume and the zone A button follow the stub unit's
 * replies.
 */
package com.bluetooth;

import static com.bluetooth.RadioController.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.stub.Phone;

import org.junit.Test;

/** Job: the audio panel of a zone model: sub level, zone volume and the zone mute buttons. */
public class ZonePanelTest extends MainScreen {
	@Test
	public void zonePanel() throws Exception {
		// The phone reports a zone model: the app scans again and connects anew; power off and on
		// makes it read the unit's name again.
		unit.name = "JWM90A";
		shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(Phone.ADDRESS)).setName("Unit JWM90A");
		// The old sender is kept so the wait can tell a new connection from the previous one.
		Object old = MainControlActivity.commandSender;
		main.sendBroadcast(new Intent("com.reconnect.land"));
		await(() -> AppSettings.useCustomZone && MainControlActivity.commandSender != old
				&& !MainControlActivity.commandSender.isAlive()); // connected
		tapSends(R.id.iv_power_select, POWER);
		await(() -> !MainControlActivity.active);
		tapSends(R.id.iv_power, POWER);
		await(() -> view(R.id.audio_ZoneA).getVisibility() == View.VISIBLE);

		view(R.id.iv_audio).performClick();
		await(() -> width(R.id.audio_move_sub) > 0 && width(R.id.zones_move1) > 0);
		int sub = width(R.id.audio_move_sub), zone = width(R.id.zones_move1);
		tapSends(R.id.audio_boost_sub, SUB_BOOST);
		// The stub raises sub from 7 to 8 and replies with 0x5F once it has been asked for 0x5F,
		// else with 0x51.
		await(() -> width(R.id.audio_move_sub) > sub);
		tapSends(R.id.zones_inc1, ZONE_VOLUME);
		// Zone index 0 without a second byte of 1 counts up, 20 to 21, capped at 40.
		assertEquals(21, unit.zoneVolume[0]);
		await(() -> width(R.id.zones_move1) > zone);

		// Zone A's button mutes the zone: lit, and its volume row disabled.
		tapSends(R.id.audio_ZoneA, ZONE_A);
		// ZONE_A flips bit 0 of the stub's zones from 1 to 0, and the 0x50 reply carries the new
		// value.
		await(() -> shadowOf(view(R.id.audio_ZoneA).getBackground()).getCreatedFromResId() == R.drawable.listbg_select);
		assertFalse(view(R.id.zones_layout1_bg).isEnabled());
	}

	private int width(int id) {
		ImageView image = (ImageView) view(id);
		// Gives 0 while the view is hidden or has no drawable, so a wait for a width above 0 also
		// waits for the bar to show.
		return image.getVisibility() == View.VISIBLE && image.getDrawable() != null ? image.getDrawable().getIntrinsicWidth() : 0;
	}
}
