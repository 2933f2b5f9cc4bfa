// Stand-in for the analytics SDK's billing info sender (shrunk as impl.ob.b3_2). The SDK reports each product
// info as revenue; this keeps them in [sent] and logs them, and sends nothing.
package com.yandex.metrica.impl.ob

import android.util.Log
import billingdata.ProductInfo

class b3_2 {
    val sent = ArrayList<ProductInfo>()

    fun a(products: List<ProductInfo>) {
        sent.addAll(products)
        Log.d("BillingInfoSender", "products: $products")
    }
}
