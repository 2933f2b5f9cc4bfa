/*
 * Drives BillingManager under Robolectric against the billing client it creates, and advances the
 * main looper so that connecting, querying and purchasing finish between assertions. The first
 * test checks the state after start: no purchases and one subscription product. The second
 * launches a purchase flow on that product and completes it. It then drops the connection and
 * expects the acknowledged purchase to be listed once the manager has reconnected.
 */
package billing

import P0.h
import P0.n_2
import P0.w_2
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingManagerTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val manager = BillingManager(context = activity, lifecycleScope = activity.lifecycleScope)

    /**
     * Two seconds of main-looper time let the posted connection and query callbacks run, and every
     * test calls it before reading the manager.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun startRefreshesPurchasesAndQueriesSubscriptionDetails() {
        idle()
        assertEquals(emptyList<Purchase>(), manager.purchases)
        val details = manager.productDetails!!.single() as n_2
        assertEquals("teardown", details.a.getString("productId"))
        assertEquals("subs", details.a.getString("type"))
    }

    @Test
    fun completedPurchaseIsAcknowledgedAndSeenAfterLostConnectionIsRetried() {
        idle()
        val flow = h.a()
        flow.c = arrayListOf(w_2(14, false).s(manager.productDetails!![0] as n_2).apply { b = "teardown-weekly" })
        assertEquals(0, manager.billingClient.e(activity, flow.e()).a)
        manager.billingClient.completePurchase()
        idle()
        // The purchase was already completed, so after this drop the listed purchase has to come
        // from what the manager sees once its retried connection is up.
        manager.billingClient.disconnect()
        idle()
        val purchase = manager.purchases!!.single() as Purchase
        assertEquals(listOf("teardown"), purchase.c())
        assertTrue(purchase.c.getBoolean("acknowledged"))
    }
}
