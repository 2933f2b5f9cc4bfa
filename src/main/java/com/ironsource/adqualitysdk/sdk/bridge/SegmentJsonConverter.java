/*
 * Builds a JSON object from an ad quality segment and passes it, under a decoded event name, to
 * the EventManager given to the constructor. toJsonObject starts from the segment's custom data
 * and adds each field that is set, under a key produced by decodeString. decodeString assembles
 * each string from the static byte table and offsets below. It holds DecodeBuffer.lock while it
 * works, because the cursor and running character live in DecodeBuffer's shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used to convert
 * {@link ISAdQualitySegment ironSource ad quality segment object} into
 * {@link JSONObject JSON object}.
 */
public final class SegmentJsonConverter {

    // Control-flow counters; they only decide which branch is taken.
    private static int flowCounter;
    private static int flowState = 1;
    private static short table2[];
    /**
     * Added to lengthSeed in decodeString. A sum of -1, which callers get by passing -118, means
     * the string's length is read from the table instead of being passed in.
     */
    private static int table2_mod = 117;
    /**
     * Added to position, so the large negative positions callers pass land on small indexes into
     * table1.
     */
    private static int table2_size = 2089202576;
    /**
     * Added to charSeed to give the first character of every decoded string.
     */
    private static int seedA = 2106621305;
    /**
     * Source bytes for decodeString. When the length comes from the table, a run starts with its
     * length byte, and the bytes after it are read back to front.
     */
    private static byte[] table1 = {-106, 6, 9, -8, 6, 2, -14, 20, -21, 15, -14, -113, -1, 7, -12, -113, -2, 6, -18,
            -113, 9, -2, -12, -113, -10, 10, -7, -113, 24, -15, -3, -112, 4, 15, -8, -10, -113, 1, -18, 2};

    /**
     * Never checked for null. A null sink fails at logEvent, after the JSON has been built.
     */
    private final EventManager sink;

    /**
     * Only stores the sink. Nothing is sent until reportSegment runs.
     */
    public SegmentJsonConverter(final EventManager sink) {
        this.sink = sink;
    }

