/*
 * Turns UI actions into framed byte commands for the head unit and keeps the status queries
 * waiting to go out. Every public method ends in the static send(), which frames the payload, adds
 * the CRC from Crc8.table and writes through the activity's shared CommandSender. Queries can be
 * queued with addCommand and flushed together by sendCommands. The poll loop and the UI thread may
 * both do this, which is why the queue and the open-request map are concurrent types. Only the
 * preset-label query is rate-limited, by its send time kept in open.
 */
package com.bluetooth;

import android.os.Handler;

import com.bluetooth.activity.ui.MainControlActivity;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Sends the app's queries and commands to the head unit through MainControlActivity.commandSender,
 * one frame per write: F8, len (payload length + 1), payload, CRC-8 over F8 to the payload, FF.
 * A query's payload is the type of the reply wanted. A command's payload is one of the codes below
 * followed by its argument bytes. Writes made before a connection exists are dropped.
 */
public class RadioController {
	// Command codes. None equals a reply type (0x11, 0x13, 0x50-0x61), 0x63, 0xF8 or 0xFF.
	public static final int POWER = 0x01, MUTE = 0x02, VOLUME_UP = 0x03, VOLUME_DOWN = 0x04,
			VOLUME_STEP = 0x05, VOLUME_SET = 0x06;
	public static final int DISC = 0x20, AM = 0x21, FM = 0x22, WEATHER = 0x23, BLUETOOTH = 0x24,
			USB = 0x25, AUX1 = 0x26, AUX2 = 0x27, COAXIAL = 0x28, OPTICAL = 0x29, ARC = 0x2A,
			EXTRA_SOURCE = 0x2B, HEADER_SOURCE = 0x2C;
	public static final int PLAY_PAUSE = 0x30, LEFT = 0x31, RIGHT = 0x32, SEEK_BACK = 0x33,
			SEEK_FORWARD = 0x34;
	public static final int AM_KEY = 0x40, FM_KEY = 0x41, SAVE_PRESET = 0x42, WEATHER_CHANNEL = 0x43;
	public static final int BOOST = 0x70, CUT = 0x71,
			SUB_BOOST = 0x74, SUB_CUT = 0x75, LOUDNESS = 0x76, EQUALIZER = 0x77, ALARM = 0x78,
			SLEEP = 0x79;
	public static final int ZONE_A = 0x80, ZONE_B = 0x81, ZONE_C = 0x82, ZONE_VOLUME = 0x83,
			ZONE_STATE = 0x84, RESTORE_ZONE_1 = 0x85, RESTORE_ZONE_2 = 0x86, RESTORE_ZONE_3 = 0x87;
	public static final int INTRO = 0x90, RANDOM = 0x91, REPEAT = 0x92, AUDIO_MODE = 0x93,
			VIDEO_MODE = 0x94, PHOTO_MODE = 0x95, FOLDER_NEXT = 0x96, FOLDER_PREVIOUS = 0x97,
			PAGE_NEXT = 0x98, PAGE_PREVIOUS = 0x99, BACK = 0x9A, SELECT_ITEM = 0x9B;
	public static final int SETUP = 0xA0, MENU = 0xA1, TITLE_CHAPTER = 0xA2, SUBTITLE = 0xA3,
			LANGUAGE = 0xA4, KEY = 0xA5, CHAPTER = 0xA6, NUMBER = 0xA7;

	/** The status replies in the poll loop's order; the last is 0x5F in custom-zone mode. */
	private static final int[] STATUS = {0x58, 0x50, 0x11, 0x13, 0x5C, 0x51};
	/** The preset labels come as one packet per preset, ended by finishRequest(0x5D). */
	private static final int LABELS = 0x5D;
	/**
	 * How long an unfinished label request blocks a new one; if its last packet never comes, the
	 * labels can be asked for again after 3 s.
	 */
	private static final long OPEN_MS = 3000;

	/** Queries waiting for sendCommands(). The poll loop and the UI thread both use it. */
	public final Queue<Integer> commands = new ConcurrentLinkedQueue<Integer>();
	/**
	 * Send time in ms of requests still waiting for their last packet, keyed by reply type; only
	 * LABELS is ever put here.
	 */
	private final Map<Integer, Long> open = new ConcurrentHashMap<Integer, Long>();

	/** Gives the packet in hex for the log, so {0x50, 0x08} gives "50 08". */
	public static String formatPacket(int[] data) {
		// Three characters per byte: two hex digits and a separator. An empty array gives an empty
		// string.
		StringBuilder sb = new StringBuilder(data.length * 3);
		for (int b : data) {
			// The space goes before every value but the first; & 0xFF keeps two digits for
			// negative input, so -1 prints as FF.
			sb.append(sb.length() > 0 ? " " : "").append(String.format("%02X", b & 0xFF));
		}
		return sb.toString();
	}

