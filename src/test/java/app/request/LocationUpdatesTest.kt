/*
 * Checks that RequestBuilder(0).accept sends location update registrations through LocationClient
 * to a Binder. That Binder parses the same field framing that ParcelWriter writes. Two
 * registrations with one ListenerHolder must send two calls that share one CallbackBinder.
 * Clearing the listener manager must then send one removal with that binder and empty the
 * manager's map.
 */
package app.request

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import com.google.android.gms.common.api.internal.i
import com.google.android.gms.tasks.TaskCompletionSource
import fused.FusedClient
import fused.ListenerConfig
import holder.ListenerHolder
import location.CallbackBinder
import location.LocationClient
import location.LocationRequestData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationUpdatesTest {
    private class Call(val code: Int, val operation: Int, val request: Pair<Long, String?>?, val callback: IBinder?)

    /** Stand-in for the location service: decodes each call's object fields. */
    private class Service : Binder() {
        val calls = ArrayList<Call>()

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService")
            assertEquals(1, data.readInt())
            // An upper half of 0xffff marks an object header of the kind beginObjectHeader writes,
            // so the real size is in the next int.
            assertEquals(-0x10000 or 20293, data.readInt())
            // end is the position just past the object's content: its size plus the position after
            // the size int.
            val end = data.readInt() + data.dataPosition()
            var operation = 0
            var request: Pair<Long, String?>? = null
            var callback: IBinder? = null
            while (data.dataPosition() < end) {
                val header = data.readInt()
                // A field header whose upper half is 0xffff carries its size in the next int, as
                // writeHeader does for large sizes; otherwise 0x00080002, for example, gives size
                // 8 for field 2.
                val size = if (header ushr 16 == 0xffff) data.readInt() else header ushr 16
                val start = data.dataPosition()
                when (header and 0xffff) {
                    1 -> operation = data.readInt()
                    2 -> request = Pair(data.readLong(), data.readString())
                    5 -> callback = data.readStrongBinder()
                }
                // Jumping to start + size steps over any unread bytes and unknown field ids, so
                // decoding stays aligned.
                data.setDataPosition(start + size)
            }
            calls.add(Call(code, operation, request, callback))
            reply?.writeNoException()
            return true
        }
    }

    @Test
    fun registersLocationUpdatesAndClearsThem() {
        val service = Service()
        val client = LocationClient(service)
        val listener = Any()
        val holder = ListenerHolder(listener, i(listener, "LocationCallback"))
        // Each call builds a new RequestBuilder around the same holder, so only the shared
        // listener key ties the two registrations together.
        fun register() = RequestBuilder(0).apply {
            method = FusedClient("client-tag")
            url = holder.listenerKey
            headersBuilder = ListenerConfig()
            body = LocationRequestData(5000)
            headers = holder
        }.accept(client, TaskCompletionSource<Void>())

        register()
        register()
        val first = service.calls[0]
        assertEquals(59, first.code)
        assertEquals(1, first.operation)
        assertEquals(Pair(5000L, "client-tag"), first.request)
        assertSame(holder, (first.callback as CallbackBinder).holder)
        // The same key reuses its binder.
        assertSame(first.callback, service.calls[1].callback)

        // One key was registered twice, so clearing must reach the service exactly once, making
        // three calls in total.
        client.listenerManager.clearCallbacks()
        val removal = service.calls[2]
        assertEquals(3, service.calls.size)
        assertEquals(59, removal.code)
        assertEquals(2, removal.operation)
        assertNull(removal.request)
        assertSame(first.callback, removal.callback)
        assertTrue((client.listenerManager.headers as Map<*, *>).isEmpty())
    }
}
