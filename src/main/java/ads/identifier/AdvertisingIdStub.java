/*
 * Abstract binder base for the advertising-id service whose only member is a constant marker set
 * to 0.
 */
package ads.identifier;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService, IInterface {

    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }

}
