/*
 * Chains two WebChromeClients so a monitor sees prompt and progress events before the app's
 * client.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Lets the monitor see prompts and progress first, then hands them to the app's own chrome client. */
final class DelegatingWebChromeClient extends WebChromeClient implements WebViewBridge {

    private final WebChromeClient original;
    private final WebChromeClient monitor;

    DelegatingWebChromeClient(WebChromeClient original, WebChromeClient monitor) {
        // A null app client is swapped for a do-nothing default so later calls need no null
        // checks. monitor is kept as given and must not be null.
        this.original = original != null ? original : new WebChromeClient();
        this.monitor = monitor;
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // The || stops early: if the monitor handles the prompt and returns true, the app's client
        // never sees it.
        return monitor.onJsPrompt(view, url, message, defaultValue, result) || original.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        monitor.onProgressChanged(view, newProgress);
        original.onProgressChanged(view, newProgress);
    }
}
