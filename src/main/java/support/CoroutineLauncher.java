package support;

import app.support.DbHelper;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** app.support.DbHelper.runCoroutine (a coroutine launch) under the name the palette calls. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job runCoroutine(CoroutineScope scope, CoroutineContext context, Function2 block, int flags) {
        return DbHelper.runCoroutine(scope, context, block, flags);
    }
}
