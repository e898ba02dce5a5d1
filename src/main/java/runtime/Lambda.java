package runtime;

/** {@link kotlin.jvm.internal.Lambda} under the name the palette's compiled lambdas extend. */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
