/*
 * Builds a screen of eleven mod entries, each an image plus a button, and wires every view to a
 * ChooseClickListener carrying its own index. onCreate inflates the layout, checks that every
 * required view exists, packs the views into a ChooseBinding, and only then sets the content view
 * and attaches the listeners. onStart reads that binding later, so it depends on onCreate having
 * filled it. Without an active subscription a native ad is loaded and only the first six entries
 * stay visible. With one, the ad views are hidden and all eleven entries show. openSub starts the
 * Sub screen for a mod number.
 */
package com.fenberex.bravotra.ui

import com.fenberex.bravotra.R
import views.ViewFinder
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import com.google.android.ads.nativetemplates.TemplateView
import com.ironsource.mediationsdk.IronSource
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import ads.InterstitialAdManager
import app.bravotra.listeners.ChooseClickListener
import bindings.ChooseBinding
import util.ModNumberReader

class Choose : Base() {

  /**
   * Assigned in onCreate before any listener or onStart reads it; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var binding: ChooseBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Inflated without a parent, and the result is cast to FrameLayout further down. The layout's
    // top element must be a FrameLayout, or that cast throws ClassCastException.
    val view = layoutInflater.inflate(R.layout.choose, null, false)
    // Lookups whose result is dropped, such as this one and the scroll view, still act as checks.
    // A missing view stops onCreate with the NullPointerException from findRequiredView.
    findRequiredView<CircularProgressBar>(view, R.id.progress_bar)
    val modImage1 = findRequiredView<AppCompatImageView>(view, R.id.mod_img1)
    val modImage10 = findRequiredView<AppCompatImageView>(view, R.id.mod_img10)
    val modImage11 = findRequiredView<AppCompatImageView>(view, R.id.mod_img11)
    val modImage2 = findRequiredView<AppCompatImageView>(view, R.id.mod_img2)
    val modImage3 = findRequiredView<AppCompatImageView>(view, R.id.mod_img3)
    val modImage4 = findRequiredView<AppCompatImageView>(view, R.id.mod_img4)
    val modImage5 = findRequiredView<AppCompatImageView>(view, R.id.mod_img5)
    val modImage6 = findRequiredView<AppCompatImageView>(view, R.id.mod_img6)
    val modImage7 = findRequiredView<AppCompatImageView>(view, R.id.mod_img7)
    val modImage8 = findRequiredView<AppCompatImageView>(view, R.id.mod_img8)
    val modImage9 = findRequiredView<AppCompatImageView>(view, R.id.mod_img9)
    val adFrame = findRequiredView<FrameLayout>(view, R.id.loading_frame)
    // The same root view fills both the first argument of ChooseBinding and the slot right after
    // adFrame.
    val root = view as FrameLayout
    val modButton1 = findRequiredView<AppCompatButton>(view, R.id.mod_btn1)
    val modButton10 = findRequiredView<AppCompatButton>(view, R.id.mod_btn10)
    val modButton11 = findRequiredView<AppCompatButton>(view, R.id.mod_btn11)
    val modButton2 = findRequiredView<AppCompatButton>(view, R.id.mod_btn2)
    val modButton3 = findRequiredView<AppCompatButton>(view, R.id.mod_btn3)
    val modButton4 = findRequiredView<AppCompatButton>(view, R.id.mod_btn4)
    val modButton5 = findRequiredView<AppCompatButton>(view, R.id.mod_btn5)
    val modButton6 = findRequiredView<AppCompatButton>(view, R.id.mod_btn6)
    val modButton7 = findRequiredView<AppCompatButton>(view, R.id.mod_btn7)
    val modButton8 = findRequiredView<AppCompatButton>(view, R.id.mod_btn8)
    val modButton9 = findRequiredView<AppCompatButton>(view, R.id.mod_btn9)
    val adLabel = findRequiredView<TextView>(view, R.id.ad_label)
    val adTemplate = findRequiredView<TemplateView>(view, R.id.ad_template)
    findRequiredView<NestedScrollView>(view, R.id.scroll)
    // Argument order follows the ChooseBinding constructor, not the view numbers. Images and
    // buttons run 1, 10, 11, 2 to 9, so reordering here would put views into the wrong fields.
    binding = ChooseBinding(
      root, modImage1, modImage10, modImage11, modImage2, modImage3, modImage4,
      modImage5, modImage6, modImage7, modImage8, modImage9, adFrame, root,
      modButton1, modButton10, modButton11, modButton2, modButton3, modButton4,
      modButton5, modButton6, modButton7, modButton8, modButton9, adLabel,
      adTemplate
    )
    // The content is set only after every lookup has succeeded, so a missing view fails before
    // anything is shown.
    setContentView(root)
    // Each title comes from getModTitleStringId(n) with n equal to the entry number; for example,
    // modButton5 uses 5. The click indices follow a different order: modImage1 gets 0, modButton1
    // gets 2, modButton10 gets 1, modImage11 and modButton11 get 3 and 4, and images 5 and 6 get
    // 12 and 11. Across the 22 views, every value from 0 to 21 is used exactly once.
    binding.modButton1.text = getString(ModNumberReader.getModTitleStringId(FIRST_INDEX + 1))
    binding.modImage1.setOnClickListener(ChooseClickListener(this, FIRST_INDEX))
    binding.modButton1.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 2))
    binding.modButton2.text = getString(ModNumberReader.getModTitleStringId(FIRST_INDEX + 2))
    binding.modImage2.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 5))
    binding.modButton2.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 6))
    binding.modButton3.text = getString(ModNumberReader.getModTitleStringId(FIRST_INDEX + 3))
    binding.modImage3.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 7))
    binding.modButton3.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 8))
    binding.modButton4.text = getString(ModNumberReader.getModTitleStringId(FIRST_INDEX + 4))
    binding.modImage4.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 9))
    binding.modButton4.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 10))
    binding.modButton5.text = getString(ModNumberReader.getModTitleStringId(FIRST_INDEX + 5))
    binding.modImage5.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 12))
    binding.modButton5.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 13))
    binding.modButton6.text = getString(ModNumberReader.getModTitleStringId(FIRST_INDEX + 6))
    binding.modImage6.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 11))
    binding.modButton6.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 14))
    binding.modButton7.text = getString(ModNumberReader.getModTitleStringId(FIRST_INDEX + 7))
    binding.modImage7.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 15))
    binding.modButton7.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 16))
    binding.modButton8.text = getString(ModNumberReader.getModTitleStringId(FIRST_INDEX + 8))
    binding.modImage8.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 17))
    binding.modButton8.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 18))
    binding.modButton9.text = getString(ModNumberReader.getModTitleStringId(FIRST_INDEX + 9))
    binding.modImage9.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 19))
    binding.modButton9.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 20))
    binding.modButton10.text = getString(ModNumberReader.getModTitleStringId(FIRST_INDEX + 10))
    binding.modImage10.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 21))
    binding.modButton10.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 1))
    binding.modButton11.text = getString(ModNumberReader.getModTitleStringId(FIRST_INDEX + 11))
    binding.modImage11.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 3))
    binding.modButton11.setOnClickListener(ChooseClickListener(this, FIRST_INDEX + 4))
    // The ad decision is made once here rather than on each start. A change in subscription state
    // while this screen stays alive therefore alters the entries in onStart but not the ad views.
    if (!isSubscriptionActive()) InterstitialAdManager.loadNativeAd(
      this,
      onNativeAdLoaded,
      binding.adTemplate,
      binding.adLabel
    ) else {
      // GONE rather than INVISIBLE, so neither the template nor the label keeps any layout space.
      binding.adTemplate.visibility = View.GONE
      binding.adLabel.visibility = View.GONE
    }
  }

  // Looks up a child of the inflated layout and fails with its resource name when it is missing.
  private inline fun <reified T : View> findRequiredView(root: View, id: Int): T =
    ViewFinder.findChildViewById(id, root) as T?
      ?: throw NullPointerException(
        "Missing required view with ID: " + root.resources.getResourceName(id)
      )

  /**
   * The extra key is a plain string, so whatever reads the mod number must use exactly the same
   * text.
   */
  fun openSub(modNumber: Int) {
    val intent = Intent(this, Sub::class.java)
    intent.putExtra("com.fenberex.bravotra.MOD_NUMBER", modNumber)
    startActivity(intent)
  }

