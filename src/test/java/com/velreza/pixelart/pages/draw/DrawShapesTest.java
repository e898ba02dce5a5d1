/*
 * Tests the shape tools on an empty 32×32 art. The toolbar's shape button opens a ShapeSelectView
 * panel in toolHostView and shows a PixelSelectionView overlay in the draw container. Drags on the
 * overlay build a pending shape that reaches the canvas layer only when Done is pressed; Close
 * discards it, and either one returns to the pen. drag() maps pixels through the overlay's own
 * getScale() and always ends with an UP on the last pair. Tests check the overlay's size text and
 * buffer, the committed pixels and undo stack, the stroke-width panel opened by a long press, and
 * how the chosen shape is marked and remembered.
 */
package com.velreza.pixelart.pages.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.ArtJobs.idleUntil;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.velreza.pixelart.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.ToolbarBinding;
import app.draw.model.DrawEvent;
import app.draw.model.DrawViewModel;
import app.draw.model.PixelCacheViewModel;
import app.draw.shape.ShapeSelectView;
import app.draw.shape.StrokeWidthView;
import draw.pixel.PixelSelectionView;
import testutil.ArtJobs;
import testutil.ManifestProviders;
import util.ViewUtils;

/** Shapes on a new 32×32 art: the toolbar's shape button, the shape panel, the overlay, Done and close. */
@RunWith(RobolectricTestRunner.class)
public class DrawShapesTest {
    /** The current colour. */
    private static final int INK = 0xFF3366CC;
    private ActivityController<DrawActivity> controller;
    private DrawActivity activity;

    @Before
    public void openNewArt() throws Exception {
        ArtJobs.closeDatabase();
        ManifestProviders.install();
        // The circle test counts every non-transparent pixel, and the close test compares the
        // whole layer, so the art must start empty.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DrawActivity.class)
                .putExtra(DrawActivity.KEY_PIXEL_ART, ArtJobs.create(new PixelCacheViewModel(), 32, 32));
        controller = Robolectric.buildActivity(DrawActivity.class, intent).setup();
        activity = controller.get();
        // drag() multiplies by the overlay's scale, so setup waits until the overlay exists and
        // its scale has passed 1.
        idleUntil(() -> overlay() != null && overlay().getScale() > 1);
        // Set once the screen is ready, so every shape is drawn in INK.
        model().setColor(INK);
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        ArtJobs.closeDatabase();
    }

