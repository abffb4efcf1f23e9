/*
 * Copies a prebuilt SQLite file from the app's assets into the app's database directory, then runs
 * queries on the ZTHE_VOCABULARY table and maps the rows into model objects. createDataBase checks
 * whether the file exists; if it does not, it has the base helper create an empty file and then
 * overwrites that file with the asset bytes. Each query method stores a fresh DatabaseHelper in
 * sqLiteOpenHelper, opens that helper's writable database, runs rawQuery and reads columns by
 * fixed index. In its finally block each query method closes the cursor and then calls close(),
 * which releases myDataBase, the stored helper and this helper's own connection. DB_PATH is
 * companion state set in the constructor and read by copyDataBase and openDataBase, and the
 * Z_CORRECTCOUNT column is added only when an update first needs it.
 */
package com.parse.greek.database

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import com.parse.greek.FrequencyRangeCountModel
import com.parse.greek.LexicalFormModel
import com.parse.greek.WordsCountModel

import java.io.FileOutputStream
import java.io.IOException
import java.sql.SQLException

/**
 * Schema version 1 is passed to the base helper. Connections from writableDatabase belong to the
 * base class, while myDataBase is a separate handle that only openDataBase opens.
 */
class DatabaseHelper(private val myContext: Context) :
    SQLiteOpenHelper(myContext, DB_NAME, null, 1) {
    /**
     * Null until openDataBase runs; after that it is read-only and stays open until close().
     */
    private var myDataBase: SQLiteDatabase? = null
    /**
     * Each query or update call overwrites this field with a new helper, so close() reaches only
     * the most recent one.
     */
    private var sqLiteOpenHelper: SQLiteOpenHelper? = null


    init {
        // DB_PATH lives in the companion object, so every instance writes the same absolute path
        // into it. Because this runs in the constructor, the path is set before any instance
        // method can read it.
        DB_PATH = myContext.getDatabasePath(DB_NAME).absolutePath
        Log.e("Database Path", DB_PATH)


    }

    /**
     * Locks on this helper instance, so close calls on the same object from different threads run
     * one at a time.
     */
    @Synchronized
    override fun close() {
        if (myDataBase != null) myDataBase!!.close()
        // The helper that the last query opened is released with this one.
        sqLiteOpenHelper?.close()
        // Releases the connection that this helper itself opened through writableDatabase, for
        // example in isFieldExist.
        super.close()
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    @Throws(IOException::class)
    fun createDataBase() {
        // Only the file's presence is checked, not its contents, so any existing file at that path
        // skips the copy.
        val dbExist = checkDataBase()
        // When the file is absent, writableDatabase makes the base helper create the file and run
        // onCreate. copyDataBase then overwrites that new file at DB_PATH with the asset.
        if (!dbExist) {
            //By calling this method and empty database will be created into the default system path
            //of your application so we are going to be able to overwrite that database with our database.
            this.writableDatabase
            try {
                copyDataBase()
            } catch (e: IOException) {
                // An IOException is rethrown as an Error, which is not an Exception, so the catch
                // blocks in the query methods below would not catch it.
                throw Error("Error copying database")
            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private fun checkDataBase(): Boolean {
        // Resolves the same path that the constructor stored in DB_PATH.
        return myContext.getDatabasePath(DB_NAME).exists()
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring byteStream.
     */
    @Throws(IOException::class)
    private fun copyDataBase() {

        //Open your local db as the input stream
        val myInput = myContext.assets.open(DB_NAME)

        // Path to the just created empty db
        val outFileName = DB_PATH

        //Open the empty db as the output stream
        val myOutput = FileOutputStream(outFileName)

        //transfer bytes from the inputfile to the outputfile
        val buffer = ByteArray(1024)
        var length: Int
        // read returns -1 at the end of the asset, which ends the loop. A 2500-byte asset, for
        // example, is copied as 1024, 1024 and 452 bytes.
        while ((myInput.read(buffer).also { length = it }) > 0) {
            myOutput.write(buffer, 0, length)
        }

        //Close the streams
        myOutput.flush()
        myOutput.close()
        myInput.close()
    }

    @Throws(SQLException::class)
    fun openDataBase() {
        // Opens its own read-only connection on the copied file, separate from the helper-managed
        // connections that the query methods use.
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY)
    }

    override fun onCreate(db: SQLiteDatabase) {
        // Runs only when the base helper creates a new file, which here means the empty file made
        // in createDataBase just before the copy.
        db.disableWriteAheadLogging()
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        TODO("Not yet implemented")
    }


    /**
     * Adds Z_CORRECTCOUNT as an INTEGER with DEFAULT 0, so existing rows read 0 afterwards. The
     * existence check runs on this helper's connection, while the ALTER runs on the new helper's
     * connection to the same file.
     */
    fun addNewCoulmn(activity: Activity) {
        sqLiteOpenHelper = DatabaseHelper(activity)
        var sqLiteDatabase = (sqLiteOpenHelper as DatabaseHelper).writableDatabase;
        var isColumnExist =
            isFieldExist(DatabaseHelper.TABLENAME, "Z_CORRECTCOUNT")
        if (isColumnExist) {
            Log.e(
                "DataBase helper",
                "Already exist in " + DatabaseHelper.TABLENAME
            )
        } else {
            var AlterQuery =
                "ALTER TABLE ${DatabaseHelper.TABLENAME} ADD COLUMN Z_CORRECTCOUNT INTEGER DEFAULT 0"
            sqLiteDatabase.execSQL(AlterQuery);
            Log.e(
                "DataBase helper",
                "New column Added in " + DatabaseHelper.TABLENAME
            )
        }
        // Closes only the connection opened through the new helper. This helper's own connection
        // from isFieldExist stays open until close().
        sqLiteDatabase.close()
    }

    fun isFieldExist(tableName: String, fieldName: String): Boolean {
        var isExist = false
        val res = writableDatabase.rawQuery("PRAGMA table_info($tableName)", null)
        res.moveToFirst()
        do {
            val currentColumn = res.getString(1)
            if (currentColumn == fieldName) {
                isExist = true
            }
        } while (res.moveToNext())
        res.close()
        return isExist
    }

    /**
     * Any exception is logged, and the rows collected up to that point are returned, possibly
     * none.
     */
    fun getWordsCount(activity: Activity, getFrequencyRange: String, selectedSetName: String): List<WordsCountModel> {
        // Any rows added before an exception stay in the returned list.
        var wordsList: ArrayList<WordsCountModel> = ArrayList<WordsCountModel>()
        var cursor: Cursor? = null
        try {
            sqLiteOpenHelper = DatabaseHelper(activity)
            var sqLiteDatabase = (sqLiteOpenHelper as DatabaseHelper).writableDatabase;
            var query = ""
            // Only "aorist" is matched ignoring case; every other set name must match exactly.
            // Each named set filters on zhint_text or ZWORD_FREQUENCY.
            if (selectedSetName.equals("aorist", ignoreCase = true)) {
                query =
                    "select * from " + TABLENAME + " where zhint_text == 'liquid & 2 aorist' OR " +
                            "zhint_text == '2 aorist' OR zhint_text == 'lexical middle & 2 aorist'"
            } else if (selectedSetName == "μι") {
                query =
                    "select * from " + TABLENAME + " where zhint_text == 'μι verb'"

            } else if (selectedSetName == "properNoun") {
                query =
                    "select * from " + TABLENAME + " where zhint_text == 'proper noun'"
            } else if (selectedSetName == "lexical") {
                query =
                    "select * from " + TABLENAME + " where zhint_text == 'lexical middle' OR " +
                            "zhint_text='lexical middle & 2 aorist'"
            } else if (selectedSetName == "contract") {
                query =
                    "select * from " + TABLENAME + " where zhint_text == 'contract'"
            } else if (selectedSetName == "number") {
                query =
                    "select * from " + TABLENAME + " where zhint_text == 'cardinal' OR " +
                            "zhint_text='ordinal'"
            } else if (selectedSetName == "comparative") {
                query =
                    "select * from " + TABLENAME + " where zhint_text == 'comparative' OR " +
                            "zhint_text='superlative'"
            } else if (selectedSetName == "article") {
                query =
                    "select * from " + TABLENAME + " where ZWORD_FREQUENCY == 'the article'"
            } else if (selectedSetName == "λυ\u0341ω") {
                query =
                    "select * from " + TABLENAME + " where ZWORD_FREQUENCY == 'λυ\u0341ω'"
            } else {
                // getFrequencyRange is pasted into the IN list unchanged, so it must already be
                // comma-separated SQL values. For example, "1,2,3" gives SELECT * FROM
                // ZTHE_VOCABULARY where ZWORD_COUNT IN (1,2,3).
                query =
                    "SELECT * FROM " + TABLENAME + " where ZWORD_COUNT IN (" + getFrequencyRange + ")"
            }
            cursor = sqLiteDatabase.rawQuery(query, null)

            // moveToFirst returns false when no rows match, which leaves the list empty.
            if (cursor.moveToFirst()) {
                do {
                    val wordsCountModel: WordsCountModel = WordsCountModel()
                    // Rows whose first column reads 0 are skipped.
                    if (cursor.getInt(0) != 0) {
                        wordsCountModel.wordsCount = cursor.getInt(0)
                        wordsCountModel.formID = cursor.getInt(3)
                        // These indexes depend on the column order of the shipped table. If the
                        // table has no column 43, for example because Z_CORRECTCOUNT was never
                        // added, getString(43) throws on the first row and the method returns an
                        // empty list.
                        wordsCountModel.infectedWord = cursor.getString(20)
                        wordsCountModel.case = cursor.getString(19)
                        wordsCountModel.gender = cursor.getString(21)
                        wordsCountModel.number = cursor.getString(23)
                        wordsCountModel.tense = cursor.getString(25)
                        wordsCountModel.voice = cursor.getString(26)
                        wordsCountModel.person = cursor.getString(24)
                        wordsCountModel.mood = cursor.getString(22)
                        wordsCountModel.hint_One_Text = cursor.getString(18)
                        wordsCountModel.hint_Two_Text = cursor.getString(17)
                        wordsCountModel.principal_Text = cursor.getString(35)
                        wordsCountModel.wordType = cursor.getString(40)
                        // Column 22 feeds both mood and inflectedMood, so the two fields always
                        // hold the same value.
                        wordsCountModel.inflectedMood = cursor.getString(22)
                        wordsCountModel.lexicalForm = cursor.getString(27)
                        wordsCountModel.lexicalFormMeaning = cursor.getString(28)
                        wordsCountModel.correctWordCount = cursor.getString(43)
                        wordsList.add(wordsCountModel)
                    }
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            Log.e("DataBase helper", "Query failed", e)
            close()
        } finally {
            // The cursor is closed before close() releases the helper connections it came from.
            cursor?.close()
            close()
        }
        return wordsList
    }

    /**
     * Reads one column from every row and skips empty strings. columnName goes into the SQL text
     * as-is, so it must be a real column of ZTHE_VOCABULARY.
     */
    fun getVocabulary(activity: Activity, columnName: String): List<String> {
        var vocabularyList: ArrayList<String> = ArrayList<String>()
        var cursor: Cursor? = null
        try {
            sqLiteOpenHelper = DatabaseHelper(activity)
            var sqLiteDatabase = (sqLiteOpenHelper as DatabaseHelper).writableDatabase;
            // version here is the schema version that the helper manages (1 for a file this helper
            // created), not the SQLite library version.
            Log.e("ZTHE_VOCABULARY", "SQLite Version:" + sqLiteDatabase.version)
            var query = "SELECT $columnName FROM " + TABLENAME
            cursor = sqLiteDatabase.rawQuery(query, null)
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.getString(0) != "") {
                        vocabularyList.add(cursor.getString(0))
                    }
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            Log.e("DataBase helper", "Query failed", e)
            close()
        } finally {
            cursor?.close()
            close()
        }
        return vocabularyList
    }

    /**
     * Runs the same query as getVocabulary without the version log. Empty strings are dropped, and
     * duplicates and row order are kept.
     */
    fun getGrammar(activity: Activity, columnName: String): List<String> {
        var grammarList: ArrayList<String> = ArrayList<String>()
        var cursor: Cursor? = null
        try {
            sqLiteOpenHelper = DatabaseHelper(activity)
            var sqLiteDatabase = (sqLiteOpenHelper as DatabaseHelper).writableDatabase;
            var query = "SELECT $columnName FROM " + TABLENAME
            cursor = sqLiteDatabase.rawQuery(query, null)
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.getString(0) != "") {
                        grammarList.add(cursor.getString(0))
                    }
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            Log.e("DataBase helper", "Query failed", e)
            close()
        } finally {
            cursor?.close()
            close()
        }
        return grammarList
    }

    fun getVocuGrammWordsCount(
        activity: Activity,
        columnNameGrammar: String,
        getGrammar: String,
        columnNameVocabulary: String,
        getVocabulary: String
    ): List<WordsCountModel> {
        var wordsList: ArrayList<WordsCountModel> =
            ArrayList<WordsCountModel>()
        var cursor: Cursor? = null
        try {
            sqLiteOpenHelper = DatabaseHelper(activity)
            val sqLiteDatabase = (sqLiteOpenHelper as DatabaseHelper).writableDatabase;

            // An empty vocabulary filters by grammar only, an empty grammar filters by vocabulary
            // only, and when both are given they are joined with AND. For example, getGrammar
            // "'a','b'" with an empty getVocabulary gives select * from ZTHE_VOCABULARY where
            // <grammar column> IN ('a','b').
            val query = if (getVocabulary == "") {
                "select * from $TABLENAME where $columnNameGrammar IN (" +
                        "$getGrammar" +
                        ")"
            } else if (getGrammar == "") {
                "select * from $TABLENAME where $columnNameVocabulary IN(" +
                        getVocabulary + ")"

            } else {
                "select * from $TABLENAME where $columnNameGrammar IN (" +
                        "$getGrammar" +
                        ") AND $columnNameVocabulary IN(" +
                        getVocabulary + ")"
            }
            // Both value lists are inserted unchanged, so string values must arrive already
            // quoted.
            cursor = sqLiteDatabase.rawQuery(query, null)
            if (cursor.moveToFirst()) {
                do {
                    val wordsCountModel = WordsCountModel()
                    // Rows are mapped with the same fixed indexes as getWordsCount, so any change
                    // to the table layout has to be made in both places.
                    if (cursor.getInt(0) != 0) {
                        wordsCountModel.wordsCount = cursor.getInt(0)
                        wordsCountModel.formID = cursor.getInt(3)
                        wordsCountModel.infectedWord = cursor.getString(20)
                        wordsCountModel.case = cursor.getString(19)
                        wordsCountModel.gender = cursor.getString(21)
                        wordsCountModel.number = cursor.getString(23)
                        wordsCountModel.tense = cursor.getString(25)
                        wordsCountModel.voice = cursor.getString(26)
                        wordsCountModel.person = cursor.getString(24)
                        wordsCountModel.mood = cursor.getString(22)
                        wordsCountModel.hint_One_Text =
                            cursor.getString(18)
                        wordsCountModel.hint_Two_Text =
                            cursor.getString(17)
                        wordsCountModel.principal_Text = cursor.getString(35)
                        wordsCountModel.wordType = cursor.getString(40)
                        wordsCountModel.inflectedMood = cursor.getString(22)
                        wordsCountModel.lexicalForm = cursor.getString(27)
                        wordsCountModel.lexicalFormMeaning = cursor.getString(28)
                        wordsCountModel.correctWordCount = cursor.getString(43)
                        wordsList.add(wordsCountModel)
                    }
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            Log.e("DataBase helper", "Query failed", e)
            close()
        } finally {
            cursor?.close()
            close()
        }
        return wordsList
    }

    /**
     * Returns one entry for each row whose first column is nonzero, with no de-duplication. Two
     * rows that share a lexical form give two entries.
     */
    fun getLexicalFormList(activity: Activity): List<LexicalFormModel> {
        var lexicalFormList: ArrayList<LexicalFormModel> =
            ArrayList<LexicalFormModel>()
        var cursor: Cursor? = null
        try {
            sqLiteOpenHelper = DatabaseHelper(activity)
            var sqLiteDatabase = (sqLiteOpenHelper as DatabaseHelper).writableDatabase;
            var query = "SELECT * FROM $TABLENAME"
            cursor = sqLiteDatabase.rawQuery(query, null)
            if (cursor.moveToFirst()) {
                do {
                    val lexicalFormModel: LexicalFormModel =
                        LexicalFormModel()
                    if (cursor.getInt(0) != 0) {
                        lexicalFormModel.lexicalCount = cursor.getInt(0)
                        lexicalFormModel.lexicalForm = cursor.getString(27)
                        lexicalFormList.add(lexicalFormModel)
                    }
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            Log.e("DataBase helper", "Query failed", e)
            close()
        } finally {
            cursor?.close()
            close()
        }
        return lexicalFormList
    }
     /**
      * Writes count into Z_CORRECTCOUNT on every row whose ZFORM_ID equals formID.
      */
     fun updateCorrectWordCount(activity: Activity, count: Int, formID: Int)
     {
         sqLiteOpenHelper = DatabaseHelper(activity)
         var sqLiteDatabase = (sqLiteOpenHelper as DatabaseHelper).writableDatabase;
         // When the column is missing it is added first, and the call is then made again to store
         // count.
         var isColumnExist=isFieldExist(DatabaseHelper.TABLENAME,"Z_CORRECTCOUNT")
         if (isColumnExist) {
             val values = ContentValues()
             values.put("Z_CORRECTCOUNT", count)

             // formID is an Int, so the where clause can only contain a number. The number of rows
             // updated is not checked, so an unknown formID changes nothing and still logs
             // success.
             sqLiteDatabase.update(DatabaseHelper.TABLENAME, values, "ZFORM_ID ="+formID, null)
             Log.e("DataBase helper" ,"Count update succesfully" + count)
             // Closes only the new helper's connection. This helper's own connection, opened by
             // isFieldExist, stays open.
             sqLiteDatabase.close()
         }
         else{
             addNewCoulmn(activity)
             updateCorrectWordCount(activity, count, formID)
         }
     }
     /**
      * Each row with a nonzero ZWORD_COUNT becomes one model whose start and end are both that
      * count. For example, a row with 57 gives start 57 and end 57.
      */
     fun getFrequencyRange(activity: Activity): List<FrequencyRangeCountModel> {
         var  frequencyRangeList: ArrayList<FrequencyRangeCountModel> =
             ArrayList<FrequencyRangeCountModel>()
         var cursor: Cursor? = null
         try {
             sqLiteOpenHelper = DatabaseHelper(activity)
             var sqLiteDatabase = (sqLiteOpenHelper as DatabaseHelper).writableDatabase;
             var query = "SELECT ZWORD_COUNT FROM $TABLENAME"
             cursor = sqLiteDatabase.rawQuery(query, null)
             if (cursor.moveToFirst()) {
                 do {
                     val frequencyRangeCountModel: FrequencyRangeCountModel =
                         FrequencyRangeCountModel()
                     if (cursor.getInt(0) != 0) {
                         frequencyRangeCountModel.frequencyRangeStart =cursor.getInt(0)
                         frequencyRangeCountModel.frequencyRangeEnd = cursor.getInt(0)
                         // Duplicates are kept, in the order the query returns them, so ten rows
                         // with the same count give ten equal entries.
                         frequencyRangeList.add(frequencyRangeCountModel)
                     }
                 } while (cursor.moveToNext())
             }
         } catch (e: Exception) {
             Log.e("DataBase helper", "Query failed", e)
             close()
         } finally {
             cursor?.close()
             close()
         }
         return frequencyRangeList
     }
    /**
     * DB_PATH is shared by all instances and set by whichever constructor ran last. TABLENAME is
     * public, and every query in this class names it.
     */
    companion object {
        private var DB_PATH = ""
        private const val DB_NAME = "ParseGreek.sqlite"
        const val TABLENAME = "ZTHE_VOCABULARY"

    }

}
