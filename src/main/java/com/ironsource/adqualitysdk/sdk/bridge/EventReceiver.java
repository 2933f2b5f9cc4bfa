/*
 * Declares the callback that takes one JSON event at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Receives each event that EventBroadcastTask hands round. */
public interface EventReceiver {

    void onEventReceived(JSONObject event);
}
