package adsdk;

/** Stand-in for a small kind-tagged helper object of the mobile-ads SDK; it holds only its kind. */
public final class TaggedDispatcher {
    public final int kind;

    public TaggedDispatcher(int kind) {
        this.kind = kind;
    }
}
