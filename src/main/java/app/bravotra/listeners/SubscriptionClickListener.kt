/*
 * Handles Sub's buttons: action 0 goes back, and any other value starts a purchase for the product
 * held in activity.billingState. The first entry of billingState.i supplies the offer token. That
 * token is stored in activity.selectedProduct before the purchase flow is built, so
 * BillingResultListener can later pass it to Apphud.
 */
package app.bravotra.listeners

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import com.apphud.sdk.Apphud
import com.fenberex.bravotra.R
import com.fenberex.bravotra.ui.Sub
import java.util.ArrayList

class SubscriptionClickListener(private val activity: Sub, private val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.onBackPressed()
            }
            else -> {
                val billingState = activity.billingState
                val flowParams: P0.h
                // With no product details yet, the user sees an error toast and leaves the screen.
                if (billingState == null) {
                    Toast.makeText(
                        activity.applicationContext,
                        activity.getString(R.string.error_toast_launch_billing_flow),
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.onBackPressed()
                } else {
                    val offer = billingState.i?.get(0)
                    val offerToken = offer?.c
                    // A missing first entry or token ends the tap silently, with no toast.
                    if (offerToken != null) {
                        activity.selectedProduct = offerToken
                        val paramsBuilder = P0.w_2(14, false)
                        paramsBuilder.s(activity.billingState!!)
                        val selectedToken = activity.selectedProduct!!
                        // An empty token throws instead of reaching the billing client.
                        if (TextUtils.isEmpty(selectedToken)) {
                            throw IllegalArgumentException("offerToken can not be empty")
                        }
                        paramsBuilder.b = selectedToken
                        val productDetailsParamsList = Z1.e_2.q(paramsBuilder.a())
                        val flowParamsBuilder = P0.h.a()
                        // Apphud's device id and a copy of the single-item params list go into the
                        // flow builder before it is built.
                        flowParamsBuilder.b = Apphud.deviceId()
                        flowParamsBuilder.c = ArrayList(productDetailsParamsList)
                        flowParams = flowParamsBuilder.e()
                        val responseCode = activity.billingClient.e(activity, flowParams)
                        Log.d("TAG_INAPP", "launchBillingFlow: response code ${responseCode.a}")
                    }
                }
            }
        }
    }
}
