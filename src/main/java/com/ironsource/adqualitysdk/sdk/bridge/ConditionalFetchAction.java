/*
 * When the stage allows fetching, asks the environment's ad network initializer to fetch by the
 * stage key, continuing in FetchAdAction; otherwise does nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ConditionalFetchAction extends Task {

    final FetchStage stage;

    public ConditionalFetchAction(FetchStage o) {
        stage = o;
    }

    @Override
    public final void execute() {
        if (stage.fetchEnabled) {
            Environment.getAdNetworkInitializer(stage.environment).fetch(stage.key, new FetchAdAction(this));
        }
    }
}
