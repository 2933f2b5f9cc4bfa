/*
 * A local Binder that stands for a location registration callback; asBinder returns the object
 * itself.
 */
package fused

import android.os.Binder
import callbacks.LocationCallbackAction
import com.google.android.gms.tasks.TaskCompletionSource
import location.ProviderCallback

/** The binder the location service answers a registration on, for the call's task and action. */
class ResultCallback(source: TaskCompletionSource<*>, action: LocationCallbackAction) :
    Binder(), ProviderCallback {
    init {
        // attachInterface makes queryLocalInterface with this descriptor return this object to
        // callers in the same process, so no transaction takes place.
        attachInterface(this, "com.google.android.gms.location.internal.IFusedLocationProviderCallback")
    }

    override fun asBinder() = this
}
