/*
 * Drives PixelCacheViewModel against a database opened fresh for every test. ArtJobs.create stores
 * new arts, and then the DAO rows and the layer files written for them are checked.
 * DeletePixelArtContinuation is launched through ArtJobs.launchAndAwait, which waits until the
 * view model's deleted state publishes a value and returns that value. DAO reads go through
 * ArtJobs.offMain. The database is closed after each test, so rows from one test never show up in
 * another test's getAll.
 */
package app.draw.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testutil.ArtJobs.offMain;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velreza.pixelart.db.PixelArtDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.color.cam16.ParcelUtils;
import app.config.StoragePaths;
import app.pixelart.data.Frame;
import app.pixelart.data.PixelArt;
import app.pixelart.data.PixelArtDao;
import app.pixelart.data.PixelArtWrap;
import testutil.ArtJobs;

@RunWith(RobolectricTestRunner.class)
public class PixelCacheViewModelTest {
    /**
     * One view model instance serves every create and delete within a test.
     */
    private final PixelCacheViewModel viewModel = new PixelCacheViewModel();
    private PixelArtDao dao;

    @Before
    public void openNewDatabase() {
        // Closing first makes the getDatabase call below open a new, empty database.
        ArtJobs.closeDatabase();
        dao = PixelArtDatabase.companion.getDatabase().pixelArtDao();
    }

    @After
    public void closeDatabase() {
        ArtJobs.closeDatabase();
    }

    @Test
    public void newArtsAreStoredWithTransparentLayerAndDetail() throws Exception {
        PixelArt wide = ArtJobs.create(viewModel, 64, 32);
        PixelArt square = ArtJobs.create(viewModel, 16, 16);

        List<PixelArt> rows = offMain(dao::getAll);
        assertEquals(2, rows.size());
        assertTrue(rows.containsAll(Arrays.asList(wide, square)));
        // New arts are named Untitled followed by a date and a 24-hour time to the second, and
        // they get the background text #FFFFFFFF.
        assertTrue(wide.name.matches("Untitled \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("#FFFFFFFF", wide.bgColor);
        assertTransparentLayer(wide, 64, 32);
        assertTransparentLayer(square, 16, 16);
    }

    /**
     * Loads the art's frames, checks there is exactly one frame with one layer, and decodes that
     * layer's file. The image must have the art's size, and its bottom-right pixel, the one
     * farthest from the origin, must be transparent.
     */
    private static void assertTransparentLayer(PixelArt art, int width, int height) {
        List<?> frames = ParcelUtils.loadFrames(art);
        assertEquals(1, frames.size());
        Frame frame = (Frame) frames.get(0);
        assertEquals(1, frame.layers.size());
        Bitmap layer = BitmapFactory.decodeFile(ParcelUtils.getLayerPath(art, frame.id, frame.layers.get(0).id));
        assertEquals(width, layer.getWidth());
        assertEquals(height, layer.getHeight());
        assertEquals(0, layer.getPixel(width - 1, height - 1));
    }

    @Test
    public void deleteRemovesRowAndDirectoryAndPublishesTheWrap() throws Exception {
        PixelArt kept = ArtJobs.create(viewModel, 16, 16);
        PixelArt art = ArtJobs.create(viewModel, 16, 16);
        PixelArtWrap wrap = new PixelArtWrap(art, "");

        // The continuation runs in the view model, and the call returns whatever getDeletedState
        // publishes once the delete ends.
        PixelArtWrap published = ArtJobs.launchAndAwait(viewModel,
                new DeletePixelArtContinuation(viewModel, wrap, null), viewModel.getDeletedState());

        // The delete publishes the very wrap object it was given.
        assertSame(wrap, published);
        assertEquals(Arrays.asList(kept), offMain(dao::getAll));
        // Each art has a directory named pixel_ plus its id under StoragePaths.rootDir. Only the
        // deleted art's directory is removed, and the kept art's directory stays.
        assertFalse(new File(StoragePaths.rootDir + "pixel_" + art.id).exists());
        assertTrue(new File(StoragePaths.rootDir + "pixel_" + kept.id).exists());
    }

    @Test
    public void deletingAnUnknownIdPublishesNull() throws Exception {
        // An id that was never inserted makes the delete publish null instead of the wrap.
        PixelArtWrap unknown = new PixelArtWrap(new PixelArt("nope", "x", 1L, 1L, "#FFFFFFFF"), "");

        assertNull(ArtJobs.launchAndAwait(viewModel,
                new DeletePixelArtContinuation(viewModel, unknown, null), viewModel.getDeletedState()));
    }
}
