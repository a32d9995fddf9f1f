/*
 * Room database implementation for one table, sol_fav_list. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops and checks that table, and on open stores the
 * database and starts the invalidation tracker. The open helper itself comes from the factory in
 * the configuration. getSolutionsDao lazily builds one SolutionFavDao bound to this database and
 * returns that same instance to every later caller.
 */
package com.daldefen.learncprogramming;

import android.content.Context;

import app.learn.SolutionFavDao;
import app.learn.SolutionsDao;

import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class Sol_database_Impl extends Sol_database {
    /**
     * Volatile so the unlocked read in getSolutionsDao sees a DAO fully built by another thread.
     */
    public volatile SolutionsDao solutionsDao;

    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // Only sol_fav_list is tracked, so change notifications come from that table alone.
        return new androidx.room.InvalidationTracker(this, "sol_fav_list");
    }

    @Override
    public void clearAllTables() {
        // Rows are deleted but the table stays; the transaction makes the delete all-or-nothing.
        runInTransaction(() -> getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `sol_fav_list`"));
    }
    
    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration configuration) {
        // 1 is the schema version; the first hash passed below is the same string createAllTables
        // writes into room_master_table, which Room checks on open.
        final RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final androidx.sqlite.db.SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `sol_fav_list` (`id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `prname` TEXT, PRIMARY KEY(`id`))");
                final androidx.sqlite.db.SupportSQLiteDatabase database = db;
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single identity row even if this
                // runs again.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4cb6e2bb0a9800c838d870003d8f33d4\")");
            }
            
            @Override
            public void dropAllTables(final androidx.sqlite.db.SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `sol_fav_list`");
            }
            
            @Override
            public void onCreate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
                if (Sol_database_Impl.this.mCallbacks != null) {
                    for (int size = Sol_database_Impl.this.mCallbacks.size(), i = 0; i < size; ++i) {
                        if (Sol_database_Impl.this.mCallbacks.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }
            
            @Override
            public void onOpen(final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // The opened database is stored before the tracker is initialised from it.
                Sol_database_Impl.this.mDatabase = db;
                Sol_database_Impl.this.internalInitInvalidationTracker(db);
                if (Sol_database_Impl.this.mCallbacks != null) {
                    for (int size = Sol_database_Impl.this.mCallbacks.size(), i = 0; i < size; ++i) {
                        if (Sol_database_Impl.this.mCallbacks.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }
            
            @Override
            public void validateMigration(final androidx.sqlite.db.SupportSQLiteDatabase db) {
                final HashMap<String, androidx.room.util.TableInfo.Column> hashMap = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
                // The boolean is NOT NULL and the last argument the primary-key position: 1 for
                // id, 0 for columns outside the key, matching the CREATE statement where only
                // prname may be null.
                hashMap.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                hashMap.put("number", new androidx.room.util.TableInfo.Column("number", "INTEGER", true, 0));
                hashMap.put("prname", new androidx.room.util.TableInfo.Column("prname", "TEXT", false, 0));
                final androidx.room.util.TableInfo expectedInfo = new androidx.room.util.TableInfo("sol_fav_list", hashMap, new HashSet<androidx.room.util.TableInfo.ForeignKey>(0), new HashSet<androidx.room.util.TableInfo.Index>(0));
                final androidx.room.util.TableInfo foundInfo = androidx.room.util.TableInfo.read(db, "sol_fav_list");
                // Any difference in columns, types, nullability, keys, foreign keys or indices
                // fails the open, with both shapes in the message.
                if (!expectedInfo.equals(foundInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle sol_fav_list(com.daldefen.learncprogramming.Sol_fav_list).\n Expected:\n" + expectedInfo + "\n Found:\n" + foundInfo);
                }
            }
        }, "4cb6e2bb0a9800c838d870003d8f33d4", "28ef7128be44e5e892b15c9f182e07bd");
        final Context context = configuration.context;
        final String name = configuration.name;
        // A missing context fails here, before any helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration openHelperConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).build();
        return configuration.sqliteOpenHelperFactory.create(openHelperConfig);
    }
    
    @Override
    public SolutionsDao getSolutionsDao() {
        // Fast path without locking once the DAO exists; the second null check inside the lock
        // stops two threads that both saw null from each creating a DAO.
        if (this.solutionsDao != null) {
            return this.solutionsDao;
        }
        synchronized (this) {
            if (this.solutionsDao == null) {
                this.solutionsDao = new SolutionFavDao(this);
            }
            return this.solutionsDao;
        }
    }
}
