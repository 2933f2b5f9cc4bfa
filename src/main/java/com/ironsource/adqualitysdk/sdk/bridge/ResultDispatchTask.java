/*
 * When run, hands one event record to the batch sink's accept method, reached through the
 * BatchResultListener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResultDispatchTask extends Task {
    private EventRecord record;
    private BatchResultListener outer;
    public ResultDispatchTask(BatchResultListener outer, EventRecord record) {
        this.outer = outer;
        this.record = record;
    }

    @Override
    public final void execute() {
        outer.batch.sink.accept(record);
    }
}
