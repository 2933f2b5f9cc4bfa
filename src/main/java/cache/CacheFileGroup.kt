package cache

import java.io.File

/** The files of one cache folder (null when it can't be listed) and how many it may hold. */
class CacheFileGroup(@JvmField val files: Array<File?>?, @JvmField val limit: Int)
