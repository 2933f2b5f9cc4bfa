/*
 * Builds a JSON object that describes the session, the app and the device. It starts from a copy
 * of a caller-supplied object and adds values from an InfoSource, build constants, the time zone
 * and several helper appenders. The constructor stores the context, the InfoSource and the session
 * start time, and buildInfo reads them on each call. Key strings come from decodeBlock and
 * decodeXor, which keep their cursors in static fields and guard them with their decoder's lock.
 * The base info is always added and the optional info only when non-empty; everything else is
 * added only when the second flag is true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoJson {
    // Keys of the block cipher used for obfuscated string literals
    private static char teaKey2 = '\u7c29';
    private static char teaKey3 = '\u8d79';
    private static char teaKey0 = '\u8f03';
    private static char teaKey1 = '\u0b94';
    // Key of the XOR cipher used for obfuscated string literals
    private static long xorKey = 6707220207003879729L;
    private Context context;
    private InfoSource infoSource;
    private long sessionStart;
    // Counters driving the obfuscated control flow
    private static int flowValue = 0;
    private static int flowSeed = 1;

    public DeviceInfoJson(Context context, InfoSource infoSource, long sessionStart) {
        this.context = context;
        this.infoSource = infoSource;
        this.sessionStart = sessionStart;
        new SettingsLoader(context);
    }

    // Decodes an obfuscated string literal (block cipher)
    private static String decodeBlock(String s, int length) {
        char[] input = s != null ? s.toCharArray() : null;
        // BlockDecoder.position is a static cursor shared by every caller, so the whole loop runs
        // under BlockDecoder.lock. Each pass takes the two chars at the cursor, runs sixteen
        // rounds on them with the four teaKey values, writes both back at the same place and
        // advances the cursor by two.
        synchronized (BlockDecoder.lock) {
            char[] output = new char[input.length];
            BlockDecoder.position = 0;
            char[] block = new char[2];
            while (true) {
                int index = BlockDecoder.position;
                if (index >= input.length) {
                    // Only the first length chars of the output are returned, so any decoded chars
                    // past length are dropped.
                    return new String(output, 0, length);
                }
                block[0] = input[index];
                index++;
                block[1] = input[index];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - ((left + sum) ^ ((left << 4) + teaKey2) ^ ((left >>> 5) + teaKey3)));
                    block[1] = newRight;
                    int mixed = (newRight + sum) ^ ((newRight << 4) + teaKey0);
                    block[0] = (char) (left - (((newRight >>> 5) + teaKey1) ^ mixed));
                    sum -= 40503;
                }
                int position = BlockDecoder.position;
                output[position] = block[0];
                output[position + 1] = block[1];
                BlockDecoder.position = position + 2;
            }
        }
    }

    // Decodes an obfuscated string literal (XOR cipher)
    private static String decodeXor(String s, int length) {
        char[] input = s != null ? s.toCharArray() : null;
        // KeyPrefixDecoder.index and offset are static and shared with WebViewWrapper.decode, so
        // both decoders take the same lock. The buffer from prepare uses its first four chars as
        // key chars, and decoding starts at index 4.
        synchronized (KeyPrefixDecoder.lock) {
            char[] chars = KeyPrefixDecoder.prepare(xorKey, input, length);
            KeyPrefixDecoder.index = 4;
            while (true) {
                int index = KeyPrefixDecoder.index;
                if (index >= chars.length) {
                    return new String(chars, 4, chars.length - 4);
                }
                int offset = KeyPrefixDecoder.offset = index - 4;
                // Each char is XORed with key char index % 4 and with its offset times xorKey,
                // truncated to a char. For example, index 6 gives offset 2 and uses chars[2] and 2
                // * xorKey. The returned string skips the four key chars.
                chars[index] = (char) (chars[index] ^ chars[index % 4] ^ offset * xorKey);
                index++;
                KeyPrefixDecoder.index = index;
            }
        }
    }

    public final InfoSource getInfoSource() {
        int seed = flowSeed = (flowValue + 63) % 128;
        InfoSource infoSource = this.infoSource;
        int step = seed + 19;
        flowValue = step % 128;
        if (step % 2 != 0) {
            int guard = 11 / 0;
        }
        return infoSource;
    }

    public JSONObject buildInfo(JSONObject object, boolean z, boolean z1, boolean z2) throws JSONException {
        flowValue = (flowSeed + 83) % 128;
        // Works on the result of JsonUtils.copyJson applied to the input and uses a new empty
        // object when the input is null.
        JSONObject result = JsonUtils.copyJson(object == null ? new JSONObject() : object);
        result.put(decodeBlock("", Color.argb(0, 0, 0, 0) + 6).intern(), infoSource.getBaseInfo());
        String optionalInfo = infoSource.getOptionalInfo();
        // TextUtils.isEmpty is true for both null and "", so an absent optional value adds no
        // entry.
        if (!TextUtils.isEmpty(optionalInfo)) {
            float maxVolume = AudioTrack.getMaxVolume();
            result.put(decodeBlock("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3)
                    .intern(), optionalInfo);
        }
        // When z1 is false, the result holds only the copied fields plus the base info and, if
        // present, the optional info.
        if (z1) {
            flowValue = (flowSeed + 53) % 128;
            // A session start of zero or below is treated as unset and left out.
            if (sessionStart > 0L) {
                result.put(decodeXor("",
                        ExpandableListView.getPackedPositionGroup(0L) + 1).intern(), sessionStart);
            }
            result.put(decodeBlock("", android.os.Process.getGidForName("") + 6).intern(),
                    infoSource.getFirstDetail());
            result.put(decodeXor("",
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1).intern(), infoSource.getSecondDetail());
            result.put(decodeBlock("", TextUtils.indexOf("", "", 0, 0) + 3).intern(), infoSource.getThirdDetail());
            result.put(decodeBlock("", 2 - Drawable.resolveOpacity(0, 0)).intern(), infoSource.getFourthDetail());
            // getRawOffset is in milliseconds and leaves out daylight saving. Dividing by
            // 3,600,000 gives hours as a double, so 19800000 becomes 5.5.
            long uptimeMillis = SystemClock.uptimeMillis();
            // Time zone offset in hours
            result.put(decodeBlock("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1).intern(),
                    Calendar.getInstance().getTimeZone().getRawOffset() / 3.6E06);
            result.put(decodeBlock("", 4 - ImageFormat.getBitsPerPixel(0)).intern(),
                    IronSourceAdQuality.getSDKVersion());
            result.put(decodeBlock("", View.MeasureSpec.getMode(0) + 1).intern(), AppInfo.getSummary());
            result.put(decodeXor("",
                    (ViewConfiguration.getScrollBarSize() >> 8) + 1).intern(), Build.MODEL);
            result.put(decodeBlock("",
                    11 - ExpandableListView.getPackedPositionChild(0L)).intern(), Build.MANUFACTURER);
            result.put(decodeBlock("",
                    8 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(),
                    decodeBlock("",
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7).intern());
            result.put(decodeBlock("", 3 - (android.os.Process.myTid() >> 22)).intern(), DeviceInfo.getSummary());
            // The appenders write straight into result. A key they share with an earlier put would
            // replace that value, because JSONObject.put overwrites.
            AppInfo.appendTo(context, result);
            DeviceInfo.appendContextInfo(context, result);
            // z2 is passed only to appendOptionalInfo.
            DeviceInfo.appendOptionalInfo(context, result, z2);
            DeviceInfo.appendBuildInfo(result);
            DeviceInfo.appendSystemInfo(result);
            // z is stored as a plain boolean entry.
            result.put(decodeXor("", 1 - View.combineMeasuredStates(0, 0))
                    .intern(), z);
            DeviceInfo.appendSettingsInfo(context, result);
            DeviceInfo.appendRuntimeInfo(result);
            // getExtraJson is parsed on every call. A null or malformed string throws here, and
            // the error is logged and skipped so the rest of the result is still returned.
            try {
                JSONObject extras = new JSONObject(infoSource.getExtraJson());
                // One key is dropped from the extras before they are merged.
                extras.remove(decodeBlock("",
                        13 - View.MeasureSpec.getSize(0)).intern());
                if (extras.length() > 0) {
                    // The extras are nested under their own key, and only when at least one entry
                    // remains after the removal.
                    result.putOpt(decodeBlock("", 4 - TextUtils.indexOf("", "", 0)).intern(), extras);
                }
            } catch (Exception e) {
                DebugLog.log(decodeXor("",
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern(),
                        decodeXor("",
                        1 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), e);
            }
        }
        flowSeed = (flowValue + 117) % 128;
        return result;
    }
}
