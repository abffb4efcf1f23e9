/*
 * Shows a book's vocabulary and grammar values as two five-column grids and lets the user pick
 * entries before going on to chapter details. onViewCreated reads the book from the arguments, and
 * setUI wires the view. fetchLocalData reads distinct values through DatabaseHelper, sorts them
 * and writes them to the Room tables when those are empty, then fills the adapters from Room.
 * Selection state is read from Room. getVocabularyGrammarDB and the item callbacks copy the
 * selected values into selecteVocabulary and selectedGrammar on the UI thread. callFragment and
 * clickDefault wait for that copy before building a BookDetailParceble and saving it to
 * preferences, while callBack clears both Room tables and the preferences and returns home.
 */
package com.parse.greek.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.elnorix.mvvmdemo.roomdb.AppDatabase
import com.parse.greek.BookDetailParceble
import com.parse.greek.BookListModel
import com.parse.greek.GrammerModel
import com.parse.greek.R
import com.parse.greek.VocabularyModel
import com.parse.greek.WordsCountModel
import com.parse.greek.adapters.GrammarListAdapter
import com.parse.greek.adapters.VocabularyListAdapter
import com.parse.greek.database.DatabaseHelper
import com.parse.greek.database.MySharedPreference
import com.parse.greek.utils.Constants.Companion.BOOKCHAPTER_lIST_DEFAULT
import com.parse.greek.utils.Constants.Companion.BOOKCHAPTERlIST
import com.parse.greek.utils.Constants.Companion.BOOKLISTMODEL
import com.parse.greek.utils.Constants.Companion.SAVEBACKFLAG
import com.parse.greek.utils.SpaceGrid
import java.util.Collections
import kotlinx.android.synthetic.main.fr_book_chapter_list.*
import org.apache.commons.lang3.StringUtils
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Acts as the click listener for the three image buttons and for item clicks from both grid
 * adapters.
 */
