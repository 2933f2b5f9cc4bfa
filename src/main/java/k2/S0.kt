/*
 * Behaviour depends on kind. Kind 0 only holds a root layout and a progress bar. Kinds 7 and 12
 * act on billing setup results for a BillingManager or a Sub owner, and only kind 7 reconnects
 * after a disconnect.
 */
package k2

import B0.y_2
import P0.f_2
import P0.i
import P0.t_2
import Z1.e_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.bravotra.listeners.BillingResultListener
import billing.BillingManager
import billing.SubscriptionQuery
import com.fenberex.bravotra.ui.Sub
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import kotlinx.coroutines.launch

/**
 * One class with two roles: Splash's view binding (a = root layout, b = progress bar), and the billing
 * client's state listener built as S0(BillingManager, 7) or S0(Sub, 12), which hands the connection events to
 * its owner.
 */
class S0 private constructor(@JvmField val a: Any, @JvmField val b: Any, private val kind: Int) : f_2 {
    constructor(root: ConstraintLayout, progressBar: CircularProgressBar) : this(root, progressBar, 0)
    /**
     * Stores the owner in both a and b, so the progressBar getter works only for kind 0.
     */
    constructor(owner: Any, kind: Int) : this(owner, owner, kind)

    val progressBar: CircularProgressBar
        get() = b as CircularProgressBar

    // On a connection BillingManager refreshes the owned purchases and queries the subscription's details;
    // Sub queries the details for its price.
    override fun onBillingSetupFinished(billingResult: i) {
        // Only a result code of 0 goes on; any other code, and any other kind, does nothing.
        if (kind == 7 && billingResult.a == 0) {
            val manager = a as BillingManager
            manager.lifecycleScope.launch { SubscriptionQuery(manager).run() }
        } else if (kind == 12 && billingResult.a == 0) {
            val sub = a as Sub
            // Both product fields are set before product.a() is read. The query built from it goes
            // to billingClient.f with a listener bound to sub.
            val product = t_2()
            product.a = "teardown"
            product.b = "subs"
            sub.billingClient.f(y_2(9).g(e_2.q(product.a())).f(), BillingResultListener(sub))
        }
    }

    // A lost connection is started again after retryDelayMs.
    override fun onBillingServiceDisconnected() {
        if (kind == 7) {
            val manager = a as BillingManager
            // Registers this same listener again after the delay so that the next setup result
            // reaches it. Kind 12 makes no retry.
            BillingManager.mainHandler.postDelayed({ manager.billingClient.g(this) }, manager.retryDelayMs)
        }
    }
}
