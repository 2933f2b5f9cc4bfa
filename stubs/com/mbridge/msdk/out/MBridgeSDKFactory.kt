// Stand-in for Mintegral's SDK factory and its consent settings (not served).
package com.mbridge.msdk.out

import android.content.Context

object MBridgeSDKFactory {
    private val sdk = MBridgeSDK()

    @JvmStatic fun getMBridgeSDK() = sdk
}

class MBridgeSDK {
    var consentStatus = -1
    var doNotTrack = false

    fun setConsentStatus(context: Context, status: Int) { consentStatus = status }
    fun setDoNotTrackStatus(doNotTrack: Boolean) { this.doNotTrack = doNotTrack }
}
