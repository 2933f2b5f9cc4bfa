package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class AdNetworkInitializer$15 extends Task {
    final AdNetworkInitializer owner;

    final String name;

    final Context context;

    final BaseAdapter adapter;

    final Task callback;

    public AdNetworkInitializer$15(AdNetworkInitializer owner, String name, Context context, BaseAdapter adapter, Task callback) {
        this.owner = owner;
        this.name = name;
        this.context = context;
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        String lowerName = name.toLowerCase();
        AdNetworkInitializer.getHelper(owner).setKey(lowerName);
        MainThreadPoster.postToWorker(new AdNetworkInitializer$15$2(this, lowerName));
    }
}
