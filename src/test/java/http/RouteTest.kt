/*
 * Checks Route's equality, hash code and toString. Two routes built from equal Address values, the
 * same Proxy and separately created but equal unresolved socket addresses must be equal, while a
 * different port or a different proxy must make them differ.
 */
package http

import java.net.InetSocketAddress
import java.net.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class RouteTest {
    @Test
    fun equalRoutesAreEqualAndHashAlike() {
        val socket = InetSocketAddress.createUnresolved("example.com", 443)
        val a = Route(Address("example.com", 443), Proxy.NO_PROXY, socket)
        // A separate createUnresolved call for the same host and port gives an address equal to
        // socket, because InetSocketAddress compares unresolved addresses by host name and port.
        val b = Route(Address("example.com", 443), Proxy.NO_PROXY, InetSocketAddress.createUnresolved("example.com", 443))
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, Route(Address("example.com", 80), Proxy.NO_PROXY, socket))
        assertNotEquals(a, Route(Address("example.com", 443), Proxy(Proxy.Type.HTTP, socket), socket))
        // toString is expected to show only the socket address.
        assertEquals("Route{$socket}", a.toString())
    }
}
