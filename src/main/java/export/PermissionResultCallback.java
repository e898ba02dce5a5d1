/*
 * Adapts a Kotlin no-argument function to the permission callback: a grant runs the stored task,
 * and a denial does nothing, so no save happens.
 */
package export;

import com.blankj.utilcode.util.PermissionUtils;

import kotlin.jvm.functions.Function0;

public final class PermissionResultCallback implements PermissionUtils.SimpleCallback {

    public PermissionResultCallback(Function0 task) {
        this.callback = task;
    }
    public final Function0 callback;

    /** Once the permission is granted, the stored task runs. */
    @Override
    public final void onGranted() {
        callback.invoke();
    }

    @Override
    public final void onDenied() {
    }

}
