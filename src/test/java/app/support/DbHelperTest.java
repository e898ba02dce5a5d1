/*
 * Checks DbHelper's helpers on an in-memory SQLite database that is created for each test and
 * closed after it. The tests cover statistic and last-request-time reads from
 * offline_signal_statistics and parsing of BLOBs in offline_signal_contents into
 * OfflineSignalProto objects. They also cover dp-to-pixel conversion at xhdpi, the FIPS check and
 * the listener action on DbHelper.INSTANCE. Each test creates only the table it reads.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import adsdk.OfflineSignalProto;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {
    /**
     * SQLiteDatabase.create with null makes a database held in memory, so nothing is left on disk.
     */
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    @After
    public void close() {
        db.close();
    }

    private void statistic(String name, long value) {
        ContentValues row = new ContentValues();
        row.put("statistic_name", name);
        row.put("value", value);
        db.insert("offline_signal_statistics", null, row);
    }

    @Test
    public void statisticsReadTheirRowOrZero() {
        db.execSQL("CREATE TABLE offline_signal_statistics(statistic_name TEXT, value INTEGER)");
        // While the table has no rows, each read gives 0.
        assertEquals(0, DbHelper.getStatisticValue(db, 1));
        assertEquals(0L, DbHelper.getLastRequestTime(db));

        statistic("total_requests", 4);
        statistic("failed_requests", 3);
        statistic("last_successful_request_time", 1700000000000L);

        // Index 1 reads total_requests and index 0 reads failed_requests, as the values 4 and 3
        // show.
        assertEquals(4, DbHelper.getStatisticValue(db, 1));
        assertEquals(3, DbHelper.getStatisticValue(db, 0));
        assertEquals(1700000000000L, DbHelper.getLastRequestTime(db));
    }

    @Test
    public void offlineSignalsSkipABlobThatIsNoProto() {
        db.execSQL("CREATE TABLE offline_signal_contents(serialized_proto_data BLOB)");
        ContentValues row = new ContentValues();
        row.put("serialized_proto_data", new byte[]{0x08, (byte) 0x96, 0x01, 0x12, 0x02, 'h', 'i'});
        db.insert("offline_signal_contents", null, row);
        row.put("serialized_proto_data", new byte[]{0x12, 0x05, 'h'});
        db.insert("offline_signal_contents", null, row);

        // A row whose bytes fail to parse is skipped without throwing, so only the first of the
        // two rows comes back.
        ArrayList signals = DbHelper.readOfflineSignals(db);

        assertEquals(1, signals.size());
        assertTrue(signals.get(0) instanceof OfflineSignalProto);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpToPxRoundsHalfAwayFromZeroAndKeepsSmallSizesVisible() {
        Context context = ApplicationProvider.getApplicationContext();
        // At xhdpi the density is 2. 16 dp gives 32 px, 0.2 dp gives 0.4, which comes back as 1 so
        // the size stays visible, 0 stays 0, and -1 gives -2.
        assertEquals(32, DbHelper.dpToPx(context, 16f));
        assertEquals(1, DbHelper.dpToPx(context, 0.2f));
        assertEquals(0, DbHelper.dpToPx(context, 0f));
        assertEquals(-2, DbHelper.dpToPx(context, -1f));
    }

    @Test
    public void withoutFipsOnlyModeEveryAlgorithmIsCompatible() {
        // Under Robolectric both values 1 and 2 pass the check.
        assertTrue(DbHelper.isFipsCompatible(1));
        assertTrue(DbHelper.isFipsCompatible(2));
    }

    @Test
    public void listenerActionCallsTheListener() {
        int[] calls = {0};
        // accept calls the SdkListener it is given exactly once.
        DbHelper.INSTANCE.accept((adsdk.SdkListener) () -> calls[0]++);
        assertEquals(1, calls[0]);
    }
}
