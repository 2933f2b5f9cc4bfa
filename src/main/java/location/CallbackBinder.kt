/*
 * A local binder under the location callback descriptor that carries a ListenerHolder.
 */
package location

import android.os.Binder
import fused.LocationCallbackInterface
import holder.ListenerHolder

/** The binder through which the location service reaches a listener. */
class CallbackBinder(@JvmField val holder: ListenerHolder) : Binder(), LocationCallbackInterface {
    init {
        // Same-process callers get this object back from queryLocalInterface.
        attachInterface(this, "com.google.android.gms.location.ILocationCallback")
    }

    override fun asBinder() = this
}
