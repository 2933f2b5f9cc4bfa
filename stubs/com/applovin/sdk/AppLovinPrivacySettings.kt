// Stand-in for AppLovin's com.applovin.sdk.AppLovinPrivacySettings.
package com.applovin.sdk

import android.content.Context

object AppLovinPrivacySettings {
    @JvmStatic var doNotSell = false

    @JvmStatic fun setDoNotSell(doNotSell: Boolean, context: Context) { this.doNotSell = doNotSell }
}
