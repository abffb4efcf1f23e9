/*
 * Room DAO for the MyBookList table that reads all books or only selected ones, inserts, updates
 * and deletes rows, and checks or sets selection by heading. Room generates every method except
 * deleteAndInsert, which chains two of the generated calls.
 */
package com.valdavik.kart.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.parse.greek.BookListModel

@Dao
interface MyBookListDao {

    @Query("Select * from MyBookList")
    fun getBookList(): List<BookListModel>

    @Query("Select * from MyBookList where isSelected == :isSelected")
    fun getSelectedBookList(isSelected: Boolean): List<BookListModel>

    /**
     * Uses the default conflict strategy, so a heading that is already stored makes this insert
     * fail.
     */
    @Insert
    fun insertAll(bookModel: List<BookListModel>)

    /**
     * With REPLACE, inserting an existing heading overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bookModel: BookListModel)

    @Update
    fun update(vararg bookModel: BookListModel)

    @Delete
    fun deleteBook(vararg bookModel: BookListModel)

    @Query("Delete from MyBookList")
    fun deleteBookList()

    @Query("SELECT EXISTS(SELECT 1 FROM MyBookList WHERE headings = :headings LIMIT 1)")
    fun isBookExist(headings: String): Boolean

    @Query("Update MyBookList set isSelected = :isSelected where headings = :headings")
    fun updateDeleteId(isSelected: Boolean, headings: String)

    @Query("Select headings from MyBookList where headings = :headings")
    fun getItemId(headings: String): String

    /**
     * Removes the row whose heading matches, then inserts the given object in its place.
     */
    fun deleteAndInsert(bookModel: BookListModel) {
        deleteBook(bookModel)
        insert(bookModel)
    }
}
