package app.learn;

import android.database.Cursor;

public final class SolutionFavDao implements SolutionFavQueries {
  public final d.s.e_2 __db;

  public final d.s.c_2 __insertionAdapterOfSolutionFavEntity;

  public final d.s.b_2 __deletionAdapterOfSolutionFavEntity;

  public SolutionFavDao(final d.s.e_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfSolutionFavEntity = new d.s.c_2(__db) {
      @Override
      public String b() {
        return "INSERT OR ABORT INTO `sol_fav_list`(`id`,`number`,`prname`) VALUES (?,?,?)";
      }

      @Override
      public void d(final d.u.a.f.e_2 stmt, final Object entity) {
        final SolutionFavEntity value = (SolutionFavEntity) entity;
        stmt.b.bindLong(1, value.id);
        stmt.b.bindLong(2, value.number);
        if (value.prname == null) {
          stmt.b.bindNull(3);
        } else {
          stmt.b.bindString(3, value.prname);
        }
      }
    };
    this.__deletionAdapterOfSolutionFavEntity = new d.s.b_2(__db) {
      @Override
      public String b() {
        return "DELETE FROM `sol_fav_list` WHERE `id` = ?";
      }

      @Override
      public void d(final d.u.a.f.e_2 stmt, final Object entity) {
        stmt.b.bindLong(1, ((SolutionFavEntity) entity).id);
      }
    };
  }

  @Override
  public int countFavourites(final int id) {
    final d.s.g_2 _statement = d.s.g_2.c("SELECT EXISTS (SELECT 1 FROM sol_fav_list WHERE id=?)", 1);
    int _argIndex = 1;
    _statement.d(_argIndex, id);
    final Cursor _cursor = __db.i(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.e();
    }
  }
}
