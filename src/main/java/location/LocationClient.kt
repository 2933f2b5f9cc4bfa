/*
 * Wraps the location service's binder. It checks that the remote side is alive and keeps the
 * listener bookkeeping.
 */
package location

import android.os.IBinder
import app.request.RequestBuilder
import binding.LocationClientHolder

/** A connection to the location service; [listenerManager] keeps its registered listeners. */
class LocationClient(private val binder: IBinder) {
    @JvmField
    val listenerManager = RequestBuilder(0).also {
        it.method = LocationClientHolder(this)
        it.headers = HashMap<Any?, CallbackBinder?>()
        it.headersBuilder = HashMap<Any?, Any?>()
        it.body = HashMap<Any?, Any?>()
    }

    fun checkConnected() {
        // Throws IllegalStateException when the remote process has died.
        check(binder.isBinderAlive) { "Not connected to the location service" }
    }

    fun service() = LocationService(binder)
}
