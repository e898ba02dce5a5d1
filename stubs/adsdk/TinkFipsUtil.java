package adsdk;

import java.util.logging.Logger;

/**
 * Stand-in for the mobile-ads SDK's crypto FIPS switch: its logger, and whether only
 * FIPS-certified crypto may be used (never in a build without the ads SDK).
 */
public final class TinkFipsUtil {
    public static final Logger logger = Logger.getLogger(TinkFipsUtil.class.getName());

    private TinkFipsUtil() {
    }

    public static boolean useOnlyFips() {
        return false;
    }
}
