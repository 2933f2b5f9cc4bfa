/*
 * Ends a queued billing step by casting the task's stored field to that step's type and
 * unregistering it from the holder that field names.
 */
package app.billing

import ads.WidgetMeasurer
import app.request.RequestBuilder
import com.google.android.gms.common.internal.h

/**
 * A step queued while the billing connection was not ready; [code] tells which step. Running it ends the
 * flow as the steps' own error answers do: what that step registered is released, and nothing is queried.
 */
class PendingTask(private val task: BillingTask, private val code: Int) : Runnable {
    override fun run() {
        // Codes 0, 1 and 3 have their own branch, and 2 or any other code takes the else branch. A
        // field of another type throws ClassCastException.
        when (code) {
            0 -> (task.primary as PurchaseHistoryListener).let { it.connectionHolder.unregister(it) }
            1 -> (task.tertiary as SkuDetailsListener).let { it.connectionHolder.unregister(it) }
            3 -> (task.primary as RequestBuilder).let { (it.headers as WidgetMeasurer).unregister(it) }
            else -> (task.tertiary as h).let { (it.g as WidgetMeasurer).unregister(it) }
        }
    }
}
