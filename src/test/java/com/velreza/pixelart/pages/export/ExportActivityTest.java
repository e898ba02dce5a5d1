/*
 * Robolectric tests that drive the export screen with the same intent the drawing screen sends and
 * check what it shows and writes. The launch helper puts the bitmap in a binder and round-trips
 * the background config through a Parcel, then builds the activity through setup so its views are
 * laid out and have a size. The tests cover the preview's scaling and background, the scale slider
 * and its resolution label, saving a PNG to MediaStore, sharing through the FileProvider and Up
 * navigation. Saved and shared images are read back through the content resolver and decoded, so
 * the checks are on real pixels.
 */
package com.velreza.pixelart.pages.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.velreza.pixelart.R;

import java.io.InputStream;

import background.BackgroundConfig;
import background.BackgroundLayer;
import databinding.ActivityExportBinding;
import drawable.PixelBitmapDrawable;
import export.PermissionResultCallback;
import export.SaveImageTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExportActivityTest {

    /** The intent the drawing screen sends: the bitmap in a binder, the background config as a parcel. */
    private static ExportActivity launch(Bitmap bitmap, Integer bgColor) {
        Bundle extras = new Bundle();
        // Without this extra, as in saveWithoutADrawingFails, the screen has nothing to export and
        // the save reports failure.
        extras.putBinder("key_export_bitmap", new binder.BitmapBinder(bitmap));
        // A null colour leaves the config extra out entirely;
        // withoutBackgroundTheColourIsZeroAndTheSizeTheBitmaps shows the screen then falls back to
        // colour 0 and the bitmap's own size.
        if (bgColor != null) {
            // parcelled, as between screens: it comes back as a new BackgroundConfig
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable(new BackgroundConfig(bgColor, bitmap.getWidth(), bitmap.getHeight()), 0);
            // Rewinds to the start so readParcelable reads the object just written; without it the
            // read would begin at the end of the data.
            parcel.setDataPosition(0);
            // The test's class loader is used to find BackgroundConfig's CREATOR while
            // unparcelling.
            extras.putParcelable("key_bg_config", parcel.readParcelable(ExportActivityTest.class.getClassLoader()));
            parcel.recycle();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExportActivity.class).putExtras(extras);
        // setup() runs create, start, postCreate, resume and visible, so the preview has a
        // measured size before the tests read it.
        return Robolectric.buildActivity(ExportActivity.class, intent).setup().get();
    }

    /** 32×20, transparent but for a red top-left pixel. */
    private static Bitmap drawing() {
        return drawing(32, 20);
    }

    private static Bitmap drawing(int width, int height) {
        // A new ARGB_8888 bitmap is fully transparent, so (0, 0) is the only opaque pixel.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, Color.RED);
        return bitmap;
    }

    private static ActivityExportBinding binding(ExportActivity activity) {
        // getBinding() is not typed as ActivityExportBinding, so the helper casts it.
        return (ActivityExportBinding) activity.getBinding();
    }

    @Test
    public void previewShowsTheDrawingEnlargedOnItsBackgroundAlone() {
        ExportActivity activity = launch(drawing(40, 24), Color.WHITE);
        ActionBar actionBar = activity.getSupportActionBar();
        assertEquals(activity.getString(R.string.pixel_export_share), actionBar.getTitle());
        // Only this flag is tested, so other display options may be set as well.
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertPreviewFills(activity, 40, 24, Color.WHITE);
        // A square drawing on a different colour checks a second shape of fit and that the colour
        // is passed through rather than fixed to white.
        assertPreviewFills(launch(drawing(96, 96), 0xFFFFE4B5), 96, 96, 0xFFFFE4B5);
    }

    /** The preview as drawn: as large as its room allows, crisp, the background behind the drawing and nowhere else. */
    private static void assertPreviewFills(ExportActivity activity, int width, int height, int bgColor) {
        ImageView preview = binding(activity).ivPreview;
        RectF shown = new RectF(0, 0, width, height);
        // Maps the drawing's own pixel rectangle through the ImageView's matrix, giving where it
        // lands in view coordinates.
        preview.getImageMatrix().mapRect(shown);
        // The drawing fills the view in one direction, within a pixel, and is centred in the
        // other.
        assertTrue(Math.abs(shown.width() - preview.getWidth()) < 1 || Math.abs(shown.height() - preview.getHeight()) < 1);
        // On-screen pixels per drawing pixel; for example, a 40-wide drawing shown 400 wide gives
        // 10.
        float scale = shown.width() / width;
        // At least 2, so the red pixel covers a square wide enough for the edge checks below to
        // sample distinct pixels.
        assertTrue(scale >= 2);
        Bitmap screen = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(screen));
        // the red top-left pixel fills its whole square, with a sharp edge to the background beside it
        int top = (int) Math.ceil(shown.top);
        assertEquals(Color.RED, screen.getPixel((int) Math.ceil(shown.left), top));
        // With scale 10 and left 0, pixels 0 and 9 must both be red and pixel 11 the background;
        // any blending from smoothing would break these checks.
        assertEquals(Color.RED, screen.getPixel((int) (shown.left + scale) - 1, top));
        // The +1 skips the boundary pixel, which may take either colour when left + scale is
        // fractional.
        assertEquals(bgColor, screen.getPixel((int) (shown.left + scale) + 1, top));
        // The bottom-right drawing pixel is transparent, so the background must show through it.
        assertEquals(bgColor, screen.getPixel((int) shown.right - 1, (int) shown.bottom - 1));
        // beside the drawing the preview stays clear
        assertEquals(0, screen.getPixel(0, 0));
        assertEquals(0, screen.getPixel(preview.getWidth() - 1, preview.getHeight() - 1));
    }

    @Test
    public void withoutBackgroundTheColourIsZeroAndTheSizeTheBitmaps() {
        ExportActivity activity = launch(drawing(), null);
        // Layer 0 is the background and layer 1 the drawing.
        LayerDrawable shown = (LayerDrawable) binding(activity).ivPreview.getDrawable();
        assertTrue(shown.getDrawable(1) instanceof PixelBitmapDrawable);
        BackgroundConfig config = ((BackgroundLayer) shown.getDrawable(0)).config;
        // Colour 0 is fully transparent, so no background is painted.
        assertEquals(0, config.color);
        assertEquals(32, config.width);
        assertEquals(20, config.height);
    }

    @Test
    public void sliderScalesTheResolution() {
        ExportActivity activity = launch(drawing(), Color.WHITE);
        ActivityExportBinding binding = binding(activity);
        assertEquals(1f, binding.sliderScale.getValueFrom(), 0f);
        assertEquals(128f, binding.sliderScale.getValueTo(), 0f);
        // At slider value 1 the label ends with the bitmap's own 32×20, after the resource prefix.
        assertTrue(binding.tvRatio.getText().toString().endsWith("32×20"));
        binding.sliderScale.setValue(3f);
        // 32 × 3 = 96 and 20 × 3 = 60, placed straight after the resource text with no separator.
        assertEquals(activity.getString(R.string.pixel_export_resolution) + "96×60", binding.tvRatio.getText().toString());
    }

    @Test
    public void saveWritesTheScaledPngIntoTheGallery() throws Exception {
        // Marks shared storage as mounted before the save runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ExportActivity activity = launch(drawing(), Color.WHITE);
        binding(activity).sliderScale.setValue(3f);
        binding(activity).btnExport.performClick();
        // Runs the work the click posted to the main looper, including the toast, before anything
        // is checked.
        shadowOf(activity.getMainLooper()).idle();
        Bitmap saved = readGalleryImage();
        assertEquals(96, saved.getWidth());
        assertEquals(60, saved.getHeight());
        // In the 96×60 output each source pixel is a 3×3 block: (2, 2) lies in the red (0, 0)
        // block, and (3, 0) starts the block of transparent (1, 0), which shows the white
        // background composited in.
        assertEquals(Color.RED, saved.getPixel(2, 2));
        assertEquals(Color.WHITE, saved.getPixel(3, 0));
        assertEquals(activity.getString(R.string.pixel_save_success), toastText().toString());
    }

    @Test
    public void saveWithoutADrawingFails() {
        // An intent with no extras, so there is neither a bitmap nor a background config.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExportActivity.class);
        ExportActivity activity = Robolectric.buildActivity(ExportActivity.class, intent).setup().get();
        binding(activity).btnExport.performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.pixel_save_failed), toastText().toString());
    }

    @Test
    public void grantedPermissionRunsTheSave() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ExportActivity activity = launch(drawing(), Color.WHITE);
        // Calls the granted branch directly without a runtime permission request; the slider is
        // left at 1, so the saved width is the bitmap's own 32.
        new PermissionResultCallback(new SaveImageTask(activity)).onGranted();
        // The gallery is read without idling the looper, so the row must already exist when
        // onGranted returns.
        assertEquals(32, readGalleryImage().getWidth());
    }

    @Test
    public void shareSendsTheScaledPngThroughTheFileProvider() throws Exception {
        ExportActivity activity = launch(drawing(), Color.WHITE);
        binding(activity).sliderScale.setValue(3f);
        binding(activity).btnShare.performClick();
        // The screen starts a chooser that wraps the ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI must belong to this FileProvider authority, which serves the written file.
        assertEquals("com.velreza.pixelart.utilcode.fileprovider", uri.getAuthority());
        // Opening the stream proves the provider resolves the URI to a readable PNG with the
        // scaled 96×60 size.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap shared = BitmapFactory.decodeStream(in);
            assertEquals(96, shared.getWidth());
            assertEquals(60, shared.getHeight());
        }
    }

    @Test
    public void upFinishesTheScreen() {
        ExportActivity activity = launch(drawing(), Color.WHITE);
        // clickMenuItem returns true only if the activity handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    /** The one image in the gallery (MediaStore: Robolectric's media provider), in the app's DCIM folder. */
    private static Bitmap readGalleryImage() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The column order fixes the indexes used below: 0 for the id, 1 for the relative path and
        // 2 for the pending flag.
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.RELATIVE_PATH, MediaStore.Images.Media.IS_PENDING};
        try (Cursor row = resolver.query(images, columns, null, null, null)) {
            // Exactly one row, so any test that calls this must have saved once.
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertTrue(row.getString(1).startsWith("DCIM/com.velreza.pixelart"));
            // IS_PENDING 0 means the entry was completed and is visible to other apps.
            assertEquals(0, row.getInt(2));
            // Builds the row's content URI from the table URI and its id.
            try (InputStream in = resolver.openInputStream(ContentUris.withAppendedId(images, row.getLong(0)))) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** utilcode's toast shows its text in a view of its own. */
    private static CharSequence toastText() {
        // Looks up android.R.id.message in the toast's custom view; a toast without one would make
        // getView() null and this call throw.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText();
    }
}
