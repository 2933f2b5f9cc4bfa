/*
 * Builds both paths from the same folder and name; the file still being written adds a .temp
 * suffix.
 */
package files

import java.io.File

/** Where a video's cached files lie: the finished file and the one still being written. */
object CacheFiles {
    @JvmStatic
    fun primaryFile(dir: String, name: String): File = File(dir, name)

    @JvmStatic
    fun secondaryFile(dir: String, name: String): File = File(dir, "$name.temp")
}
