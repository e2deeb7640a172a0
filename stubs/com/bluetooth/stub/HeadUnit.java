package com.bluetooth.stub;

import static com.bluetooth.RadioController.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import com.bluetooth.Crc8;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.BooleanSupplier;

/**
 * A stand-in for the head unit device, for tests and for starting the app without one (test and
 * start only, not part of the app). With {@link Socket} in @Config(shadows = ...), the app's
 * RFCOMM socket talks to {@link #unit}: it reads the app's frames, answers each query with the
 * status packet of that type built from its state, changes that state on RadioController's
 * command codes and sends the changed status back, one whole frame per write.
 */
public class HeadUnit {
	private static final int[] LOW = {530, 87500, 0, 0, 162400}, HIGH = {1710, 107900, 0, 0, 162550};
	private static final int[] STEP = {10, 100, 0, 0, 25};
	private static final int[] WX = {162550, 162400, 162475, 162425, 162450, 162500, 162525};

	/**
	 * The unit the next connection talks to. A test may replace it before the app connects; while
	 * it is null, no unit answers and the app's connect() fails.
	 */
	public static volatile HeadUnit unit = new HeadUnit();

	/** Payloads of the commands received; queries, ACKs and heartbeats are not kept. */
	public final List<int[]> received = new CopyOnWriteArrayList<int[]>();
	/** Query codes received, in order. */
	public final List<Integer> queries = new CopyOnWriteArrayList<Integer>();
	/** Reply types whose queries this unit leaves unanswered, as a unit lacking that reply. */
	public final Set<Integer> silent = new CopyOnWriteArraySet<Integer>();

	// State. Bands: 0 AM, 1 FM, 4 weather. Levels: bass, treble, balance, fade, -7..7.
	public String name = "TEST UNIT";
	public int power = 1, source = 8, mute, volume = 12, alarm, sleep, zones = 1, aux, disc;
	public int sub = 7, loud, eq, band = 1, preset, scan;
	/** Sources the unit has, as the bits of packet 0x58 (all of them by default). */
	public int sources = 0x1E41CF;
	public int track = 1, tracks = 12, play, repeat, intro, random, total = 200;
	public int chapter = 1, chapters = 20, mode = 1, folder = 1, page;
	public final int[] levels = new int[4], zoneVolume = {20, 20, 20};
	public final int[] frequency = {540, 98100, 0, 0, 162550};
	public final int[][] presets = {new int[12], new int[18]};
	private boolean custom;
	private int position;
	private long since = System.currentTimeMillis();
	private OutputStream out;

	public HeadUnit() {
		for (int b = 0; b < 2; b++) autostore(b);
	}

	/** Shadow of BluetoothSocket whose connect() hands both ends of the socket to {@link #unit}. */
	@Implements(BluetoothSocket.class)
	public static class Socket extends ShadowBluetoothSocket {
		@Implementation
		protected void connect() throws IOException {
			// Fails only while unit is null, unlike Android's BluetoothSocket.connect(), which
			// throws when the remote device cannot be reached.
			if (unit == null) throw new IOException("no unit answers");
			super.connect();
			unit.attach(getInputStreamFeeder(), getOutputStreamSink());
		}
	}

	/**
	 * Idles the main looper (advancing its clock with real time) until the condition holds or ms
	 * pass. Replies reach the app's handler only while the test runs its main looper.
	 */
	public static boolean await(BooleanSupplier condition, long ms) throws InterruptedException {
		for (long end = System.currentTimeMillis() + ms; ; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (condition.getAsBoolean()) return true;
			if (System.currentTimeMillis() > end) return false;
		}
	}

	void attach(OutputStream toApp, final InputStream fromApp) {
		out = toApp;
		Thread reader = new Thread(new Runnable() {
			public void run() {
				read(new DataInputStream(fromApp));
			}
		}, "head-unit");
		reader.setDaemon(true);
		reader.start();
	}

