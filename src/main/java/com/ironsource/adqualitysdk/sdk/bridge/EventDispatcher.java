package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Where the SDK's generated events go: each listener gets the event JSON. */
final class EventDispatcher {
    private EventDispatcher() {
    }

    interface EventListener {
        void onEventGenerated(JSONObject event);
    }
}