    /**
     * Used to transform {@link ISAdQualitySegment ironSource ad quality segment object}
     * into {@link JSONObject JSON object}.
     * Every non-empty field is represented in received JSON object; on a JSON error
     * the fields added so far are returned.
     *
     * @param segment Ad quality segment to transform into json.
     * @return Json object that represents given ad quality segment.
     */
    private static JSONObject toJsonObject(final ISAdQualitySegment segment) {
        // Custom data seeds the object. A custom entry whose key equals one of the decoded keys
        // below is replaced by put.
        final JSONObject json = new JSONObject(segment.getCustomData());
        // One try covers every put, so the first JSONException skips all later fields.
        try {
            if (!TextUtils.isEmpty(segment.getName())) {
                flowState = (flowCounter + 77) % 128;
                // The platform calls with zero or empty arguments supply fixed offsets to the
                // seed, position and xor key. Altering any operand makes decodeString produce a
                // different key.
                int charSeed = View.MeasureSpec.makeMeasureSpec(0, 0) - 2106621190;
                short addend = (short) (TextUtils.indexOf("", '0') + 1);
                float maxVolume = AudioTrack.getMaxVolume();
                json.put(decodeString(charSeed, addend, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 2089202566,
                        (byte) Color.red(0), View.MeasureSpec.getSize(0) - 118).intern(), segment.getName());
            }
            // -1 marks an unset age. 0 and every other value is written.
            if (segment.getAge() != -1) {
                json.put(decodeString(-2106621190 - Gravity.getAbsoluteGravity(0, 0),
                        (short) (ViewConfiguration.getPressedStateDuration() >> 16),
                        Drawable.resolveOpacity(0, 0) - 2089202561, (byte) (KeyEvent.getMaxKeyCode() >> 16),
                        (ViewConfiguration.getScrollBarSize() >> 8) - 118).intern(), segment.getAge());
            }
            if (!TextUtils.isEmpty(segment.getGender())) {
                int charSeed = -2123398406 - Color.rgb(0, 0, 0);
                short addend = (short) (android.os.Process.myTid() >> 22);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                json.put(decodeString(charSeed, addend,
                        -2089202556 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        (byte) KeyEvent.normalizeMetaState(0), (ViewConfiguration.getScrollBarSize() >> 8) - 118)
                        .intern(), segment.getGender());
            }
            // -1 marks an unset level, as for age.
            if (segment.getLevel() != -1) {
                flowState = (flowCounter + 47) % 128;
                json.put(decodeString(-2106621190 - TextUtils.indexOf("", "", 0, 0), (short) View.MeasureSpec.getSize(0),
                        -2089202553 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (byte) (TextUtils.indexOf("", '0', 0) + 1),
                        (ViewConfiguration.getLongPressTimeout() >> 16) - 118).intern(), segment.getLevel());
            }
            // A null getIsPaying means unset. Otherwise its get() result is the stored value.
            if (segment.getIsPaying() != null) {
                flowState = (flowCounter + 51) % 128;
                int charSeed = -2106621190 - (ViewConfiguration.getPressedStateDuration() >> 16);
                short addend = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                json.put(decodeString(charSeed, addend,
                        -2089202548 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        (byte) KeyEvent.normalizeMetaState(0), -118 - TextUtils.getTrimmedLength("")).intern(),
                        segment.getIsPaying().get());
            }
            // -1.0 is the unset marker. The double comparison is exact, so any other total,
            // including 0.0, is written.
            if (segment.getInAppPurchasesTotal() != -1.0) {
                flowCounter = (flowState + 53) % 128;
                json.put(decodeString(-2106621190 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        (short) Color.green(0), -2089202545 - Gravity.getAbsoluteGravity(0, 0),
                        (byte) KeyEvent.keyCodeFromString(""), -118 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(),
                        segment.getInAppPurchasesTotal());
            }
            // Here 0, not -1, marks an unset creation date.
            if (segment.getUserCreationDate() != 0L) {
                json.put(decodeString(TextUtils.getCapsMode("", 0, 0) - 2106621190, (short) KeyEvent.keyCodeFromString(""),
                        -2089202540 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (byte) (Color.rgb(0, 0, 0) + 16777216), ExpandableListView.getPackedPositionChild(0L) - 117)
                        .intern(), segment.getUserCreationDate());
            }
        } catch (JSONException e) {
            // Keep the fields added so far.
        }
        return json;
    }

    /**
     * Builds a string as a running sum. The first character is charSeed + seedA, and each later
     * one adds ((table byte + addend) cast to byte) XOR xorKey to the previous character. The
     * length is lengthSeed + table2_mod, or it is read from the table when that sum is -1. A
     * length of zero or below gives an empty string.
     */
    private static String decodeString(int charSeed, short addend, int position, byte xorKey, int lengthSeed) {
        String result;
        // The lock stops concurrent callers, including StringDecoder, which shares the same
        // buffer, from interleaving the cursor and previous-character updates.
        synchronized (DecodeBuffer.lock) {
            StringBuilder sb = new StringBuilder();
            int lengthOffset = table2_mod;
            int vlen = lengthSeed + lengthOffset;
            int OOB = 0;
            // Example: lengthSeed -118 plus 117 gives -1, so OOB becomes 1 and the length comes
            // from table1.
            if (vlen == -1) {
                OOB = 1;
            }
            // The length is stored in the table itself.
            if (OOB != 0) {
                byte[] bytes = table1;
                if (bytes != null) {
                    // The byte at table2_size + position is the length. The sum with table2_mod is
                    // cast back to byte, so the length stays within -128..127.
                    vlen = (byte) (bytes[table2_size + position] + lengthOffset);
                } else {
                    vlen = (short) (table2[table2_size + position] + lengthOffset);
                }
            }
            if (vlen > 0) {
                // With OOB set, the cursor starts at the last byte of the run after the length
                // byte. For vlen 4 it reads p+3, p+2 and p+1, where p is table2_size + position.
                DecodeBuffer.index = position + vlen - 2 + table2_size + OOB;
                DecodeBuffer.key = xorKey;
                DecodeBuffer.current = (char) (charSeed + seedA);
                sb.append(DecodeBuffer.current);
                DecodeBuffer.previous = DecodeBuffer.current;
                DecodeBuffer.count = 1;
                // The loop reads vlen - 1 bytes, because the first character came from charSeed
                // and not from the table.
                while (DecodeBuffer.count < vlen) {
                    byte[] bytes = table1;
                    if (bytes != null) {
                        byte b2 = bytes[DecodeBuffer.index--];
                        // The byte cast wraps the sum before the XOR. The char cast keeps the
                        // running total to 16 bits.
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + ((byte) (b2 + addend) ^ DecodeBuffer.key));
                    } else {
                        short shortVal = table2[DecodeBuffer.index--];
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + ((short) (shortVal + addend) ^ DecodeBuffer.key));
                    }
                    sb.append(DecodeBuffer.current);
                    DecodeBuffer.previous = DecodeBuffer.current;
                    DecodeBuffer.count++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    /**
     * Used to report segment data as
     * {@link String event} accompanied by
     * {@link JSONObject json segment value}.
     *
     * @param segment User segment data to send.
     */
    public final void reportSegment(final ISAdQualitySegment segment) {
        // Both counters are shared statics that change on every report. They only steer branches
        // and never reach the JSON.
        flowCounter = (flowState + 121) % 128;
        // Arguments evaluate left to right: the event name is decoded, then the JSON is built. A
        // null segment throws NullPointerException in toJsonObject before logEvent is called.
        sink.logEvent(decodeString(-2106621190 - View.resolveSizeAndState(0, 0, 0),
                (short) ExpandableListView.getPackedPositionGroup(0L),
                (ViewConfiguration.getLongPressTimeout() >> 16) - 2089202576, (byte) View.combineMeasuredStates(0, 0),
                -118 - View.resolveSize(0, 0)).intern(), SegmentJsonConverter.toJsonObject(segment));
        int next = flowState + 79;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 78 / 0;
        }
    }
}
