/*
 * Closed integer range with step 1 whose equality and hash treat all empty ranges as one value.
 */
package app.range;

public final class IntRange extends IntProgression {
    public static final Companion Companion = new Companion();
    /**
     * Any range whose start exceeds its end is empty; EMPTY is just the shared (1, 0) instance.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public static final class Companion {
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Two empty ranges are equal whatever their bounds, so 5..3 equals EMPTY.
            if (isEmpty() && ((IntRange) obj).isEmpty()) {
                return true;
            }
            IntRange intRange = (IntRange) obj;
            if (this.first == intRange.first && this.last == intRange.last) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // All empty ranges hash to -1 to agree with equals; otherwise 31·first + last, so 2..4
        // hashes to 66.
        if (isEmpty()) {
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
