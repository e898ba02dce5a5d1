package app.pixelart.data;

import b1.e_2;
import b1.k_2;

import f1.g_2;

public final class PixelArtUpdateAdapter extends e_2 {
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

      // The WHERE id comes from the same field as SET id, so an update never moves a row to
      // another key.
      String whereId = pixelArt.id;
      if (whereId == null) {
         statement.m(6);
      } else {
         statement.h(6, whereId);
      }

   }

   public PixelArtUpdateAdapter(k_2 database) {
      super(database);
   }

   @Override
   public final String c() {
      // OR ABORT: a constraint conflict aborts this statement and leaves the row unchanged.
      return "UPDATE OR ABORT `pixel_art` SET `id` = ?,`name` = ?,`createTime` = ?,`updateTime` = ?,`bgColor` = ? WHERE `id` = ?";
   }
}