  /**
   * Forwards the pause to the IronSource SDK, which expects each activity to report both onPause
   * and onResume.
   */
  override fun onPause() {
    super.onPause()
    IronSource.onPause(this)
  }

  /**
   * Paired with onPause so the SDK sees the activity return to the foreground.
   */
  override fun onResume() {
    super.onResume()
    IronSource.onResume(this)
  }

  /**
   * Runs on every start, including a return from Sub, so a change in isSubscriptionActive() while
   * away updates entries 7 to 11 without recreating the screen. Both branches set all 22 views
   * explicitly, so no earlier visibility survives.
   */
  override fun onStart() {
    super.onStart()
    if (isSubscriptionActive()) {
      binding.modImage1.visibility = View.VISIBLE
      binding.modButton1.visibility = View.VISIBLE
      binding.modImage2.visibility = View.VISIBLE
      binding.modButton2.visibility = View.VISIBLE
      binding.modImage3.visibility = View.VISIBLE
      binding.modButton3.visibility = View.VISIBLE
      binding.modImage4.visibility = View.VISIBLE
      binding.modButton4.visibility = View.VISIBLE
      binding.modImage5.visibility = View.VISIBLE
      binding.modButton5.visibility = View.VISIBLE
      binding.modImage6.visibility = View.VISIBLE
      binding.modButton6.visibility = View.VISIBLE
      binding.modImage7.visibility = View.VISIBLE
      binding.modButton7.visibility = View.VISIBLE
      binding.modImage8.visibility = View.VISIBLE
      binding.modButton8.visibility = View.VISIBLE
      binding.modImage9.visibility = View.VISIBLE
      binding.modButton9.visibility = View.VISIBLE
      binding.modImage10.visibility = View.VISIBLE
      binding.modButton10.visibility = View.VISIBLE
      binding.modImage11.visibility = View.VISIBLE
      binding.modButton11.visibility = View.VISIBLE
    } else {
      binding.modImage1.visibility = View.VISIBLE
      binding.modButton1.visibility = View.VISIBLE
      binding.modImage2.visibility = View.VISIBLE
      binding.modButton2.visibility = View.VISIBLE
      binding.modImage3.visibility = View.VISIBLE
      binding.modButton3.visibility = View.VISIBLE
      binding.modImage4.visibility = View.VISIBLE
      binding.modButton4.visibility = View.VISIBLE
      binding.modImage5.visibility = View.VISIBLE
      binding.modButton5.visibility = View.VISIBLE
      binding.modImage6.visibility = View.VISIBLE
      binding.modButton6.visibility = View.VISIBLE
      binding.modImage7.visibility = View.GONE
      binding.modButton7.visibility = View.GONE
      binding.modImage8.visibility = View.GONE
      binding.modButton8.visibility = View.GONE
      binding.modImage9.visibility = View.GONE
      binding.modButton9.visibility = View.GONE
      binding.modImage10.visibility = View.GONE
      binding.modButton10.visibility = View.GONE
      binding.modImage11.visibility = View.GONE
      binding.modButton11.visibility = View.GONE
    }
  }

  /**
   * FIRST_INDEX is 0, so every FIRST_INDEX + k above is simply k. Changing it would shift all
   * title ids and click indices together.
   */
  companion object {
    const val FIRST_INDEX = 0
  }
}
