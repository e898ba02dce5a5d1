package k3;

/** Stand-in for the mobile-ads SDK's k3.bm1, a small kind-tagged helper object; it holds only its kind. */
public final class bm1 {
    public final int kind;

    public bm1(int kind) {
        this.kind = kind;
    }
}
