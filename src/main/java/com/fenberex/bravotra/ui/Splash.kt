/*
 * Shows a splash screen with a circular progress bar while it gathers user-messaging consent,
 * passes that consent to Firebase Analytics and several ad SDKs, starts the mobile ads SDK and
 * loads an interstitial. onCreate checks the layout, starts an eight-second fallback timer and
 * requests a consent update, calling initializeAdsWithConsent at once when ads can already be
 * requested. initializeAdsWithConsent updates consent on every call, but ad setup and the
 * interstitial load happen only once, guarded by adsInitStarted; it then goes straight to Choose
 * when BillingManager reports purchases. When no interstitial is held, showInterstitialAd also
 * leaves for Choose through endBillingAndLaunch, which starts the next activity and finishes this
 * one.
 */
package com.fenberex.bravotra.ui

import com.fenberex.bravotra.R
import util.LazyFactory

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.applovin.sdk.AppLovinPrivacySettings
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.Firebase
import com.google.firebase.analytics.ConsentBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.ironsource.mediationsdk.IronSource
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.unity3d.ads.metadata.MetaData
import com.fenberex.bravotra.App

import app.ads.AdLoadCallbackAdapter
import app.ads.FullScreenCallbackAdapter

import ads.AppOpenAdManager

import billing.BillingManager

import app.bravotra.listeners.AdInitListener
import app.bravotra.listeners.ConsentUpdateListener
import app.bravotra.listeners.LoadState
import app.bravotra.listeners.splashProgressCoroutine

import util.ModNumberReader
import util.SubscriptionStatus

import java.util.concurrent.atomic.AtomicBoolean

import k2.S0

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import views.ViewFinder

class Splash : AppCompatActivity() {
    lateinit var binding: S0
    lateinit var consentInformation: ConsentInformation

    init {
        // Runs during construction, so it happens before onCreate and before any view exists.
        LazyFactory.create(functions.WrappedAction(this, 2))
    }

    /**
     * Read before it is set, so ad SDK setup and the interstitial load run only on the first call;
     * later calls still update Firebase's and the ad networks' consent.
     */
    private val adsInitStarted = AtomicBoolean(false)

    private var billingHelper: BillingManager? = null
    /**
     * Starts at START and becomes LOADING once the interstitial load begins; the fallback timer
     * and initializeAdsWithConsent both compare it with LOADED.
     */
    @JvmField var adState = LoadState.START
    /**
     * showInterstitialAd shows this ad when it is non-null and otherwise leaves for Choose.
     */
    var interstitialAd: InterstitialAd? = null

