/*
 * Has static fields only. LOCK and lock are one object, so AwesomeAdsAdapter.decodeString, which
 * locks lock while stepping index, current and rotation, excludes any decoder that locks LOCK.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders: the fields they lock on and step through.
final class ByteCipher {
    static final Object lock = new Object();
    static final Object LOCK = lock;
    static int current;
    static int currentByte;
    static int index;
    static int rotate;
    static int rotation;
    static int shift;
    static int temp;
    static int tempChar;
    static int value;

    private ByteCipher() {
    }
}
