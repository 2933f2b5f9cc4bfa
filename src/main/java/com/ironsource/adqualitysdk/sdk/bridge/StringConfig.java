/*
 * Holds four string settings and one boolean read from a JSONObject, under keys that decodePairs
 * produces by decrypting char pairs with the four static keys. A null JSONObject leaves the
 * strings null and the flag false. The getters return the stored fields and step stateIndex and
 * counter, which all instances share.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class StringConfig {
	private static int stateIndex;
	/**
	 * Used in every decodePairs round: keyB and keyD mix into the second char of a pair, keyA and
	 * keyC into the first.
	 */
	private static char keyA;
	private static char keyB;
	private static char keyC;
	private static char keyD;
	private static int counter;
	private String nameValue;
	private String firstValue;
	private String urlValue;
	private String tokenValue;
	private boolean enabled;

	static {
		stateIndex = 1;
		keyA = 7630;
		keyB = 57754;
		keyC = 21854;
		keyD = 23332;
	}

	public StringConfig(JSONObject json) {
		if (json != null) {
			// The second argument is how many decoded chars to keep: MeasureSpec.getSize(0) is 0,
			// so 7 are kept. resolveSize(0, 0) is also 0, giving 5 and 7 below.
			firstValue = json.optString(decodePairs("", 7 - View.MeasureSpec.getSize(0)).intern());
			nameValue = json.optString(decodePairs("", 5 - Process.getGidForName("")).intern());
			urlValue = json.optString(decodePairs("", View.resolveSize(0, 0) + 5).intern());
			tokenValue = json.optString(decodePairs("", 7 - View.resolveSize(0, 0)).intern());
			long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			// getZoomControlsTimeout() is positive with usual values, so 1 + 9 = 10 chars are
			// kept.
			enabled = json.optBoolean(decodePairs("", (zoomControlsTimeout < 0L ? -1 :
					zoomControlsTimeout == 0L ? 0 : 1) + 9).intern());
		}
	}

	// The counter updates and parity checks in the getters are control-flow obfuscation.
	public final String getNameValue() {
		// Unlike the other getters this reads counter, so the value it stores in stateIndex
		// depends on which getter ran last.
		int reserved18 = counter;
		String result = nameValue;
		stateIndex = (reserved18 + 105) % 128;
		return result;
	}

	public final String getFirstValue() {
		int reserved85 = (stateIndex + 85) % 128;
		counter = reserved85;
		String result = firstValue;
		if (reserved85 % 2 != 0) {
			result = firstValue;
			int trap = 99 / 0;
		}
		return result;
	}

	public final String getUrlValue() {
		int reserved = (stateIndex + 1) % 128;
		counter = reserved;
		String result = urlValue;
		stateIndex = (reserved + 29) % 128;
		return result;
	}

	public final String getTokenValue() {
		int reserved21 = (stateIndex + 21) % 128;
		counter = reserved21;
		String result;
		if (reserved21 % 2 != 0) {
			result = tokenValue;
			int trap = 32 / 0;
		} else {
			result = tokenValue;
		}
		int reserved101 = (stateIndex + 101) % 128;
		counter = reserved101;
		return result;
	}

	public final boolean isEnabled() {
		int reserved97 = (stateIndex + 97) % 128;
		counter = reserved97;
		boolean result;
		if (reserved97 % 2 != 0) {
			result = enabled;
			int trap = 59 / 0;
		} else {
			result = enabled;
		}
		return result;
	}

	// Decrypts the text two chars at a time with 16 rounds of a TEA-like cipher.
	private static String decodePairs(String text, int length) {
		char[] encoded = (char[]) (text != null ? text.toCharArray() : text);
		synchronized (TeaDecodeState.lock) {
			// The input must have even length, since each pass reads index and index + 1; an odd
			// length throws ArrayIndexOutOfBoundsException.
			char[] decoded = new char[encoded.length];
			// TeaDecodeState.index is static, so the lock above keeps concurrent calls from
			// sharing a loop position.
			TeaDecodeState.index = 0;
			char[] block = new char[2];
			while (TeaDecodeState.index < encoded.length) {
				block[0] = encoded[TeaDecodeState.index];
				block[1] = encoded[TeaDecodeState.index + 1];
				// sum starts at 58224 and drops by 40503 after each of the 16 rounds. It runs as
				// an int, but only its low 16 bits affect the result after the char casts.
				int sum = 58224;
				int delta = 40503;
				int rounds = 16;
				while (rounds > 0) {
					// + binds tighter than ^, so this is ((b<<4)+keyB) ^ (b+sum) ^ ((b>>>5)+keyD).
					// Within each round the second char is updated before the first, using the
					// first's current value.
					block[1] = (char)(block[1] - ((
							(block[0] << 4) + keyB ^ (block[0] + sum) ^
									(block[0] >>> 5) + keyD)));
					block[0] = (char)(block[0] - ((
							(block[1] << 4) + keyA ^ (block[1] + sum) ^
									(block[1] >>> 5) + keyC)));
					rounds--;
					sum -= delta;
				}
				decoded[TeaDecodeState.index] = block[0];
				decoded[TeaDecodeState.index + 1] = block[1];
				TeaDecodeState.index += 2;
			}
			// Only the first length chars are kept, so length must not exceed the input length, or
			// the String constructor throws.
			return new String(decoded, 0, length);
		}
	}
}
