/*
 * Passes the event list built by a LoadEventsTask to that task's callback when run. The list is
 * handed over as the same reference, not copied.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ResultNotifier extends Task {
    private LoadEventsTask outer;
    private List<StoredEvent> results;

    public ResultNotifier(LoadEventsTask loadEventsTask, List<StoredEvent> list) {
        this.outer = loadEventsTask;
        this.results = list;
    }

    @Override
    public final void execute() {
        this.outer.callback.onResult(this.results);
    }
}
