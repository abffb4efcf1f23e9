/*
 * Implements the vocabulary DAO over the my_vocabulary table of the RoomDatabase it is given. The
 * constructor prepares reusable insert and update adapters plus two shared statements. Each write
 * method opens a transaction, runs its statement, marks success and ends the transaction in a
 * finally block. Each read binds its arguments into a pooled RoomSQLiteQuery, runs it through
 * DBUtil.query and maps rows into VocabularyModel objects. It then closes the cursor and releases
 * the query on every path. Booleans travel as 1 for true and 0 for false.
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

import com.parse.greek.VocabularyModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyVocabularyDao_Impl implements MyVocabularyDao {
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting a model whose vocabularyCount already exists overwrites
  // that row instead of failing.
  private final EntityInsertionAdapter<VocabularyModel> __insertionAdapterOfVocabularyModel;

  private final EntityDeletionOrUpdateAdapter<VocabularyModel> __updateAdapterOfVocabularyModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVocabulary;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVocabularyId;

  public MyVocabularyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVocabularyModel = new EntityInsertionAdapter<VocabularyModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `my_vocabulary` (`vocabularyCount`,`isSelected`,`sortOrder`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VocabularyModel value) {
        // A null key is bound as NULL. The key column is NOT NULL with no default, so SQLite
        // aborts that insert rather than replacing anything.
        if (value.getVocabularyCount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVocabularyCount());
        }
        final int _tmp;
        // The boolean becomes an integer for SQLite; for example, a selected model stores
        // isSelected = 1.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getSortOrder());
      }
    };
    this.__updateAdapterOfVocabularyModel = new EntityDeletionOrUpdateAdapter<VocabularyModel>(__db) {
      @Override
      public String createQuery() {
        // Matches rows by their current key and writes that same key back as placeholder 1, so the
        // key never changes. A model whose key is not in the table updates nothing and raises no
        // error.
        return "UPDATE OR ABORT `my_vocabulary` SET `vocabularyCount` = ?,`isSelected` = ?,`sortOrder` = ? WHERE `vocabularyCount` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VocabularyModel value) {
        if (value.getVocabularyCount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVocabularyCount());
        }
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getSortOrder());
        if (value.getVocabularyCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVocabularyCount());
        }
      }
    };
    // Shared statements are compiled once and reused through acquire and release instead of being
    // prepared on every call.
    this.__preparedStmtOfDeleteVocabulary = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM my_vocabulary";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVocabularyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE my_vocabulary SET isSelected=? WHERE vocabularyCount = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(VocabularyModel vocabularyModel) {
    // Room throws here if the caller is inside a coroutine-suspending transaction, because this
    // blocking call would bypass it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVocabularyModel.insert(vocabularyModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<VocabularyModel> vocabularyModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure partway rolls back the rows
      // already inserted.
      __insertionAdapterOfVocabularyModel.insert(vocabularyModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(VocabularyModel... vocabularyModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per model. An empty argument list updates nothing and
      // commits an empty transaction.
      __updateAdapterOfVocabularyModel.handleMultiple(vocabularyModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVocabulary() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared pool before the transaction and returned in finally
    // after it ends, so it goes back even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVocabulary.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVocabulary.release(_stmt);
    }
  }

  @Override
  public void updateVocabularyId(boolean isSelected, String vocabularyCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVocabularyId.acquire();
    // Placeholder 1 is isSelected and placeholder 2 is vocabularyCount, following their order in
    // the UPDATE text. For example, (true, "abc") sets isSelected = 1 on the row keyed "abc".
    int _argIndex = 1;
    final int _tmp;
    _tmp = isSelected ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (vocabularyCount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vocabularyCount);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVocabularyId.release(_stmt);
    }
  }

  @Override
  public boolean isVocabularyExist(String fullVocabulary) {
    // EXISTS always yields one row holding 0 or 1. A null argument compares NULL, which is never
    // true, so the result is false.
    final String _sql = "SELECT EXISTS(SELECT * FROM my_vocabulary WHERE vocabularyCount == ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fullVocabulary == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fullVocabulary);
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

  @Override
  public List<VocabularyModel> findByVocabulary(String id) {
    // LIKE lets callers pass % and _ wildcards, and SQLite matches ASCII letters
    // case-insensitively by default. For example, "ab%" returns rows keyed "abc" and "ABd".
    // Without wildcards it acts as a case-insensitive equality test.
    final String _sql = "SELECT * FROM my_vocabulary WHERE vocabularyCount LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query and throw if a column is absent,
      // instead of being assumed from SELECT * order.
      final int _cursorIndexOfVocabularyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "vocabularyCount");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      // The list is presized to the cursor's row count, so an empty table yields an empty list,
      // never null.
      final List<VocabularyModel> _result = new ArrayList<VocabularyModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VocabularyModel _item;
        final String _tmpVocabularyCount;
        _tmpVocabularyCount = _cursor.getString(_cursorIndexOfVocabularyCount);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item = new VocabularyModel(_tmpVocabularyCount,_tmpIsSelected,_tmpSortOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VocabularyModel> getVocabularyList() {
    // Rows come back in ascending sortOrder; rows with equal sortOrder have no defined relative
    // order.
    final String _sql = "SELECT * FROM my_vocabulary ORDER BY sortOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVocabularyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "vocabularyCount");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final List<VocabularyModel> _result = new ArrayList<VocabularyModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VocabularyModel _item;
        final String _tmpVocabularyCount;
        _tmpVocabularyCount = _cursor.getString(_cursorIndexOfVocabularyCount);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item = new VocabularyModel(_tmpVocabularyCount,_tmpIsSelected,_tmpSortOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VocabularyModel> getSelectedVocabularyList(boolean isSelected) {
    // The flag is bound as 1 or 0. There is no ORDER BY, so the row order is whatever SQLite
    // returns.
    final String _sql = "SELECT * FROM my_vocabulary WHERE isSelected = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isSelected ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVocabularyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "vocabularyCount");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final List<VocabularyModel> _result = new ArrayList<VocabularyModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VocabularyModel _item;
        final String _tmpVocabularyCount;
        _tmpVocabularyCount = _cursor.getString(_cursorIndexOfVocabularyCount);
        final boolean _tmpIsSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_1 != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item = new VocabularyModel(_tmpVocabularyCount,_tmpIsSelected,_tmpSortOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getItemId(String vocabularyCount) {
    // Returns the key itself when a row with that key exists and null otherwise. The key is
    // unique, so LIMIT 1 never drops a second match.
    final String _sql = "SELECT vocabularyCount FROM my_vocabulary WHERE vocabularyCount = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vocabularyCount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vocabularyCount);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether or not reading succeeded.
      _cursor.close();
      _statement.release();
    }
  }
}
