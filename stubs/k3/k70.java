package k3;

/** Stand-in for the mobile-ads SDK's client logging state: its lock (b) and "debug logging enabled" (c). */
public final class k70 {
    public static final Object b = new Object();
    public static boolean c;

    private k70() {
    }
}
