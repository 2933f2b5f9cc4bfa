/*
 * Shared activity base whose helpers delegate: the subscription flag to App, and the icon and
 * policy intent to PolicyIntentOrIcon by kind.
 */
package com.fenberex.bravotra.ui

import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.bravotra.listeners.PolicyIntentOrIcon
import com.fenberex.bravotra.App

/**
 * Superclass of every screen but Splash: the subscription check, the mod's image for this
 * screen, the intent of the screens' last button and the native ad callback.
 */
open class Base : AppCompatActivity() {
    // Hears each native ad that loads for this screen.
    val onNativeAdLoaded: (Any?) -> Unit = { Log.d("ADS_NATIVE", "Native ad loaded: $it") }

    /**
     * Throws ClassCastException if the application isn't an App.
     */
    fun isSubscriptionActive(): Boolean = (application as App).isSubscriptionActive()

    // Chosen by mod number and screen class.
    fun getIconResource(): Int = PolicyIntentOrIcon(this, 1).invoke() as Int

    /**
     * Kind 0 must return an Intent, as kind 1 must return an Int for getIconResource; otherwise
     * the cast throws.
     */
    fun createPrivacyPolicyIntent(): Intent = PolicyIntentOrIcon(this, 0).invoke() as Intent
}
