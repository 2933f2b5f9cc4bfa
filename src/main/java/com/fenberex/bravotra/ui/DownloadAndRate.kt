/*
 * onCreate inflates and checks the layout, builds a DownloadAndRateBinding, routes five clickable
 * views to DownloadAndRateClickListener with indices 0 to 4, and fills the preview image and step
 * texts. The step texts come from three lazily built StepLabel values. Ad handling runs in
 * onStart, so the native ad is requested each time the screen becomes visible without a
 * subscription. openStore turns the mod number carried by the launching intent into an app package
 * and opens a store URI for it. A result launcher registered at construction passes activity
 * results to RewardEarnedListener.
 */
package com.fenberex.bravotra.ui

import util.LazyFactory
import views.ViewFinder
import text.StringFormatter
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.material.textview.MaterialTextView
import model.StepLabel
import com.ironsource.mediationsdk.IronSource
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.fenberex.bravotra.R
import ads.InterstitialAdManager
import app.bravotra.listeners.DialogCancelListener
import app.bravotra.listeners.DownloadAndRateClickListener
import app.bravotra.listeners.RewardEarnedListener
import bindings.DownloadAndRateBinding
import util.ModNumberReader

/**
 * Shows one mod's preview and text, with back, download, rate, about and privacy policy buttons.
 */
class DownloadAndRate : Base() {

  private lateinit var binding: DownloadAndRateBinding
  /**
   * Each label pair is built on the first read of value in onCreate.
   */
  private val primaryLabels =
    LazyFactory.create(StepLabel(4))
  private val secondaryLabels =
    LazyFactory.create(StepLabel(5))
  private val tertiaryLabels =
    LazyFactory.create(StepLabel(6))

  init {
    RewardEarnedListener(this)
  }

