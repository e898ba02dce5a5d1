package ads.identifier;

import android.os.RemoteException;

/** Stands in for Play services' IAdvertisingIdService (the advertising-ID service interface). */
public interface AdvertisingIdService {
    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean isOptOut() throws RemoteException;
}
