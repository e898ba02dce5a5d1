package app.pixelart.data;

import b1.e_2;
import b1.k_2;

import f1.g_2;

public final class PixelArtInsertAdapter extends e_2 {
   @Override
   public final void e(g_2 statement, Object entity) {
      PixelArt pixelArt = (PixelArt)entity;
      String id = pixelArt.id;
      if (id == null) {
         statement.m(1);
      } else {
         statement.h(1, id);
      }

      String name = pixelArt.name;
      if (name == null) {
         statement.m(2);
      } else {
         statement.h(2, name);
      }

      statement.v(3, pixelArt.createTime);
      statement.v(4, pixelArt.updateTime);
      String bgColor = pixelArt.bgColor;
      if (bgColor == null) {
         statement.m(5);
      } else {
         statement.h(5, bgColor);
      }

   }

   public PixelArtInsertAdapter(k_2 database) {
      super(database);
   }

   @Override
   public final String c() {
      // OR REPLACE: inserting an id that already exists overwrites that row.
      return "INSERT OR REPLACE INTO `pixel_art` (`id`,`name`,`createTime`,`updateTime`,`bgColor`) VALUES (?,?,?,?,?)";
   }
}
