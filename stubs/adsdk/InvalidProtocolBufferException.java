package adsdk;

import java.io.IOException;

/** Stand-in for the mobile-ads SDK's shaded protobuf InvalidProtocolBufferException, an IOException. */
public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
