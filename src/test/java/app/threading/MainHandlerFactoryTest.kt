package app.threading

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainHandlerFactoryTest {
    @Test
    fun mainHandlerIsAsyncAndRunsCoroutinesOnMain() {
        val handler = MainHandlerFactory.createMainHandler(Looper.getMainLooper())
        val message = handler.obtainMessage()
        handler.sendMessage(message)
        assertTrue(message.isAsynchronous)

        var ranOn: Looper? = null
        CoroutineScope(HandlerDispatcher(handler, false)).launch { ranOn = Looper.myLooper() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Looper.getMainLooper(), ranOn)
    }
}
