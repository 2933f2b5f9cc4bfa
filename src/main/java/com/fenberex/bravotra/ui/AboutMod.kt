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
     * Each pair is read through value in onCreate. Only the subtitle of tertiaryText is used.
     */
    val primaryText: Lazy<LabelPair> = LazyFactory.create(StepLabel(1))
    val secondaryText: Lazy<LabelPair> = LazyFactory.create(StepLabel(2))
    val tertiaryText: Lazy<LabelPair> = LazyFactory.create(StepLabel(3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent. setContentView attaches the root.
        val view = layoutInflater.inflate(2131427356, null, false)

        // Fails on the first view the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every id listed below must exist in the layout, even those only checked for presence and
        // not kept in the binding. The first absent one aborts onCreate.
        val shareButton = ViewFinder.findChildViewById(2131230734, view) as MaterialTextView? ?: missingView(2131230734)
        val rateButton = ViewFinder.findChildViewById(2131230866, view) as AppCompatImageView? ?: missingView(2131230866)
        ViewFinder.findChildViewById(2131230867, view) as AppCompatImageView? ?: missingView(2131230867)
        val backButton = ViewFinder.findChildViewById(2131230868, view) as AppCompatTextView? ?: missingView(2131230868)
        ViewFinder.findChildViewById(2131230870, view) as AppCompatImageView? ?: missingView(2131230870)
        val progressBar = ViewFinder.findChildViewById(2131230887, view) as CircularProgressBar? ?: missingView(2131230887)
        val tertiaryLabel = ViewFinder.findChildViewById(2131230964, view) as AppCompatTextView? ?: missingView(2131230964)
        ViewFinder.findChildViewById(2131230965, view) as LinearLayoutCompat? ?: missingView(2131230965)
        val icon = ViewFinder.findChildViewById(2131231007, view) as AppCompatImageView? ?: missingView(2131231007)
        val adContainer = ViewFinder.findChildViewById(2131231048, view) as FrameLayout? ?: missingView(2131231048)
        val adStatusText = ViewFinder.findChildViewById(2131231318, view) as TextView? ?: missingView(2131231318)
        val adTemplate = ViewFinder.findChildViewById(2131231320, view) as TemplateView? ?: missingView(2131231320)
        val moreButton = ViewFinder.findChildViewById(2131231374, view) as AppCompatTextView? ?: missingView(2131231374)
        val statusText = ViewFinder.findChildViewById(2131231483, view) as MaterialTextView? ?: missingView(2131231483)
        ViewFinder.findChildViewById(2131231502, view) as LinearLayoutCompat? ?: missingView(2131231502)
        val primarySubtitle = ViewFinder.findChildViewById(2131231504, view) as AppCompatTextView? ?: missingView(2131231504)
        val primaryTitle = ViewFinder.findChildViewById(2131231505, view) as AppCompatTextView? ?: missingView(2131231505)
        val secondarySubtitle = ViewFinder.findChildViewById(2131231506, view) as AppCompatTextView? ?: missingView(2131231506)
        val secondaryTitle = ViewFinder.findChildViewById(2131231507, view) as AppCompatTextView? ?: missingView(2131231507)
        ViewFinder.findChildViewById(2131231508, view) as LinearLayoutCompat? ?: missingView(2131231508)

        // The cast assumes the layout root is a FrameLayout and throws ClassCastException
        // otherwise.
        val root = view as FrameLayout
        binding = AboutModBinding(
            root, shareButton, rateButton, backButton, progressBar, tertiaryLabel, icon,
            adContainer, adStatusText, adTemplate, moreButton, statusText, primarySubtitle,
            primaryTitle, secondarySubtitle, secondaryTitle
        )
        setContentView(root)
        
        // All four buttons share one listener class. The second argument tells them apart.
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
        // Both lookups are 1-based. For example, modNumber 3 reads groupIndices[2], and if that
        // holds 2 the label is labelResIds[1]. A value of 0 or past the end throws an index
        // exception.
        val modNumber = ModNumberReader.read(getIntent())
        val groupIndices = ModNumberReader.groupIndices
        val sku = groupIndices[modNumber - 1]
        val labelResIds = ModNumberReader.labelResIds
        val labelResId = labelResIds[sku - 1]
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
        // Subscribers get the native ad views hidden. For everyone else, every start replaces
        // interstitialAd and loads both the interstitial and the native ad again.
        val isSubscribed: Boolean = isSubscriptionActive()
        if (isSubscribed) {
            binding.adTemplate.visibility = View.GONE
            binding.adStatusText.visibility = View.GONE
        } else {
            InterstitialAdManager.mInterstitialAd = WidgetMeasurer(this)
            InterstitialAdManager.loadInterstitial(this)
            InterstitialAdManager.loadNativeAd(this, nativeAdId, binding.adTemplate, binding.adStatusText)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