	/** Reads frames until the app's end closes. Skips heartbeats (63 9C nn) and bad frames. */
	private void read(DataInputStream in) {
		try {
			while (true) {
				int b = in.readUnsignedByte();
				if (b == 0x63) {
					in.readUnsignedByte();
					in.readUnsignedByte();
					continue;
				}
				if (b != 0xF8) continue;
				int len = in.readUnsignedByte();
				int crc = Crc8.table[Crc8.table[0xF8] ^ len];
				int[] p = new int[Math.max(len - 1, 0)];
				for (int i = 0; i < p.length; i++) {
					p[i] = in.readUnsignedByte();
					crc = Crc8.table[crc ^ p[i]];
				}
				int check = in.readUnsignedByte(), end = in.readUnsignedByte();
				if (check != crc || end != 0xFF || p.length == 0) continue;
				if (p.length == 1 && p[0] == 0xFF) continue; // the app's ACK
				handle(p);
			}
		} catch (IOException e) {
			// the app's end is closed
		}
	}

	/** Writes one frame to the app: F8, len, payload, CRC-8, FF. */
	public synchronized void send(int... payload) {
		byte[] f = new byte[payload.length + 4];
		f[0] = (byte) 0xF8;
		f[1] = (byte) (payload.length + 1);
		int crc = Crc8.table[Crc8.table[0xF8] ^ f[1]];
		for (int i = 0; i < payload.length; i++) {
			f[i + 2] = (byte) payload[i];
			crc = Crc8.table[crc ^ (payload[i] & 0xFF)];
		}
		f[f.length - 2] = (byte) crc;
		f[f.length - 1] = (byte) 0xFF;
		if (out == null) return;
		try {
			out.write(f);
			out.flush();
		} catch (IOException e) {
			// the app is gone
		}
	}

	private void sendText(String text, int... head) {
		byte[] t = text.getBytes(StandardCharsets.UTF_8);
		int[] p = Arrays.copyOf(head, head.length + t.length);
		for (int i = 0; i < t.length; i++) p[head.length + i] = t[i] & 0xFF;
		send(p);
	}

