/*
 * Robolectric does not start the providers the manifest declares, so install reads them from the
 * package's own info with GET_PROVIDERS. It then loads each provider class by name and creates it
 * from its ProviderInfo, which registers it under its authority. It must run before anything
 * queries those providers.
 */
package testutil;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;

/** Creates the content providers the manifest declares, as the system does at start (Robolectric does not). */
public final class ManifestProviders {
    private ManifestProviders() {
    }

    public static void install() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo provider : providers) {
            // Fails with ClassNotFoundException or ClassCastException if a declared name is
            // missing or is not a ContentProvider.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }
}
