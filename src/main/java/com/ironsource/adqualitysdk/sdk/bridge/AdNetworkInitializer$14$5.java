package com.ironsource.adqualitysdk.sdk.bridge;

/** Sets up again, after the retry delay, the adapters of the named networks. */
final class AdNetworkInitializer$14$5 extends Task {
    private final AdNetworkInitializer$14 parent;

    AdNetworkInitializer$14$5(AdNetworkInitializer$14 parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        AdNetworkInitializer.setUpAgain(parent.owner, parent.context, parent.adapters, parent.names, parent.callback);
    }
}
