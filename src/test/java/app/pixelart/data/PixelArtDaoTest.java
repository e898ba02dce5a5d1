/*
 * Tests PixelArtDao and PixelArtDatabase against a database reopened for every test. Rows are
 * inserted, updated and deleted through offMain and read back with getAll. One test holds the
 * companion's monitor while two threads call getDatabase, so both calls are in flight together,
 * then checks that they got one shared instance. Another test writes a Frame with two new layers
 * to a Parcel and reads it back through CREATOR.
 */
package app.pixelart.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testutil.ArtJobs.offMain;

import android.os.Parcel;

import com.velreza.pixelart.db.PixelArtDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import testutil.ArtJobs;

@RunWith(RobolectricTestRunner.class)
public class PixelArtDaoTest {
    private PixelArtDao dao;
    /**
     * The update test changes first in place. JUnit makes a new test object for every test, so
     * each test starts from these original values.
     */
    private final PixelArt first = new PixelArt("a1", "First", 100L, 100L, "#FFFFFFFF");
    private final PixelArt second = new PixelArt("b2", "Second", 200L, 200L, "#FF000000");

    @Before
    public void openNewDatabase() {
        ArtJobs.closeDatabase();
        dao = PixelArtDatabase.companion.getDatabase().pixelArtDao();
    }

    @After
    public void closeDatabase() {
        ArtJobs.closeDatabase();
    }

    @Test
    public void insertedArtsAreListed() throws Exception {
        // Adding the two insert results lets both calls run inside one offMain lambda that returns
        // a value.
        offMain(() -> dao.insert(first) + dao.insert(second));

        List<PixelArt> all = offMain(dao::getAll);

        assertEquals(2, all.size());
        assertTrue(all.containsAll(Arrays.asList(first, second)));
    }

    @Test
    public void updatedArtIsReadBackChanged() throws Exception {
        offMain(() -> dao.insert(first));
        first.name = "Renamed";
        first.updateTime = 900L;
        first.bgColor = "#FF0000FF";

        // update reports one changed row for the matching id.
        assertEquals(1, (int) offMain(() -> dao.update(first)));

        PixelArt stored = offMain(dao::getAll).get(0);
        assertEquals("Renamed", stored.name);
        assertEquals(900L, stored.updateTime);
        assertEquals("#FF0000FF", stored.bgColor);
    }

    @Test
    public void deleteByIdRemovesOnlyThatRow() throws Exception {
        offMain(() -> dao.insert(first) + dao.insert(second));

        assertEquals(1, (int) offMain(() -> dao.deleteById("a1")));
        // A second delete of the same id finds nothing and returns 0.
        assertEquals(0, (int) offMain(() -> dao.deleteById("a1")));

        assertEquals(Collections.singletonList(second), offMain(dao::getAll));
    }

    @Test
    public void threadsAskingTogetherShareOneDatabase() throws Exception {
        // Closing first leaves no instance, so both threads reach the path that creates one.
        ArtJobs.closeDatabase();
        PixelArtDatabase[] got = new PixelArtDatabase[2];
        Thread[] threads = new Thread[2];
        synchronized (PixelArtDatabase.companion) {
            for (int i = 0; i < 2; i++) {
                int n = i;
                threads[i] = new Thread(() -> got[n] = PixelArtDatabase.companion.getDatabase());
                threads[i].start();
            }
            // both have found no database and wait for the lock
            for (Thread thread : threads) {
                // The loop spins until each thread is BLOCKED on the monitor held here. Only then
                // is it certain that both calls have started before either can finish.
                while (thread.getState() != Thread.State.BLOCKED) {
                    Thread.sleep(1);
                }
            }
        }
        // Leaving the synchronized block lets the blocked threads proceed, and join waits for both
        // of them.
        for (Thread thread : threads) {
            thread.join();
        }
        assertSame(got[0], got[1]);
        // The shared result is also the value held in PixelArtDatabase.instance.
        assertSame(PixelArtDatabase.instance, got[0]);
    }

    @Test
    public void frameWithNewLayersSurvivesParcel() {
        Frame frame = new Frame("f1", Arrays.asList(new Layer(), new Layer()));
        Parcel parcel = Parcel.obtain();
        frame.writeToParcel(parcel, 0);
        // Rewinding to position 0 lets the creator read from the start of what was written.
        parcel.setDataPosition(0);

        assertEquals(frame, Frame.CREATOR.createFromParcel(parcel));
        // A new Layer gets an id of 32 upper-case hex digits, and the two new layers got different
        // ids.
        assertTrue(frame.layers.get(0).id.matches("[0-9A-F]{32}"));
        assertTrue(!frame.layers.get(0).id.equals(frame.layers.get(1).id));
    }
}
