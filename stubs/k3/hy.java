package k3;

/** Stand-in for the mobile-ads SDK's JavaScript engine: I(name, handler) unregisters a gmsg handler. */
public interface hy {
    void I(String name, ov handler);
}
