/*
 * Wraps an EncryptedPrefs store with synchronous reads and writes, plus asynchronous variants that
 * run on one background thread shared by all instances. Each async method posts a Task to the
 * handler from getHandler. Reads pass their result back through MainThreadPoster.runOnMainThread.
 * Writes call notifyDone, which posts the optional DoneCallback to the main thread. All async work
 * goes through the same single-thread handler, so posted tasks run in the order they were posted.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.util.HashMap;

public class AsyncStorage {
    @SuppressWarnings("unused")
    public interface StringCallback {
        void onResult(String value);
    }

    @SuppressWarnings("unused")
    public interface DoneCallback {
        void onDone();
    }

    private EncryptedPrefs storage;
    /**
     * Shared by every instance and created lazily in getHandler, so every AsyncStorage posts to
     * the same thread.
     */
    private static Handler handler;

    // Builds the storage key under which the write time of the given key is kept.
    private static String timestampKey(String key) {
        return com.google.firebase.crashlytics.internal.model.a_2.z(new StringBuilder().append(key), decodeString("", (1 - TextUtils.getOffsetBefore("", 0))));
    }

    public static void notifyDone(AsyncStorage asyncStorage, DoneCallback doneCallback) {
        asyncStorage.dispatchDone(doneCallback);
    }

    public static Handler getHandler() {
        // Locking on the class keeps two first callers from creating two threads.
        synchronized (AsyncStorage.class) {
            if (handler == null) {
                HandlerThread handlerThread = new HandlerThread(decodeString("", (0 - TextUtils.lastIndexOf("", '0'))).intern());
                // The thread must be started before getLooper is called, or no looper exists to
                // bind the handler to.
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            }
            return handler;
        }
    }

    public final String getString(String key) {
        return this.storage.getString(key);
    }

    public final int getInt(String key) {
        return this.storage.getInt(key);
    }

    public final void getStringAsync(String key, final StringCallback stringCallback) {
        getHandler().post(new Task() {
            @Override
            public final void execute() {
                // The read runs on the background thread; only the callback is moved to the main
                // thread.
                final String result = AsyncStorage.this.getString(key);
                MainThreadPoster.runOnMainThread(new Task() {
                    @Override
                    public final void execute() {
                        // stringCallback is called without a null check, so callers must pass one.
                        stringCallback.onResult(result);
                    }
                });
            }
        });
    }

    public final void put(String key, String value) {
        this.storage.putEncrypted(key, value);
    }

    public final void putString(String key, String value) {
        // A null callback makes dispatchDone post nothing, so this is a fire-and-forget write.
        putStringAsync(key, value, null);
    }

    public final void putStringAsync(String key, String value, DoneCallback doneCallback) {
        getHandler().post(new Task() {
            @Override
            public final void execute() {
                AsyncStorage.this.put(key, value);
                AsyncStorage.notifyDone(AsyncStorage.this, doneCallback);
            }
        });
    }

    public final HashMap<String, String> getMap(String prefix, int max) {
        return this.storage.getStringMap(prefix, max);
    }

    public final void putWithTimestamp(String key, String value) {
        put(key, value);
        // The value is written first and the timestamp second, as two separate puts. The timestamp
        // is Clock.now() as a decimal string, stored under the key built by timestampKey.
        put(timestampKey(key), Long.toString(Clock.now()));
    }

    public final void putWithTimestampAsync(String key, String value, DoneCallback doneCallback) {
        getHandler().post(new Task() {
            @Override
            public final void execute() {
                AsyncStorage.this.putWithTimestamp(key, value);
                AsyncStorage.notifyDone(AsyncStorage.this, doneCallback);
            }
        });
    }

    public final void remove(String key) {
        this.storage.remove(key);
    }

    private void dispatchDone(final DoneCallback doneCallback) {
        // A null callback is skipped without error.
        if (doneCallback != null) {
            MainThreadPoster.runOnMainThread(new Task() {
                @Override
                public final void execute() {
                    doneCallback.onDone();
                }
            });
        }
    }

    public AsyncStorage(Context context, String name, String secretKey) {
        this.storage = new EncryptedPrefs(context, name, secretKey);
    }

    /**
     * All reads and writes of CharDecoder's shared position and keyIndex fields happen under
     * CharDecoder.lock, so concurrent callers cannot interleave.
     */
    private static String decodeString(String string, int n) {
        char[] delegate = string != null ? string.toCharArray() : null;
        synchronized (CharDecoder.lock) {
            char[] delegate2 = CharDecoder.decode(8735226140914051569L, delegate, n);
            CharDecoder.position = 4;
            while (CharDecoder.position < delegate2.length) {
                int position = CharDecoder.position;
                int keyIndex = CharDecoder.keyIndex = position - 4;
                // The first four decoded chars act as a repeating key that is mixed, together with
                // the index offset, into each later char.
                delegate2[position] = (char) (int) (delegate2[position] ^ delegate2[position % 4] ^ keyIndex * 8735226140914051569L);
                CharDecoder.position = position + 1;
            }
            // Only the chars from index 4 onward form the returned string.
            return new String(delegate2, 4, delegate2.length - 4);
        }
    }
}
