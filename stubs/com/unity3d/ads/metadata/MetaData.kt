// Stand-in for Unity Ads' com.unity3d.ads.metadata.MetaData (not served): committed values are kept
// in [committed].
package com.unity3d.ads.metadata

import android.content.Context

class MetaData(context: Context) {
    private val values = HashMap<String, Any?>()

    /**
     * Always true here; the SDK gives false when storing fails.
     */
    fun set(key: String, value: Any?): Boolean { values[key] = value; return true }
    fun commit() { committed.putAll(values) }

    companion object {
        @JvmStatic val committed = HashMap<String, Any?>()
    }
}
