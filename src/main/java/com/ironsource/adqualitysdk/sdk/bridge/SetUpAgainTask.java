/*
 * Schedules a delayed re-run of a network set-up. When run, it posts a DelayedSetUpAgainTask built
 * from itself to the main thread after SdkCore's retry delay, and that task reads the owner,
 * context, lists and callback held in these fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;

final class SetUpAgainTask extends Task {
    final AdNetworkInitializer owner;

    final Context context;

    final List adapters;

    final List names;

    final Task callback;

    public SetUpAgainTask(AdNetworkInitializer owner, Context context, List adapters, List names, Task callback) {
        this.owner = owner;
        this.context = context;
        this.adapters = adapters;
        this.names = names;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        MainThreadPoster.postDelayedToMain(new DelayedSetUpAgainTask(this),
                SdkCore.getInstance().getRetryDelay());
    }
}
