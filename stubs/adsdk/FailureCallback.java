package adsdk;

/** Stand-in for the mobile-ads SDK's no-argument (failure) callback. */
public interface FailureCallback {
    void onFailure();
}
