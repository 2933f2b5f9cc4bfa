package m4

import common.Parameter
import markers.Marker
import results.ResultHandler
import runtime.Disposable
import segments.IndexedResource

import kotlin.jvm.internal.FunctionReferenceImpl

class c_2(
    h: e_2,
    a: Any?,
    registration: (Any?, Any?, Any?) -> Any?,
    c: (Any?, Any?, Any?) -> Any?,
    d: Parameter?,
    e: ResultHandler?,
    marker: Marker?,
) {
    @JvmField var f: Any? = null
    @JvmField val h: e_2 = h
    @JvmField val a: Any? = a
    /**
     * The registration must be a FunctionReferenceImpl such as a_2; any other function type throws
     * ClassCastException here.
     */
    @JvmField val b: FunctionReferenceImpl = registration as FunctionReferenceImpl
    @JvmField val c: Any? = c
    @JvmField val d: Parameter? = d
    @JvmField val e: ResultHandler? = e
    /**
     * Starts at -1; it is the index given to cancelAt when f holds an IndexedResource.
     */
    @JvmField var g: Int = -1

    fun a(select: e_2, result: Any?): ((Any?) -> Any?)? = null

    // Releases whatever was registered for this clause.
    fun b() {
        val registered = f
        if (registered is IndexedResource<*>) {
            registered.cancelAt(g, h.a)
        } else {
            // A value that is neither an IndexedResource nor a Disposable, including null, is left
            // untouched.
            val disposable = registered as? Disposable
            if (disposable != null) {
                disposable.dispose()
            }
        }
    }
}
