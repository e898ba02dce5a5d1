package androidx.lifecycle;

/**
 * {@link MutableLiveData} under the name the compiled code uses, with its members under the names
 * the compiled code calls: d = getValue, e = observe, f = observeForever, i = postValue,
 * j = removeObserver, k = setValue; publish = postValue (called from worker threads).
 */
public class t_2<T> extends MutableLiveData<T> {
    public t_2() {
    }

    public t_2(T value) {
        super(value);
    }

    public T d() {
        return getValue();
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void f(Observer<? super T> observer) {
        observeForever(observer);
    }

    public void i(T value) {
        postValue(value);
    }

    public void j(Observer<? super T> observer) {
        removeObserver(observer);
    }

    public void k(T value) {
        setValue(value);
    }

    public void publish(T value) {
        postValue(value);
    }
}
