package m2;

/** Stand-in for the mobile-ads SDK's listener interface m2.o_2: f2 is the callback a listener action invokes. */
public interface o_2 {
    void f2();
}
