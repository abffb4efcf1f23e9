/*
 * Checks the home book list, the saved start-screen defaults, book selection and the default icon,
 * and the back stack across back presses and recreation. Some tests write preferences through
 * AppDriver.prefs() and then build a new AppDriver. The screen it opens on shows how the saved
 * defaults route the start. Row 7 is used as William D. Mounce and row 0 as "By Frequency or Sets"
 * throughout, as the first test asserts.
 */
package com.parse.greek

import android.widget.ImageView
import android.widget.TextView
import com.parse.greek.fragments.BookChapterListFragment
import com.parse.greek.fragments.ChapterDetailsFragment
import com.parse.greek.fragments.FrequencyRangeFragment
import com.parse.greek.fragments.FrequencySetDetailsFragment
import com.parse.greek.fragments.HomeFragment
import com.parse.greek.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartAndHomeTest {

    /**
     * Matches the heading and subheading of row 7, so the routed chapter screen shows the same
     * book.
     */
    private fun mounce() = BookListModel("William D. Mounce", "Basics of Biblical Greek, 2019", R.drawable.mounce,
        "ZMOUNCEVOCABULARY_CHAPTER", "ZMOUNCEPARSING_CHAPTER")

    @Test
    fun startShowsHomeWithTheTwelveBooks() {
        val app = AppDriver()
        assertTrue(app.topFragment() is HomeFragment)
        val rows = app.rows(R.id.rcyBookList)
        assertEquals(12, rows.size)
        rows.forEach {
            assertTrue(it.findViewById<TextView>(R.id.tvBookHeading).text.isNotBlank())
            assertTrue(it.findViewById<TextView>(R.id.tvBookSubHeading).text.isNotBlank())
        }
        assertEquals("By Frequency or Sets", rows[0].findViewById<TextView>(R.id.tvBookHeading).text.toString())
        assertEquals("William D. Mounce", rows[7].findViewById<TextView>(R.id.tvBookHeading).text.toString())
        assertEquals("Basics of Biblical Greek, 2019", rows[7].findViewById<TextView>(R.id.tvBookSubHeading).text.toString())
    }

    /**
     * Builds up defaults step by step. A home default with a saved book opens
     * BookChapterListFragment. Adding the chapter-list default with a saved chapter list opens
     * ChapterDetailsFragment. With the home default cleared and the frequency default set,
     * FrequencyRangeFragment opens, even though the chapter-list flag is still saved. Adding the
     * set-details default opens FrequencySetDetailsFragment with the saved set name.
     */
    @Test
    fun savedDefaultsRouteTheStart() {
        val prefs = AppDriver.prefs()
        prefs.saveBookListModel(Constants.BOOKLISTMODEL, mounce())
        prefs.saveDefaultStatus(Constants.HOME_DEFAULT, true)
        AppDriver().let {
            assertTrue(it.topFragment() is BookChapterListFragment)
            assertEquals("William D. Mounce", it.text(R.id.tvBookHeading))
        }

        prefs.saveDefaultStatus(Constants.BOOKCHAPTER_lIST_DEFAULT, true)
        prefs.saveBookChapterList(Constants.BOOKCHAPTERlIST, BookDetailParceble(headings = "William D. Mounce", vocabulary = listOf("16"), grammar = emptyList()))
        assertTrue(AppDriver().topFragment() is ChapterDetailsFragment)

        prefs.clearPreference(Constants.HOME_DEFAULT)
        prefs.saveDefaultStatus(Constants.FREUENCY_OR_SET_DEFAULT, true)
        assertTrue(AppDriver().topFragment() is FrequencyRangeFragment)

        prefs.saveDefaultStatus(Constants.FREQUENCY_OR_SET_DETAILS_DEFAULT, true)
        prefs.saveFrequencySetDetails(Constants.FREQUENCYSETDETAILS, BookDetailParceble(headings = "By Frequency or Sets",
            setName = "Proper Nouns", selectedFreqSetName = "properNoun", selectedFrequencyRange = arrayListOf()))
        AppDriver().let {
            assertTrue(it.topFragment() is FrequencySetDetailsFragment)
            assertEquals("Proper Nouns", it.text(R.id.tvCommonSetName))
        }
    }

    @Test
    fun backPopsAScreenAndFinishesOnTheFirst() {
        val app = AppDriver()
        app.tapRow(R.id.rcyBookList, 7, R.id.llroot)
        app.tap(R.id.imgNext)
        assertTrue(app.topFragment() is BookChapterListFragment)
        app.activity.onBackPressed()
        // Lets the pop run, so topFragment() sees Home again.
        app.idle()
        assertTrue(app.topFragment() is HomeFragment)
        assertFalse(app.activity.isFinishing)
        app.activity.onBackPressed()
        assertTrue(app.activity.isFinishing)
    }

    /**
     * After recreation the two back-stack entries, Home and the chapter list, are kept with the
     * chapter list on top.
     */
    @Test
    fun recreatingTheActivityKeepsItsScreens() {
        val app = AppDriver()
        app.tapRow(R.id.rcyBookList, 7, R.id.llroot)
        app.tap(R.id.imgNext)
        app.controller.recreate()
        app.idle()
        assertEquals(2, app.activity.supportFragmentManager.backStackEntryCount)
        assertTrue(app.topFragment() is BookChapterListFragment)
    }

    /**
     * Next with no selection shows a toast and stays on Home. Selecting row 7 paints it selected
     * and the others unselected, and stores position 7. Row 0 leads to FrequencyRangeFragment
     * instead of a book screen.
     */
    @Test
    fun choosingABookSelectsItAndNextOpensItsScreen() {
        val app = AppDriver()
        app.tap(R.id.imgNext)
        assertEquals("Please select an item", app.lastToast())
        assertTrue(app.topFragment() is HomeFragment)

        app.tapRow(R.id.rcyBookList, 7, R.id.llroot)
        val rows = app.rows(R.id.rcyBookList)
        assertEquals(R.drawable.dr_listitem_selector, shadowOf(rows[7].background).createdFromResId)
        assertEquals(R.drawable.dr_listitem_unselector, shadowOf(rows[0].background).createdFromResId)
        assertEquals(7, AppDriver.prefs().getSelectedPosition(Constants.SELECTEDPOSITION))
        app.tap(R.id.imgNext)
        assertTrue(app.topFragment() is BookChapterListFragment)

        val second = AppDriver()
        second.tapRow(R.id.rcyBookList, 0, R.id.llroot)
        second.tap(R.id.imgNext)
        assertTrue(second.topFragment() is FrequencyRangeFragment)
    }

    /**
     * The icon needs a selection, otherwise it shows a toast and stays inactive. For a book it
     * sets HOME_DEFAULT only; a second tap clears it and resets the stored position to -1.
     * Choosing another row also clears the default. For row 0 the icon sets
     * FREUENCY_OR_SET_DEFAULT instead, and a new start opens FrequencyRangeFragment.
     */
    @Test
    fun defaultIconSavesAndClearsTheStartScreen() {
        val prefs = AppDriver.prefs()
        val app = AppDriver()
        app.tap(R.id.imgDefaultHome)
        assertEquals("Please select an item", app.lastToast())
        assertFalse(app.view<ImageView>(R.id.imgDefaultHome).isActivated)

        app.tapRow(R.id.rcyBookList, 7, R.id.llroot)
        app.tap(R.id.imgDefaultHome)
        assertTrue(app.view<ImageView>(R.id.imgDefaultHome).isActivated)
        assertTrue(prefs.getDefaultStatus(Constants.HOME_DEFAULT)!!)
        assertFalse(prefs.getDefaultStatus(Constants.FREUENCY_OR_SET_DEFAULT)!!)

        app.tap(R.id.imgDefaultHome)
        assertFalse(prefs.getDefaultStatus(Constants.HOME_DEFAULT)!!)
        assertEquals(-1, prefs.getSelectedPosition(Constants.SELECTEDPOSITION))

        // choosing another book turns the default off, as the icon shows
        app.tapRow(R.id.rcyBookList, 7, R.id.llroot)
        app.tap(R.id.imgDefaultHome)
        app.tapRow(R.id.rcyBookList, 2, R.id.llroot)
        assertFalse(app.view<ImageView>(R.id.imgDefaultHome).isActivated)
        assertFalse(prefs.getDefaultStatus(Constants.HOME_DEFAULT)!!)

        app.tapRow(R.id.rcyBookList, 0, R.id.llroot)
        app.tap(R.id.imgDefaultHome)
        assertTrue(prefs.getDefaultStatus(Constants.FREUENCY_OR_SET_DEFAULT)!!)
        assertFalse(prefs.getDefaultStatus(Constants.HOME_DEFAULT)!!)
        assertTrue(AppDriver().topFragment() is FrequencyRangeFragment)
    }
}
