package com.ironsource.adqualitysdk.sdk.bridge;

/** One unit of an AdContainer: its name, the key of the unit it extends, and whether it is off. */
public final class AdUnit {

    private final String name;
    private final String key;
    private final boolean disabled;

    public AdUnit(String name, String key, boolean disabled) {
        this.name = name;
        this.key = key;
        this.disabled = disabled;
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
}
