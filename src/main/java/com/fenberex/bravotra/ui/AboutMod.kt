/*
 * Shows a step-by-step screen for one mod. onCreate inflates about_mod, checks that every required
 * view exists and packs the views into an AboutModBinding. It then wires four buttons to
 * AboutModClickListener and fills the three step texts and a status label. The status label comes
 * from a two-step table lookup on a number read from the launching intent. onStart either hides
 * the ad views for subscribers or loads an interstitial and a native ad into the template, and
 * onPause and onResume forward to IronSource.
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
import util.LazyFactory
import bindings.AboutModBinding
import model.LabelPair
import util.ModNumberReader
import ads.InterstitialAdManager
import ads.WidgetMeasurer
import views.ViewFinder
import app.bravotra.listeners.AboutModClickListener

class AboutMod : Base() {
    lateinit var binding: AboutModBinding

    /**
     * Each Lazy wraps the StepLabel for its step number and is first read in onCreate. onCreate
     * uses only the description of step 3, not its title.
     */
    val primaryText: Lazy<LabelPair> = LazyFactory.create(StepLabel(1))
    val secondaryText: Lazy<LabelPair> = LazyFactory.create(StepLabel(2))
    val tertiaryText: Lazy<LabelPair> = LazyFactory.create(StepLabel(3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout root is later cast to FrameLayout, so a root of any other type throws
        // ClassCastException.
        val view = layoutInflater.inflate(R.layout.about_mod, null, false)

        // Fails on the first view the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A missing view goes to missingView, while a view of another type throws
        // ClassCastException from the cast. Views that are looked up but not stored, such as
        // download_img or steps_box, must still be present.
        val aboutButton = ViewFinder.findChildViewById(R.id.about_btn, view) as MaterialTextView? ?: missingView(R.id.about_btn)
        val backButton = ViewFinder.findChildViewById(R.id.back_btn, view) as AppCompatImageView? ?: missingView(R.id.back_btn)
        ViewFinder.findChildViewById(R.id.download_img, view) as AppCompatImageView? ?: missingView(R.id.download_img)
        val nextButton = ViewFinder.findChildViewById(R.id.next_btn, view) as AppCompatTextView? ?: missingView(R.id.next_btn)
        ViewFinder.findChildViewById(R.id.rate_img, view) as AppCompatImageView? ?: missingView(R.id.rate_img)
        val progressBar = ViewFinder.findChildViewById(R.id.progress_bar, view) as CircularProgressBar? ?: missingView(R.id.progress_bar)
        val tertiaryLabel = ViewFinder.findChildViewById(R.id.step3_text, view) as AppCompatTextView? ?: missingView(R.id.step3_text)
        ViewFinder.findChildViewById(R.id.steps_box, view) as LinearLayoutCompat? ?: missingView(R.id.steps_box)
        val icon = ViewFinder.findChildViewById(R.id.icon_img, view) as AppCompatImageView? ?: missingView(R.id.icon_img)
        val adContainer = ViewFinder.findChildViewById(R.id.loading_frame, view) as FrameLayout? ?: missingView(R.id.loading_frame)
        val adStatusText = ViewFinder.findChildViewById(R.id.ad_label, view) as TextView? ?: missingView(R.id.ad_label)
        val adTemplate = ViewFinder.findChildViewById(R.id.ad_template, view) as TemplateView? ?: missingView(R.id.ad_template)
        val otherButton = ViewFinder.findChildViewById(R.id.other_btn, view) as AppCompatTextView? ?: missingView(R.id.other_btn)
        val statusText = ViewFinder.findChildViewById(R.id.status_txt, view) as MaterialTextView? ?: missingView(R.id.status_txt)
        ViewFinder.findChildViewById(R.id.header_box, view) as LinearLayoutCompat? ?: missingView(R.id.header_box)
        val primarySubtitle = ViewFinder.findChildViewById(R.id.step1_text, view) as AppCompatTextView? ?: missingView(R.id.step1_text)
        val primaryTitle = ViewFinder.findChildViewById(R.id.step1_title, view) as AppCompatTextView? ?: missingView(R.id.step1_title)
        val secondarySubtitle = ViewFinder.findChildViewById(R.id.step2_text, view) as AppCompatTextView? ?: missingView(R.id.step2_text)
        val secondaryTitle = ViewFinder.findChildViewById(R.id.step2_title, view) as AppCompatTextView? ?: missingView(R.id.step2_title)
        ViewFinder.findChildViewById(R.id.buttons_box, view) as LinearLayoutCompat? ?: missingView(R.id.buttons_box)

        val root = view as FrameLayout
        // The arguments are positional, so swapping two views of the same type would still compile
        // but bind the wrong widget.
        binding = AboutModBinding(
            root, aboutButton, backButton, nextButton, progressBar, tertiaryLabel, icon,
            adContainer, adStatusText, adTemplate, otherButton, statusText, primarySubtitle,
            primaryTitle, secondarySubtitle, secondaryTitle
        )
        setContentView(root)
        
        // The index tells the shared listener class which button was tapped: 0 is next, 1 is
        // about, 2 is back and 3 is other.
        binding.nextButton.setOnClickListener(AboutModClickListener(this, 0))
        binding.aboutButton.setOnClickListener(AboutModClickListener(this, 1))
        binding.backButton.setOnClickListener(AboutModClickListener(this, 2))
        binding.otherButton.setOnClickListener(AboutModClickListener(this, 3))
        binding.icon.setImageResource(getIconResource())
        binding.primaryTitle.setText(getString(primaryText.value.titleRes))
        binding.primarySubtitle.setText(getString(primaryText.value.descriptionRes))
        binding.secondaryTitle.setText(getString(secondaryText.value.titleRes))
        binding.secondarySubtitle.setText(getString(secondaryText.value.descriptionRes))
        binding.tertiaryText.setText(getString(tertiaryText.value.descriptionRes))
        // Both tables are read with one-based numbers. For a modNumber of 3, groupIndices[2] gives
        // a group g, and labelResIds[g - 1] gives the label. A number of 0, or one past the end of
        // either table, throws an index-out-of-bounds exception.
        val modNumber = ModNumberReader.read(getIntent())
        val group = ModNumberReader.groupIndices[modNumber - 1]
        val labelResId = ModNumberReader.labelResIds[group - 1]
        binding.statusText.setText(getString(labelResId))
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        // The check runs on every start, but this method never makes the hidden ad views visible
        // again. A subscription that lapses therefore leaves them hidden until the activity is
        // recreated.
        val isSubscribed: Boolean = isSubscriptionActive()
        if (isSubscribed) {
            binding.adTemplate.visibility = View.GONE
            binding.adStatusText.visibility = View.GONE
        } else {
            // A new WidgetMeasurer for this activity replaces the shared mInterstitialAd on each
            // start, before both loads begin.
            InterstitialAdManager.mInterstitialAd = WidgetMeasurer(this)
            InterstitialAdManager.loadInterstitial(this)
            InterstitialAdManager.loadNativeAd(this, onNativeAdLoaded, binding.adTemplate, binding.adStatusText)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
