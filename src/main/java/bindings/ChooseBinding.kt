package bindings

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.ads.nativetemplates.TemplateView

// Views of Choose's layout, in the order Choose passes them (1, 10, 11, 2 … 9).
class ChooseBinding(
    val root: FrameLayout,
    val modImage1: AppCompatImageView, val modImage10: AppCompatImageView, val modImage11: AppCompatImageView,
    val modImage2: AppCompatImageView, val modImage3: AppCompatImageView, val modImage4: AppCompatImageView,
    val modImage5: AppCompatImageView, val modImage6: AppCompatImageView, val modImage7: AppCompatImageView,
    val modImage8: AppCompatImageView, val modImage9: AppCompatImageView,
    val loadingView: FrameLayout, val content: FrameLayout,
    val modButton1: AppCompatButton, val modButton10: AppCompatButton, val modButton11: AppCompatButton,
    val modButton2: AppCompatButton, val modButton3: AppCompatButton, val modButton4: AppCompatButton,
    val modButton5: AppCompatButton, val modButton6: AppCompatButton, val modButton7: AppCompatButton,
    val modButton8: AppCompatButton, val modButton9: AppCompatButton,
    val adLabel: TextView, val adTemplate: TemplateView,
)
