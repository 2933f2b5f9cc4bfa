package com.ironsource.adqualitysdk.sdk.bridge;

/** Sets up, on the worker thread, the network of an adapter whose SDK is present. */
final class AdNetworkInitializer$15$2 extends Task {
    private final AdNetworkInitializer$15 parent;
    private final String name;

    AdNetworkInitializer$15$2(AdNetworkInitializer$15 parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    @Override
    public final void execute() {
        AdNetworkInitializer.setUpNetwork(parent.owner, parent.context, parent.adapter, name, parent.callback);
    }
}
