package x6;

import kotlin.jvm.functions.Function0;

/** Kotlin's {@link Function0} with {@code invoke} under the name {@code b} the compiled lambdas implement. */
public interface a_2<R> extends Function0<R> {
    R b();

    @Override
    default R invoke() {
        return b();
    }
}
