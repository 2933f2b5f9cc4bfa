/*
 * A Callable that hands the full history and the subset just sent to the listener's saveHistory
 * and returns Unit.
 */
package connection

import billingdata.BillingInfo
import app.billing.PurchaseHistoryListener
import java.util.concurrent.Callable

/**
 * Run once the product infos are sent: saves the history, marking [sent] as sent now.
 */
class BillingInfoUpdate(
    private val listener: PurchaseHistoryListener,
    private val history: Map<String, BillingInfo>,
    private val sent: Map<String, BillingInfo>
) : Callable<Unit> {
    override fun call() {
        listener.saveHistory(history, sent)
    }
}
