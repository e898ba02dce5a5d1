package adsdk;

import android.os.RemoteException;

/** Stand-in for the mobile-ads SDK's delegating-listener action: apply is applied to the listener. */
public interface ListenerAction {
    void apply(Object listener) throws RemoteException;
}
