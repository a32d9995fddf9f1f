/*
 * Room data-access class for the sol_fav_list table. Two statement adapters prepare insert and
 * delete-by-id statements on the database given to the constructor. isFavorite runs an EXISTS
 * query to tell whether an id is stored.
 */
package app.learn;

import android.database.Cursor;

public final class SolutionFavDao implements SolutionsDao {
  public final androidx.room.RoomDatabase db;

  public final androidx.room.EntityInsertionAdapter insertAdapter;

  public final androidx.room.EntityDeletionOrUpdateAdapter deleteAdapter;

  public SolutionFavDao(final androidx.room.RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new androidx.room.EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement instead of replacing or skipping
        // the row.
        return "INSERT OR ABORT INTO `sol_fav_list`(`id`,`number`,`prname`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Object entity) {
        final SolutionFavEntity value = (SolutionFavEntity) entity;
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.number);
        // A null prname is stored as SQL NULL, since bindString rejects null.
        if (value.prname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.prname);
        }
      }
    };
    this.deleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sol_fav_list` WHERE `id` = ?";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Object entity) {
        // Only the id is bound, so a delete matches on id whatever number and prname hold.
        stmt.bindLong(1, ((SolutionFavEntity) entity).id);
      }
    };
  }

  @Override
  public int isFavorite(final int id) {
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM sol_fav_list WHERE id=?)", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _result;
      // EXISTS yields one row holding 1 or 0; the empty-cursor branch still falls back to 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
