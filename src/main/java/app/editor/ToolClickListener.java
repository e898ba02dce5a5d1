/*
 * Selects the pen tool on click by posting PenEvent to the shared DrawViewModel. Kind 0 expects a
 * ToolbarComponent owner and any other value a ShapeSelectView. Both branches post the same event
 * and differ only in where the view model comes from. The owner cast throws ClassCastException if
 * kind and owner do not match.
 */
package app.editor;

import android.view.View;

import app.base.BaseComponent;
import app.draw.model.DrawEvent;
import app.draw.model.DrawViewModel;
import app.draw.shape.ShapeSelectView;
import kotlin.jvm.internal.Intrinsics;

public final class ToolClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseComponent owner;

    @Override
    public final void onClick(View view) {
	// Unlike the non-zero branch of ActionClickListener, neither branch here sets drawTempDone or
	// hides the done button.
	switch (kind) {
	case 0: {
	    ToolbarComponent toolbarComponent = (ToolbarComponent) this.owner;
	    Intrinsics.checkNotNullParameter(toolbarComponent, "this$0");
	    DrawViewModel viewModel = toolbarComponent.getViewModel();
	    DrawEvent.PenEvent penEvent = DrawEvent.PenEvent.instance;
	    viewModel.eventLiveData.setValue(penEvent);
	    break;
	}
	default: {
	    ShapeSelectView shapeSelectView = (ShapeSelectView) this.owner;
	    Intrinsics.checkNotNullParameter(shapeSelectView, "this$0");
	    DrawViewModel viewModel = shapeSelectView.getViewModel();
	    DrawEvent.PenEvent penEvent = DrawEvent.PenEvent.instance;
	    viewModel.eventLiveData.setValue(penEvent);
	    break;
	}
	}
    }

    public ToolClickListener(BaseComponent component, int kind) {
	this.kind = kind;
	this.owner = component;
    }
}
