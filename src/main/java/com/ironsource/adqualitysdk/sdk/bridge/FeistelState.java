/*
 * Holds a lock and three counters shared by decoders; compute always returns 0, and reverseKey
 * leaves its array unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders: the fields they lock on and step through.
final class FeistelState {
    static final Object lock = new Object();
    static int sA;
    static int sB;
    static int sC;

    // Missing decoding members: the round function and key reversal decode nothing.
    static int compute(int half) {
        return 0;
    }

    static void reverseKey(int[] keys) {
    }

    private FeistelState() {
    }
}
