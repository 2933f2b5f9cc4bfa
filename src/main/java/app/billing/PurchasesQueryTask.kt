/*
 * Runnable that, when run, hands the listener's type string and the task to the listener's billing
 * connection.
 */
package app.billing

import app.request.RequestBuilder
import com.google.android.gms.common.internal.h
import connection.BillingConnection

/**
 * Queries the current purchases of the listener's product type; [task] gets the answer (BillingTask kind 7).
 */
class PurchasesQueryTask(private val listener: h, flag: Boolean, private val task: RequestBuilder, kind: Int) : Runnable {
    /**
     * Either cast throws ClassCastException if the listener holds values of other types.
     */
    override fun run() {
        (listener.b as BillingConnection).h(listener.a as String, task)
    }
}
