/*
 * Binds one script unit's node to the services its native calls reach: the runtime, which also
 * supplies the Android Context, the event tracker and the ad provider. Variable lookups go through
 * a two-level scope chain whose outer level wraps the registry's table. dispatch finds a function
 * on the node and runs it with those scopes and this context. A JSON callback and a result object
 * can be attached, and destroy drops both.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * The run-time of one script unit: its node (functions, with the parent unit's behind them), its global
 * variables (backed by the shared registry of named objects) and the services its native calls reach.
 */
public final class CallContext {
    private final NetworkRuntime runtime;
    private final EventTracker tracker;
    private final AdProvider provider;
    private final AdNode node;
    private final CallbackContext globals;
    private JsonCallback callback;
    private JSONObject resultJson;

    public CallContext(NetworkRuntime runtime, EventTracker tracker, AdProvider provider, AdNode node, ScriptRegistry registry) {
        this.runtime = runtime;
        this.tracker = tracker;
        this.provider = provider;
        this.node = node;
        // The inner scope starts empty, and the outer one uses the map returned by getTable() as
        // its own. A store to a name that map already holds therefore writes into it, while a new
        // name lands only in the inner scope.
        this.globals = new CallbackContext(new CallbackContext(registry.getTable(), null));
    }

    public final AdNode getNode() {
        return node;
    }

    /**
     * Returns the same node as getNode.
     */
    public final AdNode getCallInfo() {
        return node;
    }

    public final String getTag() {
        return node.getName();
    }

    /**
     * Returns the same value as getTag, the node's name.
     */
    public final String getLogger() {
        return getTag();
    }

    public final NetworkRuntime getDispatcher() {
        return runtime;
    }

    public final Context getContext() {
        return runtime.getContext();
    }

    public final FunctionCall findFunction(String name) {
        return node.findFunction(name);
    }

    /** A global variable of this unit, or null when it has none of that name. */
    public final Object getVariable(String name) {
        // A name bound to null and an unbound name both come back as null, so callers cannot tell
        // them apart.
        try {
            return globals.lookup(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Runs the unit's function of that name, when it has one. */
    public final void dispatch(String name, List<Object> args) {
        FunctionCall function = findFunction(name);
        // A missing function is skipped without error.
        if (function != null) {
            function.execute(globals, this, args);
        }
    }

    public final void setCallback(JsonCallback callback) {
        this.callback = callback;
    }

    public final JSONObject dispatchCallback(String name, JSONObject data) {
        JsonCallback current = callback;
        // Returns null when no callback is attached or after destroy.
        return current != null ? current.invoke(name, data) : null;
    }

    public final JSONObject getArgsJson() {
        return node.getArgs();
    }

    public final void setResultJson(JSONObject json) {
        this.resultJson = json;
    }

    public final JSONObject getResultJson() {
        return resultJson;
    }

    /**
     * Only the callback and the result are cleared; node, runtime and scopes stay, so other calls
     * still work afterward.
     */
    public final void destroy() {
        callback = null;
        resultJson = null;
    }
}
