package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Application;

/** An activity lifecycle callback that ActivityTracker hands the app's activity events to. */
interface ActivityCallback extends Application.ActivityLifecycleCallbacks {
}
