/*
 * A plain name-to-object map. put replaces any earlier value under the same name, and getTable
 * hands out the map itself rather than a copy.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/** The named objects that every script unit sees as globals (services, other units' contexts). */
public final class ScriptRegistry {
    private final Map<String, Object> table = new HashMap<>();

    public final void put(String name, Object value) {
        table.put(name, value);
    }

    public final Map<String, Object> getTable() {
        return table;
    }
}
