/*
 * Checks how ColorSelectViewModel turns the text stored under sp_key_colors into a list of 200
 * slots. The load helper builds a fresh view model, calls loadColors and idles until the colors
 * live data holds a list. Entries separated by | fill the slots in order, and null or unreadable
 * entries become empty slots, as do all slots after the stored ones. saveColor writes text that
 * the same loader reads back.
 */
package app.palette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Color;

import com.velreza.pixelart.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import testutil.ArtJobs;

@RunWith(RobolectricTestRunner.class)
public class ColorSelectViewModelTest {

    private static List<ColorSelectData> load() throws InterruptedException {
        ColorSelectViewModel viewModel = new ColorSelectViewModel();
        viewModel.loadColors();
        ArtJobs.idleUntil(() -> viewModel.getColors().getValue() != null);
        return viewModel.getColors().getValue();
    }

    private static void store(String colors) {
        // commit writes synchronously, unlike apply, so the text is stored before load runs.
        App.context.getSharedPreferences("sp_colors", Context.MODE_PRIVATE).edit()
                .putString("sp_key_colors", colors).commit();
    }

    @Test
    public void storedEntriesLoadInPlaceAndBadOnesBecomeEmptySlots() throws Exception {
        store("#FF000000|null|#FF3F3F74");

        List<ColorSelectData> colors = load();

        assertEquals(200, colors.size());
        // The first stored colour loads with its flag true and the third with false. The null
        // entry between them stays an empty slot in position 1.
        assertEquals(Arrays.asList(new ColorSelectData(Color.BLACK, true), null,
                new ColorSelectData(0xFF3F3F74, false)), colors.subList(0, 3));
        assertNull(colors.get(199));
    }

    @Test
    public void savedPaletteReloadsWithItsEmptySlots() throws Exception {
        ColorSelectViewModel viewModel = new ColorSelectViewModel();
        // Saving happens in the background, so the test polls until the key exists before it
        // loads.
        viewModel.saveColor(Arrays.asList(new ColorSelectData(0x80FF0000, true), null));
        ArtJobs.idleUntil(() -> App.context.getSharedPreferences("sp_colors", Context.MODE_PRIVATE)
                .contains("sp_key_colors"));

        List<ColorSelectData> colors = load();

        // Both the alpha channel and the true flag survive the round trip.
        assertEquals(new ColorSelectData(0x80FF0000, true), colors.get(0));
        assertNull(colors.get(1));
        assertEquals(200, colors.size());
    }

    @Test
    public void storedTextWithNoColourGivesEmptyPaletteNotDefaults() throws Exception {
        // Text with no readable colour still counts as a stored palette, so the defaults are not
        // used and slot 0 is empty.
        store("red-ish|");

        List<ColorSelectData> colors = load();

        assertEquals(200, colors.size());
        assertNull(colors.get(0));
    }
}
