package k3;

/** Stand-in for the mobile-ads SDK's future success callback: d is called with the result. */
public interface a80 {
    void d(Object result);
}
