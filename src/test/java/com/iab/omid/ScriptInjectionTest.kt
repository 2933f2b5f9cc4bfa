/*
 * Calls a() on two utils classes named i, each with a WebView and a script, and after each call
 * expects the Robolectric shadow's last evaluated JavaScript to be that script. The second call
 * also takes a set of allowed origins and an A0.h, and comes after loadUrl, so the view already
 * holds a URL that starts with the one allowed origin.
 */
package com.iab.omid

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScriptInjectionTest {
    @Test
    fun injectsScriptsIntoTheWebView() {
        val webView = WebView(RuntimeEnvironment.getApplication())
        com.iab.omid.library.applovin.utils.i().a(webView, "one()")
        assertEquals("one()", shadowOf(webView).lastEvaluatedJavascript)

        webView.loadUrl("https://ads.example.com/page")
        com.iab.omid.library.mmadbridge.utils.i().a(webView, "three()", setOf("https://ads.example.com"), A0.h())
        assertEquals("three()", shadowOf(webView).lastEvaluatedJavascript)
    }
}
