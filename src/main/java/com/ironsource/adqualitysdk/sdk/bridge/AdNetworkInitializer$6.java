package com.ironsource.adqualitysdk.sdk.bridge;

/** A started network whose runtime did not start: reported once (AdNetworkInitializer$6$4). */
final class AdNetworkInitializer$6 extends Task {
    final AdNetworkInitializer initializer;
    final EventDispatcher2 dispatcher;

    AdNetworkInitializer$6(AdNetworkInitializer initializer, EventDispatcher2 dispatcher) {
        this.initializer = initializer;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute() {
        MainThreadPoster.runOnMainThread(new AdNetworkInitializer$6$4(this));
    }
}
