package m4

/** A select in progress: a registered clause asks it to be the one selected. */
interface f_2 {
    fun trySelect(clauseObject: Any, result: Any?): Boolean
}
