/*
 * Rebuilds a tracker's pending-view list and passes a copy of it on for tracking. The scan
 * searches the root view, or the whole activity when root is null, using the tracker's target
 * class and config filters. It then adds the root itself if it matches. When the config asks for
 * main-thread dispatch, the copy goes through a posted ScanResultTask; otherwise it is dispatched
 * inline.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class ViewScanTask extends Task {
    private View view;
    private Activity activity;
    final WebViewTracker tracker;

    public ViewScanTask(WebViewTracker tracker, Activity activity, View root) {
        this.tracker = tracker;
        this.activity = activity;
        this.view = root;
    }

    @Override
    public void execute() {
        // The tracker keeps a single pending list across scans, so clearing it first keeps views
        // from an earlier scan out of this one.
        WebViewTracker.getPendingViews(tracker).clear();

        WebViewTracker.scanViews(
                activity,
                view,
                WebViewTracker.getTargetClass(tracker),
                WebViewTracker.Config.getScanRecursively(WebViewTracker.getConfig(tracker)),
                WebViewTracker.Config.getResourceIds(WebViewTracker.getConfig(tracker)),
                WebViewTracker.Config.getClassNames(WebViewTracker.getConfig(tracker)),
                WebViewTracker.getPendingViews(tracker));

        if (ActivityResolver.matches(
                view,
                WebViewTracker.getTargetClass(tracker),
                null,
                WebViewTracker.Config.getResourceIds(WebViewTracker.getConfig(tracker)),
                WebViewTracker.Config.getClassNames(WebViewTracker.getConfig(tracker)))) {
            WebViewTracker.getPendingViews(tracker).add(view);
        }

        // The copy keeps a posted task's list intact if a later scan clears the shared pending
        // list.
        final List<View> activityViews =
                new ArrayList<>(WebViewTracker.getPendingViews(tracker));

        if (WebViewTracker.Config.getDispatchOnMain(WebViewTracker.getConfig(tracker))) {
            MainThreadPoster.postToMain(new ScanResultTask(this, activityViews));
        } else {
            WebViewTracker.dispatchViews(tracker, activityViews);
        }
    }
}
