/*
 * Implements PixelArtDao over a Room database by pairing each operation with a statement helper
 * that is created once in the constructor and then reused. Insert, update and delete each run in
 * their own transaction, which commits only if setTransactionSuccessful is reached before
 * endTransaction. getAll reads without a transaction. Every method first calls
 * assertNotSuspendingTransaction.
 */
package app.pixelart.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class PixelArtDaoImpl implements PixelArtDao {
   public final RoomDatabase __db;
   public final PixelArtInsertAdapter __insertAdapter;
   public final PixelArtUpdateAdapter __updateAdapterOfPixelArt;
   public final PixelArtDeleteQuery __preparedStmtOfDeleteById;

   public PixelArtDaoImpl(RoomDatabase database) {
      this.__db = database;
      this.__insertAdapter = new PixelArtInsertAdapter(database);
      this.__updateAdapterOfPixelArt = new PixelArtUpdateAdapter(database);
      this.__preparedStmtOfDeleteById = new PixelArtDeleteQuery(database);
   }

   @Override
   public final int update(PixelArt pixelArt) {
      // setTransactionSuccessful() is reached only when the statement returns normally. The finally block always runs
      // endTransaction(), so a throw skips setTransactionSuccessful() but not endTransaction().
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      int total;
      try {
         PixelArtUpdateAdapter adapter = this.__updateAdapterOfPixelArt;
         SupportSQLiteStatement statement = adapter.acquire();
         int updated;
         try {
            adapter.bind(statement, pixelArt);
            updated = statement.executeUpdateDelete();
         } finally {
            // The statement goes back through release() even when binding or execution throws, and
            // before setTransactionSuccessful().
            adapter.release(statement);
         }

         total = updated;
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      // The result is the number of rows changed, so 0 means no stored row had this art's id.
      return total;
   }

   @Override
   public final List<PixelArt> getAll() {
      // The 0 is the number of bind arguments. The query obtained here is paired with the
      // release() call in the finally block.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pixel_art", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(query);

      ArrayList<PixelArt> list;
      try {
         // Column indices are looked up by name once, before the loop, so the table's column order
         // does not matter. A missing column throws before any row is read.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
         int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
         int bgColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bgColor");
         // The list is presized to the row count. An empty table gives an empty list, not null.
         list = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            // A NULL id, name or bgColor cell becomes null here. The PixelArt constructor rejects
            // null, so one such row makes the whole call throw.
            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            long createTime = cursor.getLong(createTimeIndex);
            long updateTime = cursor.getLong(updateTimeIndex);
            String bgColor;
            if (cursor.isNull(bgColorIndex)) {
               bgColor = null;
            } else {
               bgColor = cursor.getString(bgColorIndex);
            }

            list.add(new PixelArt(id, name, createTime, updateTime, bgColor));
         }
      } finally {
         // The cursor is closed and the query released even if building a row throws.
         cursor.close();
         query.release();
      }

      return list;
   }

   @Override
   public final int deleteById(String id) {
      this.__db.assertNotSuspendingTransaction();
      // The id is bound to parameter 1 before beginTransaction(). The statement goes back through release() in the
      // finally block, after endTransaction().
      SupportSQLiteStatement statement = this.__preparedStmtOfDeleteById.acquire();
      // Parameter 1 is the only placeholder in PixelArtDeleteQuery's SQL.
      statement.bindString(1, id);
      this.__db.beginTransaction();

      int deleted;
      try {
         // The result is the number of rows removed, which is 0 when no row has this id.
         deleted = statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteById.release(statement);
      }

      return deleted;
   }

   @Override
   public final Long insert(PixelArt pixelArt) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         PixelArtInsertAdapter adapter = this.__insertAdapter;
         SupportSQLiteStatement statement = adapter.acquire();
         long rowId;
         try {
            adapter.bind(statement, pixelArt);
            // executeInsert returns the new row id, which is boxed into the Long result. Under
            // INSERT OR REPLACE, a row that conflicts on a constraint is replaced instead of
            // making the insert fail.
            rowId = statement.executeInsert();
         } finally {
            adapter.release(statement);
         }

         this.__db.setTransactionSuccessful();
         // Returning inside try still runs endTransaction() in finally before the value leaves.
         return rowId;
      } finally {
         this.__db.endTransaction();
      }
   }
}
