// Stand-in for Tap of the Fyber Marketplace (Inneractive) SDK; only the members the ad-quality SDK calls.
package com.fyber.inneractive.sdk.config.enums;

public class Tap {
}
