package bindings

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.material.textview.MaterialTextView

// Views of DownloadAndRate's layout, in the order DownloadAndRate passes them.
class DownloadAndRateBinding(
    val root: FrameLayout,
    val aboutButton: MaterialTextView,
    val backButton: AppCompatImageView,
    val downloadButton: AppCompatImageView,
    val rateButton: AppCompatImageView,
    val tertiaryText: AppCompatTextView,
    val modImage: AppCompatImageView,
    val loadingView: FrameLayout,
    val adLabel: TextView,
    val adTemplate: TemplateView,
    val otherButton: AppCompatTextView,
    val primaryText: AppCompatTextView,
    val primaryTitle: AppCompatTextView,
    val secondaryText: AppCompatTextView,
    val secondaryTitle: AppCompatTextView,
)
