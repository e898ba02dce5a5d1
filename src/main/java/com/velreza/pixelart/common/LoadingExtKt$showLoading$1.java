package com.velreza.pixelart.common;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.lifecycle.e_2;
import androidx.lifecycle.n;

import common.DialogCache;

import j3.b_2;

import java.util.WeakHashMap;

import p6.f_2;

import r6.d_2;

import t6.h_2;

import x6.p_2;

@t6.e_2(c="com.velreza.pixelart.common.LoadingExtKt$showLoading$1", f = "LoadingExt.kt", l = {}, m = "invokeSuspend")
public final class LoadingExtKt$showLoading$1 extends h_2 implements p_2 {
    public final e.e_2 act;
    public final e.e_2 activity;

    public LoadingExtKt$showLoading$1(e.e_2 act, e.e_2 activity, d_2<? super LoadingExtKt$showLoading$1> continuation) {
        super(continuation);
        this.act = act;
        this.activity = activity;
    }


    @Override
    public final d_2<f_2> a(Object value, d_2<?> completion) {
        return (d_2<f_2>) (d_2) new LoadingExtKt$showLoading$1(act, activity, (d_2) completion);
    }

    @Override
    public final Object g(Object p1, Object p2) {
        return ((LoadingExtKt$showLoading$1) (d_2) a(p1, (d_2) p2)).j(f_2.a);
    }

    @Override
    public final Object j(Object result) {
        b_2.f(result);
        // Dialogs are cached by activity class name, so all instances of one activity class share
        // one cache slot.
        String className = act.getComponentName().getClassName();
        y6.f_2.f(className, "act.componentName.className");
        WeakHashMap<String, Dialog> dialogs = DialogCache.dialogs;
        Object cached = dialogs.get(className);
        // When a dialog is already cached for this class, nothing is built or shown, so repeated
        // calls are no-ops.
        if (cached == null) {
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(act);
            builder.c(new ProgressBar(act));
            builder.a.m = false;
            Dialog dialog = builder.d();
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so only the progress bar is visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            // The dialog is cached before it is shown, so a second call made while it is showing
            // finds it and returns.
            dialogs.put(className, dialog);

            e_2 dismissObserver = new e_2() {
                // Drops the cached dialog and dismisses it if it is still showing
                @Override
                public void a(n owner) {
                    Dialog remove = DialogCache.dialogs.remove(className);
                    if (remove != null) {
                        // A dialog that is no longer showing is only removed from the cache, not
                        // dismissed again.
                        if (!remove.isShowing()) {
                            remove = null;
                        }
                        if (remove != null) {
                            remove.dismiss();
                        }
                    }
                }

                @Override
                public void b(n owner) {
                }

                @Override
                public void d(n owner) {
                }

                @Override
                public void e(n owner) {
                }

                @Override
                public void f(n owner) {
                }

                @Override
                public void onResume() {
                }
            };

            // Cleanup is tied to the lifecycle of activity, not act, so both must refer to the
            // same screen for the dialog to be released.
            activity.m.a(dismissObserver);

            Dialog target = dialog;
            if (target.isShowing()) {
                target = null;
            }
            if (target != null) {
                target.show();
            }
        }

        return f_2.a;
    }
}
