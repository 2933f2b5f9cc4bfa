/*
 * Can't be constructed; position must only be read or advanced while holding lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders: the fields they lock on and step through.
final class StringDecoderState {
    static final Object lock = new Object();
    static int position;

    private StringDecoderState() {
    }
}
