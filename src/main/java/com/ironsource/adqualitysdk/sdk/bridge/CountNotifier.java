/*
 * Delivers a count already read by CountTask to that task's callback when run, and does no work of
 * its own.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CountNotifier extends Task {
    private CountTask outer;
    private int count;

    public CountNotifier(CountTask countTask, int count) {
        this.outer = countTask;
        this.count = count;
    }

    @Override
    public final void execute() {
        this.outer.callback.onCount(this.count);
    }
}
