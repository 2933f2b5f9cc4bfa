/*
 * LOCK and lock are the same object, so locking on either name excludes code locking on the other;
 * cursor and index are the shared counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders: the fields they lock on and step through.
final class TeaDecodeState {
    static final Object lock = new Object();
    static final Object LOCK = lock;
    static int cursor;
    static int index;

    private TeaDecodeState() {
    }
}
