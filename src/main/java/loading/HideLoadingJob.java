/*
 * A suspend lambda that dismisses a screen's loading dialog and removes it from the shared cache.
 * invoke builds a fresh copy with create and runs invokeSuspend on that copy, so each launch has
 * its own continuation. invokeSuspend finishes in one step and never suspends.
 */
package loading;

import android.app.Dialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Hides the loading dialog shown over the screen of this class name (and drops it from the cache). */
public final class HideLoadingJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String className;

    @SuppressWarnings("unchecked")
    public HideLoadingJob(String className, Continuation<? super HideLoadingJob> completion) {
        // The arity of 2 matches Function2: the scope and the continuation.
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.className = className;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Continuation create(Object value, Continuation<?> completion) {
        return new HideLoadingJob(className, (Continuation<? super HideLoadingJob>) (Continuation<?>) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((HideLoadingJob) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure carried into the body is rethrown instead of the body running.
        ResultKt.throwOnFailure(result);
        Dialog dialog = DialogCache.dialogs.remove(className);
        // A dialog that is already closed is only dropped from the cache.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
