/*
 * Opens the store from DownloadAndRate in two ways: when a rewarded ad reports the reward, and
 * when an activity launched for a result comes back.
 */
package app.bravotra.listeners

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.fenberex.bravotra.ui.DownloadAndRate

class RewardEarnedListener(private val activity: DownloadAndRate): OnUserEarnedRewardListener,
    ActivityResultCallback<ActivityResult> {
    override fun onUserEarnedReward(reward: RewardItem) {
        Log.d("ADS_REWARDED", "User earned the reward.")
        activity.openStore()
    }

    override fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK with a non-null result intent reaches openStore. Canceled results do
        // nothing, and "false" or any other data both open the store.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                if (data.data.toString() == "false") {

                    activity.openStore()

                } else {
                    activity.openStore()
                }
            }
        }
    }
}
