package b1;

import androidx.room.SharedSQLiteStatement;

import f1.g_2;

/** androidx.room's {@link SharedSQLiteStatement}: c() is createQuery, a() acquire, d() release. */
public abstract class o_2 extends SharedSQLiteStatement {
    public o_2(k_2 database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected final String createQuery() {
        return c();
    }

    public g_2 a() {
        return new g_2(acquire());
    }

    /** Releases the statement a() handed out. */
    public void d(g_2 statement) {
        release(statement.delegate);
    }
}
