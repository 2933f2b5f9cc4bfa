/*
 * Keeps one monitor per WebView in a static WeakHashMap, so a WebView that is no longer referenced
 * elsewhere can drop out of the map. Creating a monitor wraps the WebView and attaches a
 * WebViewClientMonitor and a WebChromeMonitor. Those clients call back into this class's
 * WebViewListener methods, and each callback is fanned out to the registered listeners. The prefix
 * given at creation is what the client monitor uses to recognise call URLs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewMonitor implements WebViewListener {
    /**
     * Keys are weak, but values are strong. Each monitor reaches its WebView only through its
     * wrapper's WeakReference, so the value does not keep its key alive.
     */
    private static Map<WebView, WebViewMonitor> instances = new WeakHashMap();
    /**
     * A HashSet keeps one copy of a listener added twice. A null entry is skipped at dispatch.
     */
    private Set<WebViewListener> listeners = new HashSet();
    private String urlPrefix;
    private WebViewWrapper wrapper;

    public static String getPrefix(WebViewMonitor webViewMonitor) {
        return webViewMonitor.urlPrefix;
    }

    public static WebViewMonitor getInstance(WebView webView, String urlPrefix) {
        // An existing monitor is returned as is, and a different urlPrefix on a later call is
        // ignored.
        WebViewMonitor webViewMonitor = instances.get(webView);
        if (webViewMonitor != null) {
            return webViewMonitor;
        }
        WebViewMonitor created = new WebViewMonitor(webView, urlPrefix);
        instances.put(webView, created);
        return created;
    }

    private WebViewMonitor(WebView webView, String urlPrefix) {
        this.urlPrefix = urlPrefix;
        this.wrapper = new WebViewWrapper(webView);
        this.wrapper.attachWebViewClient(new WebViewClientMonitor(this));
        this.wrapper.attachWebChromeClient(new WebChromeMonitor(this));
    }

    /**
     * Returns whatever bridge the wrapper recorded on its last view-client attach, which may be
     * absent.
     */
    public final WebViewBridge getBridge() {
        return this.wrapper.getBridge();
    }

    public final void attachWebViewClient() {
        this.wrapper.attachWebViewClient(new WebViewClientMonitor(this));
    }

    public final void attachChromeClient() {
        this.wrapper.attachWebChromeClient(new WebChromeMonitor(this));
    }

    /** Puts the monitoring clients back in front of the WebView's clients. */
    public final void start() {
        // The view client is always wrapped again around the current client. The chrome client is
        // re-wrapped only when the current one is not already a DelegatingWebChromeClient.
        attachWebViewClient();
        attachChromeClient();
    }

    /** Stops passing the WebView's events on. */
    public final void stop() {
        // The clients stay attached and keep calling in, but events reach no one until addListener
        // is called again.
        this.listeners.clear();
    }

    public final void removeListener(WebViewListener webViewListener) {
        this.listeners.remove(webViewListener);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewListener
    public final void onMessage(WebView webView, String message) {
        // Dispatch iterates over a copy, so a listener may add or remove listeners during its
        // callback without a ConcurrentModificationException.
        for (WebViewListener webViewListener : new HashSet<>(this.listeners)) {
            if (webViewListener != null) {
                webViewListener.onMessage(webView, message);
            }
        }
    }

    public final WebView getWebView() {
        return this.wrapper.getWebView();
    }

    public final void addListener(WebViewListener webViewListener) {
        this.listeners.add(webViewListener);
    }

    public final boolean isClientAttached() {
        return this.wrapper.isClientAttached();
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewListener
    public final void onUrlChanged(WebView webView, String url, boolean changed) {
        for (WebViewListener webViewListener : new HashSet<>(this.listeners)) {
            if (webViewListener != null) {
                webViewListener.onUrlChanged(webView, url, changed);
            }
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewListener
    public final void onPageReady(WebView webView) {
        for (WebViewListener webViewListener : new HashSet<>(this.listeners)) {
            if (webViewListener != null) {
                webViewListener.onPageReady(webView);
            }
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewListener
    public final void onJsCall(WebView webView, String prefix, String call) {
        for (WebViewListener webViewListener : new HashSet<>(this.listeners)) {
            if (webViewListener != null) {
                webViewListener.onJsCall(webView, prefix, call);
            }
        }
    }
}
