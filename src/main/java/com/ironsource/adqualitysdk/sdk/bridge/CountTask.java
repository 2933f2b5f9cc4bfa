/*
 * Reads one stored integer for an EventStore and reports it through a CountCallback. execute
 * builds the storage key from a locally decoded name and reads the value. It then wraps the value
 * in a CountNotifier and hands that to MainThreadPoster, so execute never calls the callback
 * directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;

final class CountTask extends Task {
    private static int index = 1;
    private static int counter = 0;
    private static char[] letters1 = {'\uf021'};
    private static long seed = 7463259595426443619L;
    private EventStore store;
    final EventStore.CountCallback callback;

    public CountTask(EventStore store, EventStore.CountCallback countCallback) {
        this.store = store;
        this.callback = countCallback;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(char c, int i, int i2) {
        // The position counter lives in the shared static DecryptState, so the lock stops
        // concurrent decodes from moving each other's index.
        synchronized (DecryptState.lock) {
            char[] cArr = new char[i];
            DecryptState.index = 0;
            while (true) {
                int pos = DecryptState.index;
                if (pos >= i) {
                    return new String(cArr);
                }
                cArr[pos] = (char) (int) (letters1[i2 + pos] ^ pos * seed ^ c);
                pos++;
                DecryptState.index = pos;
            }
        }
    }

    @Override
    public final void execute() {
        int count = EventStore.getStorage(this.store).getInt(EventStore.buildKeyFor(
                this.store,
                decodeString((char) (61499 - AndroidCharacter.getMirror('0')),
                        1 - (KeyEvent.getMaxKeyCode() >> 16),
                        TextUtils.indexOf("", "")).intern()));
        // Only the value that was read is captured, and the notifier reaches the callback through
        // this task's callback field.
        MainThreadPoster.runOnMainThread(new CountNotifier(this, count));
        counter = (index + 33) % 128;
    }
}
