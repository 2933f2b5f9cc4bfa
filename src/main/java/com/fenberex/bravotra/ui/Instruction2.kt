package com.fenberex.bravotra.ui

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
import app.bravotra.listeners.InstructionClickListener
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
     * All three values are cast to LabelPair in onCreate, so the factory must return that type or
     * the screen fails to open.
     */
    val primaryLabels: Lazy<*> = LazyFactory.create(StepLabel(10))
    val secondaryLabels: Lazy<*> = LazyFactory.create(StepLabel(11))
    val tertiaryLabel: Lazy<*> = LazyFactory.create(StepLabel(12))

    lateinit var binding: Instruction2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No parent at inflate time; setContentView attaches the root afterwards.
        val root = layoutInflater.inflate(2131427390, null, false)
        val optionMaterialText = requiredView<MaterialTextView>(root, 2131230734)
        val optionImage = requiredView<AppCompatImageView>(root, 2131230866)
        // Fetched only so a layout missing this view throws at once, naming the view ID.
        requiredView<AppCompatImageView>(root, 2131230867)
        val optionText = requiredView<AppCompatTextView>(root, 2131230868)
        requiredView<AppCompatImageView>(root, 2131230870)
        val progressBar = requiredView<CircularProgressBar>(root, 2131230887)
        val tertiaryDescription = requiredView<AppCompatTextView>(root, 2131230964)
        requiredView<LinearLayoutCompat>(root, 2131230965)
        val previewImage = requiredView<AppCompatImageView>(root, 2131231007)
        val contentFrame = requiredView<FrameLayout>(root, 2131231048)
        val nativeAdLabel = requiredView<TextView>(root, 2131231318)
        val nativeTemplate = requiredView<TemplateView>(root, 2131231320)
        val extraOptionText = requiredView<AppCompatTextView>(root, 2131231374)
        requiredView<MaterialTextView>(root, 2131231483)
        requiredView<MaterialTextView>(root, 2131231484)
        requiredView<LinearLayoutCompat>(root, 2131231502)
        val primaryDescription = requiredView<AppCompatTextView>(root, 2131231504)
        val primaryTitle = requiredView<AppCompatTextView>(root, 2131231505)
        val secondaryDescription = requiredView<AppCompatTextView>(root, 2131231506)
        val secondaryTitle = requiredView<AppCompatTextView>(root, 2131231507)
        requiredView<LinearLayoutCompat>(root, 2131231508)
        // The root must be a FrameLayout for this cast. The progress bar is kept in the binding
        // here, unlike on the other instruction screen.
        binding = Instruction2Binding(
            root as FrameLayout, optionMaterialText, optionImage, optionText,
            progressBar, tertiaryDescription, previewImage, contentFrame, nativeAdLabel, nativeTemplate,
            extraOptionText, primaryDescription, primaryTitle, secondaryDescription, secondaryTitle
        )
        setContentView(root)

        // Index 0 to 3 picks the action for each tapped view; keep them unique per view.
        binding.optionText.setOnClickListener(InstructionClickListener(this,0))
        binding.optionMaterialText.setOnClickListener(InstructionClickListener(this,1))
        binding.optionImage.setOnClickListener(InstructionClickListener(this,2))
        binding.extraOptionText.setOnClickListener(InstructionClickListener(this,3))



        binding.previewImage.setImageResource(getIconResource())

        binding.primaryTitle.setText(getString((primaryLabels.value as LabelPair).titleRes))
        binding.primaryDescription.setText(getString((primaryLabels.value as LabelPair).descriptionRes))

        (binding.secondaryTitle as AppCompatTextView).setText(getString((secondaryLabels.value as LabelPair).titleRes))
        binding.secondaryDescription.setText(getString((secondaryLabels.value as LabelPair).descriptionRes))

        binding.tertiaryDescription.setText(getString((tertiaryLabel.value as LabelPair).descriptionRes))

    }

    // Finds a child of the inflated layout, or throws naming the missing view ID.
    private inline fun <reified T : View> requiredView(root: View, id: Int): T =
        ViewFinder.findChildViewById(id, root) as T?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    companion object {
        const val kind: Int = 0
    }

    /**
     * onStart follows onCreate, so binding is set. Ads are requested again on each start.
     */
    override fun onStart() {
        super.onStart()
        if (!isSubscriptionActive()) {
            // The interstitial holder is replaced before loadInterstitial runs, so each start
            // loads into a new WidgetMeasurer.
            InterstitialAdManager.mInterstitialAd = WidgetMeasurer(this)
            InterstitialAdManager.loadInterstitial(this)
            InterstitialAdManager.loadNativeAd(this, nativeAdId, binding.nativeTemplate, binding.nativeAdLabel)
        } else {
            // With ads off, both ad views are set to GONE and use no layout space.
            binding.nativeTemplate.visibility = View.GONE
            binding.nativeAdLabel.visibility = View.GONE
        }
    }

    /**
     * Pause and resume are passed on to IronSource so it tracks this activity's lifecycle.
     */
    override fun onPause() {
        super.onPause()
        com.ironsource.mediationsdk.IronSource.onPause(this)
    }

    override fun onResume() {   
        super.onResume()
        com.ironsource.mediationsdk.IronSource.onResume(this)
    }

}
