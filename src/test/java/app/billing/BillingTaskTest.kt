/*
 * Drives BillingTask end to end under Robolectric against billing data kept in shared preferences.
 * buy() stores one subscription product, connects, fetches the product's details, then launches
 * and completes a purchase; each test then runs a task and checks the report. Work handed to an
 * executor runs inline, so after the main looper idles every callback has finished. The
 * history-listener path and the RequestBuilder path must each send exactly one ProductInfo
 * matching the purchase and end the owner's connection. A task run before the client is ready must
 * send nothing but still release the holder.
 */
package app.billing

import B0.y_2
import P0.c_2
import P0.f_2
import P0.i
import P0.n_2
import P0.o_2
import P0.t_2
import P0.w_2
import ads.WidgetMeasurer
import android.app.Application
import android.content.Context
import android.os.Looper
import app.request.RequestBuilder
import billingdata.Period
import billingdata.ProductInfo
import billingdata.ProductType
import com.google.android.gms.common.internal.h
import com.yandex.metrica.impl.ob.b3_2
import com.yandex.metrica.impl.ob.j_2
import common.ListenerOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import query.HistoryQuery
import util.ProviderFactory
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingTaskTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Runs each task on the calling thread, so executor work finishes before the call that
     * submitted it returns.
     */
    private val direct = Executor { it.run() }
    private val sender = b3_2()
    private val utils = j_2(direct, direct, sender)
    private val config = com.yandex.metrica.impl.ob.i(86400)
    /**
     * Set only by the owner's endConnection, so each flow shows that it released the holder by
     * turning this true.
     */
    private var ended = false
    private val owner = object : ListenerOwner {
        override fun endConnection() {
            ended = true
        }
    }
    // ProviderFactory is the client's purchases listener.
    private val client = c_2(app).apply { c = ProviderFactory(3) }.a()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Starts the client connection with a listener that ignores both outcomes, then idles so setup
     * has finished before any query.
     */
    private fun connect() {
        client.g(object : f_2 {
            override fun onBillingSetupFinished(billingResult: i) {}
            override fun onBillingServiceDisconnected() {}
        })
        idle()
    }

    // The test's SKU details, set on the stand-in, and its own purchase of them through the stand-in.
    private fun buy() {
        // commit writes synchronously, unlike apply, so the product is stored before the client
        // connects and reads it.
        app.getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE).edit().putString("products", """[{
            "productId": "teardown", "type": "subs", "price_amount_micros": 2990000, "price_currency_code": "EUR",
            "subscriptionPeriod": "P1M", "freeTrialPeriod": "P3D", "subscriptionOfferDetails": [{"offerToken": "m"}]}]""").commit()
        connect()
        val product = t_2().apply { a = "teardown"; b = "subs" }
        var details: n_2? = null
        // Queries details for the one subs product and keeps the first entry of the result.
        client.f(y_2(9).g(Z1.e_2.q(product)).f(), o_2 { _, list -> details = list[0] })
        idle()
        // Launches the purchase with those details and offer token "m", the same token stored with
        // the product above.
        client.e(null, P0.h.a().apply { c = arrayListOf(w_2(14, false).s(details!!).apply { b = "m" }) })
        client.completePurchase()
        idle()
    }

    /**
     * Compares the one sent ProductInfo field by field with the stored product: 2990000 micros in
     * EUR, P3D as a three-day intro period, P1M as one month, plus the purchase's token and
     * purchaseTime. A positive sendTime under the SKU shows that the send was recorded.
     */
    private fun assertReported() {
        val purchase = client.queryPurchases("subs").b.single()
        val info: ProductInfo = sender.sent.single()
        assertEquals(ProductType.SUBS, info.type)
        assertEquals("teardown", info.sku)
        assertEquals(2990000L, info.priceMicros)
        assertEquals("EUR", info.priceCurrency)
        assertEquals(Period(3, Period.TimeUnit.DAY), info.introductoryPricePeriod)
        assertEquals(Period(1, Period.TimeUnit.MONTH), info.subscriptionPeriod)
        assertEquals(purchase.b(), info.purchaseToken)
        assertEquals(purchase.c.getLong("purchaseTime"), info.purchaseTime)
        assertTrue(utils.e().getValue("teardown").sendTime > 0)
        assertTrue(ended)
    }

    @Test
    fun historyFlowReportsProductInfoAndReleasesHolder() {
        buy()
        // The listener goes into holder.second; once it is removed and the set is empty, the
        // owner's connection ends, which assertReported checks through ended.
        val holder = WidgetMeasurer(owner, 3)
        val listener = PurchaseHistoryListener(config, direct, direct, client, utils, "subs", holder)
        (holder.second as HashSet<Any?>).add(listener)
        BillingTask(listener, "subs", h(null, null, direct, client, null, null), 0).run()
        idle()
        assertReported()
    }

    @Test
    fun requestBuilderFlowReportsProductInfoAndReleasesHolder() {
        buy()
        // With 4, the set that holds the registration is holder.third rather than holder.second.
        val holder = WidgetMeasurer(owner, 4)
        // The builder's general fields carry billing values here: url holds the config, body the
        // utils, headers the holder, method the product type and headersBuilder the client.
        val history = RequestBuilder(0).apply {
            url = config
            body = utils
            headers = holder
            method = "subs"
            headersBuilder = client
        }
        (holder.third as LinkedHashSet<Any?>).add(history)
        BillingTask(HistoryQuery(client, utils), "subs", history, 4).run()
        idle()
        assertReported()
    }

    @Test
    fun notReadyConnectionEndsTheTaskAndReleasesHolder() {
        val queued = ArrayList<Runnable>()
        val holder = WidgetMeasurer(owner, 3)
        val listener = PurchaseHistoryListener(config, direct, direct, client, utils, "subs", holder)
        (holder.second as HashSet<Any?>).add(listener)
        // This executor queues work instead of running it, so the task's work waits until the test
        // runs it.
        BillingTask(listener, "subs", h(null, null, Executor { queued.add(it) }, client, null, null), 0).run()
        // Nothing has connected the client in this test, so running the queued work takes the
        // not-ready path.
        queued.single().run()
        idle()
        assertTrue((holder.second as HashSet<*>).isEmpty())
        assertTrue(ended)
        assertTrue(sender.sent.isEmpty())
    }
}
