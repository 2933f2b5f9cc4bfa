/*
 * WebViewClient that reports navigation to a WebViewMonitor. URLs that start with the monitor's
 * prefix are treated as calls and consumed. Other navigations are reported as URL changes, and
 * both page start and page finish report page-ready. originalUrl, pageLoading and pageFinished
 * track the load cycle so hasUrlChanged can tell whether a navigation left the first page seen.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewClientMonitor extends WebViewClient {
    private WebViewMonitor monitor;
    private String originalUrl = null;
    private boolean pageFinished = false;
    private boolean pageLoading = false;

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // The request-based overload defers to the string overload, so both paths share the same
        // prefix check and state updates.
        return shouldOverrideUrlLoading(webView, request.getUrl().toString());
    }

    public WebViewClientMonitor(WebViewMonitor monitor) {
        this.monitor = monitor;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Prefix URLs return true, so the WebView does not try to load them.
        if (handleCustomUrl(webView, url)) {
            return true;
        }
        if (this.originalUrl == null) {
            this.originalUrl = webView.getOriginalUrl();
        }
        this.monitor.onUrlChanged(webView, url, hasUrlChanged(webView));
        // After a navigation is reported, the state reads as finished and not loading until the
        // next onPageStarted.
        this.pageFinished = true;
        this.pageLoading = false;
        return false;
    }

    private boolean handleCustomUrl(WebView webView, String url) {
        if (!url.startsWith(WebViewMonitor.getPrefix(this.monitor))) {
            return false;
        }
        this.originalUrl = webView.getOriginalUrl();
        // The call is whatever follows the prefix. If the URL is exactly the prefix, the call is
        // an empty string.
        String call = url.substring(WebViewMonitor.getPrefix(this.monitor).length());
        this.monitor.onJsCall(webView, WebViewMonitor.getPrefix(this.monitor), call);
        return true;
    }

    private boolean hasUrlChanged(WebView webView) {
        // True when a load was started and also finished, or when the WebView's current original
        // URL differs from the recorded one. A null on either side skips that second test.
        return this.pageLoading && this.pageFinished || (webView.getOriginalUrl() != null && this.originalUrl != null && !webView.getOriginalUrl().equals(this.originalUrl));
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        this.monitor.onPageReady(webView);
        this.pageLoading = false;
        this.pageFinished = true;
        if (this.originalUrl == null) {
            this.originalUrl = webView.getOriginalUrl();
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // Page-ready is sent at load start as well as at finish, so listeners may get it several
        // times per page.
        this.monitor.onPageReady(webView);
        this.pageLoading = true;
    }
}
