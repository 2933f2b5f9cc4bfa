/*
 * Builds a screen from R.layout.instruction3 and fills it in. onCreate inflates the layout, looks
 * up each required child view in a fixed order, and wraps the kept views in an Instruction1Binding
 * before making the root the content view. The binding then receives four button listeners, the
 * icon from getIconResource, and texts from three StepLabel items. onStart, which the Activity
 * lifecycle runs after onCreate, reads the lateinit binding and either loads a native ad or hides
 * the ad views, depending on isSubscriptionActive. onPause and onResume pass the lifecycle on to
 * IronSource.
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

import app.bravotra.listeners.Instruction3ClickListener

import databinding.Instruction1Binding


class Instruction3 : Base() {
    /**
     * Assigned only after every lookup in onCreate succeeds, and read again in onStart. If a view
     * is missing, onCreate throws before this is set.
     */
    private lateinit var binding: Instruction1Binding

    /**
     * The value behind this lazy delegate is computed on its first read, which happens in
     * onCreate. This screen uses 13 to 15, and Preview uses 16 to 18.
     */
    private val firstItem by lazy(StepLabel(13))

    private val secondItem by lazy(StepLabel(14))

    private val thirdItem by lazy(StepLabel(15))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false, so the root comes back unattached and
        // can be passed to setContentView on its own.
        val view = layoutInflater.inflate(R.layout.instruction3, null, false)
        // The layout is bound by hand; the last id looked up names the view that is missing
        var missingId = R.id.about_btn
        // run is inline. return@lookup leaves only this lambda and falls through to the throw
        // after it, while the plain return at the end leaves onCreate and skips the throw.
        run lookup@{
            val titleText = (ViewFinder.findChildViewById(missingId, view) as MaterialTextView?) ?: return@lookup
            missingId = R.id.back_btn
            val firstImage = (ViewFinder.findChildViewById(missingId, view) as AppCompatImageView?) ?: return@lookup
            missingId = R.id.download_img
            // Some views, such as download_img, are only checked for presence and are not kept.
            // The binding holds only the views it needs, but a missing checked view still aborts
            // the screen.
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
            if ((ViewFinder.findChildViewById(missingId, view) as MaterialTextView?) == null) return@lookup
            missingId = R.id.title_txt
            if ((ViewFinder.findChildViewById(missingId, view) as MaterialTextView?) == null) return@lookup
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

            // This cast throws ClassCastException if the layout root is not a FrameLayout. That
            // failure is separate from the missing-view check.
            val root = view as FrameLayout
            // Preview builds the same binding type from the same ids, so both layouts must provide
            // views of these types under those ids.
            binding = Instruction1Binding(
                root, titleText, firstImage, firstText,
                secondText, secondImage, frame, adLabel, adTemplate,
                thirdText, firstStepText, secondStepText, thirdStepText, fourthStepText
            )
            setContentView(root)

            // Each button gets its own listener instance that holds this activity and an action
            // code. The other button passes the raw code 3 instead of a named constant.
            binding.nextButton.setOnClickListener(Instruction3ClickListener(this, Instruction3ClickListener.NEXT))
            binding.aboutButton.setOnClickListener(Instruction3ClickListener(this, Instruction3ClickListener.ABOUT_MODS))
            binding.backButton.setOnClickListener(Instruction3ClickListener(this, Instruction3ClickListener.BACK))
            binding.otherButton.setOnClickListener(Instruction3ClickListener(this, 3))

            // These views are filled after setContentView, using string resource ids taken from
            // the three StepLabel items.
            binding.previewImage.setImageResource(getIconResource())
            // The lazy values are LabelPairs. The first two supply a title and a
            // description; the third supplies only a description.
            binding.primaryTitle.text = getString(firstItem.titleRes)
            binding.primaryDescription.text = getString(firstItem.descriptionRes)
            binding.secondaryTitle.text = getString(secondItem.titleRes)
            binding.secondaryDescription.text = getString(secondItem.descriptionRes)
            binding.tertiaryDescription.text = getString(thirdItem.descriptionRes)
            return
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its resource
        // name, so a missing next_btn appears in the message by name rather than as a number.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onPause() {
        super.onPause()
        // Passes the pause on to the IronSource SDK, which is told of each pause and resume of
        // this activity.
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a load is requested again each time the screen becomes visible.
        // With an active subscription, both ad views are set to GONE instead, so they take no
        // layout space.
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
