package jobs

import m4.f_2

/** Selects [clause] of [select] with Unit when its timeout runs. */
class TimeoutTask(
    private val select: f_2,
    private val immediate: Boolean,
    private val clause: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        select.trySelect(clause, Unit)
    }
}
