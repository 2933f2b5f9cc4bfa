/*
 * Decides, for one network key, whether to retry initializing it or to give up. If SdkCore allows
 * a retry under the owner's settings, the network goes back to AdNetworkInitializer.retryInit,
 * with a RetriedNetworkTask wrapping this task as its follow-up. Otherwise an empty JSON entry is
 * recorded for the key and RetriesOverTask is scheduled on the worker after SdkCore's retry delay.
 * owner, context, map and callback are package-visible so that those follow-up tasks can read
 * them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class NetworkRetryTask extends Task {
    final AdNetworkInitializer owner;

    final Context context;

    private String adNetwork;

    private List adapters;

    final Map map;

    private String key;

    final Runnable callback;

    @Override
    public final void execute() {
        if (SdkCore.getInstance().shouldRetry(key, AdNetworkInitializer.getSettings(owner))) {
            AdNetworkInitializer.retryInit(owner, context, adNetwork, key, adapters, new RetriedNetworkTask(this));
        } else {
            // On the give-up path the key gets an entry with no fields, both through putEntry and
            // in the session map.
            JSONObject entry = new JSONObject();
            AdNetworkInitializer.putEntry(owner, key, entry);
            AdNetworkInitializer.getSessionMap(owner).put(key, entry);
            MainThreadPoster.postDelayedToWorker(new RetriesOverTask(this),
                    SdkCore.getInstance().getRetryDelay());
        }
    }

    public NetworkRetryTask(AdNetworkInitializer owner, String key, Context context, String adNetwork, List adapters, Map map
            , Runnable callback) {
        this.owner = owner;
        this.key = key;
        this.context = context;
        this.adNetwork = adNetwork;
        this.adapters = adapters;
        this.map = map;
        this.callback = callback;
    }
}
