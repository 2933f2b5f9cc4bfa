/*
 * Detects the AwesomeAds SDK. getSdkClass names its AwesomeAds class, which BaseAdapter.isPresent
 * uses to tell whether the app holds the SDK. createProvider builds an AwesomeAdsProvider with the
 * key from getSdkKey. The name and key strings are rebuilt at run time by decodeString. The static
 * tick and cursor counters step on each call, and the parity of cursor picks the branch
 * getAdapterName takes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AwesomeAdsAdapter extends BaseAdapter {
    /**
     * Subtracted from every char in decodeString, after the additive key is added.
     */
    private static int xorKey = 116;
    private static int tick = 1;
    private static int cursor = 0;

    @Override
    public final Class getSdkClass() {
        tick = (cursor + 85) % 128;
        Class awesomeClass = AwesomeAds.class;
        cursor = (tick + 95) % 128;
        if (cursor % 2 != 0) {
            int unused = 77 / 0;
        }
        return awesomeClass;
    }

    // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses the result.
    private static String decodeString(String str, int len, int rotate, boolean reverse, int additiveKey) {
        char[] charSequence = str != null ? str.toCharArray() : null;
        // ByteCipher's fields are static and shared with other decoders, so the lock is held for
        // the whole decode and two threads never step the same index.
        synchronized (ByteCipher.lock) {
            ByteCipher.index = 0;
            char[] output = new char[len];
            while (ByteCipher.index < len) {
                ByteCipher.current = charSequence[ByteCipher.index];
                // Each output char is the input char plus additiveKey minus xorKey, cut to 16 bits
                // by the char cast.
                output[ByteCipher.index] = (char) (ByteCipher.current + additiveKey);
                output[ByteCipher.index] = (char) (output[ByteCipher.index] - xorKey);
                ByteCipher.index = ByteCipher.index + 1;
            }
            if (rotate > 0) {
                ByteCipher.rotation = rotate;
                char[] temp = new char[len];
                System.arraycopy(output, 0, temp, 0, len);
                // This is a left rotation by rotate places. For example, with len 5 and "abcde",
                // rotate 2 copies "ab" to the end and "cde" to the front, giving "cdeab". rotate
                // must not exceed len.
                System.arraycopy(temp, 0, output, len - ByteCipher.rotation, ByteCipher.rotation);
                System.arraycopy(temp, ByteCipher.rotation, output, 0, len - ByteCipher.rotation);
            }
            // Reversal runs after rotation, so "cdeab" from the example above becomes "baedc".
            if (reverse) {
                char[] reversed = new char[len];
                ByteCipher.index = 0;
                while (ByteCipher.index < len) {
                    reversed[ByteCipher.index] = output[len - ByteCipher.index - 1];
                    ByteCipher.index = ByteCipher.index + 1;
                }
                output = reversed;
            }
            return new String(output);
        }
    }

    @Override
    public final String getAdapterName() {
        cursor = (tick + 83) % 128;
        String label;
        // The branch follows cursor's parity. For example, with tick at 1, cursor becomes 84,
        // which is even, so the else branch runs.
        if (cursor % 2 != 0) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            label = decodeString("", 23 << (ViewConfiguration.getMaximumDrawingCacheSize() * 99), 
                    2 * (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)), 
                    false, 2157 * (ViewConfiguration.getTapTimeout() >> 51)
            ).intern();
        } else {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            label = decodeString("", 40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 
                    4 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)), 
                    false, 216 + (ViewConfiguration.getTapTimeout() >> 16)
            ).intern();
        }
        tick = (cursor + 5) % 128;
        if (tick % 2 == 0) {
            int unused = 13 / 0;
        }
        return label;
    }

    @Override
    public final AdProvider createProvider() {
        // The provider is built with the key decoded now; each call makes a new provider.
        AwesomeAdsProvider provider = new AwesomeAdsProvider(getSdkKey());
        tick = (cursor + 23) % 128;
        return provider;
    }

    @Override
    public final String getSdkKey() {
        cursor = (tick + 53) % 128;
        String keyString = decodeString("", 
                12 - View.resolveSizeAndState(0, 0, 0), 
                8 + View.combineMeasuredStates(0, 0), 
                false, 
                225 + ExpandableListView.getPackedPositionType(0)
        ).intern();
        cursor = (tick + 19) % 128;
        return keyString;
    }
}
