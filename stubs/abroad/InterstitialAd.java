// Stand-in for the ad module's interstitial (a Google Mobile Ads interstitial wrapper): it loads
// nothing and is never ready, so it is never shown.
package abroad;

import android.app.Activity;

public class InterstitialAd {
    public void load(Activity activity) {
    }

    public boolean isReady() {
        return false;
    }

    public void show(Activity activity) {
    }
}
