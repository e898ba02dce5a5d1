/*
 * A LiveData that counts value changes and wraps each observer so that it is passed only non-null
 * values set after it was registered, not the current value from before. All wrappers compare
 * against the one shared counter. A wrapper's equality depends only on the observer it wraps, so a
 * freshly made wrapper matches any existing wrapper around the same observer.
 */
package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.n;
import androidx.lifecycle.Observer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class VersionedLiveData<T> extends LiveData<T> {

    // On every changed value, increase it.
    public final AtomicInteger version = new AtomicInteger(-1);

    public VersionedLiveData() {
    }

    public VersionedLiveData(T value) {
        super(value);
    }

    @Override
    public void k(T value) {
        // The counter rises before super.k runs, so an earlier wrapper already holds a lower
        // number when its onChanged is called; for example, a wrapper made at -1 sees 0 after the
        // first k.
        version.getAndIncrement();
        super.k(value);
    }

    // Passes on only non-null values that were set after this observer was registered.
    public final class VersionedObserver implements Observer<T> {
        public final Observer<? super T> observer;
        public int version;

        @Override
        public final void onChanged(T t) {
            // Example: a wrapper made when the counter is 3 ignores the value set at version 3. It
            // first passes on a value after the next k, when the counter is 4.
            if (VersionedLiveData.this.version.get() > version) {
                if (t != null) {
                    observer.onChanged(t);
                }
            }
        }

        public VersionedObserver(Observer<? super T> observer, int version) {
            this.observer = observer;
            this.version = version;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            VersionedObserver that = (VersionedObserver) o;
            return Objects.equals(observer, that.observer);
        }

        @Override
        public final int hashCode() {
            return Objects.hash(observer);
        }
    }

    @Override
    public final void e(n owner, Observer<? super T> observer) {
        int v = version.get();
        super.e(owner, new VersionedObserver(observer, v));
    }

    @Override
    public final void f(Observer<? super T> observer) {
        int v = version.get();
        super.f(new VersionedObserver(observer, v));
    }

    @Override
    public final void j(Observer<? super T> observer) {
        // A VersionedObserver is passed on unchanged; any other observer is wrapped with version
        // -1, which still matches its existing wrapper because equality ignores the version.
        if (observer.getClass().isAssignableFrom(VersionedObserver.class)) {
            super.j(observer);
            return;
        }
        super.j(new VersionedObserver(observer, -1));
    }
}
