/*
 * Checks the no-argument HTTP form of RequestBuilder. The schemes ws and wss, in any case, become
 * http and https, spaces in the path are percent-encoded, and build fails when no URL is set.
 * setMethod rejects POST without a body, GET with one, and an empty method, while DELETE is
 * accepted either way.
 */
package app.request

import http.RequestPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class RequestBuilderTest {
    @Test
    fun buildsRequestsFromWebSocketUrls() {
        val body = RequestPayload("text/plain", "hi".toByteArray())
        val builder = RequestBuilder()
        builder.setUrl("ws://example.com/chat")
        builder.addHeader("A", "1")
        // Adding "a" after "A" leaves only "a" to "2", so header names compare without regard to
        // case.
        builder.addHeader("a", "2")
        builder.setMethod("PUT", body)
        val request = builder.build()
        assertEquals("http://example.com/chat", request.url.toString())
        assertEquals("PUT", request.method)
        assertEquals(listOf("a" to "2"), request.headers)
        assertSame(body, request.body)
        assertTrue(request.tags.isEmpty())

        builder.setUrl("WSS://example.com/")
        assertEquals("https://example.com/", builder.build().url.toString())
        builder.setUrl("https://example.com/a b?q=a|b")
        // The space in the path becomes %20, while the | in the query stays as it is.
        assertEquals("https://example.com/a%20b?q=a|b", builder.build().url.toString())
    }

    @Test
    fun refusesBadMethodsAndBodies() {
        val builder = RequestBuilder()
        assertThrows(IllegalStateException::class.java) { builder.build() }
        val body = RequestPayload(null, ByteArray(0))
        assertThrows(IllegalArgumentException::class.java) { builder.setMethod("POST", null) }
        assertThrows(IllegalArgumentException::class.java) { builder.setMethod("GET", body) }
        assertThrows(IllegalArgumentException::class.java) { builder.setMethod("", null) }
        builder.setMethod("DELETE", null)
        builder.setMethod("DELETE", body)
    }
}
