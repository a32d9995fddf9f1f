package com.daldefen.learncprogramming;

import app.learn.SolutionsDao;

import d.s.e_2;

/**
 * Database type exposing the solutions DAO through getSolutionsDao.
 */
public abstract class Sol_database extends e_2 {
    public abstract SolutionsDao getSolutionsDao();
}
