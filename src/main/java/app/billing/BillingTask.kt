/*
 * Carries out the stages of a purchase-reporting chain: querying purchase history, filtering the
 * records that come back, querying SKU details for the SKUs that pass, and handing on the combined
 * product data. The kind value picks the stage inside runTask. The untyped slots primary,
 * secondary and tertiary hold that stage's arguments, and the stage casts them back to the types
 * it expects. Kinds 1 and 2 pass work along through PurchaseHistoryListener and
 * SkuDetailsListener, while kinds 5, 6, 7 and the default branch carry their state in
 * RequestBuilder fields. Kinds 1, 5 and the default branch add the callback or builder they create
 * to a holder set before queueing the next task. Kinds 1, 3, 5, 7 and the default branch end by
 * unregistering their listener from the holder, even on a non-zero response code.
 */
package app.billing

import ads.WidgetMeasurer

import app.request.RequestBuilder

import billingdata.BillingInfo
import billingdata.BillingRunnable
import billingdata.Period
import billingdata.ProductInfo
import billingdata.ProductType

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.common.internal.h
import com.yandex.metrica.impl.ob.b3_2
import com.yandex.metrica.impl.ob.g_2
import com.yandex.metrica.impl.ob.j_2

import connection.BillingConnection
import connection.BillingInfoUpdate
import connection.ResponseResult
import connection.SkuQueryParams

import http.DeferredAction

import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.Executor

import query.HistoryQuery

/**
 * Runs one step of the purchase reporting flow; [kind] selects the step and
 * [primary], [secondary] and [tertiary] hold that step's arguments.
 */
class BillingTask : BillingRunnable {

    /**
     * Selects the runTask branch: 0 to 7 have their own branches, and any other value falls to the
     * default branch. Only the RequestBuilder constructor fixes it, at 7.
     */
    val kind : Int
    /**
     * Untyped argument slots whose meaning depends on kind; each branch casts them without checks,
     * so a task built with its slots in the wrong order fails with ClassCastException when it
     * runs.
     */
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?

