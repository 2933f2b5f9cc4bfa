package com.google.android.gms.internal.measurement

import P0.i
import ads.WidgetMeasurer
import app.billing.BillingTask
import billingdata.BillingInfo
import com.android.billingclient.api.PurchaseHistoryRecord
import com.yandex.metrica.impl.ob.b_2
import com.yandex.metrica.impl.ob.g_2
import com.yandex.metrica.impl.ob.j_2
import connection.BillingConnection
import core.PurchaseHistoryCallback
import java.util.concurrent.Executor

/**
 * Purchase history listener of the first reporting flow for one product type [g]: b = config,
 * c = worker executor, d = UI executor, e = billing connection, f = the SDK's utils, h = connection holder.
 */
class F1_2(
    @JvmField val b: com.yandex.metrica.impl.ob.i,
    @JvmField val c: Executor,
    @JvmField val d: Executor,
    @JvmField val e: BillingConnection,
    @JvmField val f: j_2,
    @JvmField val g: String,
    @JvmField val h: WidgetMeasurer
) : PurchaseHistoryCallback {

    // The history answer is handled by BillingTask kind 1 on the worker executor.
    override fun onPurchaseHistoryResponse(billingResult: i, purchaseHistoryRecords: List<*>?) {
        c.execute(BillingTask(this, billingResult, purchaseHistoryRecords, 1))
    }

    // The history's billing info by SKU; a SKU in several records keeps the last one.
    fun a(records: List<PurchaseHistoryRecord>): Map<String, BillingInfo> {
        val result = HashMap<String, BillingInfo>()
        for (record in records) {
            for (sku in record.c()) {
                result[sku] = BillingInfo(b_2.d(g), sku, record.b(), record.a(), 0L)
            }
        }
        return result
    }

    // Saves the history once [sent] is reported.
    fun b(history: Map<String, BillingInfo>, sent: Map<String, BillingInfo>) {
        g_2.a.a(history, sent, g, f.e())
    }
}
