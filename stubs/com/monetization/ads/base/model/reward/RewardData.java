// Stand-in for RewardData of the Yandex Mobile Ads SDK; only the members the ad-quality SDK calls.
package com.monetization.ads.base.model.reward;

public class RewardData {
}
