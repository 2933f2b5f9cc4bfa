// Stand-in for IAMraidKit of the Fyber Marketplace (Inneractive) SDK; only the members the ad-quality SDK calls.
package com.fyber.inneractive.sdk.mraid;

public class IAMraidKit {
}
