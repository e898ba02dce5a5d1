/*
 * Handles a click in one of two ways, chosen by kind. With 0 the owner is a ToolbarComponent, and
 * a click posts the eraser event to the shared DrawViewModel. With any other value the owner is a
 * ShapeSelectView, and a click marks the temporary drawing done, switches back to the pen and
 * hides that view's done button. The owner is cast without a check, so a kind that does not match
 * the owner throws ClassCastException on the first click.
 */
package app.editor;

import android.view.View;

import app.base.BaseComponent;
import app.draw.model.ColorViewModel;
import app.draw.model.DrawEvent;
import app.draw.model.DrawViewModel;
import app.draw.shape.ShapeSelectView;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseComponent owner;

    @Override
    public final void onClick(View view) {
	switch (kind) {
	case 0: {
	    ToolbarComponent toolbarComponent = (ToolbarComponent) this.owner;
	    Intrinsics.checkNotNullParameter(toolbarComponent, "this$0");
	    DrawViewModel viewModel = toolbarComponent.getViewModel();
	    DrawEvent.EraserEvent eraserEvent = DrawEvent.EraserEvent.instance;
	    viewModel.eventLiveData.setValue(eraserEvent);
	    break;
	}
	default: {
	    ShapeSelectView shapeSelectView = (ShapeSelectView) this.owner;
	    Intrinsics.checkNotNullParameter(shapeSelectView, "this$0");
	    ((ColorViewModel) shapeSelectView.colorViewModel.getValue()).drawTempDone.setValue(Boolean.TRUE);
	    DrawViewModel viewModel = shapeSelectView.getViewModel();
	    DrawEvent.PenEvent penEvent = DrawEvent.PenEvent.instance;
	    viewModel.eventLiveData.setValue(penEvent);
	    View btnDone = shapeSelectView.binding.btnDone;
	    Intrinsics.checkNotNullExpressionValue(btnDone, "binding.btnDone");
	    btnDone.setVisibility(View.GONE);
	    break;
	}
	}
    }

    public ActionClickListener(BaseComponent component, int kind) {
	this.kind = kind;
	this.owner = component;
    }
}
