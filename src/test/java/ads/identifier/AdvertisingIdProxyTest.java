/*
 * Tests the advertising-ID proxy against an in-process Binder that plays the service. transact
 * reaches onTransact directly, so each test can set the reply values or a service-side exception.
 */
package ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdProxyTest {
    /** A made-up advertising-ID service: id "ad-42", limit-tracking echoes the int argument, opt-out 0. */
    static Binder service(RuntimeException failure) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The fake rejects any parcel that does not start with the service's interface
                // token, so the proxy must write that token first.
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                if (failure != null) {
                    // writeException stores the exception in the reply, and the reading side's
                    // readException throws it again with its message.
                    reply.writeException(failure);
                    return true;
                }
                reply.writeNoException();
                if (code == 1) reply.writeString("ad-42");
                else reply.writeInt(code == 2 ? data.readInt() : 0);
                return true;
            }
        };
    }

    @Test
    public void readsTheIdAndFlagsFromTheService() throws Exception {
        AdvertisingIdProxy proxy = new AdvertisingIdProxy(service(null));
        assertEquals("ad-42", proxy.getId());
        assertTrue(proxy.isLimitAdTrackingEnabled());
        assertFalse(proxy.isOptOut());
    }

    @Test
    public void anExceptionTheServiceWritesIsRethrown() {
        AdvertisingIdProxy proxy = new AdvertisingIdProxy(service(new IllegalStateException("no id")));
        assertEquals("no id", assertThrows(IllegalStateException.class, proxy::getId).getMessage());
    }
}
