/*
 * Loads stored event records for an EventStore and reports them as StoredEvent objects through a
 * ListCallback. The requested count is passed on to the storage map read. execute parses each
 * stored JSON string into an event and posts the list through a ResultNotifier. onError instead
 * posts an EmptyResultNotifier, so the callback receives a list either way.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;

import org.json.JSONObject;

final class LoadEventsTask extends Task {
    private static int index = 1;
    private static int counter = 0;
    private static long seed = 2986202605122346582L;
    private EventStore store;
    private int count;
    final EventStore.ListCallback callback;

    @Override
    public final void execute() {
        ArrayList<StoredEvent> events = new ArrayList<>();
        // Only the map's values are used, and each is expected to be a JSON object string. The map
        // keys are ignored.
        for (String stored : EventStore.getStorage(this.store)
                .getMap(EventStore.buildKeyFor(this.store,
                        decodeString("", ViewConfiguration.getWindowTouchSlop() >> 8).intern()), this.count)
                .values()) {
            // A record that fails to parse or lacks the nested object is logged with its raw text
            // and skipped, so one bad entry does not drop the rest.
            try {
                JSONObject record = new JSONObject(stored);
                events.add(new StoredEvent(record.getJSONObject(decodeString("",
                        -1 - android.os.Process.getGidForName("")).intern()),
                        record.optString(decodeString("", Color.green(0)).intern())));
            } catch (Exception e) {
                DebugLog.log(EventStore.getLogScope(this.store),
                        decodeString("", ImageFormat.getBitsPerPixel(0) + 1).intern(),
                        com.google.firebase.crashlytics.internal.model.a_2.k(new StringBuilder(),
                                decodeString("", KeyEvent.getMaxKeyCode() >> 16), stored),
                        true);
            }
        }
        MainThreadPoster.runOnMainThread(new ResultNotifier(this, events));
        index = (counter + 101) % 128;
    }

    @Override
    public final void onError(Throwable th) {
        // The base handler runs first, and the empty-list notifier then makes sure the callback
        // still fires after a failure.
        super.onError(th);
        MainThreadPoster.runOnMainThread(new EmptyResultNotifier(this));
        int i = index + 25;
        counter = i % 128;
        if (i % 2 != 0) {
            int i1 = 53 / 0;
        }
    }

    public LoadEventsTask(EventStore store, int count, EventStore.ListCallback listCallback) {
        this.store = store;
        this.count = count;
        this.callback = listCallback;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String str, int i) {
        // A null input passes a null array on to KeyPrefixDecoder.decode.
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (KeyPrefixDecoder.lock) {
            // The first four chars of the decoded array act as a key. Each later char is XORed
            // with key[pos % 4] and (pos - 4) * seed, and only the chars after the key are
            // returned. For example, a 7-char array gives a 3-char string, and pos 5 uses key[1]
            // with step 1.
            char[] decoded = KeyPrefixDecoder.decode(seed, charArray, i);
            KeyPrefixDecoder.index = 4;
            while (true) {
                int pos = KeyPrefixDecoder.index;
                if (pos >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                int step = KeyPrefixDecoder.step = pos - 4;
                decoded[pos] = (char) (int) (decoded[pos] ^ decoded[pos % 4] ^ step * seed);
                pos++;
                KeyPrefixDecoder.index = pos;
            }
        }
    }
}
