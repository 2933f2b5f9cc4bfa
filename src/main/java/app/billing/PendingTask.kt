package app.billing

/**
 * A step queued while the billing connection was not ready; [code] tells which step. Running it tries the
 * step again.
 */
class PendingTask(private val task: BillingTask, code: Int) : Runnable {
    override fun run() {
        task.run()
    }
}
