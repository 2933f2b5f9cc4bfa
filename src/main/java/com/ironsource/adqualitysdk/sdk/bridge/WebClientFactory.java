/*
 * Static helpers that act on one WebView. They read its current clients, wrap those clients in
 * delegating ones, or run a script in its page.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Reads and wraps a WebView's clients and runs a script in it. */
final class WebClientFactory {

    private WebClientFactory() {
    }

    public static WebViewClient getWebViewClient(WebView webView) {
        // WebView.getWebViewClient exists only from API level 26, and the same holds for
        // getWebChromeClient.
        return webView.getWebViewClient();
    }

    public static WebChromeClient getWebChromeClient(WebView webView) {
        return webView.getWebChromeClient();
    }

    /** A client that forwards to the WebView's current client; the script may then subclass its behaviour through proxies. */
    public static WebViewClient createWebViewClient(WebView webView) {
        // The client that is set at call time is captured, and a new default WebViewClient is
        // passed alongside it.
        return new DelegatingWebViewClient(getWebViewClient(webView), new WebViewClient());
    }

    public static WebChromeClient createChromeClient(WebView webView) {
        return new DelegatingWebChromeClient(getWebChromeClient(webView), new WebChromeClient());
    }

    public static void injectScript(WebView webView, String script) {
        // The null callback throws away the script's result, and evaluateJavascript must be called
        // on the WebView's UI thread.
        webView.evaluateJavascript(script, null);
    }
}
