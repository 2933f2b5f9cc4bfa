// Stand-in for the analytics SDK's product info converter (shrunk as impl.ob.e_2; e_2.a is its instance): one
// ProductInfo from a history record, its SKU details and the current purchase, if any.
package com.yandex.metrica.impl.ob

import billingdata.Period
import billingdata.ProductInfo
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails

class e_2 {
    fun a(record: PurchaseHistoryRecord, details: SkuDetails, purchase: Purchase?): ProductInfo {
        val json = details.b
        val trial = details.a().isNotEmpty()
        return ProductInfo(
            b_2.d(json.optString("type")),
            details.c(),
            1,
            json.optLong("price_amount_micros"),
            json.optString("price_currency_code"),
            if (trial) 0L else json.optLong("introductoryPriceAmountMicros"),
            Period.parse(if (trial) details.a() else json.optString("introductoryPricePeriod")),
            if (trial) 1 else json.optInt("introductoryPriceCycles"),
            Period.parse(json.optString("subscriptionPeriod")),
            record.b,
            record.b(),
            record.a(),
            purchase?.c?.optBoolean("autoRenewing") ?: false,
            record.a
        )
    }

    companion object {
        @JvmField
        val a = e_2()
    }
}
