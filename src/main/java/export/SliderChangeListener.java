/*
 * Forwards each slider change to the export screen so it can refresh its resolution label for the
 * bitmap captured when the listener was created.
 */
package export;

import android.graphics.Bitmap;

import com.google.android.material.slider.Slider;
import com.velreza.pixelart.pages.export.ExportActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public SliderChangeListener(ExportActivity exportActivity, Bitmap bitmap) {
        this.activity = exportActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        ExportActivity activity = this.activity;
        Bitmap bitmap = this.bitmap;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(bitmap, "$it");
        Intrinsics.checkNotNullParameter(slider, "slider");
        // The float value is truncated toward zero, so 3.7 becomes 3; fromUser is ignored, so
        // programmatic changes update the text too.
        activity.updateResolutionText((int) value, bitmap);
    }

    public final ExportActivity activity;
    public final Bitmap bitmap;
}
