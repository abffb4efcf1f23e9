package com.parse.greek

import android.widget.TextView
import com.parse.greek.fragments.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartAndHomeTest {

    @Test
    fun startShowsHomeWithTheTwelveBooks() {
        val app = AppDriver()
        assertTrue(app.topFragment() is HomeFragment)
        val rows = app.rows(R.id.rcyBookList)
        assertEquals(12, rows.size)
        assertEquals("By Frequency or Sets", rows[0].findViewById<TextView>(R.id.tvBookHeading).text.toString())
        assertEquals("William D. Mounce", rows[7].findViewById<TextView>(R.id.tvBookHeading).text.toString())
        assertEquals("Basics of Biblical Greek, 2019", rows[7].findViewById<TextView>(R.id.tvBookSubHeading).text.toString())
    }
}
