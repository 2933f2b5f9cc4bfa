/*
 * Has statics only, behind a private constructor. index, left and right are single shared values,
 * so a decode that uses them must hold lock for its whole run, or another decode would overwrite
 * its progress.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders: the fields they lock on and step through.
final class BlockDecoderState {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;

    // Missing decoding members: the round function and key reversal decode nothing.
    static int feistel(int half) {
        return 0;
    }

    static void reverseKeys(int[] keys) {
    }

    private BlockDecoderState() {
    }
}
