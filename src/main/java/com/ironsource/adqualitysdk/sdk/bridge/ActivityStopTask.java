/*
 * A Task built from a tracker and an activity; the constructor keeps neither, and execute()
 * performs no work.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * The stop half of ActivityEventTask. The stop event's name is one of the SDK's hidden strings, which this code
 * doesn't hold (ActivityEventTask decodes its own from an empty input), so the task stops there: nothing is logged.
 */
final class ActivityStopTask extends Task {

    ActivityStopTask(ActivityLifecycleTracker tracker, Activity activity) {
    }

    @Override
    public final void execute() {
    }
}
