/*
 * Chains script units so that each lookup falls back from a unit to its parent, recursively up to
 * the root, returning null when no level has the entry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** A script unit placed over the unit it extends: functions and arguments not found here come from the parent. */
public final class AdNode {
    private final AdUnit unit;
    private final AdNode parent;

    public AdNode(AdUnit unit, AdNode parent) {
        this.unit = unit;
        this.parent = parent;
    }

    public final String getName() {
        return unit.getName();
    }

    public final FunctionCall findFunction(String name) {
        FunctionCall function = unit.getFunctions().get(name);
        // Only a missing entry falls through to the parent; a name found in this unit always wins
        // over the parent's.
        if (function == null && parent != null) {
            return parent.findFunction(name);
        }
        return function;
    }

    public final JSONObject getArgs() {
        JSONObject args = unit.getArgs();
        if (args == null && parent != null) {
            return parent.getArgs();
        }
        return args;
    }
}
