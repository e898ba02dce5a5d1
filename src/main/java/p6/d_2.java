package p6;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A synchronized Kotlin {@link Lazy} built from an initializer; {@code a()} is its value. */
public final class d_2<T> {
    private final Lazy<T> lazy;

    public d_2(Function0<? extends T> initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    public T a() {
        return lazy.getValue();
    }
}