	private static void send(int... payload) {
		// Four framing bytes surround the payload; for setVolume(20) the frame is F8, 03, 06, 14,
		// CRC, FF.
		byte[] frame = new byte[payload.length + 4];
		frame[0] = (byte) 0xF8;
		frame[1] = (byte) (payload.length + 1);
		for (int i = 0; i < payload.length; i++) {
			// The cast keeps only the low 8 bits, so an argument of 0x123 goes out as 0x23.
			frame[i + 2] = (byte) payload[i];
		}
		int crc = 0;
		// The CRC covers the start byte, the length and the payload: indexes 0 to 3 of the
		// six-byte setVolume frame.
		for (int i = 0; i < payload.length + 2; i++) {
			// frame[i] is a signed byte and widens with its sign, so 0xF8 becomes -8; & 0xFF turns
			// the index back into 0xF8.
			crc = Crc8.table[(crc ^ frame[i]) & 0xFF];
		}
		frame[payload.length + 2] = (byte) crc;
		frame[payload.length + 3] = (byte) 0xFF;
		// With no sender yet the frame is dropped silently, and nothing is kept to resend later.
		if (MainControlActivity.commandSender != null) MainControlActivity.commandSender.write(frame);
	}

	private static int audioReply() {
		// Read at every call, so a change to useCustomZone applies to the next query built.
		return AppSettings.useCustomZone ? 0x5F : 0x51;
	}

	public void addCommand(int code) {
		commands.add(code);
	}

	/** Sends the queued queries, one frame each, in the order queued. */
	public void sendCommands() {
		// poll() removes each code as it goes out, so two threads flushing at once never send the
		// same code twice; codes added during the loop go out in the same pass.
		for (Integer code; (code = commands.poll()) != null;) {
			send(code);
		}
	}

	public void sendCommand(int code) {
		send(code);
	}

	/**
	 * Asks for the reply type code. The preset labels are not asked for again while an earlier
	 * request for them is still open (until finishRequest, at most OPEN_MS).
	 */
	public void request(int code) {
		// A label request at 1000 ms is sent and stored; one at 2500 ms returns without sending;
		// one at 4000 ms is sent and stores 4000. Any other code is always sent and never
		// recorded.
		if (code == LABELS) {
			Long since = open.get(code);
			long now = System.currentTimeMillis();
			if (since != null && now - since < OPEN_MS) return;
			open.put(code, now);
		}
		send(code);
	}

	/** Closes a request whose last packet has arrived. */
	public void finishRequest(int code) {
		// Removing a code that is not open does nothing.
		open.remove(code);
	}

	/**
	 * Starts a connection: forgets the open requests of an earlier one and asks at once for the
	 * status replies from STATUS[first] on, instead of waiting for the poll loop's next round.
	 */
	public void sendQuery(int first) {
		// Cleared first, so a label request left open by the previous connection cannot block the
		// new one.
		open.clear();
		for (int i = first; i < STATUS.length; i++) {
			// sendQuery(1) queues 0x50, 0x11, 0x13, 0x5C and then 0x51 or 0x5F. A first of 6 or
			// more queues nothing but still flushes whatever is waiting.
			addCommand(i == STATUS.length - 1 ? audioReply() : STATUS[i]);
		}
		sendCommands();
	}

	/** On power-on, asks for every status reply but 0x58, which the caller has just requested. */
	public void startPolling() {
		sendQuery(1);
	}

	/**
	 * Reads the status and audio levels again, with anything still queued: after the unit's ACK,
	 * after a zone volume change, and while Volume+ is held.
	 */
	public void refresh() {
		// Added behind anything already queued, so earlier queries go out first.
		addCommand(0x50);
		addCommand(audioReply());
		sendCommands();
	}

	/** Drops the queued queries and the open requests (power key). */
	public void reset() {
		// Sends nothing; it only empties both collections.
		commands.clear();
		open.clear();
	}

	/**
	 * Shows the chapter entry at once (message 85 of the activity's handler) instead of at the
	 * next half-second blink, which alternates 85 and 84.
	 */
	public void updateChapterEntry() {
		Handler handler = MainControlActivity.uiHandler;
		// Both pending blink messages are removed, so the old schedule cannot hide the entry just
		// after it is shown.
		handler.removeMessages(84);
		handler.removeMessages(85);
		handler.sendEmptyMessage(85);
	}

	public void togglePower() { send(POWER); }
	public void toggleMute() { send(MUTE); }
	public void volumeUp() { send(VOLUME_UP); }
	public void volumeDown() { send(VOLUME_DOWN); }
	/** One step down, sent by the first repeats of a held Volume-. */
	public void volumeStep() { send(VOLUME_STEP); }
	/** Level 0..40. */
	public void setVolume(int level) { send(VOLUME_SET, level); }

