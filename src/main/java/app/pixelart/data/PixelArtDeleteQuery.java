package app.pixelart.data;

import b1.k_2;
import b1.o_2;

public final class PixelArtDeleteQuery extends o_2 {
   public PixelArtDeleteQuery(k_2 database) {
      super(database);
   }

   @Override
   public final String c() {
      // The single placeholder is bound by deleteById as parameter 1.
      return "DELETE FROM pixel_art WHERE id = (?)";
   }
}
