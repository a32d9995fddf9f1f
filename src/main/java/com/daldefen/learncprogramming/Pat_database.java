/*
 * Room database whose only table access is through a FavoritesDao.
 */
package com.daldefen.learncprogramming;

import app.learn.FavoritesDao;

import androidx.room.RoomDatabase;

public abstract class Pat_database extends RoomDatabase {
    public abstract FavoritesDao getFavoritesDao();
}
