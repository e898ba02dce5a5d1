package adsdk;

import android.util.Log;

/** Stand-in for the mobile-ads SDK's verbose log util: log logs a verbose message. */
public final class VerboseLog {
    private VerboseLog() {
    }

    public static void log(String message) {
        Log.v("Ads", message);
    }
}
