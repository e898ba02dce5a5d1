package k3;

/** Stand-in for the mobile-ads SDK's callback interface k3.hp0: d is called with the SDK object it concerns. */
public interface hp0 {
    void d(Object value);
}
