package func;

/** Makes a value on request. */
public interface Producer<T> {
    T produce();
}
