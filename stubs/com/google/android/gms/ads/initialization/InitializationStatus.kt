// Stand-in for AdMob's initialization status and its listener.
package com.google.android.gms.ads.initialization

/**
 * Empty in this stub; the SDK's status maps each adapter to its state.
 */
class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
