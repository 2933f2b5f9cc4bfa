/*
 * Builds an instruction activity by hand. onCreate inflates the instruction1 layout, checks each
 * expected child through requiredView, and packs the views it uses into an Instruction1Binding. It
 * then wires four buttons and fills the image and step texts from three lazily created LabelPair
 * values. onStart uses isSubscriptionActive to either request a native ad into the template and
 * label views or hide them. All later callbacks read the binding field, so onCreate must assign it
 * first, which the activity lifecycle order ensures.
 */
package com.fenberex.bravotra.ui

import com.fenberex.bravotra.R
import ads.InterstitialAdManager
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
import databinding.Instruction1Binding
import app.bravotra.listeners.Instruction1ClickListener
import model.LabelPair
import util.LazyFactory
import views.ViewFinder

/**
 * Instruction screen that shows an image, two title/description pairs and a closing label,
 * with a native ad slot unless ads are disabled. IronSource follows the activity lifecycle.
 */


class Instruction1 : Base() {

    /**
     * Each label set is built on the first read of value in onCreate.
     */
    val primaryLabels: Lazy<LabelPair> = LazyFactory.create(StepLabel(7))
    /**
     * These differ from primaryLabels only in the number passed to StepLabel, and each Lazy is
     * created separately, so reading one never builds another.
     */
    val secondaryLabels: Lazy<LabelPair> = LazyFactory.create(StepLabel(8))
    val tertiaryLabel: Lazy<LabelPair> = LazyFactory.create(StepLabel(9))

    /**
     * Assigned only in onCreate; if onCreate threw before the assignment, the read in onStart
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: Instruction1Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false, so the root comes back detached and is
        // attached by setContentView below.
        val root = layoutInflater.inflate(R.layout.instruction1, null, false)
        // Every lookup runs even when its result is discarded, so a layout lacking any of these
        // IDs fails here with the NullPointerException from requiredView rather than at first use.
        val aboutButton = requiredView<MaterialTextView>(root, R.id.about_btn)
        val backButton = requiredView<AppCompatImageView>(root, R.id.back_btn)
        requiredView<AppCompatImageView>(root, R.id.download_img)
        val nextButton = requiredView<AppCompatTextView>(root, R.id.next_btn)
        requiredView<AppCompatImageView>(root, R.id.rate_img)
        requiredView<CircularProgressBar>(root, R.id.progress_bar)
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
        // The cast requires the layout root to be a FrameLayout and otherwise throws
        // ClassCastException; the views are passed by position, so their order must follow
        // Instruction1Binding's constructor.
        binding = Instruction1Binding(
            root as FrameLayout, aboutButton, backButton, nextButton,
            tertiaryDescription, previewImage, contentFrame, nativeAdLabel, nativeTemplate,
            otherButton, primaryDescription, primaryTitle, secondaryDescription, secondaryTitle
        )
        setContentView(root)

        // All four buttons share one listener class, and the second argument, 0 to 3, is the only
        // thing that tells the instances apart.
        binding.nextButton.setOnClickListener(Instruction1ClickListener(this,0))
        binding.aboutButton.setOnClickListener(Instruction1ClickListener(this,1))
        binding.backButton.setOnClickListener(Instruction1ClickListener(this,2))
        binding.otherButton.setOnClickListener(Instruction1ClickListener(this,3))



        // getIconResource is not defined in this class and supplies the drawable ID for the
        // preview image.
        binding.previewImage.setImageResource(getIconResource())

        // The first read of primaryLabels.value creates the LabelPair, and getString turns its
        // resource IDs into text.
        binding.primaryTitle.setText(getString(primaryLabels.value.titleRes))
        binding.primaryDescription.setText(getString(primaryLabels.value.descriptionRes))

        binding.secondaryTitle.setText(getString(secondaryLabels.value.titleRes))
        binding.secondaryDescription.setText(getString(secondaryLabels.value.descriptionRes))

        // No third title view is looked up, so only descriptionRes is read from tertiaryLabel.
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
        // Runs on every start, so coming back to the screen requests a new native ad; with a
        // subscription both ad views become GONE and take no layout space.
        if (!isSubscriptionActive()) {
            InterstitialAdManager.loadNativeAd(this, onNativeAdLoaded, binding.nativeTemplate, binding.nativeAdLabel)
        } else {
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
