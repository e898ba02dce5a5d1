/*
 * Checks that HandlerFactory's main dispatcher runs coroutines on the main looper, and that
 * createHandler returns a handler bound to the given looper which marks the messages it sends as
 * asynchronous.
 */
package util.mainthread

import android.os.Looper
import android.os.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HandlerFactoryTest {
    @Test
    fun mainDispatcherRunsCoroutinesOnTheMainLooper() {
        var ranOn: Looper? = null
        // The coroutine runs only when the main looper is idled on the next line.
        CoroutineScope(HandlerFactory.mainDispatcher!!).launch { ranOn = Looper.myLooper() }
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper(), ranOn)
    }

    @Test
    fun createHandlerSendsAsynchronousMessagesOnItsLooper() {
        val handler = HandlerFactory.createHandler(Looper.getMainLooper())
        // Obtained for this handler with an empty callback, so sending it has no side effect
        // beyond queueing.
        val message = Message.obtain(handler) {}
        handler.sendMessage(message)
        assertSame(Looper.getMainLooper(), handler.looper)
        // sendMessage on an asynchronous handler sets the message's asynchronous flag.
        assertTrue(message.isAsynchronous)
    }
}
