package platform;

import android.os.Build;

/** Stands in for Play services' PlatformVersion (release checks). */
public final class BuildVersion {
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
