/*
 * Applies each background colour emitted by an observed LiveData to the drawing view: the Integer
 * is unboxed into the background layer's config, and the layer is then invalidated so it redraws.
 */
package app.editor;

import androidx.lifecycle.Observer;

import draw.pixel.PixelOperateView;
import kotlin.jvm.internal.Intrinsics;
import background.BackgroundConfig;

public final class BackgroundColorObserver implements Observer {

    public final PixelDrawComponent component;

    public BackgroundColorObserver(PixelDrawComponent pixelDrawComponent) {
        this.component = pixelDrawComponent;
    }

    @Override
    public final void onChanged(Object value) {
        Integer color = (Integer) value;
        Intrinsics.checkNotNullParameter(component, "this$0");
        PixelOperateView pixelOperateView = component.pixelDrawView;
        if (pixelOperateView != null) {
            BackgroundConfig backgroundConfig = pixelOperateView.backgroundLayer.config;
            Intrinsics.checkNotNullParameter(backgroundConfig, "$this$updatePixelBgColor");
            Intrinsics.checkNotNullExpressionValue(color, "it");
            // The value is unboxed, so a null emission fails the check above rather than storing a
            // default. The write alone does not repaint, which is why invalidateSelf follows.
            backgroundConfig.color = color.intValue();
            pixelOperateView.backgroundLayer.invalidateSelf();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pixelDrawView");
            throw null;
        }
    }
}
