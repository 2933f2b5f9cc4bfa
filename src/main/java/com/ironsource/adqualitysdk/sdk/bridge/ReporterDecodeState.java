/*
 * Static lock and counter shared by string decoders, so decoders that lock on it run one at a
 * time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders: the fields they lock on and step through.
final class ReporterDecodeState {
    static final Object lock = new Object();
    static int enc;

    private ReporterDecodeState() {
    }
}
