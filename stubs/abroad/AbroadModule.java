// Stand-in for the abroad flavour's ad module (Google Mobile Ads banner, interstitial and the
// privacy-policy hook), which is not part of this build: it shows no ads.
package abroad;

import android.app.Activity;

public final class AbroadModule implements modules.ModuleKey {
    @Override
    public void init(Activity activity) {
    }

    @Override
    public u5.IMain.BannerAd getBannerAd() {
        return new AbroadBannerAd();
    }

    @Override
    public n5.InterstitialAd getInterstitialAd() {
        return new n5.InterstitialAd();
    }

    @Override
    public void onPrivacyPolicyClick() {
    }
}
