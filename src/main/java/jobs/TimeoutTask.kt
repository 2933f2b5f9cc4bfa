/*
 * A Runnable that offers Unit as the result of one select clause.
 */
package jobs

import selects.SelectInstance

/** Selects [clause] of [select] with Unit when its timeout runs. */
class TimeoutTask(
    private val select: SelectInstance,
    private val immediate: Boolean,
    private val clause: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        // The outcome of trySelect is ignored, so a run after another clause has already been
        // chosen has no effect here.
        select.trySelect(clause, Unit)
    }
}
