package androidx.lifecycle;

/** {@link Observer} with {@code onChanged} under the name {@code b} the compiled observers implement. */
public interface u_2<T> extends Observer<T> {
    void b(T value);

    @Override
    default void onChanged(T value) {
        b(value);
    }
}
