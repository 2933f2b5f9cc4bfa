/*
 * Keeps events in an AsyncStorage, keyed by this store's storageKey followed by each event's id.
 * Every read and write is posted as a task to AsyncStorage's handler, so the work runs off the
 * caller's thread in the order it was posted. storeEvent first compares an int read from storage
 * with the fixed capacity, and writes the event's JSON only when that check passes. removeEvent
 * deletes the entry under the same key. requestCount and loadEvents hand their results back
 * through callbacks from CountTask and LoadEventsTask. The static accessors let those tasks and
 * the anonymous tasks reach the store's private state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventStore {
    // Rolling counters used only for opaque branch checks.
    private static int counter = 0;
    private static int index = 1;
    /**
     * The XOR key that decodeString applies to every character after the four-char header.
     */
    private static long seed = -1492559103353665938L;
    /**
     * The prefix of every storage key this store writes, so stores with different prefixes keep
     * their entries apart.
     */
    private final String storageKey;
    private final AsyncStorage storage;
    /**
     * The most entries the write check allows; the private constructor always sets it to 10000.
     */
    private final int capacity;
    /**
     * Appended after a decoded prefix to build the scope string passed to DebugLog.
     */
    private final String packageName;

    /**
     * Delegates to the private constructor; the byte argument only gives that constructor a
     * distinct signature.
     */
    public EventStore(String packageName, String storageKey, AsyncStorage storage) {
        this(packageName, storageKey, storage, (byte) 0);
    }

    /**
     * Static accessor that lets the posted tasks reach the private storage field.
     */
    public static AsyncStorage getStorage(EventStore store) {
        int i = counter + 15;
        int i1 = i % 128;
        index = i1;
        int i2 = i % 2;
        AsyncStorage storage = store.storage;
        if (i2 == 0) {
            throw null;
        }
        i1 += 121;
        counter = i1 % 128;
        return storage;
    }

    /**
     * Static accessor for capacity, which the storeEvent task compares against a stored int.
     */
    public static int getCapacity(EventStore store) {
        counter = ((index = (counter + 73) % 128) + 85) % 128;
        return store.capacity;
    }

    /**
     * Static accessor that builds a new log scope on every call; nothing is cached.
     */
    public static String getLogScope(EventStore store) {
        counter = (index + 109) % 128;
        String s = store.buildLogScope();
        counter = (index + 5) % 128;
        return s;
    }

    private EventStore(String packageName, String storageKey, AsyncStorage storage, byte unused) {
        this.storageKey = storageKey;
        this.capacity = 10000;
        this.packageName = packageName;
        this.storage = storage;
    }

    /**
     * Gives storeEvent and removeEvent the same key for the same event, so a removal deletes
     * exactly what was stored.
     */
    public static String getRecordKey(EventStore store, StoredEvent event) {
        int i = counter + 81;
        index = i % 128;
        if (i % 2 == 0) {
            store.buildRecordKey(event);
            throw null;
        }
        String s = store.buildRecordKey(event);
        counter = (index + 65) % 128;
        return s;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String s, int i) {
        char[] chars = s != null ? s.toCharArray() : null;
        // The lock is held for the whole loop because KeyPrefixDecoder.index and step are static
        // fields that other decoders also use.
        synchronized (KeyPrefixDecoder.lock) {
            char[] decoded = KeyPrefixDecoder.decode(seed, chars, i);
            KeyPrefixDecoder.index = 4;
            while (true) {
                int pos = KeyPrefixDecoder.index;
                if (pos >= decoded.length) {
                    // The first four characters are a key header; they take part in the XOR but
                    // are cut from the returned string.
                    return new String(decoded, 4, decoded.length - 4);
                }
                int step = KeyPrefixDecoder.step = pos - 4;
                // Each character is XORed with one header character, chosen by pos % 4, and with
                // step times seed; for example, pos 5 uses decoded[1] and step 1.
                decoded[pos] = (char) (int) (decoded[pos] ^ decoded[pos % 4] ^ step * seed);
                pos++;
                KeyPrefixDecoder.index = pos;
            }
        }
    }

    /**
     * Returns at once and does the work on the storage handler. The callback task is posted to the
     * main thread after the capacity check, and it is posted even when the check fails. It is not
     * posted when the record key is empty or the JSON cannot be built.
     */
    public final void storeEvent(StoredEvent event, Task task) {
        final EventStore store = this;
        AsyncStorage.getHandler().post(new Task() {
            private static boolean useChars = true;
            private static int stateA = 1;
            private static int stateB;
            private static boolean useBytes = true;
            private static int rc23DecoderKey = 114;
            private static char[] rc23DecoderTable = {};

            // Decodes an obfuscated string constant from bytes, chars or ints.
            private static String decodeString(String str, int i, int[] iArr, String str2) throws UnsupportedEncodingException {
                byte[] bytes = str2 != null ? str2.getBytes("") : null;
                char[] charArray = str != null ? str.toCharArray() : null;
                String result;
                // Three input forms are tried in order: bytes, then chars, then ints. Each is read
                // back to front (last - current), so out[0] comes from the final input element.
                // The input value, shifted by i, indexes the table, and key is subtracted from the
                // result.
                synchronized (ByteDecodeState.lock) {
                    char[] table = rc23DecoderTable;
                    int key = rc23DecoderKey;
                    if (useBytes) {
                        char[] out = new char[ByteDecodeState.length = bytes.length];
                        ByteDecodeState.index = 0;
                        while (ByteDecodeState.index < ByteDecodeState.length) {
                            int pos = ByteDecodeState.index;
                            int last = ByteDecodeState.length - 1;
                            int current = ByteDecodeState.index;
                            out[pos] = (char) (table[bytes[last - current] + i] - key);
                            ByteDecodeState.index = current + 1;
                        }
                        return new String(out);
                    }
                    if (useChars) {
                        char[] out = new char[ByteDecodeState.length = charArray.length];
                        ByteDecodeState.index = 0;
                        while (ByteDecodeState.index < ByteDecodeState.length) {
                            int pos = ByteDecodeState.index;
                            int last = ByteDecodeState.length - 1;
                            int current = ByteDecodeState.index;
                            out[pos] = (char) (table[charArray[last - current] - i] - key);
                            ByteDecodeState.index = current + 1;
                        }
                        return new String(out);
                    }
                    char[] out = new char[ByteDecodeState.length = iArr.length];
                    ByteDecodeState.index = 0;
                    while (ByteDecodeState.index < ByteDecodeState.length) {
                        int pos = ByteDecodeState.index;
                        int last = ByteDecodeState.length - 1;
                        int current = ByteDecodeState.index;
                        out[pos] = (char) (table[iArr[last - current] - i] - key);
                        ByteDecodeState.index = current + 1;
                    }
                    result = new String(out);
                }
                return result;
            }

            @Override
            public final void execute() throws UnsupportedEncodingException {
                // stateA and stateB are rolling counters; the two arms of the test below differ
                // only in the offset passed to the decoder.
                int i1 = stateA + 109;
                stateB = i1 % 128;
                // Reads an int from storage under a key made by buildKeyFor from a decoded suffix;
                // the event is written only when that int is at most capacity.
                if (i1 % 2 != 0
                        ? EventStore.getStorage(store)
                        .getInt(EventStore.buildKeyFor(store,
                                decodeString(null, 108 - KeyEvent.keyCodeFromString(""), null, "").intern()))
                        <= EventStore.getCapacity(store)
                        : EventStore.getStorage(store)
                        .getInt(EventStore.buildKeyFor(store,
                                decodeString(null, KeyEvent.keyCodeFromString("") + 127, null, "").intern()))
                        <= EventStore.getCapacity(store)) {
                    String recordKey = EventStore.getRecordKey(store, event);
                    // With no usable key, the event is logged and dropped, and the callback is
                    // skipped.
                    if (TextUtils.isEmpty(recordKey)) {
                        stateB = (stateA + 45) % 128;
                        DebugLog.log(
                                EventStore.getLogScope(store),
                                decodeString(null, ExpandableListView.getPackedPositionType(0L) + 127, null, "").intern(),
                                decodeString(null, 126 - (byte) KeyEvent.getModifierMetaStateMask(), null, "").intern(),
                                true);
                        return;
                    }
                    String string;
                    try {
                        // A JSONException ends the task quietly, without storing and without the
                        // callback.
                        string = event.toJson().toString();
                    } catch (JSONException e) {
                        return;
                    }
                    stateB = (stateA + 61) % 128;
                    String scope = EventStore.getLogScope(store);
                    // The sign of the elapsed CPU time (-1, 0 or 1) is subtracted from 128 to give
                    // the decode offset for the log label.
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    DebugLog.logDetailed(scope,
                            decodeString(null, 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), null, "").intern(),
                            decodeString(null, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127, null, "").intern(),
                            string, true);
                    // Stored under the record key that removeEvent later computes in the same way.
                    EventStore.getStorage(store).put(recordKey, string);
                }
                Task callbackTask = task;
                if (callbackTask != null) {
                    MainThreadPoster.runOnMainThread(callbackTask);
                }
            }
        });
        int i = counter + 83;
        index = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Plain concatenation of prefix and suffix; for example, storageKey "ev_" and suffix "42" give
     * "ev_42".
     */
    private String buildKey(String str) {
        String key = new StringBuilder().append(storageKey).append(str).toString();
        index = (counter + 51) % 128;
        return key;
    }

    /**
     * Static entry point that lets the posted task build keys under this store's prefix.
     */
    public static String buildKeyFor(EventStore store, String str) {
        index = (counter + 83) % 128;
        String key = store.buildKey(str);
        int i = index + 31;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return key;
    }

    /**
     * Joins a decoded prefix with packageName, then passes that builder and a second decoded
     * string to a_2.z, which yields the scope.
     */
    private String buildLogScope() {
        String s = com.google.firebase.crashlytics.internal.model.a_2.z(new StringBuilder()
                        .append(decodeString("", View.getDefaultSize(0, 0)).intern()).append(packageName),
                decodeString("", Gravity.getAbsoluteGravity(0, 0)));
        counter = (index + 21) % 128;
        return s;
    }

    /**
     * Wraps a raw JSON object as a StoredEvent, the form that storeEvent and removeEvent accept.
     */
    public static StoredEvent newEventData(JSONObject object) {
        StoredEvent event = new StoredEvent(object);
        counter = (index + 9) % 128;
        return event;
    }

    /**
     * Posts a CountTask to the storage handler; the count comes back through countCallback, not as
     * a return value.
     */
    public final void requestCount(EventStore.CountCallback countCallback) {
        AsyncStorage.getHandler().post(new CountTask(this, countCallback));
        int i = index + 43;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * The record key is computed on the handler thread when the task runs, after any earlier
     * posted store of the same event.
     */
    public final void removeEvent(StoredEvent event) {
        final EventStore store = this;
        AsyncStorage.getHandler().post(new Task() {
            @Override
            public final void execute() {
                EventStore.getStorage(store)
                        .remove(EventStore.getRecordKey(store, event));
            }
        });
        counter = (index + 121) % 128;
    }

    /**
     * The key is the storage prefix followed by event.getId(), so two events with equal ids share
     * one entry.
     */
    private String buildRecordKey(StoredEvent event) {
        int i = index + 19;
        counter = i % 128;
        int parity = i % 2;
        String id = event.getId();
        if (parity != 0) {
            buildKey(id);
            throw null;
        }
        return buildKey(id);
    }

    /**
     * Posts a LoadEventsTask with the requested count; the loaded events arrive through
     * listCallback.
     */
    public final void loadEvents(int count, EventStore.ListCallback listCallback) {
        AsyncStorage.getHandler().post(new LoadEventsTask(this, count, listCallback));
        int i2 = counter + 29;
        index = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public interface CountCallback {
        void onCount(int count);
    }

    public interface ListCallback {
        void onResult(List<StoredEvent> events);
    }
}
