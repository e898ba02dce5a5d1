// Stand-in for the abroad ad module's banner (a Google Mobile Ads AdView loaded into the
// container): it adds nothing.
package abroad;

import android.app.Activity;
import android.view.ViewGroup;

public final class AbroadBannerAd implements modules.IMain.BannerAd {
    @Override
    public void load(Activity activity, ViewGroup container) {
    }
}
