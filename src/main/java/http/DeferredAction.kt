/*
 * On invoke, reads j_2 utilities from the builder's body and a string from its method, and passes
 * those, history and sent to g_2.a.a.
 */
package http

import app.request.RequestBuilder
import billingdata.BillingInfo
import com.yandex.metrica.impl.ob.g_2
import com.yandex.metrica.impl.ob.j_2

/**
 * Run once the product infos of the second flow are sent (kind 2): saves the history of the builder's
 * product type, marking [sent] as sent now.
 */
class DeferredAction(
    private val builder: RequestBuilder,
    private val history: Map<String, BillingInfo>,
    private val sent: Map<String, BillingInfo>,
    private val kind: Int
) {
    fun invoke() {
        // Both casts throw ClassCastException unless body holds a j_2 and method holds a String.
        val utils = builder.body as j_2
        g_2.a.a(history, sent, builder.method as String, utils.e())
    }
}
