package bindings

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.material.textview.MaterialTextView
import com.mikhaellopez.circularprogressbar.CircularProgressBar

// Views of AboutMod's layout, in the order AboutMod passes them.
class AboutModBinding(
    val root: FrameLayout,
    val aboutButton: MaterialTextView,
    val backButton: AppCompatImageView,
    val nextButton: AppCompatTextView,
    val progressBar: CircularProgressBar,
    val tertiaryText: AppCompatTextView,
    val icon: AppCompatImageView,
    val loadingView: FrameLayout,
    val adStatusText: TextView,
    val adTemplate: TemplateView,
    val otherButton: AppCompatTextView,
    val statusText: MaterialTextView,
    val primarySubtitle: AppCompatTextView,
    val primaryTitle: AppCompatTextView,
    val secondarySubtitle: AppCompatTextView,
    val secondaryTitle: AppCompatTextView,
)
