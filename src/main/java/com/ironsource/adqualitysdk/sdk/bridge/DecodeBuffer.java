/*
 * Static fields shared by the string decoders. LOCK is the same object as lock, so holding either
 * excludes every other holder, and the int fields keep their values between calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders: the fields they lock on and step through.
final class DecodeBuffer {
    static final Object lock = new Object();
    static final Object LOCK = lock;
    static int count;
    static int counter;
    static int current;
    static int index;
    static int key;
    static int pos;
    static int position;
    static int prev;
    static int previous;
    static int readPos;
    static int source;

    private DecodeBuffer() {
    }
}
