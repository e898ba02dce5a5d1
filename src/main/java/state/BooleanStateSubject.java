/*
 * A generic VersionedLiveData subclass that adds no state or behavior; its constructors pass
 * straight through, with or without a starting value.
 */
package state;

import app.livedata.VersionedLiveData;

/**
 * Both overrides only forward to super.
 */
public final class BooleanStateSubject<T> extends VersionedLiveData<T> {



    public BooleanStateSubject() {
        super();

    }

    public BooleanStateSubject(T defaultValue) {
        super(defaultValue);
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
