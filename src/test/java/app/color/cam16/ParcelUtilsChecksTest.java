/*
 * Tests the field-tagged parcel writers byte by byte, along with the index checks and the
 * null-aware equality check.
 */
package app.color.cam16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SafeParcelWriter and Preconditions fragments of ParcelUtils. */
@RunWith(RobolectricTestRunner.class)
public class ParcelUtilsChecksTest {
    @Test
    public void fieldTaggedWritesReadBack() {
        Parcel parcel = Parcel.obtain();
        ParcelUtils.writeInt(parcel, 3, 7);
        ParcelUtils.writeString(parcel, 5, "ab");
        parcel.setDataPosition(0);

        // A fixed-size field header packs the payload length into the high 16 bits and the field
        // id into the low 16 bits: 4 bytes for an int, id 3.
        assertEquals(0x00040003, parcel.readInt());
        assertEquals(7, parcel.readInt());
        // 0xFFFF in the high half means the length follows as a separate int, which is used here
        // for the variable-length string with id 5.
        assertEquals(0xFFFF0005, parcel.readInt());
        int size = parcel.readInt();
        int start = parcel.dataPosition();
        assertEquals("ab", parcel.readString());
        // The recorded size must match exactly the bytes readString consumed, and nothing may
        // follow them.
        assertEquals(parcel.dataPosition() - start, size);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }

    @Test
    public void positionAndIndexChecks() {
        // A position may equal the size (5 of 5 is one past the last element), but an element
        // index must be below it.
        assertEquals(5, ParcelUtils.checkPositionIndex(5, 5));
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class,
                () -> ParcelUtils.checkIndex(5, 5));
        assertEquals("index (5) must be less than size (5)", e.getMessage());
    }

    @Test
    public void fromToRangeNamesTheReversedEnds() {
        ParcelUtils.checkFromToIndex(1, 3, 5);
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class,
                () -> ParcelUtils.checkFromToIndex(3, 2, 5));
        assertEquals("end index (2) must not be less than start index (3)", e.getMessage());
    }

    @Test
    public void equalTreatsNullsAndEqualValues() {
        // equal compares with equals rather than identity, and treats two nulls as equal.
        assertTrue(ParcelUtils.equal(null, null));
        assertTrue(ParcelUtils.equal("a", new String("a")));
        assertFalse(ParcelUtils.equal("a", null));
    }
}
