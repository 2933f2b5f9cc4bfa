/*
 * Wraps a remote binder as a location callback; asBinder returns that same binder.
 */
package fused

import android.os.IBinder

/** A location callback living in another process, reached through its binder. */
class LocationCallbackProxy(private val remote: IBinder, descriptor: String, kind: Int) :
    LocationCallbackInterface {
    override fun asBinder(): IBinder = remote
}
