/*
 * Ad kinds indexed by declaration order.
 */
package com.ironsource.adqualitysdk.sdk;

/** The kind of an ad; scripts and configs give it by its number. */
public enum ISAdQualityAdType {
    UNKNOWN,
    INTERSTITIAL,
    REWARDED_VIDEO,
    REWARDED,
    VIDEO;

    /**
     * Index by ordinal: 2 gives REWARDED_VIDEO, -1 or 5 give UNKNOWN; reordering the constants
     * changes every mapping.
     */
    public static ISAdQualityAdType fromInt(int value) {
        ISAdQualityAdType[] types = values();
        return value >= 0 && value < types.length ? types[value] : UNKNOWN;
    }
}
