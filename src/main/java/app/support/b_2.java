package app.support;

/** The compiler's outlined string-and-int concatenation under the name the compiled code calls. */
public final class b_2 {
    private b_2() {
    }

    public static String a(String text, int value) {
        return text + value;
    }
}
