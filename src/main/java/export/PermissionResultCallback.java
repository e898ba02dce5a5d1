package export;

import com.blankj.utilcode.util.d_2;

import x6.a_2;

public final class PermissionResultCallback implements d_2.d_3 {

    /**
     * Only stores the given task; the field is final and set once.
     */
    public PermissionResultCallback(a_2 task) {
        this.callback = task;
    }
    public final a_2 callback;

}
