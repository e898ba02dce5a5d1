/*
 * Yields first, first + step, and so on up to finalElement, keeping the upcoming value in next and
 * exhaustion in hasNext.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean hasNext = true;
        // Empty when the direction disagrees with the step's sign: (1, 0, 1) and (0, 1, -1) both
        // start with hasNext false.
        if (step <= 0 ? first < last : first > last) {
            hasNext = false;
        }
        this.hasNext = hasNext;
        this.next = !hasNext ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // Stops only on an exact match with finalElement, so last must lie a whole number of steps
        // from first; (1, 5, 2) yields 1, 3, 5. An empty iterator holds next = last, so its first
        // call throws.
        if (value != this.finalElement) {
            this.next = this.step + value;
        } else {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        }
        return value;
    }
}
