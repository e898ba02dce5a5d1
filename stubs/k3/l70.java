package k3;

import android.util.Log;

/** Stand-in for the mobile-ads SDK's client log util: d and f log a message, h a warning and i an error with a throwable. */
public final class l70 {
    private static final String TAG = "Ads";

    private l70() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void f(String message) {
        Log.i(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void i(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
