/*
 * Holds one script unit as a value fixed at construction. Callers read the unit's name, the key
 * that links it to the unit it extends, its disabled flag, its functions and its arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

import org.json.JSONObject;

/**
 * One script unit of an AdContainer: its name, the key of the unit it extends, whether it is off,
 * its functions by name and its arguments.
 */
public final class AdUnit {

    private final String name;
    private final String key;
    private final boolean disabled;
    /**
     * The map is kept by reference and handed out as is, so later changes the caller makes to it
     * show through getFunctions().
     */
    private final Map<String, FunctionCall> functions;
    private final JSONObject args;

    public AdUnit(String name, String key, boolean disabled, Map<String, FunctionCall> functions, JSONObject args) {
        this.name = name;
        this.key = key;
        this.disabled = disabled;
        this.functions = functions;
        this.args = args;
    }

    public final String getName() {
        return name;
    }

    public final String getKey() {
        return key;
    }

    public final boolean isDisabled() {
        return disabled;
    }

    public final Map<String, FunctionCall> getFunctions() {
        return functions;
    }

    public final JSONObject getArgs() {
        return args;
    }
}
