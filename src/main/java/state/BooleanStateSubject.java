package state;

import app.livedata.a_2;

/**
 * Values go to the base class as Object; both overrides only forward to super.
 */
public final class BooleanStateSubject<T> extends a_2<Object> {



    public BooleanStateSubject() {
        super();

    }

    // Always starts as false; the given value is ignored.
    public BooleanStateSubject(T defaultValue) {
        super(false);
    }


    @Override
    public final void i(T value) {
        super.i(value);
    }


    @Override
    public final void k(T value) {
        super.k(value);
    }
}
