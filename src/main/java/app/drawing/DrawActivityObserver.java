/*
 * Reacts to any change of the observed value by asking its DrawActivity to refresh the grid menu
 * title; the new value itself is ignored.
 */
package app.drawing;

import androidx.lifecycle.Observer;

import com.velreza.pixelart.pages.draw.DrawActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DrawActivityObserver implements Observer {

    public final DrawActivity activity;

    public DrawActivityObserver(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.updateGridMenuTitle();
    }
}
