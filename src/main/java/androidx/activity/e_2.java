package androidx.activity;

/** The compiler's outlined {@code new StringBuilder(String)} under the name the compiled code calls. */
public final class e_2 {
    private e_2() {
    }

    public static StringBuilder b(String start) {
        return new StringBuilder(start);
    }
}
