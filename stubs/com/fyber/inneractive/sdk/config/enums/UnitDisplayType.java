// Stand-in for UnitDisplayType of the Fyber Marketplace (Inneractive) SDK; only the members the ad-quality SDK calls.
package com.fyber.inneractive.sdk.config.enums;

public enum UnitDisplayType {
    INTERSTITIAL,
    LANDSCAPE,
    MRECT,
    BANNER,
    REWARDED,
    SQUARE,
    VERTICAL,
    DEFAULT
}
