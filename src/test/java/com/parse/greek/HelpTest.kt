/*
 * Drives the options form to its hint link and checks that the link starts WebActivity, which
 * loads the bundled help page and keeps in-page links inside its own WebView. The form gets one
 * word and a book model under the same bundle keys the quiz tests use. Robolectric then builds the
 * help screen from the intent the form started.
 */
package com.parse.greek

import android.os.Bundle
import android.webkit.WebView
import com.parse.greek.activities.WebActivity
import com.parse.greek.fragments.OptionsFormFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpTest {

    @Test
    fun helpOpensThePageAndKeepsLinksInside() {
        val app = AppDriver()
        val bundle = Bundle()
        val word = WordsCountModel().apply { infectedWord = "λόγος"; case = "1"; gender = "1"; number = "1"; lexicalForm = "λόγος" }
        bundle.putParcelable("BOOK_DETAILS", BookDetailParceble(formList = listOf(word)))
        bundle.putParcelable("BOOK_DATA", BookListModel("Test"))
        app.activity.setFragment(OptionsFormFragment(), bundle)
        app.idle()
        app.tap(R.id.tvHint)
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)

        // The captured intent is replayed into a fresh activity, so WebActivity receives the same
        // extras the form put on it.
        val help = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val webView = help.findViewById<WebView>(R.id.webView)
        assertEquals("file:///android_asset/Help.html", shadowOf(webView).lastLoadedUrl)
        assertTrue(help.assets.open("Help.html").bufferedReader().readText().contains("<h1>Parse Greek: help</h1>"))
        val link = "file:///android_asset/Help.html#quiz"
        // A true result means the client handled the URL itself, and the next assertion shows it
        // loaded the anchor link into the same view.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
        assertEquals(link, shadowOf(webView).lastLoadedUrl)
    }
}
