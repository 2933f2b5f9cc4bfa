/*
 * Wraps a remote binder; asBinder returns it unchanged.
 */
package location

import android.os.IBinder

/** A registration callback in another process, reached through its binder. */
class ProviderCallbackProxy(private val remote: IBinder) : ProviderCallback {
    override fun asBinder(): IBinder = remote
}
