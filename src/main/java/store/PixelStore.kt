/*
 * Gives view models a thin wrapper over the art DAO; each db() call builds a new Db around the DAO
 * taken from PixelArtDatabase.companion.database.
 */
package store

import app.pixelart.data.PixelArt
import app.pixelart.data.PixelArtDao
import com.velreza.pixelart.db.PixelArtDatabase

/** The art rows as the view models reach them: db() wraps the Room DAO. */
class PixelStore {
    fun db(): Db = Db(PixelArtDatabase.companion.database.pixelArtDao())

    class Db(private val dao: PixelArtDao) {
        /** Stores the row (insert or replace) and gives its row id. */
        fun insert(pixelArt: PixelArt): Long? = dao.insert(pixelArt)

        /** Deletes the row with this id: 0 when it was there, -1 when no row had it. */
        fun delete(id: String): Int = dao.deleteById(id) - 1
    }
}
