/*
 * Receives each generated event, saves it through the manager's event store, then dispatches it to
 * the manager's dispatcher. The dispatch passes an integer read from storage under the manager's
 * storage key, and the outcome goes to a BatchResultListener built around this listener, through
 * which later tasks reach the sink.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class BatchEventListener implements EventDispatcher.EventListener {
    final EventManager manager;
    final JSONArray array;
    final List list;
    final EventSink sink;
    public BatchEventListener(
            EventManager eventManager,
            JSONArray array,
            List list,
            EventSink sink) {
        this.manager = eventManager;
        this.array = array;
        this.list = list;
        this.sink = sink;
    }

    @Override
    public void onEventGenerated(JSONObject json) {
        EventManager.getEventStore(manager).newEventData(json);
        EventManager.getDispatcher(manager).dispatch(
                EventManager.getStorage(manager).getInt(EventManager.getStorageKey(manager)),
                json, new BatchResultListener(this)
        );
    }
}