	synchronized void handle(int[] p) {
		if (silent.contains(p[0]) || answer(p[0])) {
			queries.add(p[0]);
			return;
		}
		received.add(p);
		int a = p.length > 1 ? p[1] : 0, b = p.length > 2 ? p[2] : 0;
		switch (p[0]) {
		case POWER: power ^= 1; answer(0x50); break;
		case MUTE: mute ^= 1; answer(0x50); break;
		case VOLUME_UP: volume(volume + 1); break;
		case VOLUME_DOWN: case VOLUME_STEP: volume(volume - 1); break;
		case VOLUME_SET: volume(a); break;
		case DISC: source(3); break;
		// The app asks for no tuner status while a tuner page is shown: a band change sends it.
		case AM: band = 0; source(1); answer(0x52); break;
		case FM: band = 1; source(1); answer(0x52); break;
		case WEATHER: band = 4; source(2); break;
		case BLUETOOTH: source(8); break;
		case USB: source(4); break;
		case AUX1: aux = 0; source(7); break;
		case AUX2: aux = 1; source(7); break;
		case COAXIAL: case OPTICAL: case ARC: case EXTRA_SOURCE: source(11 + p[0] - COAXIAL); break; // 11..14
		case PLAY_PAUSE: seek(elapsed()); play = play == 0 ? 1 : 0; answer(0x53); break;
		case LEFT: step(-1, 1); break;
		case RIGHT: step(1, 1); break;
		case SEEK_BACK: step(-1, 10); break;
		case SEEK_FORWARD: step(1, 10); break;
		case AM_KEY: tunerKey(0, a, 2); break;
		case FM_KEY: tunerKey(1, a, 3); break;
		case SAVE_PRESET:
			if (band < 2 && a < presets[band].length) {
				presets[band][a] = frequency[band];
				preset = a + 1;
				answer(0x52);
				answer(0x5D);
			}
			break;
		case WEATHER_CHANNEL: band = 4; preset = a + 1; frequency[4] = WX[a % 7]; answer(0x52); break;
		case BOOST: levels[a & 3] = Math.min(levels[a & 3] + 1, 7); audio(); break;
		case CUT: levels[a & 3] = Math.max(levels[a & 3] - 1, -7); audio(); break;
		case SUB_BOOST: sub = Math.min(sub + 1, 15); audio(); break;
		case SUB_CUT: sub = Math.max(sub - 1, 0); audio(); break;
		case LOUDNESS: loud ^= 1; audio(); break;
		case EQUALIZER: eq = (eq + 1) % 5; audio(); break;
		case ALARM: alarm ^= 1; answer(0x50); break;
		case SLEEP: sleep = (sleep + 1) % 5; answer(0x50); break;
		case ZONE_A: case ZONE_B: case ZONE_C: zones ^= 1 << (p[0] - ZONE_A); answer(0x50); break;
		case ZONE_STATE: zones = b == 1 ? zones | 1 << a : zones & ~(1 << a); answer(0x50); break;
		case ZONE_VOLUME: zoneVolume[a % 3] = Math.max(0, Math.min(40, zoneVolume[a % 3] + (b == 1 ? -1 : 1))); audio(); break;
		case RESTORE_ZONE_1: case RESTORE_ZONE_2: case RESTORE_ZONE_3:
			zoneVolume[p[0] - RESTORE_ZONE_1] = 10;
			zones |= 1 << (p[0] - RESTORE_ZONE_1);
			audio();
			answer(0x50);
			break;
		case INTRO: intro ^= 1; answer(0x53); break;
		case RANDOM: random ^= 1; answer(0x53); break;
		case REPEAT: repeat = repeat == 0 ? 2 : repeat == 4 ? 0 : repeat + 1; answer(0x53); break;
		case AUDIO_MODE: case VIDEO_MODE: case PHOTO_MODE: mode = p[0] - AUDIO_MODE + 1; folder(folder); break;
		case FOLDER_NEXT: folder(folder + 1); break;
		case FOLDER_PREVIOUS: folder(folder - 1); break;
		case BACK: folder(1); break;
		case PAGE_NEXT: case PAGE_PREVIOUS:
			page = Math.max(0, Math.min((tracks - 1) / perPage(), page + (p[0] == PAGE_NEXT ? 1 : -1)));
			answer(0x61);
			break;
		case SELECT_ITEM: track((a << 24 | b << 16 | p[3] << 8 | p[4]) - 0x1000); break;
		case CHAPTER: case NUMBER: chapter = Math.max(1, Math.min(chapters, a << 8 | b)); answer(0x53); break;
		default: break; // DVD menu keys and the zone header change nothing here
		}
	}

