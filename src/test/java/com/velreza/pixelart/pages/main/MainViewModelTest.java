/*
 * Checks that MainViewModel.initPixelList publishes every stored art through getPixelArtList,
 * newest first, with each wrap pointing at a thumbnail file that exists. The arts are created
 * through ArtJobs, and the database is closed around each test so it starts empty.
 */
package com.velreza.pixelart.pages.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Observer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.draw.model.PixelCacheViewModel;
import app.pixelart.data.PixelArt;
import app.pixelart.data.PixelArtWrap;
import testutil.ArtJobs;

@RunWith(RobolectricTestRunner.class)
public class MainViewModelTest {
    /**
     * Both annotations: closing before clears a database left by an earlier test class, closing
     * after leaves none behind.
     */
    @Before
    @After
    public void closeDatabase() {
        ArtJobs.closeDatabase();
    }

    @Test
    public void listHasEveryStoredArtWithItsThumbnail() throws Exception {
        PixelCacheViewModel cache = new PixelCacheViewModel();
        PixelArt older = ArtJobs.create(cache, 64, 32);
        // Keeps the two creation times apart, so the expected order is fixed.
        Thread.sleep(2);
        PixelArt newer = ArtJobs.create(cache, 16, 16);
        MainViewModel viewModel = new MainViewModel();
        List<List<PixelArtWrap>> lists = new ArrayList<>();
        Observer<List<PixelArtWrap>> observer = lists::add;
        // observeForever needs no lifecycle owner and records every list the view model publishes.
        viewModel.getPixelArtList().observeForever(observer);

        viewModel.initPixelList();
        ArtJobs.idleUntil(() -> !lists.isEmpty());

        List<PixelArtWrap> list = lists.get(0);
        assertEquals(2, list.size());
        // The art created later comes first.
        assertEquals(newer, list.get(0).pixelArt);
        assertEquals(older, list.get(1).pixelArt);
        for (PixelArtWrap wrap : list) {
            assertTrue(new File(wrap.mainLayerPath).isFile());
        }
    }
}
