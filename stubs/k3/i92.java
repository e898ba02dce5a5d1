package k3;

import java.io.IOException;

/** Stand-in for the mobile-ads SDK's shaded protobuf InvalidProtocolBufferException (k3.i92), an IOException. */
public class i92 extends IOException {
    public i92(String message) {
        super(message);
    }
}
