/*
 * Shows or hides a loading indicator for a DrawActivity as a Boolean value changes, handing a
 * ShowLoadingJob or a HideLoadingJob to DbHelper.runCoroutine together with the activity's
 * lifecycleScope.
 */
package app.drawing;

import androidx.lifecycle.Observer;

import com.velreza.pixelart.common.ShowLoadingJob;
import com.velreza.pixelart.pages.draw.DrawActivity;

import app.support.DbHelper;
import loading.HideLoadingJob;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingObserver implements Observer {
    public final DrawActivity activity;

    public LoadingObserver(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        DrawActivity drawActivity = this.activity;
        Boolean isLoading = (Boolean) value;
        Intrinsics.checkNotNullParameter(drawActivity, "this$0");
        // A null value throws NullPointerException here; a non-null one is unboxed for the test
        // below.
        Intrinsics.checkNotNullExpressionValue(isLoading, "it");
        if (isLoading) {
            DbHelper.runCoroutine(LifecycleOwnerKt.getLifecycleScope(drawActivity), null, new ShowLoadingJob(drawActivity, drawActivity, null), 3);
        } else {
            // The hide job is identified by the activity's class name, while the show job receives
            // the activity itself.
            String className = drawActivity.getComponentName().getClassName();
            Intrinsics.checkNotNullExpressionValue(className, "this.componentName.className");
            DbHelper.runCoroutine(LifecycleOwnerKt.getLifecycleScope(drawActivity), null, new HideLoadingJob(className, null), 3);
        }
    }
}
