/*
 * Builds a 256-entry CRC lookup table once, when the class loads; frame builders and checkers
 * index it directly.
 */
package com.bluetooth;

/**
 * CRC-8 of the serial frames: reflected polynomial 0x8C (Dallas/Maxim), initial value 0, one
 * step per byte as crc = table[(crc ^ b) & 0xFF]. The app's ACK F8 02 FF 0C FF checks with it.
 */
public final class Crc8 {
	public static final int[] table = new int[256];

	static {
		for (int i = 0; i < 256; i++) {
			int c = i;
			for (int k = 0; k < 8; k++) {
				// One bit per pass: shift right, and fold in the polynomial when the bit shifted
				// out was 1.
				c = (c & 1) != 0 ? (c >>> 1) ^ 0x8C : c >>> 1;
			}
			table[i] = c;
		}
	}

	private Crc8() {
	}
}
