/*
 * Starts the AppMetrica, Apphud and Firebase SDKs and decides when to show an app-open ad. The
 * class is registered both for per-activity callbacks and as an observer of the process lifecycle.
 * onActivityStarted records the activity just started and whether an ad may appear over it.
 * onMoveToForeground runs when the whole app reaches ON_START and reads those two fields to show
 * the ad held by adManager or to ask it to load one. Both paths do nothing while adManager is null
 * or the stored subscription status is ACTIVE.
 */
package com.fenberex.bravotra

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import util.WallClock
import com.apphud.sdk.Apphud
import com.google.firebase.Firebase
import com.google.firebase.initialize
import com.fenberex.bravotra.ui.DownloadAndRate
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import text.StringFormatter
import callbacks.IndexedCallback
import ads.AppOpenAdManager
import ads.AppOpenFullScreenCallback
import util.SubscriptionStatus

class App : Application(), Application.ActivityLifecycleCallbacks , LifecycleObserver {

    /**
     * Its isShowing flag gates both lifecycle paths. onMoveToForeground sets it before showing and
     * hands this manager to the full-screen callback.
     */
    var adManager: AppOpenAdManager? = null
    var currentActivity: Activity? = null

    var shouldShowAd = false

    /**
     * A missing key falls back to "UNDEFINED". valueOf throws if the stored text names no
     * SubscriptionStatus constant.
     */
    fun isSubscriptionActive(): Boolean {
        // The file name and the key are each built by StringFormatter.combine from the package
        // name and a string resource, so whatever writes the status must build them the same way.
        val preferences =
            getSharedPreferences(StringFormatter.combine(packageName, getString(R.string.subs_packet)), MODE_PRIVATE)
        val saveProducts =
            preferences.getString(StringFormatter.combine(packageName, getString(R.string.status_products)), "UNDEFINED")
        return SubscriptionStatus.valueOf(saveProducts ?: "UNDEFINED") == SubscriptionStatus.ACTIVE
    }

    override fun onCreate() {
        super.onCreate()
        val config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
        Apphud.start(this, "YOUR_APPHUD_API_KEY")
        registerActivityLifecycleCallbacks(this)
        // This process-level observer makes onMoveToForeground run when the app as a whole comes
        // to the foreground, not on every activity start.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        Firebase.initialize(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }

    override fun onActivityStarted(activity: Activity) {
        if(adManager != null){
            if (!adManager!!.isShowing) {
                if(!isSubscriptionActive()){
                    currentActivity = activity
                    // Starting DownloadAndRate sets the flag to false, and any other activity sets
                    // it to true. When an ad is already showing or the subscription is active,
                    // both fields keep their earlier values.
                    shouldShowAd = activity.javaClass != DownloadAndRate::class.java
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) { }

    override fun onActivityPaused(activity: Activity) { }

    override fun onActivityStopped(activity: Activity) { }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }

    override fun onActivityDestroyed(activity: Activity) { }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        if(shouldShowAd && !isSubscriptionActive()) {
            if(currentActivity != null){
                if(adManager != null){
                    val activity = currentActivity!!
                    val manager = adManager!!
                    val callback = IndexedCallback(29)
                    if (manager.isShowing) {
                        Log.d("ADS_APP_OPEN", "The app open ad is already showing.")
                    } else if (manager.appOpenAd != null && WallClock.currentTimeMillis() - manager.loadTime < 14400000L) {
                        // A loaded ad is only shown if it is younger than four hours
                        Log.d("ADS_APP_OPEN", "Will show ad.")
                        manager.appOpenAd!!.setFullScreenContentCallback(
                            AppOpenFullScreenCallback(manager, callback, activity)
                        )
                        // The flag is set before show so that a foreground event during the show
                        // takes the already-showing branch. It is reset below when the activity
                        // can no longer host the ad.
                        manager.isShowing = true
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            manager.appOpenAd?.show(activity)
                        } else {
                            Log.d("ADS_APP_OPEN", "Activity is finishing/destroyed. Can't show ad.")
                            manager.isShowing = false
                        }
                    } else {
                        Log.d("ADS_APP_OPEN", "The app open ad is not ready yet.")
                        // This branch is reached when no ad is loaded or the loaded one is four
                        // hours old or more. This pass shows nothing itself.
                        manager.loadAppOpenAd(activity)
                    }
                }
            }
        }
    }

}
