/*
 * Uses whatever ActivityResolver.resolve returns for a web view as that view's session target.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class WebViewInfoProvider extends AdSessionTracker {

    @Override
    public final Object createSessionTarget(WebView view) {
        return ActivityResolver.resolve(view);
    }
}
