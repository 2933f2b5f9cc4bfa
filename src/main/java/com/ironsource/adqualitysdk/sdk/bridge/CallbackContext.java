/*
 * Each scope keeps its own map and a link to the enclosing scope. lookup and store walk outward
 * from this scope to the root, so an inner binding hides an outer one of the same name. A null map
 * passed in is replaced by a new HashMap; a non-null one is used as given, so writes reach the
 * caller's map.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * A variable scope of the script interpreter: names bound here or in an enclosing scope.
 */
public final class CallbackContext {

    private final CallbackContext parent;
    private final Map<String, Object> values;

    public CallbackContext(CallbackContext parent) {
        this(null, parent);
    }

    public CallbackContext(Map<String, Object> values, CallbackContext parent) {
        this.parent = parent;
        this.values = values != null ? values : new HashMap<String, Object>();
    }

    /** The outermost (global) scope, which a called function's own scope encloses. */
    public final CallbackContext getContext() {
        return parent == null ? this : parent.getContext();
    }

    /** The value bound to name here or in an enclosing scope; an unbound name throws. */
    public final Object lookup(String name) {
        for (CallbackContext scope = this; scope != null; scope = scope.parent) {
            // containsKey is used rather than a null check on get, so a name bound to null still
            // ends the walk and yields null.
            if (scope.values.containsKey(name)) {
                return scope.values.get(name);
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** Assigns to the scope where name is bound, else binds it in this scope. */
    public final void store(String name, Object value) {
        for (CallbackContext scope = this; scope != null; scope = scope.parent) {
            if (scope.values.containsKey(name)) {
                scope.values.put(name, value);
                return;
            }
        }
        // Example: if the outer scope binds x, then store("x", 1) on the inner scope updates the
        // outer scope, while store("y", 2) binds y in the inner scope.
        values.put(name, value);
    }
}
