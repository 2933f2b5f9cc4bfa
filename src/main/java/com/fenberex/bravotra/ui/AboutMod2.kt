/*
 * Shows a small screen with two tappable text views. onCreate inflates about_mod2 and fails on the
 * first of four required views the layout lacks. It keeps the root and the two text views in a
 * WidgetMeasurer and attaches an AboutMod2ClickListener to each text view.
 */
package com.fenberex.bravotra.ui

import com.fenberex.bravotra.R
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView
import ads.WidgetMeasurer
import views.ViewFinder
import app.bravotra.listeners.AboutMod2ClickListener

class AboutMod2 : Base() {
    lateinit var binding: WidgetMeasurer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.about_mod2, null, false)

        // Fails on the first view the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val firstText = ViewFinder.findChildViewById(R.id.back_btn, view) as MaterialTextView? ?: missingView(R.id.back_btn)
        val secondText = ViewFinder.findChildViewById(R.id.back_txt, view) as MaterialTextView? ?: missingView(R.id.back_txt)
        // status_txt and title_txt are only checked for presence and are not kept.
        ViewFinder.findChildViewById(R.id.status_txt, view) as TextView? ?: missingView(R.id.status_txt)
        ViewFinder.findChildViewById(R.id.title_txt, view) as TextView? ?: missingView(R.id.title_txt)

        // This throws ClassCastException unless the layout root is a FrameLayout.
        val root = view as FrameLayout
        // The click targets are read back through first and second and cast to
        // MaterialTextView. Listener index 0 or 1 tells them apart.
        binding = WidgetMeasurer(root, firstText, secondText)
        setContentView(root)
        (binding.first as MaterialTextView).setOnClickListener(AboutMod2ClickListener(this, 0))
        (binding.second as MaterialTextView).setOnClickListener(AboutMod2ClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
