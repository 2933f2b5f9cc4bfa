/*
 * Route is a value holder whose equality and hash cover the address, the proxy and the socket
 * address. toString shows only the socket address.
 */
package http

import java.net.InetSocketAddress
import java.net.Proxy

/** A route to a server: its address, proxy and socket address. */

class Route(
    val address: Address,

    val proxy: Proxy,

    /** Returns the InetSocketAddress. */
    val socketAddress: InetSocketAddress
) {

    override fun equals(other: Any?): Boolean {
        return other is Route &&
                other.address == this.address &&
                other.proxy == this.proxy &&
                other.socketAddress == this.socketAddress
    }

    override fun hashCode(): Int {
        // Starts at 17 and folds in each field as 31 * result + hash, so routes that are equal
        // under equals get equal hashes.
        var result = 17
        result = 31 * result + this.address.hashCode()
        result = 31 * result + this.proxy.hashCode()
        result = 31 * result + this.socketAddress.hashCode()
        return result
    }

    /**
     * Routes that differ only in address or proxy print the same.
     */
    override fun toString(): String {
        return "Route{$socketAddress}"
    }
}