class BookChapterListFragment : BaseFragment(), View.OnClickListener,
    VocabularyListAdapter.RecyclerItemClickListener, GrammarListAdapter.RecyclerItemClickListener {

    /**
     * Both lists first hold the models built in fetchLocalData and are then replaced by the rows
     * read back from Room.
     */
    private var grammarList=emptyList<GrammerModel>()
    private var vocabularyList=emptyList<VocabularyModel>()
    var bookListModel = BookListModel()
    /**
     * Holds the values of the vocabulary rows returned by getSelectedVocabularyList(true); each
     * reload replaces the list instead of appending to it.
     */
    private var selecteVocabulary = ArrayList<String>()
    private var selectedGrammar = ArrayList<String>()
    private var bookDetailParceble = BookDetailParceble()
    private var isChapterDefaultSelected: Boolean = false
    /**
     * Both adapters are assigned in initializeRecyclerView, which setUI calls before
     * fetchLocalData, so the background callbacks find them set.
     */
    private lateinit var mVocabularyListAdapter: VocabularyListAdapter
    private lateinit var mGrammarListAdapter: GrammarListAdapter
    private var TAG = Unit::class.simpleName

    fun BookChapterListFragment() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fr_book_chapter_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "BOOK_DATA" argument throws here; this must run before setUI, which reads the
        // headings and column names from bookListModel.
        bookListModel = arguments?.getParcelable<BookListModel>("BOOK_DATA")!!
        setUI()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Flips the button state. When it turns on, the flag is saved at once, but the parceble is
     * saved only after both selection queries return, so it holds the current lists; when it turns
     * off, both keys are cleared.
     */
    private fun clickDefault() {
        imgDefaultChapters.isActivated = !imgDefaultChapters.isActivated
        isChapterDefaultSelected = imgDefaultChapters.isActivated
        if (isChapterDefaultSelected) {
            context?.let { MySharedPreference(it).saveDefaultStatus(BOOKCHAPTER_lIST_DEFAULT, true) }
            getVocabularyGrammarDB {
                // Runs on the UI thread after both lists are set, so getFormList queries with the
                // fresh selection.
                bookDetailParceble = BookDetailParceble(
                    headings = bookListModel.headings,
                    vocabulary = selecteVocabulary,
                    grammar = selectedGrammar,
                    formList = getFormList()
                )
                context?.let {
                    MySharedPreference(it).saveBookChapterList(BOOKCHAPTERlIST, bookDetailParceble)
                    MySharedPreference(it).saveBookListModel(BOOKLISTMODEL, bookListModel)
                }
            }
        }else{
            context?.let { MySharedPreference(it).clearPreference(BOOKCHAPTER_lIST_DEFAULT) }
            context?.let { MySharedPreference(it).clearPreference(BOOKCHAPTERlIST) }
        }

    }

    private fun setUI() {
        val backFlag = getMainActivity()?.let { MySharedPreference(it).getBackFlag(SAVEBACKFLAG) }

        // Coming back from chapter details reloads the selection; if the default flag below is
        // also set, the load runs twice.
        if (backFlag!! == "fromChapterDetails") {
            getVocabularyGrammarDB()
        }
        val defaultValue = getMainActivity()?.let { MySharedPreference(it).getDefaultStatus(BOOKCHAPTER_lIST_DEFAULT) }
        if (defaultValue!!) {
            getVocabularyGrammarDB()
            // Starting from the saved status lets clickDefault flip from the right state.
            imgDefaultChapters.isActivated = true
        }else{
            imgDefaultChapters.isActivated = false
        }


        tvBookHeading.text = bookListModel.headings
        // The adapters must exist before fetchLocalData posts its results to them.
        initializeRecyclerView()
        fetchLocalData()
        imgNext.setOnClickListener(this)
        imgBack.setOnClickListener(this)
        imgDefaultChapters.setOnClickListener(this)
    }

    private fun fetchLocalData() {
        val db = getMainActivity()?.let { DatabaseHelper(it) }
        // Errors while creating or opening the database are only printed, and the helper is used
        // below regardless.
        try {
            db?.createDataBase()
            db?.openDataBase()
            if (getMainActivity() != null && db != null) {
                db.addNewCoulmn(getMainActivity()!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // toSortedSet drops duplicate values before the comparator sets the final order.
        val vocabularySet: MutableSet<String> =
            db!!.getVocabulary(getMainActivity()!!, bookListModel.vocabularyColumnName).toSortedSet()
        val grammarSet: MutableSet<String> =
            db.getGrammar(getMainActivity()!!, bookListModel.grammarColumnName).toSortedSet()

        val vocabSortedList = vocabularySet.toList()
        val grammarSortedList = grammarSet.toList()
        Collections.sort(vocabSortedList, com.parse.greek.utils.AlphaNumericalComparator())
        Collections.sort(grammarSortedList, com.parse.greek.utils.AlphaNumericalComparator())

        Log.e(TAG, "original  Vocabulary" + vocabSortedList)
        Log.e(TAG, "original  Grammar" + grammarSortedList)

        // sortOrder is the position in the final sorted list, so the third value gets 2.
        vocabularyList=vocabSortedList.mapIndexed { index, s ->
            VocabularyModel().apply {
                vocabularyCount = s
                sortOrder=index
            }
        }
        grammarList=grammarSortedList.mapIndexed { index, s ->
            GrammerModel().apply {
                grammerCount = s
                sortOrder=index
            }
        }
        // Fill the Room tables on first use, then show what they hold
        doAsync {
            val vocabularyFromDb = AppDatabase(context!!).MyVocabularyDao().getVocabularyList()
            if (vocabularyFromDb.isEmpty()){
                if (context != null) {
                    AppDatabase(context!!).MyVocabularyDao().insertAll(vocabularyList)
                }
                vocabularyList = AppDatabase(context!!).MyVocabularyDao().getVocabularyList()
                uiThread {
                    mVocabularyListAdapter.setData(vocabularyList)
                    mVocabularyListAdapter.notifyDataSetChanged()
                }
            }else{
                doAsync {
                    vocabularyList = AppDatabase(context!!).MyVocabularyDao().getVocabularyList()
                    uiThread {
                        mVocabularyListAdapter.setData(vocabularyList)
                        mVocabularyListAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // Same first-use fill and read-back as the vocabulary block, for the grammar table.
        doAsync {
            val grammarFromDb = AppDatabase(context!!).MyGrammarDao().getGrammarList()
            if (grammarFromDb.isEmpty()){
                if (context != null) {
                    AppDatabase(context!!).MyGrammarDao().insertAll(grammarList)
                }
                grammarList = AppDatabase(context!!).MyGrammarDao().getGrammarList()
                uiThread {
                    mGrammarListAdapter.setData(grammarList)
                    mGrammarListAdapter.notifyDataSetChanged()
                }
            }else{
                doAsync {
                    grammarList = AppDatabase(context!!).MyGrammarDao().getGrammarList()
                    uiThread {
                        mGrammarListAdapter.setData(grammarList)
                        mGrammarListAdapter.notifyDataSetChanged()
                    }
                }
            }
        }



    }

    /**
     * Both grids use five columns with the same spacing decoration; the adapters start empty and
     * receive data from fetchLocalData.
     */
    private fun initializeRecyclerView() {
        rcyVocabularyList.layoutManager = GridLayoutManager(getMainActivity(), 5)
        rcyVocabularyList.addItemDecoration(SpaceGrid(5, 5, true))

        rcyGrammarList.layoutManager = GridLayoutManager(getMainActivity(), 5)
        rcyGrammarList.addItemDecoration(SpaceGrid(5, 5, true))

        mVocabularyListAdapter = VocabularyListAdapter(emptyList(), this)
        rcyVocabularyList.adapter = mVocabularyListAdapter
        mVocabularyListAdapter.notifyDataSetChanged()

        mGrammarListAdapter = GrammarListAdapter(emptyList(), this)
        rcyGrammarList.adapter = mGrammarListAdapter
        mGrammarListAdapter.notifyDataSetChanged()
    }

    /**
     * The selected lists are replaced later on the UI thread once the Room queries finish. They
     * are not updated by the time this method returns; onLoaded runs once both are.
     */
    fun getVocabularyGrammarDB(onLoaded: () -> Unit = {}) {
        // pending is only decremented inside uiThread blocks, which run on the main thread, so the
        // two decrements cannot interleave and whichever query finishes second calls onLoaded.
        var pending = 2
        doAsync {
            var list = ArrayList<String>()
            AppDatabase(getMainActivity()!!).MyVocabularyDao().getSelectedVocabularyList(true)
                .map { it.vocabularyCount }
                .forEach { list.add(it) }
            uiThread {
                selecteVocabulary = list
                if (--pending == 0) onLoaded()
            }

        }
        // Logs the list before the background query replaces it, so it shows the earlier
        // selection.
        Log.e(TAG, "Vocabulary" + selecteVocabulary)

        doAsync {
            var list = ArrayList<String>()
            AppDatabase(getMainActivity()!!).MyGrammarDao().getSelectedGrammarList(true)
                .map { it.grammerCount }
                .forEach { list.add(it) }
            uiThread {
                selectedGrammar = list
                if (--pending == 0) onLoaded()
            }

        }
        Log.e(TAG, "Grammar" + selectedGrammar)
    }

    /**
     * Wraps each selected value in single quotes and joins them with ", ". For example, ["a","b"]
     * gives "'a', 'b'", which is passed with the column names to getVocuGrammWordsCount; an empty
     * selection gives an empty string. StringUtils.join on a single string returns that string.
     * The final !! throws if there is no activity or no result.
     */
    fun getFormList(): List<WordsCountModel> {
        var databaseHelper: DatabaseHelper? = null
        if (getMainActivity() != null) {
            databaseHelper = DatabaseHelper(getMainActivity()!!)
        }
        try {
            databaseHelper?.createDataBase()
            databaseHelper?.openDataBase()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        val grammarValues = selectedGrammar.map { "'" + StringUtils.join(it) + "'" }
        val vocabularyValues = selecteVocabulary.map {
            "'" + StringUtils.join(it) + "'" }
        return getMainActivity()?.let {
            databaseHelper?.getVocuGrammWordsCount(
                it,
                bookListModel.grammarColumnName, grammarValues.joinToString(), bookListModel.vocabularyColumnName,
                vocabularyValues.joinToString()
            )
        }!!
    }


    /**
     * Rereads every selected value from Room after a click instead of using the clicked model, so
     * the copy matches whatever state the table holds.
     */
    override fun onVocabularyItemClick(viewType: Int, vocabularyModel: VocabularyModel) {
        doAsync {
            var list = ArrayList<String>()
            AppDatabase(getMainActivity()!!).MyVocabularyDao().getSelectedVocabularyList(true)
                .map { it.vocabularyCount }
                .forEach { list.add(it) }
            uiThread {
                selecteVocabulary = list
            }

        }
        // Like the log in getVocabularyGrammarDB, this prints the selection held before the
        // refresh.
        Log.e(TAG, "Vocabulary" + selecteVocabulary)
    }

    /**
     * Mirrors onVocabularyItemClick for the grammar table.
     */
    override fun onGrammarItemClick(viewType: Int, grammerModel: GrammerModel) {
        doAsync {
            var list = ArrayList<String>()
            AppDatabase(getMainActivity()!!).MyGrammarDao().getSelectedGrammarList(true)
                .map { it.grammerCount }
                .forEach { list.add(it) }
            uiThread {
                selectedGrammar = list
            }

        }
        Log.e(TAG, "Grammar" + selectedGrammar)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            com.danzac.ParseGreek.R.id.imgNext -> callFragment()
            com.danzac.ParseGreek.R.id.imgBack -> callBack()
            com.danzac.ParseGreek.R.id.imgDefaultChapters -> clickDefault()
        }

    }

    /**
     * Deletes both Room tables in the background, so the next visit to this screen refills them in
     * fetchLocalData. It clears the saved default flag and list, then empties the back stack and
     * shows HomeFragment with an empty bundle.
     */
    private fun callBack() {
        // Captured before doAsync so the background task does not read the fragment's context
        // later.
        val appContext = context
        doAsync {
            if (appContext != null) {
                AppDatabase(appContext).MyVocabularyDao().deleteVocabulary()
            }
            if (appContext != null) {
                AppDatabase(appContext).MyGrammarDao().deleteGrammar()
            }
        }

        context?.let {
            MySharedPreference(it).clearPreference(BOOKCHAPTER_lIST_DEFAULT)
        }
        context?.let {
            MySharedPreference(it).clearPreference(BOOKCHAPTERlIST)
        }
        val fragment = HomeFragment()
        val bundle = Bundle()

        val fm =  getMainActivity()!!.supportFragmentManager
        // popBackStack is called once for each entry counted before the loop; each call only
        // queues a pop, so the count does not shrink while looping.
        for (i in 0 until fm.backStackEntryCount) {
            fm.popBackStack()
        }
        getMainActivity()?.replaceFragment(fragment, bundle)

    }

    /**
     * Waits for both selection queries, builds the parceble with its word counts, and saves it and
     * the book to preferences before deciding whether to navigate.
     */
    fun callFragment() {
        getVocabularyGrammarDB {
            val parceble = BookDetailParceble(
                headings = bookListModel.headings,
                vocabulary = selecteVocabulary,
                grammar = selectedGrammar,
                formList = getFormList()
            )
            getMainActivity()?.let {
                MySharedPreference(it).saveBookChapterList(BOOKCHAPTERlIST, parceble)
            }
            getMainActivity()?.let {
                MySharedPreference(it).saveBookListModel(BOOKLISTMODEL, bookListModel)
            }




            // The save above runs even when nothing is selected, so an empty selection still
            // overwrites the stored list before the toast is shown.
            if (selecteVocabulary.isEmpty() && selectedGrammar.isEmpty()) {
                getMainActivity()?.showToast(getString(R.string.item_selection_message))
            } else {

                val fragment = ChapterDetailsFragment()
                val bundle = Bundle()
                // ChapterDetailsFragment receives the same parceble that was just saved, along
                // with the book under the key this fragment itself reads.
                bundle.putParcelable("BOOK_DETAILS", parceble)
                bundle.putParcelable("BOOK_DATA", bookListModel)
                getMainActivity()?.setFragment(fragment, bundle)
            }
        }
    }


}
