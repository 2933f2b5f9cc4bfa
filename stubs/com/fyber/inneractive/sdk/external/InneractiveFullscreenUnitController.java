// Stand-in for InneractiveFullscreenUnitController of the Fyber Marketplace (Inneractive) SDK; only the members the ad-quality SDK calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenUnitController {
}
