/*
 * Serves two owners through one class. As a LiveData observer its owner must be a ShapeSelectView,
 * and any shape event hides that view's done button. As an OperateListener its owner must be a
 * DrawOverlayComponent, and each pixel event sets the colour model's doneVisible to true. Each
 * callback casts the owner, so calling the callback that does not match the owner throws
 * ClassCastException.
 */
package app.editor;

import android.view.View;

import androidx.lifecycle.Observer;

import app.base.BaseComponent;
import app.draw.model.ColorViewModel;
import app.draw.model.DrawEvent;
import app.draw.shape.ShapeSelectView;
import kotlin.jvm.internal.Intrinsics;
import operate.BaseOperate;
import operate.OperateListener;

public final class DoneButtonController implements OperateListener, Observer {
    public final BaseComponent component;

    public DoneButtonController(BaseComponent baseComponent) {
        this.component = baseComponent;
    }

    @Override
    public final void onChanged(Object value) {
        ShapeSelectView shapeSelectView = (ShapeSelectView) this.component;
        // The shape event itself is never used; only its arrival matters.
        DrawEvent.ShapeEvent shapeEvent = (DrawEvent.ShapeEvent) value;
        Intrinsics.checkNotNullParameter(shapeSelectView, "this$0");
        View btnDone = shapeSelectView.binding.btnDone;
        Intrinsics.checkNotNullExpressionValue(btnDone, "binding.btnDone");
        btnDone.setVisibility(View.GONE);
    }

    @Override
    public final void onPixelEvent(BaseOperate baseOperate) {
        DrawOverlayComponent drawOverlayComponent = (DrawOverlayComponent) this.component;
        Intrinsics.checkNotNullParameter(drawOverlayComponent, "this$0");
        ((ColorViewModel) drawOverlayComponent.colorViewModel.getValue()).doneVisible.setValue(Boolean.TRUE);
    }
}
