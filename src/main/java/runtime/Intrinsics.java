package runtime;

/** The null checks of {@link kotlin.jvm.internal.Intrinsics} under the names the palette calls. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkValueNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
