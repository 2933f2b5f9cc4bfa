package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders: the fields they lock on and step through.
final class StringCodec {

    // Missing decoding member: decodes nothing; the value is handed back as it was read.
    static String decode(String value) {
        return value;
    }

    private StringCodec() {
    }
}
