package androidx.work

object z_2 {
    // Wall-clock time in milliseconds, the clock of the app-open ad's load time.
    @JvmStatic fun e(): Long = System.currentTimeMillis()
}
