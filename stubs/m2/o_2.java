package m2;

/** Stand-in for the mobile-ads SDK's m2.o_2, an SDK object with a notification f2 (nothing to do without the SDK). */
public class o_2 {
    public void f2() {
    }
}