	/**
	 * Sends the reply packet(s) of a query code; false if the code is no query. A test calls it
	 * after changing the state, as the unit reports a change made on its own front panel.
	 */
	public boolean answer(int code) {
		switch (code) {
		case 0x50: send(0x50, power == 0 ? 0 : source, mute == 1 ? 7 : 0, alarm << 1, sleep, zones); break;
		case 0x51: send(0x51, volume, levels[0] & 0xFF, levels[1] & 0xFF, levels[2] & 0xFF, levels[3] & 0xFF, loud, eq); break;
		case 0x52: {
			int f = frequency[band], p = preset;
			send(0x52, band, p == 0 ? 1 : (p - 1) / 6 + 1, p == 0 ? 0 : (p - 1) % 6 + 1, scan, 0,
					f >>> 24, f >>> 16 & 0xFF, f >>> 8 & 0xFF, f & 0xFF, 0, 3);
			break;
		}
		case 0x53: {
			int t = elapsed();
			send(0x53, 0, 0, t >> 8, t & 0xFF, 0, 0, total >> 8, total & 0xFF, repeat, intro, random,
					track >> 8, track & 0xFF, tracks >> 8, tracks & 0xFF, play, source == 4 ? 3 : disc,
					0, 1, 0, 0, chapter >> 8, chapter & 0xFF, chapters >> 8, chapters & 0xFF);
			break;
		}
		case 0x54: send(0x54, aux); break;
		case 0x56: sendText("Track " + track, 0x56, 0, 0); sendText("Artist", 0x56, 0, 1); sendText("Album", 0x56, 0, 2); break;
		case 0x58: send(0x58, sources >>> 24, sources >>> 16 & 0xFF, sources >>> 8 & 0xFF, sources & 0xFF); break;
		case 0x5C: send(0x5C, 40, 0, 40, 0, 40, 0, 40, 0, 0, 0, 0xF9, 7, 0, 0, 0xF9, 7, 0xF9, 7, 0xF9, 7); break;
		case 0x5D:
			for (int i = 0; band < 2 && i < presets[band].length; i++) {
				int f = presets[band][i];
				sendText(band == 0 ? "" + f : f / 1000 + "." + f % 1000 / 100, 0x5D, band, 0, i + 1, 0, 0, 0);
			}
			break;
		case 0x5F:
			custom = true;
			send(0x5F, volume, sub, zoneVolume[0], 0, zoneVolume[1], 0, zoneVolume[2], 0, 0, 0,
					levels[0] & 0xFF, 0, levels[1] & 0xFF, levels[2] & 0xFF, levels[3] & 0xFF, 0, 0, loud, eq);
			break;
		case 0x60: sendText("Folder " + folder, 0x60, mode, folder >> 8, folder & 0xFF, 0, 0, 0, 0, 0, 0); break;
		case 0x61:
			for (int i = page * perPage() + 1; i <= Math.min(tracks, (page + 1) * perPage()); i++) {
				sendText("Track " + i, 0x61, mode, 0, 0, 0x10, i, 0, 0, 0, i, 0, 0, 0, tracks);
			}
			break;
		case 0x11: {
			int[] p = new int[57];
			p[0] = 0x11;
			byte[] n = name.getBytes(StandardCharsets.UTF_8);
			for (int i = 0; i < n.length && i < 15; i++) p[41 + i] = n[i] & 0xFF;
			send(p);
			break;
		}
		case 0x13: send(0x13, 0); break;
		default: return false;
		}
		return true;
	}

	private void audio() {
		answer(custom ? 0x5F : 0x51);
	}

	private void volume(int v) {
		volume = Math.max(0, Math.min(40, v));
		mute = 0;
		audio();
		answer(0x50);
	}

	private void source(int s) {
		source = s;
		page = 0;
		answer(0x50);
	}

	/** Left/right and seek: tunes on the tuner sources, else changes track or seeks 10 s. */
	private void step(int dir, int n) {
		if (source == 1 || source == 2) {
			frequency[band] = Math.max(LOW[band], Math.min(HIGH[band], frequency[band] + dir * n * STEP[band]));
			preset = 0;
			answer(0x52);
		} else if (n == 1) {
			track(track + dir);
		} else {
			seek(elapsed() + dir * n);
			answer(0x53);
		}
	}

	/** AM/FM button: 0 autostore, 1 preset scan, first.. presets 1..n (FM 2 = PTY, ignored). */
	private void tunerKey(int b, int key, int first) {
		band = b;
		if (key == 0) {
			autostore(b);
			preset = 0;
			answer(0x5D);
		} else if (key == 1) {
			scan ^= 1;
		} else if (key >= first && key - first < presets[b].length) {
			preset = key - first + 1;
			frequency[b] = presets[b][preset - 1];
		}
		answer(0x52);
	}

	private void autostore(int b) {
		for (int i = 0; i < presets[b].length; i++) presets[b][i] = LOW[b] + STEP[b] * (1 + 8 * i);
	}

	private void track(int t) {
		track = Math.floorMod(t - 1, tracks) + 1;
		seek(0);
		answer(0x56); // the title first: the app matches the playing list row with it on 0x53
		answer(0x53);
	}

	private void folder(int f) {
		folder = Math.max(1, f);
		page = 0;
		answer(0x60);
		answer(0x61);
	}

	private int perPage() {
		return disc == 1 && source == 3 ? 8 : 9;
	}

	private int elapsed() {
		long run = play == 0 ? (System.currentTimeMillis() - since) / 1000 : 0;
		return (int) Math.min(total, position + run);
	}

	private void seek(int s) {
		position = Math.max(0, Math.min(total, s));
		since = System.currentTimeMillis();
	}
}
