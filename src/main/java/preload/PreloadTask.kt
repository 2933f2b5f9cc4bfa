package preload

import loader.VideoMaterial

/** A video preload in progress. */
class PreloadTask(@JvmField val material: VideoMaterial?)
