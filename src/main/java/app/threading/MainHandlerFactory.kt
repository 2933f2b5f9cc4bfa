/*
 * Builds a Handler on a given Looper that is asynchronous where the platform allows. At class
 * initialisation it wraps the main looper's handler in a HandlerDispatcher, leaving the dispatcher
 * null if anything throws. On API 28 and above it calls Handler.createAsync by reflection. Earlier
 * versions try the (Looper, Callback, boolean) constructor with async set to true and fall back to
 * a plain Handler.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainHandlerFactory {
    companion object {
        // Failures while building the main-thread handler are swallowed
        private val mainDispatcher: HandlerDispatcher? = runCatching {
            HandlerDispatcher(createMainHandler(Looper.getMainLooper()), false)
        }.getOrNull()

        fun createMainHandler(looper: Looper): Handler {
            // Reflection failures on this path are not caught inside createMainHandler. During
            // initialisation, runCatching turns them into a null mainDispatcher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    *arrayOf<Class<*>>(Looper::class.java)
                )
                    .invoke(null, looper) as Handler
            }
            return try {
                Handler::class.java.getDeclaredConstructor(
                    *arrayOf<Class<*>>(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        java.lang.Boolean.TYPE
                    )
                ).newInstance(looper, null, java.lang.Boolean.TRUE)
            } catch (e: NoSuchMethodException) {
                // Only NoSuchMethodException falls back to a plain Handler. Other reflective
                // exceptions from the constructor lookup or newInstance propagate.
                Handler(looper)
            }
        }

        @Volatile
        private var choreographer: Choreographer? = null
    }
}
