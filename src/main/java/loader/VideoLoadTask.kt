/*
 * tasks is a single static thread-safe map shared by the whole process. material may be null.
 */
package loader

import java.util.concurrent.ConcurrentHashMap

/** A video download in progress; pending ones are kept in [tasks] by key. */
class VideoLoadTask(@JvmField val material: VideoMaterial?) {
    companion object {
        @JvmField
        val tasks = ConcurrentHashMap<String, VideoLoadTask>()
    }
}
