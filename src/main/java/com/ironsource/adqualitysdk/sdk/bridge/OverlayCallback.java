/*
 * Implementers receive the same View on attach and on detach, so they can pair the two events.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/** Told when a window's root view is attached or detached (see ViewAttachTracker). */
public interface OverlayCallback {

    void onViewAttached(View view);

    void onViewDetached(View view);
}
