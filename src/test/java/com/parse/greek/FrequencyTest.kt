/*
 * Robolectric tests of the frequency path, reached from row 0 of the home book list. A range
 * chosen on two NumberPickers, or one named word set, feeds the set-details screen, whose filters
 * and options then shape the quiz. Default icons save a range or set in preferences, so a fresh
 * AppDriver reopens with it. The last test calls DatabaseHelper directly to fix what getWordsCount
 * and getFrequencyRange return.
 */
package com.parse.greek

import android.widget.CompoundButton
import android.widget.NumberPicker
import android.widget.TextView
import com.parse.greek.database.DatabaseHelper
import com.parse.greek.fragments.ChapterDetailsFragment
import com.parse.greek.fragments.FrequencyRangeFragment
import com.parse.greek.fragments.FrequencySetDetailsFragment
import com.parse.greek.fragments.HomeFragment
import com.parse.greek.fragments.OptionsFormFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FrequencyTest {

    private fun openRange(app: AppDriver = AppDriver()): AppDriver {
        app.tapRow(R.id.rcyBookList, 0, R.id.llroot)
        app.tap(R.id.imgNext)
        return app
    }

    /** Turns a picker as a user does: the value changes and its listener hears of it. */
    private fun turn(app: AppDriver, id: Int, value: Int) {
        val picker = app.view<NumberPicker>(id)
        val old = picker.value
        picker.value = value
        // NumberPicker's setValue does not notify its listener, so the shadow's stored listener is
        // called with the old and new values.
        shadowOf(picker).onValueChangeListener.onValueChange(picker, old, value)
    }

    @Test
    fun aFrequencyRangeGivesItsWordsToTheSetDetails() {
        val app = openRange()
        assertTrue(app.topFragment() is FrequencyRangeFragment)
        // Start values are shown as frequencies from highest to lowest, and a picker index selects
        // one of them.
        assertEquals(listOf("19867", "2354", "634", "568", "550", "415", "345", "330", "243", "158", "42"),
            app.view<NumberPicker>(R.id.pickerFrequencyStart).displayedValues.toList())
        // Index 9 is 158 and index 10 is 42, giving "158 To 42". Its 7 forms are the same seven
        // that getWordsCount returns for "42, 158".
        turn(app, R.id.pickerFrequencyStart, 9)
        turn(app, R.id.pickerFrequencyEnd, 10)
        app.tap(R.id.imgNext)
        assertTrue(app.topFragment() is FrequencySetDetailsFragment)
        assertEquals("By Frequency or Sets", app.text(R.id.tvBookHeading))
        assertEquals("158 To 42", app.text(R.id.tvSelectedFrequency))
        assertEquals("7 words selected", app.text(R.id.tvSelectedWords))

        // Back returns to the range screen with the same choice, and Next quizzes the same range
        app.tap(R.id.imgBack)
        assertTrue(app.topFragment() is FrequencyRangeFragment)
        assertEquals(9, app.view<NumberPicker>(R.id.pickerFrequencyStart).value)
        app.tap(R.id.imgNext)
        assertEquals("158 To 42", app.text(R.id.tvSelectedFrequency))
        assertEquals("7 words selected", app.text(R.id.tvSelectedWords))

        // Two Backs lead from set details through the range screen to home.
        app.tap(R.id.imgBack)
        app.tap(R.id.imgBack)
        assertTrue(app.topFragment() is HomeFragment)
    }

    @Test
    fun eachNamedSetGivesItsWords() {
        val app = openRange()
        val sets = listOf(R.id.tvTheArticle to "τό", R.id.tvYUW to "λύομεν", R.id.tvAoristVerbs to "εἶπεν",
            R.id.tvuiVerbs to "δίδωσιν", R.id.tvProperNouns to "Παῦλος", R.id.tvLexicalMiddleVerb to "ἔρχεται",
            R.id.tvContractVerbs to "ποιεῖ", R.id.tvNumbers to "εἷς", R.id.tvComparativeSuperlative to "μείζων")
        // Each pair is a set button and the first form its set yields; the details title repeats
        // the button's text.
        for ((button, word) in sets) {
            val label = app.text(button)
            app.tap(button)
            app.tap(R.id.imgNext)
            assertEquals(label, app.text(R.id.tvCommonSetName))
            val details = app.topFragment() as FrequencySetDetailsFragment
            // Reads the fragment's copyFilterdList to check the first form in the set's list.
            assertEquals(word, details.copyFilterdList!!.first().infectedWord)
            app.tap(R.id.imgBack)
        }
        app.tap(R.id.tvYUW)
        app.tap(R.id.imgNext)
        // The tvYUW set is titled with the lexical form λύω and covers 6 forms.
        assertEquals("λύω", app.text(R.id.tvCommonSetName))
        assertEquals("6 words selected", app.text(R.id.tvSelectedWords))
    }

    @Test
    fun theDefaultIconRestoresTheChosenSet() {
        val app = openRange()
        app.tap(R.id.tvProperNouns)
        // The saved set survives a fresh AppDriver, which resets statics but keeps preferences:
        // Proper Nouns shows selected and the icon is activated.
        app.tap(R.id.imgDefaultFrequency)
        val again = openRange(AppDriver())
        assertEquals(R.drawable.dr_button_select, shadowOf(again.view<TextView>(R.id.tvProperNouns).background).createdFromResId)
        assertTrue(again.view<android.widget.ImageView>(R.id.imgDefaultFrequency).isActivated)
        again.tap(R.id.imgNext)
        assertEquals("Proper Nouns", again.text(R.id.tvCommonSetName))
        // Proper Nouns yields a single form, Παῦλος.
        assertEquals("1 words selected", again.text(R.id.tvSelectedWords))
    }

    @Test
    fun theDefaultIconRestoresTheChosenRange() {
        val app = AppDriver()
        app.tapRow(R.id.rcyBookList, 0, R.id.llroot)
        app.tap(R.id.imgDefaultHome)
        app.tap(R.id.imgNext)
        turn(app, R.id.pickerFrequencyStart, 1)
        turn(app, R.id.pickerFrequencyEnd, 5)
        app.tap(R.id.imgDefaultFrequency)
        // With both the home and frequency defaults saved, a fresh launch opens straight on set
        // details showing the saved range.
        val again = AppDriver()
        assertEquals("2354 To 415", again.text(R.id.tvSelectedFrequency))
        again.tap(R.id.imgBack)
        // Indices 1 and 5 map to 2354 and 415, and Next counts 5 forms for that range.
        assertEquals(listOf(1, 5), listOf(R.id.pickerFrequencyStart, R.id.pickerFrequencyEnd).map { again.view<NumberPicker>(it).value })
        again.tap(R.id.imgNext)
        assertEquals("2354 To 415", again.text(R.id.tvSelectedFrequency))
        assertEquals("5 words selected", again.text(R.id.tvSelectedWords))
    }

    @Test
    fun setDetailsOptionsReachTheQuiz() {
        val app = openRange()
        app.tap(R.id.tvYUW)
        app.tap(R.id.imgNext)
        app.tap(R.id.tvVerbs)
        // Verbs narrow the λύω set from 6 forms to 5, and Imperatives narrow it to 1.
        assertEquals("5 words selected", app.text(R.id.tvSelectedWords))
        app.tap(R.id.tvImperatives)
        assertEquals("1 words selected", app.text(R.id.tvSelectedWords))
        app.tap(R.id.tvAllWords)
        app.view<CompoundButton>(R.id.tbRequireLexicalForm).isChecked = true
        app.view<CompoundButton>(R.id.tbIncorrectAns).isChecked = false
        app.view<TextView>(R.id.edFrRestrictQuiz).text = "2"
        app.view<TextView>(R.id.edFrRequiredAnswerTimes).text = "2"
        app.tap(R.id.imgNext)
        assertTrue(app.topFragment() is OptionsFormFragment)
        assertTrue(ChapterDetailsFragment.isLexicalForm)
        assertTrue(!ChapterDetailsFragment.isRepeatIncorrectAns)
        // With restrict 2 and required answers 2, the quiz shows 4 remaining, while lexical form
        // is required and incorrect answers are not repeated.
        assertEquals("4 Remain", app.text(R.id.tvWordsCount))
        app.tap(R.id.tvCheckNext)
        // With lexical form required, Check without choosing one is refused by a toast.
        assertEquals("Choose lexical form", app.lastToast())

        app.tap(R.id.tvSetup)
        assertTrue(app.topFragment() is FrequencySetDetailsFragment)
        // After emptying the fields and turning Randomize off, Nouns leaves nothing, since the λύω
        // set has no nouns, so Next is refused.
        app.view<TextView>(R.id.edFrRestrictQuiz).text = ""
        app.view<TextView>(R.id.edFrRequiredAnswerTimes).text = ""
        app.view<CompoundButton>(R.id.tbRandomize).isChecked = false
        app.tap(R.id.tvNouns)
        app.tap(R.id.imgNext)
        assertEquals("Please choose at least one word to continue", app.lastToast())

        // a new visit shows the toggles at their defaults, and the quiz follows them again
        app.tap(R.id.imgBack)
        // Back and Next build the details screen again, with the toggles at their defaults.
        app.tap(R.id.imgNext)
        assertTrue(!ChapterDetailsFragment.isLexicalForm)
        assertTrue(ChapterDetailsFragment.isRepeatIncorrectAns)

        // All Verbs after a mood quizzes every verb again
        app.tap(R.id.tvVerbs)
        app.tap(R.id.tvImperatives)
        app.tap(R.id.tvAllVerbs)
        app.tap(R.id.imgNext)
        // All Verbs after Imperatives brings back all 5 verbs.
        assertEquals("5 Remain", app.text(R.id.tvWordsCount))
    }

    @Test
    fun wordsCountQueriesBySetNameOrByRange() {
        val app = AppDriver()
        val db = DatabaseHelper(app.activity)
        db.addNewCoulmn(app.activity)
        // A comma list of frequencies returns every form with one of those values, here the 7
        // forms for 42 and 158.
        assertEquals(listOf("λύομεν", "λύετε", "λύετε", "λῦσαι", "λύοντες", "λελύκαμεν", "Παῦλος"),
            db.getWordsCount(app.activity, "42, 158", "").map { it.infectedWord })
        // A set key such as AORIST selects by set instead, with the frequency argument "".
        assertEquals(listOf("εἶπεν"), db.getWordsCount(app.activity, "", "AORIST").map { it.infectedWord })
        assertEquals(listOf("λόγος"), db.getWordsCount(app.activity, "330", "").map { it.infectedWord })
        // a precomposed λύω is not the set's key
        assertEquals(emptyList<String>(), db.getWordsCount(app.activity, "", "λύω").map { it.infectedWord })
        // single() also checks that frequency 330 gives exactly one row.
        val first = db.getWordsCount(app.activity, "330", "").single()
        assertEquals("2nd declension", first.hint_Two_Text)
        assertEquals("0", first.correctWordCount)
        // Sixteen entries, six starting at 42. Their 11 distinct starts are exactly the 11 values
        // the start picker shows.
        assertEquals(listOf(42, 42, 42, 42, 42, 42, 158, 243, 330, 345, 415, 550, 568, 634, 2354, 19867),
            db.getFrequencyRange(app.activity).map { it.frequencyRangeStart }.sorted())
    }
}