    companion object {
        /**
         * Used for the second progress animation, which restarts from zero once ad setup begins.
         */
        private const val FIFTEEN_POINT_FIVE_SECONDS_MILLIS = 15500L
        /**
         * Used both as the first progress animation's length and as the fallback delay, so the bar
         * fills just as the timer fires.
         */
        private const val EIGHT_SECONDS_MILLIS = 8000L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.splash, null, false)
        // Holds the id of the view being checked, so the exception below names the first one not
        // found; with the progress bar present but splash_img missing, the message names
        // splash_img.
        var missingViewId = R.id.progress_bar
        val progressBar = ViewFinder.findChildViewById(R.id.progress_bar, view) as CircularProgressBar?
        if (progressBar != null) {
            missingViewId = R.id.splash_img
            if ((ViewFinder.findChildViewById(R.id.splash_img, view) as ImageView?) != null) {
                val layout = view as ConstraintLayout
                binding = S0(layout, progressBar)
                setContentView(layout)
                // Logs the string for each id in ModNumberReader.modNameIds, one per line.
                Log.d("TAG", ModNumberReader.modNameIds.joinToString("\n") { getString(it) })
                binding.progressBar.setProgressWithAnimation(100f, EIGHT_SECONDS_MILLIS)

                // Created before the consent request, because initializeAdsWithConsent reads its
                // purchases with !! and would throw if this had not run.
                billingHelper = BillingManager(
                    context = this,
                    lifecycleScope = lifecycleScope,
                )

                lifecycleScope.launch {
                    // Leaves the splash screen when no ad has become ready in time
                    delay(EIGHT_SECONDS_MILLIS)
                    if (adState != LoadState.LOADED) showInterstitialAd()
                }

                Log.e("mLogAdsTest", "updateConsentInformation")
                val params = ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build()

                consentInformation = UserMessagingPlatform.getConsentInformation(this@Splash)
                consentInformation.requestConsentInfoUpdate(
                    this@Splash,
                    params,
                    ConsentUpdateListener(
                        this@Splash
                    ),
                    ConsentUpdateListener(
                        this@Splash
                    ),
                )

                // When a stored consent status already permits ads, setup starts at once with
                // GRANTED rather than waiting for the update listeners.
                if (consentInformation.canRequestAds()) {
                    initializeAdsWithConsent(FirebaseAnalytics.ConsentStatus.GRANTED)
                }
                // Returning here skips the throw; reaching the lines below means a required view
                // was missing.
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The status is applied to all four Firebase consent types and reduced to a boolean for the ad
     * SDKs; for example DENIED gives granted = false, so MBridge and Pangle receive 0 and both
     * Unity metadata keys are set to false.
     */
    fun initializeAdsWithConsent(status: FirebaseAnalytics.ConsentStatus) {
        Log.e("mLogAdsTest", "initializeMobileAdsSdk")
        // This and the ad networks' consent run on every call, before the once-only guard.
        Firebase.analytics.setConsent(
            ConsentBuilder().apply {
                analyticsStorage = status
                adStorage = status
                adUserData = status
                adPersonalization = status
            }.asMap()
        )

        val granted = status == FirebaseAnalytics.ConsentStatus.GRANTED
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(this, if (granted) 1 else 0)
        MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(false)

        val privacyConsentMetaData = MetaData(this)
        privacyConsentMetaData.set("gdpr.consent", granted)
        privacyConsentMetaData.commit()

        val notPrivateMetaData = MetaData(this)
        notPrivateMetaData.set("privacy.consent", granted)
        notPrivateMetaData.commit()

        IronSource.setConsent(granted)
        // These do-not-sell flags are set to the same value whatever the status is.
        IronSource.setMetaData("do_not_sell", "true")

        AppLovinPrivacySettings.setDoNotSell(true, this)

        PangleMediationAdapter.setGDPRConsent(if (granted) 1 else 0)
        PangleMediationAdapter.setPAConsent(if (granted) 1 else 0)

        if (adsInitStarted.get()) {
            Log.e("mLogAdsTest", "Return")
            return
        }
        Log.e("mLogAdsTest", "Null")
        adsInitStarted.set(true)
        Log.e("mLogAdsTest", "initAds")

        MobileAds.initialize(
            this,
            AdInitListener()
        )

        val app = (application as App)
        app.adManager = AppOpenAdManager()
        // Resets the bar and animates it again over 15.5 seconds while the interstitial loads.
        binding.progressBar.progress = 0f
        binding.progressBar.setProgressWithAnimation(100f, FIFTEEN_POINT_FIVE_SECONDS_MILLIS)
        adState = LoadState.LOADING
        Log.d("mLogAdsTest", "LOAD")
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            AdLoadCallbackAdapter(this, 3)
        )

        // A non-empty purchase list marks the subscription ACTIVE and leaves for Choose without
        // showing the ad; a null or empty list marks it UNACTIVE and keeps the ad path.
        if (!billingHelper!!.purchases.isNullOrEmpty()) {
            C1_2.d(this, SubscriptionStatus.ACTIVE)
            endBillingAndLaunch(Intent(this, Choose::class.java))
            Log.d("TAG_SPLASH_SCREEN", "onCreate: sub is active")
        } else {
            C1_2.d(this, SubscriptionStatus.UNACTIVE)
            if (adState == LoadState.LOADED) showInterstitialAd()
            // Shows the ad once it has loaded and the progress bar is full.
            lifecycleScope.launch { splashProgressCoroutine() }
            Log.d("TAG_SPLASH_SCREEN", "onCreate: sub is not active")
        }
    }

    /**
     * Shows the held interstitial and then sets its full-screen callback; with no ad held it moves
     * straight to Choose.
     */
    fun showInterstitialAd() {
        Log.e("mLogAdsTest", "SHOW")
        if (interstitialAd != null) {
            interstitialAd?.show(this)
            interstitialAd?.fullScreenContentCallback =
                FullScreenCallbackAdapter(this, 4)
        } else {
            Log.e("mLogAdsTest", "InterstitialAd IS NULL")
            endBillingAndLaunch(Intent(this, Choose::class.java))
        }
    }

    /**
     * Calls c() on the billing client only when both billingHelper and its client exist, then
     * starts the intent and finishes, so Back does not return to the splash.
     */
    fun endBillingAndLaunch(intent: Intent) {
        billingHelper?.billingClient?.c()
        startActivity(intent)
        finish()
    }

    override fun onPause() {
        super.onPause()

        // Forwards the activity lifecycle to IronSource, paired with onResume below.
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()

        IronSource.onResume(this)
    }
}
