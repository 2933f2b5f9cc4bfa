/*
 * Holds only its parent; execute runs the parent's callback on whatever thread runs this task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Runs the start report on the main thread. */
final class StartSuccessTask extends Task {
    private final StartReportTask parent;

    StartSuccessTask(StartReportTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        parent.callback.run();
    }
}
