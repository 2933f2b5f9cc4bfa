/*
 * A Runnable that fetches a URL through the owner's ResourceLoader and saves the text under
 * storeKey.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Loads one deferred resource in the background once the loader is ready, stores it with its
 * time, and hands it to the callback on the main thread.
 */
final class DeferredLoad implements Runnable {

    final DeferredRequests owner;
    private final String url;
    private final Request request;
    private final String storeKey;
    private final ResultCallback callback;

    DeferredLoad(DeferredRequests owner, String url, Request request, String storeKey, ResultCallback callback) {
        this.owner = owner;
        this.url = url;
        this.request = request;
        this.storeKey = storeKey;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ResourceLoader loader = DeferredRequests.getLoader(owner);
        // While the manager is not ready, a DeferredLoadReady holding the request and callback is
        // registered and this run ends without loading or storing anything.
        if (!loader.getManager().isReady()) {
            loader.getManager().register(new DeferredLoadReady(this, request, callback));
            return;
        }
        try {
            String result = loader.load(url);
            DeferredRequests.getStore(owner).putWithTimestamp(storeKey, result);
            // A null callback means the result is only stored.
            if (callback != null) {
                MainThreadPoster.runOnMainThread(new DeferredLoadResult(callback, url, result));
            }
        } catch (Exception e) {
            // A failed load is reported with the URL and nothing is thrown on, so nothing is
            // stored and the callback never fires.
            ErrorReporter.report(DeferredRequests.getLabel(), url, e, false);
        }
    }
}
