package com.daldefen.learncprogramming;

import app.learn.ProFavDao;

import d.s.e_2;

/**
 * Database type exposing the favourites DAO through getFavoritesDao.
 */
public abstract class Pro_database extends e_2 {
    public abstract ProFavDao getFavoritesDao();
}
