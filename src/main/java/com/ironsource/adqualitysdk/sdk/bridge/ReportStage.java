/*
 * Holds the InitStage a report refers to and has no behaviour of its own.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** A report of the started Environment. */
final class ReportStage {
    final InitStage initStage;

    ReportStage(InitStage initStage) {
        this.initStage = initStage;
    }
}
