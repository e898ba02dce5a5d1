package n2;

import android.util.Log;

/** Stand-in for the mobile-ads SDK's verbose log util: k logs a verbose message. */
public final class g1_2 {
    private g1_2() {
    }

    public static void k(String message) {
        Log.v("Ads", message);
    }
}
