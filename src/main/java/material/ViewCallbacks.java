/*
 * Holds the Listener marker type and has no members of its own.
 */
package material;

public final class ViewCallbacks {
    /** Marks a listener kept together with a view's behaviour. */
    public interface Listener {
    }
}
