package f7;

/** util.DimenUtils under the name the main screen uses. */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dp2px(int dp) {
        return util.DimenUtils.dpToIntPx(dp);
    }
}
