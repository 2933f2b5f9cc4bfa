package com.fenberex.bravotra.ui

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
import com.ironsource.mediationsdk.IronSource
import com.mikhaellopez.circularprogressbar.CircularProgressBar

import ads.InterstitialAdManager

import views.ViewFinder

import app.bravotra.listeners.Instruction3ClickListener

import databinding.Instruction1Binding

import model.LabelPair

/**
 * Instruction screen. It binds the layout by hand, fills three steps from lazily built items and
 * shows a native ad unless the user is ad-free.
 */
class Instruction3 : Base() {
    private lateinit var binding: Instruction1Binding

    /**
     * Each item is built on first read, which happens in onCreate after binding. The three items
     * differ only in the argument passed.
     */
    private val firstItem by lazy(StepLabel(13))

    private val secondItem by lazy(StepLabel(14))

    private val thirdItem by lazy(StepLabel(15))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root comes back detached. setContentView attaches it
        // further down.
        val view = layoutInflater.inflate(2131427391, null, false)
        // The layout is bound by hand; the last id looked up names the view that is missing
        var missingId = 2131230734
        // Each step sets missingId before its lookup. When a view is null, the block exits early,
        // skips the return, and the throw reports that id. Views tested only with == null must
        // exist but are not kept in the binding.
        run lookup@{
            val titleText = (ViewFinder.findChildViewById(missingId, view) as MaterialTextView?) ?: return@lookup
            missingId = 2131230866
            val firstImage = (ViewFinder.findChildViewById(missingId, view) as AppCompatImageView?) ?: return@lookup
            missingId = 2131230867
            if ((ViewFinder.findChildViewById(missingId, view) as AppCompatImageView?) == null) return@lookup
            missingId = 2131230868
            val firstText = (ViewFinder.findChildViewById(missingId, view) as AppCompatTextView?) ?: return@lookup
            missingId = 2131230870
            if ((ViewFinder.findChildViewById(missingId, view) as AppCompatImageView?) == null) return@lookup
            missingId = 2131230887
            if ((ViewFinder.findChildViewById(missingId, view) as CircularProgressBar?) == null) return@lookup
            missingId = 2131230964
            val secondText = (ViewFinder.findChildViewById(missingId, view) as AppCompatTextView?) ?: return@lookup
            missingId = 2131230965
            if ((ViewFinder.findChildViewById(missingId, view) as LinearLayoutCompat?) == null) return@lookup
            missingId = 2131231007
            val secondImage = (ViewFinder.findChildViewById(missingId, view) as AppCompatImageView?) ?: return@lookup
            missingId = 2131231048
            val frame = (ViewFinder.findChildViewById(missingId, view) as FrameLayout?) ?: return@lookup
            missingId = 2131231318
            val adLabel = (ViewFinder.findChildViewById(missingId, view) as TextView?) ?: return@lookup
            missingId = 2131231320
            val adTemplate = (ViewFinder.findChildViewById(missingId, view) as TemplateView?) ?: return@lookup
            missingId = 2131231374
            val thirdText = (ViewFinder.findChildViewById(missingId, view) as AppCompatTextView?) ?: return@lookup
            missingId = 2131231483
            if ((ViewFinder.findChildViewById(missingId, view) as MaterialTextView?) == null) return@lookup
            missingId = 2131231484
            if ((ViewFinder.findChildViewById(missingId, view) as MaterialTextView?) == null) return@lookup
            missingId = 2131231502
            if ((ViewFinder.findChildViewById(missingId, view) as LinearLayoutCompat?) == null) return@lookup
            missingId = 2131231504
            val firstStepText = (ViewFinder.findChildViewById(missingId, view) as AppCompatTextView?) ?: return@lookup
            missingId = 2131231505
            val secondStepText = (ViewFinder.findChildViewById(missingId, view) as AppCompatTextView?) ?: return@lookup
            missingId = 2131231506
            val thirdStepText = (ViewFinder.findChildViewById(missingId, view) as AppCompatTextView?) ?: return@lookup
            missingId = 2131231507
            val fourthStepText = (ViewFinder.findChildViewById(missingId, view) as AppCompatTextView?) ?: return@lookup
            missingId = 2131231508
            if ((ViewFinder.findChildViewById(missingId, view) as LinearLayoutCompat?) == null) return@lookup

            // The layout root must be a FrameLayout; any other root throws ClassCastException
            // here.
            val root = view as FrameLayout
            binding = Instruction1Binding(
                root, titleText, firstImage, firstText,
                secondText, secondImage, frame, adLabel, adTemplate,
                thirdText, firstStepText, secondStepText, thirdStepText, fourthStepText
            )
            setContentView(root)

            // All four views share one listener class. The second argument tells them apart, so
            // each number must stay paired with its view.
            binding.optionText.setOnClickListener(Instruction3ClickListener(this, 0))
            binding.optionMaterialText.setOnClickListener(Instruction3ClickListener(this, 1))
            binding.optionImage.setOnClickListener(Instruction3ClickListener(this, 2))
            binding.extraOptionText.setOnClickListener(Instruction3ClickListener(this, 3))

            binding.previewImage.setImageResource(getIconResource())
            // The lazy values are cast to LabelPair. The first two supply a title and a
            // description; the third supplies only a description.
            binding.primaryTitle.text = getString((firstItem as LabelPair).titleRes)
            binding.primaryDescription.text = getString((firstItem as LabelPair).descriptionRes)
            binding.secondaryTitle.text = getString((secondItem as LabelPair).titleRes)
            binding.secondaryDescription.text = getString((secondItem as LabelPair).descriptionRes)
            binding.tertiaryDescription.text = getString((thirdItem as LabelPair).descriptionRes)
            // Reached only when every lookup succeeded, so the throw below is skipped.
            return
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are forwarded to IronSource so the SDK follows this activity's
        // lifecycle.
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the ad is requested again each time the screen returns.
        // binding is always set here, because a failed onCreate throws before onStart.
        when (!isSubscriptionActive()) {
            true -> {
                InterstitialAdManager.loadNativeAd(this, nativeAdId, binding.nativeTemplate, binding.nativeAdLabel)
            }
            else -> {
                // GONE removes both the ad container and its label from the layout, so no empty
                // space is left.
                binding.nativeTemplate.visibility = View.GONE
                binding.nativeAdLabel.visibility = View.GONE
            }
        }
    }
}
