package adsdk;

/** Stand-in for a listener interface of the mobile-ads SDK: onEvent is the callback a listener action invokes. */
public interface SdkListener {
    void onEvent();
}
