// Stand-in for Google's consent SDK (user-messaging-platform, not served): the info update
// succeeds, no form is required, and canRequestAds answers the [UserMessagingPlatform.canRequestAds]
// setting.
package com.google.android.ump

import android.app.Activity
import android.content.Context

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
    ) = success.onConsentInfoUpdateSuccess()

    fun canRequestAds() = UserMessagingPlatform.canRequestAds
}

class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor() {
    class Builder {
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
    @JvmStatic var canRequestAds = true

    @JvmStatic fun getConsentInformation(context: Context) = ConsentInformation()

    // No form is required, so the listener hears at once, with no error.
    @JvmStatic fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) =
        listener.onConsentFormDismissed(null)
}
