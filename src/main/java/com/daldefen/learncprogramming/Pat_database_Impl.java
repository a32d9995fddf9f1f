/*
 * Implements the Room database declared by Pat_database: createOpenHelper wires a version-1
 * RoomOpenHelper whose delegate creates, drops and validates the single pat_fav_list table, then
 * asks the configured factory for the SQLite open helper. The same table name feeds the
 * invalidation tracker and clearAllTables. getFavoritesDao lazily builds one PatFavDao bound to
 * this database.
 */
package com.daldefen.learncprogramming;

import android.content.Context;

import app.learn.FavoritesDao;
import app.learn.PatFavDao;

import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class Pat_database_Impl extends Pat_database {
  public volatile FavoritesDao _favDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration configuration) {
    // The first hash passed here must equal the one written into room_master_table below;
    // RoomOpenHelper checks the stored value against it on open, so a schema change must update
    // both, together with validateMigration.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // id is the non-null primary key, image is a non-null integer and prname is nullable text;
        // validateMigration expects exactly this shape.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pat_fav_list` (`id` INTEGER NOT NULL, `image` INTEGER NOT NULL, `prname` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps a single row, so running creation again overwrites the stored hash
        // instead of adding another row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ddaf1d4a43f55a89760cc9ff53759d54\")");
      }

      @Override
      public void dropAllTables(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Drops only the data table and leaves room_master_table in place.
        _db.execSQL("DROP TABLE IF EXISTS `pat_fav_list`");
      }

      @Override
      public void onCreate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // registered callbacks have no work here; a null entry still fails
        if (Pat_database_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = Pat_database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            if (Pat_database_Impl.this.mCallbacks.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      @Override
      public void onOpen(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        (Pat_database_Impl.this).mDatabase = _db;
        // mDatabase is set first so the invalidation tracker starts up against the database that
        // was just opened.
        Pat_database_Impl.this.internalInitInvalidationTracker(_db);
        // registered callbacks have no work here; a null entry still fails
        if (Pat_database_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = Pat_database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            if (Pat_database_Impl.this.mCallbacks.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      @Override
      public void validateMigration(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // In each Column the boolean is NOT NULL and the last argument is the position in the
        // primary key: 1 for id and 0 for columns outside the key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPatFavList = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsPatFavList.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPatFavList.put("image", new androidx.room.util.TableInfo.Column("image", "INTEGER", true, 0));
        _columnsPatFavList.put("prname", new androidx.room.util.TableInfo.Column("prname", "TEXT", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPatFavList = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPatFavList = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPatFavList = new androidx.room.util.TableInfo("pat_fav_list", _columnsPatFavList, _foreignKeysPatFavList, _indicesPatFavList);
        final androidx.room.util.TableInfo _existingPatFavList = androidx.room.util.TableInfo.read(_db, "pat_fav_list");
        // Any difference in columns, types, nullability, keys or indices between this description
        // and the real table fails the open, with both layouts in the message.
        if (!_infoPatFavList.equals(_existingPatFavList)) {
          throw new IllegalStateException("Migration didn't properly handle pat_fav_list(com.daldefen.learncprogramming.Pat_fav_list).\n"
                  + " Expected:\n" + _infoPatFavList + "\n"
                  + " Found:\n" + _existingPatFavList);
        }
      }
    }, "ddaf1d4a43f55a89760cc9ff53759d54", "a6396ba7f61c38475dd9b82da5fcf821");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The context is required because the SQLite configuration builder below is created from it.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory comes from the Room configuration, so the caller chooses which SQLite helper
    // backs this database.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public androidx.room.InvalidationTracker createInvalidationTracker() {
    // Only pat_fav_list is tracked, so observers are notified of writes to that table alone.
    return new androidx.room.InvalidationTracker(this, "pat_fav_list");
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows inside a transaction and keeps the table and its schema.
    runInTransaction(() -> getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `pat_fav_list`"));
  }

  @Override
  public FavoritesDao getFavoritesDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the second
    // check under the lock stops two threads from each creating a PatFavDao.
    if (_favDao != null) {
      return _favDao;
    } else {
      synchronized(this) {
        if(_favDao == null) {
          _favDao = new PatFavDao(this);
        }
        return _favDao;
      }
    }
  }
}
