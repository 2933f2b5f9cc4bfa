package m4

import kotlin.coroutines.CoroutineContext

/**
 * Select state: [a] its coroutine context, [c] the handle or segment of the clause being
 * registered, [e] the result once a clause is selected.
 */
class e_2(@JvmField val a: CoroutineContext) : f_2 {
    @JvmField var c: Any? = null
    @JvmField @Volatile var e: Any? = null

    // Only the first clause wins.
    @Synchronized
    override fun trySelect(clauseObject: Any, result: Any?): Boolean {
        if (e != null) return false
        e = result
        return true
    }
}
