/*
 * Defines a ContinuationInterceptor that registers under the ContinuationInterceptor key and
 * exposes a polymorphic CoroutineKey in Key, so a lookup by either key finds it. Subclasses supply
 * dispatch, and dispatchYield defaults to it. isUnconfined is true only for DirectDispatcher
 * instances unless a subclass overrides it. get and minusKey are final, so the key matching stays
 * the same in every subclass.
 */
package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class MainCoroutineDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    companion object {
        /**
         * Key for [MainCoroutineDispatcher] elements.
         */
        @JvmField
        val Key = CoroutineKey(
            ContinuationInterceptor, { element: CoroutineContext.Element -> element as? MainCoroutineDispatcher })
    }

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    open fun isUnconfined(): Boolean = this is DirectDispatcher

    open fun dispatchYield(context: CoroutineContext, block: Runnable): Unit = dispatch(context, block)

    /**
     * A CoroutineKey matches when it is this key or its baseKey is this key, and key.cast then
     * decides. For example, Key's base is ContinuationInterceptor, so get(Key) returns this
     * through element as? MainCoroutineDispatcher.
     */
    final override fun <E: CoroutineContext.Element> get(key : CoroutineContext.Key<E>) : E? =
        @Suppress("UNCHECKED_CAST")
        if(key is CoroutineKey) {
            if(this.key === key || key.baseKey === this.key)
                key.cast(this) as E?
            else null
        }else if(ContinuationInterceptor === key)
            this as E
        else null

    /**
     * Removal by a CoroutineKey also requires key.cast to accept this element. Otherwise the
     * context comes back unchanged.
     */
    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if(key is CoroutineKey)
            if((this.key === key || key.baseKey === this.key) && key.cast(this) != null)
                EmptyCoroutineContext
            else this
        else if(ContinuationInterceptor === key)
            EmptyCoroutineContext
        else this

    /**
     * Produces the runtime class's simple name, an @ sign and hexAddress of this instance.
     */
    override fun toString(): String = "${this::class.java.simpleName}@${hexAddress(this)}"
}
