/*
 * Sends one call to the location service's binder and rethrows any exception the service reports.
 */
package location

import android.os.IBinder
import android.os.Parcel

/** The location service's binder: sends a call and reads back its exception, if any. */
class LocationService(private val remote: IBinder) {
    val descriptor = "com.google.android.gms.location.internal.IGoogleLocationManagerService"

    fun transact(code: Int, data: Parcel) {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            // readException rethrows an exception the remote side wrote into the reply. The
            // finally block still recycles both parcels, so callers must not use data after
            // transact.
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
