/*
 * A thin wrapper over System.currentTimeMillis, which moves when the device clock is changed.
 */
package util

object WallClock {
    // Wall-clock time in milliseconds, the clock of the app-open ad's load time.
    @JvmStatic fun currentTimeMillis(): Long = System.currentTimeMillis()
}
