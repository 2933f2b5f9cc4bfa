/*
 * Builds a second instruction activity the same way. onCreate inflates the instruction2 layout,
 * checks each expected child through requiredView, and packs the views it uses, including the
 * progress bar, into an Instruction2Binding. It then wires four buttons and fills the image and
 * step texts from three lazily created LabelPair values. Without a subscription, onStart installs
 * a fresh WidgetMeasurer on InterstitialAdManager, loads an interstitial and requests a native ad;
 * with one, it hides the ad views. The binding assigned in onCreate is what onStart reads.
 */
package com.fenberex.bravotra.ui

import com.fenberex.bravotra.R
import ads.InterstitialAdManager
import ads.WidgetMeasurer
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.material.textview.MaterialTextView
import model.StepLabel
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import databinding.Instruction2Binding
import app.bravotra.listeners.Instruction2ClickListener
import model.LabelPair
import util.LazyFactory
import views.ViewFinder

/**
 * Instruction screen that shows an image, two title/description pairs and a closing label,
 * with an interstitial and a native ad slot unless ads are disabled.
 * IronSource follows the activity lifecycle.
 */


class Instruction2 : Base() {

    /**
     * Each label set is built on the first read of value in onCreate.
     */
    val primaryLabels: Lazy<LabelPair> = LazyFactory.create(StepLabel(10))
    /**
     * Each Lazy is created separately around its own StepLabel, so reading one never builds
     * another.
     */
    val secondaryLabels: Lazy<LabelPair> = LazyFactory.create(StepLabel(11))
    val tertiaryLabel: Lazy<LabelPair> = LazyFactory.create(StepLabel(12))

    /**
     * Assigned only in onCreate; if onCreate threw before the assignment, the read in onStart
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: Instruction2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false, so the root stays detached until
        // setContentView attaches it.
        val root = layoutInflater.inflate(R.layout.instruction2, null, false)
        // Each lookup runs even when its result is discarded, so a layout missing any of these IDs
        // fails here with requiredView's NullPointerException naming that ID.
        val aboutButton = requiredView<MaterialTextView>(root, R.id.about_btn)
        val backButton = requiredView<AppCompatImageView>(root, R.id.back_btn)
        requiredView<AppCompatImageView>(root, R.id.download_img)
        val nextButton = requiredView<AppCompatTextView>(root, R.id.next_btn)
        requiredView<AppCompatImageView>(root, R.id.rate_img)
        // Kept because Instruction2Binding takes the progress bar as a constructor argument.
        val progressBar = requiredView<CircularProgressBar>(root, R.id.progress_bar)
        val tertiaryDescription = requiredView<AppCompatTextView>(root, R.id.step3_text)
        requiredView<LinearLayoutCompat>(root, R.id.steps_box)
        val previewImage = requiredView<AppCompatImageView>(root, R.id.icon_img)
        val contentFrame = requiredView<FrameLayout>(root, R.id.loading_frame)
        val nativeAdLabel = requiredView<TextView>(root, R.id.ad_label)
        val nativeTemplate = requiredView<TemplateView>(root, R.id.ad_template)
        val otherButton = requiredView<AppCompatTextView>(root, R.id.other_btn)
        requiredView<MaterialTextView>(root, R.id.status_txt)
        requiredView<MaterialTextView>(root, R.id.title_txt)
        requiredView<LinearLayoutCompat>(root, R.id.header_box)
        val primaryDescription = requiredView<AppCompatTextView>(root, R.id.step1_text)
        val primaryTitle = requiredView<AppCompatTextView>(root, R.id.step1_title)
        val secondaryDescription = requiredView<AppCompatTextView>(root, R.id.step2_text)
        val secondaryTitle = requiredView<AppCompatTextView>(root, R.id.step2_title)
        requiredView<LinearLayoutCompat>(root, R.id.buttons_box)
        // The root must be a FrameLayout or the cast throws ClassCastException; the arguments are
        // positional and must follow Instruction2Binding's constructor order.
        binding = Instruction2Binding(
            root as FrameLayout, aboutButton, backButton, nextButton,
            progressBar, tertiaryDescription, previewImage, contentFrame, nativeAdLabel, nativeTemplate,
            otherButton, primaryDescription, primaryTitle, secondaryDescription, secondaryTitle
        )
        setContentView(root)

        // One listener class serves all four buttons, and the index 0 to 3 is the only thing that
        // distinguishes the instances.
        binding.nextButton.setOnClickListener(Instruction2ClickListener(this,0))
        binding.aboutButton.setOnClickListener(Instruction2ClickListener(this,1))
        binding.backButton.setOnClickListener(Instruction2ClickListener(this,2))
        binding.otherButton.setOnClickListener(Instruction2ClickListener(this,3))



        binding.previewImage.setImageResource(getIconResource())

        // The first read of each Lazy's value creates its LabelPair, and getString resolves the
        // stored resource IDs to text.
        binding.primaryTitle.setText(getString(primaryLabels.value.titleRes))
        binding.primaryDescription.setText(getString(primaryLabels.value.descriptionRes))

        binding.secondaryTitle.setText(getString(secondaryLabels.value.titleRes))
        binding.secondaryDescription.setText(getString(secondaryLabels.value.descriptionRes))

        // No third title view is looked up, so only the description of tertiaryLabel is used.
        binding.tertiaryDescription.setText(getString(tertiaryLabel.value.descriptionRes))

    }

    // Finds a child of the inflated layout, or throws naming the missing view ID.
    private inline fun <reified T : View> requiredView(root: View, id: Int): T =
        ViewFinder.findChildViewById(id, root) as T?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    companion object {
        const val kind: Int = 0
    }

    override fun onStart() {
        super.onStart()
        // Evaluated on every start, so each return to the screen repeats the ad requests below.
        if (!isSubscriptionActive()) {
            // The WidgetMeasurer built for this activity replaces whatever
            // InterstitialAdManager.mInterstitialAd held before, and it is stored before
            // loadInterstitial is called.
            InterstitialAdManager.mInterstitialAd = WidgetMeasurer(this)
            InterstitialAdManager.loadInterstitial(this)
            InterstitialAdManager.loadNativeAd(this, onNativeAdLoaded, binding.nativeTemplate, binding.nativeAdLabel)
        } else {
            // GONE rather than INVISIBLE, so the hidden ad views also give up their layout space.
            binding.nativeTemplate.visibility = View.GONE
            binding.nativeAdLabel.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        com.ironsource.mediationsdk.IronSource.onPause(this)
    }

    override fun onResume() {   
        super.onResume()
        com.ironsource.mediationsdk.IronSource.onResume(this)
    }

}
