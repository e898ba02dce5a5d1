/*
 * Declares what the main screen needs from an ad module: setup with an activity, a banner, an
 * interstitial, and handling of the privacy-policy tap.
 */
package modules;

import android.app.Activity;
import android.view.ViewGroup;

/** What the main screen asks of the flavour's ad module. */
public interface IMain {
    void init(Activity activity);

    BannerAd getBannerAd();

    abroad.InterstitialAd getInterstitialAd();

    void onPrivacyPolicyClick();

    /** A banner that loads itself into a container. */
    interface BannerAd {
        void load(Activity activity, ViewGroup container);
    }
}
