/*
 * WebChromeClient that forwards each JavaScript prompt message to a WebViewMonitor and reports
 * page-ready once, the first time loading progress reaches 100.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebChromeMonitor extends WebChromeClient {
    private WebViewMonitor monitor;
    private boolean pageReadyFired = false;

    public WebChromeMonitor(WebViewMonitor monitor) {
        this.monitor = monitor;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        this.monitor.onMessage(webView, message);
        // Returning false leaves the prompt to the WebView's default handling, so the page's
        // prompt still behaves as usual.
        return false;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int newProgress) {
        // pageReadyFired is never reset, so later loads in the same WebView report nothing through
        // this callback.
        if (newProgress == 100 && !this.pageReadyFired) {
            this.pageReadyFired = true;
            this.monitor.onPageReady(webView);
        }
    }
}
