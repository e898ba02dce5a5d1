/*
 * Room implementation of PixelArtDatabase for a single pixel_art table at schema version 1.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, validates and opens the
 * schema, and hands it to the configured SQLite helper factory. createInvalidationTracker watches
 * pixel_art so that observers learn of writes. clearAllTables wipes the table's rows, and
 * pixelArtDao lazily builds one shared DAO bound to this database.
 */
package com.velreza.pixelart.db;

import android.content.Context;

import app.pixelart.data.PixelArtDao;
import app.pixelart.data.PixelArtDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class PixelArtDatabase_Impl extends PixelArtDatabase {
    
    /**
     * Built on the first pixelArtDao call. It is volatile so that the unsynchronized read there
     * sees a fully constructed DAO.
     */
    public volatile PixelArtDaoImpl _pixelArtDao;
    
    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) is the schema version, which RoomOpenHelper compares with the file's version
        // to decide between creating, migrating or simply opening.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every column is NOT NULL, with id as the text primary key. IF NOT EXISTS makes a
                // repeated run harmless.
                db.execSQL("CREATE TABLE IF NOT EXISTS `pixel_art` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `bgColor` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema identity hash, the same string passed to RoomOpenHelper
                // below, and it is checked when the file is opened later.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4953e14c52b4e8335938a657daabb6e')");
            }
            
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored before internalInitInvalidationTracker and the user callbacks run, so they can rely
                // on it.
                PixelArtDatabase_Impl.this.mDatabase = db;
                PixelArtDatabase_Impl.this.internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = PixelArtDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }
            
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `pixel_art`");
                final List<? extends RoomDatabase.Callback> _callbacks = PixelArtDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // On drop, registered callbacks are only null-checked, not notified.
                        Objects.requireNonNull(_callback);
                    }
                }
            }
            
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = PixelArtDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        Objects.requireNonNull(_callback);
                    }
                }
            }
            
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
            
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops Room's FTS content sync triggers before migrations alter tables.
                DBUtil.dropFtsSyncTriggers(db);
            }
            
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsPixelArt =
                        new HashMap<String, TableInfo.Column>(5);
                // The fourth argument is the column's position in the primary key: 1 for id, and 0
                // for columns outside it.
                _columnsPixelArt.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPixelArt.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPixelArt.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPixelArt.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPixelArt.put("bgColor", new TableInfo.Column("bgColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The empty foreign key and index sets mean the table on disk must declare none
                // for validation to pass.
                final HashSet<TableInfo.ForeignKey> _foreignKeysPixelArt = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPixelArt =
                        new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPixelArt = new TableInfo("pixel_art", _columnsPixelArt, _foreignKeysPixelArt, _indicesPixelArt);
                // Reads the actual columns, foreign keys and indices from the opened file. Any
                // difference, such as a nullable name column, fails validation, and the message
                // carries both descriptions.
                final TableInfo _existingPixelArt = TableInfo.read(db, "pixel_art");
                if (! _infoPixelArt.equals(_existingPixelArt)) {
                    return new RoomOpenHelper.ValidationResult(false, "pixel_art(com.velreza.pixelart.db.PixelArt).\n"
                            + " Expected:\n" + _infoPixelArt + "\n"
                            + " Found:\n" + _existingPixelArt);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e4953e14c52b4e8335938a657daabb6e", "c10ba43fbaa621a0e2b67e3cd32f3246");
        final Context _context = config.context;
        final String _name = config.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Passes the file name and the open callback through, with both boolean options false. A
        // null name gives an in-memory database in SQLite helpers.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }
    
    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTableNames = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables =
                new HashMap<String, Set<String>>(0);
        // No shadow tables or views map onto other tables, so only direct writes to pixel_art mark
        // observers invalid.
        return new InvalidationTracker(this, _shadowTableNames, _viewTables, "pixel_art");
    }
    
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared for this schema.
        return Arrays.asList(new Migration[0]);
    }
    
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }
    
    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(PixelArtDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }
    
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless main-thread queries were allowed when the
        // database was built.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction, so it commits as one unit and the invalidation
            // tracker is notified when the transaction ends.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `pixel_art`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves the deleted pages into the main file before VACUUM
            // shrinks it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public PixelArtDao pixelArtDao() {
        // Once the DAO exists, this path skips locking. The check is repeated under the lock so
        // that two threads never create two instances.
        if (_pixelArtDao != null) {
            return _pixelArtDao;
        } else {
            synchronized(this) {
                if(_pixelArtDao == null) {
                    _pixelArtDao = new PixelArtDaoImpl(this);
                }
                return _pixelArtDao;
            }
        }
    }
}
