package com.daldefen.learncprogramming;

import android.content.Context;

import app.learn.FavDao;
import app.learn.PatFavDao;

import d.s.f_2;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Implementation backed by one table, pat_fav_list, opened at schema version 1.
 */
public final class Pat_database_Impl extends Pat_database {
  public volatile FavDao _favDao;

  @Override
  public d.u.a.c_2 e(final d.s.a configuration) {
    final f_2 _openCallback = new f_2(configuration, new f_2.a(1) {
      // Creates pat_fav_list with id as primary key, image required and prname nullable. The
      // master row stores the same string as the first hash argument below.
      @Override
      public void a(final d.u.a.b_2 _db) {
        ((d.u.a.f.a) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `pat_fav_list` (`id` INTEGER NOT NULL, `image` INTEGER NOT NULL, `prname` TEXT, PRIMARY KEY(`id`))");
        ((d.u.a.f.a) _db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((d.u.a.f.a) _db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ddaf1d4a43f55a89760cc9ff53759d54\")");
      }

      // Dropping the table removes every stored favourite.
      @Override
      public void b(final d.u.a.b_2 _db) {
        ((d.u.a.f.a) _db).b.execSQL("DROP TABLE IF EXISTS `pat_fav_list`");
      }

      @Override
      public void c(final d.u.a.b_2 _db) {
        // registered callbacks have no work here; a null entry still fails
        if (Pat_database_Impl.this.g != null) {
          for (int _i = 0, _size = Pat_database_Impl.this.g.size(); _i < _size; _i++) {
            if (Pat_database_Impl.this.g.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      @Override
      public void d(final d.u.a.b_2 _db) {
        (Pat_database_Impl.this).a_4 = _db;
        Pat_database_Impl.this.h(_db);
        // registered callbacks have no work here; a null entry still fails
        if (Pat_database_Impl.this.g != null) {
          for (int _i = 0, _size = Pat_database_Impl.this.g.size(); _i < _size; _i++) {
            if (Pat_database_Impl.this.g.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      // Checks the table on disk against the expected three columns, with no foreign keys or
      // indices. Any difference throws IllegalStateException showing both the expected and the
      // found shape.
      @Override
      public void e(final d.u.a.b_2 _db) {
        final HashMap<String, d.s.j.a.a_2> _columnsPatFavList = new HashMap<String, d.s.j.a.a_2>(3);
        _columnsPatFavList.put("id", new d.s.j.a.a_2("id", "INTEGER", true, 1));
        _columnsPatFavList.put("image", new d.s.j.a.a_2("image", "INTEGER", true, 0));
        _columnsPatFavList.put("prname", new d.s.j.a.a_2("prname", "TEXT", false, 0));
        final HashSet<d.s.j.a.b_2> _foreignKeysPatFavList = new HashSet<d.s.j.a.b_2>(0);
        final HashSet<d.s.j.a.d_2> _indicesPatFavList = new HashSet<d.s.j.a.d_2>(0);
        final d.s.j.a _infoPatFavList = new d.s.j.a("pat_fav_list", _columnsPatFavList, _foreignKeysPatFavList, _indicesPatFavList);
        final d.s.j.a _existingPatFavList = d.s.j.a.a(_db, "pat_fav_list");
        if (!_infoPatFavList.equals(_existingPatFavList)) {
          throw new IllegalStateException("Migration didn't properly handle pat_fav_list(com.daldefen.learncprogramming.Pat_fav_list).\n"
                  + " Expected:\n" + _infoPatFavList + "\n"
                  + " Found:\n" + _existingPatFavList);
        }
      }
    }, "ddaf1d4a43f55a89760cc9ff53759d54", "a6396ba7f61c38475dd9b82da5fcf821");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final d.u.a.c_2.b_2 _sqliteConfig = new d.u.a.c_2.b_2(_context, _name, _openCallback);
    final d.u.a.c_2 _helper = ((d.u.a.f.c_2) configuration.a).a(_sqliteConfig);
    return _helper;
  }

  @Override
  public d.s.d_2 d() {
    return new d.s.d_2(this, "pat_fav_list");
  }

  @Override
  public FavDao getFavDao() {
    // Because the field is volatile, the unlocked read sees a fully built DAO. The lock ensures
    // only one PatFavDao is ever created.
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
