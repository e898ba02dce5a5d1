package util.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.android.HandlerDispatcher

object HandlerFactory {
    /**
     * mainDispatcher is null if creating the handler or wrapping it throws, so callers must handle a
     * missing main dispatcher.
     */
    val mainDispatcher: HandlerDispatcher? = runCatching {
        createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()

    /**
     * Creates an asynchronous [Handler] for the looper through reflection,
     * falling back to a plain [Handler] when the hidden constructor is missing.
     */
    fun createHandler(looper: Looper): Handler {
        // On API 28+ the static createAsync is looked up and invoked with a null receiver;
        // reflection errors here are not caught.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // Only NoSuchMethodException falls back, and the fallback Handler is synchronous.
                return Handler(looper)
            }
            // The final true asks for asynchronous messages.
            return constructor.newInstance(looper, null, true) as Handler
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null
}
