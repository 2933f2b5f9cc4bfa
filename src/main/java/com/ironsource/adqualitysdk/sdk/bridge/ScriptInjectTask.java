/*
 * Task that injects its stored script into the WebView held by its ScriptTask when executed.
 * ScriptTask builds it and posts it to the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ScriptInjectTask extends Task {
    private String script;
    private ScriptTask scriptTask;

    public ScriptInjectTask(ScriptTask scriptTask, String script) {
        this.scriptTask = scriptTask;
        this.script = script;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task
    public final void execute() {
        WebClientFactory.injectScript(this.scriptTask.webView, this.script);
    }
}
