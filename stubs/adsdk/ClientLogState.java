package adsdk;

/** Stand-in for the mobile-ads SDK's client logging state: its lock and "debug logging enabled". */
public final class ClientLogState {
    public static final Object lock = new Object();
    public static boolean debugLoggingEnabled;

    private ClientLogState() {
    }
}
