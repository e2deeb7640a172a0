package com.bluetooth;

import static com.bluetooth.RadioController.DISC;
import static com.bluetooth.RadioController.FM;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.adapter.TextListAdapter;
import com.bluetooth.stub.Phone;

import org.junit.Test;

/**
 * Rule: the model in the unit's name (packet 0x11) decides the audio panel, re-applied on each
 * 0x11; the model in the A2DP device's name decides the source list (a leading Zone row).
 */
public class ModelPanelTest extends MainScreen {
	/** Speakers A, Speakers C, Zone A, EQ, Loudness, Alarm, fade row, sub row, zone 1 row, AM row 3. */
	private static final int[] IDS = {R.id.audio_SpeakersA, R.id.audio_SpeakersC, R.id.audio_ZoneA,
			R.id.audio_EqualizerPop, R.id.audio_Loudness, R.id.audio_alarm, R.id.audio_layout4,
			R.id.audio_layout_sub, R.id.zones_layout1, R.id.layout_AM_L3};
	/** Per model: 1 shown, 0 shown but disabled, - hidden, . left as the model before set it. */
	private static final String[][] MODELS = {
			{"TEST UNIT", "11.111.-.."},
			{"JWM60A", "11.011.-.."},
			{"JWM1A", ".0.0...-.."},
			{"MS2A", "00.110...."},
			{"MS3A", "00.000.-.-"},
			{"JWM10A", ".0.0..--.."},
			{"JWM70A", "--1....-1."},
			{"JWM90A", "--1....11."}};

	@Test
	public void modelDecidesPanel() throws Exception {
		await(() -> text(R.id.top_name).equals("Bluetooth"));
		for (String[] m : MODELS) {
			unit.name = m[0];
			unit.answer(0x11);
			// Waiting for deviceName makes sure the panel is read after the new name took effect,
			// not while it still shows the previous model.
			await(() -> MainControlActivity.deviceName.equals(m[0]));
			view(R.id.iv_audio).performClick();
			await(() -> view(R.id.layout_audio).getVisibility() == View.VISIBLE);
			assertEquals(m[0], m[1], panel(m[1]));
			// Closing the panel again lets the next model's click open it afresh.
			view(R.id.iv_audio_select).performClick();
		}

		shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(Phone.ADDRESS)).setName("Unit JWM90A");
		main.sendBroadcast(new Intent("com.reconnect.land"));
		ListView list = (ListView) view(R.id.listView);
		// 13 rows are the twelve sources plus the Zone row.
		await(() -> list.getAdapter().getCount() == 13);
		TextView zone = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_liseview_item);
		assertEquals("Zone", zone.getText().toString());
		assertEquals(Color.GRAY, zone.getCurrentTextColor());
		// The Zone row moves each source one row down, and on this model AM and FM have bits of
		// their own in 0x58: with the FM bit clear, a tap on FM (row 3) is dropped.
		unit.sources |= 0x400000;
		unit.answer(0x58);
		// After this 0x58 answer, checkedPositions holds only row 3, which is FM once the rows
		// have shifted.
		await(() -> TextListAdapter.checkedPositions.contains(3));
		assertEquals("[3]", TextListAdapter.checkedPositions.toString());
		list.performItemClick(null, 3, 3);
		// Row 1 is CD after the shift. Waiting for its command shows that the FM tap before it was
		// processed and sent nothing.
		list.performItemClick(null, 1, 1);
		await(() -> count(DISC) == 1 && text(R.id.top_name).equals("CD"));
		assertEquals(0, count(FM));
	}

	private String panel(String expected) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < IDS.length; i++) {
			View v = view(IDS[i]);
			// A '.' skips a view, '-' means hidden, '1' shown and enabled, and '0' shown but
			// disabled. For example, a pattern beginning "00" expects both speaker views shown and
			// disabled.
			s.append(expected.charAt(i) == '.' ? '.' : v.getVisibility() != View.VISIBLE ? '-' : v.isEnabled() ? '1' : '0');
		}
		return s.toString();
	}
}
