/*
 * Holds two enums naming what a network's set-up can come to: Error values for failures and Status
 * values for stages reached. The private constructor keeps Notice from being instantiated.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** What a network's set-up came to: a failure or a stage it reached. */
final class Notice {
    private Notice() {
    }

    enum Error {
        FIRST,
        THIRD,
        FOURTH,
        INIT_FAILED
    }

    enum Status {
        STARTED,
        SECOND
    }
}
