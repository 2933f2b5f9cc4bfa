// Stand-in for the Apphud SDK (com.apphud.sdk.Apphud): start, deviceId and trackPurchase as the app calls them.
// It keeps a device id for the app and logs tracked purchases; it sends nothing.
package com.apphud.sdk

import P0.n_2
import android.content.Context
import android.util.Log
import com.android.billingclient.api.Purchase
import java.util.UUID

object Apphud {
    private var deviceId: String? = null

    @JvmStatic
    fun start(context: Context, apiKey: String) {
        val prefs = context.getSharedPreferences("apphud_stand_in", Context.MODE_PRIVATE)
        deviceId = prefs.getString("device_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }
    }

    @JvmStatic
    fun deviceId(): String = deviceId ?: UUID.randomUUID().toString().also { deviceId = it }

    @JvmStatic
    fun trackPurchase(purchase: Purchase, productDetails: n_2, offerIdToken: String?) {
        Log.d("Apphud", "trackPurchase: $purchase $productDetails $offerIdToken")
    }
}
