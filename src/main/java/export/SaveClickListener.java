/*
 * Handles the save button by building a SaveImageTask for the export screen. It runs the task at
 * once when storage permission is not needed or is already held, and otherwise asks for write
 * permission first.
 */
package export;

import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.velreza.pixelart.pages.export.ExportActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SaveClickListener implements View.OnClickListener {
    public SaveClickListener(ExportActivity exportActivity) {
        this.activity = exportActivity;
    }

    @Override
    public final void onClick(View v) {
        ExportActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SaveImageTask saveTask = new SaveImageTask(activity);
        // From Android Q on, MediaStore writes need no storage permission, so the task runs
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveTask.invoke();
        } else if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            saveTask.invoke();
        } else {
            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
            PermissionUtils request = PermissionUtils.permission(permissions);
            // The task runs only if the user grants the request.
            request.callback(new PermissionResultCallback(saveTask));
            request.request();
        }
    }
    public final ExportActivity activity;

}
