/*
 * Runs the parsing quiz through the real screens and checks grading, counting and colouring for
 * each answer panel. Most tests build words with word(), then open OptionsFormFragment through
 * quiz(). quiz() groups repeated inflected forms into "k of N" counts and can set
 * ChapterDetailsFragment's static options before the form reads them. Two tests instead start from
 * the book list and use the chapter data in the app's database. A typical step is answer() to tap
 * options, check() to grade, then check() again to move to the next word. Counts, backgrounds and
 * toasts are read back through the AppDriver helpers below.
 */
package com.parse.greek

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.parse.greek.database.DatabaseHelper
import com.parse.greek.fragments.ChapterDetailsFragment
import com.parse.greek.fragments.FrequencySetDetailsFragment
import com.parse.greek.fragments.OptionsFormFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class QuizTest {

    /**
     * Unset attributes stay empty strings, so a word carries only the parsing attributes its part
     * of speech uses. inflectedMood copies mood, and wordType is always "4".
     */
    private fun word(inflected: String, case: String = "", gender: String = "", number: String = "", tense: String = "",
                     voice: String = "", mood: String = "", person: String = "", lexical: String = "λύω", hint: String = "") =
        WordsCountModel().apply {
            infectedWord = inflected; this.case = case; this.gender = gender; this.number = number; this.tense = tense
            this.voice = voice; this.mood = mood; this.person = person; lexicalForm = lexical; lexicalFormMeaning = "meaning"
            hint_One_Text = hint; hint_Two_Text = ""; principal_Text = ""; correctWordCount = "0"; wordType = "4"; inflectedMood = mood
        }

    /** Opens the quiz on these words as the details screens hand them on: grouped into "k of N". */
    private fun quiz(vararg words: WordsCountModel, options: () -> Unit = {}): AppDriver {
        val app = AppDriver()
        // Runs before the fragment is set, so any static ChapterDetailsFragment option it changes
        // is already in place when the form reads it.
        options()
        // Each word's group is every word with the same inflected form. For the two λύετε entries
        // in lyete(), both get wordTotalCount 2, and their wordEachCount values are 1 and 2, shown
        // as "1 of 2" and "2 of 2".
        words.forEach { w ->
            val group = words.filter { it.infectedWord == w.infectedWord }
            w.wordTotalCount = group.size.toLong()
            w.wordEachCount = group.indexOf(w) + 1L
        }
        val bundle = Bundle()
        bundle.putParcelable("BOOK_DETAILS", BookDetailParceble(headings = "Test", formList = words.toList(), fromFlag = "ChapterDetails"))
        bundle.putParcelable("BOOK_DATA", BookListModel("Test"))
        app.activity.setFragment(OptionsFormFragment(), bundle)
        app.idle()
        return app
    }

    private fun AppDriver.answer(vararg ids: Int) = ids.forEach { tap(it) }
    private fun AppDriver.check() = tap(R.id.tvCheckNext)
    /**
     * Returns the drawable resource the view's background was created from, so a test can compare
     * it with R.drawable ids such as dr_option_incorrect.
     */
    private fun AppDriver.paint(id: Int) = shadowOf(view<View>(id).background).createdFromResId
    /**
     * Order is correct count, incorrect count, remaining text; an empty string means nothing has
     * been counted on that side yet.
     */
    private fun AppDriver.counts() = listOf(text(R.id.tvCorrectCount), text(R.id.tvIncorrectCount), text(R.id.tvWordsCount))
    private fun AppDriver.shown(id: Int) = view<View>(id).visibility == View.VISIBLE

    /**
     * Present, active, indicative on the third panel, used as the start of a full verb answer.
     */
    private val present = intArrayOf(R.id.tvOp3Present, R.id.tvOp3Active, R.id.tvOp3Indicative)

    /**
     * Row 7 is William D. Mounce and chapter "4" is chosen. Randomize is turned off so the words
     * come in a fixed order: λόγος, then εἶπεν. The correct answer to λόγος drops the remaining
     * count to 1. The wrong answer to εἶπεν keeps it at 1, because the incorrect word stays in the
     * quiz.
     */
    @Test
    fun quizFromChapterDetailsGradesCountsAndStoresTheCount() {
        val app = AppDriver()
        app.tapRow(R.id.rcyBookList, 7, R.id.llroot)
        app.tap(R.id.imgNext)
        app.tapChapter(R.id.rcyVocabularyList, "4")
        app.tap(R.id.imgNext)
        app.view<android.widget.CompoundButton>(R.id.tbChRandomize).isChecked = false
        app.tap(R.id.imgNext)

        assertEquals("λόγος", app.text(R.id.tvHeading))
        assertTrue(app.view<TextView>(R.id.tvHeading).typeface != Typeface.DEFAULT)
        assertEquals("λόγος", app.text(R.id.tvLexicalForm))
        assertEquals("word", app.text(R.id.tvLexicalMeaning))
        assertTrue(app.shown(R.id.llOptionOne))
        assertEquals("2 Remain", app.text(R.id.tvWordsCount))
        app.answer(R.id.tvNomintive, R.id.tvMasculine, R.id.tvSingular)
        app.check()
        assertEquals(listOf("1", "", "1 Remain"), app.counts())
        // After grading, the check button is painted selected; the next check() moves on rather
        // than grading again.
        assertEquals(R.drawable.dr_button_select, app.paint(R.id.tvCheckNext))

        app.check()
        assertEquals("εἶπεν", app.text(R.id.tvHeading))
        assertTrue(app.shown(R.id.llOptionThree))
        app.answer(*present, R.id.tvOp3Third, R.id.tvOp3Singular)
        app.check()
        assertEquals(listOf("1", "1", "1 Remain"), app.counts())
        assertEquals(R.drawable.dr_option_incorrect, app.paint(R.id.tvOp3Present))
        // A wrong choice is painted incorrect and the right option is painted selected, so the
        // correct answer is visible.
        assertEquals(R.drawable.dr_button_select, app.paint(R.id.tvOp3Aorist))
        app.check()
        assertEquals("This is Last Question", app.lastToast())

        // the stored count is read back: "ignore words answered correctly 1 time" leaves only εἶπεν
        assertEquals("1", DatabaseHelper(app.activity).getWordsCount(app.activity, "330", "").single().correctWordCount)
        app.tap(R.id.tvSetup)
        app.view<TextView>(R.id.edIgnoreWordsTimes).text = "1"
        app.tap(R.id.imgNext)
        // Setting the ignore count to 1 after λόγος was stored with one correct answer leaves
        // εἶπεν as the only word.
        assertEquals("εἶπεν", app.text(R.id.tvHeading))
        assertEquals("1 Remain", app.text(R.id.tvWordsCount))
    }

    /**
     * Marks three words as answered correctly once in the database, then asks for at most 5 words
     * while ignoring words answered correctly once. Only εἶπεν is left, so the quiz holds 1 word
     * rather than 5. The second half applies the same filter to a frequency range and expects a
     * toast while the set details screen stays open.
     */
    @Test
    fun wordsIgnoredForCorrectAnswersLeaveTheEmptyCheckAndTheClampToTheWordsLeft() {
        val app = AppDriver()
        val db = DatabaseHelper(app.activity)
        // The column is added before updateCorrectWordCount writes into it.
        db.addNewCoulmn(app.activity)
        // λόγος, ἀνθρώπων and τό answered correctly once
        listOf(101, 102, 103).forEach { db.updateCorrectWordCount(app.activity, 1, it) }
        app.tapRow(R.id.rcyBookList, 7, R.id.llroot)
        app.tap(R.id.imgNext)
        listOf("4", "10").forEach { app.tapChapter(R.id.rcyVocabularyList, it) }
        app.tap(R.id.imgNext)
        assertEquals("3 words selected", app.text(R.id.tvSelectedWords))
        app.view<TextView>(R.id.edRestrictQuiz).text = "5"
        app.view<TextView>(R.id.edIgnoreWordsTimes).text = "1"
        app.tap(R.id.imgNext)
        assertEquals("εἶπεν", app.text(R.id.tvHeading))
        assertEquals("1 Remain", app.text(R.id.tvWordsCount))

        // the range 19867 To 19867 holds τό alone, so no word is left and the set details stay
        val range = AppDriver()
        range.tapRow(R.id.rcyBookList, 0, R.id.llroot)
        range.tap(R.id.imgNext)
        range.tap(R.id.imgNext)
        range.view<TextView>(R.id.edFrIgnoreWordsTimes).text = "1"
        range.tap(R.id.imgNext)
        assertEquals("Please choose at least one word to continue", range.lastToast())
        assertTrue(range.topFragment() is FrequencySetDetailsFragment)
    }

    /**
     * Four words bring up three different panels in turn: λῦσαι the second, λύων and λύοντες the
     * fourth, and λόγον the first. Each panel must grade its own set of attributes. check() with
     * nothing chosen only shows a toast and counts nothing.
     */
    @Test
    fun eachPanelGradesItsOwnAttributes() {
        val app = quiz(word("λῦσαι", tense = "8", voice = "1", mood = "8"),
            word("λύων", case = "1", gender = "1", number = "1", tense = "1", voice = "1", mood = "32"),
            word("λόγον", case = "8", gender = "1", number = "1", lexical = "λόγος"),
            word("λύοντες", case = "1", gender = "1", number = "2", tense = "1", voice = "1", mood = "32"))
        assertTrue(app.shown(R.id.llOptionSecond))
        app.check()
        assertEquals("Please select an answer", app.lastToast())
        app.answer(R.id.tvAorist, R.id.tvActive, R.id.tvInfinitive)
        app.check()
        assertEquals(listOf("1", "", "3 Remain"), app.counts())

        app.check()
        assertTrue(app.shown(R.id.llOptionFour))
        app.answer(R.id.tvOp4Present, R.id.tvOp4Active, R.id.tvOp4Particle, R.id.tvOp4Nomintive, R.id.tvOp4Masculine, R.id.tvOp4Singular)
        app.check()
        assertEquals(listOf("2", "", "2 Remain"), app.counts())

        app.check()
        assertTrue(app.shown(R.id.llOptionOne))
        // Before any answer, unchosen options are painted with the disabled background.
        assertEquals(R.drawable.dr_button_disable, app.paint(R.id.tvNomintive))
        app.answer(R.id.tvNomintive, R.id.tvMasculine, R.id.tvSingular)
        app.check()
        // The remaining count stays at 2 after the wrong answer, since the incorrect word is kept
        // for another try.
        assertEquals(listOf("2", "1", "2 Remain"), app.counts())
        assertEquals(R.drawable.dr_option_incorrect, app.paint(R.id.tvNomintive))
        assertEquals(R.drawable.dr_button_select, app.paint(R.id.tvAccusative))
        // once graded, a tap changes nothing
        app.tap(R.id.tvGenitive)
        assertEquals(R.drawable.dr_button_disable, app.paint(R.id.tvGenitive))

        app.check()
        app.answer(R.id.tvOp4Present, R.id.tvOp4Active, R.id.tvOp4Particle, R.id.tvOp4Nomintive, R.id.tvOp4Masculine, R.id.tvOp4Singular)
        app.check()
        assertEquals(R.drawable.dr_option_incorrect, app.paint(R.id.tvOp4Singular))
        assertEquals(R.drawable.dr_button_select, app.paint(R.id.tvOp4Plural))
    }

    /**
     * With the default options, a wrong answer leaves the remaining count at 2. When
     * isRepeatIncorrectAns is false, the same wrong answer drops it to 1.
     */
    @Test
    fun remainingCountIsHeldOnlyWhenIncorrectAnswersRepeat() {
        val words = arrayOf(word("λόγον", case = "8", gender = "1", number = "1"), word("λόγου", case = "2", gender = "1", number = "1"))
        val held = quiz(*words)
        held.answer(R.id.tvNomintive, R.id.tvMasculine, R.id.tvSingular)
        held.check()
        assertEquals("2 Remain", held.text(R.id.tvWordsCount))

        val app = quiz(*words) { ChapterDetailsFragment.isRepeatIncorrectAns = false }
        app.answer(R.id.tvNomintive, R.id.tvMasculine, R.id.tvSingular)
        app.check()
        assertEquals("1 Remain", app.text(R.id.tvWordsCount))
    }

    /**
     * Three words are given with restrict 2 and require 2. The expected "4 Remain" equals the
     * restriction of 2 multiplied by the 2 correct answers required. Each pass of the loop records
     * the heading, answers genitive masculine singular, grades it and moves on. The fourth
     * heading, λόγον, shows a word coming back.
     */
    @Test
    fun restrictAndRequiredAnswersSizeTheQuiz() {
        val app = quiz(word("λόγον", case = "8", gender = "1", number = "1"), word("λόγου", case = "2", gender = "1", number = "1"),
            word("λόγῳ", case = "4", gender = "1", number = "1")) {
            ChapterDetailsFragment.isEdRestrictQuiz = "2"
            ChapterDetailsFragment.isEdRequireCorrectAns = "2"
        }
        assertEquals("4 Remain", app.text(R.id.tvWordsCount))
        val headings = (1..4).map { app.text(R.id.tvHeading).also { _ -> app.answer(R.id.tvGenitive, R.id.tvMasculine, R.id.tvSingular); app.check(); app.check() } }
        assertEquals(listOf("λόγον", "λόγου", "λόγῳ", "λόγον"), headings)
    }

    /**
     * λύομεν comes first, then two λύετε entries that differ only in mood, giving one inflected
     * form with two accepted parsings.
     */
    private fun lyete() = arrayOf(word("λύομεν", number = "2", tense = "1", voice = "1", mood = "1", person = "1"),
        word("λύετε", number = "2", tense = "1", voice = "1", mood = "1", person = "2"),
        word("λύετε", number = "2", tense = "1", voice = "1", mood = "4", person = "2"))

    /**
     * Answers present active second plural with the given mood, so only the mood tells the two
     * λύετε parsings apart.
     */
    private fun AppDriver.answerLyete(mood: Int) = answer(R.id.tvOp3Present, R.id.tvOp3Active, mood, R.id.tvOp3Second, R.id.tvOp3Plural)

    /**
     * Runs twice, once per answer order. λύομεν is answered correctly first as first plural. Then
     * either mood is accepted for "1 of 2", and the other mood for "2 of 2". The result is three
     * correct answers and no incorrect ones.
     */
    @Test
    fun aTwoParsingFormTakesBothParsingsInEitherOrder() {
        for ((first, second) in listOf(R.id.tvOp3Indicative to R.id.tvOp3Imperative, R.id.tvOp3Imperative to R.id.tvOp3Indicative)) {
            val app = quiz(*lyete())
            app.answer(*present, R.id.tvOp3First, R.id.tvOp3Plural)
            app.check()
            app.check()
            assertEquals("1 of 2", app.text(R.id.tvSimilarWordCount))
            app.answerLyete(first)
            app.check()
            app.check()
            assertEquals("2 of 2", app.text(R.id.tvSimilarWordCount))
            app.answerLyete(second)
            app.check()
            assertEquals(listOf("3", ""), app.counts().take(2))
        }
    }

    /**
     * An optative answer to the first λύετε is graded incorrect, and the imperative answer is
     * still accepted on the second, giving 2 correct and 1 incorrect. The noun ἔργα repeats the
     * case: genitive is wrong, nominative is shown as right, and accusative is still accepted for
     * the second entry.
     */
    @Test
    fun aWrongFirstParsingLeavesTheOtherToAnswer() {
        val app = quiz(*lyete())
        app.answer(*present, R.id.tvOp3First, R.id.tvOp3Plural)
        app.check()
        app.check()
        app.answerLyete(R.id.tvOp3Optative)
        app.check()
        assertEquals(R.drawable.dr_option_incorrect, app.paint(R.id.tvOp3Optative))
        app.check()
        app.answerLyete(R.id.tvOp3Imperative)
        app.check()
        assertEquals(listOf("2", "1"), app.counts().take(2))

        // the same for a noun: ἔργα, nominative or accusative plural
        val nouns = quiz(word("ἔργα", case = "1", gender = "4", number = "2", lexical = "ἔργον"),
            word("ἔργα", case = "8", gender = "4", number = "2", lexical = "ἔργον"))
        nouns.answer(R.id.tvGenitive, R.id.tvNeuter, R.id.tvPlural)
        nouns.check()
        assertEquals(R.drawable.dr_option_incorrect, nouns.paint(R.id.tvGenitive))
        assertEquals(R.drawable.dr_button_select, nouns.paint(R.id.tvNomintive))
        nouns.check()
        nouns.answer(R.id.tvAccusative, R.id.tvNeuter, R.id.tvPlural)
        nouns.check()
        assertEquals(listOf("1", "1"), nouns.counts().take(2))
    }

    /**
     * Two εἶπον entries with stored tense 16 are graded correct when answered as aorist. The
     * infinitive with stored tense 128 is graded correct when the Pluperfect option is chosen.
     */
    @Test
    fun storedTenses16And128AreAnsweredAsAoristAndPluperfect() {
        val app = quiz(word("εἶπον", number = "1", tense = "16", voice = "1", mood = "1", person = "1", lexical = "λέγω"),
            word("εἶπον", number = "2", tense = "16", voice = "1", mood = "1", person = "4", lexical = "λέγω"),
            word("λελυκέναι ἔσεσθαι", tense = "128", voice = "1", mood = "8"),
            word("λῦσαι", tense = "8", voice = "1", mood = "8"))
        app.answer(R.id.tvOp3Aorist, R.id.tvOp3Active, R.id.tvOp3Indicative, R.id.tvOp3First, R.id.tvOp3Singular)
        app.check()
        app.check()
        app.answer(R.id.tvOp3Aorist, R.id.tvOp3Active, R.id.tvOp3Indicative, R.id.tvOp3Third, R.id.tvOp3Plural)
        app.check()
        assertEquals(listOf("2", ""), app.counts().take(2))

        app.check()
        app.answer(R.id.tvPluperfect, R.id.tvActive, R.id.tvInfinitive)
        app.check()
        // After grading, the Pluperfect option's label reads "futurePerfect"; the assertion after
        // the next check() shows it reset to "Pluperfect".
        assertEquals("futurePerfect", app.text(R.id.tvPluperfect))
        assertEquals(listOf("3", ""), app.counts().take(2))
        app.check()
        assertEquals("Pluperfect", app.text(R.id.tvPluperfect))
    }

    /**
     * With isLexicalForm set, the lexical-form picker is shown. check() gives a toast and counts
     * nothing until a form is picked. After a wrong pick, the correct count stays empty. The right
     * pick fills tvLexicalForm and is counted as correct.
     */
    @Test
    fun requiredLexicalFormGatesTheCheck() {
        val app = quiz(word("λόγον", case = "8", gender = "1", number = "1", lexical = "λόγος")) { ChapterDetailsFragment.isLexicalForm = true }
        assertTrue(app.shown(R.id.pickerLexicalForm))
        app.answer(R.id.tvAccusative, R.id.tvMasculine, R.id.tvSingular)
        app.check()
        assertEquals("Choose lexical form", app.lastToast())
        assertEquals("", app.text(R.id.tvCorrectCount))

        val picker = app.view<NumberPicker>(R.id.pickerLexicalForm)
        assertEquals("Choose lexical form", picker.displayedValues[0])
        val wrong = picker.displayedValues.indexOfFirst { it != "λόγος" && it != "Choose lexical form" }
        picker.value = wrong
        // Setting NumberPicker.value in code does not fire its listener, so the test calls the
        // listener itself as a user's scroll would.
        shadowOf(picker).onValueChangeListener.onValueChange(picker, 0, wrong)
        app.check()
        assertEquals("", app.text(R.id.tvCorrectCount))
        val right = picker.displayedValues.indexOf("λόγος")
        picker.value = right
        shadowOf(picker).onValueChangeListener.onValueChange(picker, wrong, right)
        assertEquals("λόγος", app.text(R.id.tvLexicalForm))
        app.check()
        assertEquals("1", app.text(R.id.tvCorrectCount))
    }

    /**
     * The hint dialog shows the current word's hint, whether opened from tvTapHint or from the
     * toolbar. A word with an empty hint gives a toast instead of a dialog.
     */
    @Test
    fun hintShowsTheCurrentWordsHints() {
        val app = quiz(word("λόγον", case = "8", gender = "1", number = "1", hint = "2nd declension"),
            word("εἶπεν", number = "1", tense = "16", voice = "1", mood = "1", person = "4", lexical = "λέγω", hint = "2 aorist"),
            word("λόγου", case = "2", gender = "1", number = "1"))
        app.tap(R.id.tvTapHint)
        val first = ShadowDialog.getLatestDialog()
        assertTrue(first.findViewById<TextView>(android.R.id.message).text.contains("2nd declension"))
        first.dismiss()
        app.answer(R.id.tvAccusative, R.id.tvMasculine, R.id.tvSingular)
        app.check()
        app.check()
        app.tap(R.id.llTapHintToolBar)
        val second = ShadowDialog.getLatestDialog()
        // A distinct dialog shows that the second tap built a new one rather than reusing the
        // dismissed first one.
        assertNotEquals(first, second)
        assertTrue(second.findViewById<TextView>(android.R.id.message).text.contains("2 aorist"))
        second.dismiss()
        app.answer(R.id.tvOp3Aorist, R.id.tvOp3Active, R.id.tvOp3Indicative, R.id.tvOp3Third, R.id.tvOp3Singular)
        app.check()
        app.check()
        app.tap(R.id.tvTapHint)
        assertEquals("Hint not available", app.lastToast())
    }
}
