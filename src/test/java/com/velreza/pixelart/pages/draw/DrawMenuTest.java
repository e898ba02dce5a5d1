/*
 * Exercises the drawing screen's options menu: undo and redo, grids, background colour, clear and
 * export, plus which items a shape tool disables. Each test stores a 16×16 art and opens
 * DrawActivity directly with an explicit intent carrying it, then waits until the menu and a
 * laid-out canvas exist. click() goes through the menu's performIdentifierAction and idles the
 * main looper, returning whether the item ran. Layer checks read the buffer bitmap; screen()
 * renders the view to check what the user sees. Teardown destroys the screen, resets the grids
 * setting, and clears sticky events and the database.
 */
package com.velreza.pixelart.pages.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.ArtJobs.idleUntil;
import static testutil.ArtJobs.offMain;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.velreza.pixelart.R;
import com.velreza.pixelart.db.PixelArtDatabase;
import com.velreza.pixelart.pages.export.ExportActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.pixelart.data.PixelArt;
import background.BackgroundConfig;
import binder.BitmapBinder;
import common.AppSettings;
import draw.pixel.PixelOperateView;
import testutil.ArtJobs;

/** The drawing screen's menu, on a 16×16 art whose stored layer has one green pixel at (15, 0). */
@RunWith(RobolectricTestRunner.class)
public class DrawMenuTest {
    private PixelArt art;
    private ActivityController<DrawActivity> controller;
    private DrawActivity activity;
    private PixelOperateView canvas;

    @Before
    public void open() throws Exception {
        ArtJobs.closeDatabase();
        art = ArtJobs.createWithGreenCorner();
        openArt();
    }

