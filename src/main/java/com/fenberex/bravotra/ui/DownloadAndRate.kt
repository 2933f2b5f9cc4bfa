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
import model.LabelPair
import util.ModNumberReader

/**
 * Shows one mod's preview and text, with download, back, rate, instruction and share actions.
 */
class DownloadAndRate : Base() {

  private lateinit var binding: DownloadAndRateBinding
  /**
   * Each label pair is built on the first read of value in onCreate. The LabelPair cast throws if
   * the factory returns another type.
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

  /**
   * AndroidX requires registerForActivityResult to be called before the activity reaches STARTED.
   * A property initializer meets that rule.
   */
  @JvmField val resultLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RewardEarnedListener(this))

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val view = layoutInflater.inflate(2131427384, null, false)
    val headerText = findRequiredView<MaterialTextView>(view, 2131230734)
    val firstIcon = findRequiredView<AppCompatImageView>(view, 2131230866)
    val secondIcon = findRequiredView<AppCompatImageView>(view, 2131230867)
    findRequiredView<AppCompatTextView>(view, 2131230868)
    val thirdIcon = findRequiredView<AppCompatImageView>(view, 2131230870)
    findRequiredView<CircularProgressBar>(view, 2131230887)
    val statusText = findRequiredView<AppCompatTextView>(view, 2131230964)
    findRequiredView<LinearLayoutCompat>(view, 2131230965)
    val modPreview = findRequiredView<AppCompatImageView>(view, 2131231007)
    val adFrame = findRequiredView<FrameLayout>(view, 2131231048)
    val adLabel = findRequiredView<TextView>(view, 2131231318)
    val adTemplate = findRequiredView<TemplateView>(view, 2131231320)
    val rateText = findRequiredView<AppCompatTextView>(view, 2131231374)
    findRequiredView<MaterialTextView>(view, 2131231483)
    findRequiredView<MaterialTextView>(view, 2131231484)
    findRequiredView<LinearLayoutCompat>(view, 2131231502)
    val firstInfoText = findRequiredView<AppCompatTextView>(view, 2131231504)
    val secondInfoText = findRequiredView<AppCompatTextView>(view, 2131231505)
    val thirdInfoText = findRequiredView<AppCompatTextView>(view, 2131231506)
    val fourthInfoText = findRequiredView<AppCompatTextView>(view, 2131231507)
    findRequiredView<LinearLayoutCompat>(view, 2131231508)
    val root = view as FrameLayout
    binding = DownloadAndRateBinding(
      root, headerText, firstIcon, secondIcon, thirdIcon, statusText, modPreview,
      adFrame, adLabel, adTemplate, rateText, firstInfoText, secondInfoText,
      thirdInfoText, fourthInfoText
    )
    setContentView(root)
    // Each action gets its own code from 0 to 4 in DownloadAndRateClickListener.
    binding.backButton.setOnClickListener(
      DownloadAndRateClickListener(
        this,
        FIRST_INDEX
      )
    )
    (binding.downloadButton as AppCompatImageView).setOnClickListener(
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
    (binding.modImage as AppCompatImageView).setImageResource(getIconResource())
    binding.primaryTitle.text = getString((primaryLabels.value as LabelPair).titleRes)
    binding.primaryText.text = getString((primaryLabels.value as LabelPair).descriptionRes)
    binding.secondaryTitle.text = getString((secondaryLabels.value as LabelPair).titleRes)
    binding.secondaryText.text = getString((secondaryLabels.value as LabelPair).descriptionRes)
    binding.tertiaryText.text = getString((tertiaryLabels.value as LabelPair).descriptionRes)
    // Built only when not unlocked. It is not cancelable, so back or an outside tap cannot dismiss
    // it; only the yes and no buttons can.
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

  /**
   * The native ad is requested on every start, not once per creation.
   */
  override fun onStart() {
    super.onStart()
    if (!isSubscriptionActive()) InterstitialAdManager.loadNativeAd(
      this,
      nativeAdId,
      binding.adTemplate,
      binding.adLabel
    ) else {
      binding.adTemplate.visibility = View.GONE
      binding.adLabel.visibility = View.GONE
    }
  }

  /**
   * Both mod numbers and app numbers are 1-based. For example, mod number 3 reads appNumbers[2];
   * if that value is 2, the string at appPackageIds[1] fills the store URL format. A mod number of
   * 0 or less is out of bounds.
   */
  fun openStore() {
    val urlFormat = getString(R.string.store_url)
    val map = ModNumberReader.read(intent)
    val metadataPrefixResource = getString(
      (ModNumberReader.appPackageIds[
        (ModNumberReader.appNumbers[map - 1] as Number).toInt() - 1
      ] as Number).toInt()
    )
    startActivity(
      Intent(
        Intent.ACTION_VIEW,
        Uri.parse(
          StringFormatter.combine(urlFormat, metadataPrefixResource)
        )
      )
    )
  }

  companion object {
    /**
     * FIRST_INDEX is 0, so the listener codes above run 0 to 4.
     */
    const val FIRST_INDEX = 0
  }
}
