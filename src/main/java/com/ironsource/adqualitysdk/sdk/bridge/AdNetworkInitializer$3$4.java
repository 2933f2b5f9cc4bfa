package com.ironsource.adqualitysdk.sdk.bridge;

final class AdNetworkInitializer$3$4 extends Task {
    final AdNetworkInitializer$3 parent;

    public AdNetworkInitializer$3$4(AdNetworkInitializer$3 parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        if (AdNetworkInitializer.isReady(parent.owner)) {
            MainThreadPoster.postDelayedToWorker(new AdNetworkInitializer$3$4$2(this),
                    SdkCore.getInstance().getRetryDelay());
        }
    }
}
