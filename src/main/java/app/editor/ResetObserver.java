/*
 * Whenever the observed LiveData emits, passes a fresh ResetOperate with the drawing view to
 * PixelDrawComponent.addDrawTool. The emitted value itself is ignored.
 */
package app.editor;

import androidx.lifecycle.Observer;

import draw.pixel.PixelOperateView;
import kotlin.jvm.internal.Intrinsics;
import operate.ResetOperate;

public final class ResetObserver implements Observer {
    public final PixelDrawComponent component;

    public ResetObserver(PixelDrawComponent pixelDrawComponent) {
        this.component = pixelDrawComponent;
    }

    @Override
    public final void onChanged(Object value) {
        Intrinsics.checkNotNullParameter(component, "this$0");
        PixelOperateView pixelOperateView = component.pixelDrawView;
        // Throws UninitializedPropertyAccessException if the drawing view has not been assigned
        // yet.
        if (pixelOperateView != null) {
            component.addDrawTool(pixelOperateView, new ResetOperate());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pixelDrawView");
            throw null;
        }
    }
}
