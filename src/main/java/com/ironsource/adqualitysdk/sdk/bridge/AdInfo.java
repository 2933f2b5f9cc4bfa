/*
 * Wraps an int code in an immutable object; fromValue always builds a new instance, so equal codes
 * are never the same object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** The kind of info a JsBridgeData carries, which scripts set and read as its number. */
final class AdInfo {
    private final int value;

    private AdInfo(int value) {
        this.value = value;
    }

    static AdInfo fromValue(int value) {
        return new AdInfo(value);
    }

    int toValue() {
        return value;
    }
}
