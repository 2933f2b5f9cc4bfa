/*
 * One shared instance holds the start-up flags, the configuration and the per-key retry counts,
 * read and written under its lock. start hands the work to the worker thread. startSession records
 * the start and the connectivity, then either reports a network error or tells a snapshot of the
 * session listeners. Other classes poll isReady, isEnabled and shouldRetry, and read the retry and
 * poll delays from here.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The SDK's start-up state: whether it has started and may reach the network, the configuration it works with,
 * the delays of its retries, and the listeners told when a session is ready.
 */
final class SdkCore {
    /**
     * Delay in milliseconds before a retried network counts as done, returned by getRetryDelay.
     */
    static final long RETRY_DELAY_MS = 5000L;
    static final long DELAY_MS = 1000L;
    /**
     * Retries allowed per key by shouldRetry, so the fourth request for a key is refused.
     */
    static final int MAX_RETRIES = 3;

    private static final SdkCore INSTANCE = new SdkCore();

    private final List<SessionListener> sessionListeners = new ArrayList<>();
    /**
     * Retry count per key. Counts only grow, so a key that has been refused stays refused for the
     * life of the process.
     */
    private final Map<String, Integer> retries = new HashMap<>();
    // The configuration came from the SDK's server, which is not here: it stays empty.
    private final JSONObject config = new JSONObject();
    /**
     * Both flags are set together in startSession. available holds the connectivity found at that
     * moment and is not refreshed afterwards.
     */
    private boolean started;
    private boolean available;

    /** Told when the SDK can't go on: no network, or no configuration in time. */
    interface ErrorListener {
        void onNetworkError();

        void onConfigTimeout();
    }

    /** The configuration's settings, as the scripts read them. */
    final class Settings {
        /**
         * A name missing from the configuration yields null.
         */
        Object getValue(String name) {
            return config.opt(name);
        }

        JSONObject getJson() {
            return config;
        }

        String getVersion() {
            // Gives null, not an empty string, when the configuration holds no version.
            return config.optString(JsonKeys.SDK_VERSION, null);
        }

        JSONObject getJsonData() {
            return config.optJSONObject(JsonKeys.DATA);
        }
    }

    static SdkCore getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the session on the worker thread: without a network connection the error listener is told;
     * otherwise the session is ready with the configuration held, and the session listeners are told.
     */
    void start(final Context context, final ErrorListener errorListener) {
        // Runs on the worker, so the connectivity query and the listener calls stay off the
        // caller's thread.
        MainThreadPoster.postToWorker(new Task() {
            @Override
            public void execute() {
                startSession(context, errorListener);
            }
        });
    }

    private void startSession(Context context, ErrorListener errorListener) {
        List<SessionListener> listeners;
        // The flags and the listener snapshot are taken together under the lock, so a listener
        // added later is not told of this session.
        synchronized (this) {
            started = true;
            available = isConnected(context);
            listeners = new ArrayList<>(sessionListeners);
        }
        // Without a connection the session listeners are not called. started stays true while
        // available is false, so isReady reports false.
        if (!available) {
            errorListener.onNetworkError();
            return;
        }
        for (SessionListener listener : listeners) {
            listener.onSession();
        }
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    synchronized void addSessionListener(SessionListener listener) {
        sessionListeners.add(listener);
    }

    synchronized boolean isStarted() {
        return started;
    }

    synchronized boolean isAvailable() {
        return available;
    }

    /**
     * True only after startSession has found a connection.
     */
    synchronized boolean isReady() {
        return started && available;
    }

    synchronized boolean isEnabled() {
        // Defaults to true, so an empty configuration leaves the SDK enabled.
        return config.optBoolean(JsonKeys.ACTIVE, true);
    }

    boolean isBlocked() {
        // Not synchronized itself, because isEnabled takes the lock.
        return !isEnabled();
    }

    synchronized AppConfig getConfig() {
        return new AppConfig(config);
    }

    synchronized JSONObject getJsonData() {
        // Returns the configuration object itself, whereas getConfig wraps it in a new AppConfig
        // on each call.
        return config;
    }

    Settings getSettings() {
        return new Settings();
    }

    synchronized double getDoubleValue() {
        // Gives 1.0 when the configuration holds no ratio.
        return config.optDouble(JsonKeys.RATIO, 1.0);
    }

    long getRetryDelay() {
        return RETRY_DELAY_MS;
    }

    long getDelayMillis() {
        return DELAY_MS;
    }

    /** Whether the set-up of that key may be tried again (each key up to MAX_RETRIES times). */
    synchronized boolean shouldRetry(String key, Object settings) {
        // The settings argument is not read. Trace for one key: calls return true, true, true,
        // then false, storing counts 1, 2 and 3.
        int count = retries.containsKey(key) ? retries.get(key) : 0;
        if (count >= MAX_RETRIES) {
            return false;
        }
        retries.put(key, count + 1);
        return true;
    }
}
