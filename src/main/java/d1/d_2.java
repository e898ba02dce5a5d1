package d1;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * androidx.room's {@link TableInfo} (a final class, so held) under the names the compiled database
 * uses: a_2 is TableInfo.Column, b_2 TableInfo.ForeignKey, d_3 TableInfo.Index, a() TableInfo.read.
 * Two are equal when their TableInfos are.
 */
public final class d_2 {
    public final TableInfo delegate;

    public d_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_3> indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>();
        for (Map.Entry<String, a_2> column : columns.entrySet()) {
            realColumns.put(column.getKey(), column.getValue().delegate);
        }
        Set<TableInfo.ForeignKey> realForeignKeys = new HashSet<>();
        for (b_2 foreignKey : foreignKeys) {
            realForeignKeys.add(foreignKey.delegate);
        }
        Set<TableInfo.Index> realIndices = new HashSet<>();
        for (d_3 index : indices) {
            realIndices.add(index.delegate);
        }
        delegate = new TableInfo(name, realColumns, realForeignKeys, realIndices);
    }

    private d_2(TableInfo delegate) {
        this.delegate = delegate;
    }

    /** TableInfo.read: the table as it stands in the database. */
    public static d_2 a(SupportSQLiteDatabase db, String tableName) {
        return new d_2(TableInfo.read(db, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && delegate.equals(((d_2) other).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    /** TableInfo.Column. */
    public static final class a_2 {
        public final TableInfo.Column delegate;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            delegate = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    /** TableInfo.ForeignKey. */
    public static final class b_2 {
        public final TableInfo.ForeignKey delegate;

        public b_2(TableInfo.ForeignKey delegate) {
            this.delegate = delegate;
        }
    }

    /** TableInfo.Index. */
    public static final class d_3 {
        public final TableInfo.Index delegate;

        public d_3(TableInfo.Index delegate) {
            this.delegate = delegate;
        }
    }
}
