package com.blankj.utilcode.util;

import android.app.Application;

/** utilcode's {@link Utils#getApp()} under the name the compiled code calls. */
public final class i_2 {
    private i_2() {
    }

    public static Application a() {
        return Utils.getApp();
    }
}
