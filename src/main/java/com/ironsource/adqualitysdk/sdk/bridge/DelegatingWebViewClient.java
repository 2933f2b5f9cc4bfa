/*
 * Puts a monitor client in front of the app's WebViewClient. Both URL-loading overloads and the
 * page start and finish events follow the same monitor-first order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Lets the monitor see each page event first, then hands it to the app's own client. */
final class DelegatingWebViewClient extends WebViewClient implements WebViewBridge {

    private final WebViewClient original;
    private final WebViewClient monitor;

    DelegatingWebViewClient(WebViewClient original, WebViewClient monitor) {
        // A null app client becomes a plain WebViewClient; monitor is taken as given.
        this.original = original != null ? original : new WebViewClient();
        this.monitor = monitor;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The || stops at the monitor: if it claims the load, the app's client is never asked and
        // the load is overridden.
        return monitor.shouldOverrideUrlLoading(view, request) || original.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return monitor.shouldOverrideUrlLoading(view, url) || original.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Both clients always receive page events, monitor first, so the app's client sees each
        // event after the monitor's work is done.
        monitor.onPageStarted(view, url, favicon);
        original.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        monitor.onPageFinished(view, url);
        original.onPageFinished(view, url);
    }
}
