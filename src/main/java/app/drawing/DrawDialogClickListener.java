/*
 * Turns a choice in a two-item dialog into a shape type on the DrawActivity's view model and marks
 * the shape as changed.
 */
package app.drawing;

import android.content.DialogInterface;

import app.draw.model.DrawViewModel;
import com.velreza.pixelart.pages.draw.DrawActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DrawDialogClickListener implements DialogInterface.OnClickListener {
    public final DrawActivity activity;

    public DrawDialogClickListener(DrawActivity drawActivity) {
        this.activity = drawActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        DrawActivity drawActivity = this.activity;
        Intrinsics.checkNotNullParameter(drawActivity, "this$0");
        DrawViewModel viewModel;
        int shapeType;
        // Item 0 sets shapeType 0 and item 1 sets -1; any other index returns early, leaving both
        // shapeType and shapeChanged untouched.
        if (which == 0) {
            viewModel = drawActivity.getViewModel();
            shapeType = 0;
        } else if (which != 1) {
            return;
        } else {
            viewModel = drawActivity.getViewModel();
            shapeType = -1;
        }

        viewModel.shapeType.setValue(shapeType);
        viewModel.shapeChanged = true;
    }
}
