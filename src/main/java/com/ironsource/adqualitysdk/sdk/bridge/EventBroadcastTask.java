/*
 * When run, delivers one JSON event to each listener in list order; every element must be an
 * EventReceiver, or the cast throws.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

final class EventBroadcastTask extends Task {
    private List listeners;
    private JSONObject event;
    public EventBroadcastTask(List listeners, JSONObject event) {
        this.listeners = listeners;
        this.event = event;
    }

    @Override
    public final void execute() {
        for (Object listener : listeners) {
            ((EventReceiver) listener).onEventReceived(event);
        }
    }
}
