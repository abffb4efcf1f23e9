/*
 * Room access to table my_vocabulary, the vocabulary chapters a user can pick. It offers
 * replace-on-conflict inserts, a bulk clear, lists ordered by sortOrder or filtered by isSelected,
 * and per-label lookups and selection updates. The tests call it inside doAsync blocks.
 */
package com.valdavik.kart.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.parse.greek.VocabularyModel

/**
 * Rows are keyed by vocabularyCount, the chapter label, so a lookup or update by label addresses
 * at most one chapter.
 */
@Dao
interface MyVocabularyDao {

    /**
     * A row whose primary key already exists is replaced, not updated in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vocabularyModel: VocabularyModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vocabularyModels: List<VocabularyModel>)

    @Update
    fun update(vararg vocabularyModels: VocabularyModel)

    @Query("DELETE FROM my_vocabulary")
    fun deleteVocabulary()

    /**
     * Matches the label exactly; a label with no row changes nothing.
     */
    @Query("UPDATE my_vocabulary SET isSelected=:isSelected WHERE vocabularyCount = :vocabularyCount")
    fun updateVocabularyId(isSelected: Boolean, vocabularyCount: String)

    /**
     * Compares the whole text: "the article" stored gives true, and a never-stored λύω gives
     * false.
     */
    @Query("SELECT EXISTS(SELECT * FROM my_vocabulary WHERE vocabularyCount == :fullVocabulary)")
    fun isVocabularyExist(fullVocabulary: String): Boolean

    /**
     * SQLite LIKE ignores ASCII case and treats % and _ as wildcards, so this can match more than
     * the exact label.
     */
    @Query("SELECT * FROM my_vocabulary WHERE vocabularyCount LIKE :id")
    fun findByVocabulary(id: String): List<VocabularyModel>

    @Query("SELECT * FROM my_vocabulary ORDER BY sortOrder")
    fun getVocabularyList(): List<VocabularyModel>

    @Query("SELECT * FROM my_vocabulary WHERE isSelected = :isSelected")
    fun getSelectedVocabularyList(isSelected: Boolean): List<VocabularyModel>

    @Query("SELECT vocabularyCount FROM my_vocabulary WHERE vocabularyCount = :vocabularyCount LIMIT 1")
    fun getItemId(vocabularyCount: String): String
}
