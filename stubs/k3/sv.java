package k3;

/** Stand-in for the mobile-ads SDK's k3.sv, a small kind-tagged helper object; it holds only its kind. */
public final class sv {
    public final int kind;

    public sv(int kind) {
        this.kind = kind;
    }
}
