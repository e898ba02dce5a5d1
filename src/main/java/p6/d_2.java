package p6;

import kotlin.Lazy;
import kotlin.LazyKt;

/** A synchronized Kotlin {@link Lazy} built from an initializer; {@code a()} is its value. */
public final class d_2<T> {
    private final Lazy<T> lazy;

    public d_2(x6.a_2<? extends T> initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    public T a() {
        return lazy.getValue();
    }
}
