package b1;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/** androidx.room's {@link RoomDatabase} with the members the compiled DAO and database call by these names. */
public abstract class k_2 extends RoomDatabase {
    /** assertNotSuspendingTransaction. */
    public void b() {
        assertNotSuspendingTransaction();
    }

    /** beginTransaction. */
    public void c() {
        beginTransaction();
    }

    /** setTransactionSuccessful. */
    public void o() {
        setTransactionSuccessful();
    }

    /** endTransaction. */
    public void k() {
        endTransaction();
    }

    /** query(SupportSQLiteQuery). */
    public Cursor n(SupportSQLiteQuery query) {
        return query(query);
    }

    /** internalInitInvalidationTracker. */
    public void l(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }
}
