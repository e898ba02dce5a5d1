package k3;

import java.util.HashSet;

/**
 * Stand-in for the mobile-ads SDK's JavaScript engine wrapper: k holds the registered handlers as
 * SimpleEntry(name, handler) (a raw set, as the SDK's callers cast it), j is the inner engine.
 */
public class iy implements hy {
    public final HashSet k = new HashSet();
    public final hy j;

    public iy(hy j) {
        this.j = j;
    }

    @Override
    public void I(String name, ov handler) {
        j.I(name, handler);
    }
}
