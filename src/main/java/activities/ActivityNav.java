package activities;

import android.app.Activity;

/** Leaves a screen. */
public final class ActivityNav {
    private ActivityNav() {
    }

    public static void exit(Activity activity) {
        activity.finish();
    }
}
