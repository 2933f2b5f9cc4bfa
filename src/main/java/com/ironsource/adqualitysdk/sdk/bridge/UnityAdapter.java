/*
 * Supplies two BaseAdapter implementations. The outer one reports an adapter name, an SDK key and
 * the UnityServices class and builds a UnityProvider. The nested ActivityAdapter reports
 * AdUnitActivity and builds a UnityProvider.AdUnitProvider, and returns a null name and class when
 * ActivityChecker.isBlocked rejects a UnityAdapter. The outer decodeString walks byteTable or
 * shortTable backwards, forming each char from the previous one. The nested one xors chars with a
 * four-char header and a long key through LongKeyDecoder. Both hold a lock because their working
 * fields are static.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.unity3d.services.UnityServices;
import com.unity3d.services.ads.adunit.AdUnitActivity;

public final class UnityAdapter extends BaseAdapter {

    private static int cycleIndex = 1;
    private static int stateIndex;
    /**
     * Added to decodeString's seed to form the first output char.
     */
    private static int seedValue = -748546883;
    /**
     * Added to loopSize to give the char count; e.g. loopSize -46 gives 34.
     */
    private static int offsetValue = 80;
    private static short[] shortTable;
    /**
     * Added to offset to form every table position decodeString reads.
     */
    private static int keySeed = 1232439799;
    private static byte[] byteTable = {};

    @Override
    public final AdProvider createProvider() {
        // The provider receives the key from getSdkKey, whose counter update runs first.
        UnityProvider provider = new UnityProvider(getSdkKey());
        int counter = cycleIndex + 13;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return provider;
    }

    // Rebuilds a string by walking the table backwards and adding each xored delta to the previous char.
    private static String decodeString(int offset, short key, byte cipher, int seed, int loopSize) {
        String result;
        synchronized (DecodeBuffer.LOCK) {
            StringBuilder builder = new StringBuilder();
            int base = offsetValue;
            int count = loopSize + base;
            int fromTable = 0;
            // A count of exactly -1 means the length is read from the table at keySeed + offset
            // plus offsetValue, narrowed to byte or short. fromTable also moves the start position
            // up by one.
            if (count == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                // byteTable is used whenever it is non-null; shortTable is read only when
                // byteTable is null.
                if (bytes != null) {
                    count = (byte) (bytes[keySeed + offset] + base);
                } else {
                    count = (short) (shortTable[keySeed + offset] + base);
                }
            }
            // A count of zero or less yields an empty string.
            if (count > 0) {
                // Reading starts at the top of the run and moves down. E.g. offset + keySeed of 0
                // with count 3 starts at 1 and reads entries 1 then 0.
                DecodeBuffer.readPos = offset + count - 2 + keySeed + fromTable;
                DecodeBuffer.source = cipher;
                // The first char comes from seed plus seedValue with no table read, so a count of
                // 1 returns just that char.
                builder.append(DecodeBuffer.current = (char) (seed + seedValue));
                DecodeBuffer.previous = DecodeBuffer.current;
                DecodeBuffer.counter = 1;
                while (DecodeBuffer.counter < count) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DecodeBuffer.readPos--];
                        // Each later char is the previous char plus the key-shifted entry xored
                        // with cipher. Since chars accumulate, one changed entry alters every char
                        // after it.
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + ((byte) (value + key) ^ DecodeBuffer.source));
                    } else {
                        short value = shortTable[DecodeBuffer.readPos--];
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + ((short) (value + key) ^ DecodeBuffer.source));
                    }
                    builder.append(DecodeBuffer.current);
                    DecodeBuffer.previous = DecodeBuffer.current;
                    DecodeBuffer.counter++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    @Override
    public final String getAdapterName() {
        stateIndex = (cycleIndex + 125) % 128;
        // The first argument is the negation of keySeed less a platform value, so reads start
        // relative to that value.
        String adapterName = decodeString(-1232439799 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                (short) Drawable.resolveOpacity(0, 0), (byte) View.resolveSizeAndState(0, 0, 0),
                TextUtils.indexOf("", '0') + 748546983, -46 - Color.blue(0)).intern();
        stateIndex = (cycleIndex + 121) % 128;
        return adapterName;
    }

    @Override
    public final Class getSdkClass() {
        // cycleIndex takes the reduced counter and stateIndex is advanced from it by 43, so
        // stateIndex moves on by 72 modulo 128 per call.
        int counter = stateIndex + 29;
        int next = counter % 128;
        cycleIndex = next;
        if (counter % 2 == 0) {
            int trap = 51 / 0;
        }
        next += 43;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return UnityServices.class;
    }

    @Override
    public final String getSdkKey() {
        int counter = stateIndex + 97;
        cycleIndex = counter % 128;
        String sdkKey;
        // Parity picks one of two argument sets built from platform calls.
        if (counter % 2 == 0) {
            int offset = -1232439766 / TextUtils.getCapsMode("", 1, 0);
            short key = (short) View.resolveSizeAndState(0, 1, 0);
            ImageFormat.getBitsPerPixel(0);
            sdkKey = decodeString(offset, key, (byte) 0, TextUtils.getCapsMode("", 0, 0) + 748547000,
                    45 / (KeyEvent.getMaxKeyCode() << 100));
        } else {
            sdkKey = decodeString(-1232439766 - TextUtils.getCapsMode("", 0, 0), (short) View.resolveSizeAndState(0, 0, 0),
                    (byte) (ImageFormat.getBitsPerPixel(0) + 1), 748547000 - TextUtils.getCapsMode("", 0, 0),
                    -72 - (KeyEvent.getMaxKeyCode() >> 16));
        }
        return sdkKey.intern();
    }

    /**
     * Adapter for the ad-unit activity; it defers to the outer adapter's block check before
     * reporting its name or class.
     */
    public static final class ActivityAdapter extends BaseAdapter {
        private static int stateIndex;
        private static int cycleIndex = 1;
        /**
         * Each char after the header is xored with its zero-based position times this key,
         * narrowed to char.
         */
        private static long cipherKey = -431703665686105441L;

        @Override
        public final String getAdapterName() {
            // When the outer adapter is blocked, stateIndex is updated and null is returned
            // without decoding.
            int counter = cycleIndex + 47;
            stateIndex = counter % 128;
            if (counter % 2 != 0) {
                boolean blocked = isUnityBlocked();
                int trap = 54 / 0;
                if (blocked) {
                    stateIndex = (cycleIndex + 97) % 128;
                    return null;
                }
            } else if (isUnityBlocked()) {
                stateIndex = (cycleIndex + 97) % 128;
                return null;
            }
            return decodeString("",
                    KeyEvent.keyCodeFromString("") + 1).intern();
        }

        // Xors each char after the 4-char header with the header and a position-scaled key.
        private static String decodeString(String input, int length) {
            char[] chars = input != null ? input.toCharArray() : null;
            synchronized (LongKeyDecoder.LOCK) {
                // The array from prepare needs at least four chars; the loop leaves its first four
                // unchanged and drops them from the result.
                char[] decoded = LongKeyDecoder.prepare(cipherKey, chars, length);
                LongKeyDecoder.index = 4;
                while (true) {
                    int index = LongKeyDecoder.index;
                    if (index >= decoded.length) {
                        return new String(decoded, 4, decoded.length - 4);
                    }
                    int position = LongKeyDecoder.position = index - 4;
                    // E.g. index 5 is xored with header char 1 and with cipherKey times 1,
                    // narrowed to 16 bits by the char cast.
                    decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ position * cipherKey);
                    index++;
                    LongKeyDecoder.index = index;
                }
            }
        }

        private static boolean isUnityBlocked() {
            // A new UnityAdapter is built per check; its counters are static, so this does not
            // reset them.
            boolean blocked = ActivityChecker.isBlocked(new UnityAdapter());
            int counter = stateIndex + 21;
            cycleIndex = counter % 128;
            if (counter % 2 == 0) {
                int trap = 48 / 0;
            }
            return blocked;
        }

        @Override
        public final Class getSdkClass() {
            stateIndex = (cycleIndex + 111) % 128;
            // A blocked outer adapter makes this adapter report no SDK class.
            if (isUnityBlocked()) {
                return null;
            }
            stateIndex = (cycleIndex + 11) % 128;
            return AdUnitActivity.class;
        }

        @Override
        public final AdProvider createProvider() {
            UnityProvider.AdUnitProvider provider = new UnityProvider.AdUnitProvider(getSdkKey());
            int counter = cycleIndex + 79;
            stateIndex = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            return provider;
        }

        @Override
        public final String getSdkKey() {
            int counter = cycleIndex + 87;
            stateIndex = counter % 128;
            // Parity picks one of two length expressions built from the tap timeout; the input is
            // the same.
            return (counter % 2 != 0
                    ? decodeString("",
                    1 / (ViewConfiguration.getTapTimeout() >> 11))
                    : decodeString("",
                    (ViewConfiguration.getTapTimeout() >> 16) + 1)).intern();
        }
    }
}
