package adsdk;

/**
 * Stand-in for the mobile-ads SDK's feature flag "enable the ad debug-log updater": a build
 * without the ads SDK has it off.
 */
public final class FeatureFlag {
    public static final FeatureFlag DEBUG_LOG_UPDATER = new FeatureFlag();

    private FeatureFlag() {
    }

    /** The flag's value. */
    public Object get() {
        // Fixed value: no flag store or server configuration is read, so the updater path stays
        // disabled.
        return Boolean.FALSE;
    }
}
