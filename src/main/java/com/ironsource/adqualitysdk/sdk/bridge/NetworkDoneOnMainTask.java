/*
 * Runs a callback on the main thread: execute posts a Task through MainThreadPoster, and that Task
 * calls callback.run().
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NetworkDoneOnMainTask extends Task {
    final Runnable callback;

    public NetworkDoneOnMainTask(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public final void execute() {
        MainThreadPoster.postToMain(new Task() {
            @Override
            public final void execute() {
                callback.run();
            }
        });
    }
}
