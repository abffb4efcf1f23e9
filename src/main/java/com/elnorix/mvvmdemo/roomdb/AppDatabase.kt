/*
 * Defines the Room database holding the vocabulary, grammar and book list tables and exposes one
 * DAO per table. Calling AppDatabase(context) returns a single shared instance, which is built on
 * the first call.
 */
package com.elnorix.mvvmdemo.roomdb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.valdavik.kart.dao.MyBookListDao
import com.valdavik.kart.dao.MyGrammarDao
import com.valdavik.kart.dao.MyVocabularyDao
import com.parse.greek.BookListModel
import com.parse.greek.GrammerModel
import com.parse.greek.VocabularyModel

@Database(entities = [VocabularyModel::class, GrammerModel::class, BookListModel::class], version = 1, exportSchema = false)

abstract class AppDatabase : RoomDatabase() {
    abstract fun MyVocabularyDao(): MyVocabularyDao
    abstract fun MyGrammarDao(): MyGrammarDao
    abstract fun MyBookListDao(): MyBookListDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null
        private val LOCK = Any()

        /**
         * The volatile field is checked again inside the lock, so two threads racing on first use
         * do not each build a database.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: buildDatabase(context).also {
                instance = it
            }
        }

        private fun buildDatabase(context: Context) = Room.databaseBuilder(
            context,
            AppDatabase::class.java, "my_parse_greek.db"
        ).build()
    }
}
