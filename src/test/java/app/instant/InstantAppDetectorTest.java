/*
 * Checks InstantAppDetector and PackageQuery against the Robolectric application. An installed app
 * is not reported as an instant app, and the detector keeps the context it last answered for.
 * PackageQuery reads this package's label and package info but throws NameNotFoundException for an
 * unknown package name.
 */
package app.instant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.pm.PackageManager;

import com.velreza.pixelart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstantAppDetectorTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void anInstalledAppIsNoInstantAppAndTheAnswerIsKeptForItsContext() {
        assertFalse(InstantAppDetector.isInstantApp(app));
        // After the call, the detector holds the same context object it was asked about.
        assertSame(app, InstantAppDetector.cachedContext);
        assertFalse(new PackageQuery(app).isCallingInstantApp());
    }

    @Test
    public void packageQueryReadsTheAppAndRejectsAnUnknownPackage() throws Exception {
        PackageQuery query = new PackageQuery(app);
        // The label must equal the app_name string resource.
        assertEquals(app.getString(R.string.app_name), query.getApplicationLabel(app.getPackageName()).toString());
        assertEquals(app.getPackageName(), query.getPackageInfo(app.getPackageName(), 0).packageName);
        assertThrows(PackageManager.NameNotFoundException.class, () -> query.getApplicationInfo("no.such.app", 0));
    }
}
