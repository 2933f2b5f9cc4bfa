/*
 * A ready listener that, when fired, removes itself from the owner's loader manager and then runs
 * the saved load for its request and callback through DeferredRequests.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DeferredLoadReady implements ReadyListener {
    private DeferredLoad outer;
    private Request request;
    private ResultCallback callback;

    public DeferredLoadReady(
        DeferredLoad outer,
        Request request,
        ResultCallback callback
    ) {
        this.outer = outer;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onReady() {
        ReadyManager readyManager = DeferredRequests.getLoader(outer.owner).getManager();

        // Unregistering comes before the load, so this listener is no longer registered once its
        // work starts.
        readyManager.unregister(this);
        DeferredRequests.runLoad(outer.owner, request, callback);
    }
}
