package app.learn;

import android.database.Cursor;

import d.s.b_2;
import d.s.c_2;
import d.s.g_2;
import d.u.a.f.e_2;

/**
 * Reads and writes pat_fav_list: insert, delete by id, and an existence check.
 */
public final class PatFavDao implements FavoritesDao {
    public final d.s.e_2 database;
    public final c_2 insertAdapter;
    public final b_2 deleteAdapter;

    public PatFavDao(d.s.e_2 __db) {
        this.database = __db;
        this.insertAdapter = new c_2(__db) {
            @Override
            public String b() {
                // OR ABORT fails the statement on a constraint conflict. The callers shown check
                // isFavorite first, so the toggle does not insert an existing id.
                return "INSERT OR ABORT INTO `pat_fav_list`(`id`,`image`,`prname`) VALUES (?,?,?)";
            }

            @Override
            public void d(e_2 statement, Object o) {
                PatFavorite value = (PatFavorite) o;
                // Bind indexes are 1-based and follow the column list: id 1, image 2, prname 3. A
                // null prname is stored as SQL NULL.
                statement.b.bindLong(1, (long)value.id);
                statement.b.bindLong(2, (long)value.image);
                if (value.prname == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, value.prname);
                }

            }
        };
        this.deleteAdapter = new b_2(__db) {
            @Override
            public String b() {
                // Matches on id alone, so only value.id needs to be set.
                return "DELETE FROM `pat_fav_list` WHERE `id` = ?";
            }

            @Override
            public void d(e_2 statement, Object o) {
                PatFavorite value = (PatFavorite) o;
                statement.b.bindLong(1, (long)value.id);
            }
        };
    }


    public int isFavorite(final int number) {
        // EXISTS yields 1 or 0, and an empty cursor also gives 0. The argument is compared with
        // id; callers pass Lesson.number, the same value they store as id.
        final g_2 _statement = g_2.c("SELECT EXISTS (SELECT 1 FROM pat_fav_list WHERE id=?)", 1);
        int _argIndex = 1;
        _statement.d(_argIndex, number);

        Cursor cursor = this.database.i(_statement);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            _statement.e();
        }
    }
}
