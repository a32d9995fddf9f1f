/*
 * Reads and writes the pat_fav_list table, whose rows hold an id, an image int and a prname.
 * PatBookmarkClickListener uses the two adapter fields directly inside its own transactions.
 * isFavorite answers a single-id membership check with 0 or 1, and getAll loads every row.
 */
package app.learn;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PatFavDao implements FavoritesDao {
    public final androidx.room.RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final EntityDeletionOrUpdateAdapter deleteAdapter;

    public PatFavDao(androidx.room.RoomDatabase __db) {
        this.database = __db;
        // Binding order follows the column list: id at 1, image at 2, prname at 3.
        this.insertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `pat_fav_list`(`id`,`image`,`prname`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                PatFavorite value = (PatFavorite) o;
                statement.bindLong(1, (long)value.id);
                statement.bindLong(2, (long)value.image);
                // A null prname is stored as SQL NULL rather than passed to bindString.
                if (value.prname == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.prname);
                }

            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `pat_fav_list` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                PatFavorite value = (PatFavorite) o;
                statement.bindLong(1, (long)value.id);
            }
        };
    }


    public int isFavorite(final int number) {
        // EXISTS returns exactly one row holding 1 or 0; for example, with id 5 stored,
        // isFavorite(5) gives 1 and isFavorite(6) gives 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM pat_fav_list WHERE id=?)", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, number);

        Cursor cursor = this.database.query(_statement);
        try {
            // The 0 fallback covers a cursor with no first row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            // Released after the cursor is closed; the pooled statement must not be used after
            // release.
            _statement.release();
        }
    }

    /**
     * Every bookmarked pattern, in the order SQLite returns them.
     */
    public List<PatFavorite> getAll() {
        List<PatFavorite> items = new ArrayList<>();
        // Raw query with no bind arguments; an empty table yields an empty list, never null.
        Cursor cursor = this.database.query("SELECT * FROM pat_fav_list", null);
        try {
            while (cursor.moveToNext()) {
                PatFavorite item = new PatFavorite();
                // getColumnIndexOrThrow throws IllegalArgumentException if the column is missing.
                item.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                item.image = cursor.getInt(cursor.getColumnIndexOrThrow("image"));
                item.prname = cursor.getString(cursor.getColumnIndexOrThrow("prname"));
                items.add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }
}
