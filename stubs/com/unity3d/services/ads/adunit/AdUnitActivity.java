// Stand-in for AdUnitActivity of the Unity Ads SDK; only the members the ad-quality SDK calls.
package com.unity3d.services.ads.adunit;

public class AdUnitActivity {
}