  @JvmField val resultLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RewardEarnedListener(this))

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Lookups whose result is discarded, such as next_btn, steps_box and header_box, only confirm
    // that the view exists; a missing one throws.
    val view = layoutInflater.inflate(R.layout.download_and_rate, null, false)
    val aboutButton = findRequiredView<MaterialTextView>(view, R.id.about_btn)
    val backButton = findRequiredView<AppCompatImageView>(view, R.id.back_btn)
    val downloadButton = findRequiredView<AppCompatImageView>(view, R.id.download_img)
    findRequiredView<AppCompatTextView>(view, R.id.next_btn)
    val rateButton = findRequiredView<AppCompatImageView>(view, R.id.rate_img)
    findRequiredView<CircularProgressBar>(view, R.id.progress_bar)
    val statusText = findRequiredView<AppCompatTextView>(view, R.id.step3_text)
    findRequiredView<LinearLayoutCompat>(view, R.id.steps_box)
    val modPreview = findRequiredView<AppCompatImageView>(view, R.id.icon_img)
    val adFrame = findRequiredView<FrameLayout>(view, R.id.loading_frame)
    val adLabel = findRequiredView<TextView>(view, R.id.ad_label)
    val adTemplate = findRequiredView<TemplateView>(view, R.id.ad_template)
    val otherButton = findRequiredView<AppCompatTextView>(view, R.id.other_btn)
    findRequiredView<MaterialTextView>(view, R.id.status_txt)
    findRequiredView<MaterialTextView>(view, R.id.title_txt)
    findRequiredView<LinearLayoutCompat>(view, R.id.header_box)
    val firstInfoText = findRequiredView<AppCompatTextView>(view, R.id.step1_text)
    val secondInfoText = findRequiredView<AppCompatTextView>(view, R.id.step1_title)
    val thirdInfoText = findRequiredView<AppCompatTextView>(view, R.id.step2_text)
    val fourthInfoText = findRequiredView<AppCompatTextView>(view, R.id.step2_title)
    findRequiredView<LinearLayoutCompat>(view, R.id.buttons_box)
    val root = view as FrameLayout
    // Argument order follows the DownloadAndRateBinding constructor, so adding or moving a view
    // here means matching that signature exactly.
    binding = DownloadAndRateBinding(
      root, aboutButton, backButton, downloadButton, rateButton, statusText, modPreview,
      adFrame, adLabel, adTemplate, otherButton, firstInfoText, secondInfoText,
      thirdInfoText, fourthInfoText
    )
    setContentView(root)
    // Back, download, rate, about and other receive indices 0 to 4 in that order. Besides the
    // activity, the index is the only value that tells these listeners apart.
    binding.backButton.setOnClickListener(
      DownloadAndRateClickListener(
        this,
        FIRST_INDEX
      )
    )
    binding.downloadButton.setOnClickListener(
      DownloadAndRateClickListener(
        this,
        FIRST_INDEX + 1
      )
    )
    binding.rateButton.setOnClickListener(
      DownloadAndRateClickListener(
        this,
        FIRST_INDEX + 2
      )
    )
    binding.aboutButton.setOnClickListener(
      DownloadAndRateClickListener(
        this,
        FIRST_INDEX + 3
      )
    )
    binding.otherButton.setOnClickListener(
      DownloadAndRateClickListener(
        this,
        FIRST_INDEX + 4
      )
    )
    binding.modImage.setImageResource(getIconResource())
    binding.primaryTitle.text = getString(primaryLabels.value.titleRes)
    binding.primaryText.text = getString(primaryLabels.value.descriptionRes)
    binding.secondaryTitle.text = getString(secondaryLabels.value.titleRes)
    binding.secondaryText.text = getString(secondaryLabels.value.descriptionRes)
    // Only the description of the third label is shown; no title is set from it.
    binding.tertiaryText.text = getString(tertiaryLabels.value.descriptionRes)
    // Built only when no subscription is active. setCancelable(false) stops the back key and
    // outside taps from closing it, leaving the two buttons, which pass 0 and 1 to
    // DialogCancelListener. The trailing else Unit lets the if stand as an expression.
    if (!isSubscriptionActive()) AlertDialog.Builder(this)
      .setMessage(R.string.reward_dialog_message)
      .setNegativeButton(
        R.string.reward_dialog_no,
        DialogCancelListener(0)
      )
      .setPositiveButton(
        R.string.reward_dialog_yes,
        DialogCancelListener(1)
      )
      .setCancelable(false)
      .create() else Unit
  }

  // Looks up a child of the inflated layout and fails with its resource name when it is missing.
  private inline fun <reified T : View> findRequiredView(root: View, id: Int): T =
    ViewFinder.findChildViewById(id, root) as T?
      ?: throw NullPointerException(
        "Missing required view with ID: " + root.resources.getResourceName(id)
      )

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
    // The subscription is rechecked on every start, unlike Choose, so returning to this screen
    // requests the ad again or hides the ad views.
    if (!isSubscriptionActive()) InterstitialAdManager.loadNativeAd(
      this,
      onNativeAdLoaded,
      binding.adTemplate,
      binding.adLabel
    ) else {
      binding.adTemplate.visibility = View.GONE
      binding.adLabel.visibility = View.GONE
    }
  }

  /**
   * Both the mod number and the values in appNumbers are 1-based. For mod 3 the code reads
   * appNumbers[2], and if that holds 2 it takes appPackageIds[1]. A mod number of 0, or one past
   * the table, gives an out-of-range index. StringFormatter.combine merges the store_url text with
   * the package before Uri.parse.
   */
  fun openStore() {
    val urlFormat = getString(R.string.store_url)
    val modNumber = ModNumberReader.read(intent)
    val appPackage = getString(
      ModNumberReader.appPackageIds[
        ModNumberReader.appNumbers[modNumber - 1] - 1
      ]
    )
    // ACTION_VIEW with no target package lets the system choose any app that handles the URI. If
    // none does, startActivity throws ActivityNotFoundException.
    startActivity(
      Intent(
        Intent.ACTION_VIEW,
        Uri.parse(
          StringFormatter.combine(urlFormat, appPackage)
        )
      )
    )
  }

  /**
   * FIRST_INDEX is 0, so the listener indices above are simply 0 to 4.
   */
  companion object {
    const val FIRST_INDEX = 0
  }
}
