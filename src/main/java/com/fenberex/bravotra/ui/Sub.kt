/*
 * Builds a subscription screen: it checks that seven required views exist, binds them, pulses one
 * button forever, plays a bundled video and builds a billing client whose purchase results go to
 * purchaseListener. onResume starts the video and a coroutine that fills a progress bar over about
 * five seconds and then reveals a hidden image view. onPause pauses the video and cancels that
 * coroutine, so each resume restarts the count from zero. openPreview ends the billing client and
 * moves to Preview with the mod number from the launch intent; Back does the same for splash
 * launches and otherwise returns a result to the caller.
 */
package com.fenberex.bravotra.ui

import P0.c_2
import P0.e_2
import P0.n_2

import views.ViewFinder

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.VideoView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.common.internal.h
import com.fenberex.bravotra.R

import k2.S0

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.bravotra.listeners.BillingResultListener
import app.bravotra.listeners.SubscriptionClickListener
import app.bravotra.listeners.VideoCompletionListener

import util.ModNumberReader

class Sub : Base() {
    /**
     * Assigned at the end of onCreate; openPreview calls c() on it before leaving, so it must not
     * run before onCreate completes.
     */
    lateinit var billingClient: e_2

    /**
     * Kept so onPause can cancel the progress coroutine.
     */
    private var videoJob: Job? = null

    var billingState: n_2? = null
    var selectedProduct: String? = null

    private lateinit var binding: h

    /**
     * Created with the activity and attached to the billing builder before the client is built.
     */
    private val purchaseListener = BillingResultListener(activity = this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_sub, null, false)
        // Advanced after each view is found, checked in the order sub_title, sub_text, sub_close,
        // sub_progress, sub_price, sub_button, sub_video, so the exception names the first missing
        // one.
        var missingViewId = R.id.sub_title
        val firstText = ViewFinder.findChildViewById(R.id.sub_title, view) as AppCompatTextView?
        if (firstText != null) {
            missingViewId = R.id.sub_text
            val secondText = ViewFinder.findChildViewById(R.id.sub_text, view) as AppCompatTextView?
            if (secondText != null) {
                missingViewId = R.id.sub_close
                val closeButton = ViewFinder.findChildViewById(R.id.sub_close, view) as AppCompatImageView?
                if (closeButton != null) {
                    val layout = view as ConstraintLayout
                    missingViewId = R.id.sub_progress
                    val progressBar = ViewFinder.findChildViewById(R.id.sub_progress, view) as ProgressBar?
                    if (progressBar != null) {
                        missingViewId = R.id.sub_price
                        // The price view is checked but not kept; showPrice finds it by id later.
                        if ((ViewFinder.findChildViewById(R.id.sub_price, view) as AppCompatTextView?) != null) {
                            missingViewId = R.id.sub_button
                            val subscribeButton = ViewFinder.findChildViewById(R.id.sub_button, view) as AppCompatButton?
                            if (subscribeButton != null) {
                                missingViewId = R.id.sub_video
                                val videoView = ViewFinder.findChildViewById(R.id.sub_video, view) as VideoView?
                                if (videoView != null) {
                                    binding = h(layout, firstText, secondText, closeButton, progressBar, subscribeButton, videoView)
                                    setContentView(layout)

                                    (binding.d as AppCompatImageView).setOnClickListener(
                                        SubscriptionClickListener(this, 0)
                                    )
                                    (binding.f as AppCompatButton).setOnClickListener(
                                        SubscriptionClickListener(this, 1)
                                    )
                                    // Scales to 1.1 over 310 ms and back in reverse, endlessly,
                                    // giving one full pulse every 620 ms.
                                    val animator = ObjectAnimator.ofPropertyValuesHolder(
                                        binding.f as AppCompatButton,
                                        PropertyValuesHolder.ofFloat("scaleX", 1.1f),
                                        PropertyValuesHolder.ofFloat("scaleY", 1.1f)
                                    )
                                    animator.duration = 310
                                    animator.repeatCount = ObjectAnimator.INFINITE
                                    animator.repeatMode = ObjectAnimator.REVERSE
                                    animator.start()
                                    // Points at the app's own raw resource, so the video plays
                                    // from the packaged file.
                                    val path = "android.resource://$packageName/${R.raw.fone_video}"
                                    val uri = Uri.parse(path)
                                    (binding.g as VideoView).setVideoURI(uri)
                                    (binding.g as VideoView).setOnCompletionListener(
                                        VideoCompletionListener(
                                            binding,
                                        )
                                    )

                                    // The listener is set before a() builds the client, so the
                                    // built client carries purchaseListener.
                                    val builder = c_2(this)
                                    builder.c = purchaseListener
                                    builder.b()
                                    billingClient = builder.a()
                                    billingClient.g(S0(this, 12))
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        Log.d("TAG", "onResume")
        // Skipped while the video is already playing, so a resume during playback does not restart
        // the progress count.
        if (!(binding.g as VideoView).isPlaying) {
            (binding.g as VideoView).run {
                requestFocus()
                start()
            }
            (binding.d as AppCompatImageView).visibility = View.INVISIBLE
            val progressBar = binding.e as ProgressBar
            // With 50 ms steps, a max of 5000 takes 100 iterations, about five seconds plus
            // scheduling delays.
            progressBar.max = 5000
            progressBar.progress = 0

            // Local to this call and reset to 0 each time, so a pause part-way through restarts
            // the count on the next resume.
            var elapsedMillis = 0
            videoJob = lifecycleScope.launch(Dispatchers.Main) {
                // Fills the progress bar while the video plays, then shows the close button
                while (elapsedMillis < (binding.e as ProgressBar).max) {
                    delay(50L)
                    elapsedMillis += 50
                    (binding.e as ProgressBar).progress = elapsedMillis
                }
                (binding.d as AppCompatImageView).visibility = View.VISIBLE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d("TAG", "onPause")
        (binding.g as VideoView).pause()
        // Cancelling stops the loop at its next delay, so if the screen is paused before the bar
        // fills, the image view stays invisible until a later resume finishes the loop.
        videoJob?.cancel(null)
        videoJob = null
    }

    /**
     * Looks the view up by id on each call, so it works only after onCreate has set the content
     * view.
     */
    fun showPrice(price: String) {
        findViewById<AppCompatTextView>(R.id.sub_price).text = price
    }

    /**
     * Passes ModNumberReader.read(intent) on under the MOD_NUMBER extra, and finishes so Back from
     * Preview does not return here.
     */
    fun openPreview() {
        billingClient.c()
        val preview = Intent(this, Preview::class.java)
        preview.putExtra("com.fenberex.bravotra.MOD_NUMBER", ModNumberReader.read(intent))
        startActivity(preview)
        finish()
    }

    override fun onBackPressed() {
        // A null intent or a missing extra counts as true, which sends Back to openPreview.
        val splashLaunch = intent?.getBooleanExtra("com.fenberex.bravotra.splash_launch", true) ?: true
        if (splashLaunch) {
            openPreview()
        } else {
            val intent = Intent()
            // Returns RESULT_OK with data parsed from the string "false" before the default Back
            // handling closes the screen.
            intent.data = Uri.parse("false")
            setResult(Activity.RESULT_OK, intent)
            super.onBackPressed()
        }
    }
}
