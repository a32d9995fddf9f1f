/*
 * Abstract Room database whose single DAO accessor returns a SolutionsDao.
 */
package com.daldefen.learncprogramming;

import app.learn.SolutionsDao;

import androidx.room.RoomDatabase;

public abstract class Sol_database extends RoomDatabase {
    public abstract SolutionsDao getSolutionsDao();
}