	public void selectDisc() { send(DISC); }
	public void selectAm() { send(AM); }
	public void selectFm() { send(FM); }
	public void selectWeather() { send(WEATHER); }
	public void selectBluetooth() { send(BLUETOOTH); }
	public void selectUsb() { send(USB); }
	public void selectAuxiliary1() { send(AUX1); }
	public void selectAuxiliary2() { send(AUX2); }
	public void selectCoaxial() { send(COAXIAL); }
	public void selectOptical() { send(OPTICAL); }
	public void selectArc() { send(ARC); }
	public void selectExtraSource() { send(EXTRA_SOURCE); }
	public void selectHeaderSource() { send(HEADER_SOURCE); }

	public void playPause() { send(PLAY_PAUSE); }
	public void goLeft() { send(LEFT); }
	public void goRight() { send(RIGHT); }
	public void seekBackward() { send(SEEK_BACK); }
	public void seekForward() { send(SEEK_FORWARD); }
	/** Each repeat of a held sub cut key (the poll loop's hold mode 0x10) cuts the sub again. */
	public void repeatSubCut() { subCut(); }
	/** Each repeat of a held sub boost key (hold mode 0x11) boosts the sub again. */
	public void repeatSubBoost() { subBoost(); }

	/** Index into [autostore, preset scan, preset 1..12]. */
	public void amCommand(int key) { send(AM_KEY, key); }
	/** Index into [autostore, preset scan, PTY, preset 1..18]. */
	public void fmCommand(int key) { send(FM_KEY, key); }
	/** Stores the current station in slot 0..17 of the current band. */
	public void savePreset(int slot) { send(SAVE_PRESET, slot); }
	public void weatherChannel(int channel) { send(WEATHER_CHANNEL, channel); }

	/** Level 0 bass, 1 treble, 2 balance, 3 fade. */
	public void boost(int level) { send(BOOST, level); }
	public void cut(int level) { send(CUT, level); }
	/**
	 * Each repeat of a held cut key: the poll loop calls repeatCut for the cut keys (hold modes 2,
	 * 4, 6, 8) and repeatBoost for the boost keys (3, 5, 7, 9), so a repeat sends that key again.
	 */
	public void repeatCut(int level) { cut(level); }
	public void repeatBoost(int level) { boost(level); }
	public void subBoost() { send(SUB_BOOST); }
	public void subCut() { send(SUB_CUT); }
	public void loudness() { send(LOUDNESS); }
	public void equalizer() { send(EQUALIZER); }
	public void alarm() { send(ALARM); }
	public void sleep() { send(SLEEP); }

	public void zoneA() { send(ZONE_A); }
	public void zoneB() { send(ZONE_B); }
	public void zoneC() { send(ZONE_C); }
	/** Zone 0..2; direction 1 lowers, 0 raises. */
	public void zoneVolume(int zone, int direction) { send(ZONE_VOLUME, zone, direction); }
	/** Zone 0..2; on 1 or 0. */
	public void setZoneState(int zone, int on) { send(ZONE_STATE, zone, on); }
	public void restoreZoneOne() { send(RESTORE_ZONE_1); }
	public void restoreZoneTwo() { send(RESTORE_ZONE_2); }
	public void restoreZoneThree() { send(RESTORE_ZONE_3); }

	public void intro() { send(INTRO); }
	public void random() { send(RANDOM); }
	public void repeat() { send(REPEAT); }
	public void audioMode() { send(AUDIO_MODE); }
	public void videoMode() { send(VIDEO_MODE); }
	public void photoMode() { send(PHOTO_MODE); }
	public void folderNext() { send(FOLDER_NEXT); }
	public void folderPrevious() { send(FOLDER_PREVIOUS); }
	public void pageNext() { send(PAGE_NEXT); }
	public void pagePrevious() { send(PAGE_PREVIOUS); }
	public void goBack() { send(BACK); }
	/** The item key of a 0x61 list entry, sent as 4 bytes big-endian. */
	public void selectItem(int key) { send(SELECT_ITEM, key >>> 24, key >>> 16 & 0xFF, key >>> 8 & 0xFF, key & 0xFF); }

	public void setup() { send(SETUP); }
	public void menu() { send(MENU); }
	public void titleChapter() { send(TITLE_CHAPTER); }
	public void subtitle() { send(SUBTITLE); }
	public void language() { send(LANGUAGE); }
	/** '0'..'9' as 48..57, 3 delete, 4 enter, 18 left, 19 up, 20 right, 21 down. */
	public void sendKey(int key) { send(KEY, key); }
	/** Chapter 1..999, 2 bytes big-endian. */
	public void goToChapter(int chapter) { send(CHAPTER, chapter >> 8 & 0xFF, chapter & 0xFF); }
	/**
	 * Same two-byte big-endian layout as goToChapter: >> binds tighter than &, so 300 goes out as
	 * 0x01, 0x2C, and bits above 16 are dropped.
	 */
	public void sendNumber(int number) { send(NUMBER, number >> 8 & 0xFF, number & 0xFF); }
}
