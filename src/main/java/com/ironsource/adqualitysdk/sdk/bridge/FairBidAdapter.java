package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;

import com.fyber.FairBid;

public final class FairBidAdapter extends BaseAdapter {
    private static char keyChar = '\u4cec';
    // Rolling counters; their parity selects the branch taken in each accessor.
    private static int counter;
    private static int nextCounter = 1;
    private static long keyLong;
    private static int keyInt;

    @Override
    public final String getAdapterName() {
        char str1;
        int str2;
        int i = counter + 115;
        nextCounter = i % 128;
        if (i % 2 == 0) {
            str1 = (char) (49498 / (ViewConfiguration.getTouchSlop() % 58));
            str2 = Drawable.resolveOpacity(1, 0);
        } else {
            str1 = (char) (49498 - (ViewConfiguration.getTouchSlop() >> 8));
            str2 = Drawable.resolveOpacity(0, 0);
        }
        String str = decode("", str1, str2 + 355900729, "\u0000\u0000\u0000\u0000", "").intern();
        nextCounter = (counter + 79) % 128;
        return str;
    }

    @Override
    public final String getSdkKey() {
        char c2;
        int read;
        int i = counter + 81;
        nextCounter = i % 128;
        if (i % 2 == 0) {
            c2 = (char) (ViewConfiguration.getWindowTouchSlop() >> 31);
            read = -552967265 >> (ViewConfiguration.getMaximumDrawingCacheSize() + 58);
        } else {
            c2 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            read = -552967265 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        }
        String str = decode("", c2, read, "\u0000\u0000\u0000\u0000", "").intern();
        return str;
    }

    @Override
    public final AdProvider createProvider() {
        FairBidBridge provider = new FairBidBridge(getSdkKey());
        int i = counter + 75;
        nextCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return provider;
    }

    // Keystream cipher over two four-char blocks, XORed with the class keys.
    private static String decode(String str, char c, int i, String firstString, String secondString) {
        char next;
        char[] firstArray = firstString != null ? firstString.toCharArray() : null;
        char[] secondArray = secondString != null ? secondString.toCharArray() : null;
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (CharDecoderState.lock) {
            char[] keys = (char[]) secondArray.clone();
            char[] carries = (char[]) firstArray.clone();
            keys[0] = (char) (keys[0] ^ c);
            carries[2] = (char) (carries[2] + ((char) i));
            int length = charArray.length;
            char[] result = new char[length];
            CharDecoderState.index = 0;
            while (true) {
                int position = CharDecoderState.index;
                if (position < length) {
                    int carryIndex = (position + 2) % 4;
                    int keyIndex = (position + 3) % 4;
                    next = (char) (((keys[position % 4] * 32718) + carries[carryIndex]) % 65535);
                    CharDecoderState.lastKey = next;
                    carries[keyIndex] = (char) (((keys[keyIndex] * 32718) + carries[carryIndex]) / 65535);
                    keys[keyIndex] = next;
                    int current = CharDecoderState.index;
                    result[current] = (char) ((next ^ ((int) charArray[current])) ^ keyLong);
                    result[current] = (char) (result[current] ^ keyInt);
                    result[current] = (char) (result[current] ^ keyChar);
                    CharDecoderState.index++;
                } else {
                    return new String(result);
                }
            }
        }
    }

    @Override
    public final Class getSdkClass() {
        int i = counter = (nextCounter + 65) % 128;
        nextCounter = (i + 81) % 128;
        return FairBid.class;
    }
}
