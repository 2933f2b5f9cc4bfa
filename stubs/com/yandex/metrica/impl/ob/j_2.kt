// Stand-in for the analytics SDK's billing utils, handed in by its billing monitor (shrunk as impl.ob.j_2):
// a() the worker executor, c() the UI executor, d() the sender, e() the stored billing info by SKU (in memory
// here), f() the update policy.
package com.yandex.metrica.impl.ob

import billingdata.BillingInfo
import java.util.concurrent.Executor

class j_2(private val worker: Executor, private val ui: Executor, private val sender: b3_2) {
    private val stored = HashMap<String, BillingInfo>()

    fun a(): Executor = worker

    fun c(): Executor = ui

    fun d(): Any = sender

    fun e(): MutableMap<String, BillingInfo> = stored

    fun f(): UpdatePolicy = UpdatePolicy

    object UpdatePolicy {
        // The billing infos never sent, or sent longer ago than the config's send frequency.
        fun a(config: i, history: Map<String, BillingInfo>, stored: Map<String, BillingInfo>): Map<String, BillingInfo> =
            history.filterKeys { sku ->
                val sendTime = stored[sku]?.sendTime ?: return@filterKeys true
                System.currentTimeMillis() - sendTime >= config.sendFrequencySeconds * 1000L
            }
    }
}
