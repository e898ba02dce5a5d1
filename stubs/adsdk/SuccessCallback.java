package adsdk;

/** Stand-in for the mobile-ads SDK's future success callback: onSuccess is called with the result. */
public interface SuccessCallback {
    void onSuccess(Object result);
}
