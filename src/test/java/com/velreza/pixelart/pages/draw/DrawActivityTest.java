/*
 * Drives the drawing screen in Robolectric on a stored 16×16 art whose layer holds one green pixel
 * at (15, 0). Setup opens that art the way a user does: it clicks the first row of the main list,
 * passes the captured intent through a Parcel, and builds DrawActivity from the copy. The helpers
 * turn canvas pixel coordinates into view coordinates from the canvas width divided by 16,
 * dispatch synthetic MotionEvents, and idle the main looper before any result is read. Tests then
 * check the buffer bitmap, the view model's live data and operate stack, the layer file on disk
 * and the database row. Teardown destroys both screens, clears sticky EventBus events and closes
 * the database, so no state carries into the next test.
 */
package com.velreza.pixelart.pages.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.ArtJobs.idleUntil;
import static testutil.ArtJobs.offMain;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.velreza.pixelart.R;
import com.velreza.pixelart.db.PixelArtDatabase;
import com.velreza.pixelart.pages.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.color.cam16.ParcelUtils;
import app.draw.model.DrawEvent;
import app.draw.model.DrawViewModel;
import app.drawing.FrameMeta;
import app.pixelart.data.PixelArt;
import app.pixelart.data.PixelArtWrap;
import draw.pixel.PixelOperateView;
import testutil.ArtJobs;
import testutil.ManifestProviders;
import util.ViewUtils;

