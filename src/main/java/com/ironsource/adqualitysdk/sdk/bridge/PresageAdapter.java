/*
 * Holds two adapters: PresageAdapter, whose SDK class is Presage, and the nested OguryAdapter,
 * whose SDK class is OguryReward. Each supplies a name and a key string from its own decoder, and
 * createProvider wraps the key in the matching provider. decodeString builds each char from the
 * previous one plus a keyed XOR of a table entry read backwards. decodePairs maps char pairs
 * through a square lookup grid. Static tick and cursor counters change on every call, and each
 * decoder holds a lock on shared static state while it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.ogury.ad.OguryReward;

import io.presage.Presage;

public final class PresageAdapter extends BaseAdapter {
    private static int tick = 1;
    private static short[] shortArray;
    private static int shiftAmount = 17;
    private static int seed = 10182611;
    private static byte[] byteArray = new byte[0];
    private static int cursor;
    private static int mask = -1482095267;

    @Override
    public final AdProvider createProvider() {
        // getSdkKey runs first, so building the provider also moves the tick and cursor counters.
        PresageProvider provider = new PresageProvider(getSdkKey());
        cursor = (tick + 7) % 128;
        if (cursor % 2 != 0) {
            throw null;
        }
        return provider;
    }

    // Decodes an obfuscated string where each char is derived from the previous one and a keyed table entry.
    private static String decodeString(
        int param0, 
        short param1, 
        byte param2, 
        int param3, 
        int param4
    ) {
        // DecodeBuffer's pos, key, current, prev and counter are shared statics, so the whole
        // decode runs under its lock.
        synchronized (DecodeBuffer.lock) {
            StringBuilder sb = new StringBuilder();
            // flag is set when param4 plus shiftAmount is -1. In that case the length is read from
            // the table at param0 + mask instead of being computed.
            boolean flag = (param4 + shiftAmount) == -1;
            int length;
            if (flag) {
                if (byteArray != null) {
                    length = (byte) (byteArray[param0 + mask] + shiftAmount);
                } else {
                    length = (short) (shortArray[param0 + mask] + shiftAmount);
                }
            } else {
                length = param4 + shiftAmount;
            }
            // A length of zero or less returns an empty string.
            if (length > 0) {
                // pos starts at the top of the entry range and counts down, so entries are read in
                // reverse. When the length came from the table, one is added so that the length
                // entry itself is skipped.
                DecodeBuffer.pos = param0 + length - 2 + mask + (flag ? 1 : 0);
                DecodeBuffer.key = param2;
                // Only the first char comes directly from param3 plus seed; every later char
                // builds on it.
                DecodeBuffer.current = (char) (param3 + seed);
                sb.append(DecodeBuffer.current);
                DecodeBuffer.prev = DecodeBuffer.current;
                for (DecodeBuffer.counter = 1; DecodeBuffer.counter < length; DecodeBuffer.counter = DecodeBuffer.counter + 1) {
                    if (byteArray != null) {
                        byte data = (byte) (byteArray[DecodeBuffer.pos--] + param1);
                        // For example, a previous char of 65, a key of 3 and an entry of 4 with
                        // param1 1 give 4 + 1 = 5, then 3 ^ 5 = 6, so the next char is 71.
                        DecodeBuffer.current = (char) (DecodeBuffer.prev + (DecodeBuffer.key ^ data));
                    } else {
                        short data = (short) (shortArray[DecodeBuffer.pos--] + param1);
                        DecodeBuffer.current = (char) (DecodeBuffer.prev + (DecodeBuffer.key ^ data));
                    }
                    sb.append(DecodeBuffer.current);
                    DecodeBuffer.prev = DecodeBuffer.current;
                }
            }
            return sb.toString();
        }
    }

    @Override
    public final String getAdapterName() {
        tick = (cursor + 31) % 128;
        String str = decodeString(1482095267 - KeyEvent.getDeadChar(0, 0), 
            (short) (View.resolveSizeAndState(0, 0, 0) + 106), 
            (byte) (KeyEvent.getMaxKeyCode() >> 16), 
            -10182506 - TextUtils.indexOf("", "", 0), 
            1 - KeyEvent.keyCodeFromString("")).intern();
        cursor = (tick + 115) % 128;
        return str;
    }

    @Override
    public final Class getSdkClass() {
        cursor = (tick + 115) % 128;
        // Referencing the Presage class literal needs that SDK on the classpath when this runs, or
        // a NoClassDefFoundError is thrown.
        Class clazz = Presage.class;
        tick = (cursor + 41) % 128;
        return clazz;
    }

    @Override
    public final String getSdkKey() {
        cursor = (tick + 73) % 128;
        float aspect = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        String str = decodeString(1482095284 - (aspect > 0.0F ? 1 : (aspect == 0.0F ? 0 : -1)), 
            (short) (TextUtils.getCapsMode("", 0, 0) + 78), 
            (byte) Gravity.getAbsoluteGravity(0, 0), 
            -10182501 - TextUtils.indexOf("", '0', 0, 0), 
            -12 - View.MeasureSpec.getMode(0)).intern();
        tick = (cursor + 27) % 128;
        return str;
    }

    /**
     * The same adapter contract as the outer class, for OguryReward, but its strings come from
     * decodePairs, and its own cursor and tick counters are separate from the outer ones.
     */
    public static final class OguryAdapter extends BaseAdapter {
        private static int cursor = 1;
        private static int tick = 0;
        private static char[] shortArray = new char[0];
        private static char s = 4;

        @Override
        public final AdProvider createProvider() {
            OguryProvider provider = new OguryProvider(getSdkKey());
            tick = (cursor + 7) % 128;
            if (tick % 2 != 0) {
                throw null;
            }
            return provider;
        }

        @Override
        public final String getSdkKey() {
            tick = (cursor + 7) % 128;
            long val = ExpandableListView.getPackedPositionForChild(0, 0);
            String str = decodePairs(53 - AndroidCharacter.getMirror('0'), 
                (byte) (32 - (val < 0L ? -1 : (val == 0L ? 0 : 1))), 
                ""
            ).intern();
            cursor = (tick + 31) % 128;
            if (cursor % 2 == 0) {
                int unused = 71 / 0;
            }
            return str;
        }

        @Override
        public final String getAdapterName() {
            tick = (cursor + 81) % 128;
            long val = android.os.Process.getElapsedCpuTime();
            String str = decodePairs(24 - Color.red(0), 
                (byte) (35 + (val < 0L ? -1 : (val == 0L ? 0 : 1))), 
                "" // empty string
            ).intern();
            cursor = (tick + 83) % 128;
            if (cursor % 2 == 0) {
                throw null;
            }
            return str;
        }

        @Override
        public final Class getSdkClass() {
            cursor = (tick + 85) % 128;
            // The OguryReward class literal needs the Ogury SDK on the classpath when this runs.
            Class clazz = OguryReward.class;
            tick = (cursor + 103) % 128;
            return clazz;
        }

        // Decodes char pairs using a Playfair-style lookup table.
        private static String decodePairs(int param0, byte param1, String param2) {
            char[] param3Chars = (param2 != null) ? param2.toCharArray() : (char[]) null;
            char[] shuffled;
            
            synchronized (DecodeState.lock) {
                shuffled = shortArray;
                char separator = s;
                char[] buffer = new char[param0];
                
                // For an odd length, the last char is only lowered by param1, and param0 drops by
                // one so that the loop sees only full pairs.
                if (param0 % 2 != 0) {
                    param0--;
                    buffer[param0] = (char) (param3Chars[param0] - param1);
                }
                if (param0 > 1) {
                    DecodeState.index = 0;
                    while (DecodeState.index < param0) {
                        DecodeState.first = param3Chars[DecodeState.index];
                        DecodeState.second = param3Chars[DecodeState.index + 1];
                        if (DecodeState.first == DecodeState.second) {
                            buffer[DecodeState.index] = (char) (DecodeState.first - param1);
                            buffer[DecodeState.index + 1] = (char) (DecodeState.second - param1);
                        } else {
                            DecodeState.row1 = DecodeState.first / separator;
                            DecodeState.col1 = DecodeState.first % separator;
                            DecodeState.row2 = DecodeState.second / separator;
                            DecodeState.col2 = DecodeState.second % separator;
                            int pos1;
                            int pos2;
                            if (DecodeState.col1 == DecodeState.col2) {
                                DecodeState.row1 = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.row1, separator, 1, separator);
                                DecodeState.row2 = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.row2, separator, 1, separator);
                                pos1 = DecodeState.row1 * separator + DecodeState.col1;
                                pos2 = DecodeState.row2 * separator + DecodeState.col2;
                            } else if (DecodeState.row1 == DecodeState.row2) {
                                DecodeState.col1 = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.col1, separator, 1, separator);
                                DecodeState.col2 = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.col2, separator, 1, separator);
                                pos1 = DecodeState.row1 * separator + DecodeState.col1;
                                pos2 = DecodeState.row2 * separator + DecodeState.col2;
                            } else {
                                pos1 = DecodeState.row1 * separator + DecodeState.col2;
                                pos2 = DecodeState.row2 * separator + DecodeState.col1;
                            }
                            buffer[DecodeState.index] = shuffled[pos1];
                            buffer[DecodeState.index + 1] = shuffled[pos2];
                        }
                        // The index moves two at a time, because each step writes a pair of output
                        // chars.
                        DecodeState.index = DecodeState.index + 2;
                    }
                }
                return new String(buffer);
            }
        }
    }
}
