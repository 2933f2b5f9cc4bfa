/*
 * Handles two kinds of billing callbacks on behalf of a BillingManager. Purchase updates lead to
 * an acknowledgement request through the manager's billingClient, and product-detail answers are
 * written into manager.productDetails. Nothing is returned to the caller; all results go through
 * the shared manager fields or the acknowledgement callback.
 */
package billing

import P0.a_2
import P0.i
import P0.o_2
import P0.s_2
import android.util.Log
import com.android.billingclient.api.Purchase

// Receives purchase updates and product details for [BillingManager].
class PurchaseListener(private val manager: BillingManager) : s_2, o_2 {

    // Acknowledges a purchased purchase that is not acknowledged yet.
    private fun handlePurchase(purchase: Purchase) {
        Log.d("TAG_INAPP", "handlePurchase: ${purchase}")
        // Only purchases whose a() is 1 go on; any other value returns without sending anything.
        if (purchase.a() != 1) return
        // A missing "acknowledged" key counts as true through the default, so such a purchase is
        // skipped too. Only an explicit false leads on to an acknowledgement.
        if (purchase.c.optBoolean("acknowledged", true)) return
        // A null token throws, and the exception leaves onPurchasesUpdated, so the purchases after
        // it in the list are not handled.
        val token = purchase.b() ?: throw IllegalArgumentException("Purchase token must be set")
        val params = a_2(0)
        params.b = token
        // The callback only logs, and the result it receives is not inspected.
        manager.billingClient.a(params) { result ->
            Log.d(
                "TAG_INAPP",
                "onPurchasesUpdated acknowledgePurchase: ${purchase}"
            )
        }
    }

    /**
     * Called by the billing client with the result of a purchase flow.
     */
    override fun onPurchasesUpdated(billingResult: i, purchases: List<Purchase?>?) {
        val responseCode = billingResult.a
        // Code 0 with a null list does not match here and falls through to the last branch, where
        // it is logged as another error.
        if (responseCode == 0 && purchases != null) {
            for (purchase in purchases) {
                // A null element in the list throws NullPointerException from !!.
                handlePurchase(purchase!!)
            }
        } else if (responseCode == 1) {
            Log.d("TAG_INAPP", "billingResult: user has cancelled the purchase flow")
        } else {
            Log.d(
                "TAG_INAPP",
                "billingResult other error: ${billingResult.a} ${billingResult.b}"
            )
        }
    }


    /**
     * Stores the queried product details; on any response code other than 0 the list is emptied.
     */
    override fun onProductDetailsResponse(
        billingResult: i,
        productDetails: MutableList<P0.n_2?>?
    ) {
        Log.d("TAG_INAPP", "onProductDetailsResponse: start")
        val responseCode = billingResult.a
        val debugMessage: String = billingResult.b
        Log.i("TAG_INAPP", "productDetailsList: $productDetails")
        var result: List<*>?
        when (responseCode) {
            // The branches differ only in log level: info for 0 and 1, error for -1 and 2 to 6,
            // and wtf for -2, 7, 8 and any unknown code.
            0 -> {
                Log.i(
                    "TAG_INAPP",
                    "onProductDetailsResponse: $responseCode $debugMessage"
                )
                // The received list is kept as it is, so a null list with code 0 stores null
                // rather than an empty list.
                result = productDetails
            }

            -1,
            2,
            3,
            4,
            5,
            6 -> {
                Log.e(
                    "TAG_INAPP",
                    "onProductDetailsResponse: $responseCode $debugMessage"
                )
                result = emptyList<Any?>()
            }
            
            1 -> {
                Log.i(
                    "TAG_INAPP",
                    "onProductDetailsResponse: $responseCode $debugMessage"
                )
                result = emptyList<Any?>()
            }
            
            -2,
            8,
            7 -> {
                Log.wtf(
                    "TAG_INAPP",
                    "onProductDetailsResponse: $responseCode $debugMessage"
                )
                result = emptyList<Any?>()
            }
            
            else -> {
                Log.wtf(
                    "TAG_INAPP",
                    "onProductDetailsResponse: $responseCode $debugMessage"
                )
                result = emptyList<Any?>()
            }
        }
        // Every branch assigns result, so each call replaces whatever was stored before.
        manager.productDetails = result
    }


}
