/*
 * Wraps an AsyncStorage.DoneCallback in a Task, so running the task calls its onDone.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CompletionNotifier extends Task {
    private AsyncStorage.DoneCallback callback;
    public CompletionNotifier(AsyncStorage.DoneCallback done) {
        callback = done;
    }

    @Override
    public final void execute() {
        callback.onDone();
    }
}
