/*
 * Builds HTTP requests, trims on-disk video caches, and registers or removes fused-location
 * listeners, with each role reading the same five untyped fields as different types. The
 * no-argument constructor fills the fields for request building: a tag map, "GET" and a header
 * list builder. The setters then update them until build() snapshots them into an HttpRequest. The
 * cache role treats method as a base directory path and lazily fills the other fields with
 * subdirectory paths, which trimCache() walks while sparing files that pending load or preload
 * tasks still use. The location role treats method as a client holder and headers as a listener
 * map, sending serialized transactions to register listeners or remove them all, and billing
 * callbacks hand their results to a BillingTask on an executor reached through body or method.
 */
package app.request

import binding.LocationClientHolder

import compare.FileOrderComparator

import core.BillingStatus
import core.HeaderListBuilder
import core.PurchaseHistoryCallback
import core.PurchasesUpdatedCallback

import api.ApiInstance

import files.CacheFiles

import android.os.IInterface
import android.os.Parcel

import com.google.android.gms.common.api.internal.l_2
import com.google.android.gms.internal.measurement.G1
import com.google.android.gms.tasks.TaskCompletionSource
import com.yandex.metrica.impl.ob.j_2

import location.CallbackBinder
import location.LocationClient
import location.LocationRequestData
import location.ProviderCallback
import location.ProviderCallbackProxy

import java.io.File
import java.util.Arrays
import java.util.Collections

import http.HttpRequest
import http.RequestPayload
import http.Url
import http.UrlBuilder

import util.HttpMethods
import util.ParcelWriter

import cache.CacheCleaner
import cache.CacheFileGroup

import keys.ListenerKey

import fused.FusedClient
import fused.ListenerConfig
import fused.LocationCallbackInterface
import fused.LocationCallbackProxy
import fused.ResultCallback

import callbacks.LocationCallbackAction

import holder.ListenerHolder

import limits.CacheLimits

import loader.VideoLoadTask

import preload.PreloadRegistry

import app.billing.BillingTask

class RequestBuilder : CacheCleaner, l_2, PurchasesUpdatedCallback, PurchaseHistoryCallback {

    /**
     * Request role: the target Url; cache role: the reward directory path; accept(): the
     * ListenerKey.
     */
    @JvmField
    var url: Any? = null
    /**
     * Request role: the RequestPayload; cache role: the splash directory path; accept(): the
     * LocationRequestData; also read for the purchase-history executor.
     */
    @JvmField
    var body: Any? = null
    /**
     * Request role: the tag map; cache role: the default directory path; location role: a listener
     * map from key to CallbackBinder.
     */
    @JvmField
    var headers: Any? = null
    /**
     * Request role: the method name; cache role: the base directory; location role: the client
     * holder; accept(): the FusedClient.
     */
    @JvmField
    var method: Any? = null
    /**
     * Request role: the HeaderListBuilder; cache role: the brand directory path; clearCallbacks():
     * a map that must hold no values.
     */
    @JvmField
    var headersBuilder: Any? = null

    /**
     * Prepares only the request-building role; url and body stay null until setUrl() and
     * setMethod() fill them.
     */
    constructor() {
        headers = LinkedHashMap<Any?, Any?>()
        method = "GET"
        headersBuilder = HeaderListBuilder()
    }

    /**
     * Leaves all five fields null, so callers must assign them to match whichever role they use
     * before calling its methods.
     */
    constructor(variant: Int)

    /**
     * Tags the request with the API's tag before registration, and holds the listener manager's
     * lock so registration runs one at a time with other code locking that same manager.
     */
    override fun accept(client: Any?, taskCompletionSource: Any?) {
        val api: ApiInstance = method as FusedClient
        val key = url as ListenerKey
        val config = headersBuilder as ListenerConfig
        val request = body as LocationRequestData
        val holder = headers as ListenerHolder
        val locationClient = client as LocationClient
        val source = taskCompletionSource as TaskCompletionSource<*>
        val callback = ResultCallback(source, LocationCallbackAction(api, key, config, 22))
        request.tag = api.tag
        synchronized(locationClient.listenerManager) {
            locationClient.listenerManager.requestLocationUpdates(request, holder, callback)
        }
    }

