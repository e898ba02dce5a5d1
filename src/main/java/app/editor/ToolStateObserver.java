/*
 * Resets the shape overlay whenever the tool event changes. The event is handed to the overlay's
 * OperateCreator, and any pending operation on both the creator and the view is cleared. Handles
 * and touch mode are reset as well, and the overlay is shown only while a shape tool is active.
 */
package app.editor;

import android.view.View;

import androidx.lifecycle.Observer;

import app.draw.model.DrawEvent;
import draw.pixel.PixelSelectionView;
import draw.pixel.TouchState;
import kotlin.jvm.internal.Intrinsics;
import operate.OperateCreator;

public final class ToolStateObserver implements Observer {
    public final DrawOverlayComponent component;

    public ToolStateObserver(DrawOverlayComponent drawOverlayComponent) {
        this.component = drawOverlayComponent;
    }

    @Override
    public final void onChanged(Object value) {
        DrawEvent drawEvent = (DrawEvent) value;
        Intrinsics.checkNotNullParameter(component, "this$0");
        PixelSelectionView pixelSelectionView = component.tempView;
        Intrinsics.checkNotNullExpressionValue(drawEvent, "it");
        // A tool change drops whatever shape was pending on the overlay.
        OperateCreator operateCreator = pixelSelectionView.operateHelper;
        operateCreator.drawEvent = drawEvent;
        pixelSelectionView.operateHelper.currentOperate = null;
        pixelSelectionView.tempOperate = null;
        // Clearing happens before the visibility change, so an overlay that becomes visible starts
        // with no pending shape and no grabbed handle.
        pixelSelectionView.resetHandles();
        pixelSelectionView.touchMode = TouchState.NoHandle.instance;
        pixelSelectionView.invalidate();
        component.tempView.setVisibility(drawEvent instanceof DrawEvent.ShapeEvent ? View.VISIBLE : View.GONE);
    }
}
