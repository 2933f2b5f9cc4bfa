package com.ironsource.adqualitysdk.sdk.bridge;

/** Constants shared by the SDK's own code. */
final class SdkConstants {

    /** The SDK's part of the storage key (see CryptoHelper). */
    static final String KEY = "adqualitysdk";

    private SdkConstants() {
    }
}
