// Stand-in for the analytics SDK's product type reader (shrunk as impl.ob.b_2).
package com.yandex.metrica.impl.ob

import billingdata.ProductType

object b_2 {
    @JvmStatic
    fun d(type: String?): ProductType = when (type) {
        "inapp" -> ProductType.INAPP
        "subs" -> ProductType.SUBS
        else -> ProductType.UNKNOWN
    }
}