    /**
     * BillingTask runs on the executor from a(), not on the callback's thread.
     */
    override fun onPurchaseHistoryResponse(billingResult: BillingStatus, list: List<*>?) {
        (body as j_2).a().execute(BillingTask(this, billingResult, list as ArrayList<*>?, false, 5))
    }

    /**
     * Uses the executor reached through method, not body as in the history callback, and passes
     * the purchase list through unchanged.
     */
    override fun onPurchasesUpdated(billingResult: BillingStatus, purchases: List<*>) {
        (method as j_2).a().execute(BillingTask(this, billingResult, purchases))
    }

    /**
     * Fails with IllegalStateException when no URL was set; method and body may be null here
     * because only setMethod() validates them.
     */
    fun build(): HttpRequest {
        val url = this.url as Url? ?: throw IllegalStateException("url == null")
        val method = this.method as String?
        val headers = (headersBuilder as HeaderListBuilder).build()
        val body = this.body as RequestPayload?
        val tagMap = this.headers as LinkedHashMap<Any?, Any?>
        // Copies the tag map so later tag changes on this builder do not reach the built request;
        // with no tags an empty map is used instead of a wrapped copy.
        val tags: Map<Any?, Any?> = if (tagMap.isEmpty()) {
            emptyMap()
        } else {
            Collections.unmodifiableMap(LinkedHashMap(tagMap))
        }
        return HttpRequest(url, method, headers, body, tags)
    }

    /**
     * Replaces rather than appends: all headers with this name are removed before the new value is
     * added, so two calls with "Accept" leave a single Accept header.
     */
    fun addHeader(name: String?, value: String) {
        val builder = headersBuilder as HeaderListBuilder
        G1.g(name)
        G1.i(value, name)
        builder.removeAll(name)
        builder.addLenient(name, value)
    }

    fun setUrl(url: String) {
        var ws = url
        if (ws.startsWith("ws:", ignoreCase = true)) {
            ws = "http:" + ws.substring(3)
        } else if (ws.startsWith("wss:", ignoreCase = true)) {
            ws = "https:" + ws.substring(4)
        }
        val builder = UrlBuilder()
        builder.parse(null, ws)
        this.url = builder.build()
    }

