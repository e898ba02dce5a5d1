package adsdk;

/** Stand-in for a callback interface of the mobile-ads SDK: accept is called with the SDK object it concerns. */
public interface ObjectConsumer {
    void accept(Object value);
}