    /**
     * Also used by the grids test to open the same art a second time after the first screen is
     * destroyed.
     */
    private void openArt() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.velreza.pixelart", DrawActivity.class.getName())
                .putExtra(DrawActivity.KEY_PIXEL_ART, art);
        controller = Robolectric.buildActivity(DrawActivity.class, intent).setup();
        activity = controller.get();
        // The menu may exist later than the canvas, so setup waits for both, and for the canvas to
        // have a width.
        idleUntil(() -> activity.menu != null && activity.pixelDrawComponent != null
                && activity.pixelDrawComponent.pixelDrawView.getWidth() > 0);
        canvas = activity.pixelDrawComponent.pixelDrawView;
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        // utilcode keeps its preferences across tests
        AppSettings.INSTANCE.setShowGrids(false);
        EventBus.getDefault().removeAllStickyEvents();
        ArtJobs.closeDatabase();
    }

    /** A pen stroke in this colour down the column x, from y = 2 to 6. */
    private void stroke(int color, int x) {
        activity.getViewModel().setColor(color);
        // Screen pixels per art pixel, as in the other drawing tests.
        float scale = canvas.getWidth() / 16f;
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // The three events sit at y = 2, 4 and 6, each aimed at the centre of its pixel. For
            // example, i = 1 is a MOVE at y = 4.5 × scale.
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), actions[i], (x + 0.5f) * scale, (2 + 2 * i + 0.5f) * scale, 0);
            canvas.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean click(int id) {
        // A disabled item is not run and gives false, which is what the redo check below relies
        // on.
        boolean done = activity.menu.performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return done;
    }

    private int pixel(int x, int y) {
        return canvas.getBufferBitmap().getPixel(x, y);
    }

    /** The canvas as the screen shows it. */
    private Bitmap screen() {
        Bitmap screen = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(screen));
        return screen;
    }

    private static boolean usable(MenuItem item) {
        // An item counts as usable only when it is enabled and its icon is fully opaque; dimmed
        // items show alpha 76 in these tests.
        return item.isEnabled() && item.getIcon().getAlpha() == 255;
    }

    @Test
    public void undoTakesBackStrokesAndRedoDrawsThemAgain() {
        stroke(Color.RED, 2);
        stroke(Color.BLUE, 4);
        stroke(Color.YELLOW, 6);
        assertTrue(usable(activity.undoItem));
        assertFalse(activity.redoItem.isEnabled());
        assertEquals(76, activity.redoItem.getIcon().getAlpha());
        // With nothing to redo, the item is disabled and the click does nothing.
        assertFalse(click(R.id.action_redo));

        assertTrue(click(R.id.action_undo));
        // Two undos remove the yellow stroke and then the blue one.
        assertTrue(click(R.id.action_undo));
        assertEquals(Color.RED, pixel(2, 4));
        assertEquals(0, pixel(4, 4));
        assertEquals(0, pixel(6, 4));
        // The stored green pixel predates every undo step, so it survives.
        assertEquals(Color.GREEN, pixel(15, 0));
        assertTrue(usable(activity.redoItem));

        click(R.id.action_redo);
        assertEquals(Color.BLUE, pixel(4, 4));
        assertEquals(0, pixel(6, 4));
        click(R.id.action_redo);
        assertEquals(Color.YELLOW, pixel(6, 4));
        // After both redos the stack is back at its top, so redo is disabled again.
        assertFalse(activity.redoItem.isEnabled());
    }

    @Test
    public void gridsShowLinesAndAreKeptForTheNextOpenedArt() throws Exception {
        // between is the screen column on the line between art columns 0 and 1, for example 30 on
        // a 480 px canvas. middle is then row 242, inside art row 8, so only a vertical grid line
        // can cross the checked point.
        int between = Math.round(canvas.getWidth() / 16f);
        int middle = canvas.getHeight() / 2 + 2;
        assertEquals(Color.WHITE, screen().getPixel(between, middle));
        assertEquals(activity.getString(R.string.pixel_show_grids), activity.gridsItem.getTitle().toString());

        click(R.id.action_grids);
        assertNotEquals(Color.WHITE, screen().getPixel(between, middle));
        assertEquals(activity.getString(R.string.pixel_hide_grids), activity.gridsItem.getTitle().toString());
        // The choice is stored in preferences under config_show_grids, which is how a newly opened
        // screen picks it up.
        assertTrue(SPUtils.getInstance().getBoolean("config_show_grids"));

        controller.pause().stop().destroy();
        openArt();
        // The new screen's canvas starts with its grid visible.
        assertTrue(canvas.foregroundLayer.grid.visible);
        assertEquals(activity.getString(R.string.pixel_hide_grids), activity.gridsItem.getTitle().toString());
    }

    @Test
    public void aPickedBackgroundShowsBehindTransparentPixelsAndIsStoredWithTheArt() throws Exception {
        click(R.id.action_bg_color);
        // The menu item opens the picker as a fragment under this tag.
        ColorPickerDialog picker = (ColorPickerDialog) activity.getSupportFragmentManager().findFragmentByTag("bg-color-picker-dialog");
        picker.onColorChanged(Color.BLUE);
        // Picking a colour is confirmed with the dialog's positive button.
        picker.getDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The centre of the canvas is transparent in the layer, so the new background shows
        // through.
        assertEquals(Color.BLUE, screen().getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));

        activity.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(activity::isFinishing);
        PixelArt stored = offMain(() -> PixelArtDatabase.companion.getDatabase().pixelArtDao().getAll()).get(0);
        // The background is stored as a colour string and parses back to blue.
        assertEquals(Color.BLUE, Color.parseColor(stored.bgColor));
    }

    @Test
    public void clearEmptiesTheCanvasAndUndoBringsTheDrawingBack() {
        stroke(Color.RED, 2);
        click(R.id.action_reset);
        assertEquals(0, pixel(2, 4));
        // Clear also removes the stored green pixel.
        assertEquals(0, pixel(15, 0));

        click(R.id.action_undo);
        assertEquals(Color.RED, pixel(2, 4));
        // A single undo brings back both the stroke and the stored pixel, so clear is one undo
        // step.
        assertEquals(Color.GREEN, pixel(15, 0));
    }

    @Test
    public void exportStartsTheExportScreenWithTheDrawingAndItsBackground() {
        stroke(Color.RED, 2);
        click(R.id.action_export);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExportActivity.class.getName(), started.getComponent().getClassName());
        Bundle extras = started.getExtras();
        // The bitmap travels inside a BitmapBinder. It is 16×16, the art's own size rather than
        // the screen size.
        Bitmap bitmap = ((BitmapBinder) extras.getBinder("key_export_bitmap")).bitmap;
        assertEquals(16, bitmap.getWidth());
        assertEquals(16, bitmap.getHeight());
        assertEquals(Color.RED, bitmap.getPixel(2, 4));
        // No background was picked, so the default white is passed on.
        assertEquals(Color.WHITE, ((BackgroundConfig) extras.getParcelable("key_bg_config")).color);
    }

    @Test
    public void aShapeToolDimsUndoRedoAndDisablesAllButGridsAndBackground() {
        stroke(Color.RED, 2);
        activity.getBinding().toolbar.btnDrawShape.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While a shape tool is active, undo and redo are dimmed and reset and export are
        // disabled; only grids and background stay usable.
        assertFalse(activity.undoItem.isEnabled());
        assertEquals(76, activity.undoItem.getIcon().getAlpha());
        assertEquals(76, activity.redoItem.getIcon().getAlpha());
        assertFalse(activity.menu.findItem(R.id.action_reset).isEnabled());
        assertFalse(activity.menu.findItem(R.id.action_export).isEnabled());
        assertTrue(activity.gridsItem.isEnabled());
        assertTrue(activity.bgColorItem.isEnabled());

        activity.getBinding().toolbar.btnPen.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(usable(activity.undoItem));
        // Nothing was undone, so redo stays disabled even though the menu is usable again.
        assertFalse(activity.redoItem.isEnabled());
        assertTrue(activity.menu.findItem(R.id.action_export).isEnabled());
    }
}
