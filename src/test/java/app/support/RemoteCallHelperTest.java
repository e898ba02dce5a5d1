/*
 * Checks RemoteCallHelper. toDate turns MP4 seconds into a Date. dispatchToListener runs an action
 * on the listener held in an AtomicReference only when one is set, and it logs a RemoteException
 * instead of throwing it. INSTANCE.onSuccess ends a JsEngineWrapper session by unregistering each
 * of its handlers through the remover given to the session.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import adsdk.JsEngineWrapper;
import adsdk.GmsgHandler;

@RunWith(RobolectricTestRunner.class)
public class RemoteCallHelperTest {
    @Test
    public void mp4SecondsOf1970AreTheEpoch() {
        // 2082844800 MP4 seconds is the start of 1970, as the test name says, so the result is
        // Date(0).
        assertEquals(new Date(0L), RemoteCallHelper.toDate(2082844800L));
    }

    @Test
    public void dispatchRunsTheActionOnlyWhenAListenerIsSet() {
        List<Object> called = new ArrayList<>();

        // An empty reference means no listener, so the action never runs.
        RemoteCallHelper.dispatchToListener(new AtomicReference<>(), called::add);
        assertTrue(called.isEmpty());

        RemoteCallHelper.dispatchToListener(new AtomicReference<Object>("listener"), called::add);
        assertEquals(List.of("listener"), called);
    }

    @Test
    public void remoteExceptionFromTheActionIsLoggedNotThrown() {
        RemoteException failure = new RemoteException("gone");

        RemoteCallHelper.dispatchToListener(new AtomicReference<Object>("listener"), listener -> {
            throw failure;
        });

        // The failure is logged under the Ads tag at ERROR level, with the fixed #007 message and
        // the exception itself attached.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Ads").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("#007 Could not call remote method.", item.msg);
        assertEquals(failure, item.throwable);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void endingAJsSessionUnregistersItsHandlersOnce() {
        List<String> removed = new ArrayList<>();
        // The session's remover records the name of every handler it is asked to unregister.
        JsEngineWrapper session = new JsEngineWrapper((name, handler) -> removed.add(name));
        session.handlers.add(new AbstractMap.SimpleEntry<String, GmsgHandler>("onA", new GmsgHandler() {}));
        session.handlers.add(new AbstractMap.SimpleEntry<String, GmsgHandler>("onB", new GmsgHandler() {}));

        RemoteCallHelper.INSTANCE.onSuccess(session);
        // The second call removes nothing more, because the first call empties handlers.
        RemoteCallHelper.INSTANCE.onSuccess(session);

        // Sorting makes the check independent of the order in which the handlers were removed.
        removed.sort(null);
        assertEquals(List.of("onA", "onB"), removed);
        assertTrue(session.handlers.isEmpty());
    }
}
