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

import app.bravotra.listeners.PreviewClickListener

import databinding.Instruction1Binding

import model.LabelPair
import util.ModNumberReader

/**
 * Preview screen. It binds the layout by hand, names the mod chosen through the intent, fills
 * three steps and shows a native ad unless the user is ad-free.
 */
class Preview : Base() {
    private lateinit var binding: Instruction1Binding

    /**
     * Each item is built on first read, which happens in onCreate after binding. The three items
     * differ only in the argument passed.
     */
    private val firstItem by lazy(StepLabel(16))

    private val secondItem by lazy(StepLabel(17))

    private val thirdItem by lazy(StepLabel(18))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root comes back detached until setContentView attaches
        // it.
        val view = layoutInflater.inflate(2131427517, null, false)
        // The layout is bound by hand; the last id looked up names the view that is missing
        var missingId = 2131230734
        // Each step sets missingId before its lookup. A null view exits the block, skips the
        // return, and the throw names that id. Views only tested for null must exist but are not
        // kept.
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
            val extraText = (ViewFinder.findChildViewById(missingId, view) as MaterialTextView?) ?: return@lookup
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

            // The layout root must be a FrameLayout, or this cast throws ClassCastException.
            val root = view as FrameLayout
            binding = Instruction1Binding(
                root, titleText, firstImage, firstText,
                secondText, secondImage, frame, adLabel, adTemplate,
                thirdText, firstStepText, secondStepText, thirdStepText,
                fourthStepText
            )
            setContentView(root)

            // The second argument tells the shared listener which of the four views was tapped.
            binding.optionText.setOnClickListener(PreviewClickListener(this, 0))
            binding.optionMaterialText.setOnClickListener(PreviewClickListener(this, 1))
            binding.optionImage.setOnClickListener(PreviewClickListener(this, 2))
            binding.extraOptionText.setOnClickListener(PreviewClickListener(this, 3))

            // read is 1-based: a value of 3 gives position 2. A value of 0, or one past the
            // end of modIndices, gives an out-of-range index and onCreate throws.
            val position = ModNumberReader.read(intent) - 1
            // Entries in modIndices are 1-based too: an entry of 5 reads modNameIds at index 4.
            val stringResId = ModNumberReader.modIndices[position] - 1
            // The resolved name becomes the single format argument of the text set on extraText.
            val stringValue = getString(ModNumberReader.modNameIds[stringResId])
            extraText.text = getString(2131821162, stringValue)

            binding.previewImage.setImageResource(getIconResource())
            binding.primaryTitle.text = getString((firstItem as LabelPair).titleRes)
            binding.primaryDescription.text = getString((firstItem as LabelPair).descriptionRes)
            binding.secondaryTitle.text = getString((secondItem as LabelPair).titleRes)
            binding.secondaryDescription.text = getString((secondItem as LabelPair).descriptionRes)
            binding.tertiaryDescription.text = getString((thirdItem as LabelPair).descriptionRes)
            // Reached only when every lookup succeeded.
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
        // The ad is requested on every start. binding is set by then, because a failed onCreate
        // throws first.
        when (!isSubscriptionActive()) {
            true -> {
                InterstitialAdManager.loadNativeAd(this, nativeAdId, binding.nativeTemplate, binding.nativeAdLabel)
            }
            else -> {
                // Ad-free users get both views removed from the layout, not just hidden.
                binding.nativeTemplate.visibility = View.GONE
                binding.nativeAdLabel.visibility = View.GONE
            }
        }
    }
}
