/*
 * Callback that ReadyManager.setReady calls once for each registered listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Waits for a ResourceLoader to become ready. */
public interface ReadyListener {

    void onReady();
}
