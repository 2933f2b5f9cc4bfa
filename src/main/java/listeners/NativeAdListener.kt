/*
 * On load, passes the ad to the screen's callback, then styles the template, gives it the ad and
 * makes it visible.
 */
package listeners

import ads.NativeAdLoader
import android.view.View
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * A loaded native ad goes to the screen's callback, then fills the template with the loader's
 * style and shows it.
 */
class NativeAdListener(
    private val callback: (Any?) -> Unit,
    private val view: TemplateView,
    private val loader: NativeAdLoader,
    @JvmField val kind: Int,
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        // The callback runs before the template is styled, so it sees the ad before it appears on
        // screen.
        callback(ad)
        view.setStyles(loader.placeholderStyle)
        view.setNativeAd(ad)
        // The template becomes visible only after the ad is set, so it never shows empty.
        view.visibility = View.VISIBLE
    }
}
