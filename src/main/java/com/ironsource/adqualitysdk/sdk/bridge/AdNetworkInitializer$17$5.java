package com.ironsource.adqualitysdk.sdk.bridge;

/** The late check, on the main thread: networks whose runtime did not start are reported. */
final class AdNetworkInitializer$17$5 extends Task {
    private final AdNetworkInitializer$17 parent;

    AdNetworkInitializer$17$5(AdNetworkInitializer$17 parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        AdNetworkInitializer.checkStarted(parent.owner);
    }
}