    fun setMethod(method: String, body: RequestPayload?) {
        // An empty method name is rejected before any body check.
        if (!(method.length > 0)) {
            throw IllegalArgumentException("method.isEmpty() == true")
        } else {
            // Without a body only POST, PUT, PATCH, PROPPATCH and REPORT are refused, so GET or
            // DELETE pass; with a body the method must pass permitsRequestBody; both failures
            // throw IllegalArgumentException.
            if (body == null) {
                require(!(method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT")) { "method $method must have a request body." }
            } else {
                require(HttpMethods.permitsRequestBody(method)) { "method $method must not have a request body." }
            }

            // Method and body are stored only after the checks pass, so a rejected call leaves the
            // previous pair unchanged.
            this.method = method
            this.body = body
        }
    }

    /**
     * Computes the path once from the base directory in method and caches it in url, creating the
     * directory on first use; later calls return the cached string without checking that the
     * directory still exists.
     */
    fun getRewardDir(): String {
        if ((url as String?) == null) {
            url = (method as String?) + File.separator + "video_reward_full"
            val file = File(url as String)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return url as String
    }

    /**
     * Same lazy pattern as getRewardDir(), cached in body.
     */
    fun getSplashDir(): String {
        if ((body as String?) == null) {
            body = (method as String?) + File.separator + "video_splash"
            val file = File(body as String)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return body as String
    }

    /**
     * Same lazy pattern, cached in headers.
     */
    fun getDefaultDir(): String {
        if ((headers as String?) == null) {
            headers = (method as String?) + File.separator + "video_default"
            val file = File(headers as String)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return headers as String
    }

    /**
     * Returns four groups in a fixed order (reward, splash, brand, default), each paired with its
     * limit; listFiles() yields null for a path that is not a readable directory, which
     * trimCache() checks.
     */
    fun getCacheFileGroups(): ArrayList<CacheFileGroup> {
        val list = ArrayList<CacheFileGroup>()
        list.add(CacheFileGroup(File(getRewardDir()).listFiles(), CacheLimits.rewardFull))
        list.add(CacheFileGroup(File(getSplashDir()).listFiles(), CacheLimits.splash))
        // The brand directory has no getter, so its path is built and cached in headersBuilder
        // here in the same way.
        if ((headersBuilder as String?) == null) {
            headersBuilder = (method as String?) + File.separator + "video_brand"
            val file = File(headersBuilder as String)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        list.add(CacheFileGroup(File(headersBuilder as String).listFiles(), CacheLimits.brand))
        list.add(CacheFileGroup(File(getDefaultDir()).listFiles(), CacheLimits.defaultVideo))
        return list
    }

    /**
     * Locked on this instance, so concurrent trims through the same builder run one at a time.
     */
    @Synchronized
    fun trimCache() {
        var set: Set<String>? = null
        for (group in getCacheFileGroups()) {
            // A group is trimmed only once it reaches its limit: with limit 10, nine files are
            // left alone, while ten trigger trimming.
            if (group.files != null && group.files!!.size >= group.limit) {
                // The active-path set is built at most once per trim, and only if some group needs
                // trimming.
                if (set == null) {
                    set = activeCachePaths()
                }
                // Keeps limit minus 2 files, clamped to zero: limit 10 keeps 8, and limit 1 keeps
                // none.
                var max: Int = group.limit - 2
                if (max < 0) {
                    max = 0
                }
                val files = group.files
                if (max < 0 || files == null) {
                    continue
                }
                // A failure while sorting or deleting abandons only the rest of this group; the
                // loop goes on to the next group.
                try {
                    if (files.size > max) {
                        val asList = Arrays.asList(*files)
                        // After sorting, every file from position max onward is a deletion
                        // candidate: 12 files with max 8 put the last 4 at risk.
                        Collections.sort(asList, FileOrderComparator(4))
                        for (i in max until asList.size) {
                            // Files still used by a pending task are kept even past the limit, so
                            // a group can stay above max after trimming.
                            if (!set!!.contains((asList[i]!!.absolutePath))) {
                                asList[i]!!.delete()
                            }
                        }
                    }
                } catch (th: Throwable) {
                }
            }
        }
    }

    companion object {
        // Paths of cached files still referenced by pending load tasks; these are never deleted.
        @JvmStatic
        fun activeCachePaths(): HashSet<String> {
            val hashSet = HashSet<String>()
            // Both registries add the primary and secondary file of each material; null tasks and
            // null materials are skipped.
            for (task in VideoLoadTask.tasks.values) {
                if (task != null) {
                    val material = task.material
                    if (material != null) {
                        hashSet.add(CacheFiles.primaryFile(material.dir(), material.fileName()).absolutePath)
                        hashSet.add(CacheFiles.secondaryFile(material.dir(), material.fileName()).absolutePath)
                    }
                }
            }
            for (task in PreloadRegistry.tasks.values) {
                if (task != null) {
                    val material = task.material
                    if (material != null) {
                        hashSet.add(CacheFiles.primaryFile(material.dir(), material.fileName()).absolutePath)
                        hashSet.add(CacheFiles.secondaryFile(material.dir(), material.fileName()).absolutePath)
                    }
                }
            }
            return hashSet
        }
    }

    fun requestLocationUpdates(request: LocationRequestData, holder: ListenerHolder, callback: ResultCallback) {
        (method as LocationClientHolder).client.checkConnected()
        val listenerKey = holder.listenerKey
        val listener: CallbackBinder?
        if (listenerKey == null) {
            listener = null
        } else {
            val listeners = headers as HashMap<Any?, CallbackBinder?>
            listener = synchronized(listeners) {
                // Reuses the binder already stored for this key, so registering the same key again
                // sends the same binder.
                var binder = listeners[listenerKey]
                if (binder == null) {
                    binder = CallbackBinder(holder)
                }
                listeners[listenerKey] = binder
                binder
            }
        }
        if (listener == null) {
            return
        }
        val service = (method as LocationClientHolder).service()
        // Uses the listener's local interface when it already has the callback type and otherwise
        // wraps it in a proxy; the result callback is resolved the same way below.
        val localCallback = listener.queryLocalInterface("com.google.android.gms.location.ILocationCallback")
        val locationCallback: IInterface? = if (localCallback is LocationCallbackInterface) {
            localCallback
        } else {
            LocationCallbackProxy(listener, "com.google.android.gms.location.ILocationCallback", 4)
        }
        val localProvider = callback.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback")
        val providerCallback: IInterface? = if (localProvider is ProviderCallback) {
            localProvider
        } else {
            ProviderCallbackProxy(callback)
        }
        // Serialized update request: registers the listener together with the location request.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        parcel.writeInt(1)
        val start = ParcelWriter.beginObjectHeader(20293, parcel)
        ParcelWriter.writeHeader(parcel, 1, 4)
        parcel.writeInt(1)
        // Field 2 carries the location request, and fields 5 and 6 the listener and result
        // binders.
        ParcelWriter.writeParcelable(parcel, 2, request, 0)
        ParcelWriter.writeIBinder(parcel, 5, locationCallback?.asBinder())
        ParcelWriter.writeIBinder(parcel, 6, providerCallback?.asBinder())
        ParcelWriter.finishObjectHeader(start, parcel)
        service.transact(59, parcel)
    }

    /**
     * Empties the three maps in headersBuilder, headers and body in that order, each under its own
     * lock.
     */
    fun clearCallbacks() {
        val pending = headersBuilder as HashMap<*, *>
        synchronized(pending) {
            // This map is expected to stay empty; any stored value is rejected.
            for (value in pending.values) {
                if (value != null) {
                    throw ClassCastException()
                }
            }
            pending.clear()
        }
        val listeners = headers as HashMap<*, *>
        synchronized(listeners) {
            val valuesIterator = listeners.values.iterator()

            while (valuesIterator.hasNext()) {
                // Sends one removal transaction per stored binder while holding the map lock,
                // skips null entries, and clears the map only after the loop finishes.
                val binder = valuesIterator.next() as CallbackBinder?
                if (binder != null) {
                    val service = (method as LocationClientHolder).service()
                    val localCallback = binder.queryLocalInterface("com.google.android.gms.location.ILocationCallback")
                    val locationCallback: IInterface? = if (localCallback is LocationCallbackInterface) {
                        localCallback
                    } else {
                        LocationCallbackProxy(binder, "com.google.android.gms.location.ILocationCallback", 4)
                    }
                    // Serialized removal request for this listener.
                    val parcel = Parcel.obtain()
                    parcel.writeInterfaceToken(service.descriptor)
                    parcel.writeInt(1)
                    val start = ParcelWriter.beginObjectHeader(20293, parcel)
                    ParcelWriter.writeHeader(parcel, 1, 4)
                    // Writes 2 where the update request writes 1, and leaves out the request and
                    // result-callback fields.
                    parcel.writeInt(2)
                    ParcelWriter.writeIBinder(parcel, 5, locationCallback?.asBinder())
                    ParcelWriter.finishObjectHeader(start, parcel)
                    service.transact(59, parcel)
                }
            }
            listeners.clear()
        }

        val others = body as HashMap<*, *>
        synchronized(others) {
            // This map is expected to stay empty; any stored value is rejected.
            for (value in others.values) {
                if (value != null) {
                    throw ClassCastException()
                }
            }
            others.clear()
        }
    }

}
