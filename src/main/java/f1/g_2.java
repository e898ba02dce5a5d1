package f1;

import androidx.sqlite.db.SupportSQLiteStatement;

/** androidx.sqlite's {@link SupportSQLiteStatement} under the member names the compiled DAO calls. */
public final class g_2 {
    public final SupportSQLiteStatement delegate;

    public g_2(SupportSQLiteStatement delegate) {
        this.delegate = delegate;
    }

    /** bindString. */
    public void h(int index, String value) {
        delegate.bindString(index, value);
    }

    /** bindNull. */
    public void m(int index) {
        delegate.bindNull(index);
    }

    /** bindLong. */
    public void v(int index, long value) {
        delegate.bindLong(index, value);
    }

    /** executeUpdateDelete. */
    public int j() {
        return delegate.executeUpdateDelete();
    }

    /** executeInsert. */
    public long H() {
        return delegate.executeInsert();
    }
}