    /**
     * The overlay is found by its type among the container's children; null until it has been
     * added.
     */
    private PixelSelectionView overlay() {
        ViewGroup container = activity.getBinding().pixelDraw.getRoot();
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof PixelSelectionView) {
                return (PixelSelectionView) container.getChildAt(i);
            }
        }
        return null;
    }

    /** A one-finger drag on the overlay over these canvas pixels (x, y pairs). */
    private void drag(int... pixels) {
        PixelSelectionView view = overlay();
        float scale = view.getScale();
        long down = SystemClock.uptimeMillis();
        // The loop runs one step past the last pair, and p holds that step at the last pair. For
        // example, drag(4, 4, 12, 10) sends DOWN at (4, 4), MOVE at (12, 10) and UP at (12, 10).
        for (int i = 0; i <= pixels.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == pixels.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int p = Math.min(i, pixels.length - 2);
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                    (pixels[p] + 0.5f) * scale, (pixels[p + 1] + 0.5f) * scale, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int pixel(int x, int y) {
        // Reads the committed canvas layer, not the overlay's pending buffer.
        return activity.pixelDrawComponent.pixelDrawView.getBufferBitmap().getPixel(x, y);
    }

    private DrawViewModel model() {
        return activity.getViewModel();
    }

    private ToolbarBinding toolbar() {
        return activity.getBinding().toolbar;
    }

    private ShapeSelectView panel() {
        // The panel currently open in the tool host; null when none is shown.
        return (ShapeSelectView) activity.toolHostView.currentChild;
    }

    private static int tint(ImageView view) {
        // Unselected buttons are tinted black in these tests.
        return view.getImageTintList().getDefaultColor();
    }

    @Test
    public void rectangleIsDrawnOnTheOverlayAndDoneCommitsItAsOneUndoableOperation() {
        toolbar().btnDrawShape.performClick();
        // The rectangle is the shape selected by default.
        assertEquals(DrawEvent.ShapeEvent.RectangleSelectedEvent.instance, model().eventLiveData.getValue());
        assertEquals(View.VISIBLE, overlay().getVisibility());
        drag(4, 4, 8, 7, 12, 10);
        // The size counts pixels inclusively: 4 to 12 is 9 wide and 4 to 10 is 7 tall. The string
        // must match its exact characters.
        assertEquals("9×️7", overlay().sizeText);
        // the overlay shows the pending outline in the current colour (drawn through its own buffer)
        overlay().draw(new Canvas(Bitmap.createBitmap(overlay().getWidth(), overlay().getHeight(), Bitmap.Config.ARGB_8888)));
        // The overlay's buffer is in art pixels. (8, 4) lies on the top edge, while (8, 7) is
        // inside the rectangle and stays empty.
        assertEquals(INK, overlay().bufferHolder.bitmap.getPixel(8, 4));
        assertEquals(0, overlay().bufferHolder.bitmap.getPixel(8, 7));
        assertEquals(View.VISIBLE, panel().binding.btnDone.getVisibility());
        // Before Done nothing reaches the canvas layer.
        assertEquals(0, pixel(4, 4));

        panel().binding.btnDone.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int x = 4; x <= 12; x++) {
            for (int y = 4; y <= 10; y++) {
                // Only the border cells carry the colour; the rectangle is not filled.
                boolean outline = x == 4 || x == 12 || y == 4 || y == 10;
                assertEquals(x + "," + y, outline ? INK : 0, pixel(x, y));
            }
        }
        // Pixels just outside the two corners stay empty.
        assertEquals(0, pixel(3, 4));
        assertEquals(0, pixel(13, 10));
        assertEquals(DrawEvent.PenEvent.instance, model().eventLiveData.getValue());
        assertEquals(View.GONE, overlay().getVisibility());
        // Done closes the panel and hides the overlay as well as returning to the pen.
        assertNull(activity.toolHostView.currentChild);
        assertEquals(1, model().operateStack.operates.size());

        // Undo goes through the activity's menu handling, and one step removes the whole shape.
        shadowOf(activity).clickMenuItem(R.id.action_undo);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pixel(4, 4));
        assertEquals(0, pixel(12, 10));
        assertEquals(0, pixel(8, 4));
    }

    @Test
    public void aHandleReshapesThePendingShape() {
        toolbar().btnDrawShape.performClick();
        drag(4, 4, 12, 10);
        // the bottom-right handle sits on pixel (12, 10)
        drag(12, 10, 14, 12);
        assertEquals("11×️9", overlay().sizeText);
        panel().binding.btnDone.performClick();
        assertEquals(INK, pixel(14, 12));
        assertEquals(INK, pixel(4, 12));
        // The old corner is now inside the box, so it stays empty.
        assertEquals(0, pixel(12, 10));
    }

    @Test
    public void lineHasTheCurrentWidthAndTheStrokeWidthPanelSetsIt() {
        toolbar().btnDrawShape.performClick();
        panel().binding.btnStraightLine.performClick();
        // A horizontal line at y = 20 at the starting width of 1 px. The rows above and below must
        // stay empty.
        drag(2, 20, 11, 20, 20, 20);
        panel().binding.btnDone.performClick();
        for (int x = 2; x <= 20; x++) {
            assertEquals(INK, pixel(x, 20));
            assertEquals(0, pixel(x, 19));
            assertEquals(0, pixel(x, 21));
        }

        // long-press on the shape button: the line's width, in the stroke-width panel the tool state shows
        assertTrue(toolbar().btnDrawShape.performLongClick());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first list entry chooses line mode, which then shows the stroke-width panel.
        dialog.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DrawEvent.LineMode.INSTANCE, model().eventLiveData.getValue());
        StrokeWidthView widthPanel = (StrokeWidthView) activity.toolHostView.currentChild;
        assertEquals("1px", widthPanel.binding.tvLineWidth.getText().toString());
        for (int i = 0; i < 2; i++) {
            // Each right-arrow key press steps the seekbar by one, so two presses take the width
            // from 1 px to 3 px.
            widthPanel.binding.seekbar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3px", widthPanel.binding.tvLineWidth.getText().toString());
        assertEquals(3, (int) model().lineWidth.getValue());

        // the shape button brings the line back, now 3 pixels thick
        toolbar().btnDrawShape.performClick();
        assertEquals(DrawEvent.ShapeEvent.StraightLineSelectedEvent.instance, model().eventLiveData.getValue());
        drag(2, 26, 20, 26);
        panel().binding.btnDone.performClick();
        for (int x = 2; x <= 20; x++) {
            for (int y = 24; y <= 28; y++) {
                // A 3 px line centred on y = 26 covers rows 25 to 27, leaving rows 24 and 28
                // empty.
                assertEquals(x + "," + y, y == 24 || y == 28 ? 0 : INK, pixel(x, y));
            }
        }
    }

    @Test
    public void circleIsARingAtTheDraggedRadius() {
        toolbar().btnDrawShape.performClick();
        panel().binding.btnCircle.performClick();
        drag(4, 4, 14, 14);
        panel().binding.btnDone.performClick();
        // centre (9, 9), radius 5
        assertEquals(INK, pixel(9, 4));
        assertEquals(INK, pixel(4, 9));
        assertEquals(INK, pixel(14, 9));
        assertEquals(INK, pixel(9, 14));
        // Every coloured pixel must lie within 0.9 of radius 5, and there must be more than 20 of
        // them. That rules out a filled disc and a sparse scatter of points.
        int ring = 0;
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                if (pixel(x, y) != 0) {
                    ring++;
                    assertEquals(x + "," + y, 5, Math.hypot(x - 9, y - 9), 0.9);
                }
            }
        }
        assertTrue(ring > 20);
    }

    @Test
    public void closeLeavesTheCanvasUnchanged() {
        // A copy of the layer before any shape is drawn.
        Bitmap before = activity.pixelDrawComponent.pixelDrawView.getBufferBitmap().copy(Bitmap.Config.ARGB_8888, false);
        toolbar().btnDrawShape.performClick();
        drag(4, 4, 12, 10);
        panel().binding.btnClose.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(before.sameAs(activity.pixelDrawComponent.pixelDrawView.getBufferBitmap()));
        // Close adds no undo step.
        assertEquals(0, model().operateStack.operates.size());
        assertEquals(DrawEvent.PenEvent.instance, model().eventLiveData.getValue());
        assertEquals(View.GONE, overlay().getVisibility());
    }

    @Test
    public void panelAndToolbarMarkTheChosenShapeWhichIsRemembered() {
        toolbar().btnDrawShape.performClick();
        // Opening the panel marks the rectangle, the default shape.
        assertNotEquals(Color.BLACK, tint(panel().binding.btnRectangle));
        panel().binding.btnCircle.performClick();
        assertNotEquals(Color.BLACK, tint(panel().binding.btnCircle));
        assertEquals(Color.BLACK, tint(panel().binding.btnRectangle));
        assertEquals(Color.BLACK, tint(panel().binding.btnStraightLine));
        // The toolbar's shape button is highlighted and takes the circle outline icon, compared
        // bitmap to bitmap.
        assertEquals(ViewUtils.HIGHLIGHT_COLOR, tint(toolbar().btnDrawShape));
        assertEquals(Color.BLACK, tint(toolbar().btnPen));
        assertTrue(((BitmapDrawable) toolbar().btnDrawShape.getDrawable()).getBitmap()
                .sameAs(((BitmapDrawable) activity.getDrawable(R.drawable.ic_outline_circle)).getBitmap()));

        toolbar().btnPen.performClick();
        // Choosing the pen closes the shape panel.
        assertNull(activity.toolHostView.currentChild);
        toolbar().btnDrawShape.performClick();
        // Reopening the panel brings back the circle rather than the default rectangle.
        assertEquals(DrawEvent.ShapeEvent.CircleSelectedEvent.instance, model().eventLiveData.getValue());
        assertNotEquals(Color.BLACK, tint(panel().binding.btnCircle));
    }
}
