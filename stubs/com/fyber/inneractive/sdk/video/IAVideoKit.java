// Stand-in for IAVideoKit of the Fyber Marketplace (Inneractive) SDK; only the members the ad-quality SDK calls.
package com.fyber.inneractive.sdk.video;

public class IAVideoKit {
}
