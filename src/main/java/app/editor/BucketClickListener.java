/*
 * Handles clicks on the bucket tool button by posting the BucketEvent singleton to the shared
 * DrawViewModel's eventLiveData, which ToolIconObserver and ToolStateObserver both observe.
 */
package app.editor;

import android.view.View;

import app.draw.model.DrawEvent;
import app.draw.model.DrawViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class BucketClickListener implements View.OnClickListener {

    public final ToolbarComponent owner;

    @Override
    public final void onClick(View view) {
	Intrinsics.checkNotNullParameter(owner, "this$0");
	DrawViewModel viewModel = owner.getViewModel();
	DrawEvent.BucketEvent bucketEvent = DrawEvent.BucketEvent.instance;
	// setValue must run on the main thread, and a click callback does.
	viewModel.eventLiveData.setValue(bucketEvent);
    }

    public BucketClickListener(ToolbarComponent toolbarComponent) {
	this.owner = toolbarComponent;
    }
}
