/*
 * Shared plumbing for the proxy: builds request parcels stamped with the interface token and runs
 * transactions whose reply has had any exception written by the remote side rethrown.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

    public final IBinder binder;

    public RemoteProxy(IBinder binder) {
        this.binder = binder;
    }

    public final Parcel newInterfaceParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return parcel;
    }

    /**
     * Sends synchronously (flag 0) and always recycles data. On success the caller owns the
     * returned reply and must recycle it. A RuntimeException, such as one rethrown by
     * readException, recycles the reply before propagating.
     */
    public final Parcel transactAndCheck(int code, Parcel data) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (final RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

}
