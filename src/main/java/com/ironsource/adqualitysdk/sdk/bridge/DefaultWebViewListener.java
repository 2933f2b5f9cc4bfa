/*
 * Adapts untyped listener calls to web-view handlers. Each untyped method casts its first object
 * argument to WebView and its last to View, then calls the typed handler of the same event. Every
 * typed handler is empty, so subclasses override only the events they need. An argument of the
 * wrong type fails with ClassCastException at the cast, before any handler runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Forwards each event to a typed web view handler; the handlers do nothing by default.
 */
public class DefaultWebViewListener implements EventListener {
    public void onWebViewChanged(JSONObject json, WebView webView, View view) {

    }

    public void onWebViewAttached(JSONObject json, WebView webView, View view) {

    }

    public void onWebViewReady(JSONObject json, WebView webView, View view) {

    }

    public void onWebViewClicked(JSONObject json, WebView webView, View view) {

    }

    public void onWebViewFocused(JSONObject json, WebView webView, View view) {

    }

    @Override
    public void onViewAttached(JSONObject json, Object webView, Object view) {
        // A null argument passes the cast and reaches the handler as null.
        onWebViewAttached(json, (WebView) webView, (View) view);
    }

    public void onWebViewAttached(JSONObject json, WebView webView, Object o, View view) {

    }

    public void onWebViewChanged(JSONObject json, WebView webView, Object o, View view) {

    }

    @Override
    public void onViewChanged(JSONObject json, Object webView, Object view) {
        onWebViewChanged(json, (WebView) webView, (View) view);
    }

    public void onWebViewReady(JSONObject json, WebView webView, Object o, View view) {

    }

    @Override
    public void onViewAttached(JSONObject json, Object webView, Object o, Object view) {
        // The middle object passes through uncast to the four-argument typed handler.
        onWebViewAttached(json, (WebView) webView, o, (View) view);
    }

    @Override
    public void onViewReady(JSONObject json, Object webView, Object view) {
        onWebViewReady(json, (WebView) webView, (View) view);
    }

    @Override
    public void onViewFocused(JSONObject json, Object webView, Object view) {
        onWebViewFocused(json, (WebView) webView, (View) view);
    }

    @Override
    public void onViewChanged(JSONObject json, Object webView, Object o, Object view) {
        onWebViewChanged(json, (WebView) webView, o, (View) view);
    }

    @Override
    public void onViewClicked(JSONObject json, Object webView, Object view) {
        onWebViewClicked(json, (WebView) webView, (View) view);
    }

    @Override
    public void onViewReady(JSONObject json, Object webView, Object o, Object view) {
        onWebViewReady(json, (WebView) webView, o, (View) view);
    }
}
