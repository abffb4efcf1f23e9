/*
 * Supplies the concrete Room database for the tables my_vocabulary, my_grammar and my_bookList. It
 * builds the SQLite open helper whose callback creates, drops and checks those tables. It also
 * sets up change tracking over them, can empty all three, and hands out one lazily built DAO per
 * table. Room calls createOpenHelper and createInvalidationTracker while it sets up the database,
 * and the open callback stores the opened database and starts the tracker in onOpen. The three DAO
 * getters lock on this instance and cache their objects in volatile fields, so every caller shares
 * one DAO per table.
 */
package com.elnorix.mvvmdemo.roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valdavik.kart.dao.MyBookListDao;
import com.valdavik.kart.dao.MyBookListDao_Impl;
import com.valdavik.kart.dao.MyGrammarDao;
import com.valdavik.kart.dao.MyGrammarDao_Impl;
import com.valdavik.kart.dao.MyVocabularyDao;
import com.valdavik.kart.dao.MyVocabularyDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, filled on first request. It is volatile so that the unlocked null check in the
  // getter sees an object that another thread has fully built.
  private volatile MyVocabularyDao _myVocabularyDao;

  private volatile MyGrammarDao _myGrammarDao;

  private volatile MyBookListDao _myBookListDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper drives this delegate. It creates tables on a fresh file, runs migrations or
    // destructive drops on a version change, and validates the schema on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table uses a text primary key, and its boolean flags are stored as INTEGER 0/1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `my_vocabulary` (`vocabularyCount` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`vocabularyCount`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `my_grammar` (`grammerCount` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`grammerCount`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `my_bookList` (`headings` TEXT NOT NULL, `subhHadings` TEXT NOT NULL, `imagePath` INTEGER NOT NULL, `vocabularyColumnName` TEXT NOT NULL, `grammarColumnName` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `itemPosition` INTEGER NOT NULL, PRIMARY KEY(`headings`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row holding the same hash that is passed to
        // RoomOpenHelper below. On later opens that stored value is compared to decide whether the
        // file matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b5e062c60d2914f2e3ea5e6ed7a7a3de')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `my_vocabulary`");
        _db.execSQL("DROP TABLE IF EXISTS `my_grammar`");
        _db.execSQL("DROP TABLE IF EXISTS `my_bookList`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored and the tracker initialised before user callbacks run, so
        // that their queries go through a tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step, clearing FTS sync triggers so that migrations can alter
        // tables freely.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table from its entity, reads the actual shape with
        // TableInfo.read and compares them. The first mismatch returns a failure carrying both
        // descriptions, and later tables are then not checked. In each Column, true means NOT
        // NULL, the number is the primary-key position (1 for the key, 0 otherwise), and there is
        // no default value.
        final HashMap<String, TableInfo.Column> _columnsMyVocabulary = new HashMap<String, TableInfo.Column>(3);
        _columnsMyVocabulary.put("vocabularyCount", new TableInfo.Column("vocabularyCount", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyVocabulary.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyVocabulary.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyVocabulary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyVocabulary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyVocabulary = new TableInfo("my_vocabulary", _columnsMyVocabulary, _foreignKeysMyVocabulary, _indicesMyVocabulary);
        final TableInfo _existingMyVocabulary = TableInfo.read(_db, "my_vocabulary");
        if (! _infoMyVocabulary.equals(_existingMyVocabulary)) {
          return new RoomOpenHelper.ValidationResult(false, "my_vocabulary(com.parse.greek.VocabularyModel).\n"
                  + " Expected:\n" + _infoMyVocabulary + "\n"
                  + " Found:\n" + _existingMyVocabulary);
        }
        final HashMap<String, TableInfo.Column> _columnsMyGrammar = new HashMap<String, TableInfo.Column>(3);
        _columnsMyGrammar.put("grammerCount", new TableInfo.Column("grammerCount", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGrammar.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGrammar.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyGrammar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyGrammar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyGrammar = new TableInfo("my_grammar", _columnsMyGrammar, _foreignKeysMyGrammar, _indicesMyGrammar);
        final TableInfo _existingMyGrammar = TableInfo.read(_db, "my_grammar");
        if (! _infoMyGrammar.equals(_existingMyGrammar)) {
          return new RoomOpenHelper.ValidationResult(false, "my_grammar(com.parse.greek.GrammerModel).\n"
                  + " Expected:\n" + _infoMyGrammar + "\n"
                  + " Found:\n" + _existingMyGrammar);
        }
        // Capacity 7 matches the seven columns created for my_bookList.
        final HashMap<String, TableInfo.Column> _columnsMyBookList = new HashMap<String, TableInfo.Column>(7);
        _columnsMyBookList.put("headings", new TableInfo.Column("headings", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBookList.put("subhHadings", new TableInfo.Column("subhHadings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBookList.put("imagePath", new TableInfo.Column("imagePath", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBookList.put("vocabularyColumnName", new TableInfo.Column("vocabularyColumnName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBookList.put("grammarColumnName", new TableInfo.Column("grammarColumnName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBookList.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBookList.put("itemPosition", new TableInfo.Column("itemPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyBookList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyBookList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyBookList = new TableInfo("my_bookList", _columnsMyBookList, _foreignKeysMyBookList, _indicesMyBookList);
        final TableInfo _existingMyBookList = TableInfo.read(_db, "my_bookList");
        if (! _infoMyBookList.equals(_existingMyBookList)) {
          return new RoomOpenHelper.ValidationResult(false, "my_bookList(com.parse.greek.BookListModel).\n"
                  + " Expected:\n" + _infoMyBookList + "\n"
                  + " Found:\n" + _existingMyBookList);
        }
        // All three tables matched, so the open proceeds with no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b5e062c60d2914f2e3ea5e6ed7a7a3de", "a666f93d60d974c06949c8993911a558");
    // The helper is configured with the file name from Room's configuration and with the callback
    // above. The configured factory then creates the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and the tracker observes
    // only the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "my_vocabulary","my_grammar","my_bookList");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or, if one
      // fails, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `my_vocabulary`");
      _db.execSQL("DELETE FROM `my_grammar`");
      _db.execSQL("DELETE FROM `my_bookList`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint flushes the deletes into the main file.
      // VACUUM then runs only if no outer transaction is still open, since SQLite cannot vacuum
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MyVocabularyDao MyVocabularyDao() {
    // Double-checked lazy creation: the fast path reads the volatile field without locking. The
    // second null check inside the lock stops two threads that both saw null from building two
    // DAOs.
    if (_myVocabularyDao != null) {
      return _myVocabularyDao;
    } else {
      synchronized(this) {
        if(_myVocabularyDao == null) {
          _myVocabularyDao = new MyVocabularyDao_Impl(this);
        }
        return _myVocabularyDao;
      }
    }
  }

  @Override
  public MyGrammarDao MyGrammarDao() {
    if (_myGrammarDao != null) {
      return _myGrammarDao;
    } else {
      synchronized(this) {
        if(_myGrammarDao == null) {
          _myGrammarDao = new MyGrammarDao_Impl(this);
        }
        return _myGrammarDao;
      }
    }
  }

  @Override
  public MyBookListDao MyBookListDao() {
    if (_myBookListDao != null) {
      return _myBookListDao;
    } else {
      synchronized(this) {
        if(_myBookListDao == null) {
          _myBookListDao = new MyBookListDao_Impl(this);
        }
        return _myBookListDao;
      }
    }
  }
}
