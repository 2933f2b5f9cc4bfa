/*
 * Holds KEY, the constant used as the SDK's part of the storage key, in a class that cannot be
 * instantiated.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Constants shared by the SDK's own code. */
final class SdkConstants {

    /**
     * The SDK's part of the storage key (see CryptoHelper). It is one of the SDK's hidden strings, which this code
     * doesn't hold: like its decoders given nothing to decode, it is empty.
     */
    static final String KEY = "";

    private SdkConstants() {
    }
}
