/*
 * Tests the drawing screen's palette end to end. Each test stores a new 16×16 art and has a plain
 * activity start DrawActivity through its launcher. The intent from that start is captured and
 * DrawActivity is built from it. Helpers scroll the grid to a cell, render the cell into a bitmap
 * to read its colour, drive the library's ColorPickerDialog, and poll the sp_colors preferences
 * until the stored palette text contains an expected piece. Reopening destroys the activity and
 * builds it again from the same intent, so a value that survives must have come from storage.
 */
package app.palette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.ArtJobs.idleUntil;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.velreza.pixelart.App;
import com.velreza.pixelart.R;
import com.velreza.pixelart.pages.draw.DrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.draw.model.PixelCacheViewModel;
import app.pixelart.data.PixelArt;
import draw.pixel.PixelOperateView;
import testutil.ArtJobs;
import testutil.ManifestProviders;

/** The palette of the drawing screen, opened on a new 16×16 art as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class ColorPaletteTest {
    private Intent intent;
    private ActivityController<DrawActivity> controller;
    private DrawActivity activity;

    @Before
    public void createArt() throws Exception {
        // Closing the database before create makes this test's art the only one stored.
        ArtJobs.closeDatabase();
        PixelArt art = ArtJobs.create(new PixelCacheViewModel(), 16, 16);
        // ManifestProviders.install runs before any activity is built, so the manifest's content
        // providers exist when DrawActivity starts.
        ManifestProviders.install();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DrawActivity.launcher.start(caller, art);
        // The launcher only asks the caller to start an activity. The recorded next-started intent
        // carries the extras the app itself would send, and DrawActivity is built with it.
        intent = shadowOf(caller).getNextStartedActivity();
        open();
    }

    @After
    public void close() {
        // The activity is paused, stopped and destroyed, in that lifecycle order, before the
        // database is closed.
        controller.pause().stop().destroy();
        ArtJobs.closeDatabase();
    }

    private void open() throws InterruptedException {
        controller = Robolectric.buildActivity(DrawActivity.class, intent).setup();
        activity = controller.get();
        // setup alone is not enough, because the palette controller, the grid's first children and
        // a laid-out canvas arrive later. The test idles until all three exist, and the drawing
        // test needs a canvas width above zero.
        idleUntil(() -> activity.colorPaletteController != null && grid().getChildCount() > 0
                && activity.pixelDrawComponent.pixelDrawView.getWidth() > 0);
    }

    private void reopen() throws InterruptedException {
        controller.pause().stop().destroy();
        open();
    }

    private RecyclerView grid() {
        return activity.getBinding().palette.recyclerView;
    }

    private ColorSelectAdapter adapter() {
        return activity.colorPaletteController.getAdapter();
    }

    private ColorSelectView cell(int position) throws InterruptedException {
        // RecyclerView has a holder only for rows that are bound. The cell is scrolled into view
        // first, and the test idles until a holder exists for that position.
        grid().scrollToPosition(position);
        idleUntil(() -> grid().findViewHolderForAdapterPosition(position) != null);
        return (ColorSelectView) grid().findViewHolderForAdapterPosition(position).itemView;
    }

    /** The colour of the cell as it is drawn, between its edge and its middle ("+"). */
    private static int shownColour(View cell) {
        Bitmap bitmap = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(bitmap));
        // For a 40×40 cell this samples pixel (10, 10).
        return bitmap.getPixel(cell.getWidth() / 4, cell.getHeight() / 4);
    }

    private static boolean showsPlus(View cell) {
        return cell.findViewById(R.id.iv_add).getVisibility() == View.VISIBLE;
    }

    private int drawingColour() {
        // colorLiveData holds the pen colour, and unboxing its value requires that it has been
        // set.
        return activity.getViewModel().colorLiveData.getValue();
    }

    /** Picks the picker's fifth preset and presses its select button; gives the colour picked. */
    private int pickFifthPreset() {
        // Idling first lets the picker fragment attach before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        ColorPickerDialog picker = (ColorPickerDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("color-picker-dialog");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        GridView presets = dialog.findViewById(com.jaredrummler.android.colorpicker.R.id.gridView);
        // Child 4 of the preset grid is the fifth preset. Clicking its colour panel selects it,
        // and the positive button confirms the choice.
        ColorPanelView preset = presets.getChildAt(4).findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_panel_view);
        preset.performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling again lets the confirm handling finish before the caller checks any colour.
        shadowOf(Looper.getMainLooper()).idle();
        return preset.getColor();
    }

    private void awaitSaved(String text) throws InterruptedException {
        // Saving is not immediate, so this polls the stored palette text until it contains the
        // given piece, such as a colour's hex or a run of slots with a null between two colours.
        idleUntil(() -> App.context.getSharedPreferences("sp_colors", Context.MODE_PRIVATE)
                .getString("sp_key_colors", "").contains(text));
    }

    @Test
    public void freshPaletteShowsTheDefaultColours() throws Exception {
        // The palette has 200 slots. Cells 0 to 31 hold default colours, and slot 32 is the first
        // empty one: it is drawn white and shows the plus icon.
        assertEquals(200, adapter().getItemCount());
        assertEquals(Color.BLACK, shownColour(cell(0)));
        assertEquals(0xFF45283C, shownColour(cell(2)));
        assertEquals(0xFF8A6F30, shownColour(cell(31)));
        assertFalse(showsPlus(cell(31)));
        assertTrue(showsPlus(cell(32)));
        assertEquals(Color.WHITE, shownColour(cell(32)));
        // The label starts at black, written as eight hex digits with the alpha first.
        assertEquals("#FF000000", activity.getBinding().palette.textView.getText().toString());
    }

    @Test
    public void tappingTheThirdCellMakesItThePenColour() throws Exception {
        // A plain click on a filled cell selects it and moves the selection off cell 0.
        cell(2).performClick();

        assertEquals(0xFF45283C, drawingColour());
        assertEquals("#FF45283C", activity.getBinding().palette.textView.getText().toString());
        assertTrue(adapter().items.get(2).isSelected);
        assertFalse(adapter().items.get(0).isSelected);
        // a pen stroke down the column x = 4, from y = 2 to y = 8
        PixelOperateView canvas = activity.pixelDrawComponent.pixelDrawView;
        // pixel is the on-screen size of one of the 16 art columns.
        float pixel = canvas.getWidth() / 16f;
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Points sit at pixel centres. For i = 0, 1 and 2 the y values are 2.5, 5.5 and 8.5
        // pixels, which hits rows 2, 5 and 8, so (4, 5) lies on the stroke.
        for (int i = 0; i < 3; i++) {
            // All three events share the same down time, which makes them one gesture.
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), actions[i], 4.5f * pixel, (2.5f + 3 * i) * pixel, 0);
            canvas.dispatchTouchEvent(event);
            event.recycle();
        }
        // Idling runs any main-thread work the stroke queued before the buffer bitmap is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF45283C, canvas.getBufferBitmap().getPixel(4, 5));
        // Column 5, beside the stroke, stays transparent, so the stroke covers only column 4.
        assertEquals(Color.TRANSPARENT, canvas.getBufferBitmap().getPixel(5, 5));
    }

    @Test
    public void colourPickedForAnEmptyCellIsThereAfterReopening() throws Exception {
        // Clicking an empty slot opens the colour picker instead of selecting the slot.
        cell(32).performClick();
        int picked = pickFifthPreset();

        assertEquals(picked, drawingColour());
        assertEquals(picked, adapter().items.get(32).color);
        // Reopening before the save lands would reload the old palette, so the test waits for the
        // picked colour's hex to appear in storage.
        awaitSaved(app.support.ColorUtils.toHexString(picked));
        reopen();

        assertEquals(picked, adapter().items.get(32).color);
        assertFalse(showsPlus(cell(32)));
        assertEquals(picked, shownColour(cell(32)));
    }

    @Test
    public void deletedColourIsEmptyAfterReopening() throws Exception {
        // A long press asks for confirmation in a dialog, and the positive button deletes the
        // colour.
        cell(2).performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(showsPlus(cell(2)));
        // Stored entries are joined by |, and the deleted slot is written as null between the hex
        // values of slots 1 and 3.
        awaitSaved("#FF222034|null|#FF663931");
        reopen();

        // The deleted slot reloads as null, and slot 3 keeps its colour in place rather than
        // moving up.
        assertNull(adapter().items.get(2));
        assertTrue(showsPlus(cell(2)));
        assertEquals(0xFF663931, adapter().items.get(3).color);
    }

    @Test
    public void longPressThenCancelKeepsTheColour() throws Exception {
        cell(2).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A long press on the empty slot 32 opens no dialog. The latest dialog is therefore still
        // the one dismissed with the negative button, and it is no longer showing.
        cell(32).performLongClick();

        assertEquals(0xFF45283C, adapter().items.get(2).color);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void previewPickerSetsTheDrawingColourAndClearsTheSelection() throws Exception {
        // The preview beside the palette opens the same picker, but its choice goes to the pen
        // only.
        activity.getBinding().palette.colorView.performClick();
        int picked = pickFifthPreset();

        assertEquals(picked, drawingColour());
        assertEquals(app.support.ColorUtils.toHexString(picked), activity.getBinding().palette.textView.getText().toString());
        // A selectedPosition of -1 means no cell is selected. Cell 0 loses its mark but keeps its
        // black colour.
        assertEquals(-1, adapter().selectedPosition);
        assertFalse(adapter().items.get(0).isSelected);
        assertEquals(Color.BLACK, adapter().items.get(0).color);
    }
}
