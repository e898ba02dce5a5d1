/*
 * Robolectric tests of the main list screen against the real Room database. Arts are created
 * through ArtJobs the way the dialogs create them, then open() installs the manifest's providers,
 * builds the activity and waits on the main looper until the list has loaded. The tests cover the
 * list and its count in the title, creating arts from preset and custom sizes, the cap of 30,
 * deletion with its files, the about dialog and refresh events. After each test the activity is
 * torn down, sticky events are cleared and the database is closed, so no state carries into the
 * next test.
 */
package com.velreza.pixelart.pages.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.ArtJobs.offMain;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velreza.pixelart.R;
import com.velreza.pixelart.db.PixelArtDatabase;
import com.velreza.pixelart.event.PixelRefreshEvent;
import com.velreza.pixelart.pages.draw.DrawActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.draw.model.PixelCacheViewModel;
import app.pixelart.data.PixelArt;
import app.pixelart.data.PixelArtDao;
import events.EventHub;
import testutil.ArtJobs;
import testutil.ManifestProviders;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set when JUnit creates the instance for each test, so it reaches the database that
     * getDatabase() opens fresh after the previous test closed and cleared it.
     */
    private final PixelArtDao dao = PixelArtDatabase.companion.getDatabase().pixelArtDao();
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        if (controller != null) {
            // Ends the activity's lifecycle before the database is closed below.
            controller.pause().stop().destroy();
        }
        // Sticky events left over would otherwise be delivered to the next test's activity.
        EventBus.getDefault().removeAllStickyEvents();
        ArtJobs.closeDatabase();
    }

    /** Opens the main screen and waits until the stored list is shown. */
    private MainActivity open() throws Exception {
        // Must run before the activity is built, since Robolectric does not start the manifest's
        // providers on its own.
        ManifestProviders.install();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The list loads off the main thread, so this polls; it throws after 10 s if the fab never
        // appears.
        ArtJobs.idleUntil(() -> activity.getBinding().fab.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static AlertDialog latestDialog() {
        // Null when no dialog has been shown, which thirtyArtsShowSnackbarInsteadOfDialog relies
        // on.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown() skips hidden views, so only text a user could see is collected.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void listShowsStoredArtsAndCountInTitle() throws Exception {
        PixelCacheViewModel viewModel = new PixelCacheViewModel();
        // Stored before open(), so the first load already includes both.
        ArtJobs.create(viewModel, 16, 16);
        ArtJobs.create(viewModel, 32, 32);

        MainActivity activity = open();

        assertEquals(View.GONE, activity.getBinding().loadingStatus.root.getVisibility());
        assertEquals(2, activity.getBinding().rvList.getAdapter().getItemCount());
        // 30 is the cap that thirtyArtsShowSnackbarInsteadOfDialog exercises.
        assertEquals("Pixel Art (2/30)", String.valueOf(activity.getSupportActionBar().getTitle()));
        // Gives delayed main-looper work a second to run before the ad module and its container
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(registry.ModuleRegistry.modules.get(modules.ModuleKey.class) instanceof abroad.AbroadModule);
        // AbroadBannerAd.load adds no view, so the container stays empty.
        assertEquals(0, activity.getBinding().flAdContainer.getChildCount());
    }

    @Test
    public void presetSizeStoresArtAndOpensIt() throws Exception {
        PixelCacheViewModel viewModel = new PixelCacheViewModel();
        ArtJobs.create(viewModel, 16, 16);
        ArtJobs.create(viewModel, 16, 16);
        MainActivity activity = open();

        activity.getBinding().fab.performClick();
        AlertDialog sizes = latestDialog();
        assertEquals("64×64", sizes.getListView().getAdapter().getItem(3).toString());
        // Position 3 is the 64×64 entry asserted above; the view argument may be null here.
        sizes.getListView().performItemClick(null, 3, 3);

        // Two stored arts plus the new one.
        ArtJobs.idleUntil(() -> activity.getAdapter().getCount() == 3);
        assertEquals(3, offMain(dao::getAll).size());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), started.getComponent().getClassName());
        PixelArt art = started.getParcelableExtra(DrawActivity.KEY_PIXEL_ART);
        // Relies on PixelArt equality to match the parcelled art against the stored rows.
        assertTrue(offMain(dao::getAll).contains(art));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Decodes only the header, so the size is read without loading the pixels.
        size.inJustDecodeBounds = true;
        // Index 0 is the new art because the list is newest first, as MainViewModelTest checks.
        BitmapFactory.decodeFile(activity.getAdapter().pixelArts.get(0).mainLayerPath, size);
        assertEquals(64, size.outWidth);
        assertEquals(64, size.outHeight);
    }

    @Test
    public void customSizeIsCappedAndZeroCreatesNothing() throws Exception {
        MainActivity activity = open();
        activity.getBinding().fab.performClick();
        // Position 9 opens the custom-size dialog in place of a preset.
        latestDialog().getListView().performItemClick(null, 9, 9);

        AlertDialog custom = latestDialog();
        TextView width = custom.findViewById(R.id.et_width);
        TextView height = custom.findViewById(R.id.et_height);
        // a cleared field stays empty, so a smaller size can be typed
        width.setText("");
        height.setText("");
        assertEquals("", width.getText().toString() + height.getText());
        width.setText("600");
        height.setText("0");
        // 600 is capped to 512 as it is typed, while the height stays 0.
        assertEquals("512", width.getText().toString());
        custom.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // There is no state to wait for when nothing should happen, so the test idles, gives
        // background work 200 ms, then idles again to deliver any result.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, offMain(dao::getAll).size());
        assertEquals(0, activity.getAdapter().getCount());
        // With a zero size nothing is stored, nothing is listed and no drawing screen is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void thirtyArtsShowSnackbarInsteadOfDialog() throws Exception {
        // Room refuses the main thread; each of the 30 rows gets i as both of its times.
        offMain(() -> {
            for (int i = 0; i < 30; i++) {
                dao.insert(new PixelArt("id_" + i, "art " + i, i, i, "#FFFFFFFF"));
            }
            return null;
        });
        MainActivity activity = open();

        activity.getBinding().fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // At the cap, no size dialog is created at all.
        assertNull(ShadowDialog.getLatestDialog());
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        // The tip is formatted with "30"; the whole list of collected texts is the failure
        // message.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.pixel_create_most_tip, "30")));
    }

    @Test
    public void confirmedDeleteRemovesItemRowAndFiles() throws Exception {
        ArtJobs.create(new PixelCacheViewModel(), 16, 16);
        MainActivity activity = open();
        File layer = new File(activity.getAdapter().pixelArts.get(0).mainLayerPath);
        // Two levels above the layer file is the art's own folder, which deletion must remove
        // completely.
        File artDir = layer.getParentFile().getParentFile();
        assertTrue(layer.exists());

        // A long press opens the item menu; item 0 then opens a confirmation whose positive button
        // deletes.
        activity.getBinding().rvList.getChildAt(0).performLongClick();
        latestDialog().getListView().performItemClick(null, 0, 0);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ArtJobs.idleUntil(() -> activity.getAdapter().getCount() == 0);
        assertEquals(0, offMain(dao::getAll).size());
        assertFalse(artDir.exists());
        assertEquals("Pixel Art (0/30)", String.valueOf(activity.getSupportActionBar().getTitle()));
    }

    @Test
    public void aboutShowsVersion() throws Exception {
        MainActivity activity = open();

        shadowOf(activity).clickMenuItem(R.id.action_about);

        TextView message = latestDialog().findViewById(android.R.id.message);
        assertEquals("Version 1.0.0", message.getText().toString());
    }

    @Test
    public void postedRefreshEventUpdatesItem() throws Exception {
        PixelArt art = ArtJobs.create(new PixelCacheViewModel(), 16, 16);
        MainActivity activity = open();
        // Same id as the stored art, with a new name and an update time one higher.
        PixelArt edited = new PixelArt(art.id, "edited", art.createTime, art.updateTime + 1, art.bgColor);

        EventHub hub = EventHub.instance();
        PixelRefreshEvent event = new PixelRefreshEvent(edited);
        // Puts the event in the hub's sticky map while holding the map's lock, then posts it.
        synchronized (hub.stickyEvents) {
            hub.stickyEvents.put(PixelRefreshEvent.class, event);
        }
        hub.post(event);

        ArtJobs.idleUntil(() -> "edited".equals(activity.getAdapter().pixelArts.get(0).pixelArt.name));
        assertEquals(1, activity.getAdapter().getCount());
        // Once handled, the sticky event must be gone from the default EventBus, so it is not
        // delivered again.
        assertNull(EventBus.getDefault().getStickyEvent(PixelRefreshEvent.class));
    }
}
