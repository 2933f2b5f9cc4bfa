/*
 * A single callback with no arguments and no result; an implementer does its work inside
 * onSession.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Told by SdkCore when a session has started. */
public interface SessionListener {

    void onSession();
}
