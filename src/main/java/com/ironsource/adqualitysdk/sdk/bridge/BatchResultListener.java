/*
 * Each of the three callbacks packs this listener and its arguments into a task and hands it to
 * MainThreadPoster.runOnMainThread. The batch field is package-visible so those tasks can reach
 * the batch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** The result of sending one generated event, handed to the batch's sink on the main thread. */
final class BatchResultListener {

    final BatchEventListener batch;

    BatchResultListener(BatchEventListener batch) {
        this.batch = batch;
    }

    public final void onAccepted(EventRecord record) {
        MainThreadPoster.runOnMainThread(new ResultDispatchTask(this, record));
    }

    public final void onMessage(EventRecord record, String message) {
        MainThreadPoster.runOnMainThread(new MessageDispatchTask(this, record, message));
    }

    public final void onStatus(EventRecord record, int count, String label) {
        MainThreadPoster.runOnMainThread(new StatusReportTask(this, record, count, label));
    }
}
