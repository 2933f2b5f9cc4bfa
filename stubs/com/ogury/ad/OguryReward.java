// Stand-in for OguryReward of the Ogury SDK; only the members the ad-quality SDK calls.
package com.ogury.ad;

public class OguryReward {
}
