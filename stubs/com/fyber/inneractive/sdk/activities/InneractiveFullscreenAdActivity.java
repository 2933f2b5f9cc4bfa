// Stand-in for InneractiveFullscreenAdActivity of the Fyber Marketplace (Inneractive) SDK; only the members the ad-quality SDK calls.
package com.fyber.inneractive.sdk.activities;

import android.view.ViewGroup;

public class InneractiveFullscreenAdActivity extends android.app.Activity {
    private ViewGroup layout;

    public ViewGroup getLayout() {
        return layout;
    }
}
