/*
 * Prepares one native ad load for a TemplateView. It builds a placeholder style and an AdLoader
 * that hands loaded ads to a NativeAdListener and load events to a listener holding the template
 * and loading views.
 */
package ads

import com.fenberex.bravotra.R
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View

import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAdOptions

import listeners.NativeAdListener
import templates.TemplateStyle

class NativeAdLoader(context: Context, forNativeAdCallback: (Any?) -> Unit, view: TemplateView, loading: View,) {
    val placeholderStyle: TemplateStyle = TemplateStyle().also {
        val systemResources: Resources = context.resources

        it.mainBackground = ColorDrawable(Color.WHITE)
        it.accentBackground = ColorDrawable(systemResources.getColor(R.color.ad_accent, context.theme))
        // Dividing by scaledDensity before an SP conversion gives about 16 pixels when scaling is
        // linear; for example, scaledDensity 3 gives 5.33 sp, which converts back to 16 px.
        it.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f / systemResources.displayMetrics.scaledDensity, context.resources.displayMetrics)
    }

    val adLoader: AdLoader = AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID")
        .forNativeAd(NativeAdListener(forNativeAdCallback, view, this@NativeAdLoader, 9))
        .withAdListener(listeners.NativeAdEventListener(view, loading))
        .withNativeAdOptions(NativeAdOptions.Builder().build()).build()

    /**
     * Runs after adLoader is built, hiding the template and showing the loading view while the ad
     * is requested.
     */
    init { view.visibility = View.INVISIBLE; loading.visibility = View.VISIBLE }
}
