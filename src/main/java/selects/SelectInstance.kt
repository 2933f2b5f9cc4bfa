/*
 * Declares the call through which a registered clause tries to claim a select.
 */
package selects

/** A select in progress: a registered clause asks it to be the one selected. */
interface SelectInstance {
    fun trySelect(clauseObject: Any, result: Any?): Boolean
}
