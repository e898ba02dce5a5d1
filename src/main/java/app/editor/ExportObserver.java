/*
 * Opens the export screen whenever the observed data emits. The emitted value is ignored; the
 * buffer bitmap and background config are read from the component's pixel view at that moment and
 * passed to ExportActivity in the intent extras.
 */
package app.editor;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.lifecycle.Observer;
import background.BackgroundConfig;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import binder.BitmapBinder;
import app.ui.EditorActivity;
import com.velreza.pixelart.pages.export.ExportActivity;
import draw.pixel.PixelOperateView;

public final class ExportObserver implements Observer {
    public final EditorActivity activity;
    public final PixelDrawComponent component;

    public ExportObserver(EditorActivity editorActivity, PixelDrawComponent pixelDrawComponent) {
        this.activity = editorActivity;
        this.component = pixelDrawComponent;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        PixelOperateView pixelOperateView = component.pixelDrawView;
        // Reading at emission time means the export shows whatever the buffer holds then, not data
        // carried by the event.
        Bitmap bufferBitmap = pixelOperateView.getBufferBitmap();
        BackgroundConfig bgConfig = pixelOperateView.getBgConfig();
        Intent intent = new Intent(activity, ExportActivity.class);
        // The bitmap travels wrapped in a BitmapBinder, next to the background config; both key
        // strings must match the ones the export screen reads.
        intent.putExtras(BundleKt.bundleOf(new Pair<>("key_export_bitmap", new BitmapBinder(bufferBitmap)), new Pair<>("key_bg_config", bgConfig)));
        activity.startActivity(intent);
    }
}
