/*
 * Reports one item to the environment's ad network initializer as a single-element list, under a
 * name produced by a private decoder that uses the same char shifting, rotation and reversal
 * scheme as the network error callback, here with charOffset 178.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.widget.ExpandableListView;

import java.util.Collections;

final class SingletonReportAction extends Task {
    private static int flowCounter = 1;
    private static int flowOffset = 0;
    private static int charOffset = 178;

    /**
     * Gives access to the init stage, whose environment supplies the initializer.
     */
    private ReportStage parent;
    private String item;

    public SingletonReportAction(ReportStage o, String s) {
        parent = o;
        item = s;
    }

    @Override
    public final void execute() {
        flowCounter = (flowOffset + 37) % 128;
        // Collections.singletonList yields an immutable one-element list, so the receiver cannot
        // add to it.
        Environment.getAdNetworkInitializer(parent.initStage.environment).report(decode("", 5 - (Process.myTid() >> 22), 23 - ExpandableListView.getPackedPositionType(0L), false, 278 - Color.blue(0)).intern(), Collections.singletonList(item));
        int i = flowOffset + 55;
        flowCounter = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(String s, int start, int end, boolean mirrorFlag, int minusIndex) {
        char[] opchars = null;
        char[] result;

        opchars = (s != null) ? s.toCharArray() : null;


        // ByteCipher's static index, value and shift are shared, hence the lock.
        synchronized (ByteCipher.lock) {
            result = new char[end];
            ByteCipher.index = 0;
            while (ByteCipher.index < end) {
                ByteCipher.value = opchars[ByteCipher.index];
                if (ByteCipher.index % 1 == 0) {
                    // The net change per char is minusIndex minus 178, wrapping within 16 bits.
                    result[ByteCipher.index] = (char) (ByteCipher.value + minusIndex);
                }
                result[ByteCipher.index] -= charOffset;
                ByteCipher.index++;
            }

            if (!(start <= 0)) {
                ByteCipher.shift = start;
                opchars = new char[end];
                System.arraycopy(result, 0, opchars, 0, end);
                System.arraycopy(opchars, 0, result, end - ByteCipher.shift, ByteCipher.shift);
                System.arraycopy(opchars, ByteCipher.shift, result, 0, end - ByteCipher.shift);
            }

            // Mirroring runs after rotation: for "abcde" with start 2 the rotation gives "cdeab"
            // and the reversal "baedc".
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
