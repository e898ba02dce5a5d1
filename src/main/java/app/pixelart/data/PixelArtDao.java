/*
 * Declares insert, update, list-all and delete-by-id operations for PixelArt records.
 */
package app.pixelart.data;

import java.util.List;

public interface PixelArtDao {
   Long insert(PixelArt pixelArt);

   int update(PixelArt pixelArt);

   List<PixelArt> getAll();

   int deleteById(String id);
}
