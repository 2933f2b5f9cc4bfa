/*
 * Receives the string that FetchAdAction read from storage. An empty or null value causes a
 * decoded value to be written back under a decoded key, without waiting for that write, and in
 * both cases a LoadAndReportTask carrying the emptiness flag is handed to MainThreadPoster.
 * Strings are decoded by a digraph substitution over a grid of width gridSize, looking chars up in
 * keyTable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.firebase.crashlytics.internal.model.a_2;

final class StringResultCallback implements AsyncStorage.StringCallback {
    private static int flowCounter = 1;
    private static int flowOffset = 0;

    private static char gridSize = 4;
    /**
     * Grid cells map to keyTable[row * gridSize + column].
     */
    private static char[] keyTable = {};

    final FetchAdAction parent;

    @Override
    public final void onResult(String inString) {
        // TextUtils.isEmpty is true for both null and a zero-length string.
        boolean empty = TextUtils.isEmpty(inString);
        if (empty) {
            flowOffset = (flowCounter + 33) % 128;
            Environment.getStorage(parent.parent.stage.environment).putStringAsync(decode("", (byte) (79 - TextUtils.lastIndexOf("", '0')), ExpandableListView.getPackedPositionType(0L) + 14).intern(), decode("", (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 77), 4 - TextUtils.indexOf("", '0', 0)).intern(), null);
        }
        // Runs whether or not a value was found; the flag passes that fact on.
        MainThreadPoster.runOnWorkerIfMain(new LoadAndReportTask(this, empty));
        flowCounter = (flowOffset + 95) % 128;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String s, byte inval, int oplen) {
        char[] keyschars = keyTable;
        char width = gridSize;

        char[] kvalschars = s != null ? s.toCharArray() : null;

        // DecodeState's static fields are shared, so the whole decode runs under its lock.
        synchronized (DecodeState.lock) {
            char[] kvchars = new char[oplen];
            int rem = oplen % 2;
            // An odd length leaves a lone last char, which is only shifted down by inval; the loop
            // then handles the remaining pairs.
            if (rem != 0) {
                oplen--;
                kvchars[oplen] = (char) (kvalschars[oplen] - inval);
            }

            if (oplen > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < oplen) {
                    DecodeState.first = kvalschars[DecodeState.index];
                    DecodeState.second = kvalschars[DecodeState.index + 1];

                    // Equal chars in a pair are each shifted down by inval instead of being looked
                    // up.
                    if (DecodeState.first == DecodeState.second) {
                        kvchars[DecodeState.index] = (char) (DecodeState.first - inval);
                        kvchars[DecodeState.index + 1] = (char) (DecodeState.second - inval);

                    } else {
                        // Each char is placed in the grid by row = char / width and column = char
                        // % width.
                        DecodeState.firstQuot = DecodeState.first / width;
                        DecodeState.firstRem = DecodeState.first % width;
                        DecodeState.secondQuot = DecodeState.second / width;
                        DecodeState.secondRem = DecodeState.second % width;
                        int left;
                        int right;
                        // Same column: rows are adjusted through a_2.b before lookup; the same-row
                        // case below does the same with columns.
                        if (DecodeState.firstRem == DecodeState.secondRem) {
                            DecodeState.firstQuot = a_2.b(DecodeState.firstQuot, width, 1, width);
                            DecodeState.secondQuot = a_2.b(DecodeState.secondQuot, width, 1, width);

                            left = DecodeState.firstQuot * width + DecodeState.firstRem;
                            right = DecodeState.secondQuot * width + DecodeState.secondRem;
                            kvchars[DecodeState.index] = keyschars[left];
                            kvchars[DecodeState.index + 1] = keyschars[right];
                        } else if (DecodeState.firstQuot == DecodeState.secondQuot) {
                            DecodeState.firstRem = a_2.b(DecodeState.firstRem, width, 1, width);
                            DecodeState.secondRem = a_2.b(DecodeState.secondRem, width, 1, width);

                            left = DecodeState.firstQuot * width + DecodeState.firstRem;
                            right = DecodeState.secondQuot * width + DecodeState.secondRem;
                            kvchars[DecodeState.index] = keyschars[left];
                            kvchars[DecodeState.index + 1] = keyschars[right];
                        } else {

                            // Otherwise the pair swaps columns: with width 4, chars 5 (row 1,
                            // column 1) and 10 (row 2, column 2) read keyTable[6] and keyTable[9].
                            left = DecodeState.firstQuot * width + DecodeState.secondRem;
                            right = DecodeState.secondQuot * width + DecodeState.firstRem;
                            kvchars[DecodeState.index] = keyschars[left];
                            kvchars[DecodeState.index + 1] = keyschars[right];
                        }

                    }
                    DecodeState.index += 2;
                }
            }
            return new String(kvchars);
        }
    }

    public StringResultCallback(FetchAdAction fetchAdAction) {
        parent = fetchAdAction;
    }
}
