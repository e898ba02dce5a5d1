package app.editor;

import androidx.lifecycle.Observer;

import draw.pixel.PixelOperateView;
import kotlin.jvm.internal.Intrinsics;
import operate.ResetOperate;

/**
 * Each emitted value passes a newly built ResetOperate to addDrawTool on the drawing view.
 */
public final class ResetObserver implements Observer {
    public final PixelDrawComponent component;

    public ResetObserver(PixelDrawComponent pixelDrawComponent) {
        this.component = pixelDrawComponent;
    }

    @Override
    public final void onChanged(Object value) {
        PixelDrawComponent pixelDrawComponent = this.component;
        Boolean bool = (Boolean) value;
        Intrinsics.checkNotNullParameter(pixelDrawComponent, "this$0");
        // Throws if pixelDrawView has not been assigned yet.
        PixelOperateView pixelOperateView = pixelDrawComponent.pixelDrawView;
        if (pixelOperateView != null) {
            pixelDrawComponent.addDrawTool(pixelOperateView, new ResetOperate());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pixelDrawView");
            throw null;
        }
    }
}
