/*
 * Holds a WebView weakly and installs delegating clients on it. The view client is wrapped in a
 * DelegatingWebViewClient around the view's current client and recorded as the bridge. The chrome
 * client is wrapped only when a current chrome client exists and is not already a
 * DelegatingWebChromeClient. Failures while attaching are sent to ErrorReporter with decoded tag
 * and message strings. clientAttached records whether the last view-client attach succeeded.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewWrapper {
    // Counters driving the obfuscated control flow
    private static int flowValue = 0;
    private static int flowSeed = 1;
    // Key of the XOR cipher used for obfuscated string literals
    private static long xorKey = -8425759235466929628L;
    /**
     * Held weakly so the wrapper alone does not keep the delegating client alive; getBridge can
     * then yield null.
     */
    private WeakReference<WebViewBridge> bridgeRef;
    private boolean clientAttached;
    private WeakReference<WebView> webViewRef;

    public WebViewWrapper(WebView webView) {
        // The wrapper never keeps the WebView alive. Once it is collected, both attach methods
        // install nothing, and the view-client attach marks clientAttached false.
        this.webViewRef = new WeakReference(webView);
    }

    // Decodes an obfuscated string literal
    private static String decode(String s, int length) {
        char[] input = s != null ? s.toCharArray() : null;
        // Uses the same static KeyPrefixDecoder fields and lock as DeviceInfoJson.decodeXor, but
        // with this class's xorKey, so the same input decodes differently here.
        synchronized (KeyPrefixDecoder.lock) {
            char[] chars = KeyPrefixDecoder.prepare(xorKey, input, length);
            KeyPrefixDecoder.index = 4;
            while (true) {
                int index = KeyPrefixDecoder.index;
                if (index >= chars.length) {
                    return new String(chars, 4, chars.length - 4);
                }
                int offset = KeyPrefixDecoder.offset = index - 4;
                chars[index] = (char) (chars[index] ^ chars[index % 4] ^ offset * xorKey);
                index++;
                KeyPrefixDecoder.index = index;
            }
        }
    }

    public final WebView getWebView() {
        int step = flowSeed + 43;
        flowValue = step % 128;
        if (step % 2 != 0) {
            WebView webView = this.webViewRef.get();
            throw null;
        }
        WebView webView = this.webViewRef.get();
        flowSeed = (flowValue + 67) % 128;
        return webView;
    }

    public final WebViewBridge getBridge() {
        WeakReference<WebViewBridge> weakReference = this.bridgeRef;
        if (weakReference != null) {
            flowValue = (flowSeed + 101) % 128;
            return weakReference.get();
        }
        int step = flowValue + 11;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            int guard = 18 / 0;
        }
        return null;
    }

    private void setBridge(WebViewBridge webViewBridge) {
        // Replaces any earlier bridge, so only the most recent view-client attach is reachable
        // through getBridge.
        this.bridgeRef = new WeakReference(webViewBridge);
        flowSeed = (flowValue + 17) % 128;
    }

    private static void trackBridge(WebViewBridge webViewBridge) {
        new WeakReference(webViewBridge);
        flowSeed = (flowValue + 41) % 128;
    }

    public final void attachWebViewClient(WebViewClient webViewClient) {
        flowSeed = (flowValue + 55) % 128;
        WebView webView = getWebView();
        if (webView != null) {
            try {
                // The delegating client is built from the view's current client, as returned by
                // WebClientFactory.getWebViewClient, and the given client.
                DelegatingWebViewClient delegatingWebViewClient = new DelegatingWebViewClient(WebClientFactory.getWebViewClient(webView), webViewClient);
                // The bridge is recorded before setWebViewClient. If that call throws, the bridge
                // stays set while clientAttached ends false.
                setBridge(delegatingWebViewClient);
                webView.setWebViewClient(delegatingWebViewClient);
                // Set only after setWebViewClient returns without throwing.
                this.clientAttached = true;
                flowValue = (flowSeed + 89) % 128;
                return;
            } catch (Exception e) {
                ErrorReporter.report(decode("", Color.alpha(0)).intern(),
                        decode("", ViewConfiguration.getTapTimeout() >> 16).intern(), e, false);
            }
        }
        // Reached when the WebView is gone or when building or installing the client threw.
        this.clientAttached = false;
    }

    public final boolean isClientAttached() {
        int seed = flowSeed;
        int step = seed + 29;
        flowValue = step % 128;
        boolean z = this.clientAttached;
        if (step % 2 != 0) {
            int guard = 98 / 0;
        }
        seed += 21;
        flowValue = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
        return z;
    }

    public final void attachWebChromeClient(WebChromeClient webChromeClient) {
        WebView webView = getWebView();
        if (webView != null) {
            try {
                WebChromeClient currentClient = WebClientFactory.getWebChromeClient(webView);
                // With no current chrome client, nothing is installed and no error is reported,
                // unlike the view-client path.
                if (currentClient != null) {
                    int step = flowValue + 39;
                    flowSeed = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    // Skipping an existing DelegatingWebChromeClient stops repeated attach calls
                    // from nesting wrappers. However, the newly passed client is then not
                    // installed, and the existing wrapper keeps its earlier one.
                    if (!(currentClient instanceof DelegatingWebChromeClient)) {
                        DelegatingWebChromeClient delegatingWebChromeClient = new DelegatingWebChromeClient(currentClient, webChromeClient);
                        trackBridge(delegatingWebChromeClient);
                        webView.setWebChromeClient(delegatingWebChromeClient);
                        flowValue = (flowSeed + 5) % 128;
                    }
                }
            } catch (Exception e) {
                // Errors here are reported with false as the last argument, the same as in the
                // view-client path, and the method then returns without touching any state.
                String tag = decode("", android.os.Process.myTid() >> 22).intern();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                ErrorReporter.report(tag,
                        decode("", 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(), e, false);
                return;
            }
            int step = flowSeed + 47;
            flowValue = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
        }
    }
}
