/*
 * On a fresh start, reads saved flags from MySharedPreference to pick which screen to reopen. If
 * the home flag is set, it opens chapter details or the chapter list. Otherwise, if the frequency
 * flag is set, it opens frequency set details or the frequency range. If neither flag is set, it
 * opens the home screen. Each screen is a fragment added to mainContainer with an arguments Bundle
 * and pushed on the back stack under its class name. Back presses pop that stack until only one
 * entry is left, and then they close the activity.
 */
package com.parse.greek.activities

import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.parse.greek.BookListModel
import com.parse.greek.R
import com.parse.greek.database.MySharedPreference
import com.parse.greek.fragments.BookChapterListFragment
import com.parse.greek.fragments.ChapterDetailsFragment
import com.parse.greek.fragments.FrequencyRangeFragment
import com.parse.greek.fragments.FrequencySetDetailsFragment
import com.parse.greek.fragments.HomeFragment
import com.parse.greek.utils.Constants

open class MainActivity : AppCompatActivity() {

    var FILE_NAME = MainActivity::class.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // A recreated activity gets its screens and back stack back from the fragment manager, so
        // the start screen is chosen only on a fresh start.
        if (savedInstanceState != null) return

        // The `!!` throws if the stored home flag comes back null, while the nested checks use `==
        // true` so null counts as false; the home flag is tested first, so it wins when both home
        // and frequency flags are set.
        if (MySharedPreference(this@MainActivity).getDefaultStatus(Constants.HOME_DEFAULT)!!) {
            if (MySharedPreference(this@MainActivity).getDefaultStatus(Constants.BOOKCHAPTER_lIST_DEFAULT) == true) {
                val fragmentChapterDetails = ChapterDetailsFragment()
                val fragmentData = Bundle()
                // The saved chapter list and book model go under "BOOK_DETAILS" and "BOOK_DATA",
                // the same keys the frequency branch uses for its details screen.
                fragmentData.putParcelable("BOOK_DETAILS", MySharedPreference(this@MainActivity).getBookChapterList(Constants.BOOKCHAPTERlIST))
                fragmentData.putParcelable("BOOK_DATA", MySharedPreference(this@MainActivity).getBookListModel(Constants.BOOKLISTMODEL))
                setFragment(fragmentChapterDetails, fragmentData)
            } else {
                // Without the chapter-list flag, only the saved book model is passed, under
                // "BOOK_DATA".
                callBookChapterListFragment(MySharedPreference(this@MainActivity).getBookListModel(Constants.BOOKLISTMODEL))
            }
        } else {
            // Same `!!` rule as the home flag: a null stored value throws here rather than falling
            // through to the home screen.
            if (MySharedPreference(this@MainActivity).getDefaultStatus(Constants.FREUENCY_OR_SET_DEFAULT)!!) {
                if (MySharedPreference(this@MainActivity).getDefaultStatus(Constants.FREQUENCY_OR_SET_DETAILS_DEFAULT) == true) {
                    val fragmentFrequencySetDetails = FrequencySetDetailsFragment()
                    val fragmentData = Bundle()
                    fragmentData.putParcelable("BOOK_DETAILS", MySharedPreference(this@MainActivity).getFrequencySetDetails(Constants.FREQUENCYSETDETAILS))
                    fragmentData.putParcelable("BOOK_DATA", MySharedPreference(this@MainActivity).getBookListModel(Constants.BOOKLISTMODEL))
                    setFragment(fragmentFrequencySetDetails, fragmentData)
                } else {
                    callFrequencyRangeFragment(MySharedPreference(this@MainActivity).getBookListModel(Constants.BOOKLISTMODEL))
                }

            } else {
                // The home screen gets an empty Bundle, so it starts with no arguments.
                val fragmentHome = HomeFragment()
                val fragmentData = Bundle()
                setFragment(fragmentHome, fragmentData)
            }


        }


    }

    // book chapter list fragment call
    private fun callBookChapterListFragment(bookListModal: BookListModel?) {
        val fragmentBookChapterList = BookChapterListFragment()
        val fragmentData = Bundle()
        fragmentData.putParcelable("BOOK_DATA", bookListModal)
        setFragment(fragmentBookChapterList, fragmentData)
    }

    // frequency range fragment call
    private fun callFrequencyRangeFragment(bookListModal: BookListModel?) {
        val fragmentFrequencyRange = FrequencyRangeFragment()
        val fragmentData = Bundle()
        fragmentData.putParcelable("BOOK_DATA", bookListModal)
        setFragment(fragmentFrequencyRange, fragmentData)
    }

    /**
     * With more than one entry, the top one is popped, e.g. home then chapter list gives 2, so
     * back shows home; with one entry, the activity finishes instead of popping and leaving
     * mainContainer empty.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            Log.e(FILE_NAME, "onBackPressed");
            supportFragmentManager.popBackStack()
        } else {
            Log.e(FILE_NAME, "onBackPressed initial screen");
            finish()
        }
    }


    /**
     * Swaps whatever is in mainContainer for the new fragment, and because the step is on the back
     * stack, a pop restores the previous one; returns false for a null fragment or a thrown
     * exception, and true once the commit is scheduled, which runs later, not immediately.
     */
    open fun replaceFragment(fragment: Fragment?, args: Bundle): Boolean {
        if (fragment != null) {
            try {
                fragment?.arguments = args
                val fragmentManager = supportFragmentManager
                val transaction =
                    fragmentManager.beginTransaction()
                // Tag and back-stack name are the class name, so two instances of the same
                // fragment class share a tag.
                transaction.replace(R.id.mainContainer, fragment, fragment.javaClass.name)
                    .addToBackStack(fragment.javaClass.name).commit()

                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        return false
    }


    /**
     * Unlike replaceFragment, this adds on top, so earlier fragments stay in mainContainer beneath
     * the new one and a pop removes only the top; the return values follow the same rules.
     */
    open fun setFragment(fragment: Fragment?, args: Bundle): Boolean {
        if (fragment != null) {
            try {
                fragment?.arguments = args
                val fragmentManager = supportFragmentManager
                val transaction =
                    fragmentManager.beginTransaction()
                transaction.add(R.id.mainContainer, fragment, fragment.javaClass.name)
                    .addToBackStack(fragment.javaClass.name).commit()

                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        return false
    }


    /**
     * Short-duration toast shown against this activity.
     */
    open fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }


}
