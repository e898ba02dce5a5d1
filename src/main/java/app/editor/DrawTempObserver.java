/*
 * Commits the overlay's pending shape to the main drawing when an observed Boolean flag turns
 * true. The overlay component is read through a shared Ref.ObjectRef, so it may still be null when
 * the flag changes. The pending operation from its tempView is handed, together with
 * pixelDrawView, to PixelDrawComponent.addDrawTool.
 */
package app.editor;

import androidx.lifecycle.Observer;

import draw.pixel.PixelOperateView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import operate.PixelOperate;

public final class DrawTempObserver implements Observer {
    /**
     * Holds the DrawOverlayComponent by reference, so this observer can be created before the
     * overlay exists. The current element is read again on every change.
     */
    public final Ref.ObjectRef drawTempComponent;
    public final PixelDrawComponent component;

    public DrawTempObserver(Ref.ObjectRef ref, PixelDrawComponent pixelDrawComponent) {
        this.drawTempComponent = ref;
        this.component = pixelDrawComponent;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean done = (Boolean) value;
        Intrinsics.checkNotNullParameter(drawTempComponent, "$drawTempComponent");
        Intrinsics.checkNotNullParameter(component, "this$0");
        Intrinsics.checkNotNullExpressionValue(done, "it");
        // A false value, a missing overlay, or an overlay with no pending operation all leave the
        // drawing unchanged. A null value throws at the check above.
        if (done.booleanValue()) {
            // Commit the overlay's pending operation to the main drawing.
            DrawOverlayComponent drawOverlayComponent = (DrawOverlayComponent) drawTempComponent.element;
            if (drawOverlayComponent != null) {
                PixelOperate tempOperate = drawOverlayComponent.tempView.getTempOperate();
                if (tempOperate != null) {
                    PixelOperateView pixelOperateView = component.pixelDrawView;
                    if (pixelOperateView != null) {
                        component.addDrawTool(pixelOperateView, tempOperate);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pixelDrawView");
                        throw null;
                    }
                }
            }
        }
    }
}
