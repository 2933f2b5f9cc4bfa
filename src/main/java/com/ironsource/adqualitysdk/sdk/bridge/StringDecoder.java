/*
 * Holds three decoded strings, name, tag and value, built when an instance is constructed. Its
 * joining helpers place name or tag, then a decoded separator, in front of the caller's text. The
 * static block fills the tables through initTables before anything decodes. After that, each
 * instance decodes name and tag in its field initializers and value in its constructor.
 * decodeString follows the same steps as the segment converter's decoder and shares its
 * DecodeBuffer lock, but uses this class's own tables and offsets.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class StringDecoder {

    // Control-flow counters; they only decide which branch is taken.
    private static int flowCounter;
    private static int flowState = 1;

    /**
     * Added to charSeed for the first character of every string.
     */
    private static int table1_offset;
    /**
     * Added to lengthSeed. With -57 this gives 35 characters, with -77 it gives 15, and with -91
     * it gives one.
     */
    private static int table2_offset;
    /**
     * Base added to position. The position name passes, -2026859176, lands on index 0.
     */
    private static int table2_size;

    /**
     * Read only when table1 is null.
     */
    private static short table2[];
    private static byte table1[];

    /**
     * lengthSeed -57 plus 92 gives 35 characters. position plus table2_size is 0, so the loop
     * reads table1[33] down to table1[0].
     */
    private String name = decodeString(TextUtils.getTrimmedLength("") - 799325130,
            (short) (93 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), Color.alpha(0) - 2026859176,
            (byte) (KeyEvent.getDeadChar(0, 0) - 121), (ViewConfiguration.getJumpTapTimeout() >> 16) - 57).intern();
    /**
     * Decoded the same way as name. buildWithTag uses it as its prefix.
     */
    private String tag = decodeString(android.os.Process.getGidForName("") - 799325129,
            (short) ((ViewConfiguration.getLongPressTimeout() >> 16) - 97),
            -2026859142 - (android.os.Process.myTid() >> 22),
            (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 127),
            android.os.Process.getGidForName("") - 56).intern();
    /**
     * Assigned in the constructor body, which runs after name and tag have been decoded.
     */
    private String value;

    static {
        // Runs first in class initialisation, because every decodeString call indexes table1.
        initTables();
        // The last argument comes to -77, giving a 15-character string that is interned and then
        // dropped.
        decodeString((android.os.Process.getThreadPriority(0) + 20 >> 6) - 799325185,
                (short) (-8 - View.resolveSize(0, 0)),
                (ViewConfiguration.getPressedStateDuration() >> 16) - 2026859060, (byte) (63 - Color.green(0)),
                Color.blue(0) - 77).intern();
        int next = flowState + 29;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public StringDecoder() {
        int charSeed = View.MeasureSpec.getMode(0) - 799325130;
        short addend = (short) (TextUtils.getOffsetAfter("", 0) - 63);
        float maxVolume = AudioTrack.getMaxVolume();
        // The last argument comes to -57 when TextUtils.lastIndexOf returns -1 for the empty text,
        // so value has 35 characters.
        value = decodeString(charSeed, addend, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 2026859109,
                (byte) (-17 - Color.alpha(0)), -58 - TextUtils.lastIndexOf("", '0', 0)).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        float maxVolume1 = AudioTrack.getMaxVolume();
        // Decoded and interned, but not kept.
        decodeString(-799325117 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                (short) (-105 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1)),
                -2026859074 - (ViewConfiguration.getScrollBarSize() >> 8),
                (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 104),
                -77 - TextUtils.getOffsetBefore("", 0)).intern();
    }

    /**
     * Public and static, so a later call resets the tables and offsets to these same values.
     */
    public static void initTables() {
        table2_size = 2026859176;
        table2_offset = 92;
        table1_offset = 799325234;
        table1 = new byte[]{28, 46, 85, -16, 89, -32, 37, 47, 31, 33, 99, -22, 27, 36, 21, 55, 34, 37, 27, 34, 91, -35,
                45, 39, 86, -26, 96, 42, 21, -29, 39, 30, 42, 46, -32, -18, 21, -84, 17, -100, -27, -21, -37, -39, 39,
                -94, -33, -24, -43, -13, -38, -27, -33, -38, 31, -99, -19, -29, 22, -96, 34, -30, -43, -89, -29, -34,
                -30, -18, 80, 34, 25, 100, 29, -108, 41, 35, 83, 85, -25, 110, 79, 40, 89, 59, 86, 41, 79, 86, 15, -111,
                33, 43, 26, 98, 28, 46, 89, 103, 43, 82, 46, 34, -48, 24, -118, -3, 15, -59, -6, 4, -47, -49, 4, 4, -31,
                -48, 60, -22, 58, -30, 68, 53, 1, 63, 27, -24, 68, 43, -26, 20, 0, 0, 0, 0, 0, 0};
    }

    /**
     * Unlike the segment converter, the length offset here is table2_offset and the
     * first-character base is table1_offset.
     */
    private static String decodeString(int charSeed, short addend, int position, byte xorKey, int lengthSeed) {
        String result;
        synchronized (DecodeBuffer.lock) {
            StringBuilder sb = new StringBuilder();
            int lengthOffset = table2_offset;
            int vlen = lengthSeed + lengthOffset;
            int OOB = 0;
            // With the positive sums these callers produce, OOB stays 0 and the cursor starts at
            // position + table2_size + vlen - 2.
            if (vlen == -1) {
                OOB = 1;
            }
            // The length is stored in the table itself.
            if (OOB != 0) {
                byte[] bytes = table1;
                if (bytes != null) {
                    vlen = (byte) (bytes[table2_size + position] + lengthOffset);
                } else {
                    vlen = (short) (table2[table2_size + position] + lengthOffset);
                }
            }
            if (vlen > 0) {
                DecodeBuffer.index = position + vlen - 2 + table2_size + OOB;
                DecodeBuffer.key = xorKey;
                DecodeBuffer.current = (char) (charSeed + table1_offset);
                sb.append(DecodeBuffer.current);
                DecodeBuffer.previous = DecodeBuffer.current;
                DecodeBuffer.count = 1;
                while (DecodeBuffer.count < vlen) {
                    byte[] bytes = table1;
                    if (bytes != null) {
                        byte b = bytes[DecodeBuffer.index--];
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + ((byte) (b + addend) ^ DecodeBuffer.key));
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

    // Joins the decoded name, a decoded separator and the given text.
    public final String buildWithName(final String methodName) {
        int next = flowState + 121;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            joinParts(name, methodName);
            throw null;
        }
        // The result is name, the separator, then methodName. A null methodName adds nothing after
        // the separator.
        return joinParts(name, methodName);
    }

    /**
     * Returns the value decoded in the constructor. Reading it also advances the shared flowState
     * counter.
     */
    public final String getValue() {
        final int counter = flowCounter;
        int next = counter + 103;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        String match = value;
        flowState = (counter + 3) % 128;
        return match;
    }

    public final String getName() {
        int next = flowState + 95;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // name was decoded when this instance was created, so this getter does no decoding.
        return name;
    }

    // Joins the decoded tag, a decoded separator and the given text.
    public final String buildWithTag(final String name) {
        final String callSite = name;
        int next = flowCounter + 67;
        flowState = next % 128;
        if (next % 2 == 0) {
            joinParts(tag, callSite);
            throw null;
        }
        // The result is tag, the separator, then the given text.
        String joined = joinParts(tag, callSite);
        flowState = (flowCounter + 13) % 128;
        return joined;
    }

    /**
     * Null parts become empty strings, so the result is never null and always holds the separator.
     */
    private static String joinParts(final String part1, final String part2) {
        StringBuilder sb = new StringBuilder();
        String match1 = part1;
        if (match1 != null) {
            flowCounter = (flowState + 69) % 128;
        } else {
            flowState = (flowCounter + 5) % 128;
            match1 = "";
        }
        sb.append(match1);
        // lengthSeed -91 plus 92 gives a length of 1. The separator is therefore just charSeed +
        // table1_offset, and no table bytes are read.
        sb.append(decodeString(Color.argb(0, 0, 0, 0) - 799325187, (short) (Drawable.resolveOpacity(0, 0) - 112),
                -2026859061 - MotionEvent.axisFromString(""), (byte) (20 - Color.green(0)),
                -91 - View.MeasureSpec.getMode(0)).intern());
        String match = part2;
        int next = flowCounter;
        if (match != null) {
            next += 69;
            flowState = next % 128;
        } else {
            next += 65;
            flowState = next % 128;
            match = "";
        }
        return sb.append(match).toString();
    }

    // Returns a decoded string on its own.
    public static String getMarker() {
        flowState = (flowCounter + 51) % 128;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int a = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 799325117;
        short addend = (short) (-106 - (ViewConfiguration.getScrollBarSize() >> 8));
        int b = -2026859074 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        byte vlen = (byte) (-104 - View.MeasureSpec.makeMeasureSpec(0, 0));
        float length = PointF.length(0.0F, 0.0F);
        // The last argument is -77 when PointF.length(0, 0) is 0, which gives a 15-character
        // string.
        String match = decodeString(a, addend, b, vlen, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 77).intern();
        int next = flowState + 1;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 0 / 0;
        }
        return match;
    }
}
