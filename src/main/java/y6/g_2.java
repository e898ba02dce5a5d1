package y6;

import kotlin.jvm.internal.Lambda;

/** Kotlin's {@link Lambda} base under the name the compiled lambdas extend. */
public abstract class g_2<R> extends Lambda<R> {
    public g_2(int arity) {
        super(arity);
    }
}
