/*
 * Handles both outcomes of a consent information update started for the splash screen. A failure
 * marks the splash's ad state as ERROR and logs the error code and message. A success moves on to
 * the consent form step.
 */
package app.bravotra.listeners;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.fenberex.bravotra.ui.Splash;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Splash splash;

    public ConsentUpdateListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError e) {
        splash.adState = LoadState.ERROR;
        Log.w("mLogAdsTest", "requestConsentInfoUpdate error " + e.getErrorCode() + ": " + e.getMessage());
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The UMP library shows the form only when it reports one is required, and the dismiss
        // listener is bound to the same splash.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(splash, new ConsentDismissListener(splash));
    }
}
