/*
 * Writes every JSON event it receives to the event log under the EVENT key, using the owning
 * stage's environment context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class EventForwarder implements EventReceiver {

    private InitStage parent;

    public EventForwarder(InitStage o) {
        parent = o;
    }

    @Override
    public void onEventReceived(JSONObject event) {
        EventLogger.log(Environment.getContext(parent.environment), JsonKeys.EVENT, event);
    }
}
