package com.daldefen.learncprogramming;

import app.learn.FavDao;

import d.s.e_2;

/**
 * Abstract database exposing the favourites DAO; Pat_database_Impl implements it.
 */
public abstract class Pat_database extends e_2 {
    public abstract FavDao getFavDao();
}
