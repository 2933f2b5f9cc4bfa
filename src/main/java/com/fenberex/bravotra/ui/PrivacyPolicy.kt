/*
 * Builds a screen from R.layout.privacy_policy. It checks three child views, keeps only the back
 * image in a PrivacyPolicyBinding, and gives that image a BackClickListener.
 */
package com.fenberex.bravotra.ui

import com.fenberex.bravotra.R
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import views.ViewFinder

import handlers.BackClickListener

import layouts.PrivacyPolicyBinding

class PrivacyPolicy : Base() {
    /**
     * Assigned only after all three lookups succeed.
     */
    private lateinit var binding: PrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.privacy_policy, null, false)
        // The layout is bound by hand; the last id looked up names the view that is missing
        var missingId = R.id.back_btn
        run lookup@{
            val backImage = (ViewFinder.findChildViewById(missingId, view) as ImageView?) ?: return@lookup
            missingId = R.id.policy_title
            // The title and text views are only checked for presence and are not kept.
            if ((ViewFinder.findChildViewById(missingId, view) as TextView?) == null) return@lookup
            missingId = R.id.policy_txt
            if ((ViewFinder.findChildViewById(missingId, view) as TextView?) == null) return@lookup

            // Throws ClassCastException if the layout root is not a NestedScrollView.
            val root = view as NestedScrollView
            binding = PrivacyPolicyBinding(root, backImage)
            setContentView(root)

            // The code 5 is passed to BackClickListener as is.
            binding.backImg.setOnClickListener(BackClickListener(this, 5))
            return
        }
        // Reached when a lookup returned null, after return@lookup leaves the inline lambda. The
        // message names the missing id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
