package com.daldefen.learncprogramming;

import android.content.Context;

import app.learn.ProFavDao;
import app.learn.ProFavDaoImpl;

import d.s.f_2;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema version 1 with a single table, pro_fav_list.
 */
public final class Pro_database_Impl extends Pro_database {
    /**
     * volatile so the double-checked lazy initialisation in getFavoritesDao publishes a fully
     * built DAO to other threads.
     */
    public volatile ProFavDao _favoritesDao;

    @Override
    public d.u.a.c_2 e(d.s.a config) {

        f_2 openHelper = new f_2(config, new f_2.a(1) {
            @Override
            public void a(d.u.a.b_2 _db) {
                ((d.u.a.f.a) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `pro_fav_list` (`id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `prname` TEXT, PRIMARY KEY(`id`))");
                ((d.u.a.f.a) _db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((d.u.a.f.a) _db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8ea47052f2a0ed8fe950bc5ec2aaae2d\")");
            }

            @Override
            public void b(d.u.a.b_2 _db) {
                ((d.u.a.f.a) _db).b.execSQL("DROP TABLE IF EXISTS `pro_fav_list`");
            }

            @Override
            public void c(d.u.a.b_2 _db) {
                // Registered database callbacks must not be null
                if (Pro_database_Impl.this.g != null) {
                    for (int _i = 0, _size = Pro_database_Impl.this.g.size(); _i < _size; _i++) {
                        if (Pro_database_Impl.this.g.get(_i) == null) {
                            // throw null raises a NullPointerException.
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void d(d.u.a.b_2 _db) {
                // The opened database is stored before h(_db) runs.
                Pro_database_Impl.this.a_4 = _db;
                Pro_database_Impl.this.h(_db);
                if (Pro_database_Impl.this.g != null) {
                    for (int _i = 0, _size = Pro_database_Impl.this.g.size(); _i < _size; _i++) {
                        if (Pro_database_Impl.this.g.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void e(d.u.a.b_2 _db) {
                // Expected schema: id INTEGER not null with primary-key position 1, number INTEGER
                // not null, prname TEXT nullable. There are no foreign keys or indices.
                final HashMap<String, d.s.j.a.a_2> _columnsProFavList = new HashMap<String, d.s.j.a.a_2>(3);
                _columnsProFavList.put("id", new d.s.j.a.a_2("id", "INTEGER", true, 1));
                _columnsProFavList.put("number", new d.s.j.a.a_2("number", "INTEGER", true, 0));
                _columnsProFavList.put("prname", new d.s.j.a.a_2("prname", "TEXT", false, 0));
                final HashSet<d.s.j.a.b_2> _foreignKeysProFavList = new HashSet<d.s.j.a.b_2>(0);
                final HashSet<d.s.j.a.d_2> _indicesProFavList = new HashSet<d.s.j.a.d_2>(0);
                final d.s.j.a _infoProFavList = new d.s.j.a("pro_fav_list", _columnsProFavList, _foreignKeysProFavList, _indicesProFavList);
                final d.s.j.a _existingProFavList = d.s.j.a.a(_db, "pro_fav_list");
                // Any difference from the live table throws IllegalStateException listing both the
                // expected and found schemas.
                if (!_infoProFavList.equals(_existingProFavList)) {
                    throw new IllegalStateException("Migration didn't properly handle pro_fav_list(com.daldefen.learncprogramming.Pro_fav_list).\n"
                            + " Expected:\n" + _infoProFavList + "\n"
                            + " Found:\n" + _existingProFavList);
                }
            }
        }, "8ea47052f2a0ed8fe950bc5ec2aaae2d", "0c0f040fdde8c7b68f394df4cfd4a473");
        final Context _context = config.b;
        final String _name = config.c;
        // A null context fails here, before any SQLite helper is created.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final d.u.a.c_2.b_2 _sqliteConfig = new d.u.a.c_2.b_2(_context, _name, openHelper);
        final d.u.a.c_2 _helper = ((d.u.a.f.c_2) config.a).a(_sqliteConfig);
        return _helper;
    }

    @Override
    public d.s.d_2 d() {
        // Only pro_fav_list is passed to d_2.
        return new d.s.d_2(this, "pro_fav_list");
    }

    @Override
    public ProFavDao getFavoritesDao() {
        // This is a lock-free fast path. The second null check under the lock stops two threads
        // from each building a ProFavDaoImpl.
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
