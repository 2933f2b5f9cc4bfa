/*
 * Wraps a location client; service() runs its connection check on every call before returning its
 * service.
 */
package binding

import location.LocationClient
import location.LocationService

/** Gives a listener manager its location client and that client's service. */
class LocationClientHolder(@JvmField val client: LocationClient) {
    fun service(): LocationService {
        client.checkConnected()
        return client.service()
    }
}
