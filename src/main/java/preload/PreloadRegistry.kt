/*
 * A single process-wide thread-safe map; as a ConcurrentHashMap it rejects null keys and values.
 */
package preload

import java.util.concurrent.ConcurrentHashMap

/** Pending preloads by key. */
object PreloadRegistry {
    @JvmField
    val tasks = ConcurrentHashMap<String, PreloadTask>()
}
