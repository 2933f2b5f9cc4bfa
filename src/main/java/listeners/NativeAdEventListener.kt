/*
 * Hides the loading view when a native ad finishes loading, and hides the template too when
 * loading fails.
 */
package listeners

import android.view.View
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Native ad events: the loading view goes once the load ends; after a failure the template stays
 * hidden.
 */
class NativeAdEventListener(private val view: TemplateView, private val loading: View) : AdListener() {
    override fun onAdLoaded() {
        // On success only the loading view changes; NativeAdListener is what shows the template.
        loading.visibility = View.GONE
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // The template is hidden so that no empty ad frame stays on screen.
        view.visibility = View.GONE
        loading.visibility = View.GONE
    }
}
