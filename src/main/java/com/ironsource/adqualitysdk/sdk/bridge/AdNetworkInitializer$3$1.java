package com.ironsource.adqualitysdk.sdk.bridge;

/** A network given up after its retries: its set-up counts as done. */
final class AdNetworkInitializer$3$1 extends Task {
    private final AdNetworkInitializer$3 parent;

    AdNetworkInitializer$3$1(AdNetworkInitializer$3 parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        parent.callback.run();
    }
}
