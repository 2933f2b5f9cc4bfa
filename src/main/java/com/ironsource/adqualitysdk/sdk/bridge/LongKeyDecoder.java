/*
 * Holds LOCK and counters for decoders; prepare always returns a new four-char array, so a caller
 * skipping four chars gets an empty result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders: the fields they lock on and step through.
final class LongKeyDecoder {
    static final Object LOCK = new Object();
    static int index;
    static int position;

    // Missing decoding member: decodes nothing and hands back an empty key header (the four chars the callers skip).
    static char[] prepare(long key, char[] data, int length) {
        return new char[4];
    }

    private LongKeyDecoder() {
    }
}
