package adsdk;

import android.content.Context;

/**
 * Stand-in for the mobile-ads SDK's AdDebugLogUpdater, which re-reads the debug-log setting in the
 * background; without the SDK there is nothing to update, so updateEnablement() gives a future that
 * is already done.
 */
public final class AdDebugLogUpdater {
    public AdDebugLogUpdater(Context context) {
    }

    public ListenableFuture updateEnablement() {
        return new ListenableFuture() {
        };
    }
}
