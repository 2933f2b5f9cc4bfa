/*
 * Wraps a LevelPlayImpressionDataListener in ll and feeds it two ImpressionData objects, one built
 * on null and one built on a JSONObject. Only the second is expected to reach the listener, and
 * its allData must be the very same JSONObject. It then checks that two ll built on the same
 * listener are equal and hash alike, while one built on another listener is not equal.
 */
package com.ironsource

import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class llTest {
    @Test
    fun forwardsImpressionsWithDataAndDropsTheRest() {
        val received = ArrayList<LevelPlayImpressionData>()
        val listener = LevelPlayImpressionDataListener { received.add(it) }
        val forwarder = ll(listener)
        val data = JSONObject().put("revenue", 0.01)
        forwarder.onImpressionSuccess(ImpressionData(null))
        forwarder.onImpressionSuccess(ImpressionData(data))
        assertEquals(1, received.size)
        // assertSame rather than assertEquals: the data must come through as the same object, not
        // as an equal copy.
        assertSame(data, received[0].allData)

        assertEquals(forwarder, ll(listener))
        assertEquals(forwarder.hashCode(), ll(listener).hashCode())
        // A new lambda is a separate listener object, so this shows equality follows the wrapped
        // listener.
        assertNotEquals(forwarder, ll(LevelPlayImpressionDataListener { }))
    }
}
