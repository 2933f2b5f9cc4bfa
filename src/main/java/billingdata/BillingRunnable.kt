/*
 * A Runnable whose run() just delegates to the subclass's runTask().
 */
package billingdata

/**
 * A step of the purchase reporting flow, run on the executors it is handed to.
 */
abstract class BillingRunnable : Runnable {
    abstract fun runTask()

    override fun run() {
        runTask()
    }
}
