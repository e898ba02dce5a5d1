/*
 * Pushes each colour emitted by the DrawViewModel's colorLiveData into the overlay's pending shape
 * operation and redraws the overlay, so a shape still being placed takes the new colour.
 */
package app.editor;

import androidx.lifecycle.Observer;

import draw.pixel.PixelSelectionView;
import kotlin.jvm.internal.Intrinsics;
import operate.PixelOperate;

public final class ColorChangeObserver implements Observer {
    public final DrawOverlayComponent component;

    public ColorChangeObserver(DrawOverlayComponent drawOverlayComponent) {
        this.component = drawOverlayComponent;
    }

    @Override
    public final void onChanged(Object value) {
        Integer color = (Integer) value;
        Intrinsics.checkNotNullParameter(component, "this$0");
        PixelSelectionView pixelSelectionView = component.tempView;
        Intrinsics.checkNotNullExpressionValue(color, "it");
        int colorValue = color.intValue();
        PixelOperate pixelOperate = pixelSelectionView.tempOperate;
        // With no pending operation the colour is not kept anywhere here, but the overlay is still
        // invalidated.
        if (pixelOperate != null) {
            pixelOperate.setColor(colorValue);
        }
        pixelSelectionView.invalidate();
    }
}
