/*
 * Handles clicks on the shape button by posting the last remembered shape event as the current
 * tool event. ViewStateObserver stores that remembered event in shapeEvent.
 */
package app.editor;

import android.view.View;

import app.draw.model.DrawEvent;
import app.draw.model.DrawViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ShapeClickListener implements View.OnClickListener {

    public final ToolbarComponent owner;

    @Override
    public final void onClick(View view) {
	Intrinsics.checkNotNullParameter(owner, "this$0");
	DrawViewModel viewModel = owner.getViewModel();
	// Reselect the last shape, or the rectangle when none was chosen yet.
	DrawEvent.ShapeEvent shapeEvent = viewModel.shapeEvent.getValue();
	if (shapeEvent == null) {
	    shapeEvent = DrawEvent.ShapeEvent.RectangleSelectedEvent.instance;
	}
	viewModel.eventLiveData.setValue(shapeEvent);
    }

    public ShapeClickListener(ToolbarComponent toolbarComponent) {
	this.owner = toolbarComponent;
    }
}
