/*
 * Supplies the SQL that deletes one pixel_art row by id; PixelArtDaoImpl.deleteById binds that id
 * to position 1.
 */
package app.pixelart.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PixelArtDeleteQuery extends SharedSQLiteStatement {
   public PixelArtDeleteQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM pixel_art WHERE id = (?)";
   }
}
