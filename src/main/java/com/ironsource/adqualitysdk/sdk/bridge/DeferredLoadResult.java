/*
 * A task that passes a stored result string to its callback when executed; the from argument is
 * accepted but not kept.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DeferredLoadResult extends Task {
    private ResultCallback callback;
    private String value;

    public DeferredLoadResult(
        ResultCallback callback,
        String from,
        String result
    ) {
        this.callback = callback;
        this.value = result;
    }

    @Override
    public void execute() {
        this.callback.onResult(this.value);
    }
}
