/*
 * Receives billing callbacks for the Sub screen. The product-details callback stores each non-null
 * product in activity.billingState and pushes a price string to the UI. The purchase callback
 * later reads that same billingState when tracking a purchase, so product details must have
 * arrived first. Both callbacks act only when billingResult.a is 0 and do nothing for any other
 * value.
 */
package app.bravotra.listeners

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.android.billingclient.api.Purchase
import com.apphud.sdk.Apphud
import com.google.android.gms.internal.measurement.C1_2
import com.fenberex.bravotra.ui.Sub
import util.SubscriptionStatus

class BillingResultListener(private val activity: Sub): P0.s_2, P0.o_2 {

    override fun onProductDetailsResponse(
        billingResult: P0.i,
        productDetailsList: MutableList<P0.n_2?>
    ) {
        Log.d("TAG_INAPP","queryAvailableSubscriptions: response code is ${billingResult.a}")
        Log.d("TAG_INAPP","queryAvailableSubscriptions: debug message is ${billingResult.b}")
        Log.d("TAG_INAPP", "queryAvailableSubscriptions: $productDetailsList")
        when (billingResult.a) {
            0 -> {
                // Each list element triggers its own showPrice call, so with several products the
                // last one shown wins, and a null element shows an empty price.
                if (productDetailsList.isNotEmpty()) {
                    for (productDetails: P0.n_2? in productDetailsList) {
                        Log.v("TAG_INAPP", "productDetailsList : $productDetailsList")
                        Log.d("TAG_INAPP", "BuySubscriptionActivity: updateUI")
                        var price = ""
                        if (productDetails != null) {
                            activity.billingState = productDetails
                            // Example: two phases give the second phase's a, and one phase gives
                            // the first. Zero or three phases, or a null anywhere in the chain,
                            // leave price empty, and a null phase gives a single space.
                            val pricingPhases = productDetails.i?.get(0)?.d?.a
                            // With two phases the second one carries the regular price.
                            if (pricingPhases != null && pricingPhases.size == 2) {
                                price = pricingPhases[1]?.a ?: " "
                            }
                            if (pricingPhases != null && pricingPhases.size == 1) {
                                price = pricingPhases[0]?.a ?: " "
                            }
                        }
                        Log.d("TAG_INAPP", "BuySubscriptionActivity: price = $price")
                        activity.runOnUiThread { activity.showPrice(price) }
                    }
                }
            }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: P0.i,
        purchases: MutableList<Purchase>?
    ) {
        Log.d("TAG_INAPP", "billingResult responseCode: ${billingResult.a}")
        Log.d("TAG_INAPP", "billingResult debugMessage: ${billingResult.b}")
        when (billingResult.a) {
            0 -> {
                if (!purchases.isNullOrEmpty()) {
                    for (purchase in purchases) {
                        Log.d("TAG_INAPP", "handlePurchase: $purchase")
                        // Purchased but not yet acknowledged.
                        if (purchase.a() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                            val purchaseToken = purchase.b()
                                ?: throw IllegalArgumentException("Purchase token must be set")
                            val acknowledgeParams = P0.a_2(0)
                            acknowledgeParams.b = purchaseToken
                            // The callback is empty, so any result of the acknowledge call is
                            // ignored and the loop continues.
                            activity.billingClient.a(acknowledgeParams) { }
                        }
                        // Throws if billingState is still null, which is the case when no product
                        // details were received.
                        Apphud.trackPurchase(purchase, activity.billingState!!, activity.selectedProduct)
                        C1_2.d(activity, SubscriptionStatus.ACTIVE)
                        // When the intent or the extra is absent, the default is true, so a Sub
                        // opened without the flag goes to the preview. Otherwise the caller gets
                        // RESULT_OK with data "true".
                        val splashLaunch = activity.intent
                            ?.getBooleanExtra("com.fenberex.bravotra.splash_launch", true)
                            ?: true
                        if (splashLaunch) {
                            activity.openPreview()
                        } else {
                            val resultIntent = Intent()
                            resultIntent.data = Uri.parse("true")
                            activity.setResult(Activity.RESULT_OK, resultIntent)
                            activity.finish()
                        }
                    }
                }
            }
        }
    }
}
