/*
 * Stores and reads GrammerModel rows in the my_grammar table of a RoomDatabase, and matches rows
 * by the grammerCount column when updating, toggling or looking up. Write methods run an adapter
 * or shared statement between beginTransaction and an endTransaction in finally, and they commit
 * only once setTransactionSuccessful is reached. Read methods bind arguments to a pooled query,
 * look up the three columns by name and build a new GrammerModel per cursor row, releasing the
 * cursor and query in finally. Only getGrammarList sorts its result, by sortOrder, so the other
 * lists come back in whatever order SQLite returns.
 */
package com.valdavik.kart.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.parse.greek.GrammerModel;

import java.util.ArrayList;
import java.util.List;

public final class MyGrammarDao_Impl implements MyGrammarDao {
  /**
   * Database that every adapter, statement and transaction here runs against; it is fixed at
   * construction.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GrammerModel> __insertionAdapterOfGrammerModel;

  private final EntityDeletionOrUpdateAdapter<GrammerModel> __updateAdapterOfGrammerModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGrammar;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGrammarId;

  public MyGrammarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGrammerModel = new EntityInsertionAdapter<GrammerModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique key is removed and replaced by the new
        // one instead of making the insert fail.
        return "INSERT OR REPLACE INTO `my_grammar` (`grammerCount`,`isSelected`,`sortOrder`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GrammerModel value) {
        // A null grammerCount is bound as SQL NULL, and indices 1 to 3 follow the INSERT column
        // list.
        if (value.getGrammerCount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGrammerCount());
        }
        final int _tmp;
        // The flag is stored as 1 or 0, and the readers map any non-zero value back to true.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getSortOrder());
      }
    };
    this.__updateAdapterOfGrammerModel = new EntityDeletionOrUpdateAdapter<GrammerModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT fails the statement on a constraint violation, so the enclosing transaction
        // rolls back.
        return "UPDATE OR ABORT `my_grammar` SET `grammerCount` = ?,`isSelected` = ?,`sortOrder` = ? WHERE `grammerCount` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GrammerModel value) {
        if (value.getGrammerCount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGrammerCount());
        }
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getSortOrder());
        // The WHERE key is bound from the same getGrammerCount as the first SET value, so the
        // update only reaches a row that already has that grammerCount and never renames it.
        if (value.getGrammerCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGrammerCount());
        }
      }
    };
    this.__preparedStmtOfDeleteGrammar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it clears every row in the table.
        final String _query = "DELETE FROM my_grammar";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGrammarId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only isSelected, on rows whose grammerCount equals the second argument.
        final String _query = "UPDATE my_grammar SET isSelected=? WHERE grammerCount = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(GrammerModel grammerModel) {
    // Throws early if a suspending transaction is active, before this blocking transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGrammerModel.insert(grammerModel);
      // Without this mark, endTransaction in finally rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<GrammerModel> grammarList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the whole list atomically, so one failing element undoes all of them, and an empty
      // list writes nothing.
      __insertionAdapterOfGrammerModel.insert(grammarList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(GrammerModel... gm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies the update once for each element, and elements whose grammerCount matches no row
      // change nothing and raise no error.
      __updateAdapterOfGrammerModel.handleMultiple(gm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGrammar() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in finally after it ends, so the shared
    // statement is returned even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGrammar.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGrammar.release(_stmt);
    }
  }

  @Override
  public List<GrammerModel> getGrammarList() {
    // sortOrder ascending gives, for example, stored orders 3, 1, 2 the list order 1, 2, 3.
    final String _sql = "SELECT * FROM my_grammar ORDER BY sortOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, and a missing one throws instead of returning -1.
      final int _cursorIndexOfGrammerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "grammerCount");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      // The list is presized to the row count, and an empty table gives an empty list, not null.
      final List<GrammerModel> _result = new ArrayList<GrammerModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GrammerModel _item;
        final String _tmpGrammerCount;
        _tmpGrammerCount = _cursor.getString(_cursorIndexOfGrammerCount);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        // For example, a stored 1 reads as true and a stored 0 as false.
        _tmpIsSelected = _tmp != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item = new GrammerModel(_tmpGrammerCount,_tmpIsSelected,_tmpSortOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GrammerModel> findByVocabulary(String grammerName) {
    // The argument is a LIKE pattern, so % and _ in it act as wildcards, and without them it
    // matches grammerCount exactly apart from ASCII case, which SQLite's LIKE ignores by default.
    final String _sql = "SELECT * FROM my_grammar WHERE grammerCount LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (grammerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, grammerName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGrammerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "grammerCount");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final List<GrammerModel> _result = new ArrayList<GrammerModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GrammerModel _item;
        final String _tmpGrammerCount;
        _tmpGrammerCount = _cursor.getString(_cursorIndexOfGrammerCount);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item = new GrammerModel(_tmpGrammerCount,_tmpIsSelected,_tmpSortOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GrammerModel> getSelectedGrammarList(boolean isSelected) {
    final String _sql = "SELECT * FROM my_grammar WHERE isSelected = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isSelected ? 1 : 0;
    // true binds 1 and false binds 0, which is the encoding the adapters write.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGrammerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "grammerCount");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final List<GrammerModel> _result = new ArrayList<GrammerModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GrammerModel _item;
        final String _tmpGrammerCount;
        _tmpGrammerCount = _cursor.getString(_cursorIndexOfGrammerCount);
        final boolean _tmpIsSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_1 != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item = new GrammerModel(_tmpGrammerCount,_tmpIsSelected,_tmpSortOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds the flag to isSelected and grammarCount to the WHERE key; a key that matches no row
   * leaves the table unchanged without any signal to the caller.
   */
  @Override
  public void updateGrammarId(boolean selected, String grammarCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGrammarId.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = selected ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (grammarCount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, grammarCount);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGrammarId.release(_stmt);
    }
  }

  @Override
  public String getItemId(String grammarCount) {
    // Returns the matching grammerCount itself, or null when no row matches, and a null argument
    // also yields null because `= NULL` is never true.
    final String _sql = "SELECT grammerCount FROM my_grammar WHERE grammerCount = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (grammarCount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, grammarCount);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isGrammarExist(String grammarCount) {
    // EXISTS always returns a single row holding 1 or 0, for example 0 for an unknown
    // grammarCount, which maps to false.
    final String _sql = "SELECT EXISTS(SELECT * FROM my_grammar WHERE grammerCount == ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (grammarCount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, grammarCount);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
