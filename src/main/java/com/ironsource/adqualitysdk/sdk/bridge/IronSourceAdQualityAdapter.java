package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class IronSourceAdQualityAdapter extends BaseAdapter {
    private static long keyLong;
    private static char keyChar;
    // Rolling counters; their parity selects the branch taken in each accessor.
    private static int counter;
    private static int nextCounter = 1;
    private static int keyInt = 596301198;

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
        int i = counter + 81;
        nextCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return IronSourceAdQuality.class;
    }

    @Override
    public final AdProvider createProvider() {
        IronSourceAdQualityProvider provider = new IronSourceAdQualityProvider(getSdkKey());
        nextCounter = (counter + 93) % 128;
        return provider;
    }

    @Override
    public final String getAdapterName() {
        int i = counter + 19;
        nextCounter = i % 128;
        String str = (i % 2 == 0 ? decode("", (char) TextUtils.getOffsetBefore("", 0), -1742708739 >> View.getDefaultSize(0, 1), "\u0000\u0000\u0000\u0000", "") : decode("", (char) TextUtils.getOffsetBefore("", 0), View.getDefaultSize(0, 0) - 1742708739, "\u0000\u0000\u0000\u0000", "")).intern();
        return str;
    }

    @Override
    public final String getSdkKey() {
        counter = (nextCounter + 93) % 128;
        String intern = decode("", (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 2104203197 - TextUtils.indexOf("", "", 0), "\u0000\u0000\u0000\u0000", "").intern();
        counter = (nextCounter + 35) % 128;
        return intern;
    }
}
