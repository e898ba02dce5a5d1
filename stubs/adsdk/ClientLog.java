package adsdk;

import android.util.Log;

/** Stand-in for the mobile-ads SDK's client log util: debug and info log a message, warn a warning and error an error with a throwable. */
public final class ClientLog {
    private static final String TAG = "Ads";

    private ClientLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
