package com.ironsource.adqualitysdk.sdk.bridge;

final class AdNetworkInitializer$1 extends Task {
    final Runnable callback;

    public AdNetworkInitializer$1(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public final void execute() {
        AdNetworkInitializer$1 outer = this;
        MainThreadPoster.postToMain(new Task() {
            @Override
            public final void execute() {
                outer.callback.run();
            }
        });
    }
}
