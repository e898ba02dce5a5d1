/*
 * Observes a value in one of two ways, chosen by kind. With 0 the owner is a PixelDrawComponent,
 * and each Boolean sets whether the drawing view's foreground grid is visible and repaints that
 * layer. With any other value the owner is a DrawViewModel, and each shape event is stored in its
 * shapeEvent so ShapeClickListener can restore it.
 */
package app.editor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.draw.model.DrawEvent;
import app.draw.model.DrawViewModel;
import draw.pixel.PixelOperateView;
import kotlin.jvm.internal.Intrinsics;
import layer.PixelGrid;

public final class ViewStateObserver implements Observer {
    public final int kind;
    public final Object owner;

    public ViewStateObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
        case 0:
            PixelDrawComponent pixelDrawComponent = (PixelDrawComponent) this.owner;
            // A null Boolean fails the check below rather than hiding the grid.
            Boolean visible = (Boolean) value;
            Intrinsics.checkNotNullParameter(pixelDrawComponent, "this$0");
            PixelOperateView pixelOperateView = pixelDrawComponent.pixelDrawView;
            if (pixelOperateView != null) {
                PixelGrid pixelGrid = pixelOperateView.foregroundLayer.grid;
                Intrinsics.checkNotNullParameter(pixelGrid, "$this$updatePixelGridsConfig");
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                pixelGrid.visible = visible.booleanValue();
                pixelOperateView.foregroundLayer.invalidateSelf();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("pixelDrawView");
                throw null;
            }
        default:
            DrawViewModel drawViewModel = (DrawViewModel) this.owner;
            DrawEvent drawEvent = (DrawEvent) value;
            Intrinsics.checkNotNullParameter(drawViewModel, "this$0");
            // Remember the last chosen shape.
            if (drawEvent instanceof DrawEvent.ShapeEvent) {
                ((MutableLiveData) drawViewModel.shapeEvent).setValue(drawEvent);
            }
            return;
        }
    }
}
