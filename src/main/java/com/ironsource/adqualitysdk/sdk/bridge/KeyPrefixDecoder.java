/*
 * Holds the lock and step counters used by decoders such as EventStore.decodeString and
 * InfoProxy.decode. Every method returns a new four-char array whatever its input, so a caller
 * that skips the first four chars gets an empty string.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders: the fields they lock on and step through.
final class KeyPrefixDecoder {
    /**
     * Callers hold this lock for their whole loop, because the counters below are shared static
     * fields.
     */
    static final Object lock = new Object();
    static int idx;
    static int index;
    static int key;
    static int keyIndex;
    static int offset;
    static int pos;
    static int position;
    static int previous;
    static int shift;
    static int step;

    // Missing decoding members: each decodes nothing and hands back an empty key header (the four chars the callers skip).
    static char[] decode(long key, char[] data, int length) {
        return new char[4];
    }

    static char[] decodeChars(long key, char[] data, int length) {
        return new char[4];
    }

    static char[] prepare(long key, char[] data, int length) {
        return new char[4];
    }

    static char[] transform(long key, char[] data, int length) {
        return new char[4];
    }

    private KeyPrefixDecoder() {
    }
}
