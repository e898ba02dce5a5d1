/*
 * Checks IntProgressionIterator and IntRange. The iterator yields first, then first plus step, and
 * so on up to last, and it is empty when first is past last. A range iterates both ends inclusive,
 * prints as first..last, and compares equal to IntRange.EMPTY when first is past last.
 */
package app.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class IntRangeTest {
    private static List<Integer> all(Iterator<Integer> it) {
        List<Integer> values = new ArrayList<>();
        it.forEachRemaining(values::add);
        return values;
    }

    @Test
    public void theIteratorStepsFromFirstToLast() {
        assertEquals(List.of(0, 2, 4, 6), all(new IntProgressionIterator(0, 6, 2)));
        // With first 1 above last 0 there is nothing to yield, so nextInt throws
        // NoSuchElementException.
        IntProgressionIterator empty = new IntProgressionIterator(1, 0, 1);
        assertFalse(empty.hasNext());
        assertThrows(NoSuchElementException.class, empty::nextInt);
    }

    @Test
    public void rangesIterateCompareHashAndPrint() {
        IntRange range = new IntRange(2, 5);
        assertEquals(List.of(2, 3, 4, 5), all(range.iterator()));
        assertEquals("2..5", range.toString());
        // The hash is pinned to 67 for 2..5 and to -1 for an empty range such as 5..2.
        assertEquals(67, range.hashCode());
        assertEquals(new IntRange(2, 5), range);
        assertNotEquals(new IntRange(2, 6), range);
        assertEquals(IntRange.EMPTY, new IntRange(5, 2));
        assertEquals(-1, new IntRange(5, 2).hashCode());
    }
}
