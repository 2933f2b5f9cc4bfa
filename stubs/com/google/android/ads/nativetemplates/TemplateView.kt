// Stand-in for Google's native-templates TemplateView (a sample library, not served): a frame that
// shows the native ad's headline over the style's background.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import templates.TemplateStyle

class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val headline = TextView(context).also { addView(it) }
    var nativeAd: NativeAd? = null
        private set

    fun setStyles(style: TemplateStyle) {
        style.mainBackground?.let { background = it }
        style.accentBackground?.let { headline.background = it }
        if (style.textSize > 0f) headline.textSize = style.textSize
    }

    /**
     * Fills only the headline here; the library also fills body, icon, media and call to action.
     */
    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
        headline.text = ad.headline
    }
}
