/*
 * Reacts to a stored-event count by rescheduling one SendBatchTask on the manager's handler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DelayedRetryListener implements EventStore.CountCallback {
    final EventManager manager;
    private boolean immediate;
    public DelayedRetryListener(EventManager eventManager, boolean immediate) {
        this.manager = eventManager;
        this.immediate = immediate;
    }

    @Override
    public final void onCount(int count) {
        // Clear all pending callbacks before scheduling a new one.
        EventManager.getHandler(manager).removeCallbacksAndMessages(null);
        // A full batch or an immediate request sends at once with zero delay; otherwise the
        // manager's retry delay applies.
        EventManager.getHandler(manager).postDelayed(
                new SendBatchTask(this),
                EventManager.isFullBatch(manager, count) || immediate
                        ? 0 : EventManager.getRetryDelay(manager)
        );
    }
}
