/*
 * Mediation platforms that a custom revenue report names as its source.
 */
package com.ironsource.adqualitysdk.sdk;

/** The mediation platform that reported an impression's revenue. */
public enum ISAdQualityMediationNetwork {
    LEVEL_PLAY,
    ADMOB,
    MAX,
    DT_FAIR_BID,
    HELIUM,
    UNITY,
    SELF_MEDIATED,
    OTHER
}
