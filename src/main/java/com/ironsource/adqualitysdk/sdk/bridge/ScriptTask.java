/*
 * Task that fetches a script from its SessionUtils and hands it to a ScriptInjectTask on the main
 * thread; that task reads this task's webView field to inject it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class ScriptTask extends Task {
    private SessionUtils sessionUtils;
    final WebView webView;

    public ScriptTask(SessionUtils sessionUtils, WebView webView) {
        this.sessionUtils = sessionUtils;
        this.webView = webView;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task
    public final void execute() {
        String script = SessionUtils.getScript(this.sessionUtils);
        // Only the script fetch runs on the calling thread; the WebView call is deferred to the
        // main thread.
        MainThreadPoster.runOnMainThread(new ScriptInjectTask(this, script));
    }
}
