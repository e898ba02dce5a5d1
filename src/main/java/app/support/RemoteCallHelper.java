/*
 * Groups a few callback helpers that share no state. dispatchToListener calls a remote listener
 * held in an AtomicReference and logs, rather than throws, remote and null-pointer failures.
 * onSuccess ends a JavaScript session by unregistering all of its handlers, and onFailure does
 * nothing. createExtractors gives a one-element extractor array. Subclasses such as
 * ItemActionHandler override the item click methods.
 */
package app.support;

import android.os.RemoteException;

import java.util.AbstractMap;
import java.util.Date;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

import adsdk.SuccessCallback;
import adsdk.ListenerAction;
import adsdk.JsEngine;
import adsdk.JsEngineWrapper;
import adsdk.ClientLog;
import adsdk.GmsgHandler;
import adsdk.Extractor;
import adsdk.ExtractorsFactory;
import adsdk.FormatExtractor;
import adsdk.FailureCallback;

import adsdk.VerboseLog;

public class RemoteCallHelper implements ExtractorsFactory, SuccessCallback, FailureCallback {
    public static final RemoteCallHelper INSTANCE = new RemoteCallHelper();

    public RemoteCallHelper() {
    }

    /**
     * The argument is ignored, and the object is built the same way as with the no-argument
     * constructor.
     */
    public RemoteCallHelper(Object o) {
    }

    public static void dispatchToListener(AtomicReference listenerRef, ListenerAction action) {
        // The reference is read once, so the null check and the call use the same listener even if
        // another thread swaps it.
        Object delegate = listenerRef.get();
        if (delegate == null)
            return;
        else {
            try {
                // Exceptions other than RemoteException and NullPointerException are not caught
                // and reach the caller.
                action.apply(delegate);
            } catch (RemoteException remote) {
                ClientLog.error("#007 Could not call remote method.", remote);
            } catch (NullPointerException nullPointer) {
                ClientLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", nullPointer);
            }
        }
    }

    /**
     * Assumes the session is a JsEngineWrapper. Every registered handler is unregistered through engine.inner,
     * then the set is cleared, so a second call unregisters nothing.
     */
    @Override
    public void onSuccess(Object session) {
        JsEngine jsEngine = (JsEngine) session;
        VerboseLog.log("Ending javascript session.");
        JsEngineWrapper engine = (JsEngineWrapper) jsEngine;

        for (AbstractMap.SimpleEntry curEntry : (HashSet<AbstractMap.SimpleEntry>) engine.handlers) {
            String message = "Unregistering eventhandler: ".concat(String.valueOf(((GmsgHandler) curEntry.getValue()).toString()));
            VerboseLog.log(message);
            // Each entry's key and handler are passed to the inner engine unchanged.
            engine.inner.unregisterHandler((String) curEntry.getKey(), (GmsgHandler) curEntry.getValue());
        }
        engine.handlers.clear();
    }

    public void onItemClick(Object item, int position) {
        throw null;
    }

    public void onItemLongClick(Object item, int position) {
        throw null;
    }

    // seconds since 1904-01-01 to a Date
    public static Date toDate(long seconds) {
        // The offset moves the 1904 base to the Unix epoch before converting seconds to
        // milliseconds; for example, 2082844800 gives 0 ms, the start of 1970 UTC.
        return new Date((seconds + -2082844800L) * 1000L);
    }

    @Override
    public void onFailure() {
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call builds a new array and a new FormatExtractor, so callers never share extractor
        // state.
        Extractor[] extractors = new Extractor[1];
        FormatExtractor extractor = new FormatExtractor();
        extractors[0] = extractor;
        return extractors;
    }
}
