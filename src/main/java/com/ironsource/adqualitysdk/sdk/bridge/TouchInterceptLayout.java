/*
 * RelativeLayout used as the overlay. Each touch the framework offers to onInterceptTouchEvent is
 * first handed to the owning TouchOverlayManager, and the default interception result is then
 * returned unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchInterceptLayout extends RelativeLayout {

    private TouchOverlayManager owner;

    public TouchInterceptLayout(TouchOverlayManager touchOverlayManager, Context context) {
        super(context);
        this.owner = touchOverlayManager;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        TouchOverlayManager.dispatchTouch(this.owner, motionEvent);
        return super.onInterceptTouchEvent(motionEvent);
    }
}
