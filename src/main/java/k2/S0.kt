package k2

import P0.f_2
import P0.i
import androidx.constraintlayout.widget.ConstraintLayout
import billing.BillingManager
import billing.SubscriptionQuery
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import kotlinx.coroutines.launch

/**
 * One class with two roles: Splash's view binding (a = root layout, b = progress bar), and the billing
 * client's state listener built as S0(BillingManager, 7), which hands the connection events to its owner.
 */
class S0 private constructor(@JvmField val a: Any, @JvmField val b: Any, private val kind: Int) : f_2 {
    constructor(root: ConstraintLayout, progressBar: CircularProgressBar) : this(root, progressBar, 0)
    constructor(owner: Any, kind: Int) : this(owner, owner, kind)

    val progressBar: CircularProgressBar
        get() = b as CircularProgressBar

    // On a connection the owned purchases are refreshed and the subscription's details queried.
    override fun onBillingSetupFinished(billingResult: i) {
        if (kind == 7 && billingResult.a == 0) {
            val manager = a as BillingManager
            manager.lifecycleScope.launch { SubscriptionQuery(manager).run() }
        }
    }

    // A lost connection is started again after retryDelayMs.
    override fun onBillingServiceDisconnected() {
        if (kind == 7) {
            val manager = a as BillingManager
            BillingManager.mainHandler.postDelayed({ manager.billingClient.g(this) }, manager.retryDelayMs)
        }
    }
}
