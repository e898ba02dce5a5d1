package k3;

/**
 * Stand-in for the mobile-ads SDK's feature flag "enable the ad debug-log updater" (k3.hr.a): a
 * build without the ads SDK has it off.
 */
public final class hr {
    public static final hr a = new hr();

    private hr() {
    }

    /** The flag's value. */
    public Object e() {
        return Boolean.FALSE;
    }
}
