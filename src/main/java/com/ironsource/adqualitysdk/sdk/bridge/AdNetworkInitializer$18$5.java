package com.ironsource.adqualitysdk.sdk.bridge;

/** Every network is set up: the start is reported. */
final class AdNetworkInitializer$18$5 extends Task {
    private final AdNetworkInitializer$18 parent;

    AdNetworkInitializer$18$5(AdNetworkInitializer$18 parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        AdNetworkInitializer.finish(parent.owner);
    }
}
