/*
 * Task that attaches an overlay to a container when run, and leaves exactly one layout listener
 * registered on that container.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class AddOverlayTask extends Task {
    private ViewGroup parent;
    private RelativeLayout overlay;
    private View.OnLayoutChangeListener listener;

    public AddOverlayTask(ViewGroup parent, RelativeLayout overlay, View.OnLayoutChangeListener listener) {
        this.parent = parent;
        this.overlay = overlay;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        // Both -1 values are MATCH_PARENT, so the overlay covers the whole parent.
        this.parent.addView(this.overlay, new ViewGroup.LayoutParams(-1, -1));
        // Removing before adding stops the listener from being registered twice if this task runs
        // again for the same parent.
        this.parent.removeOnLayoutChangeListener(this.listener);
        this.parent.addOnLayoutChangeListener(this.listener);
    }
}
