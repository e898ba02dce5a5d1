package k3;

/** Stand-in for the mobile-ads SDK helper that logs a named future's failure; the stand-in futures never fail. */
public final class xt1 {
    private xt1() {
    }

    public static void c(tx1 future, String taskName) {
    }
}
