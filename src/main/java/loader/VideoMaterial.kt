/*
 * Holds a folder and a file name, exposed through accessor functions.
 */
package loader

/** A video to cache: the folder it goes to and its file name. */
class VideoMaterial(private val dir: String, private val fileName: String) {
    fun dir(): String = dir

    fun fileName(): String = fileName
}
