/*
 * After the consent form closes, starts ad setup with a Firebase consent status of GRANTED when
 * ads may be requested and DENIED otherwise.
 */
package app.bravotra.listeners

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenberex.bravotra.ui.Splash

class ConsentDismissListener(private val activity: Splash): ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        val formErrorCode = formError?.errorCode
        val formErrorMessage = formError?.message
        // A null formError still logs, printing null for code and message, and the error does not
        // change which status is chosen.
        Log.w("TAG_CONSENT_INFORMATION", "loadAndShowConsentFormIfRequired $formErrorCode: $formErrorMessage")
        if (activity.consentInformation.canRequestAds()) {
            activity.initializeAdsWithConsent(FirebaseAnalytics.ConsentStatus.GRANTED)
        } else {
            activity.initializeAdsWithConsent(FirebaseAnalytics.ConsentStatus.DENIED)
        }
    }
}
