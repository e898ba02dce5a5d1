package adsdk;

/** Stand-in for the mobile-ads SDK helper that logs a named future's failure; the stand-in futures never fail. */
public final class FutureLogger {
    private FutureLogger() {
    }

    /**
     * Empty body: nothing is attached to the future, so a failure is never logged here.
     */
    public static void logFailure(ListenableFuture future, String taskName) {
    }
}
