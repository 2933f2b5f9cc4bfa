package app.bravotra.listeners

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * The status is ignored, so nothing checks how initialization went.
 */
class AdInitListener: OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        // Nothing to do once the SDK has initialized.
    }
}
