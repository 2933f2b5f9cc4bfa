/*
 * Hands a fresh empty list to a LoadEventsTask callback, so the caller still gets a result when
 * loading fails.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class EmptyResultNotifier extends Task {
    private LoadEventsTask outer;

    public EmptyResultNotifier(LoadEventsTask loadEventsTask) {
        this.outer = loadEventsTask;
    }

    @Override
    public final void execute() {
        this.outer.callback.onResult(new ArrayList<>());
    }
}
