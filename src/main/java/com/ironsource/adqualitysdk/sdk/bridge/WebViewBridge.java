package com.ironsource.adqualitysdk.sdk.bridge;

/** A client that WebViewWrapper set on a WebView in front of the one the app had set. */
public interface WebViewBridge {
}
