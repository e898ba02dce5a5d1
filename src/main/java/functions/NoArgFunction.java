package functions;

import kotlin.jvm.functions.Function0;

/** {@link Function0} under the name the palette's compiled lambdas implement. */
public interface NoArgFunction<R> extends Function0<R> {
}
