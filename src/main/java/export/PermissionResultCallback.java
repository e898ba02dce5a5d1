package export;

import com.blankj.utilcode.util.PermissionUtils;

import x6.a_2;

public final class PermissionResultCallback implements PermissionUtils.SimpleCallback {

    /**
     * Only stores the given task; the field is final and set once.
     */
    public PermissionResultCallback(a_2 task) {
        this.callback = task;
    }
    public final a_2 callback;

    /** Once the permission is granted, the stored task runs. */
    @Override
    public final void onGranted() {
        callback.b();
    }

    @Override
    public final void onDenied() {
    }

}
