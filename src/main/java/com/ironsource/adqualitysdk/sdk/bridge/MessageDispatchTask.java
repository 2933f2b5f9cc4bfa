/*
 * Defers writing a text message for one event record to the batch sink, which it reaches through
 * the given BatchResultListener, until the task runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class MessageDispatchTask extends Task {
    private EventRecord record;
    private String text;
    private BatchResultListener outer;
    public MessageDispatchTask(BatchResultListener outer,
                               EventRecord record, String text) {
        this.outer = outer;
        this.record = record;
        this.text = text;
    }

    @Override
    public final void execute() {
        outer.batch.sink.write(record, text);
    }
}
