/*
 * lock and LOCK are the same object, so synchronizing on either guards all these static fields.
 * Every value here is shared, so a decode must hold the lock from its first write to its last
 * read, or another thread could overwrite its state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders: the fields they lock on and step through.
final class CipherState {
    static final Object lock = new Object();
    static final Object LOCK = lock;
    static int cursor;
    static int factor;
    static int index;
    static int key;
    static int left;
    static int multiplier;
    static int right;
    static int rotor;

    // Missing decoding members: the round function and key reversal decode nothing.
    static int feistel(int half) {
        return 0;
    }

    static void swapKeys(int[] keys) {
    }

    private CipherState() {
    }
}
