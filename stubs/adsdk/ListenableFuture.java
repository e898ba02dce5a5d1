package adsdk;

/** Stand-in for the mobile-ads SDK's shaded ListenableFuture type (a pending result). */
public interface ListenableFuture {
}
