/*
 * Holds one select clause's inputs and what its registration left behind. dispose releases that
 * registration, either by cancelling a segment slot at indexInSegment or by disposing a handle.
 */
package selects

import common.Parameter
import markers.Marker
import results.ResultHandler
import kotlinx.coroutines.DisposableHandle
import segments.IndexedResource

import kotlin.jvm.internal.FunctionReferenceImpl

class ClauseData(
    select: SelectImplementation,
    clauseObject: Any?,
    registration: (Any?, Any?, Any?) -> Any?,
    processResult: (Any?, Any?, Any?) -> Any?,
    param: Parameter?,
    onCancellation: ResultHandler?,
    marker: Marker?,
) {
    /**
     * Holds an IndexedResource, a DisposableHandle or null; dispose chooses its path by this type.
     */
    @JvmField var disposableHandleOrSegment: Any? = null
    @JvmField val select: SelectImplementation = select
    @JvmField val clauseObject: Any? = clauseObject
    /**
     * The registration must be a FunctionReferenceImpl such as OnTimeoutRegistration; any other function type throws
     * ClassCastException here.
     */
    @JvmField val registration: FunctionReferenceImpl = registration as FunctionReferenceImpl
    @JvmField val processResult: Any? = processResult
    @JvmField val param: Parameter? = param
    @JvmField val onCancellation: ResultHandler? = onCancellation
    /**
     * Starts at -1; it is the index given to cancelAt when disposableHandleOrSegment holds an IndexedResource.
     */
    @JvmField var indexInSegment: Int = -1

    /**
     * Always returns null, so no cancellation action is ever built here.
     */
    fun createOnCancellationAction(select: SelectImplementation, result: Any?): ((Any?) -> Any?)? = null

    // Releases whatever was registered for this clause.
    fun dispose() {
        val registered = disposableHandleOrSegment
        if (registered is IndexedResource<*>) {
            // cancelAt receives indexInSegment as it stands, which is -1 if the index was never
            // set.
            registered.cancelAt(indexInSegment, select.context)
        } else {
            // A value that is neither an IndexedResource nor a DisposableHandle, including null, is left
            // untouched.
            val disposable = registered as? DisposableHandle
            if (disposable != null) {
                disposable.dispose()
            }
        }
    }
}
