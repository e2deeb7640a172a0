package com.bluetooth;

import static com.bluetooth.RadioController.POWER;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.activity.ui.MainControlActivity;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/**
 * Each status reply clears its own pending bit; power-on marks all six pending again, and the
 * poll loop asks again only for the replies still missing.
 */
public class PendingBitsTest extends MainScreen {
	@Test
	public void pollAsksOnlyForMissingReplies() throws Exception {
		await(() -> MainControlActivity.activeKeys == 0); // all six answered after connecting
		unit.silent.addAll(List.of(0x58, 0x11, 0x5C));
		tapSends(R.id.iv_power, POWER);
		// The first POWER switches the unit off. The second switches it on, which marks all six
		// replies pending again.
		await(() -> !MainControlActivity.active);
		tapSends(R.id.iv_power, POWER);
		// Three bits stay set, one for each of the three silenced replies.
		await(() -> MainControlActivity.activeKeys == (0x04 | 0x01 | 0x20));

		int from = unit.queries.size();
		// Two 0x5C queries after the mark show that at least two poll rounds have passed, enough
		// to see which other types are asked for again.
		await(() -> Collections.frequency(later(from), 0x5C) >= 2);
		List<Integer> asked = later(from);
		assertTrue(asked.toString(), asked.contains(0x58) && asked.contains(0x11));
		assertFalse(asked.toString(), asked.contains(0x13) || asked.contains(0x51));

		unit.silent.clear();
		await(() -> MainControlActivity.activeKeys == 0);
	}

	private List<Integer> later(int from) {
		// The returned list is a view onto the live queries list, starting at the size recorded
		// before the wait.
		return unit.queries.subList(from, unit.queries.size());
	}
}
