package k3;

import java.util.logging.Logger;

/**
 * Stand-in for the mobile-ads SDK's crypto FIPS switch (k3.b12): its logger, and whether only
 * FIPS-certified crypto may be used (never in a build without the ads SDK).
 */
public final class b12 {
    public static final Logger a = Logger.getLogger(b12.class.getName());

    private b12() {
    }

    public static boolean a() {
        return false;
    }
}
