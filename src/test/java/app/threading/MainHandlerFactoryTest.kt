/*
 * Checks that a handler made by MainHandlerFactory for the main looper marks the messages it sends
 * as asynchronous, using a message obtained from that handler and sent once.
 */
package app.threading

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainHandlerFactoryTest {
    @Test
    fun mainHandlerIsAsync() {
        val handler = MainHandlerFactory.createMainHandler(Looper.getMainLooper())
        val message = handler.obtainMessage()
        handler.sendMessage(message)
        assertTrue(message.isAsynchronous)
    }
}