/** The drawing screen on a new 16×16 art, opened from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class DrawActivityTest {
    /**
     * The stored art. Its layer path locates the autosave file, and its updateTime is the baseline
     * the save test compares against.
     */
    private PixelArt art;
    /**
     * Kept alive behind the drawing screen so the save test can restart it and watch its list
     * refresh; it is destroyed in close().
     */
    private ActivityController<MainActivity> main;
    private ActivityController<DrawActivity> controller;
    private DrawActivity activity;
    private PixelOperateView canvas;

    @Before
    public void openNewArtFromTheMainScreen() throws Exception {
        ArtJobs.closeDatabase();
        art = ArtJobs.createWithGreenCorner();
        ManifestProviders.install();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The click below needs a first row, so setup waits until the adapter holds the one stored
        // art.
        idleUntil(() -> main.get().getAdapter().getCount() == 1);
        // Clicking the row makes MainActivity start the drawing screen. Robolectric only records
        // the intent, which getNextStartedActivity then hands back.
        main.get().getBinding().rvList.getChildAt(0).performClick();
        // Building the screen from a parcelled copy means the PixelArt extra must survive writing
        // and reading, as it would across processes.
        Intent intent = passedThroughAParcel(shadowOf(main.get()).getNextStartedActivity());
        // Leaves the main screen stopped underneath, as a real launch would; the save test later
        // brings it back with restart().
        main.pause().stop();

        controller = Robolectric.buildActivity(DrawActivity.class, intent).setup();
        activity = controller.get();
        // Every touch helper and pixel check depends on a visible, laid-out canvas with a non-zero
        // width, so setup waits for all three conditions.
        idleUntil(() -> activity.pixelDrawComponent != null
                && activity.pixelDrawComponent.pixelDrawView.getVisibility() == View.VISIBLE
                && activity.pixelDrawComponent.pixelDrawView.getWidth() > 0);
        canvas = activity.pixelDrawComponent.pixelDrawView;
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        main.destroy();
        // EventBus.getDefault() is one instance for the whole process, so sticky events would
        // otherwise reach the next test.
        EventBus.getDefault().removeAllStickyEvents();
        ArtJobs.closeDatabase();
    }

    /** The intent as another process receives it. */
    private static Intent passedThroughAParcel(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the first byte that writeToParcel
        // wrote.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** A one-finger drag over these canvas pixels (x, y pairs), through the screen's views. */
    private void drag(int... pixels) {
        // Screen pixels per art pixel. For example, a 480 px canvas gives 30. Adding 0.5 aims each
        // touch at the centre of its pixel, so rounding never lands on a neighbour.
        float scale = canvas.getWidth() / 16f;
        // One downTime is shared by every event of the gesture, which ties them into a single
        // touch sequence.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < pixels.length; i += 2) {
            // The first pair is the DOWN and the rest are MOVEs. For example, drag(2, 2, 2, 6, 2,
            // 10) gives DOWN at (2, 2) and MOVEs at (2, 6) and (2, 10).
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            touch(down, action, (pixels[i] + 0.5f) * scale, (pixels[i + 1] + 0.5f) * scale);
        }
        // The UP repeats the last pair, so a single pair becomes a tap: DOWN then UP on one pixel.
        // The bucket and straw tests rely on this.
        int last = pixels.length - 2;
        touch(down, MotionEvent.ACTION_UP, (pixels[last] + 0.5f) * scale, (pixels[last + 1] + 0.5f) * scale);
        // Runs the work the view posted for the gesture, so the buffer and the live data are
        // settled before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        // Sent straight to the canvas view, unlike pinch(), which goes through the container.
        canvas.dispatchTouchEvent(event);
        event.recycle();
    }

    private int pixel(int x, int y) {
        // Reads the layer at art resolution, not the drawn screen; 0 means a transparent pixel.
        return canvas.getBufferBitmap().getPixel(x, y);
    }

    private DrawViewModel model() {
        return activity.getViewModel();
    }

    /** A red pen stroke from (2,2) to (2,10). */
    private void drawRedColumn() {
        model().setColor(Color.RED);
        drag(2, 2, 2, 6, 2, 10);
    }

    @Test
    public void openShowsTheStoredLayerFittedCrispOnItsBackground() {
        // The canvas is sized to the container's minimum scale: 16 art pixels times minScale,
        // within 1 px of rounding.
        float scale = activity.getBinding().pixelDraw.getRoot().minScale;
        assertEquals(16 * scale, canvas.getWidth(), 1);
        assertEquals(canvas.getWidth(), canvas.getHeight());
        Bitmap screen = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(screen));
        // the stored green pixel (15, 0) fills its whole square, up to its edges; the rest shows the white background
        int left = (int) Math.ceil(15 * scale);
        // The last screen row inside art row 0, for example row 29 at scale 30.
        int bottom = (int) scale - 1;
        assertEquals(Color.GREEN, screen.getPixel(left, 0));
        assertEquals(Color.GREEN, screen.getPixel(canvas.getWidth() - 1, bottom));
        // Two pixels outside the square must already be pure white, so the pixel is drawn without
        // blur spreading past its edges.
        assertEquals(Color.WHITE, screen.getPixel(left - 2, 0));
        assertEquals(Color.WHITE, screen.getPixel(canvas.getWidth() - 1, bottom + 2));
    }

    @Test
    public void anArtThatCannotBeReadClosesTheScreen() throws Exception {
        // An art with no stored data behind its id and a size of 0×0.
        PixelArt missing = new PixelArt("missing", "Missing", 0, 0, "#FFFFFFFF");
        Intent intent = new Intent(activity, DrawActivity.class).putExtra(DrawActivity.KEY_PIXEL_ART, missing);
        DrawActivity other = Robolectric.buildActivity(DrawActivity.class, intent).setup().get();
        idleUntil(other::isFinishing);
        assertEquals(other.getString(R.string.pixel_open_failed), ShadowToast.getTextOfLatestToast());
        // The screen gave up before it built its drawing component, so no canvas exists.
        assertNull(other.pixelDrawComponent);
    }

    @Test
    public void penPaintsTheDraggedPixelsAndTheEraserClearsThem() {
        drawRedColumn();
        for (int y = 2; y <= 10; y++) {
            assertEquals(Color.RED, pixel(2, y));
        }
        // The pixel just past the end of the drag stays empty, so the stroke stops at the last
        // touched pixel.
        assertEquals(0, pixel(2, 11));
        // The whole drag, down to up, is recorded as one undo step.
        assertEquals(1, model().operateStack.operates.size());
        assertTrue(model().drawStateLiveData.getValue().canUndo);

        activity.getBinding().toolbar.btnEraser.performClick();
        // The eraser is dragged over two inner pixels of the red column; the red ends just outside
        // them show that it clears only the pixels it touched.
        drag(2, 3, 2, 4);
        assertEquals(0, pixel(2, 3));
        assertEquals(0, pixel(2, 4));
        assertEquals(Color.RED, pixel(2, 2));
        assertEquals(Color.RED, pixel(2, 5));
        assertEquals(2, model().operateStack.operates.size());
    }

    @Test
    public void bucketFillsTheEmptyRegion() {
        drawRedColumn();
        model().setColor(Color.BLUE);
        activity.getBinding().toolbar.btnBucket.performClick();
        // A tap on an empty pixel. The transparent area wraps around the red column, so the fill
        // reaches both far corners while the column keeps its colour.
        drag(10, 10);
        assertEquals(Color.BLUE, pixel(10, 10));
        assertEquals(Color.BLUE, pixel(0, 0));
        assertEquals(Color.BLUE, pixel(15, 15));
        assertEquals(Color.RED, pixel(2, 5));
    }

    @Test
    public void strawTakesThePixelColourAndReturnsToThePen() {
        drawRedColumn();
        model().setColor(Color.BLUE);
        ImageView straw = activity.getBinding().toolbar.btnStraw;
        straw.performClick();
        // Picking the straw highlights it and resets the pen's tint to black.
        assertEquals(ViewUtils.HIGHLIGHT_COLOR, straw.getImageTintList().getDefaultColor());
        assertEquals(Color.BLACK, activity.getBinding().toolbar.btnPen.getImageTintList().getDefaultColor());

        // A tap on a pixel inside the red column.
        drag(2, 5);
        assertEquals(Color.RED, (int) model().colorLiveData.getValue());
        assertEquals(DrawEvent.PenEvent.instance, model().eventLiveData.getValue());
        assertEquals(ViewUtils.HIGHLIGHT_COLOR, activity.getBinding().toolbar.btnPen.getImageTintList().getDefaultColor());
        // Picking a colour adds no undo step; only the stroke is on the stack.
        assertEquals(1, model().operateStack.operates.size());
    }

    @Test
    public void strawOutsideTheCanvasKeepsTheColour() {
        model().setColor(Color.BLUE);
        activity.getBinding().toolbar.btnStraw.performClick();
        // x = 20 lies past the 16-pixel canvas, so nothing is picked. The tool still returns to
        // the pen.
        drag(20, 2);
        assertEquals(Color.BLUE, (int) model().colorLiveData.getValue());
        assertEquals(DrawEvent.PenEvent.instance, model().eventLiveData.getValue());
    }

    @Test
    public void pinchDoublesTheCanvasSizeAndPaintsNothing() {
        drawRedColumn();
        // A snapshot of the layer after the stroke, to compare with once the pinch is over.
        Bitmap layer = canvas.getBufferBitmap().copy(Bitmap.Config.ARGB_8888, false);
        // Two-finger gestures go to the container that holds the canvas, not to the canvas itself.
        View container = activity.getBinding().pixelDraw.getRoot();
        int before = canvas.getWidth();
        // the first finger lands on the canvas, left of its centre, over an empty pixel
        float x0 = canvas.getX() + before / 2f, y0 = canvas.getY() + before / 2f;
        long down = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {pointer(0), pointer(1)};
        // Shifting index 1 by this amount marks pointer 1 as the finger in the POINTER_DOWN and
        // POINTER_UP actions.
        int second = MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        pinch(container, down, MotionEvent.ACTION_DOWN, 1, ids, x0, y0, 100, 0);
        // a frame drawn before the second finger lands shows the pen's pixel
        canvas.draw(new Canvas(Bitmap.createBitmap(before, before, Bitmap.Config.ARGB_8888)));
        // The lone first finger has already painted a pixel into the layer, so the layer no longer
        // matches the snapshot.
        assertFalse(layer.sameAs(canvas.getBufferBitmap()));
        pinch(container, down, MotionEvent.ACTION_POINTER_DOWN | (1 << second), 2, ids, x0, y0, 100, 0);
        // the scale starts once the fingers are 140 px apart (past the detector's slop), then doubles to 280
        for (int span = 140; span <= 280; span += 14) {
            pinch(container, down, MotionEvent.ACTION_MOVE, 2, ids, x0, y0, span, 0);
        }
        // Taken once scaling is done, so the next check measures only the two-finger pan.
        float x = canvas.getTranslationX();
        // both fingers move 40 px to the right: the canvas follows
        for (int shift = 10; shift <= 40; shift += 10) {
            pinch(container, down, MotionEvent.ACTION_MOVE, 2, ids, x0, y0, 280, shift);
        }
        pinch(container, down, MotionEvent.ACTION_POINTER_UP | (1 << second), 2, ids, x0, y0, 280, 40);
        pinch(container, down, MotionEvent.ACTION_UP, 1, ids, x0, y0, 280, 40);
        shadowOf(Looper.getMainLooper()).idle();
        // 280 / 140 doubles the width, within 2 px of rounding.
        assertEquals(2 * before, canvas.getWidth(), 2);
        assertEquals(x + 40, canvas.getTranslationX(), 1);
        // neither the layer nor the next frame keeps a pixel of the pinch, and it is no undo step
        canvas.draw(new Canvas(Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888)));
        // The snapshot predates the first finger, so the pixel it painted must have been taken
        // back once the second finger landed.
        assertTrue(layer.sameAs(canvas.getBufferBitmap()));
        assertEquals(1, model().operateStack.operates.size());
        // The stack still holds only the stroke, and redo stays off, so the pinch neither pushed a
        // step nor undid one.
        assertFalse(model().drawStateLiveData.getValue().canRedo);
    }

    private static MotionEvent.PointerProperties pointer(int id) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.id = id;
        properties.toolType = MotionEvent.TOOL_TYPE_FINGER;
        return properties;
    }

    /** Two fingers on a horizontal line at y, span apart around x + shift. */
    private static void pinch(View container, long down, int action, int count, MotionEvent.PointerProperties[] ids, float x, float y, float span, float shift) {
        // The fingers sit span/2 either side of x + shift. For example, with x = 300, span 140 and
        // shift 0 they are at 230 and 370.
        MotionEvent.PointerCoords first = new MotionEvent.PointerCoords();
        first.x = x + shift - span / 2;
        first.y = y;
        MotionEvent.PointerCoords second = new MotionEvent.PointerCoords();
        second.x = x + shift + span / 2;
        second.y = y;
        // With count 1 only the first coordinates are read. The remaining arguments are metaState,
        // buttonState, x and y precision, deviceId, edgeFlags, source and flags.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, count, ids,
                new MotionEvent.PointerCoords[]{first, second}, 0, 0, 1, 1, 0, 0, 0, 0);
        container.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void autosaveWritesTheLayerEvery10Seconds() throws Exception {
        drawRedColumn();
        // The current frame and layer ids pick the file that the autosave writes.
        FrameMeta meta = model().frameState.getFrameMeta();
        String path = ParcelUtils.getLayerPath(art, meta.curFrame.id, meta.curLayer.id);
        // Moves the main looper's clock 10 s forward so the autosave timer fires. The file is then
        // polled until (2, 6), in the middle of the stroke, reads red.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        idleUntil(() -> {
            Bitmap saved = BitmapFactory.decodeFile(path);
            return saved != null && saved.getPixel(2, 6) == Color.RED;
        });
    }

    @Test
    public void aRecreatedScreenLeavesNoAutosaveOfItsOldCanvas() throws Exception {
        FrameMeta meta = model().frameState.getFrameMeta();
        String path = ParcelUtils.getLayerPath(art, meta.curFrame.id, meta.curLayer.id);
        // 5 s pass on the first screen before the stroke, so its 10 s timer has 5 s left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        drawRedColumn();
        controller.recreate();
        activity = controller.get();
        idleUntil(() -> activity.pixelDrawComponent != null
                && activity.pixelDrawComponent.pixelDrawView.getWidth() > 0);
        // the old screen's 10 s would be up now, the new screen's are not
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Gives any stray write time to finish before the file is read.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // (2, 6) in the file must still be transparent, so the stroke was never written by either
        // screen's timer.
        assertEquals(0, BitmapFactory.decodeFile(path).getPixel(2, 6));
    }

    @Test
    public void saveAndLeaveStoresTheLayerAndTheTimeAndRefreshesTheMainList() throws Exception {
        drawRedColumn();
        // The 2 ms wait lets the saved updateTime be strictly later than the creation time checked
        // below.
        Thread.sleep(2);
        // Back on the drawing screen starts save-and-leave.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // the loading dialog shows while saving (a fast save may already have hidden it)
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);

        idleUntil(activity::isFinishing);
        assertFalse(loading.isShowing());
        FrameMeta meta = model().frameState.getFrameMeta();
        Bitmap saved = BitmapFactory.decodeFile(ParcelUtils.getLayerPath(art, meta.curFrame.id, meta.curLayer.id));
        assertEquals(Color.RED, saved.getPixel(2, 2));
        assertEquals(Color.RED, saved.getPixel(2, 10));
        // A pixel beside the stroke stays transparent in the file.
        assertEquals(0, saved.getPixel(3, 3));
        // offMain runs the DAO call away from the main thread; the list holds the single stored
        // art.
        PixelArt stored = offMain(() -> PixelArtDatabase.companion.getDatabase().pixelArtDao().getAll()).get(0);
        assertTrue(stored.updateTime > art.updateTime);

        // Captured by reference, so a reload is detected when the first item becomes a new object.
        PixelArtWrap shown = main.get().getAdapter().pixelArts.get(0);
        // Brings the main screen back to the front, as it would be on returning from drawing.
        main.restart().resume();
        idleUntil(() -> main.get().getAdapter().pixelArts.get(0) != shown);
        // The refreshed row equals the stored row, including its new updateTime.
        assertEquals(stored, main.get().getAdapter().pixelArts.get(0).pixelArt);
    }
}
