/*
 * Builds a small tree of FrameLayouts and WebViews and calls WebViewTracker.scanViews on it twice,
 * once flat and once recursive, with matches collected into a list the caller owns. It also checks
 * that WebViewMonitor.getInstance puts a DelegatingWebChromeClient on a WebView that already had a
 * chrome client of its own.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * WebView tracking's view scan (what ViewScanTask runs for a tracker). The tracker itself can't be built: its
 * Config stops at its first hidden key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewTrackingTest {

    @Test
    public void theScanFindsTheWebViewsWithTheGivenIdsNestedOnlyWhenRecursive() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(app);
        FrameLayout inner = new FrameLayout(app);
        WebView top = new WebView(app);
        WebView nested = new WebView(app);
        WebView otherId = new WebView(app);
        top.setId(7);
        nested.setId(7);
        otherId.setId(8);
        // The tree: root holds top (id 7), otherId (id 8) and inner, and inner holds nested (id
        // 7). A flat scan therefore sees only top and otherId, and only top has the asked id.
        root.addView(top);
        root.addView(otherId);
        root.addView(inner);
        inner.addView(nested);

        List<WebView> found = new ArrayList<WebView>();
        // With recursive false, only root's direct children are checked: top matches, otherId has
        // the wrong id, and inner is not a WebView and is not entered.
        WebViewTracker.scanViews(null, root, WebView.class, false, Collections.singletonList(7), null, found);
        assertEquals(Collections.singletonList(top), found);

        // The list is emptied so that the second scan's result is not mixed with the first.
        found.clear();
        WebViewTracker.scanViews(null, root, WebView.class, true, Collections.singletonList(7), null, found);
        // The recursive scan also enters inner, and the expected order follows the child order:
        // top comes before inner, which holds nested.
        assertEquals(Arrays.asList(top, nested), found);
    }

    @Test
    public void theMonitorGoesInFrontOfTheWebViewsOwnChromeClient() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // A client is set first, so there is one already in place for the monitor to go in front
        // of.
        webView.setWebChromeClient(new WebChromeClient());
        WebViewMonitor.getInstance(webView, "");
        // Afterwards the view's client is expected to be the DelegatingWebChromeClient, not the
        // plain WebChromeClient set above.
        assertTrue(webView.getWebChromeClient() instanceof DelegatingWebChromeClient);
    }
}
