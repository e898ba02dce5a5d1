package app.drawing;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.velreza.pixelart.common.LoadingExtKt$showLoading$1;
import com.velreza.pixelart.pages.draw.DrawActivity;

import app.support.DbHelper;
import loading.DialogCache;
import loading.HideLoadingJob;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.WeakHashMap;

public final class LoadingObserver implements Observer {
    public final DrawActivity activity;

    public LoadingObserver(DrawActivity activity) {
        this.activity = activity;
    }

    /**
     * True starts a coroutine in the activity's lifecycle scope that shows the loading dialog.
     * False starts one that hides the dialog by this activity's class name.
     */
    @Override
    public final void onChanged(Object value) {
        DrawActivity drawActivity = this.activity;
        Boolean isLoading = (Boolean) value;
        DrawActivity.Companion companion = DrawActivity.companion;
        Intrinsics.checkNotNullParameter(drawActivity, "this$0");
        // A null value throws here before it would fail to unbox.
        Intrinsics.checkNotNullExpressionValue(isLoading, "it");
        if (isLoading) {
            WeakHashMap<String, Dialog> weakHashMap = DialogCache.dialogs;
            DbHelper.runCoroutine(LifecycleOwnerKt.getLifecycleScope(drawActivity), null, new LoadingExtKt$showLoading$1(drawActivity, drawActivity, null), 3);
        } else {
            WeakHashMap<String, Dialog> weakHashMap2 = DialogCache.dialogs;
            String className = drawActivity.getComponentName().getClassName();
            Intrinsics.checkNotNullExpressionValue(className, "this.componentName.className");
            DbHelper.runCoroutine(LifecycleOwnerKt.getLifecycleScope(drawActivity), null, new HideLoadingJob(className, null), 3);
        }
    }
}
