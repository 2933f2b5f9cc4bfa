package billing

import B0.y_2
import P0.t_2
import Z1.e_2
import android.util.Log

// Refreshes the owned purchases, then asks for the details of the subscription product.
class SubscriptionQuery(private val manager: BillingManager) {
    suspend fun run() {
        // This finishes before the details query below is sent, so purchases are refreshed first.
        manager.queryPurchases()

        Log.d("TAG_INAPP", "queryAvailableSubscriptions: start")
        val productIdSubs = "teardown"

        val firstProduct = t_2()
        firstProduct.a = productIdSubs
        firstProduct.b = "subs"
        // Put the product into the query parameters.
        val params = y_2(9)
        params.g(e_2.q(firstProduct.a()))

        // A new PurchaseListener gets the details response and writes into this same manager.
        manager.billingClient.f(params.f(), PurchaseListener(manager))
    }
}
