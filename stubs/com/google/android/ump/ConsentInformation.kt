// Stand-in for Google's consent SDK (user-messaging-platform, not served): the info update
// succeeds on the main thread after a network-like delay, the form stands for a user who consents,
// and canRequestAds answers the [UserMessagingPlatform.canRequestAds] setting (false until consent
// is given, as on a first start; tests may set it).
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class ConsentInformation internal constructor() {
    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        success: OnConsentInfoUpdateSuccessListener,
        failure: OnConsentInfoUpdateFailureListener,
    ) {
        // Always succeeds after 500 ms; the SDK may call failure instead.
        Handler(Looper.getMainLooper()).postDelayed({ success.onConsentInfoUpdateSuccess() }, 500)
    }

    fun canRequestAds() = UserMessagingPlatform.canRequestAds
}

class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor() {
    class Builder {
        /**
         * The tag is dropped here; the SDK sends it with the request.
         */
        fun setTagForUnderAgeOfConsent(tag: Boolean) = this
        fun build() = ConsentRequestParameters()
    }
}

class ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

object UserMessagingPlatform {
    @JvmStatic var canRequestAds = false

    @JvmStatic fun getConsentInformation(context: Context) = ConsentInformation()

    // Without stored consent the form is shown and the user consents; then the listener hears,
    // with no error.
    @JvmStatic fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        canRequestAds = true
        listener.onConsentFormDismissed(null)
    }
}
