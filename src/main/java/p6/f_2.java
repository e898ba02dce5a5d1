package p6;

import kotlin.Unit;

/** {@link Unit#INSTANCE} under the name the compiled code reads it by. */
public final class f_2 {
    public static final Unit a = Unit.INSTANCE;

    private f_2() {
    }
}
