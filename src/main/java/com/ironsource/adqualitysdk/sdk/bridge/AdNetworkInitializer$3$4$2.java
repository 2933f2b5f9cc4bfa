package com.ironsource.adqualitysdk.sdk.bridge;

/** A network set up again: its set-up counts as done. */
final class AdNetworkInitializer$3$4$2 extends Task {
    private final AdNetworkInitializer$3$4 parent;

    AdNetworkInitializer$3$4$2(AdNetworkInitializer$3$4 parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        parent.parent.callback.run();
    }
}
