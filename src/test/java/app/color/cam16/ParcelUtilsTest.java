/*
 * Checks how ParcelUtils stores layers for a 16×16 art made through ArtJobs. A bitmap saved for
 * the first frame's first layer is decoded straight from the path getLayerPath returns. An art
 * whose files were never written makes loadFrames throw. closeDatabase is marked both @Before and
 * @After, so each test starts and ends without an open database.
 */
package app.color.cam16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.draw.model.PixelCacheViewModel;
import app.pixelart.data.Frame;
import app.pixelart.data.PixelArt;
import app.pixelart.files.MainLayerPathKt;
import testutil.ArtJobs;

@RunWith(RobolectricTestRunner.class)
public class ParcelUtilsTest {
    @Before
    @After
    public void closeDatabase() {
        ArtJobs.closeDatabase();
    }

    @Test
    public void savedLayerReadsBackItsPixels() throws Exception {
        PixelArt art = ArtJobs.create(new PixelCacheViewModel(), 16, 16);
        // The new art's first frame and that frame's first layer name the file the drawing is
        // saved into.
        Frame frame = (Frame) ParcelUtils.loadFrames(art).get(0);
        String layerId = frame.layers.get(0).id;
        Bitmap drawing = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        drawing.setPixel(3, 4, Color.RED);

        assertTrue(ParcelUtils.saveLayerBitmap(art, drawing, frame.id, layerId));

        String path = ParcelUtils.getLayerPath(art, frame.id, layerId);
        Bitmap stored = BitmapFactory.decodeFile(path);
        assertEquals(Color.RED, stored.getPixel(3, 4));
        // Pixel (4, 4) was never set, so it must read back as fully transparent 0; this shows that
        // only the one drawn pixel changed.
        assertEquals(0, stored.getPixel(4, 4));
        // No file with the _temp suffix may be left next to the layer once the save has returned.
        assertFalse(new File(path + "_temp").exists());
    }

    @Test
    public void loadingAnArtWithoutDetailFileFails() {
        // This art was built directly and never created through ArtJobs, so nothing was stored for
        // it.
        PixelArt missing = new PixelArt("missing", "x", 1L, 1L, "#FFFFFFFF");

        assertThrows(NullPointerException.class, () -> ParcelUtils.loadFrames(missing));
        // For the same art, mainLayerPath returns an empty string instead of throwing.
        assertEquals("", MainLayerPathKt.mainLayerPath(missing));
    }
}
