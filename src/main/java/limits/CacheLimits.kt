/*
 * Mutable per-folder limits, each starting at 10, that Java reads as static fields.
 */
package limits

/** How many files each video cache folder may hold. */
object CacheLimits {
    @JvmField var rewardFull = 10
    @JvmField var splash = 10
    @JvmField var brand = 10
    @JvmField var defaultVideo = 10
}
