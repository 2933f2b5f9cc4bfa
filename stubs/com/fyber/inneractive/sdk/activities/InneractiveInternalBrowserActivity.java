// Stand-in for InneractiveInternalBrowserActivity of the Fyber Marketplace (Inneractive) SDK; only the members the ad-quality SDK calls.
package com.fyber.inneractive.sdk.activities;

public class InneractiveInternalBrowserActivity extends android.app.Activity {
    public interface InternalBrowserListener {
    }
}
