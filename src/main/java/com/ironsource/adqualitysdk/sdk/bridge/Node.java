/*
 * Node has no fields, so all state a statement uses comes from the scope and context passed to
 * evaluate.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A program statement of the script interpreter: evaluated in a variable scope for one script
 * context; the ScriptValue's flags tell a caller to stop (break, return, marked).
 */
public abstract class Node {

    public abstract ScriptValue evaluate(CallbackContext scope, CallContext context);
}
