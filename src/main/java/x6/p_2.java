package x6;

import kotlin.jvm.functions.Function2;

/** Kotlin's {@link Function2} with {@code invoke} under the name {@code g} the compiled lambdas implement. */
public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
    R g(P1 first, P2 second);

    @Override
    default R invoke(P1 first, P2 second) {
        return g(first, second);
    }
}
