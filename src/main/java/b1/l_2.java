package b1;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** androidx.room's {@link RoomOpenHelper}, with its Delegate and ValidationResult under the names the compiled database uses. */
public class l_2 extends RoomOpenHelper {
    public l_2(DatabaseConfiguration configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(configuration, delegate, identityHash, legacyHash);
    }

    /** RoomOpenHelper.Delegate: each obfuscated method is the real one it is called from. */
    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        /** createAllTables. */
        public abstract void a(SupportSQLiteDatabase db);

        /** dropAllTables. */
        public abstract void b(SupportSQLiteDatabase db);

        /** onCreate. */
        public abstract void c();

        /** onOpen. */
        public abstract void d(SupportSQLiteDatabase db);

        /** onPostMigrate. */
        public abstract void e();

        /** onPreMigrate. */
        public abstract void f(SupportSQLiteDatabase db);

        /** onValidateSchema. */
        public abstract b_2 g(SupportSQLiteDatabase db);

        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            a(db);
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            b(db);
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            c();
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            d(db);
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
            e();
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            f(db);
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(db);
        }
    }

    /** RoomOpenHelper.ValidationResult. */
    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
