/*
 * getFunctions builds a new empty map on every call, so callers get no bridge functions and
 * changes to the map are not shared. getSdkVersion returns the base class's getValue().
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/** The provider of the Ogury network: no functions of its own; its classes are found by name. */
final class OguryProvider extends AdProvider {
    OguryProvider(String version) {
        super(version);
    }

    @Override
    public Map<String, BridgeFunction> getFunctions() {
        return new HashMap<>();
    }

    @Override
    public String getSdkVersion() {
        return getValue();
    }
}
