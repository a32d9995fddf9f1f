/*
 * Abstract Room database whose single DAO accessor returns a ProFavDao.
 */
package com.daldefen.learncprogramming;

import app.learn.ProFavDao;

import androidx.room.RoomDatabase;

public abstract class Pro_database extends RoomDatabase {
    public abstract ProFavDao getFavoritesDao();
}
