package lazy;

import func.Producer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value made on first use by its producer, then kept (Kotlin's synchronized {@link Lazy}). */
public final class LazyValue<T> {
    private final Lazy<T> lazy;

    public LazyValue(Function0<? extends T> initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    public LazyValue(Producer<? extends T> producer) {
        lazy = LazyKt.lazy(producer::produce);
    }

    public T get() {
        return lazy.getValue();
    }
}
