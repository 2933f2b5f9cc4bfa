/*
 * Receives the purchase history of one product type and queues its handling on the worker
 * executor. The helpers turn history records into billing info keyed by SKU and pass a history map
 * and a sent map on with the type.
 */
package app.billing

import P0.i
import ads.WidgetMeasurer
import billingdata.BillingInfo
import com.android.billingclient.api.PurchaseHistoryRecord
import com.yandex.metrica.impl.ob.b_2
import com.yandex.metrica.impl.ob.g_2
import com.yandex.metrica.impl.ob.j_2
import connection.BillingConnection
import core.PurchaseHistoryCallback
import java.util.concurrent.Executor

/**
 * Purchase history listener of the first reporting flow for one product [type].
 */
class PurchaseHistoryListener(
    @JvmField val config: com.yandex.metrica.impl.ob.i,
    @JvmField val workerExecutor: Executor,
    @JvmField val uiExecutor: Executor,
    @JvmField val connection: BillingConnection,
    @JvmField val utilsProvider: j_2,
    @JvmField val type: String,
    @JvmField val connectionHolder: WidgetMeasurer
) : PurchaseHistoryCallback {

    // The history answer is handled by BillingTask kind 1 on the worker executor.
    override fun onPurchaseHistoryResponse(billingResult: i, purchaseHistoryRecords: List<*>?) {
        // Queuing returns at once, and the answer and record list go into the task unchanged,
        // including a null list.
        workerExecutor.execute(BillingTask(this, billingResult, purchaseHistoryRecords, 1))
    }

    // The history's billing info by SKU; a SKU in several records keeps the last one.
    fun billingInfoBySku(records: List<PurchaseHistoryRecord>): Map<String, BillingInfo> {
        // An empty record list, or records with no SKUs, give an empty map.
        val result = HashMap<String, BillingInfo>()
        for (record in records) {
            for (sku in record.c()) {
                // Every SKU of a record gets a BillingInfo built from that record's values, with a
                // last field of 0. For example, records A{s1} and B{s1, s2} give s1 and s2 both
                // from B.
                result[sku] = BillingInfo(b_2.d(type), sku, record.b(), record.a(), 0L)
            }
        }
        return result
    }

    // Saves the history once [sent] is reported.
    fun saveHistory(history: Map<String, BillingInfo>, sent: Map<String, BillingInfo>) {
        g_2.a.a(history, sent, type, utilsProvider.e())
    }
}
