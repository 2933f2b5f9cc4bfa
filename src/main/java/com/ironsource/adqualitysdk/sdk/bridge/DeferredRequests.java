/*
 * Gates resource loads on SDK state. A request with a non-empty host and token is loaded at once,
 * or is queued in pending until the session listener drains it if the SDK has not started. Each
 * load skips fetching when a value is already stored and the SDK is not blocked; otherwise it
 * posts a DeferredLoad to Clock. resolve returns the store's current value rather than what the
 * load fetches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class DeferredRequests {
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;
    private static String label;

    private AsyncStorage store;
    private ResourceLoader loader;
    private String key;
    /**
     * Holds loads queued before the SDK starts; this list is only changed while holding this
     * instance's monitor.
     */
    private List<Runnable> pending = new ArrayList<>();

    static {
        // This must run before any decrypt call, because the cipher reads key0 to key3; label is
        // then decoded once, when the class loads.
        initKeys();
        label = decrypt("", 70).intern();
    }

    public DeferredRequests(
        Context context,
        ResourceLoader loader,
        String key
    ) {
        this.store = new AsyncStorage(
            context,
            decrypt("", 24).intern(),
            decrypt("", 17).intern()
        );
        this.loader = loader;
        this.key = key;

        final DeferredRequests self = this;

        // The queue is copied and cleared under the lock and run outside it, so queued loads do
        // not hold the monitor and later additions go to the emptied list.
        SdkCore.getInstance().addSessionListener(new SessionListener() {
            @Override
            public void onSession() {
                ArrayList<Runnable> copy;

                synchronized (self) {
                    copy = new ArrayList<>(self.pending);
                    self.pending.clear();
                }

                for (Runnable task : copy) {
                    task.run();
                }
            }
        });
    }

    public static void initKeys() {
        key0 = '\u204b';
        key1 = '\ue0fd';
        key2 = '\u94b3';
        key3 = '\u5dc8';
    }

    public static ResourceLoader getLoader(DeferredRequests owner) {
        return owner.loader;
    }

    public static String getLabel() {
        return label;
    }

    public static AsyncStorage getStore(DeferredRequests owner) {
        return owner.store;
    }

    public static void runLoad(
        DeferredRequests owner,
        Request request,
        ResultCallback callback
    ) {
        owner.requestLoad(request, callback);
    }

    /**
     * Hands out the live list, not a copy.
     */
    public static List<Runnable> getPending(DeferredRequests owner) {
        return owner.pending;
    }

    public final String resolveWithParams(
        String gaid,
        String host,
        ResultCallback callback
    ) {
        return this.resolve(
            new Request.RequestParams(
                gaid,
                host
            ),
            callback
        );
    }

    public final String resolve(
        final Request request,
        final ResultCallback callback
    ) {
        // A null or empty host or token returns null, with nothing loaded or queued.
        if (TextUtils.isEmpty(request.getHost())) {
            return null;
        }

        if (TextUtils.isEmpty(request.getToken())) {
            return null;
        }

        final String storeKey = request.getStoreKey();
        boolean isRequest = true;

        // The start check and the add share the drain's lock, so a task is never added while the
        // listener is copying the list.
        synchronized (this) {
            // Until the SDK has started, loads are queued and run by the session listener
            if (!SdkCore.getInstance().isStarted()) {
                pending.add(new Task() {
                    @Override
                    public void execute() {
                        requestLoad(request, callback);
                    }
                });

                isRequest = false;
            }
        }

        if (isRequest) {
            this.requestLoad(request, callback);
        }

        // Returns what is stored at call time, not what the load started above will fetch.
        return this.store.getString(storeKey);
    }

    private void requestLoad(
        final Request request,
        final ResultCallback callback
    ) {
        // host holds the request path here, and it is placed after the key and the one-character
        // decoded string in the URL.
        String host = request.getPath();
        String url = com.google.firebase.crashlytics.internal.model.a_2.k(
            new StringBuilder().append(this.getKey()),
            decrypt("", 1),
            host
        );
        String storeKey = request.getStoreKey();

        // When the SDK is unavailable, the request is dropped rather than queued.
        if (SdkCore.getInstance().isAvailable()) {
            // A stored value is reused unless the SDK is blocked
            if (!SdkCore.getInstance().isBlocked() && this.store.getString(storeKey) != null) {
                return;
            }

            Clock.post(new DeferredLoad(
                this,
                url,
                request,
                storeKey,
                callback
            ));
        }
    }

    private synchronized String getKey() {
        return this.key;
    }

    // Decodes an obfuscated string two chars at a time and keeps the first length chars
    private static String decrypt(String data, int length) {
        char[] input = data != null ? data.toCharArray() : null;

        // CipherState's index and lock are shared, so concurrent decodes run one at a time.
        synchronized (CipherState.lock) {
            char[] output = new char[input.length];
            CipherState.index = 0;
            char[] block = new char[2];

            while (true) {
                int position = CipherState.index;

                if (position >= input.length) {
                    // Output is cut to length; for example, four decoded chars with length 3 keep
                    // only the first three.
                    return new String(output, 0, length);
                }

                block[0] = input[position];
                position++;
                block[1] = input[position];

                int sum = 58224;

                // Each pair goes through sixteen rounds: the second char is updated from the
                // first, then the first from the new second, with sum lowered every round.
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - (left + sum ^ (left << 4) + key0 ^ (left >>> 5) + key2));
                    block[1] = newRight;
                    int mix = newRight + sum ^ (newRight << 4) + key3;
                    block[0] = (char) (left - ((newRight >>> 5) + key1 ^ mix));
                    sum -= 40503;
                }

                int target = CipherState.index;
                output[target] = block[0];
                output[target + 1] = block[1];
                CipherState.index = target + 2;
            }
        }
    }
}
