package app.learn;

import android.database.Cursor;

public final class ProFavDaoImpl implements ProFavDao {

    public final d.s.e_2 db;

    public final d.s.c_2 insertAdapter;

    public final d.s.b_2 deleteAdapter;

    public ProFavDaoImpl(d.s.e_2 database) {
        this.db = database;
        this.insertAdapter = new d.s.c_2(database) {
            @Override
            public String b() {
                // OR ABORT: a constraint violation fails the insert instead of replacing the
                // existing row.
                return "INSERT OR ABORT INTO `pro_fav_list`(`id`,`number`,`prname`) VALUES (?,?,?)";
            }

            @Override
            public void d(d.u.a.f.e_2 statement, Object object) {
                SolutionItem entity = (SolutionItem) object;
                statement.b.bindLong(1, entity.id);
                statement.b.bindLong(2, entity.number);
                // A null prName is stored as SQL NULL because bindString does not accept null.
                if (entity.prName == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, entity.prName);
                }
            }
        };
        this.deleteAdapter = new d.s.b_2(database) {
            @Override
            public String b() {
                // Deletes by id only; the number and prName of the passed item are ignored.
                return "DELETE FROM `pro_fav_list` WHERE `id` = ?";
            }

            @Override
            public void d(d.u.a.f.e_2 statement, Object object) {
                statement.b.bindLong(1, ((SolutionItem) object).id);
            }
        };
    }

    /**
     * The argument is matched against the id column. Returns 1 if a row exists, otherwise 0;
     * EXISTS always yields one row, so the else branch is only a fallback.
     */
    public int isFavorite(int problemNumber) {
        final String _sql = "SELECT EXISTS (SELECT 1 FROM pro_fav_list WHERE id=?)";
        final d.s.g_2 _statement = d.s.g_2.c(_sql, 1);
        int _argIndex = 1;
        _statement.d(_argIndex, problemNumber);
        final Cursor _cursor = db.i(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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
