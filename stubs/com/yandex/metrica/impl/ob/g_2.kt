// Stand-in for the analytics SDK's billing info saver (shrunk as impl.ob.g_2; g_2.a is its instance): stores the
// history, stamping the infos just sent with the current time and keeping the stored time of the others.
package com.yandex.metrica.impl.ob

import billingdata.BillingInfo

class g_2 {
    fun a(history: Map<String, BillingInfo>, sent: Map<String, BillingInfo>, type: String, stored: MutableMap<String, BillingInfo>) {
        val now = System.currentTimeMillis()
        for ((sku, info) in history) {
            info.sendTime = if (sku in sent) now else stored[sku]?.sendTime ?: 0L
            stored[sku] = info
        }
    }

    companion object {
        @JvmField
        val a = g_2()
    }
}
