/*
 * Holds a billing client, built in init with a PurchaseListener attached, together with the
 * purchase and product-detail lists that come back from it. queryPurchases and PurchaseListener
 * each overwrite one of these lists, and both lists stay null until their first answer.
 */
package billing

import B0.y_2
import P0.c_2
import P0.e_2
import P0.r_2
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import android.content.Context
import app.coroutine.D_2
import k2.S0
import java.util.AbstractCollection

// Connects to Google Play Billing and keeps the purchases and product details it reports.
class BillingManager(context: Context, val lifecycleScope: LifecycleCoroutineScope) {
    var productDetails: List<*>? = null
    var retryDelayMs: kotlin.Long = 1000

    var purchases: List<*>? = null

    /**
     * Assigned in init, so the constructor sets it before any method can use it.
     */
    lateinit var billingClient: e_2

    companion object {
        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())
    }

    // Loads the owned subscriptions and stores them in [purchases].
    suspend fun queryPurchases() {
        val pc = D_2.a<r_2>()
        val params = y_2(7)
        params.b = pc
        billingClient.h("subs", params)

        // The response code in pr.a.a is only logged, and the list in pr.b is stored whatever that
        // code is.
        val pr = pc.t()
        Log.d("TAG_INAPP", "queryPurchases: response code is ${pr.a.a}")

        val list = pr.b
        Log.d("TAG_INAPP", "queryPurchases: purchases list is $list")

        purchases = list
    }
    
    init {
        val pl = PurchaseListener(manager = this)

        val builder = c_2(context)
        builder.c = pl
        builder.b()
        billingClient = builder.a()

        val listener = S0(this, 7)

        billingClient.g(listener)
    }
}
