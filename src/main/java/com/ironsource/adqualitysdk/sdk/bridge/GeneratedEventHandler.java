/*
 * Saves each generated event in the manager's event store, then hands the stored record to
 * EventManager.processEvent along with a DeferredCallbackTask. That task later schedules sending
 * and runs the optional task kept here.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class GeneratedEventHandler implements EventDispatcher.EventListener {
    final EventManager manager;
    /**
     * May be null; DeferredCallbackTask checks for null and skips running it.
     */
    final Task task;
    public GeneratedEventHandler(EventManager eventManager, Task task) {
        this.manager = eventManager;
        this.task = task;
    }

    @Override
    public void onEventGenerated(JSONObject event) {
        StoredEvent data = EventManager.getEventStore(manager).newEventData(event);
        EventManager.processEvent(manager, data, new DeferredCallbackTask(this));
    }

}
