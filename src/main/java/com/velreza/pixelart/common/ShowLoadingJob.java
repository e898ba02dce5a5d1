/*
 * Runs as a coroutine body that shows a blocking progress dialog over a screen, at most one per
 * activity class at a time. invokeSuspend looks up DialogCache.dialogs by the class name of act.
 * On a miss it builds a dialog holding a ProgressBar, stores it, registers an observer on the
 * lifecycle of activity that removes and dismisses it on destroy, and then shows it. create and
 * invoke supply the fresh instance that the coroutine machinery runs.
 */
package com.velreza.pixelart.common;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import loading.DialogCache;

import kotlin.ResultKt;

import java.util.WeakHashMap;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c="com.velreza.pixelart.common.LoadingExtKt$showLoading$1", f = "LoadingExt.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // The context of the dialog, and the screen whose class name is the cache key.
    public final app.ui.EditorActivity act;
    // The screen whose lifecycle decides when the cached dialog is dropped.
    public final app.ui.EditorActivity activity;

    public ShowLoadingJob(app.ui.EditorActivity act, app.ui.EditorActivity activity, Continuation<? super ShowLoadingJob> continuation) {
        // 2 is the number of arguments invoke takes, matching Function2.
        super(2, (Continuation) continuation);
        this.act = act;
        this.activity = activity;
    }


    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        // Each run gets a new instance carrying the same two screens; value is not used, since the
        // body needs no argument.
        return new ShowLoadingJob(act, activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The body never suspends, so this returns Unit once the dialog is handled.
        return ((ShowLoadingJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows at once if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        // Dialogs are cached by activity class name, so all instances of one activity class share
        // one cache slot.
        String className = act.getComponentName().getClassName();
        // If the class name is null, this fails with an exception that names the expression.
        Intrinsics.checkNotNullExpressionValue(className, "act.componentName.className");
        // The map is shared static state, and the observer below removes entries from the same
        // map.
        WeakHashMap<String, Dialog> dialogs = DialogCache.dialogs;
        Object cached = dialogs.get(className);
        // When a dialog is already cached for this class, nothing is built or shown, so repeated
        // calls are no-ops.
        if (cached == null) {
            // setCancelable(false) means back or an outside tap can't close it; in this code it is
            // dismissed by the observer's onDestroy.
            AlertDialog.Builder builder = new AlertDialog.Builder(act);
            builder.setView(new ProgressBar(act));
            builder.setCancelable(false);
            Dialog dialog = builder.create();
            Window window = dialog.getWindow();
            if (window != null) {
                // Only the progress bar is visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            // The dialog is cached before it is shown, so a second call made while it is showing
            // finds it and returns.
            dialogs.put(className, dialog);

            // Only onDestroy does work; the other callbacks are empty overrides.
            DefaultLifecycleObserver dismissObserver = new DefaultLifecycleObserver() {
                // Drops the cached dialog and dismisses it if it is still showing
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    // The entry is found by class name alone, so it is whichever dialog is cached
                    // for that class at destroy time.
                    Dialog removed = DialogCache.dialogs.remove(className);
                    if (removed != null) {
                        // A dialog that is no longer showing is only removed from the cache, not
                        // dismissed again.
                        if (!removed.isShowing()) {
                            removed = null;
                        }
                        if (removed != null) {
                            removed.dismiss();
                        }
                    }
                }

                @Override
                public void onCreate(LifecycleOwner owner) {
                }

                @Override
                public void onStart(LifecycleOwner owner) {
                }

                @Override
                public void onPause(LifecycleOwner owner) {
                }

                @Override
                public void onStop(LifecycleOwner owner) {
                }

                @Override
                public void onResume(LifecycleOwner owner) {
                }
            };

            // Cleanup is tied to the lifecycle of activity, not act, so both must refer to the
            // same screen for the dialog to be released.
            activity.getLifecycle().addObserver(dismissObserver);

            // A dialog that was just created is not yet showing, so this path shows it; the check
            // only prevents a second show call.
            Dialog target = dialog;
            if (target.isShowing()) {
                target = null;
            }
            if (target != null) {
                target.show();
            }
        }

        // Every path returns Unit, so the coroutine completes in this single step.
        return Unit.INSTANCE;
    }
}
