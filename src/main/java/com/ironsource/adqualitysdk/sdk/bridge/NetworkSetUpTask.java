/*
 * Starts one network's set-up in two hops. On the current thread it lower-cases the name and marks
 * it as the notifier's current network. It then posts a NetworkSetUpWorkerTask to the worker
 * thread, and that task reads this object's package-visible fields to call
 * AdNetworkInitializer.setUpNetwork.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class NetworkSetUpTask extends Task {
    final AdNetworkInitializer owner;

    final String name;

    final Context context;

    final BaseAdapter adapter;

    final Task callback;

    public NetworkSetUpTask(AdNetworkInitializer owner, String name, Context context, BaseAdapter adapter, Task callback) {
        this.owner = owner;
        this.name = name;
        this.context = context;
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // The lower-cased name is the one both the notifier and setUpNetwork see, so lookups by
        // network name must use the lower-cased form.
        String lowerName = name.toLowerCase();
        AdNetworkInitializer.getNotifier(owner).setCurrent(lowerName);
        MainThreadPoster.postToWorker(new NetworkSetUpWorkerTask(this, lowerName));
    }
}
