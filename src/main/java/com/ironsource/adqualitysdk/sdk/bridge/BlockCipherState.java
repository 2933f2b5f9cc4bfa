/*
 * LOCK refers to the same object as lock, so code that synchronizes on either name excludes code
 * using the other. All fields are static and shared by every decoder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders: the fields they lock on and step through.
final class BlockCipherState {
    static final Object lock = new Object();
    static final Object LOCK = lock;
    static int index;
    static int left;
    static int right;

    // Missing decoding members: the round function and key reversal decode nothing.
    static int roundFunction(int half) {
        return 0;
    }

    static void transformKeys(int[] keys) {
    }

    private BlockCipherState() {
    }
}
