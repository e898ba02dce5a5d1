package k3;

import android.os.RemoteException;

/** Stand-in for the mobile-ads SDK's delegating-listener action: d is applied to the listener. */
public interface bi1 {
    void d(Object listener) throws RemoteException;
}
