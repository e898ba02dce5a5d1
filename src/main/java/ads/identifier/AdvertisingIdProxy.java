/*
 * Client side of a binder service interface: each method writes the interface token, sends one
 * transaction code through RemoteProxy.transactAndCheck, reads a single value from the reply and
 * recycles the reply.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends RemoteProxy implements AdvertisingIdService {

    public AdvertisingIdProxy(IBinder binder) {
        super(binder);
    }

    @Override
    public final String getId() throws RemoteException {
        final Parcel reply = transactAndCheck(1, newInterfaceParcel());
        final String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = newInterfaceParcel();
        // The int 1 is written after the token; this is the only call here that sends a value
        // besides the token.
        data.writeInt(1);
        final Parcel reply = transactAndCheck(2, data);
        // The reply carries the flag as an int, and any nonzero value reads as true.
        final boolean limitAdTracking = reply.readInt() != 0;
        reply.recycle();
        return limitAdTracking;
    }

    @Override
    public final boolean isOptOut() throws RemoteException {
        final Parcel reply = transactAndCheck(6, newInterfaceParcel());
        final boolean isOptOutEnabled = reply.readInt() != 0;
        reply.recycle();
        return isOptOutEnabled;
    }

}
