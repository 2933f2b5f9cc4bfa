// Stand-in for AdMob's rewarded ad types that the code names (RewardedAd, RewardItem) and the
// reward listener.
package com.google.android.gms.ads.rewarded

/**
 * Empty in this stub; the SDK's RewardedAd loads and shows ads.
 */
class RewardedAd

class RewardItem(val amount: Int, val type: String)
