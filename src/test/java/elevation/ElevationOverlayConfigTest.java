/*
 * Builds ElevationOverlayConfig from themed contexts and checks the values it reads from each
 * theme. The dark MaterialComponents theme turns the overlay on with its surface and overlay
 * colours, while the framework Material theme, which lacks these attributes, leaves it off with
 * surface 0.
 */
package elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.velreza.pixelart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayConfigTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void readsTheOverlayOfADarkMaterialTheme() {
        // Theme.MaterialComponents is the dark Material Components theme.
        Context dark = new ContextThemeWrapper(app, R.style.Theme_MaterialComponents);
        ElevationOverlayConfig config = new ElevationOverlayConfig(dark);
        assertTrue(config.overlayEnabled);
        assertEquals(0xFF121212, config.surfaceColor);
        assertEquals(0xFFFFFFFF, config.overlayColor);
        // The density must match the application's display metrics exactly.
        assertEquals(app.getResources().getDisplayMetrics().density, config.density, 0f);
    }

    @Test
    public void aThemeWithoutTheAttributesGivesNoOverlay() {
        // The framework Material theme does not define the Material Components overlay attributes.
        ElevationOverlayConfig config = new ElevationOverlayConfig(new ContextThemeWrapper(app, android.R.style.Theme_Material));
        assertFalse(config.overlayEnabled);
        assertEquals(0, config.surfaceColor);
    }
}
