package databinding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.material.textview.MaterialTextView
import com.mikhaellopez.circularprogressbar.CircularProgressBar

// Views of Instruction2's layout, with the progress bar shown while an interstitial loads.
class Instruction2Binding(
    val root: FrameLayout,
    val aboutButton: MaterialTextView,
    val backButton: AppCompatImageView,
    val nextButton: AppCompatTextView,
    val progressBar: CircularProgressBar,
    val tertiaryDescription: AppCompatTextView,
    val previewImage: AppCompatImageView,
    val loadingView: FrameLayout,
    val nativeAdLabel: TextView,
    val nativeTemplate: TemplateView,
    val otherButton: AppCompatTextView,
    val primaryDescription: AppCompatTextView,
    val primaryTitle: AppCompatTextView,
    val secondaryDescription: AppCompatTextView,
    val secondaryTitle: AppCompatTextView,
)
