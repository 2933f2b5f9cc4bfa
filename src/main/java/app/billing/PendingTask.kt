package app.billing

/**
 * A step queued while the billing connection was not ready; [code] tells which step. Running it tries the
 * step again.
 */
class PendingTask(val task: BillingTask, val code: Int) : Runnable {
    override fun run() {
        task.run()
    }
}
