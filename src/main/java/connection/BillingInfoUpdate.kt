package connection

import billingdata.BillingInfo
import com.google.android.gms.internal.measurement.F1_2
import java.util.concurrent.Callable

/**
 * Run once the product infos are sent: saves the history, marking [sent] as sent now.
 */
class BillingInfoUpdate(
    private val listener: F1_2,
    private val history: Map<String, BillingInfo>,
    private val sent: Map<String, BillingInfo>
) : Callable<Unit> {
    override fun call() {
        listener.b(history, sent)
    }
}
