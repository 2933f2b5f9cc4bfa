package fused

import android.os.IBinder

/** A location callback living in another process, reached through its binder. */
class LocationCallbackProxy(private val remote: IBinder, @JvmField val descriptor: String, private val kind: Int) :
    LocationCallbackInterface {
    override fun asBinder(): IBinder = remote
}
