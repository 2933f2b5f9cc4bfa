/*
 * Holds a select's shared state. trySelect stores the first non-null result and refuses every
 * later claim.
 */
package selects

import kotlin.coroutines.CoroutineContext

/**
 * Select state: [context] its coroutine context, [disposableHandleOrSegment] the handle or segment of the clause being
 * registered, [state] the result once a clause is selected.
 */
class SelectImplementation(@JvmField val context: CoroutineContext) : SelectInstance {
    @JvmField var disposableHandleOrSegment: Any? = null
    @JvmField @Volatile var state: Any? = null

    // Only the first clause wins.
    @Synchronized
    override fun trySelect(clauseObject: Any, result: Any?): Boolean {
        // A null result leaves state null, so a later clause can still win.
        if (state != null) return false
        state = result
        return true
    }
}
