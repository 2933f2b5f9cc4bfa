/*
 * Forwards every broadcast it receives to ExtraInfoCollector, which keeps the extras per action;
 * it does no work itself.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ExtraInfoReceiver extends BroadcastReceiver {

    public ExtraInfoReceiver() {}

    @Override
    public final void onReceive(Context context, Intent intent) {
        ExtraInfoCollector.collect(intent);
    }
}
