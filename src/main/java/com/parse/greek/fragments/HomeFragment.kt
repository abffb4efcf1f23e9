/*
 * Shows a list of study books, remembers which one the user picked, and opens the next screen for
 * that pick. The list is built from five parallel arrays, with one row per book. A row tap saves
 * the chosen position and book model in shared preferences, records whether it was the frequency
 * entry, and clears default flags that conflict with it. The next button reads the saved model
 * back and opens either the frequency-range screen or the book-chapter screen. The default button
 * toggles a saved flag; turning it off wipes the stored selection and empties two Room tables in
 * the background.
 */
package com.parse.greek.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnorix.mvvmdemo.roomdb.AppDatabase
import com.parse.greek.BookListModel
import com.parse.greek.R
import com.parse.greek.adapters.BookListAdapter
import com.parse.greek.database.DatabaseHelper
import com.parse.greek.database.MySharedPreference
import com.parse.greek.utils.Constants
import com.parse.greek.utils.DividerItemDecorator
import kotlinx.android.synthetic.main.fr_home.view.*
import org.jetbrains.anko.doAsync

class HomeFragment : BaseFragment(), BookListAdapter.RecyclerItemClickListener, View.OnClickListener {
    var TAG = Unit.javaClass.kotlin.simpleName
    /**
     * The five arrays are parallel, so index i of each describes the same book. getBookList walks
     * headings.indices, so every other array needs at least as many entries as headings (12 here).
     * Index 0 is the frequency entry, and its heading text is also the string the click handlers
     * compare against to tell it apart.
     */
    var headings = arrayOf("By Frequency or Sets", "S. M. Baugh", "David Alan Black", "Constantine Campbell",
        "N. Clayton Croy", "Jeremy Duff", "Hewett, Robbins, and Johnson", "William D. Mounce",
        "Merkle and Plummer", "Porter, Reed, and O'Donnell", "Gerald L. Stevens", "R. Ellis Thorne")
    var subHeadings = arrayOf("Study by word frequency or common sets", "A New Testament Greek Primer, 2009",
        "Learn to Read New Testament Greek, 2009", "Reading Biblical Greek, 2017",
        "A Primer of Biblical Greek, 2011", "The Elements of New Testament Greek, 2005",
        "New Testament Greek, 2011", "Basics of Biblical Greek, 2019",
        "Beginning with New Testament Greek, 2020", "Fundamentals of New Testament Greek, 2010",
        "New Testament Greek Primer, 2010", "Biblical Greek Made Simple, 2018")
    var imagePath = arrayOf(R.drawable.frequency, R.drawable.baugh, R.drawable.david_alan_black,
        R.drawable.campbell, R.drawable.croy, R.drawable.duff, R.drawable.hewett, R.drawable.mounce,
        R.drawable.merkle, R.drawable.porter, R.drawable.stevens, R.drawable.zacharias)
    /**
     * Index 0 holds ZWORD_FREQUENCY rather than a chapter column; the other entries name one
     * chapter column per book, in heading order.
     */
    var vocabularyColumnName = arrayOf("ZWORD_FREQUENCY", "ZBAUGHVOCABULARY_CHAPTER", "ZBLACKVOCABULARY_CHAPTER",
        "ZCAMPBELLVOCABULARY_CHAPTER", "ZCROYVOCABULARY_CHAPTER", "ZDUFFVOCABULARY_CHAPTER",
        "ZHEWETTVOCABULARY_CHAPTER", "ZMOUNCEVOCABULARY_CHAPTER", "ZMERKLEVOCABULARY_CHAPTER",
        "ZPORTERVOCABULARY_CHAPTER", "ZSTEVENSVOCABULARY_CHAPTER", "ZTHORNEVOCABULARY_CHAPTER")
    // The frequency entry has no grammar column
    var grammarColumnName = arrayOf("", "ZBAUGHPARSING_CHAPTER", "ZBLACKPARSING_CHAPTER",
        "ZCAMPBELLPARSING_CHAPTER", "ZCROYPARSING_CHAPTER", "ZDUFFPARSING_CHAPTER", "ZHEWETTPARSING_CHAPTER",
        "ZMOUNCEPARSING_CHAPTER", "ZMERKLEPARSING_CHAPTER", "ZPORTERPARSING_CHAPTER", "ZSTEVENSPARSING_CHAPTER",
        "ZTHORNEPARSING_CHAPTER")
    /**
     * Assigned in initializeRecyclerView; reading it before that throws because it is lateinit.
     */
    private lateinit var mAdapter: BookListAdapter
    private var selectedItems = ArrayList<BookListModel>()
    private var bookListModel = BookListModel()
    /**
     * Set on each row click, but the rest of the class reads the selection from preferences
     * instead, where -1 means no row is chosen.
     */
    private var checkedPositionFromRecyler = -1
    /**
     * Mirrors the activated state of imgDefaultHome after each toggle in clickDefault.
     */
    private var isHomeDefaultSelected = false
    private var bookList = listOf<BookListModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fr_home, container, false)
    }

    /**
     * setUI runs here rather than in onCreateView because it goes through requireView(), which
     * throws until onCreateView has returned a view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
    }

    /**
     * Asks for write-storage permission under request code 1, which onRequestPermissionsResult
     * handles, and only when it is not already granted.
     */
    private fun allowPermission() {
        if (ContextCompat.checkSelfPermission(mainActivity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mainActivity!!, Manifest.permission.ACCESS_FINE_LOCATION)) {
                mainActivity?.let { ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1) }
            } else {
                mainActivity?.let { ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1) }
            }
        }

    }

    /**
     * Saves the position and model first, then reads the model straight back to pick a branch. The
     * re-save in each branch writes the same model again. The heading match ignores case, and the
     * !! throws if mainActivity is null.
     */
    override fun onRecyclerItemClicked(viewType: Int, bookListModal: BookListModel, selectedItems: ArrayList<BookListModel>, checkedPosition: Int) {
        checkedPositionFromRecyler = checkedPosition
        context?.let { MySharedPreference(it).saveSelectedPosition(Constants.SELECTEDPOSITION, checkedPosition) }
        context?.let { MySharedPreference(it).saveBookListModel(Constants.BOOKLISTMODEL, bookListModal) }
        val isFrequencyBook = mainActivity?.let { MySharedPreference(it).getBookListModel(Constants.BOOKLISTMODEL).headings.equals("By Frequency or Sets", true) }
        // A new selection turns the start default off, as the icon shows. A frequency selection
        // also clears the book-chapter default, and any other book the frequency details default.
        if (isFrequencyBook!!) {
            // clickDefault reads this status string to decide which default key to set.
            context?.let { MySharedPreference(it).saveBookStatus(Constants.SAVEBOOKSTATUS, "frequencyBook") }
            context?.let { MySharedPreference(it).saveBookListModel(Constants.BOOKLISTMODEL, mainActivity?.let { MySharedPreference(it).getBookListModel(Constants.BOOKLISTMODEL) }!!) }
            context?.let { MySharedPreference(it).clearPreference(Constants.HOME_DEFAULT) }
            context?.let { MySharedPreference(it).clearPreference(Constants.BOOKCHAPTER_lIST_DEFAULT) }
            context?.let { MySharedPreference(it).clearPreference(Constants.FREUENCY_OR_SET_DEFAULT) }
            requireView().imgDefaultHome.isActivated = false
        } else {
            context?.let { MySharedPreference(it).saveBookStatus(Constants.SAVEBOOKSTATUS, "otherBook") }
            context?.let { MySharedPreference(it).saveBookListModel(Constants.BOOKLISTMODEL, mainActivity?.let { MySharedPreference(it).getBookListModel(Constants.BOOKLISTMODEL) }!!) }
            context?.let { MySharedPreference(it).clearPreference(Constants.HOME_DEFAULT) }
            context?.let { MySharedPreference(it).clearPreference(Constants.FREUENCY_OR_SET_DEFAULT) }
            context?.let { MySharedPreference(it).clearPreference(Constants.FREQUENCY_OR_SET_DETAILS_DEFAULT) }
            requireView().imgDefaultHome.isActivated = false
        }
    }

    /**
     * Both navigation helpers pass the model as a parcelable under the same "BOOK_DATA" key and
     * hand the fragment to mainActivity.setFragment.
     */
    private fun callFrequencyRangeFragment(bookListModel: BookListModel) {
        val fragment = FrequencyRangeFragment()
        val bundle = Bundle()
        bundle.putParcelable("BOOK_DATA", bookListModel)
        mainActivity?.setFragment((fragment), bundle)
    }

    private fun callBookChapterListFragment(bookListModal: BookListModel) {
        val fragment = BookChapterListFragment()
        val bundle = Bundle()
        bundle.putParcelable("BOOK_DATA", bookListModal)
        mainActivity?.setFragment((fragment), bundle)
    }

    /**
     * Handles the two buttons registered in setUI; the ids come from com.danzac.ParseGreek.R, not
     * from the R imported at the top.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            com.danzac.ParseGreek.R.id.imgNext -> {
                // A saved position of -1 means no row has been chosen, so only a toast is shown
                // and no screen opens.
                if (mainActivity?.let { MySharedPreference(it).getSelectedPosition(Constants.SELECTEDPOSITION) } == -1) {
                    mainActivity?.showToast(getString(R.string.item_selection_message))
                } else {
                    val isFrequencyBook =
                        mainActivity?.let { MySharedPreference(it).getBookListModel(Constants.BOOKLISTMODEL).headings.equals("By Frequency or Sets", true) }
                    if (isFrequencyBook!!) {
                        // Every mainActivity?.let here builds a new MySharedPreference and reads
                        // the stored model again.
                        if (mainActivity?.let { MySharedPreference(it).getBookListModel(Constants.BOOKLISTMODEL) } != null) {
                            callFrequencyRangeFragment(mainActivity?.let { MySharedPreference(it).getBookListModel(Constants.BOOKLISTMODEL) }!!)
                        }
                    } else {
                        if (mainActivity?.let { MySharedPreference(it).getBookListModel(Constants.BOOKLISTMODEL) } != null) {
                            callBookChapterListFragment(mainActivity?.let { MySharedPreference(it).getBookListModel(Constants.BOOKLISTMODEL) }!!)
                        }
                    }
                }
            }
            com.danzac.ParseGreek.R.id.imgDefaultHome -> {
                clickDefault()
            }
        }
    }

    /**
     * Flips the icon, then picks one of three outcomes. Example: if the icon is off and a
     * non-frequency book is chosen, the tap sets HOME_DEFAULT and clears both frequency defaults.
     * If the frequency entry is chosen, it sets FREUENCY_OR_SET_DEFAULT and clears HOME_DEFAULT
     * and BOOKCHAPTER_lIST_DEFAULT. A tap that turns the icon off lands in the last branch.
     */
    private fun clickDefault() {
        if (mainActivity?.let { MySharedPreference(it).getSelectedPosition(Constants.SELECTEDPOSITION) } == -1) {
            mainActivity?.showToast(getString(R.string.item_selection_message))
            // With nothing selected, the icon keeps its current state.
            requireView().imgDefaultHome.isActivated = requireView().imgDefaultHome.isActivated
        } else {
            requireView().imgDefaultHome.isActivated = !requireView().imgDefaultHome.isActivated
            // The flip happens before the branches, so each branch sees the new state.
            isHomeDefaultSelected = requireView().imgDefaultHome.isActivated
            // The book counts as non-frequency only when both the saved status and the saved
            // heading say so. If either one marks it as frequency, the next branch runs instead.
            if (isHomeDefaultSelected && (!mainActivity?.let { MySharedPreference(it).getBookStatus(Constants.SAVEBOOKSTATUS).equals("frequencyBook", true) }!! && !mainActivity?.let { MySharedPreference(it).getBookListModel(Constants.BOOKLISTMODEL).headings.equals("By Frequency or Sets", true) }!!)) {
                context?.let { MySharedPreference(it).saveDefaultStatus(Constants.HOME_DEFAULT, true) }
                context?.let { MySharedPreference(it).saveBookListModel(Constants.BOOKLISTMODEL, mainActivity?.let { MySharedPreference(it).getBookListModel(Constants.BOOKLISTMODEL) }!!) }

                context?.let { MySharedPreference(it).clearPreference(Constants.FREUENCY_OR_SET_DEFAULT) }
                context?.let { MySharedPreference(it).clearPreference(Constants.FREQUENCY_OR_SET_DETAILS_DEFAULT) }
            } else if (isHomeDefaultSelected && (mainActivity?.let { MySharedPreference(it).getBookStatus(Constants.SAVEBOOKSTATUS).equals("frequencyBook", true) }!! || mainActivity?.let { MySharedPreference(it).getBookListModel(Constants.BOOKLISTMODEL).headings.equals("By Frequency or Sets", true) }!!)) {
                context?.let { MySharedPreference(it).saveDefaultStatus(Constants.FREUENCY_OR_SET_DEFAULT, true) }
                context?.let { MySharedPreference(it).saveBookListModel(Constants.BOOKLISTMODEL, mainActivity?.let { MySharedPreference(it).getBookListModel(Constants.BOOKLISTMODEL) }!!) }

                context?.let { MySharedPreference(it).clearPreference(Constants.HOME_DEFAULT) }
                context?.let { MySharedPreference(it).clearPreference(Constants.BOOKCHAPTER_lIST_DEFAULT) }
            } else {
                // Turning the default off clears all four default keys and the saved position.
                context?.let { MySharedPreference(it).clearPreference(Constants.FREUENCY_OR_SET_DEFAULT) }
                context?.let { MySharedPreference(it).clearPreference(Constants.FREQUENCY_OR_SET_DETAILS_DEFAULT) }
                context?.let { MySharedPreference(it).clearPreference(Constants.BOOKCHAPTER_lIST_DEFAULT) }
                context?.let { MySharedPreference(it).clearPreference(Constants.HOME_DEFAULT) }
                context?.let { MySharedPreference(it).clearPreference(Constants.SELECTEDPOSITION) }
                // doAsync runs the two Room deletes off the main thread. context is read inside
                // the block, so if the fragment has detached by then it is null and the deletes
                // are skipped.
                doAsync {
                    context?.let { AppDatabase.invoke(it).MyVocabularyDao().deleteVocabulary() }
                    context?.let { AppDatabase.invoke(it).MyGrammarDao().deleteGrammar() }
                }
            }
        }
    }

    /**
     * Only request code 1, the one allowPermission uses, is handled. An empty grantResults array
     * or a denial shows the denied toast. The granted toast also requires ACCESS_FINE_LOCATION to
     * be granted already.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> {
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    if (mainActivity?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) } == PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(context, "Permission Granted", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The icon lights when either HOME_DEFAULT or FREUENCY_OR_SET_DEFAULT is saved as true, so it
     * shows whichever kind of default was set last. The !! calls throw if mainActivity is null.
     */
    private fun setUI() {
        if (mainActivity?.let { MySharedPreference(it).getDefaultStatus(Constants.HOME_DEFAULT) }!!) {
            requireView().imgDefaultHome.isActivated = true
        } else if (mainActivity?.let { MySharedPreference(it).getDefaultStatus(Constants.FREUENCY_OR_SET_DEFAULT) }!!) {
            requireView().imgDefaultHome.isActivated = true
        } else {
            requireView().imgDefaultHome.isActivated = false
        }
        initializeRecyclerView()
        requireView().imgNext.setOnClickListener(this)
        requireView().imgDefaultHome.setOnClickListener(this)
    }

    /**
     * Creates and opens the bundled database before building the list. A failure is only logged,
     * and the list is still shown because its rows come from the arrays, not from the database.
     */
    private fun initializeRecyclerView() {
        val databaseHelper = mainActivity?.let { DatabaseHelper(it) }
        try {
            databaseHelper?.createDataBase()
            databaseHelper?.openDataBase()
        } catch (e: Exception) {
            Log.e("Home Fragment", e.toString())
        }
        val layoutManager = LinearLayoutManager(mainActivity)
        layoutManager.orientation = RecyclerView.VERTICAL
        // Passing this fragment as the listener routes row taps to onRecyclerItemClicked.
        mAdapter = BookListAdapter(getBookList(), this)
        requireView().rcyBookList.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
        // context!! throws if the fragment is not attached at this point.
        val dividerDrawable = ContextCompat.getDrawable(context!!, R.drawable.divider)
        val dividerItemDecoration = DividerItemDecorator(dividerDrawable)
        requireView().rcyBookList.addItemDecoration(dividerItemDecoration)
        requireView().rcyBookList.setHasFixedSize(true)
        requireView().rcyBookList.layoutManager = layoutManager
    }

    /**
     * Builds one model per heading from the parallel arrays. Example: index 0 becomes the
     * frequency row, with the first heading, subheading and drawable, and ZWORD_FREQUENCY as its
     * vocabulary column. The arrays are re-read on every call, so each call returns fresh model
     * objects.
     */
    private fun getBookList(): List<BookListModel> {
        val bookListModel = arrayListOf<BookListModel>()
        for (i in headings.indices) {
            val model = BookListModel()
            model.headings = headings[i]
            model.subhHadings = subHeadings[i]
            model.imagePath = imagePath[i]
            model.vocabularyColumnName = vocabularyColumnName[i]
            model.grammarColumnName = grammarColumnName[i]
            bookListModel.add(model)
        }
        return bookListModel
    }
}
