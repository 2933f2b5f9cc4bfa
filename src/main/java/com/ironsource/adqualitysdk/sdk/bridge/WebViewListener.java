/*
 * Callbacks that a WebView's clients use to report script messages, URL changes, finished pages
 * and JavaScript calls, each tagged with its WebView.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

/** What WebViewMonitor hears from a WebView's clients. */
public interface WebViewListener {

    void onMessage(WebView webView, String message);

    void onUrlChanged(WebView webView, String url, boolean changed);

    void onPageReady(WebView webView);

    void onJsCall(WebView webView, String prefix, String call);
}
