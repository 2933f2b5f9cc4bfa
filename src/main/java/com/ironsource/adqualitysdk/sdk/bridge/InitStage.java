/*
 * Holds one Environment reference in a final field; it has no behaviour of its own.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** The start of one Environment: the forwarders it hands out reach that Environment through it. */
final class InitStage {
    final Environment environment;

    InitStage(Environment environment) {
        this.environment = environment;
    }
}
