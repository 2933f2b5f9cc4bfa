/*
 * Builds a screen from R.layout.preview, using the same hand-bound Instruction1Binding as
 * Instruction3. onCreate checks the required views in order and throws with the missing id's name
 * if any is absent. Otherwise it wires four PreviewClickListener buttons and fills the texts from
 * StepLabel items 16 to 18. It also reads a number from the launching intent, maps it through
 * ModNumberReader's tables to a name, and writes that name into status_txt. onStart either loads
 * or hides the native ad, depending on the subscription, and onPause and onResume pass the
 * lifecycle on to IronSource.
 */
package com.fenberex.bravotra.ui

import com.fenberex.bravotra.R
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

import util.ModNumberReader

class Preview : Base() {
    /**
     * Set only once every lookup in onCreate succeeds. onStart reads it afterwards.
     */
    private lateinit var binding: Instruction1Binding

    /**
     * Lazily produced on first read in onCreate. These labels are 16 to 18, where Instruction3
     * uses 13 to 15.
     */
    private val firstItem by lazy(StepLabel(16))

    private val secondItem by lazy(StepLabel(17))

    private val thirdItem by lazy(StepLabel(18))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the root can be handed to setContentView directly.
        val view = layoutInflater.inflate(R.layout.preview, null, false)
        // The layout is bound by hand; the last id looked up names the view that is missing
        var missingId = R.id.about_btn
        // return@lookup exits only this inline lambda and falls through to the throw. The plain
        // return at the end leaves onCreate and skips it.
        run lookup@{
            val titleText = (ViewFinder.findChildViewById(missingId, view) as MaterialTextView?) ?: return@lookup
            missingId = R.id.back_btn
            val firstImage = (ViewFinder.findChildViewById(missingId, view) as AppCompatImageView?) ?: return@lookup
            missingId = R.id.download_img
            // Views checked only for presence, like this one, are not stored. A missing one still
            // ends the lookup and triggers the throw.
            if ((ViewFinder.findChildViewById(missingId, view) as AppCompatImageView?) == null) return@lookup
            missingId = R.id.next_btn
            val firstText = (ViewFinder.findChildViewById(missingId, view) as AppCompatTextView?) ?: return@lookup
            missingId = R.id.rate_img
            if ((ViewFinder.findChildViewById(missingId, view) as AppCompatImageView?) == null) return@lookup
            missingId = R.id.progress_bar
            if ((ViewFinder.findChildViewById(missingId, view) as CircularProgressBar?) == null) return@lookup
            missingId = R.id.step3_text
            val secondText = (ViewFinder.findChildViewById(missingId, view) as AppCompatTextView?) ?: return@lookup
            missingId = R.id.steps_box
            if ((ViewFinder.findChildViewById(missingId, view) as LinearLayoutCompat?) == null) return@lookup
            missingId = R.id.icon_img
            val secondImage = (ViewFinder.findChildViewById(missingId, view) as AppCompatImageView?) ?: return@lookup
            missingId = R.id.loading_frame
            val frame = (ViewFinder.findChildViewById(missingId, view) as FrameLayout?) ?: return@lookup
            missingId = R.id.ad_label
            val adLabel = (ViewFinder.findChildViewById(missingId, view) as TextView?) ?: return@lookup
            missingId = R.id.ad_template
            val adTemplate = (ViewFinder.findChildViewById(missingId, view) as TemplateView?) ?: return@lookup
            missingId = R.id.other_btn
            val thirdText = (ViewFinder.findChildViewById(missingId, view) as AppCompatTextView?) ?: return@lookup
            missingId = R.id.status_txt
            // Unlike Instruction3, status_txt is kept here because its text is set below, and
            // title_txt is not looked up at all.
            val extraText = (ViewFinder.findChildViewById(missingId, view) as MaterialTextView?) ?: return@lookup
            missingId = R.id.header_box
            if ((ViewFinder.findChildViewById(missingId, view) as LinearLayoutCompat?) == null) return@lookup
            missingId = R.id.step1_text
            val firstStepText = (ViewFinder.findChildViewById(missingId, view) as AppCompatTextView?) ?: return@lookup
            missingId = R.id.step1_title
            val secondStepText = (ViewFinder.findChildViewById(missingId, view) as AppCompatTextView?) ?: return@lookup
            missingId = R.id.step2_text
            val thirdStepText = (ViewFinder.findChildViewById(missingId, view) as AppCompatTextView?) ?: return@lookup
            missingId = R.id.step2_title
            val fourthStepText = (ViewFinder.findChildViewById(missingId, view) as AppCompatTextView?) ?: return@lookup
            missingId = R.id.buttons_box
            if ((ViewFinder.findChildViewById(missingId, view) as LinearLayoutCompat?) == null) return@lookup

            // Throws ClassCastException if the layout root is not a FrameLayout.
            val root = view as FrameLayout
            // The same constructor Instruction3 uses, so this layout must supply matching view
            // types under the same ids.
            binding = Instruction1Binding(
                root, titleText, firstImage, firstText,
                secondText, secondImage, frame, adLabel, adTemplate,
                thirdText, firstStepText, secondStepText, thirdStepText,
                fourthStepText
            )
            setContentView(root)

            // Each button gets its own listener holding this activity and an action code. The
            // other button passes the raw code 3.
            binding.nextButton.setOnClickListener(PreviewClickListener(this, PreviewClickListener.NEXT))
            binding.aboutButton.setOnClickListener(PreviewClickListener(this, PreviewClickListener.ABOUT_MODS))
            binding.backButton.setOnClickListener(PreviewClickListener(this, PreviewClickListener.BACK))
            binding.otherButton.setOnClickListener(PreviewClickListener(this, 3))

            // read is 1-based: a value of 3 gives position 2. A value of 0, or one past the
            // end of modIndices, gives an out-of-range index and onCreate throws.
            val position = ModNumberReader.read(intent) - 1
            // The table value is also 1-based, so it is shifted down before it indexes modNameIds.
            // For example, if modIndices[2] holds 5, nameIndex is 4, and a stored 0 gives -1 and
            // throws.
            val nameIndex = ModNumberReader.modIndices[position] - 1
            // The resolved name becomes the single format argument of the text set on extraText.
            val modName = getString(ModNumberReader.modNameIds[nameIndex])
            extraText.text = getString(R.string.preview_title, modName)

            // The icon and step texts come after the intent-driven title, so a bad intent value
            // throws before any of them are set.
            binding.previewImage.setImageResource(getIconResource())
            binding.primaryTitle.text = getString(firstItem.titleRes)
            binding.primaryDescription.text = getString(firstItem.descriptionRes)
            binding.secondaryTitle.text = getString(secondItem.titleRes)
            binding.secondaryDescription.text = getString(secondItem.descriptionRes)
            binding.tertiaryDescription.text = getString(thirdItem.descriptionRes)
            return
        }
        // Reached only when a lookup returned null. The message names the id through
        // getResourceName rather than giving a raw number.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onPause() {
        super.onPause()
        // Passes the pause on to the IronSource SDK, paired with the resume call below.
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start. Without a subscription an ad load is requested into the template
        // and label; with one, both views are set to GONE.
        when (!isSubscriptionActive()) {
            true -> {
                InterstitialAdManager.loadNativeAd(this, onNativeAdLoaded, binding.nativeTemplate, binding.nativeAdLabel)
            }
            else -> {
                binding.nativeTemplate.visibility = View.GONE
                binding.nativeAdLabel.visibility = View.GONE
            }
        }
    }
}
