/*
 * Binds a PixelArt to an UPDATE OR ABORT statement that rewrites every column of the pixel_art row
 * with a matching id, for PixelArtDaoImpl.update.
 */
package app.pixelart.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PixelArtUpdateAdapter extends EntityDeletionOrUpdateAdapter<PixelArt> {
   @Override
   public final void bind(SupportSQLiteStatement statement, PixelArt pixelArt) {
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

      // Position 6 is the WHERE placeholder, and it takes the same id as position 1. An update
      // therefore never changes a row's id; it only uses the id to find the row. If no row
      // matches, nothing changes.
      String whereId = pixelArt.id;
      if (whereId == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, whereId);
      }

   }

   public PixelArtUpdateAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "UPDATE OR ABORT `pixel_art` SET `id` = ?,`name` = ?,`createTime` = ?,`updateTime` = ?,`bgColor` = ? WHERE `id` = ?";
   }
}
