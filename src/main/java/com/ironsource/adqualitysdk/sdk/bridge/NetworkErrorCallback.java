/*
 * Turns network and config-timeout errors from the core into init failures on the owning stage's
 * environment, each carrying the matching ISAdQualityInitError and a message built by a private
 * decoder. The decoder shifts each char by a numeric offset, can rotate the result left and can
 * reverse it. Two static counters kept in 0..127 advance on each call and pick which timeout
 * message is sent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class NetworkErrorCallback implements SdkCore.ErrorListener {
    private static int flowCounter = 1;
    private static int flowOffset = 0;
    private static int charOffset = 124;

    private InitStage parent;

    public NetworkErrorCallback(InitStage o) {
        parent = o;
    }

    @Override
    public final void onNetworkError() {
        flowCounter = (flowOffset + 25) % 128;
        Environment.notifyInitFailed(parent.environment, ISAdQualityInitError.NO_NETWORK_CONNECTION, decode("", 17 - View.MeasureSpec.getSize(0), TextUtils.indexOf("", "") + 21, true, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 224).intern());
        flowCounter = (flowOffset + 103) % 128;
    }

    @Override
    public final void onConfigTimeout() {
        // The branch follows the parity of flowCounter plus 51: from flowCounter 1, i is 52, even,
        // so the second message is used and flowCounter becomes (52 + 43) % 128 = 95; the next
        // call gives 146, odd, and picks the first.
        int i = flowCounter + 51;
        flowOffset = i % 128;
        if (i % 2 != 0) {
            Environment.notifyInitFailed(parent.environment, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, decode("", 38 << Process.getGidForName(""), 29 << (ViewConfiguration.getScrollDefaultDelay() >>> 28), false, ViewConfiguration.getTouchSlop() * 124 + 10390).intern());

        } else {
            Environment.notifyInitFailed(parent.environment, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, decode("", Process.getGidForName("") + 31, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 35, true, (ViewConfiguration.getTouchSlop() >> 8) + 216).intern());
        }
        flowCounter = (flowOffset + 43) % 128;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String s, int start, int end, boolean mirrorFlag, int minusIndex) {
        char[] opchars = null;
        char[] result;

        opchars = (s != null) ? s.toCharArray() : null;


        // Index, value and shift live in the static ByteCipher, shared with other decoders, so all
        // the work happens under its lock.
        synchronized (ByteCipher.lock) {
            result = new char[end];
            ByteCipher.index = 0;
            while (ByteCipher.index < end) {
                ByteCipher.value = opchars[ByteCipher.index];
                if (ByteCipher.index % 1 == 0) {
                    // Each output char is the input char plus minusIndex minus charOffset, wrapped
                    // to 16 bits; s must hold at least end chars.
                    result[ByteCipher.index] = (char) (ByteCipher.value + minusIndex);
                }
                result[ByteCipher.index] -= charOffset;
                ByteCipher.index++;
            }

            // A positive start rotates left by start: for "abcde" and start 2 the two copies give
            // "cdeab".
            if (!(start <= 0)) {
                ByteCipher.shift = start;
                opchars = new char[end];
                System.arraycopy(result, 0, opchars, 0, end);
                System.arraycopy(opchars, 0, result, end - ByteCipher.shift, ByteCipher.shift);
                System.arraycopy(opchars, ByteCipher.shift, result, 0, end - ByteCipher.shift);
            }

            if (mirrorFlag) {
                opchars = new char[end];
                ByteCipher.index = 0;
                while (ByteCipher.index < end) {
                    opchars[ByteCipher.index] = result[end - ByteCipher.index - 1];
                    ByteCipher.index++;
                }
                result = opchars;
            }
        }

        return new String(result);
    }
}
