/*
 * Uses the three Room bookmark databases directly, under the file names the screens use. For each
 * one it inserts a row through the generated DAO's insert adapter, checks that isFavorite gives 1
 * for that id and 0 otherwise, and removes the row through the delete adapter. The pattern
 * database is also closed and reopened to show that rows persist. A table of a different shape
 * created by hand under the same file name must make Room's schema validation throw on first use.
 */
package com.daldefen.learncprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import app.learn.PatFavDao;
import app.learn.PatFavorite;
import app.learn.ProFavDaoImpl;
import app.learn.SolutionFavDao;
import app.learn.SolutionFavEntity;
import app.learn.SolutionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The three bookmark databases, built as the screens build them.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkDatabasesTest {

    /**
     * Robolectric's application context. The databases are real files in its database directory,
     * so rows left behind can carry over to the next open of the same name.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private Pat_database openPat() {
        // Main-thread queries are allowed so DAO calls can run inline in the test thread.
        return Room.databaseBuilder(context, Pat_database.class, "pat_fav_db").allowMainThreadQueries().build();
    }

    @Test
    public void patternBookmarksAreStoredCheckedAndDeleted() {
        Pat_database database = openPat();
        // The cast reaches the generated DAO class, whose insertAdapter and deleteAdapter fields
        // the test calls directly.
        PatFavDao dao = (PatFavDao) database.getFavoritesDao();
        PatFavorite favorite = new PatFavorite();
        favorite.id = 3;
        favorite.image = R.drawable.ic_bookmark_black_24dp;
        favorite.prname = "Pyramid";
        dao.insertAdapter.insert(favorite);
        // isFavorite returns a count: 1 for the stored id 3, and 0 for id 4, which was never
        // inserted.
        assertEquals(1, dao.isFavorite(3));
        assertEquals(0, dao.isFavorite(4));
        database.close();

        // Reopened, the schema check passes and the row is still there.
        Pat_database reopened = openPat();
        PatFavDao again = (PatFavDao) reopened.getFavoritesDao();
        assertEquals(1, again.isFavorite(3));
        again.deleteAdapter.handle(favorite);
        assertEquals(0, again.isFavorite(3));
        // Clearing the tables before closing leaves pat_fav_db empty for any later test that opens
        // the same file.
        reopened.clearAllTables();
        reopened.close();
    }

    @Test
    public void programBookmarksAreStoredCheckedAndDeleted() {
        Pro_database database = Room.databaseBuilder(context, Pro_database.class, "pro_fav_db").allowMainThreadQueries().build();
        ProFavDaoImpl dao = (ProFavDaoImpl) database.getFavoritesDao();
        SolutionItem item = new SolutionItem();
        item.id = 7;
        item.number = 7;
        item.prName = "Sum";
        dao.insertAdapter.insert(item);
        assertEquals(1, dao.isFavorite(7));
        // The delete adapter matches rows by primary key, so passing the inserted object removes
        // its row.
        dao.deleteAdapter.handle(item);
        assertEquals(0, dao.isFavorite(7));
        database.close();
    }

    @Test
    public void solutionBookmarksAreStoredCheckedAndDeleted() {
        Sol_database database = Room.databaseBuilder(context, Sol_database.class, "sol_fav_db").allowMainThreadQueries().build();
        SolutionFavDao dao = (SolutionFavDao) database.getSolutionsDao();
        SolutionFavEntity entity = new SolutionFavEntity();
        entity.id = 2;
        entity.number = 2;
        entity.prname = "Leap year";
        dao.insertAdapter.insert(entity);
        assertEquals(1, dao.isFavorite(2));
        dao.deleteAdapter.handle(entity);
        assertEquals(0, dao.isFavorite(2));
        database.close();
    }

    @Test
    public void aTableOfAnotherShapeFailsTheSchemaCheck() {
        // Writes pat_fav_db by hand with a pat_fav_list table that has only id and prname, while
        // the PatFavorite entity also has an image field.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("pat_fav_db"), null);
        old.execSQL("CREATE TABLE pat_fav_list (id INTEGER NOT NULL, prname TEXT, PRIMARY KEY(id))");
        old.setVersion(1);
        old.close();

        // Room opens the file lazily, so the mismatch surfaces on the first DAO query rather than
        // at build().
        IllegalStateException error = assertThrows(IllegalStateException.class,
                () -> ((PatFavDao) openPat().getFavoritesDao()).isFavorite(1));
        assertTrue(error.getMessage().startsWith("Migration didn't properly handle pat_fav_list"));
    }
}
