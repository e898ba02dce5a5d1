package adsdk;

/** Stand-in for a small kind-tagged helper object of the mobile-ads SDK; it holds only its kind. */
public final class TaggedHelper {
    public final int kind;

    public TaggedHelper(int kind) {
        this.kind = kind;
    }
}
