/*
 * Writes a fully filled BookDetailParceble, with its nested WordsCountModel list, into an Android
 * Parcel and reads it back through CREATOR. Both sides are then compared by their Gson JSON. Every
 * field must therefore be written and read in matching order and type. A second, default
 * WordsCountModel in the list checks that unset fields survive too.
 */
package com.parse.greek

import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelTest {

    @Test
    fun detailsWithTheirWordsSurviveAParcel() {
        val word = WordsCountModel().apply {
            wordsCount = 42; formID = 203; infectedWord = "λύετε"; case = "c"; gender = "g"; number = "2"; tense = "1"
            voice = "1"; person = "2"; mood = "4"; hint_One_Text = "h1"; hint_Two_Text = "h2"; principal_Text = "pp"
            wordType = "4"; inflectedMood = "4"; lexicalForm = "λύω"; lexicalFormMeaning = "I loose"; correctWordCount = "3"
            wordTotalCount = 2; wordEachCount = 2
        }
        val details = BookDetailParceble(headings = "William D. Mounce", vocabulary = listOf("16"), grammar = listOf("16", "33"),
            formList = listOf(word, WordsCountModel()), selectedFrequencyRange = arrayListOf("42"), rdRandomize = true,
            edRestrictQuiz = "5", selectedButtonTag = 4, selectedVerbButtonTag = 2, fromFlag = "ChapterDetails")
        val parcel = Parcel.obtain()
        details.writeToParcel(parcel, 0)
        // The read must start from position 0; without the rewind, createFromParcel would begin at
        // the end of the written data.
        parcel.setDataPosition(0)
        val back = BookDetailParceble.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        // The JSON comparison does not depend on equals in the models, and a field that is skipped
        // or read out of order shows up as a differing value.
        assertEquals(Gson().toJson(details), Gson().toJson(back))
        assertEquals("λύετε", back.formList!![0].infectedWord)
        // wordEachCount is a Long, so the expected value must be 2L for the assertion to match.
        assertEquals(2L, back.formList!![0].wordEachCount)
    }
}
