/*
 * Stores and reads BookListModel rows in the my_bookList table of a RoomDatabase, and matches rows
 * by the headings column when deleting, updating or looking up. Each write method opens a
 * transaction on the shared database, runs an adapter or statement, marks success and ends the
 * transaction in finally, so an exception rolls the work back. Each read method acquires a pooled
 * query, binds its arguments and maps every cursor row by column name into a new BookListModel,
 * then closes the cursor and releases the query. The two SharedSQLiteStatement fields are reusable
 * statements that are acquired before binding and released after the call.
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

import com.parse.greek.BookListModel;

import java.util.ArrayList;
import java.util.List;

public final class MyBookListDao_Impl implements MyBookListDao {
  /**
   * Database that every adapter, statement and transaction in this class runs against; it is set
   * once by the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookListModel> __insertionAdapterOfBookListModel;

  private final EntityDeletionOrUpdateAdapter<BookListModel> __deletionAdapterOfBookListModel;

  private final EntityDeletionOrUpdateAdapter<BookListModel> __updateAdapterOfBookListModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookList;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeleteId;

  public MyBookListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookListModel = new EntityInsertionAdapter<BookListModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that on a uniqueness conflict SQLite drops the existing row and writes
        // this one, so inserting a model with a matching key overwrites the row instead of
        // throwing.
        return "INSERT OR REPLACE INTO `my_bookList` (`headings`,`subhHadings`,`imagePath`,`vocabularyColumnName`,`grammarColumnName`,`isSelected`,`itemPosition`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookListModel value) {
        // Each nullable string is bound as SQL NULL when absent, and bind indices 1 to 7 follow
        // the column list in the INSERT.
        if (value.getHeadings() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHeadings());
        }
        if (value.getSubhHadings() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubhHadings());
        }
        // imagePath is an int in the model and widens to the long that bindLong takes, and the
        // read methods take it back with getInt.
        stmt.bindLong(3, value.getImagePath());
        if (value.getVocabularyColumnName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVocabularyColumnName());
        }
        if (value.getGrammarColumnName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGrammarColumnName());
        }
        final int _tmp;
        // The flag is stored as 1 or 0, and the readers turn any non-zero value back into true.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getItemPosition());
      }
    };
    this.__deletionAdapterOfBookListModel = new EntityDeletionOrUpdateAdapter<BookListModel>(__db) {
      @Override
      public String createQuery() {
        // Only headings is matched, so the model's other fields are ignored, and a null headings
        // binds NULL, which equals no row, so nothing is deleted.
        return "DELETE FROM `my_bookList` WHERE `headings` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookListModel value) {
        if (value.getHeadings() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHeadings());
        }
      }
    };
    this.__updateAdapterOfBookListModel = new EntityDeletionOrUpdateAdapter<BookListModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement, and the surrounding
        // transaction then rolls back.
        return "UPDATE OR ABORT `my_bookList` SET `headings` = ?,`subhHadings` = ?,`imagePath` = ?,`vocabularyColumnName` = ?,`grammarColumnName` = ?,`isSelected` = ?,`itemPosition` = ? WHERE `headings` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookListModel value) {
        if (value.getHeadings() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHeadings());
        }
        if (value.getSubhHadings() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubhHadings());
        }
        stmt.bindLong(3, value.getImagePath());
        if (value.getVocabularyColumnName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVocabularyColumnName());
        }
        if (value.getGrammarColumnName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGrammarColumnName());
        }
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getItemPosition());
        // Parameter 8 is the WHERE key and comes from the same getHeadings as parameter 1, so an
        // update only finds a row that already has this headings and can never rename it.
        if (value.getHeadings() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeadings());
        }
      }
    };
    this.__preparedStmtOfDeleteBookList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM my_bookList";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeleteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag on the rows whose headings equals the second argument and leaves other
        // columns unchanged.
        final String _query = "UPDATE my_bookList SET isSelected=? WHERE headings = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(BookListModel bookListModel) {
    // Fails fast while a suspending transaction is active, before this blocking call opens its own
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookListModel.insert(bookListModel);
      // If this line is not reached, endTransaction rolls the insert back instead of committing
      // it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<BookListModel> bookList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any element undoes the earlier
      // ones, and an empty list writes nothing.
      __insertionAdapterOfBookListModel.insert(bookList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBook(BookListModel... bl) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once for each element. An empty varargs array deletes nothing, and models
      // that match no row raise no error.
      __deletionAdapterOfBookListModel.handleMultiple(bl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(BookListModel... bl) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element updates at most the rows that carry its headings; elements with no matching
      // row are skipped silently.
      __updateAdapterOfBookListModel.handleMultiple(bl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookList() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBookList.release(_stmt);
    }
  }

  @Override
  public List<BookListModel> getBookList() {
    final String _sql = "SELECT * FROM my_bookList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Each column is then located by name, so the mapping does not depend on the column order that
    // SELECT * returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is missing instead of returning -1 and reading
      // the wrong data.
      final int _cursorIndexOfHeadings = CursorUtil.getColumnIndexOrThrow(_cursor, "headings");
      final int _cursorIndexOfSubhHadings = CursorUtil.getColumnIndexOrThrow(_cursor, "subhHadings");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfVocabularyColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "vocabularyColumnName");
      final int _cursorIndexOfGrammarColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "grammarColumnName");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfItemPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPosition");
      // The list is presized to the row count, and an empty table gives an empty list, never null.
      final List<BookListModel> _result = new ArrayList<BookListModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookListModel _item;
        final String _tmpHeadings;
        _tmpHeadings = _cursor.getString(_cursorIndexOfHeadings);
        final String _tmpSubhHadings;
        _tmpSubhHadings = _cursor.getString(_cursorIndexOfSubhHadings);
        final int _tmpImagePath;
        _tmpImagePath = _cursor.getInt(_cursorIndexOfImagePath);
        final String _tmpVocabularyColumnName;
        _tmpVocabularyColumnName = _cursor.getString(_cursorIndexOfVocabularyColumnName);
        final String _tmpGrammarColumnName;
        _tmpGrammarColumnName = _cursor.getString(_cursorIndexOfGrammarColumnName);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        // For example, a stored 1 reads as true and a stored 0 as false.
        _tmpIsSelected = _tmp != 0;
        final int _tmpItemPosition;
        _tmpItemPosition = _cursor.getInt(_cursorIndexOfItemPosition);
        _item = new BookListModel(_tmpHeadings,_tmpSubhHadings,_tmpImagePath,_tmpVocabularyColumnName,_tmpGrammarColumnName,_tmpIsSelected,_tmpItemPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if building a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookListModel> getSelectedBookList(boolean isSelected) {
    final String _sql = "SELECT * FROM my_bookList WHERE isSelected = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isSelected ? 1 : 0;
    // true binds 1 and false binds 0, which matches how the insert and update adapters store the
    // flag.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHeadings = CursorUtil.getColumnIndexOrThrow(_cursor, "headings");
      final int _cursorIndexOfSubhHadings = CursorUtil.getColumnIndexOrThrow(_cursor, "subhHadings");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfVocabularyColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "vocabularyColumnName");
      final int _cursorIndexOfGrammarColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "grammarColumnName");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfItemPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPosition");
      final List<BookListModel> _result = new ArrayList<BookListModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookListModel _item;
        final String _tmpHeadings;
        _tmpHeadings = _cursor.getString(_cursorIndexOfHeadings);
        final String _tmpSubhHadings;
        _tmpSubhHadings = _cursor.getString(_cursorIndexOfSubhHadings);
        final int _tmpImagePath;
        _tmpImagePath = _cursor.getInt(_cursorIndexOfImagePath);
        final String _tmpVocabularyColumnName;
        _tmpVocabularyColumnName = _cursor.getString(_cursorIndexOfVocabularyColumnName);
        final String _tmpGrammarColumnName;
        _tmpGrammarColumnName = _cursor.getString(_cursorIndexOfGrammarColumnName);
        final boolean _tmpIsSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_1 != 0;
        final int _tmpItemPosition;
        _tmpItemPosition = _cursor.getInt(_cursorIndexOfItemPosition);
        _item = new BookListModel(_tmpHeadings,_tmpSubhHadings,_tmpImagePath,_tmpVocabularyColumnName,_tmpGrammarColumnName,_tmpIsSelected,_tmpItemPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds the flag to isSelected and bookCount to headings, then reports nothing back, so a
   * headings with no matching row simply changes nothing.
   */
  @Override
  public void updateDeleteId(boolean delete, String bookCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeleteId.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = delete ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (bookCount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookCount);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeleteId.release(_stmt);
    }
  }

  @Override
  public String getItemId(String bookCount) {
    // Returns the headings value itself when a row exists, otherwise null, and LIMIT 1 stops at
    // the first match.
    final String _sql = "SELECT headings FROM my_bookList WHERE headings = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and since `= NULL` is never true in SQL the method then returns
    // null.
    if (bookCount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookCount);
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
  public boolean isBookExist(String bookCount) {
    // EXISTS always yields one row holding 1 or 0, for example 1 when a row with this headings
    // exists, which maps to true.
    final String _sql = "SELECT EXISTS(SELECT * FROM my_bookList WHERE headings == ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookCount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookCount);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The false branch only guards an empty cursor, and a null bookCount reaches it through
      // EXISTS returning 0, not through this branch.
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

  /**
   * Runs the interface's default deleteAndInsert with this instance as its DAO inside one
   * transaction, so all of its steps commit or roll back together.
   */
  @Override
  public void deleteAndInsert(BookListModel bookListModel) {
    __db.beginTransaction();
    try {
      MyBookListDao.DefaultImpls.deleteAndInsert(MyBookListDao_Impl.this, bookListModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
