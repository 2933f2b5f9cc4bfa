/*
 * Reports a started initializer. When run, it first posts a StartSuccessTask to the main thread,
 * which runs callback there, then has AdNetworkInitializer schedule a check for the initializer
 * with the stored context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class StartReportTask extends Task {
    private AdNetworkInitializer initializer;

    /**
     * Package-visible so that StartSuccessTask can run it.
     */
    final Runnable callback;

    private Context context;

    public StartReportTask(AdNetworkInitializer initializer, Runnable callback, Context context) {
        this.initializer = initializer;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void execute() {
        MainThreadPoster.runOnMainThread(new StartSuccessTask(this));
        AdNetworkInitializer.scheduleCheck(initializer, context);
    }
}
