/*
 * Routes each operation reported through OperateListener into PixelDrawComponent.addDrawTool,
 * together with the component's pixelDrawView.
 */
package app.editor;

import draw.pixel.PixelOperateView;
import kotlin.jvm.internal.Intrinsics;
import operate.BaseOperate;
import operate.OperateListener;

public final class PixelDrawCallback implements OperateListener {
    public final PixelDrawComponent component;

    public PixelDrawCallback(PixelDrawComponent pixelDrawComponent) {
        this.component = pixelDrawComponent;
    }

    @Override
    public final void onPixelEvent(BaseOperate baseOperate) {
        Intrinsics.checkNotNullParameter(component, "this$0");
        PixelOperateView pixelOperateView = component.pixelDrawView;
        // Throws UninitializedPropertyAccessException if an event arrives before pixelDrawView is
        // assigned.
        if (pixelOperateView != null) {
            component.addDrawTool(pixelOperateView, baseOperate);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pixelDrawView");
            throw null;
        }
    }
}
