/*
 * Room database for pixel art records, reached through a lazily built process-wide singleton.
 * getDatabase uses double-checked locking on the companion, so the database is built only once,
 * with the App instance as its context.
 */
package com.velreza.pixelart.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.pixelart.data.PixelArtDao;

import com.velreza.pixelart.App;

public abstract class PixelArtDatabase extends RoomDatabase {

    /**
     * Volatile so that the unlocked first read in getDatabase sees a fully built instance.
     */
    public static volatile PixelArtDatabase instance;

    public static final Companion companion = new Companion();

    public abstract PixelArtDao pixelArtDao();

    public static final class Companion {
        public final PixelArtDatabase getDatabase() {
            PixelArtDatabase db = PixelArtDatabase.instance;
            if (db == null) {
                synchronized (this) {
                    // Another thread may have built it while this one waited for the lock.
                    db = PixelArtDatabase.instance;
                    if (db == null) {
                        // Requires App.onCreate to have run, since getInstance throws before then.
                        db = Room.databaseBuilder(App.companion.getInstance(), PixelArtDatabase.class, "pixel_art")
                                .build();
                        PixelArtDatabase.instance = db;
                    }
                }
            }
            return db;
        }
    }
}
