/*
 * Lets the code that creates the tracker choose which views get tracked.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/** Decides whether WebViewTracker tracks a view; handed in by the tracker's creator. */
public interface ViewFilter {

    boolean accept(View view);
}
