/*
 * Supplies a BaseAdapter that reports an adapter name, an SDK key and the GDTAdSdk class, and
 * builds a GdtProvider from that key. Both strings come from decodeString, which maps character
 * pairs through charTable laid out as a grid seedChar columns wide. Its working values are static
 * DecodeState fields, so it runs under DecodeState.LOCK. Every public method also moves
 * cycleIndex, and getSdkClass moves stateIndex, modulo 128 and branches on the counter's parity,
 * so the branch taken depends on the order of earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtAdapter extends BaseAdapter {

    private static int stateIndex;
    /**
     * Grid width for decodeString: a char of value c sits at row c / seedChar and column c %
     * seedChar, so with 5 a char of value 12 is at row 2, column 2.
     */
    private static char seedChar = 5;
    private static int cycleIndex = 1;
    /**
     * Grid read row-major by decodeString as table[row * seedChar + col].
     */
    private static char[] charTable = {};

    @Override
    public final AdProvider createProvider() {
        // The key comes from getSdkKey, so that call's counter update happens before this method's
        // own.
        GdtProvider gdtProvider = new GdtProvider(getSdkKey());
        // The stored value is reduced modulo 128 but the parity test uses the unreduced sum; e.g.
        // stateIndex 0 gives 87, stored as 87 and odd.
        int counter = stateIndex + 87;
        cycleIndex = counter % 128;
        if (counter % 2 == 0) {
            int trap = 15 / 0;
        }
        return gdtProvider;
    }

    // Playfair-style decoding of char pairs over a grid of seedChar columns.
    private static String decodeString(int length, byte shift, String input) {
        // Callers must pass a non-null input at least length chars long, because chars are read by
        // position.
        char[] chars = input != null ? input.toCharArray() : null;
        String result;
        // The index and row/column values shared between steps are static, so the lock keeps
        // concurrent decodes from overwriting each other.
        synchronized (DecodeState.LOCK) {
            char[] table = charTable;
            char size = GdtAdapter.seedChar;
            char[] output = new char[length];
            // An odd length leaves a last char with no partner, so that char is only shifted down.
            // Shrinking length keeps the pair loop off it; e.g. length 7 decodes chars 0-5 in
            // pairs and char 6 by shift.
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                DecodeState.index = 0;
                while (true) {
                    int index = DecodeState.index;
                    if (index >= length) {
                        break;
                    }
                    DecodeState.charA = chars[index];
                    DecodeState.charB = chars[DecodeState.index + 1];
                    // Two equal chars skip the grid and are each only shifted down by shift.
                    if (DecodeState.charA == DecodeState.charB) {
                        output[DecodeState.index] = (char) (DecodeState.charA - shift);
                        output[DecodeState.index + 1] = (char) (DecodeState.charB - shift);
                    } else {
                        DecodeState.rowA = DecodeState.charA / size;
                        DecodeState.colA = DecodeState.charA % size;
                        DecodeState.rowB = DecodeState.charB / size;
                        DecodeState.colB = DecodeState.charB % size;
                        // Same column: both rows are recomputed through a_2.b from the row, size
                        // and 1, then each char is read at its new row and original column.
                        if (DecodeState.colA == DecodeState.colB) {
                            DecodeState.rowA = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.rowA, size, 1, size);
                            DecodeState.rowB = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.rowB, size, 1, size);
                            int first = DecodeState.rowA * size + DecodeState.colA;
                            int second = DecodeState.rowB * size + DecodeState.colB;
                            int position = DecodeState.index;
                            output[position] = table[first];
                            output[position + 1] = table[second];
                        } else if (DecodeState.rowA == DecodeState.rowB) {
                            DecodeState.colA = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.colA, size, 1, size);
                            DecodeState.colB = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.colB, size, 1, size);
                            int first = DecodeState.rowA * size + DecodeState.colA;
                            int second = DecodeState.rowB * size + DecodeState.colB;
                            int position = DecodeState.index;
                            output[position] = table[first];
                            output[position + 1] = table[second];
                        } else {
                            int first = DecodeState.rowA * size + DecodeState.colB;
                            int second = DecodeState.rowB * size + DecodeState.colA;
                            int position = DecodeState.index;
                            output[position] = table[first];
                            output[position + 1] = table[second];
                        }
                    }
                    // Steps a pair at a time; length is even here, so index lands exactly on
                    // length when the loop ends.
                    DecodeState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    @Override
    public final String getAdapterName() {
        int counter = stateIndex + 47;
        cycleIndex = counter % 128;
        int length;
        int shift;
        // The counter's parity picks one of two (length, shift) computations built from platform
        // calls; both feed decodeString the same input.
        if (counter % 2 == 0) {
            length = 91 % KeyEvent.keyCodeFromString("");
            shift = 92 >>> ExpandableListView.getPackedPositionChild(0L);
        } else {
            length = 31 - KeyEvent.keyCodeFromString("");
            shift = 36 - ExpandableListView.getPackedPositionChild(0L);
        }
        // intern() returns the pooled instance, so names from repeated calls are the same object.
        return decodeString(length, (byte) shift,
                "")
                .intern();
    }

    @Override
    public final Class getSdkClass() {
        // cycleIndex is set first and stateIndex is then advanced from it, so stateIndex moves on
        // by 76 modulo 128 per call, e.g. 0 becomes 76.
        int current = cycleIndex = (stateIndex + 45) % 128;
        Class<GDTAdSdk> clazz = GDTAdSdk.class;
        int next = current + 31;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return clazz;
    }

    @Override
    public final String getSdkKey() {
        int counter = stateIndex + 105;
        cycleIndex = counter % 128;
        int length;
        int shift;
        // Parity chooses the branch; both fold in the sign of the elapsed CPU time (-1, 0 or 1),
        // so shift can differ between calls even on the same branch.
        if (counter % 2 == 0) {
            length = 109 >>> ViewConfiguration.getMaximumDrawingCacheSize() - 53;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // With positive CPU time the sign is 1, so shift is 124 >> 1 = 62; the other branch
            // gives 116 - 1 = 115.
            shift = 124 >> (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        } else {
            length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            shift = 116 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        }
        // The byte cast keeps only the low 8 bits of shift, which decodeString subtracts from
        // unpaired or equal chars.
        return decodeString(length, (byte) shift, "").intern();
    }
}
