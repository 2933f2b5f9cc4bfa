/*
 * Checks that the copy constructor takes a snapshot: an entry added to the original after copying
 * does not appear in the copy.
 */
package app.extras

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MutableExtrasTest {
    @Test
    fun copiesTheInitialExtras() {
        val initial = MutableExtras()
        assertTrue(initial.map.isEmpty())
        initial.map["key"] = 1
        val copy = MutableExtras(initial)
        initial.map["later"] = 2
        assertEquals(mapOf<Any?, Any?>("key" to 1), copy.map)
    }
}
