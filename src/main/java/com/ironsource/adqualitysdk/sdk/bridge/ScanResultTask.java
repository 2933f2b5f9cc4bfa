/*
 * Carries the views found by a ViewScanTask and, when run, hands them to that scan's tracker
 * through WebViewTracker.dispatchViews.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ScanResultTask extends Task {
    private ViewScanTask owner;
    private List list;

    public ScanResultTask(ViewScanTask owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void execute() {
        WebViewTracker.dispatchViews(owner.tracker, list);
    }
}