    constructor (holder: PurchaseHistoryListener?, secondary: Any?, tertiary: Any?, kind: Int) {
        // Stores the arguments in declaration order. Kotlin picks this overload when the first
        // argument is statically a PurchaseHistoryListener: kind 1 builds BillingTask(listener,
        // request, callback, 2), and kind 2 reads them back as primary, secondary and tertiary.
        this.kind = kind
        this.primary = holder
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Same arity as the constructor above, but the slots are filled in reverse: the first argument
     * goes to tertiary and the third to primary. This overload applies when the first argument is
     * not typed as PurchaseHistoryListener.
     */
    constructor (tertiary: Any?, secondary: Any?, primary: Any?, kind: Int) {
        this.kind = kind
        this.tertiary = tertiary
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * The unused Boolean only separates this overload from the two above; here the first argument
     * lands in secondary. Kind 5 builds BillingTask(history, request, listener, false, 6), so kind
     * 6 finds the RequestBuilder in secondary, the SkuQueryParams in primary and the listener in
     * tertiary.
     */
    constructor (secondary: Any?, primary: Any?, tertiary: Any?, @Suppress("UNUSED_PARAMETER") flag: Boolean, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
        this.tertiary = tertiary
    }

    /**
     * Fixes kind at 7, whose branch reads the builder from secondary, the response from primary
     * and the purchase list from tertiary.
     */
    constructor (history: RequestBuilder?, config: ResponseResult?, purchases: List<*>?) {
        this.kind = 7
        this.secondary = history
        this.primary = config
        this.tertiary = purchases
    }

    /**
     * Inside the run blocks, return is non-local and ends runTask itself, which is how the
     * non-zero response paths skip the rest of their branch.
     */
    override fun runTask() {
        when (this.kind) {
            0 -> @Suppress("UNCHECKED_CAST") run {
                val listener = this.tertiary as h
                // History is queried only when the BillingConnection read from listener.e reports
                // ready; otherwise this task is wrapped in a PendingTask and given to the executor
                // from listener.c instead of running now.
                if ((listener.e as BillingConnection).isReady()) {
                    val connection = listener.e as BillingConnection
                    val historyListener = this.primary as PurchaseHistoryListener?
                    val type = this.secondary as String?
                    connection.queryPurchaseHistory(type, historyListener)
                } else {
                    val runnable = PendingTask(this, 0)
                    val executor = listener.c as Executor
                    executor.execute(runnable)
                }
            }
            1 -> @Suppress("UNCHECKED_CAST") run {
                val listener = this.primary as PurchaseHistoryListener
                val responseCode = (this.secondary as ResponseResult).responseCode

                val holder = listener.connectionHolder
                // Any non-zero response code only unregisters the listener. A zero code with a
                // null record list also ends with nothing but the unregister below.
                if (responseCode != 0) {
                    holder.unregister(listener)
                    return
                }

                val records = this.tertiary as ArrayList<PurchaseHistoryRecord>?
                if (records != null) {
                    // billingInfoBySku turns the records into a SKU-keyed map, and the filter call
                    // below returns another SKU-keyed map whose keys become the SKUs of the
                    // details query.
                    val map = listener.billingInfoBySku(records)

                    val utils = listener.utilsProvider
                    val config = listener.config
                    val purchases: Map<String, BillingInfo> =
                        utils.f().a(config, map, utils.e())

                    // With nothing left after filtering, the history is saved directly and no SKU
                    // details query is made.
                    if (purchases.isEmpty()) {
                        listener.saveHistory(map, purchases)
                    } else {
                        val runnable = BillingInfoUpdate(listener, map, purchases)

                        val skuList = ArrayList<String>(purchases.keys)

                        val type = listener.type

                        // A null type throws here, after the update runnable is built but before
                        // the callback is registered, so the unregister at the end of the branch
                        // is skipped.
                        if (type == null) throw IllegalArgumentException("SKU type must be set")

                        val request = SkuQueryParams(0, false).apply {
                            this.skuType = type
                            this.skus = skuList
                        }

                        val connection = listener.connection
                        val dispatcher = listener.workerExecutor

                        val callback =
                            SkuDetailsListener(
                                type,
                                dispatcher,
                                connection,
                                utils,
                                runnable,
                                purchases,
                                holder
                            )

                        // The callback joins holder.second before its query task is queued.
                        val pending = holder.second as HashSet<Any>
                        pending.add(callback)

                        val executor = listener.uiExecutor
                        val next = BillingTask(listener, request, callback, 2)
                        executor.execute(next)
                    }
                }

                // Runs whether or not a details query was queued; the callback added above is a
                // separate entry in holder.second.
                holder.unregister(listener)
            }
            2 -> @Suppress("UNCHECKED_CAST") run {
                val listener = this.primary as PurchaseHistoryListener

                // As in kind 0, when the connection is not ready the task is deferred through a
                // PendingTask on the worker executor.
                if (listener.connection.isReady()) {
                    val builder = this.secondary as SkuQueryParams?
                    val callback = this.tertiary as SkuDetailsListener?

                    val connection = listener.connection
                    connection.querySkuDetails(builder, callback)
                } else listener.workerExecutor.execute(PendingTask(this, 1))
            }
            3 -> @Suppress("UNCHECKED_CAST") run {
                val listener = this.tertiary as SkuDetailsListener
                val responseCode = (this.secondary as ResponseResult).responseCode
                // Product data is built and passed on only for a zero response code with a
                // non-empty details list; in every case the listener is unregistered at the end.
                if (responseCode == 0) {
                    val details = this.primary as ArrayList<SkuDetails>?
                    if (details != null && details.isNotEmpty()) {
                        val purchases = listener.purchasesBySku()
                        val result = ArrayList<ProductInfo>()
                        for (detail in details) {
                            val sku = detail.c()
                            val purchaseInfo = listener.billingInfoBySku[sku]
                            val purchase = purchases[detail.c()]
                            // Details whose SKU has no BillingInfo are skipped. The matching
                            // Purchase may be absent, and then its fields default to an empty
                            // string, false and an empty JSON object.
                            if (purchaseInfo != null) {
                                val jsonObject = detail.b
                                // The introductory fields depend on detail.a(). When it is empty,
                                // the amount, period and cycles come from the introductory JSON
                                // keys; otherwise the amount is 0, the period is parsed from
                                // detail.a() and the cycles are 1.
                                result += ProductInfo(
                                    com.yandex.metrica.impl.ob.b_2.d(jsonObject.optString("type")),
                                    detail.c(),
                                    1,
                                    jsonObject.optLong("price_amount_micros"),
                                    jsonObject.optString("price_currency_code"),
                                    if (detail.a().isEmpty())
                                        jsonObject.optLong("introductoryPriceAmountMicros")
                                    else 0L,
                                    Period.parse(
                                        if (detail.a().isEmpty())
                                            jsonObject.optString("introductoryPricePeriod")
                                        else detail.a()
                                    ),
                                    if (detail.a().isEmpty()) {
                                        // If reading the cycles from JSON throws, the value comes
                                        // from getIntroductoryPriceCycles by reflection, parsed as
                                        // an Int; a null result gives 0, and any failure on that
                                        // path also gives 0.
                                        try {
                                            jsonObject.optInt("introductoryPriceCycles")
                                        } catch (ex: Throwable) {
                                            // Fall back to the getter, read by reflection
                                            try {
                                                val introductoryPriceCyclesMethod = SkuDetails::class.java.getMethod("getIntroductoryPriceCycles")
                                                (introductoryPriceCyclesMethod
                                                    .invoke(detail) as String?)?.toInt()
                                                    ?: 0
                                            } catch (ex: Throwable) {
                                                0
                                            }
                                        }
                                    } else {
                                        1
                                    },
                                    Period.parse(jsonObject.optString("subscriptionPeriod")),
                                    purchase?.b ?: "",
                                    purchaseInfo.purchaseToken,
                                    purchaseInfo.purchaseTime,
                                    purchase?.c?.optBoolean("autoRenewing") ?: false,
                                    purchase?.a ?: "{}"
                                )
                            }
                        }
                        (listener.utilsProvider.d() as b3_2).a(result)
                        // Called only on the success path, after the product list has been handed
                        // to the reporter.
                        listener.onComplete.call()
                    }
                }

                listener.connectionHolder.unregister(listener)
            }
            4 -> @Suppress("UNCHECKED_CAST") run {
                // Repeats kind 0 for a RequestBuilder listener, deferring through a PendingTask on
                // utilsProvider.a() when the connection is not ready.
                val query = this.tertiary as HistoryQuery

                if (query.connection.isReady()) {
                    val type = this.secondary as String?
                    val builder = this.primary as RequestBuilder?
                    query.connection.queryPurchaseHistory(type, builder)
                } else query.utilsProvider.a().execute(PendingTask(this, 3))
            }
            5 -> @Suppress("UNCHECKED_CAST") run {
                val history = this.secondary as RequestBuilder
                val responseCode = (this.primary as ResponseResult).responseCode

                // The RequestBuilder doubles as a state carrier: headers holds the registry it is
                // unregistered from, method the SKU type string, body the utilities and url the
                // configuration.
                val holder = history.headers as WidgetMeasurer
                if (responseCode != 0) {
                    holder.unregister(history)
                    return
                }

                val records = this.tertiary as ArrayList<PurchaseHistoryRecord>?
                if (records != null) {
                    val purchaseInfoResponse = mutableMapOf<String, BillingInfo>()

                    val targetName = history.method as String?

                    for (record in records) {
                        // Each SKU of each record gets its own BillingInfo, so a record with two
                        // SKUs yields two entries, and a later record with the same SKU replaces
                        // the earlier one.
                        for (sku in record.c()) {
                            // The hash only narrows the case, and the string comparison decides. A
                            // null method hashes to 0 through Kotlin's nullable hashCode, so it
                            // falls to UNKNOWN like any unmatched string.
                            val type = when (targetName.hashCode()) {
                                100343516 -> if (targetName == "inapp") ProductType.INAPP else ProductType.UNKNOWN
                                3541555 -> if (targetName == "subs") ProductType.SUBS else ProductType.UNKNOWN
                                else -> ProductType.UNKNOWN
                            }
                            val signature = record.b()
                            val signedData = record.a()
                            // Purchase time is not taken from the record here; it is stored as 0.
                            val purchaseInfo = BillingInfo(type, sku, signature, signedData, 0L)
                            purchaseInfoResponse[sku] = purchaseInfo
                        }
                    }

                    val utils = history.body as j_2

                    val config = history.url as com.yandex.metrica.impl.ob.i
                    val purchases = utils.f().a(config, purchaseInfoResponse, utils.e())

                    // When the filter leaves entries, a SKU details query is prepared for their
                    // keys; otherwise both maps go to g_2.a.a together with the type string.
                    if (purchases.isNotEmpty()) {
                        val skus = purchases.keys

                        val callback = DeferredAction(history, purchaseInfoResponse, purchases, 2)

                        val skuFlow = skus.toList()

                        // Throws for a null type before the listener is registered, so the
                        // unregister at the end of the branch is skipped.
                        if (targetName == null) throw IllegalArgumentException("SKU type must be set")

                        val type = targetName

                        val request = SkuQueryParams(0, false).apply {
                            this.skuType = type
                            this.skus = ArrayList(skuFlow)
                        }

                        val connection = history.headersBuilder as BillingConnection

                        val listener: h = h(type, connection, utils, callback, records, holder)

                        // The listener joins holder.third before its query task is queued.
                        val pending = holder.third as LinkedHashSet<Any>
                        pending.add(listener)

                        val task =
                            BillingTask(history, request, listener, false, 6)

                        val exec = utils.c()
                        exec.execute(task)
                    } else g_2.a.a(purchaseInfoResponse, purchases, history.method as String, utils.e())
                }

                holder.unregister(history)
            }
            6 -> @Suppress("UNCHECKED_CAST") run {
                val history = this.secondary as RequestBuilder

                // Same ready check and deferral as kind 2, using the connection and executor
                // carried in the RequestBuilder.
                if ((history.headersBuilder as BillingConnection).isReady()) {
                    val builder = this.primary as SkuQueryParams?
                    val callback = this.tertiary as h?

                    val connection = history.headersBuilder as BillingConnection
                    connection.querySkuDetails(builder, callback)
                } else (history.body as j_2).a().execute(PendingTask(this, 4))
            }
            7 -> @Suppress("UNCHECKED_CAST") run {
                val requestBuilder = this.secondary as RequestBuilder

                // On a zero response code, current purchases and history records are each indexed
                // by every SKU they list, and a later entry replaces an earlier one for the same
                // SKU.
                if ((this.primary as ResponseResult).responseCode == 0) {
                    val purchases = this.tertiary as List<Purchase>

                    val purchasesBySku = mutableMapOf<String, Purchase>()
                    for (purchase in purchases) {
                        for (sku in purchase.c()) {
                            purchasesBySku[sku] = purchase
                        }
                    }

                    val records = requestBuilder.headersBuilder as ArrayList<PurchaseHistoryRecord>
                    val recordsBySku = mutableMapOf<String, PurchaseHistoryRecord>()
                    for (record in records) {
                        for (sku in record.c()) {
                            recordsBySku[sku] = record
                        }
                    }

                    val details = requestBuilder.body as ArrayList<SkuDetails>
                    // Only details with a matching history record produce an entry, while the
                    // current purchase for that SKU may be null. For example, details for two SKUs
                    // where only one appears in the records yield a one-element list.
                    val data = details.mapNotNull { detail ->
                        val skuRecord = recordsBySku[detail.c()]
                        if (skuRecord != null) {
                            com.yandex.metrica.impl.ob.e_2.a.a(skuRecord, detail, purchasesBySku[detail.c()])
                        } else null
                    }

                    // These slots are the ones the default branch fills: method holds the
                    // utilities, url the deferred action, headersBuilder the records and body the
                    // details.
                    val utils = requestBuilder.method as j_2
                    (utils.d() as b3_2).a(data)

                    val deferred = requestBuilder.url as DeferredAction
                    // Runs only on the success path, after the data has been passed on.
                    deferred.invoke()
                }

                // Unregistered whatever the response code.
                val holder = requestBuilder.headers as WidgetMeasurer
                holder.unregister(requestBuilder)
            }
            else -> @Suppress("UNCHECKED_CAST") run {
                // Handles kind values outside 0 to 7. A non-zero response code only unregisters
                // the listener, and so does a null or empty details list.
                val listener = this.secondary as h
                val config = this.primary as ResponseResult

                val holder = listener.g as WidgetMeasurer
                if (config.responseCode != 0) {
                    holder.unregister(listener)
                    return
                }

                val skuDetails = this.tertiary as ArrayList<SkuDetails>?
                if (skuDetails != null && skuDetails.isNotEmpty()) {
                    val subs = listener.f as ArrayList<PurchaseHistoryRecord>
                    val builder = listener.e as DeferredAction?
                    val utils = listener.c as j_2

                    // Packs the history records, the SKU details, the deferred action, the
                    // utilities and the holder into the RequestBuilder slots that kind 7 reads
                    // back.
                    val rawTask = RequestBuilder(0).apply {
                        this.method = utils
                        this.url = builder
                        this.headersBuilder = subs
                        this.body = skuDetails
                        this.headers = holder
                    }

                    val pending = holder.third as LinkedHashSet<Any>
                    // Recorded in holder.third before the task is queued.
                    pending.add(rawTask)

                    val executor = utils.c()

                    val action =
                        PurchasesQueryTask(listener, false, rawTask, 3)
                    // Unlike kinds 1 and 5, this branch queues a PurchasesQueryTask rather than
                    // another BillingTask; the listener is still unregistered right after.
                    executor.execute(action)
                }

                holder.unregister(listener)
            }
        }
    }

}
