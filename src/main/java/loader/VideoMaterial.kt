package loader

/** A video to cache: the folder it goes to (ZG) and its file name (uKn). */
class VideoMaterial(private val dir: String, private val fileName: String) {
    fun ZG(): String = dir

    fun uKn(): String = fileName
}
