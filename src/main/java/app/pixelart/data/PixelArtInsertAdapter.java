/*
 * Binds a PixelArt to the INSERT OR REPLACE statement on pixel_art that PixelArtDaoImpl.insert
 * runs.
 */
package app.pixelart.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PixelArtInsertAdapter extends EntityInsertionAdapter<PixelArt> {
   @Override
   public final void bind(SupportSQLiteStatement statement, PixelArt pixelArt) {
      // Placeholders 1 to 5 follow the column list in createQuery: id, name, createTime,
      // updateTime, bgColor. A null string field is bound as SQL NULL instead of being skipped, so
      // the later positions never shift.
      String id = pixelArt.id;
      if (id == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, id);
      }

      String name = pixelArt.name;
      if (name == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, name);
      }

      statement.bindLong(3, pixelArt.createTime);
      statement.bindLong(4, pixelArt.updateTime);
      String bgColor = pixelArt.bgColor;
      if (bgColor == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, bgColor);
      }

   }

   public PixelArtInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `pixel_art` (`id`,`name`,`createTime`,`updateTime`,`bgColor`) VALUES (?,?,?,?,?)";
   }
}
