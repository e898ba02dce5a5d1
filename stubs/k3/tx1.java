package k3;

/** Stand-in for the mobile-ads SDK's shaded ListenableFuture type (a pending result). */
public interface tx1 {
}
