package app.support;

import android.os.RemoteException;

import java.util.AbstractMap;
import java.util.Date;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

import k3.a80;
import k3.bi1;
import k3.hy;
import k3.iy;
import k3.l70;
import k3.ov;
import k3.ve;
import k3.we;
import k3.yf;
import k3.z70;

import n2.g1_2;

public class RemoteCallHelper implements we, a80, z70 {
    public static final RemoteCallHelper INSTANCE = new RemoteCallHelper();

    public RemoteCallHelper() {
    }

    public RemoteCallHelper(Object o) {
    }

    /**
     * Does nothing while the reference is empty. RemoteException and NullPointerException are
     * logged and swallowed, and any other exception propagates.
     */
    public static void dispatchToListener(AtomicReference atR, bi1 action) {
        Throwable RE;
        Object delegate = atR.get();
        if (delegate == null)
            return;
        else {
            try {
                // keeps the RemoteException handler below legal
                if (false) {
                    throw (RemoteException) null;
                }
                action.d(delegate);
            } catch (RemoteException remote) {
                RE = remote;
                l70.i("#007 Could not call remote method.", RE);
            } catch (NullPointerException localNPE2) {
                RE = localNPE2;
                l70.h("NullPointerException occurs when invoking a method from a delegating listener.", RE);
            }
        }
    }

    /**
     * Assumes the session is an iy. Every registered handler is unregistered through engine.j,
     * then the set is cleared, so a second call unregisters nothing.
     */
    @Override
    public void d(Object session) {
        hy jsEngine = (hy) session;
        g1_2.k("Ending javascript session.");
        iy engine = (iy) jsEngine;

        for (AbstractMap.SimpleEntry curEntry : (HashSet<AbstractMap.SimpleEntry>) engine.k) {
            String message = "Unregistering eventhandler: ".concat(String.valueOf(((ov) curEntry.getValue()).toString()));
            g1_2.k(message);
            engine.j.I((String) curEntry.getKey(), (ov) curEntry.getValue());
        }
        engine.k.clear();
    }

    public void onItemClick(Object item, int position) {
        throw null;
    }

    public void onItemLongClick(Object item, int position) {
        throw null;
    }

    // seconds since 1904-01-01 to a Date
    public static Date toDate(long seconds) {
        // Passing 2082844800 gives Date(0). The sum is in seconds, so it is multiplied by 1000 for
        // milliseconds.
        return new Date((seconds + -2082844800L) * 1000L);
    }

    @Override
    public void zza_4() {
    }

    /**
     * Returns a new one-element array on each call.
     */
    @Override
    public ve[] zza() {
        ve[] mSigs = new ve[1];
        yf e = new yf();
        mSigs[0] = e;
        return mSigs;
    }
}
