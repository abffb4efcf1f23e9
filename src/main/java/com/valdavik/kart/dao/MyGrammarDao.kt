/*
 * Room access to table my_grammar, the parsing chapters a user can pick. It offers
 * replace-on-conflict inserts, a bulk clear, lists ordered by sortOrder or filtered by isSelected,
 * and per-label lookups and selection updates. The tests call it inside doAsync blocks.
 */
package com.valdavik.kart.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.parse.greek.GrammerModel

/**
 * Rows are keyed by grammerCount, the parsing chapter label, so a lookup or update by label
 * addresses at most one chapter.
 */
@Dao
interface MyGrammarDao {

    /**
     * A row whose primary key already exists is replaced, not updated in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(grammerModel: GrammerModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(grammarList: List<GrammerModel>)

    @Update
    fun update(vararg gm: GrammerModel)

    @Query("DELETE FROM my_grammar")
    fun deleteGrammar()

    @Query("SELECT * FROM my_grammar ORDER BY sortOrder")
    fun getGrammarList(): List<GrammerModel>

    /**
     * SQLite LIKE ignores ASCII case and treats % and _ in the argument as wildcards, so it can
     * match more than the exact label.
     */
    @Query("SELECT * FROM my_grammar WHERE grammerCount LIKE :grammerName")
    fun findByVocabulary(grammerName: String): List<GrammerModel>

    @Query("SELECT * FROM my_grammar WHERE isSelected = :isSelected")
    fun getSelectedGrammarList(isSelected: Boolean): List<GrammerModel>

    /**
     * Matches the label exactly; if no row has it, nothing changes and no error is raised.
     */
    @Query("UPDATE my_grammar SET isSelected=:selected WHERE grammerCount = :grammarCount")
    fun updateGrammarId(selected: Boolean, grammarCount: String)

    @Query("SELECT grammerCount FROM my_grammar WHERE grammerCount = :grammarCount LIMIT 1")
    fun getItemId(grammarCount: String): String

    /**
     * EXISTS yields 0 or 1, which Room maps to the Boolean.
     */
    @Query("SELECT EXISTS(SELECT * FROM my_grammar WHERE grammerCount == :grammarCount)")
    fun isGrammarExist(grammarCount: String): Boolean
}
