/*
 * Converts dp to pixels using the system display density, either as a float or rounded to an int.
 */
package util;

import android.content.res.Resources;
import android.util.TypedValue;

/** dp to pixels on the system display metrics (usable where no Context is at hand). */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int dpToIntPx(int dp) {
        // Adding 0.5 before the cast rounds positive values: 2.625 becomes 3.
        return (int) (dpToPx(dp) + 0.5f);
    }
}
