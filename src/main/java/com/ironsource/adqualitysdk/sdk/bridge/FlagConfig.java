/*
 * Reads two boolean settings and one string setting from a JSONObject, each under a key that
 * decodeChars builds from the static tables; the string also passes through StringCodec.decode.
 * decodeChars turns a table offset, a shift, an XOR key, a first char code and a length code into
 * text, keeping its scratch state in DecodeBuffer under a lock. The getters return the stored
 * fields while stepping the static counters stateIndexA and stateIndexB, which all instances
 * share.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class FlagConfig {
	private static int stateIndexA;
	private static int stateIndexB;
	private static int keyBase;
	private static short[] shortTable;
	private static int decodeIndex;
	private static int decodeLength;
	private static byte[] byteTable;
	/**
	 * optBoolean gives false when the key is absent or its value cannot be read as a boolean, so
	 * both flags default to off.
	 */
	private boolean soundEnabled;
	private boolean flagB;
	private String label;

	static {
		stateIndexA = 1;
		stateIndexB = 0;
		// Added to firstCode to form the first output char; only the low 16 bits survive the char
		// cast.
		keyBase = 409221618;
		shortTable = null;
		// Added to the caller's offset to find the table index. Callers pass offsets close to
		// minus this value, so the sum is a small index; for example, -1855458303 - 0 gives 9.
		decodeIndex = 1855458312;
		// Added to lengthCode to give the number of chars to emit; a sum of exactly -1 means the
		// count is read from the table instead.
		decodeLength = 64;
		byteTable = new byte[]{};
	}

	public FlagConfig(JSONObject json) {
		// Each argument folds in a framework value that is 0 or a sign with usual values.
		// getMaxVolume() is positive, so the length code is 1 - 55 = -54 and decodeChars emits 64
		// - 54 = 10 chars.
		soundEnabled = json.optBoolean(decodeChars(-1855458312 -
						KeyEvent.keyCodeFromString(""), (short)
						(AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)),
				(byte)(-40 - TextUtils.indexOf("", '0', 0)), -409221509 -
						Color.red(0), (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)) - 55).intern());
		flagB = json.optBoolean(decodeChars(-1855458303 -
						(ViewConfiguration.getFadingEdgeLength() >> 16), (short)
						(TextUtils.lastIndexOf("", '0') + 1),
				(byte)(-107 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)) - 409221521,
				-55 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern());
		label = StringCodec.decode(json.optString(decodeChars(-1855458295 -
						View.getDefaultSize(0, 0), (short)
						(Process.myTid() >> 22),
				(byte)(-120 - (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1))), (ViewConfiguration.getJumpTapTimeout() >> 16) -
						409221509, -58 - (Process.myTid() >> 22)).intern()));
	}

	// The counter updates and parity checks in the getters are control-flow obfuscation.
	public final String getLabel() {
		int reserved55 = (stateIndexB + 55) % 128;
		stateIndexA = reserved55;
		final String result = label;
		stateIndexB = (reserved55 + 1) % 128;
		return result;
	}

	public final boolean isFlagB() {
		// isFlagB and getLabel only step the counters; neither has a parity branch.
		int reserved78 = (stateIndexA + 53) % 128;
		stateIndexB = reserved78;
		final boolean result = flagB;
		stateIndexA = (reserved78 + 15) % 128;
		return result;
	}

	public final boolean isSoundEnabled() {
		int reserved35 = (stateIndexB + 35) % 128;
		stateIndexA = reserved35;
		if (reserved35 % 2 == 0) {
			throw null;
		}
		final boolean result = soundEnabled;
		int reserved37 = (stateIndexB + 37) % 128;
		stateIndexA = reserved37;
		if (reserved37 % 2 == 0) {
			int trap = 66 / 0;
		}
		return result;
	}

	// Decodes an obfuscated string as running deltas read backwards from the static tables.
	private static String decodeChars(int offset, short shift, byte xorKey, int firstCode, int lengthCode) {
		String str;
		synchronized (DecodeBuffer.lock) {
			StringBuilder sb = new StringBuilder();
			int lengthBase = decodeLength;
			int count = lengthCode + lengthBase;
			// lengthFromTable also shifts the read window up by one below, past the stored length
			// entry.
			int lengthFromTable = (count == -1) ? 1 : 0;
			if (lengthFromTable != 0) {
				if (byteTable != null) {
					// The stored length is adjusted by the same base and narrowed to byte or
					// short, so it can come out zero or negative, and that yields an empty string.
					count = (byte)(byteTable[decodeIndex + offset] + lengthBase);
				} else {
					count = (short)(shortTable[decodeIndex + offset] + lengthBase);
				}
			}
			if (count > 0) {
				// Deltas are read backwards from this position down to decodeIndex + offset +
				// lengthFromTable. That is count - 1 entries, one for each char after the first.
				DecodeBuffer.position = ((offset + count) - 2) + decodeIndex + lengthFromTable;
				DecodeBuffer.key = xorKey;
				DecodeBuffer.current = (char)(keyBase + firstCode);
				sb.append(DecodeBuffer.current);
				DecodeBuffer.previous = DecodeBuffer.current;
				DecodeBuffer.counter = 1;
				while (DecodeBuffer.counter < count) {
					if (byteTable != null) {
						// Each char is the previous char plus (entry + shift), narrowed to byte
						// and XORed with the key, and the sum wraps modulo 65536. For example,
						// previous 100, entry 3, shift 0 and key 1 give 100 + 2 = 102.
						DecodeBuffer.current =
								(char)(DecodeBuffer.previous + ((byte)(byteTable[DecodeBuffer.position--] + shift) ^ DecodeBuffer.key));
					} else {
						// Same rule when byteTable is null; narrowing to short keeps 16 bits of
						// the shifted entry.
						DecodeBuffer.current =
								(char)(DecodeBuffer.previous + ((short)(shortTable[DecodeBuffer.position--] + shift) ^ DecodeBuffer.key));
					}
					sb.append(DecodeBuffer.current);
					DecodeBuffer.previous = DecodeBuffer.current;
					DecodeBuffer.counter++;
				}
			}
			str = sb.toString();
		}
		return str;
	}
}
