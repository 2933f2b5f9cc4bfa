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
    private static Handler handler;

    // Builds the storage key under which the write time of the given key is kept.
    private static String timestampKey(String str) {
        return com.google.firebase.crashlytics.internal.model.a_2.z(new StringBuilder().append(str), decodeString("", (1 - TextUtils.getOffsetBefore("", 0))));
    }

    public static void notifyDone(AsyncStorage asyncStorage, DoneCallback doneCallback) {
        asyncStorage.dispatchDone(doneCallback);
    }

    public static Handler getHandler() {
        synchronized (AsyncStorage.class) {
            if (handler == null) {
                HandlerThread handlerThread = new HandlerThread(decodeString("", (0 - TextUtils.lastIndexOf("", '0'))).intern());
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            }
            return handler;
        }
    }

    public final String getString(String str) {
        return this.storage.getString(str);
    }

    public final int getInt(String str) {
        return this.storage.getInt(str);
    }

    public final void getStringAsync(String str, final StringCallback stringCallback) {
        getHandler().post(new Task() {
            @Override
            public final void execute() {
                final String result = AsyncStorage.this.getString(str);
                MainThreadPoster.runOnMainThread(new Task() {
                    @Override
                    public final void execute() {
                        stringCallback.onResult(result);
                    }
                });
            }
        });
    }

    public final void put(String str, String str2) {
        this.storage.putEncrypted(str, str2);
    }

    public final void putString(String str, String str2) {
        putStringAsync(str, str2, null);
    }

    public final void putStringAsync(String str, String str2, DoneCallback doneCallback) {
        final AsyncStorage storage = this;
        getHandler().post(new Task() {
            @Override
            public final void execute() {
                storage.put(str, str2);
                AsyncStorage.notifyDone(storage, doneCallback);
            }
        });
    }

    public final HashMap<String, String> getMap(String str, int i) {
        return this.storage.getStringMap(str, i);
    }

    public final void putWithTimestamp(String str, String str2) {
        put(str, str2);
        put(timestampKey(str), Long.toString(Clock.now()));
    }

    public final void putWithTimestampAsync(String str, String str2, DoneCallback doneCallback) {
        final AsyncStorage storage = this;
        getHandler().post(new Task() {
            @Override
            public final void execute() {
                storage.putWithTimestamp(str, str2);
                AsyncStorage.notifyDone(storage, doneCallback);
            }
        });
    }

    public final void remove(String str) {
        this.storage.remove(str);
    }

    private void dispatchDone(final DoneCallback doneCallback) {
        if (doneCallback != null) {
            MainThreadPoster.runOnMainThread(new Task() {
                @Override
                public final void execute() {
                    doneCallback.onDone();
                }
            });
        }
    }

    public AsyncStorage(Context context, String str, String str2) {
        this.storage = new EncryptedPrefs(context, str, str2);
    }

    private static String decodeString(String string, int n) {
        char[] delegate = string != null ? string.toCharArray() : null;
        synchronized (CharDecoder.lock) {
            char[] delegate2 = CharDecoder.decode(8735226140914051569L, delegate, n);
            CharDecoder.position = 4;
            while (CharDecoder.position < delegate2.length) {
                int position = CharDecoder.position;
                int keyIndex = CharDecoder.keyIndex = position - 4;
                delegate2[position] = (char) (int) (delegate2[position] ^ delegate2[position % 4] ^ keyIndex * 8735226140914051569L);
                CharDecoder.position = position + 1;
            }
            return new String(delegate2, 4, delegate2.length - 4);
        }
    }
}
