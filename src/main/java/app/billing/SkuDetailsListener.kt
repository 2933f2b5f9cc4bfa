/*
 * Queues the SKU details answer for one product type on the dispatcher and builds a per-SKU map of
 * the connection's current purchases. Its fields hold the history map, holder and completion
 * callback.
 */
package app.billing

import P0.i
import ads.WidgetMeasurer
import billingdata.BillingInfo
import com.android.billingclient.api.Purchase
import com.yandex.metrica.impl.ob.j_2
import connection.BillingConnection
import connection.BillingInfoUpdate
import core.SkuDetailsCallback
import java.util.concurrent.Executor

/**
 * SKU details listener of the first reporting flow: the answer is handled by BillingTask kind 3 on
 * [dispatcher].
 */
class SkuDetailsListener(
    val type: String,
    val dispatcher: Executor,
    val connection: BillingConnection,
    val utilsProvider: j_2,
    val onComplete: BillingInfoUpdate,
    val billingInfoBySku: Map<String, BillingInfo>,
    val connectionHolder: WidgetMeasurer
) : SkuDetailsCallback {

    override fun onSkuDetailsResponse(billingResult: i, skuDetails: List<*>?) {
        // The answer and list go into the task unchanged, so a null list reaches it as null.
        dispatcher.execute(BillingTask(this, billingResult, skuDetails, 3))
    }

    // The current purchases of [type] by SKU; a SKU in several purchases maps to the last one.
    fun purchasesBySku(): Map<String, Purchase> {
        // Built fresh on each call. For example, purchases P1{s1} and P2{s1, s2} map both s1 and
        // s2 to P2.
        val result = HashMap<String, Purchase>()
        for (purchase in connection.queryPurchases(type).b) {
            for (sku in purchase.c()) {
                result[sku] = purchase
            }
        }
        return result
    }
}
