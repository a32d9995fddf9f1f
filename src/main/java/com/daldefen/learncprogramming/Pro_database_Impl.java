/*
 * Concrete Room database behind Pro_database, built around the single table pro_fav_list.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and checks that table at
 * schema version 1, then hands it to the configured SQLite helper factory. On every open the
 * delegate records the database and starts invalidation tracking for pro_fav_list. getFavoritesDao
 * builds one ProFavDaoImpl on first use and reuses it afterwards.
 */
package com.daldefen.learncprogramming;

import android.content.Context;

import app.learn.ProFavDao;
import app.learn.ProFavDaoImpl;

import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class Pro_database_Impl extends Pro_database {
    /**
     * Volatile so the unlocked fast-path read in getFavoritesDao sees a fully constructed DAO
     * published by another thread.
     */
    public volatile ProFavDao _favoritesDao;

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {

        // The Delegate argument is the schema version; the first of the two hash strings passed
        // after the delegate equals the value written into room_master_table below.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // id is the primary key and number is NOT NULL, while prname may be null;
                // validateMigration expects exactly this shape.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pro_fav_list` (`id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `prname` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8ea47052f2a0ed8fe950bc5ec2aaae2d\")");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Only the data table is dropped; room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `pro_fav_list`");
            }

            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Registered database callbacks must not be null
                if (Pro_database_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = Pro_database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        if (Pro_database_Impl.this.mCallbacks.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The database is stored before the invalidation tracker is set up, and both
                // happen on every open, not only the first.
                Pro_database_Impl.this.mDatabase = _db;
                Pro_database_Impl.this.internalInitInvalidationTracker(_db);
                if (Pro_database_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = Pro_database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        if (Pro_database_Impl.this.mCallbacks.get(_i) == null) {
                            // throw null raises a NullPointerException, the same null check
                            // onCreate makes.
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsProFavList = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
                // Column arguments are name, type, not-null flag and primary-key position: id is
                // position 1, the other columns 0 because they are not part of the key.
                _columnsProFavList.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                _columnsProFavList.put("number", new androidx.room.util.TableInfo.Column("number", "INTEGER", true, 0));
                _columnsProFavList.put("prname", new androidx.room.util.TableInfo.Column("prname", "TEXT", false, 0));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysProFavList = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesProFavList = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoProFavList = new androidx.room.util.TableInfo("pro_fav_list", _columnsProFavList, _foreignKeysProFavList, _indicesProFavList);
                final androidx.room.util.TableInfo _existingProFavList = androidx.room.util.TableInfo.read(_db, "pro_fav_list");
                // Any difference in columns, foreign keys or indices from the live table aborts
                // with both schemas printed in the message.
                if (!_infoProFavList.equals(_existingProFavList)) {
                    throw new IllegalStateException("Migration didn't properly handle pro_fav_list(com.daldefen.learncprogramming.Pro_fav_list).\n"
                            + " Expected:\n" + _infoProFavList + "\n"
                            + " Found:\n" + _existingProFavList);
                }
            }
        }, "8ea47052f2a0ed8fe950bc5ec2aaae2d", "0c0f040fdde8c7b68f394df4cfd4a473");
        final Context _context = config.context;
        final String _name = config.name;
        // A null context is rejected before building the SQLite configuration that needs it.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(openHelper).build();
        // The factory from the configuration chooses the concrete helper; the RoomOpenHelper set
        // as its callback runs the delegate steps above.
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // Only pro_fav_list is passed to the InvalidationTracker.
        return new androidx.room.InvalidationTracker(this, "pro_fav_list");
    }

    @Override
    public void clearAllTables() {
        // Rows are deleted inside a transaction while the table itself remains.
        runInTransaction(() -> getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `pro_fav_list`"));
    }

    @Override
    public ProFavDao getFavoritesDao() {
        // Double-checked locking: the common case returns without locking, and the second null
        // check inside the lock stops two threads from each creating a DAO.
        if (_favoritesDao != null) {
            return _favoritesDao;
        } else {
            synchronized(this) {
                if(_favoritesDao == null) {
                    _favoritesDao = new ProFavDaoImpl(this);
                }
                return _favoritesDao;
            }
        }
    }
}
