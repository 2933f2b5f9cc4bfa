/*
 * Single-method callback that receives a loaded resource as a string.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Receives a deferred resource once it has loaded. */
public interface ResultCallback {

    void onResult(String value);
}
