/*
 * Static lock and index shared by string decoders, so decoders that lock on it run one at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders: the fields they lock on and step through.
final class RevenueDecodeState {
    static final Object lock = new Object();
    static int index;

    private RevenueDecodeState() {
    }
}
