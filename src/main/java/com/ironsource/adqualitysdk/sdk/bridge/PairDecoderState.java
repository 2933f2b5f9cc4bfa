/*
 * All fields are mutable statics, so any code using them has to hold lock from start to end of its
 * decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders: the fields they lock on and step through.
final class PairDecoderState {
    static final Object lock = new Object();
    static int first;
    static int firstColumn;
    static int firstRow;
    static int index;
    static int second;
    static int secondColumn;
    static int secondRow;

    private PairDecoderState() {
    }
}
