package com.ironsource.adqualitysdk.sdk.bridge;

final class AdNetworkInitializer$17 extends Task {
    final AdNetworkInitializer owner;

    public AdNetworkInitializer$17(AdNetworkInitializer owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        MainThreadPoster.runOnMainThread(new AdNetworkInitializer$17$5(this));
    }
}
