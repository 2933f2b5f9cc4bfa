package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebChromeMonitor extends WebChromeClient {
    private WebViewMonitor monitor;
    private boolean pageReadyFired = false;

    public WebChromeMonitor(WebViewMonitor webViewMonitor) {
        this.monitor = webViewMonitor;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        this.monitor.onMessage(webView, str2);
        return false;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        if (i == 100 && !this.pageReadyFired) {
            this.pageReadyFired = true;
            this.monitor.onPageReady(webView);
        }
    }
}
