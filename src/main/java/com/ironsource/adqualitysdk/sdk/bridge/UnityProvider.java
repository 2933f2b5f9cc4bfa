/*
 * Both providers pass the version string to AdProvider's constructor and report it back through
 * getValue() as the SDK version. Each call to getFunctions returns a new empty map, so a caller
 * can fill it without sharing state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/** The provider of the Unity network: no functions of its own; its classes are found by name. */
final class UnityProvider extends AdProvider {
    UnityProvider(String version) {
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

    /** The provider of Unity's ad-unit activity. */
    static final class AdUnitProvider extends AdProvider {
        /**
         * Behaves exactly like the outer provider; only its type differs.
         */
        AdUnitProvider(String version) {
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
}
