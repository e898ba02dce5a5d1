package j;

/** The compiler's outlined two-string concatenation under the name the compiled code calls. */
public final class f_2 {
    private f_2() {
    }

    public static String a(String first, String second) {
        return first + second;
    }
}
