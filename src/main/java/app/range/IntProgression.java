/*
 * Stores a progression's bounds with last already snapped to the final value that the step
 * reaches. Iteration is handed to IntProgressionIterator with those three values.
 */
package app.range;

import kotlin.collections.IntIterator;
import kotlin.internal.ProgressionUtilKt;

/** Ints from first to last by step; last is the last element reached in whole steps. */
public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        this.first = start;
        // Example: start 1, end 9, step 3 visits 1, 4 and 7, so last is 7, not 9.
        this.last = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }

    public boolean isEmpty() {
        // Empty when first is already past last in the step's direction. Example: 5 to 1 by step 1
        // gives last 1, and since 5 > 1 the progression is empty.
        return step > 0 ? first > last : first < last;
    }

    @Override
    public IntIterator iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
