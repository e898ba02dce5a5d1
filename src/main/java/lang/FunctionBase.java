package lang;

/** Kotlin's lambda base (its arity) under the name the paint factories extend. */
public abstract class FunctionBase extends kotlin.jvm.internal.Lambda<Object> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
