/*
 * Forwards each operation emitted by an observed LiveData straight to the component's
 * PixelOperateView through applyOperate, without going through addDrawTool.
 */
package app.editor;

import androidx.lifecycle.Observer;

import draw.pixel.PixelOperateView;
import kotlin.jvm.internal.Intrinsics;
import operate.BaseOperate;

public final class ActionObserver implements Observer {
    public final PixelDrawComponent component;

    public ActionObserver(PixelDrawComponent pixelDrawComponent) {
        this.component = pixelDrawComponent;
    }

    @Override
    public final void onChanged(Object value) {
        BaseOperate baseOperate = (BaseOperate) value;
        Intrinsics.checkNotNullParameter(component, "this$0");
        PixelOperateView pixelOperateView = component.pixelDrawView;
        // pixelDrawView is a late-set field of PixelDrawComponent, so an emission that arrives
        // before it is assigned throws UninitializedPropertyAccessException instead of being
        // dropped.
        if (pixelOperateView != null) {
            Intrinsics.checkNotNullExpressionValue(baseOperate, "it");
            pixelOperateView.applyOperate(baseOperate);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pixelDrawView");
            throw null;
        }
    }
}
