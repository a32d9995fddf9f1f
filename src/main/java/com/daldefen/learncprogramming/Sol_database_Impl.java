package com.daldefen.learncprogramming;

import android.content.Context;

import app.learn.SolutionFavDao;
import app.learn.core.SolutionsDao;

import d.s.f_2;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Builds the open-helper callback for its single table, sol_fav_list, and hands out one shared
 * SolutionsDao.
 */
public final class Sol_database_Impl extends Sol_database {
    public volatile SolutionsDao solutionsDao;

    @Override
    public d.s.d_2 d() {
        return new d.s.d_2(this, "sol_fav_list");
    }
    
    @Override
    public d.u.a.c_2 e(final d.s.a configuration) {
        final f_2 callback = new f_2(configuration, new f_2.a(1) {
            @Override
            public void a(final d.u.a.b_2 db) {
                ((d.u.a.f.a)db).b.execSQL("CREATE TABLE IF NOT EXISTS `sol_fav_list` (`id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `prname` TEXT, PRIMARY KEY(`id`))");
                final d.u.a.f.a database = (d.u.a.f.a)db;
                database.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here must equal the first hash passed with the callback below,
                // so change both together whenever the schema changes.
                database.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4cb6e2bb0a9800c838d870003d8f33d4\")");
            }
            
            @Override
            public void b(final d.u.a.b_2 db) {
                ((d.u.a.f.a)db).b.execSQL("DROP TABLE IF EXISTS `sol_fav_list`");
            }
            
            @Override
            public void c(final d.u.a.b_2 db) {
                if (Sol_database_Impl.this.g != null) {
                    for (int size = Sol_database_Impl.this.g.size(), i = 0; i < size; ++i) {
                        // A null element in g stops the open with a NullPointerException.
                        if (Sol_database_Impl.this.g.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }
            
            @Override
            public void d(final d.u.a.b_2 db) {
                Sol_database_Impl.this.a_4 = db;
                Sol_database_Impl.this.h(db);
                if (Sol_database_Impl.this.g != null) {
                    for (int size = Sol_database_Impl.this.g.size(), i = 0; i < size; ++i) {
                        if (Sol_database_Impl.this.g.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }
            
            @Override
            public void e(final d.u.a.b_2 db) {
                // Expected shape of sol_fav_list. It must stay in step with the CREATE statement
                // above, or the equality check below throws on every open.
                final HashMap<String, d.s.j.a.a_2> hashMap = new HashMap<String, d.s.j.a.a_2>(3);
                // The boolean mirrors NOT NULL in the CREATE statement, and the last value is 1
                // only for the primary key column id.
                hashMap.put("id", new d.s.j.a.a_2("id", "INTEGER", true, 1));
                hashMap.put("number", new d.s.j.a.a_2("number", "INTEGER", true, 0));
                hashMap.put("prname", new d.s.j.a.a_2("prname", "TEXT", false, 0));
                final d.s.j.a expectedInfo = new d.s.j.a("sol_fav_list", hashMap, new HashSet<d.s.j.a.b_2>(0), new HashSet<d.s.j.a.d_2>(0));
                final d.s.j.a foundInfo = d.s.j.a.a(db, "sol_fav_list");
                // On a mismatch both shapes go into the message, so the differing column can be
                // seen.
                if (!expectedInfo.equals(foundInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle sol_fav_list(com.daldefen.learncprogramming.Sol_fav_list).\n Expected:\n" + expectedInfo + "\n Found:\n" + foundInfo);
                }
            }
        }, "4cb6e2bb0a9800c838d870003d8f33d4", "28ef7128be44e5e892b15c9f182e07bd");
        final Context context = configuration.b;
        final String name = configuration.c;
        // Only the context is required; name is passed on as it is.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final d.u.a.c_2.b_2 openHelperConfig = new d.u.a.c_2.b_2(context, name, callback);
        return ((d.u.a.f.c_2)configuration.a).a(openHelperConfig);
    }
    
    @Override
    public SolutionsDao getSolutionsDao() {
        // Fast path without locking. The field is volatile, so a reference set by another thread
        // is seen whole.
        if (this.solutionsDao != null) {
            return this.solutionsDao;
        }
        synchronized (this) {
            // Checked again under the lock so that two threads racing here still share one
            // SolutionFavDao.
            if (this.solutionsDao == null) {
                this.solutionsDao = new SolutionFavDao(this);
            }
            return this.solutionsDao;
        }
    }
}
