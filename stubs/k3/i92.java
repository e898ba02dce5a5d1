package k3;

/** Stand-in for the mobile-ads SDK's "invalid protocol buffer" exception (k3.i92). */
public class i92 extends Exception {
    public i92(String message) {
        super(message);
    }
}
