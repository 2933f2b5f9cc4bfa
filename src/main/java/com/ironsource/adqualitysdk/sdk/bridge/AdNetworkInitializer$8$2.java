package com.ironsource.adqualitysdk.sdk.bridge;

/** Runs the start report on the main thread. */
final class AdNetworkInitializer$8$2 extends Task {
    private final AdNetworkInitializer$8 parent;

    AdNetworkInitializer$8$2(AdNetworkInitializer$8 parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        parent.callback.run();
    }
}
