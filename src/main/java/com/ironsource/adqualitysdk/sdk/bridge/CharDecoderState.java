/*
 * LOCK and lock name one object, so either guards the same static fields. Those fields keep a
 * decode's progress between steps, so two decodes must never run without that lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders: the fields they lock on and step through.
final class CharDecoderState {
    static final Object lock = new Object();
    static final Object LOCK = lock;
    static int cursor;
    static int index;
    static char last;
    static int lastChar;
    static int lastKey;
    static int position;
    static char value;

    private CharDecoderState() {
    }
}
