// Stand-in for OguryReward of the Ogury SDK (not available from a registry); only the members the ad-quality SDK calls.
package com.ogury.ad;

public class OguryReward {
}
