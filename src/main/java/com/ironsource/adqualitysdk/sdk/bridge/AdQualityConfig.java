/*
 * Builds a holder of ad-quality settings from one JSONObject. The constructor looks up six entries
 * under keys that decodeString produces, passes the three plain strings through
 * StringCodec.decode, and parses the ad type from its numeric string. The getters return the
 * stored values. As a side effect they step the static counters stateIndexA and stateIndexB, which
 * every instance shares, so the path a getter takes depends on the order of earlier getter calls
 * across the class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdQualityConfig {
	/**
	 * Shared by all instances and updated by the getters without synchronization. Each update is
	 * taken modulo 128 from a non-negative value, so the counters stay in 0..127.
	 */
	private static int stateIndexA;
	private static int stateIndexB;
	/**
	 * Subtracted from each char looked up in charTable by decodeString.
	 */
	private static int decodeKey;
	/**
	 * Together with useCharTable, selects what decodeString reads: the bytes of encoded when this
	 * is set, else the chars of text when useCharTable is set, else the int codes.
	 */
	private static boolean useByteTable;
	private static boolean useCharTable;
	/**
	 * Lookup table for every decodeString branch; each computed index must fall inside it.
	 */
	private static char[] charTable;
	private String name;
	private ISAdQualityAdType adType;
	private JSONObject params;
	private List<String> urls;
	private String url;
	private String token;

	static {
		stateIndexA = 0;
		stateIndexB = 1;
		decodeKey = 102;
		useByteTable = true;
		useCharTable = true;
		charTable = new char[]{};
	}

	public AdQualityConfig(JSONObject json) {
		// Defaults to UNKNOWN, so a missing or empty type entry still leaves a defined value.
		this.adType = ISAdQualityAdType.UNKNOWN;
		// complexToFraction(0, 0, 0) is 0, so the sign term is 0 and the key offset is 127. The
		// other key offsets below resolve the same way with usual platform values; for example, a
		// key-repeat delay far below 65536 shifts right by 16 to 0.
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		name = StringCodec.decode(json.optString(decodeString(null, 127 - (complexToFraction > 0.0F ? 1 :
				complexToFraction == 0.0F ? 0 : -1), null, "").intern()));
		final String rawAdType = StringCodec.decode(json.optString(decodeString(null,
				127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null, "").intern()));
		if (!TextUtils.isEmpty(rawAdType)) {
			// Integer.parseInt throws NumberFormatException if the entry is not a decimal integer,
			// and that exception leaves the constructor.
			adType = ISAdQualityAdType.fromInt(Integer.parseInt(rawAdType));
		}
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		// optJSONObject returns null when the key is absent or its value is not an object, so
		// getParams can return null.
		params = json.optJSONObject(decodeString(null, 128 - (zoomControlsTimeout < 0L ? -1 :
				zoomControlsTimeout == 0L ? 0 : 1), null, "").intern());
		// A fresh empty list is passed as the fallback argument for this lookup.
		urls = JsonUtils.optStringList(json, decodeString(null,
				TextUtils.getOffsetBefore("", 0) + 127, null, "").intern(), new ArrayList());
		url = StringCodec.decode(json.optString(decodeString(null, 127 -
				(ViewConfiguration.getPressedStateDuration() >> 16), null, "").intern()));
		token = StringCodec.decode(json.optString(decodeString(null, 127 -
				Gravity.getAbsoluteGravity(0, 0), null, "").intern()));
	}

	// The counter updates and parity checks in the getters are control-flow obfuscation.
	public final String getToken() {
		// Each getter follows this pattern: it steps a static counter, may branch on its parity,
		// then returns the field unchanged.
		int reserved17 = (stateIndexA + 17) % 128;
		stateIndexB = reserved17;
		if (reserved17 % 2 == 0) {
			throw null;
		}
		final String result = token;
		int reserved55 = (stateIndexB + 55) % 128;
		stateIndexA = reserved55;
		if (reserved55 % 2 != 0) {
			int trap = 64 / 0;
		}
		return result;
	}

	public final List<String> getUrls() {
		int reserved13 = (stateIndexA + 13) % 128;
		stateIndexB = reserved13;
		List<String> list;
		if (reserved13 % 2 == 0) {
			list = urls;
			int trap = 4 / 0;
		} else {
			list = urls;
		}
		int reserved93 = (stateIndexA + 93) % 128;
		stateIndexB = reserved93;
		return list;
	}

	public final ISAdQualityAdType getAdType() {
		int value = stateIndexB;
		final ISAdQualityAdType result = adType;
		int reserved75 = (value + 75) % 128;
		stateIndexA = reserved75;
		if (reserved75 % 2 != 0) {
			throw null;
		}
		return result;
	}

	public final JSONObject getParams() {
		int reserved53 = (stateIndexA + 53) % 128;
		stateIndexB = reserved53;
		if (reserved53 % 2 == 0) {
			throw null;
		}
		return params;
	}

	public final String getName() {
		int reserved29 = (stateIndexB + 29) % 128;
		stateIndexA = reserved29;
		if (reserved29 % 2 != 0) {
			throw null;
		}
		return name;
	}

	public final String getUrl() {
		int reserved105 = (stateIndexB + 105) % 128;
		stateIndexA = reserved105;
		final String result = url;
		int reserved29 = (stateIndexA + 29) % 128;
		stateIndexB = reserved29;
		if (reserved29 % 2 == 0) {
			throw null;
		}
		return result;
	}

	// Decodes an obfuscated string by reverse lookup in the static char table.
	private static String decodeString(String text, int offset, int[] codes, String encoded) {
		char[] textChars;
		byte[] encodedBytes;
		char[] decoded;
		String result;
		try {
			// Any failure here or in the table lookups below, including an out-of-range index, is
			// caught at the end and rethrown unchecked.
			encodedBytes = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
			textChars = (char[]) (text != null ? text.toCharArray() : text);
			// ByteDecodeState keeps length and index in static fields, so this lock stops
			// concurrent decodes from overwriting each other's loop position.
			synchronized (ByteDecodeState.lock) {
				char[] chars = charTable;
				int length = decodeKey;
				if (useByteTable) {
					ByteDecodeState.length = encodedBytes.length;
					decoded = new char[ByteDecodeState.length];
					ByteDecodeState.index = 0;
					while (ByteDecodeState.index < ByteDecodeState.length) {
						// Reads the input from its last byte to its first, so the output comes out
						// reversed. Each byte plus offset indexes charTable, and decodeKey is
						// subtracted; for example, a table char of 200 yields char 98.
						decoded[ByteDecodeState.index] =
								(char)(chars[offset + encodedBytes[(ByteDecodeState.length - 1) - ByteDecodeState.index]] - length);
						ByteDecodeState.index++;
					}
					result = new String(decoded);
				} else if (useCharTable) {
					ByteDecodeState.length = textChars.length;
					decoded = new char[ByteDecodeState.length];
					ByteDecodeState.index = 0;
					while (ByteDecodeState.index < ByteDecodeState.length) {
						decoded[ByteDecodeState.index] =
								(char)(chars[textChars[(ByteDecodeState.length - 1) - ByteDecodeState.index] - offset] - length);
						ByteDecodeState.index++;
					}
					result = new String(decoded);
				} else {
					ByteDecodeState.length = codes.length;
					decoded = new char[ByteDecodeState.length];
					ByteDecodeState.index = 0;
					while (ByteDecodeState.index < ByteDecodeState.length) {
						decoded[ByteDecodeState.index] =
								(char)(chars[codes[(ByteDecodeState.length - 1) - ByteDecodeState.index] - offset] - length);
						ByteDecodeState.index++;
					}
					result = new String(decoded);
				}
			}
		} catch (Throwable th) {
			// Returning sneakyThrow's result lets the compiler treat this line as a throw, so
			// result is definitely assigned on the normal path.
			throw sneakyThrow(th);
		}
		return result;
	}

	// Rethrows any throwable, checked ones included, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime, so the original throwable leaves
		// unchanged, checked or not. The declared RuntimeException return type lets callers write
		// throw sneakyThrow(th).
		throw (T) thrown;
	}
}
