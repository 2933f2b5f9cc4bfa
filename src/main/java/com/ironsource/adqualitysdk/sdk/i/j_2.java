package com.ironsource.adqualitysdk.sdk.i;

// Shared state of the string decoders: the fields they lock on and step through.
final class j_2 {
    static int ﮐ;
    static final Object ﺙ = new Object();
    static int ﻏ;
    static int ﻐ;
    static int ﻛ;
    static int ｋ;
    static int ﾇ;
    static int ﾒ;

    private j_2() {
    }
}
