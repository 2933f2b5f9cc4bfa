/*
 * Registers no bridge functions: each getFunctions call returns a new empty map, and the version
 * comes from AdProvider's getValue().
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/** The provider of the GDT network: no functions of its own; its classes are found by name. */
final class GdtProvider extends AdProvider {
    GdtProvider(String version) {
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
