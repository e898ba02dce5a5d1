package n2;

import android.content.Context;

import k3.tx1;

/**
 * Stand-in for the mobile-ads SDK's AdDebugLogUpdater, which re-reads the debug-log setting in the
 * background; without the SDK there is nothing to update, so b() gives a future that is already done.
 */
public final class w0_2 {
    public w0_2(Context context) {
    }

    public tx1 b() {
        return new tx1() {
        };
    }
}
