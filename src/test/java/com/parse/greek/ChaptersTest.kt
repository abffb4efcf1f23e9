/*
 * Robolectric tests of the chapter path: a book is picked on the home list, vocabulary and parsing
 * chapters are chosen, and the details screen filters the resulting words by type and mood before
 * the quiz starts. Most tests build a fresh AppDriver, tap views by id, and check shown text,
 * toasts, drawables and the selected rows in Room. Others call DatabaseHelper and
 * AlphaNumericalComparator directly to pin the query and sort rules the screens show. Room is read
 * only inside doAsync(...).get(), off the main thread.
 */
package com.parse.greek

import android.widget.TextView
import com.elnorix.mvvmdemo.roomdb.AppDatabase
import com.parse.greek.fragments.BookChapterListFragment
import com.parse.greek.fragments.ChapterDetailsFragment
import com.parse.greek.fragments.HomeFragment
import com.parse.greek.fragments.OptionsFormFragment
import com.parse.greek.utils.AlphaNumericalComparator
import com.parse.greek.utils.Constants
import org.jetbrains.anko.doAsync
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChaptersTest {

    /**
     * Reads each row's chip text, so lists are compared in shown order.
     */
    private fun labels(app: AppDriver, list: Int) = app.rows(list).map { it.findViewById<TextView>(R.id.tvChapterCount).text.toString() }

    private fun selectedInRoom(app: AppDriver): List<String> {
        var selected = emptyList<String>()
        // Blocks on get() so the query has finished, and the app's earlier background writes with
        // it, before the result is returned.
        Unit.doAsync { selected = AppDatabase(app.activity).MyVocabularyDao().getSelectedVocabularyList(true).map { it.vocabularyCount } }.get()
        return selected
    }

    /** Home -> Mounce -> Next. */
    private fun openMounce(): AppDriver {
        val app = AppDriver()
        // Row 7 of the home book list is the book whose heading is asserted below; llroot is the
        // row's click target.
        app.tapRow(R.id.rcyBookList, 7, R.id.llroot)
        app.tap(R.id.imgNext)
        return app
    }

    @Test
    fun bookChaptersAreListedChosenAndPassedOn() {
        val app = openMounce()
        assertTrue(app.topFragment() is BookChapterListFragment)
        assertEquals("William D. Mounce", app.text(R.id.tvBookHeading))
        // Labels appear in numeric order, "4" before "10"; the parsing list adds 22, 25, 27, 32
        // and 33.
        assertEquals(listOf("4", "6", "10", "12", "14", "16", "17", "18", "34"), labels(app, R.id.rcyVocabularyList))
        assertEquals(listOf("4", "6", "10", "12", "14", "16", "17", "18", "22", "25", "27", "32", "33", "34"), labels(app, R.id.rcyGrammarList))

        // With nothing chosen, Next shows a toast and stays on the chapter list.
        app.tap(R.id.imgNext)
        assertEquals("Please select an item", app.lastToast())
        assertTrue(app.topFragment() is BookChapterListFragment)

        app.tapChapter(R.id.rcyVocabularyList, "16")
        assertEquals(listOf("16"), selectedInRoom(app))
        // Index 5 is chip "16" (4, 6, 10, 12, 14, 16), now drawn with the selected background.
        val chip = app.rows(R.id.rcyVocabularyList)[5].findViewById<TextView>(R.id.tvChapterCount)
        assertEquals(R.drawable.dr_button_select, shadowOf(chip.background).createdFromResId)
        // A second tap on "18" deselects it, so Room again holds only "16".
        app.tapChapter(R.id.rcyVocabularyList, "18")
        app.tapChapter(R.id.rcyVocabularyList, "18")
        assertEquals(listOf("16"), selectedInRoom(app))
        app.tapChapter(R.id.rcyGrammarList, "16")
        app.tapChapter(R.id.rcyGrammarList, "33")

        app.tap(R.id.imgNext)
        assertTrue(app.topFragment() is ChapterDetailsFragment)
        assertEquals("William D. Mounce", app.text(R.id.tvBookHeading))
        assertEquals("16", app.text(R.id.tvVocabularyCount))
        assertEquals("16, 33", app.text(R.id.tvGrammarCount))
        // Vocabulary 16 with parsing 16 and 33 yields three forms, with λύετε counted once per
        // parsing.
        assertEquals("3 words selected", app.text(R.id.tvSelectedWords))

        // Back keeps the chosen chapters
        app.tap(R.id.imgBack)
        assertTrue(app.topFragment() is BookChapterListFragment)
        // Returning from details keeps the selection: chip "16" is still drawn selected, and Next
        // gives the same count.
        val kept = app.rows(R.id.rcyVocabularyList)[5].findViewById<TextView>(R.id.tvChapterCount)
        assertEquals(R.drawable.dr_button_select, shadowOf(kept.background).createdFromResId)
        app.tap(R.id.imgNext)
        assertEquals("3 words selected", app.text(R.id.tvSelectedWords))
    }

    @Test
    fun backClearsTheChoiceAndDefaultSavesIt() {
        val app = openMounce()
        app.tapChapter(R.id.rcyVocabularyList, "4")
        // The default icon stores the selection and the forms it yields in preferences; chapter 4
        // gives εἶπεν and λόγος.
        app.tap(R.id.imgDefaultChapters)
        val prefs = AppDriver.prefs()
        assertTrue(prefs.getDefaultStatus(Constants.BOOKCHAPTER_lIST_DEFAULT)!!)
        assertEquals(listOf("4"), prefs.getBookChapterList(Constants.BOOKCHAPTERlIST).vocabulary)
        assertEquals(listOf("εἶπεν", "λόγος"), prefs.getBookChapterList(Constants.BOOKCHAPTERlIST).formList!!.map { it.infectedWord }.sorted())

        // Going back to home clears the Room selection and turns the saved default flag off.
        app.tap(R.id.imgBack)
        assertTrue(app.topFragment() is HomeFragment)
        assertEquals(emptyList<String>(), selectedInRoom(app))
        assertTrue(!prefs.getDefaultStatus(Constants.BOOKCHAPTER_lIST_DEFAULT)!!)
    }

    @Test
    fun aChapterTappedJustBeforeDefaultOrNextIsPassedOn() {
        val app = openMounce()
        // wait = false taps without idling, so the next tap must still see a chapter whose save is
        // pending.
        app.tapChapter(R.id.rcyVocabularyList, "4", wait = false)
        app.tap(R.id.imgDefaultChapters)
        assertEquals(listOf("4"), AppDriver.prefs().getBookChapterList(Constants.BOOKCHAPTERlIST).vocabulary)
        app.tapChapter(R.id.rcyVocabularyList, "16", wait = false)
        app.tap(R.id.imgNext)
        // Both chapters reach details: "4" tapped before the default, "16" just before Next.
        assertEquals("4, 16", app.text(R.id.tvVocabularyCount))
    }

    @Test
    fun storedChaptersAndBooksAreFoundByTheirText() {
        val app = AppDriver()
        val room = AppDatabase(app.activity)
        var found = emptyList<Boolean>()
        Unit.doAsync {
            room.MyVocabularyDao().insert(VocabularyModel().apply { vocabularyCount = "the article" })
            room.MyGrammarDao().insert(GrammerModel().apply { grammerCount = "the article" })
            room.MyBookListDao().insert(BookListModel(headings = "William D. Mounce"))
            found = listOf(room.MyVocabularyDao().isVocabularyExist("the article"), room.MyGrammarDao().isGrammarExist("the article"),
                room.MyBookListDao().isBookExist("William D. Mounce"), room.MyVocabularyDao().isVocabularyExist("λύω"))
        }.get()
        assertEquals(listOf(true, true, true, false), found)
    }

    @Test
    fun chapterQueriesFilterByEitherColumnOrBoth() {
        val app = AppDriver()
        val db = com.parse.greek.database.DatabaseHelper(app.activity)
        db.addNewCoulmn(app.activity)
        // Arguments are quoted SQL lists such as "'16', '4'"; an empty string leaves that column
        // unfiltered, as the first two calls show.
        fun words(parsing: String, vocabulary: String) = db.getVocuGrammWordsCount(app.activity, "ZMOUNCEPARSING_CHAPTER", parsing,
            "ZMOUNCEVOCABULARY_CHAPTER", vocabulary).map { it.infectedWord }
        assertEquals(listOf("λύετε"), words("'33'", ""))
        assertEquals(listOf("εἷς", "μείζων"), words("", "'14'"))
        // Both filters apply together. Vocabulary 4 alone yields εἶπεν and λόγος, yet neither
        // appears, so rows must match parsing 16 and one of vocabulary 16 or 4.
        assertEquals(listOf("λύομεν", "λύετε"), words("'16'", "'16', '4'"))
        // toSortedSet drops repeated labels, leaving chapters 2 and 5.
        assertEquals(listOf("2", "5"), db.getVocabulary(app.activity, "ZBAUGHVOCABULARY_CHAPTER").toSortedSet().toList())
    }

    @Test
    fun chaptersSortNumbersNumericallyBeforeText() {
        // Numbers compare by value (2, 3, 10), and "3a" falls between "3" and "10". Digits inside
        // text compare numerically too, so "a9" precedes "a10", with "b" last.
        val sorted = listOf("10", "3a", "2", "3", "b", "a10", "a9").sortedWith(AlphaNumericalComparator())
        assertEquals(listOf("2", "3", "3a", "10", "a9", "a10", "b"), sorted)
    }

    /** Mounce vocabulary 16 with parsing 16 and 33: λύομεν, λύετε (indicative), λύετε (imperative). */
    private fun openDetails(): AppDriver {
        val app = openMounce()
        app.tapChapter(R.id.rcyVocabularyList, "16")
        app.tapChapter(R.id.rcyGrammarList, "16")
        app.tapChapter(R.id.rcyGrammarList, "33")
        app.tap(R.id.imgNext)
        return app
    }

    @Test
    fun detailsFilterByTypeAndMoodAndStartTheQuiz() {
        val app = AppDriver()
        app.tapRow(R.id.rcyBookList, 7, R.id.llroot)
        app.tap(R.id.imgNext)
        // Vocabulary chapters 4, 6, 14 and 16 with no parsing chapter give 11 forms.
        listOf("4", "6", "14", "16").forEach { app.tapChapter(R.id.rcyVocabularyList, it) }
        app.tap(R.id.imgNext)
        assertEquals("11 words selected", app.text(R.id.tvSelectedWords))
        // Each type button narrows the same 11 forms, and the five counts sum to 11.
        val counts = listOf(R.id.tvNouns, R.id.tvAdjectives, R.id.tvPronuns, R.id.tvVerbs, R.id.tvParticiples).map {
            app.tap(it); app.text(R.id.tvSelectedWords)
        }
        assertEquals(listOf("1 words selected", "2 words selected", "1 words selected", "6 words selected", "1 words selected"), counts)
        app.tap(R.id.tvVerbs)
        // The moods split the 6 verbs as 1, 1, 0 and 4, so one mood is active at a time rather
        // than added.
        app.tap(R.id.tvImperatives)
        assertEquals("1 words selected", app.text(R.id.tvSelectedWords))
        app.tap(R.id.tvInfinitives)
        assertEquals("1 words selected", app.text(R.id.tvSelectedWords))
        app.tap(R.id.tvOptatives)
        assertEquals("0 words selected", app.text(R.id.tvSelectedWords))
        // With 0 words, Next is refused with a toast.
        app.tap(R.id.imgNext)
        assertEquals("Please choose at least one word to continue", app.lastToast())
        app.tap(R.id.tvIndicatives)
        assertEquals("4 words selected", app.text(R.id.tvSelectedWords))
        // All Words drops both the type and the mood filter, back to 11.
        app.tap(R.id.tvAllWords)
        assertEquals("11 words selected", app.text(R.id.tvSelectedWords))

        app.tap(R.id.tvVerbs)
        app.tap(R.id.tvIndicatives)
        app.tap(R.id.imgNext)
        assertTrue(app.topFragment() is OptionsFormFragment)
        // The quiz starts with exactly the filtered words, the 4 indicative verbs.
        assertEquals("4 Remain", app.text(R.id.tvWordsCount))
        // Setup returns to details, where a new filter sets the next quiz size: 2 adjectives, then
        // 11 in all.
        app.tap(R.id.tvSetup)
        app.tap(R.id.tvAdjectives)
        app.tap(R.id.imgNext)
        assertEquals("2 Remain", app.text(R.id.tvWordsCount))
        app.tap(R.id.tvSetup)
        app.tap(R.id.tvAllWords)
        app.tap(R.id.imgNext)
        assertEquals("11 Remain", app.text(R.id.tvWordsCount))
        app.tap(R.id.tvSetup)
        app.tap(R.id.tvVerbs)
        app.tap(R.id.tvImperatives)
        // All Verbs clears the imperative mood, so the quiz gets all 6 verbs.
        app.tap(R.id.tvAllVerbs)
        app.tap(R.id.imgNext)
        assertEquals("6 Remain", app.text(R.id.tvWordsCount))
    }

    @Test
    fun moodButtonsDoNothingOutsideVerbs() {
        // Every form here is a verb, so Nouns gives 0, and neither a mood nor All Verbs adds forms
        // back.
        val app = openDetails()
        app.tap(R.id.tvNouns)
        app.tap(R.id.tvIndicatives)
        assertEquals("0 words selected", app.text(R.id.tvSelectedWords))
        app.tap(R.id.tvAllVerbs)
        assertEquals("0 words selected", app.text(R.id.tvSelectedWords))
    }

    @Test
    fun restrictIsClampedAndTogglesReachTheQuiz() {
        val app = openDetails()
        // Text set directly on the field is read when Next is tapped.
        app.view<TextView>(R.id.edRestrictQuiz).text = "50"
        app.view<android.widget.CompoundButton>(R.id.tbChRequireLexicalForm).isChecked = true
        app.view<android.widget.CompoundButton>(R.id.tbChIncorrectAns).isChecked = false
        app.tap(R.id.imgNext)
        assertTrue(app.topFragment() is OptionsFormFragment)
        // A restriction of 50 is clamped to the 3 forms on offer, and the static field holds the
        // clamped text.
        assertEquals("3", ChapterDetailsFragment.isEdRestrictQuiz)
        assertTrue(ChapterDetailsFragment.isLexicalForm)
        assertTrue(!ChapterDetailsFragment.isRepeatIncorrectAns)
        assertEquals("3 Remain", app.text(R.id.tvWordsCount))

        // a new visit shows the toggles at their defaults, and the quiz follows them again
        app.tap(R.id.tvSetup)
        // Leaving details and pressing Next from the chapter list builds the screen afresh, with
        // the toggles back at their defaults.
        app.tap(R.id.imgBack)
        app.tap(R.id.imgNext)
        assertTrue(!ChapterDetailsFragment.isLexicalForm)
        assertTrue(ChapterDetailsFragment.isRepeatIncorrectAns)
    }

    @Test
    fun ignoreDropsWordsAnsweredCorrectlyOften() {
        val app = openDetails()
        val quiz = app.activity
        // λύομεν (form 201) answered right twice
        repeat(2) { com.parse.greek.database.DatabaseHelper(quiz).updateCorrectWordCount(quiz, it + 1, 201) }
        app.view<android.widget.CompoundButton>(R.id.tbChRandomize).isChecked = false
        // Threshold 2 drops λύομεν, leaving the two λύετε forms; with Randomize off the quiz opens
        // on λύετε as "1 of 2".
        app.view<TextView>(R.id.edIgnoreWordsTimes).text = "2"
        app.tap(R.id.imgNext)
        assertEquals("2 Remain", app.text(R.id.tvWordsCount))
        assertEquals("λύετε", app.text(R.id.tvHeading))
        assertEquals("1 of 2", app.text(R.id.tvSimilarWordCount))
    }
}
