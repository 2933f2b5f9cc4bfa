/*
 * Adapts a LevelPlay impression listener to the IronSource ImpressionDataListener interface.
 * Equality and hash come from the wrapped listener, so two wrappers of the same listener match as
 * set members or map keys.
 */
package com.ironsource

import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import org.json.JSONObject

// Forwards IronSource impression data to a LevelPlay listener
class ll(listener: LevelPlayImpressionDataListener) : ImpressionDataListener {
    private val a: LevelPlayImpressionDataListener = listener

    fun a(): LevelPlayImpressionDataListener {
        return a
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ll) return false

        return a == other.a
    }

    override fun hashCode(): Int { return a.hashCode() }

    override fun onImpressionSuccess(impressionData: ImpressionData) {
        // Impressions with null allData are dropped without calling the wrapped listener.
        if (impressionData.allData != null) {
            val sdkImpressionData: JSONObject = impressionData.allData
            val publicImpressionData = LevelPlayImpressionData(sdkImpressionData)
            a.onImpressionSuccess(publicImpressionData)
        }
    }
}
