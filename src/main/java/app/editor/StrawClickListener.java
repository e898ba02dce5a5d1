/*
 * Handles clicks on the straw tool button by posting the StrawEvent singleton to the shared
 * DrawViewModel's eventLiveData. ToolIconObserver and ToolStateObserver react to it.
 */
package app.editor;

import android.view.View;

import app.draw.model.DrawEvent;
import app.draw.model.DrawViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class StrawClickListener implements View.OnClickListener {

    public final ToolbarComponent owner;

    @Override
    public final void onClick(View view) {
	Intrinsics.checkNotNullParameter(owner, "this$0");
	DrawViewModel viewModel = owner.getViewModel();
	DrawEvent.StrawEvent strawEvent = DrawEvent.StrawEvent.instance;
	viewModel.eventLiveData.setValue(strawEvent);
    }

    public StrawClickListener(ToolbarComponent toolbarComponent) {
	this.owner = toolbarComponent;
    }
}
