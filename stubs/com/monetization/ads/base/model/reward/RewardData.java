// Stand-in for RewardData of the Yandex Mobile Ads SDK (not available from a registry); only the members the ad-quality SDK calls.
package com.monetization.ads.base.model.reward;

public class RewardData {
}
