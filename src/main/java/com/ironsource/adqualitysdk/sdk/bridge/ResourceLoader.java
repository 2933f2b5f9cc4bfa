/*
 * Pairs a synchronous URL fetch with the ReadyManager that tells when fetching may begin.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Fetches a deferred resource by URL; handed in by the host of DeferredRequests. */
public interface ResourceLoader {

    ReadyManager getManager();

    String load(String url) throws Exception;
}
