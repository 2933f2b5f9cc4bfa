package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class AdNetworkInitializer$8 extends Task {
    private AdNetworkInitializer initializer;

    final Runnable callback;

    private Context context;

    public AdNetworkInitializer$8(AdNetworkInitializer initializer, Runnable callback, Context context) {
        this.initializer = initializer;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void execute() {
        MainThreadPoster.runOnMainThread(new AdNetworkInitializer$8$2(this));
        AdNetworkInitializer.scheduleCheck(initializer, context);
    }
}
