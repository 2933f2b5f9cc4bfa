// Stand-in for the web-view script injection of the OMID SDK (obfuscated A0.i): runs scripts in a WebView.
package A0;

import android.webkit.WebView;

import java.util.Set;

public final class i {
    private i() {}

    /** Runs the script in the page now loaded. */
    public static void c(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }

    /** Runs the script in the page when it is loaded from one of the allowed origins. */
    public static void a(WebView webView, String script, Set<String> allowedOrigins, h options) {
        String url = webView.getUrl();
        for (String origin : allowedOrigins) {
            if (url != null && url.startsWith(origin)) {
                c(webView, script);
                return;
            }
        }
    }
}
