// Stand-in for Firebase Analytics' consent API (FirebaseAnalytics, ConsentBuilder, the
// Firebase.analytics accessor): consent is taken and not sent anywhere.
package com.google.firebase.analytics

import com.google.firebase.Firebase

class FirebaseAnalytics internal constructor() {
    enum class ConsentType { ANALYTICS_STORAGE, AD_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }
    enum class ConsentStatus { GRANTED, DENIED }

    fun setConsent(consentSettings: Map<ConsentType, ConsentStatus>) {}

    companion object {
        /**
         * A single instance made without a Context; the SDK hands one out through
         * getInstance(context).
         */
        internal val instance = FirebaseAnalytics()
    }
}

class ConsentBuilder {
    var analyticsStorage: FirebaseAnalytics.ConsentStatus? = null
    var adStorage: FirebaseAnalytics.ConsentStatus? = null
    var adUserData: FirebaseAnalytics.ConsentStatus? = null
    var adPersonalization: FirebaseAnalytics.ConsentStatus? = null

    fun asMap(): Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> = buildMap {
        analyticsStorage?.let { put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, it) }
        adStorage?.let { put(FirebaseAnalytics.ConsentType.AD_STORAGE, it) }
        adUserData?.let { put(FirebaseAnalytics.ConsentType.AD_USER_DATA, it) }
        adPersonalization?.let { put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, it) }
    }
}

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
