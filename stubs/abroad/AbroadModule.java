// Stand-in for the abroad flavour's ad module (Google Mobile Ads banner, interstitial and the
// privacy-policy hook), which is not part of this build: it shows no ads.
package abroad;

import android.app.Activity;

public final class AbroadModule implements modules.ModuleKey {
    @Override
    public void init(Activity activity) {
    }

    @Override
    public modules.IMain.BannerAd getBannerAd() {
        return new AbroadBannerAd();
    }

    @Override
    public InterstitialAd getInterstitialAd() {
        return new InterstitialAd();
    }

    @Override
    public void onPrivacyPolicyClick() {
    }
}
