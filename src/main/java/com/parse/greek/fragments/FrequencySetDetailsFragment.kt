/*
 * Shows the details of a chosen frequency range or named word set, lets the user narrow the words
 * by word type and verb mood, and passes the grouped list on to an options form. onViewCreated
 * reads the "BOOK_DETAILS" and "BOOK_DATA" arguments, setUI resets the filter state and wires the
 * listeners, and storeData reloads the words from the database and saves the parcel as JSON in the
 * activity's preferences. The click handlers keep selectedButtonTag and selectedVerbButtonTag and
 * recount the words from originalList for the label. callFragment copies those tags into the
 * parcel, so updateList runs the database query again with the same filter before the list is
 * grouped by inflected word and sent on.
 */
package com.parse.greek.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.parse.greek.BookDetailParceble
import com.parse.greek.BookListModel
import com.parse.greek.R
import com.parse.greek.WordsCountModel
import com.parse.greek.activities.MainActivity
import com.parse.greek.database.DatabaseHelper
import com.parse.greek.database.MySharedPreference
import com.parse.greek.fragments.ChapterDetailsFragment.Companion.isEdRequireCorrectAns
import com.parse.greek.fragments.ChapterDetailsFragment.Companion.isEdRestrictQuiz
import com.parse.greek.fragments.ChapterDetailsFragment.Companion.isLexicalForm
import com.parse.greek.fragments.ChapterDetailsFragment.Companion.isRepeatIncorrectAns
import com.parse.greek.utils.Constants
import kotlinx.android.synthetic.main.fr_frequencyset_details.*
import java.util.Collections

/**
 * Implements View.OnClickListener itself, so one onClick handles every button. It is open and so
 * is updateList, so a subclass can replace the database query.
 */
open class FrequencySetDetailsFragment : BaseFragment(), View.OnClickListener {
    /**
     * The log tag is ChapterDetailsFragment's simple class name, got from a new instance of that
     * class, so this fragment's log lines show under that name.
     */
    private var TAG: String? = ChapterDetailsFragment().javaClass.kotlin.simpleName
    var bookListModel: BookListModel = BookListModel()
    /**
     * The parcel's formList as it arrived. No click handler reassigns it, and every filter in
     * getWordTypeData starts from it.
     */
    var originalList: List<WordsCountModel>? = emptyList()
    /**
     * The working list. Click handlers fill it from originalList only to show a count. storeData,
     * updateList and callFragment each overwrite it with rows freshly read from the database.
     */
    var copyFilterdList: List<WordsCountModel>? = emptyList()
    /**
     * Word type code: 0 for all words, 1 to 5 as listed in setUI. It is compared with
     * Integer.parseInt(item.wordType).
     */
    var selectedButtonTag : Int = 0
    /**
     * True only after callVerbs. While it is false, the mood buttons redraw the buttons but change
     * no tag. Every other type button sets it back to false.
     */
    var verbsButtonActivate : Boolean = false
    /**
     * Mood code: 0 for all verbs, or 1, 2, 4, 8 or 16 from the mood buttons. Filters compare it
     * with == against Integer.parseInt(item.inflectedMood), so a row matches only its exact value,
     * not a bit within it.
     */
    var selectedVerbButtonTag : Int = 0
    fun ChapterDetailsFragment() {

    }

    /**
     * onViewCreated replaces this with the argument. The switches and callFragment change it, and
     * storeData and callBack serialize it.
     */
    var bookDetailParceble: BookDetailParceble = BookDetailParceble()
    /**
     * Must be set before storeData or storedData runs. onViewCreated sets it before calling
     * storeData.
     */
    lateinit var mPrefs: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container. The synthetic view fields used throughout
        // (tvNouns, edFrRestrictQuiz and the rest) resolve against this layout.
        return inflater.inflate(R.layout.fr_frequencyset_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both arguments are required. The !! throws a NullPointerException if either is missing,
        // before any view is set up.
        bookDetailParceble = arguments?.getParcelable("BOOK_DETAILS")!!
        bookListModel = arguments?.getParcelable("BOOK_DATA")!!
        // getPreferences gives one private file for the activity, so the "MyObject" key lives in
        // that file, not in one tied to this fragment.
        mPrefs = activity!!.getPreferences(Context.MODE_PRIVATE)
        // The arguments must be read before setUI, because setUI reads bookDetailParceble for the
        // headings and the starting list.
        setUI()
        // Runs after setUI, so the ignore field exists when it is read. updateList filters by the
        // parcel's own selectedButtonTag and selectedVerbButtonTag, which setUI leaves as they
        // came in the arguments. The fragment fields that setUI reset to 0 are not used here.
        storeData()
    }

    /*Setup the UI*/
    private fun setUI() {
        // The helper is only created when mainActivity is non-null. Otherwise every helper call
        // below is skipped.
        var helper = mainActivity?.let { DatabaseHelper(it) }

        // Creates the database if needed and opens it, then closes it at once. A failure is only
        // printed, and setup goes on.
        try {
            helper?.createDataBase()
            helper?.openDataBase()
        } catch (e : Exception) {
            e.printStackTrace()
        }
        helper?.close()


        tvBookHeading.text = bookDetailParceble.headings
        // The count comes from the formList passed in, before any type filter is applied.
        tvSelectedWords.text = "${bookDetailParceble.formList?.size} ${getString(R.string.words_selected)}"
        // An empty setName means range mode, which shows start "To" end. A null setName is not
        // equal to "" and takes the named-set branch.
        if (bookDetailParceble.setName == "") {
            llCommonSet.visibility = View.GONE
            llSelectedFrequency.visibility = View.VISIBLE
            tvSelectedFrequency.text = "${bookDetailParceble.selectedFrequencyStart} " +
                    "To ${bookDetailParceble.selectedFrequencyEnd}"
        } else {
            llCommonSet.visibility = View.VISIBLE
            llSelectedFrequency.visibility = View.GONE
            tvCommonSetName.text = bookDetailParceble.setName

        }
        // These are set before the listeners below are attached, so no listener fires. The parcel
        // flags and the companion flags are set by hand to match.
        tbIncorrectAns.isChecked = true
        tbRandomize.isChecked = true
        tbRequireLexicalForm.isChecked = false
        // All Words starts highlighted to match the tag reset to 0 just below.
        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_select)


        /**
         * 1 --> Nouns(Нарицательный)
         * 2 --> Adjectives(Прилогательный)
         * 3 --> Pronuns(Местоимение)
         * 4 --> Verbs(Глагол)
         * 5 --> Participles(Причастие)
         */
        verbsButtonActivate = false
        // Every time the view is created, the fragment's tags go back to all words, whatever a
        // previous visit selected.
        selectedButtonTag = 0
        selectedVerbButtonTag = 0
        // The parcel's formList, originalList and copyFilterdList now share one list reference,
        // not copies.
        originalList = bookDetailParceble.formList
        copyFilterdList = originalList
        bookDetailParceble.rdRepeatIncorrectAns = true
        // rdRandomize later decides how callFragment builds its list: in place and shuffled when
        // true, reloaded from the stored JSON when false.
        bookDetailParceble.rdRandomize = true
        bookDetailParceble.rdRequireLexicalForm = false
        // These are companion (static) values on ChapterDetailsFragment, so these defaults
        // overwrite whatever an earlier screen left in them.
        isRepeatIncorrectAns = true
        isLexicalForm = false

        /*Switch - Repeat Incorrect Answers*/
        tbIncorrectAns.setOnCheckedChangeListener { _, isChecked ->
            bookDetailParceble.rdRepeatIncorrectAns = isChecked
            // Updates only the parcel and the companion flag. Nothing is saved to preferences
            // here.
            isRepeatIncorrectAns = isChecked
        }

        /*Switch - Randomize*/
        tbRandomize.setOnCheckedChangeListener { _, isChecked ->
            bookDetailParceble.rdRandomize = isChecked
            // Saves the list again so the JSON under "MyObject" carries the new rdRandomize value.
            // callFragment reads that JSON back when randomizing is off.
            storeData()
        }

        /*Switch - Require Lexical Forms */
        tbRequireLexicalForm.setOnCheckedChangeListener { _, isChecked ->
            bookDetailParceble.rdRequireLexicalForm = isChecked
            // Mirrors the switch into both the parcel and the static flag.
            isLexicalForm = isChecked
        }

        // Every button below is handled by onClick through this listener.
        imgNext.setOnClickListener(this)
        imgBack.setOnClickListener(this)
        tvAllWords.setOnClickListener(this)
        tvNouns.setOnClickListener(this)
        tvAdjectives.setOnClickListener(this)
        tvPronuns.setOnClickListener(this)
        tvVerbs.setOnClickListener(this)
        tvParticiples.setOnClickListener(this)
        tvAllVerbs.setOnClickListener(this)
        tvIndicatives.setOnClickListener(this)
        tvSubjectives.setOnClickListener(this)
        tvImperatives.setOnClickListener(this)
        tvInfinitives.setOnClickListener(this)
        tvOptatives.setOnClickListener(this)

    }

    /**
     * Gson builds a new BookDetailParceble from the JSON under "MyObject", separate from
     * bookDetailParceble. callFragment reads it only right after storeData has written the key.
     */
    val storedData: Parcelable
        get() {
            val gson = Gson()
            return gson.fromJson(mPrefs.getString("MyObject", ""), BookDetailParceble::class.java)
        }

    /**
     * Dispatches on view id through a fully qualified R class, not the imported one. An unknown id
     * or a null view matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.danzac.ParseGreek.R.id.imgNext -> callFragment()
            com.danzac.ParseGreek.R.id.imgBack -> callBack()

            com.danzac.ParseGreek.R.id.tvAllWords -> callAllWords()

            com.danzac.ParseGreek.R.id.tvNouns -> callNouns()

            com.danzac.ParseGreek.R.id.tvAdjectives -> callAdjectives()

            com.danzac.ParseGreek.R.id.tvPronuns -> callPronouns()

            com.danzac.ParseGreek.R.id.tvVerbs -> callVerbs()

            com.danzac.ParseGreek.R.id.tvParticiples -> callParticiples()

            com.danzac.ParseGreek.R.id.tvAllVerbs -> callAllVerbs()

            com.danzac.ParseGreek.R.id.tvIndicatives -> callIndicatives()

            com.danzac.ParseGreek.R.id.tvSubjectives -> callSubjectives()

            com.danzac.ParseGreek.R.id.tvImperatives -> callImperatives()

            com.danzac.ParseGreek.R.id.tvInfinitives -> callInfinitives()

            com.danzac.ParseGreek.R.id.tvOptatives -> callOptatives()
        }
    }

    /*Adjectives List Data -> (2)*/
    private fun callAdjectives() {
        // Leaves verb mode, selects type 2 (adjectives) with no mood, and recounts from
        // originalList.
        verbsButtonActivate = false
        selectedButtonTag = 2
        selectedVerbButtonTag = 0
        // This list only feeds the label. callFragment rebuilds the list from the database using
        // the tags.
        copyFilterdList = getWordTypeData(selectedButtonTag,selectedVerbButtonTag)
        tvSelectedWords.text = "${copyFilterdList?.size} ${getString(R.string.words_selected)}"
        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvNouns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAdjectives.background = resources.getDrawable(R.drawable.dr_button_select)
        tvPronuns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvVerbs.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvParticiples.background = resources.getDrawable(R.drawable.dr_button_unselect)
        // The mood buttons are only drawn as disabled. They still receive clicks, and their
        // handlers check verbsButtonActivate.
        tvAllVerbs.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvIndicatives.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvSubjectives.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvImperatives.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvInfinitives.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvOptatives.background = resources.getDrawable(R.drawable.dr_button_disable)
    }
    /*AllVerbs List Data -> (4,0)*/
    private fun callAllVerbs() {

        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvNouns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAdjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvPronuns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvParticiples.background = resources.getDrawable(R.drawable.dr_button_unselect)
        // Acts only in verb mode. Otherwise it just redraws Verbs as unselected and the moods as
        // disabled, and leaves both tags and the count as they were.
        if (verbsButtonActivate) {
            selectedButtonTag = 4
            selectedVerbButtonTag = 0
            // Mood 0 makes getWordTypeData filter by type alone, so every verb row counts. For
            // example, 12 verb rows of mixed moods give 12.
            copyFilterdList = getWordTypeData(selectedButtonTag,0)
            tvSelectedWords.text = "${copyFilterdList?.size} ${getString(R.string.words_selected)}"
            tvVerbs.background = resources.getDrawable(R.drawable.dr_button_select)
            tvAllVerbs.background = resources.getDrawable(R.drawable.dr_button_select)
            tvIndicatives.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvSubjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvImperatives.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvInfinitives.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvOptatives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        } else {
            tvVerbs.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvAllVerbs.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvIndicatives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvSubjectives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvImperatives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvInfinitives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOptatives.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    /*AllWords List Data -> (0,0)*/
    private fun callAllWords() {
        verbsButtonActivate = false
        // Uses originalList itself, not getWordTypeData(0,0). That call would keep only rows whose
        // wordType parses to 0.
        copyFilterdList = originalList
        tvSelectedWords.text = "${copyFilterdList?.size} ${getString(R.string.words_selected)}"
        selectedButtonTag = 0
        selectedVerbButtonTag = 0
        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_select)
        tvNouns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAdjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvPronuns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvVerbs.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvParticiples.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAllVerbs.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvIndicatives.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvSubjectives.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvImperatives.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvInfinitives.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvOptatives.background = resources.getDrawable(R.drawable.dr_button_disable)
    }

    /*Fragment back state*/
    private fun callBack() {
        // Saves the parcel, the book model and a back flag through MySharedPreference, clears the
        // back stack, and shows FrequencyRangeFragment with only BOOK_DATA.
        var fragment: FrequencyRangeFragment = FrequencyRangeFragment()
        var args = Bundle()
        // Only a null setName resets the picker indexes to 0. An empty setName in range mode keeps
        // them.
        if (bookDetailParceble.setName == null){
            bookDetailParceble.pickerStartIndex = 0
            bookDetailParceble.pickerEndIndex = 0
        }
        // Each save runs only when the fragment still has a context.
        this.context?.let { MySharedPreference(it).saveFrequencySetDetails(Constants.FREQUENCYSETDETAILS, bookDetailParceble) }
        this.context?.let { MySharedPreference(it).saveBookListModel(Constants.BOOKLISTMODEL,bookListModel) }
        this.context?.let { MySharedPreference(it).saveBackFlag(Constants.SAVEBACKFLAG, "fromFrequencyDetails") }
        args.putParcelable("BOOK_DATA", bookListModel)
        var fm = mainActivity!!.getSupportFragmentManager()
        val fragmentCount: Int = fm.getBackStackEntryCount()
        // popBackStack is called once per entry counted before the loop, and each call queues one
        // pop.
        for (i in 0 until fragmentCount) {
            fm.popBackStack()
        }
        mainActivity?.setFragment(fragment,args)
    }

    /*Go to the options form*/
    private fun callFragment() {
        // An empty field defaults the required correct-answer count to "1". The value is kept as a
        // string in the static field.
        isEdRequireCorrectAns = if (edFrRequiredAnswerTimes?.text.toString() == "") {
            "1"
        } else {
            edFrRequiredAnswerTimes?.text.toString()
        }
        var fragment: OptionsFormFragment = OptionsFormFragment()
        var args = Bundle()

        // The tags must be copied into the parcel before updateList runs, because updateList
        // filters by the parcel's tags, not the fragment's fields.
        bookDetailParceble.selectedButtonTag = selectedButtonTag
        bookDetailParceble.selectedVerbButtonTag = selectedVerbButtonTag
        bookDetailParceble.fromFlag = "FrequencyDetails"
        // When randomizing is on, the list is built here from the database and shuffled. When it
        // is off, storeData rebuilds it in database order and the saved JSON copy is sent instead.
        if (bookDetailParceble.rdRandomize){
            // Keeps only words answered correctly fewer times than the field's number. For
            // example, field "3" with correctWordCount 0, 2, 3 and 5 keeps 0 and 2. An empty field
            // or "0" turns the threshold off. Non-numeric text would make Integer.parseInt throw.
            if (edFrIgnoreWordsTimes?.text.toString() != "" && edFrIgnoreWordsTimes?.text.toString() != "0"){
                copyFilterdList = mainActivity?.let { updateList(it,bookDetailParceble,bookListModel) }!!
                    .filter { item ->
                        Integer.parseInt(item.correctWordCount) < Integer.parseInt(edFrIgnoreWordsTimes?.text.toString())
                    }
            } else {
                copyFilterdList = mainActivity?.let { updateList(it,bookDetailParceble,bookListModel) }
            }
            // Shuffling before grouping makes the order of the groups random, and the forms inside
            // each group keep their shuffled order.
            Collections.shuffle(copyFilterdList)
            // distinctBy keeps the first row for each infectedWord, giving one entry per word in
            // shuffled order.
            val distinctList = copyFilterdList!!.distinctBy { it.infectedWord }
            var finalList: MutableList<WordsCountModel> = mutableListOf()
            var sameWordList: MutableList<WordsCountModel> = mutableListOf()
            // For each distinct word, the whole list is scanned to collect its rows. Grouping
            // makes rows with the same inflected word sit next to each other in finalList.
            for (i in distinctList.indices){
                val word = distinctList[i].infectedWord

                sameWordList = mutableListOf()
                copyFilterdList!!.forEach { item ->
                    if (item.infectedWord == word){
                        sameWordList.add(item)
                    }
                }

                for (j in sameWordList.indices){
                    // Each row is copied into a new model, so setting the counts does not touch
                    // the database rows. This copy and the one in storeData list the same fields,
                    // so a new WordsCountModel field must be added to both.
                    var model = WordsCountModel()
                    model.infectedWord = sameWordList[j].infectedWord
                    model.formID = sameWordList[j].formID
                    model.case = sameWordList[j].case
                    model.gender = sameWordList[j].gender
                    model.number = sameWordList[j].number
                    model.tense = sameWordList[j].tense
                    model.voice = sameWordList[j].voice
                    model.mood = sameWordList[j].mood
                    model.person = sameWordList[j].person
                    model.hint_One_Text = sameWordList[j].hint_One_Text
                    model.hint_Two_Text = sameWordList[j].hint_Two_Text
                    model.principal_Text = sameWordList[j].principal_Text
                    model.lexicalForm = sameWordList[j].lexicalForm
                    model.lexicalFormMeaning = sameWordList[j].lexicalFormMeaning
                    model.wordType = sameWordList[j].wordType
                    model.inflectedMood = sameWordList[j].inflectedMood
                    model.correctWordCount = sameWordList[j].correctWordCount
                    // Every member of a group gets the group size and its 1-based place. For
                    // example, shuffled [b1, a1, b2, a2] becomes [b1, b2, a1, a2] with total 2, 2,
                    // 2, 2 and each 1, 2, 1, 2.
                    model.wordTotalCount = sameWordList.size.toLong()
                    model.wordEachCount = (j+1).toLong()
                    finalList.add(model)
                }
            }
            copyFilterdList = finalList
            // The grouped list replaces formList in the parcel that is passed to the options form.
            bookDetailParceble.formList = copyFilterdList
            args.putParcelable("BOOK_DETAILS", bookDetailParceble)
            args.putParcelable("BOOK_DATA", bookListModel)
        } else {
            // storeData runs the query again with the tags just copied into the parcel and saves
            // the JSON. storedData then reads back a separate copy, and that copy is what gets
            // passed. copyFilterdList, set by storeData, is what the size check below tests.
            storeData()
            args.putParcelable("BOOK_DETAILS", storedData)
            args.putParcelable("BOOK_DATA", bookListModel)
        }
        // An empty list, after the ignore threshold above, blocks navigation and shows a toast
        // instead; the clamp below also counts the words that the quiz receives.
        if (copyFilterdList!!.size > 0) {
            // Restrict field clamp: with 40 words and "100" typed, isEdRestrictQuiz becomes "40"
            // and the field shows 40. With "25" typed, "25" is kept. An empty field stores ""
            // without parsing.
            if (edFrRestrictQuiz?.text.toString().length > 0 && Integer.parseInt(
                    edFrRestrictQuiz?.text.toString()
                ) > copyFilterdList?.size!!) {
                isEdRestrictQuiz = copyFilterdList?.size.toString()
                edFrRestrictQuiz.setText(
                    Editable.Factory.getInstance().newEditable(copyFilterdList?.size.toString())
                )
            } else {
                isEdRestrictQuiz = edFrRestrictQuiz?.text.toString()
            }
            // Navigation happens only after isEdRestrictQuiz and isEdRequireCorrectAns are set, so
            // both static values are ready for the next screen.
            mainActivity?.setFragment(fragment, args)
        } else {
            mainActivity?.showToast(getString(R.string.Please_choose_atleast_one_words_to_continue))
        }
    }
    /*Nouns List Data -> (1)*/
    private fun callNouns() {
        // Leaves verb mode, selects type 1 (nouns) with no mood, and recounts from originalList.
        verbsButtonActivate = false
        selectedButtonTag = 1
        selectedVerbButtonTag = 0
        copyFilterdList = getWordTypeData(selectedButtonTag,selectedVerbButtonTag)
        tvSelectedWords.text = "${copyFilterdList?.size} ${getString(R.string.words_selected)}"
        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvNouns.background = resources.getDrawable(R.drawable.dr_button_select)
        tvAdjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvPronuns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvVerbs.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvParticiples.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAllVerbs.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvIndicatives.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvSubjectives.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvImperatives.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvInfinitives.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvOptatives.background = resources.getDrawable(R.drawable.dr_button_disable)
    }

    /*Optatives List Data -> (16)*/
    private fun callOptatives() {
        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvNouns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAdjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvPronuns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvParticiples.background = resources.getDrawable(R.drawable.dr_button_unselect)
        if (verbsButtonActivate) {
            // Keeps selectedButtonTag, which is 4 in verb mode, and sets mood 16. Only rows whose
            // inflectedMood parses to exactly 16 are counted.
            selectedVerbButtonTag = 16
            copyFilterdList = getWordTypeData(selectedButtonTag,selectedVerbButtonTag)
            tvSelectedWords.text = "${copyFilterdList?.size} ${getString(R.string.words_selected)}"
            tvVerbs.background = resources.getDrawable(R.drawable.dr_button_select)
            tvAllVerbs.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvIndicatives.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvSubjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvImperatives.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvInfinitives.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvOptatives.background = resources.getDrawable(R.drawable.dr_button_select)
        } else {
            tvVerbs.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvAllVerbs.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvIndicatives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvSubjectives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvImperatives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvInfinitives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOptatives.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    /*Participles List Data -> (5)*/
    private fun callParticiples() {
        // Leaves verb mode, selects type 5 (participles) with no mood, and recounts from
        // originalList.
        verbsButtonActivate = false
        selectedButtonTag = 5
        selectedVerbButtonTag = 0
        copyFilterdList = getWordTypeData(selectedButtonTag,selectedVerbButtonTag)
        tvSelectedWords.text = "${copyFilterdList?.size} ${getString(R.string.words_selected)}"
        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvNouns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAdjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvPronuns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvVerbs.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvParticiples.background = resources.getDrawable(R.drawable.dr_button_select)
        tvAllVerbs.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvIndicatives.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvSubjectives.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvImperatives.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvInfinitives.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvOptatives.background = resources.getDrawable(R.drawable.dr_button_disable)
    }

    /*Pronouns List Data -> (3)*/
    private fun callPronouns() {
        // Leaves verb mode, selects type 3 (pronouns) with no mood, and recounts from
        // originalList.
        verbsButtonActivate = false
        selectedButtonTag = 3
        selectedVerbButtonTag = 0
        copyFilterdList = getWordTypeData(selectedButtonTag,selectedVerbButtonTag)
        tvSelectedWords.text = "${copyFilterdList?.size} ${getString(R.string.words_selected)}"
        tvSelectedWords.text = "${copyFilterdList?.size} ${getString(R.string.words_selected)}"
        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvNouns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAdjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvPronuns.background = resources.getDrawable(R.drawable.dr_button_select)
        tvVerbs.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvParticiples.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAllVerbs.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvIndicatives.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvSubjectives.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvImperatives.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvInfinitives.background = resources.getDrawable(R.drawable.dr_button_disable)
        tvOptatives.background = resources.getDrawable(R.drawable.dr_button_disable)
    }

    /*Verbs List Data -> (4,0)*/
    private fun callVerbs() {
        // The only handler that turns verb mode on. It starts at mood 0, highlights All Verbs, and
        // makes the mood buttons selectable.
        verbsButtonActivate = true
        selectedButtonTag = 4
        selectedVerbButtonTag = 0
        // Type 4 with mood 0 filters by type alone, so the count covers verbs of every mood.
        copyFilterdList = getWordTypeData(selectedButtonTag,selectedVerbButtonTag)
        tvSelectedWords.text = "${copyFilterdList?.size} ${getString(R.string.words_selected)}"
        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvNouns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAdjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvPronuns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvVerbs.background = resources.getDrawable(R.drawable.dr_button_select)
        tvParticiples.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAllVerbs.background = resources.getDrawable(R.drawable.dr_button_select)
        tvIndicatives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvSubjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvImperatives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvInfinitives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvOptatives.background = resources.getDrawable(R.drawable.dr_button_unselect)
    }

    /*Indicatives List Data -> (4,1)*/
    private fun callIndicatives() {
        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvNouns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAdjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvPronuns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvParticiples.background = resources.getDrawable(R.drawable.dr_button_unselect)
        if (verbsButtonActivate) {
            // Mood 1 with type 4: a row counts only if wordType is 4 and inflectedMood is exactly
            // 1.
            selectedVerbButtonTag = 1
            copyFilterdList = getWordTypeData(selectedButtonTag,selectedVerbButtonTag)
            tvSelectedWords.text = "${copyFilterdList?.size} ${getString(R.string.words_selected)}"
            tvVerbs.background = resources.getDrawable(R.drawable.dr_button_select)
            tvAllVerbs.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvIndicatives.background = resources.getDrawable(R.drawable.dr_button_select)
            tvSubjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvImperatives.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvInfinitives.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvOptatives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        } else {
            // Outside verb mode the tags and the count stay unchanged, even though the type
            // buttons above are now drawn as unselected.
            tvVerbs.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvAllVerbs.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvIndicatives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvSubjectives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvImperatives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvInfinitives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOptatives.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    /*Subjectives List Data -> (4,2)*/
    private fun callSubjectives() {
        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvNouns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAdjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvPronuns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvParticiples.background = resources.getDrawable(R.drawable.dr_button_unselect)
        if (verbsButtonActivate) {
            // Mood 2 with type 4: a row counts only if wordType is 4 and inflectedMood is exactly
            // 2.
            selectedVerbButtonTag = 2
            copyFilterdList = getWordTypeData(selectedButtonTag,selectedVerbButtonTag)
            tvSelectedWords.text = "${copyFilterdList?.size} ${getString(R.string.words_selected)}"
            tvVerbs.background = resources.getDrawable(R.drawable.dr_button_select)
            tvAllVerbs.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvIndicatives.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvSubjectives.background = resources.getDrawable(R.drawable.dr_button_select)
            tvImperatives.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvInfinitives.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvOptatives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        } else {
            tvVerbs.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvAllVerbs.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvIndicatives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvSubjectives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvImperatives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvInfinitives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOptatives.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    /*Imperatives List Data -> (4,4)*/
    private fun callImperatives() {
        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvNouns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAdjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvPronuns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvParticiples.background = resources.getDrawable(R.drawable.dr_button_unselect)
        if (verbsButtonActivate) {
            // Mood 4 with type 4: a row counts only if wordType is 4 and inflectedMood is exactly
            // 4.
            selectedVerbButtonTag = 4
            copyFilterdList = getWordTypeData(selectedButtonTag,selectedVerbButtonTag)
            tvSelectedWords.text = "${copyFilterdList?.size} ${getString(R.string.words_selected)}"
            tvVerbs.background = resources.getDrawable(R.drawable.dr_button_select)
            tvAllVerbs.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvIndicatives.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvSubjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvImperatives.background = resources.getDrawable(R.drawable.dr_button_select)
            tvInfinitives.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvOptatives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        } else {
            tvVerbs.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvAllVerbs.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvIndicatives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvSubjectives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvImperatives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvInfinitives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOptatives.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    /*Infinitives List Data -> (4,8)*/
    private fun callInfinitives() {
        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvNouns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAdjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvPronuns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvParticiples.background = resources.getDrawable(R.drawable.dr_button_unselect)
        if (verbsButtonActivate) {
            // Mood 8 with type 4: a row counts only if wordType is 4 and inflectedMood is exactly
            // 8.
            selectedVerbButtonTag = 8
            copyFilterdList = getWordTypeData(selectedButtonTag,selectedVerbButtonTag)
            tvSelectedWords.text = "${copyFilterdList?.size} ${getString(R.string.words_selected)}"
            tvVerbs.background = resources.getDrawable(R.drawable.dr_button_select)
            tvAllVerbs.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvIndicatives.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvSubjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvImperatives.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvInfinitives.background = resources.getDrawable(R.drawable.dr_button_select)
            tvOptatives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        } else {
            tvVerbs.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvAllVerbs.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvIndicatives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvSubjectives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvImperatives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvInfinitives.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOptatives.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    /*Filter the original list by word type and verb mood*/
    private fun getWordTypeData(wordType : Int, verbsType : Int) : MutableList<WordsCountModel>{
        // Returns a new list each call and leaves originalList unchanged. Every row's wordType,
        // and inflectedMood when a mood is given, goes through Integer.parseInt.
        var filteredList: MutableList<WordsCountModel> = mutableListOf()
        if (originalList!!.size >= 0) {
            // A mood filter applies only when both codes are positive. For example, (4, 2) keeps
            // rows with type 4 and mood 2, and (2, 0) keeps every type-2 row whatever its mood.
            if (wordType > 0 && verbsType > 0){
                filteredList = originalList!!.filter { item ->
                    Integer.parseInt(item.wordType) == wordType &&
                            Integer.parseInt(item.inflectedMood) == verbsType
                }.toMutableList()
            } else {
                filteredList = originalList!!.filter { item ->
                    Integer.parseInt(item.wordType) == wordType
                }.toMutableList()
            }

        }
        return filteredList
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Logs each resume at error level under the borrowed tag.
        Log.e(TAG, "onResume")
    }

    /**
     * Loads the words from the database with the parcel's tags, applies the ignore threshold,
     * groups rows by inflected word without shuffling, and saves the parcel as JSON under
     * "MyObject". It runs from onViewCreated, from the Randomize switch and from callFragment.
     */
    fun storeData() {
        val editor = mPrefs.edit()
        val gson = Gson()
        // Same rule as in callFragment: keep rows whose correctWordCount is below the field's
        // number, unless the field is empty or "0".
        if (edFrIgnoreWordsTimes?.text.toString() != "" && edFrIgnoreWordsTimes?.text.toString() != "0"){
            copyFilterdList = mainActivity?.let { updateList(it,bookDetailParceble,bookListModel) }!!
                .filter { item ->
                    Integer.parseInt(item.correctWordCount) < Integer.parseInt(edFrIgnoreWordsTimes?.text.toString())
                }
        } else {
            copyFilterdList = mainActivity?.let { updateList(it,bookDetailParceble,bookListModel) }
        }
        var list: MutableList<WordsCountModel> = mutableListOf()
        var sameWordList: MutableList<WordsCountModel> = mutableListOf()
        // Without a shuffle, the groups follow the order in which each word first comes back from
        // the database.
        val distinctList = copyFilterdList!!.distinctBy { it.infectedWord }

        for (i in distinctList.indices) {
            val word = distinctList[i].infectedWord
            sameWordList = mutableListOf()
            copyFilterdList!!.forEach { item ->
                if (item.infectedWord == word) {
                    sameWordList.add(item)
                }
            }
            for (j in sameWordList.indices){
                var model = WordsCountModel()
                model.infectedWord = sameWordList[j].infectedWord
                model.formID = sameWordList[j].formID
                model.case = sameWordList[j].case
                model.gender = sameWordList[j].gender
                model.number = sameWordList[j].number
                model.tense = sameWordList[j].tense
                model.voice = sameWordList[j].voice
                model.mood = sameWordList[j].mood
                model.person = sameWordList[j].person
                model.hint_One_Text = sameWordList[j].hint_One_Text
                model.hint_Two_Text = sameWordList[j].hint_Two_Text
                model.principal_Text = sameWordList[j].principal_Text
                model.wordType = sameWordList[j].wordType
                model.inflectedMood = sameWordList[j].inflectedMood
                model.lexicalForm = sameWordList[j].lexicalForm
                model.lexicalFormMeaning = sameWordList[j].lexicalFormMeaning
                model.correctWordCount = sameWordList[j].correctWordCount
                // As in callFragment: the group size and the 1-based place. A word with three
                // forms gets totals 3, 3, 3 and places 1, 2, 3.
                model.wordTotalCount = sameWordList.size.toLong()
                model.wordEachCount = (j+1).toLong()
                list.add(model)

            }
        }
        copyFilterdList = list
        // formList is replaced by the grouped list before serializing, so the saved JSON holds
        // grouped rows with their counts.
        bookDetailParceble.formList = copyFilterdList
        editor.putString("MyObject", gson.toJson(bookDetailParceble))
        // apply commits the edit to memory at once and writes to disk in the background, so
        // storedData read right after sees the new value.
        editor.apply()
    }

    /**
     * Queries the database by frequency range or by set name, then filters by the tags stored in
     * the parcel, not by the fragment fields. It also assigns the result to copyFilterdList, and
     * the returned list is what callers use.
     */
    open fun updateList(activity: MainActivity, bookDetailParceble: BookDetailParceble, bookListModel: BookListModel): List<WordsCountModel> {
        var helper = DatabaseHelper(activity)

        // A failure to create or open the database is only printed, and the query below still
        // runs.
        try {
            helper.createDataBase()
            helper.openDataBase()
        } catch (e : Exception) {
            e.printStackTrace()
        }
        Log.e(TAG, "setName: " + bookDetailParceble.setName);
        Log.e(TAG, "selectedFrequencyRange: " + bookDetailParceble.selectedFrequencyRange);
        // This log runs the range query an extra time. It dereferences selectedFrequencyRange with
        // !!, so that range must be non-null in both modes.
        Log.e(TAG, "database: " + helper.getWordsCount(activity,bookDetailParceble.selectedFrequencyRange!!.joinToString(),""))
        var filteredList: List<WordsCountModel>?
        if (bookDetailParceble.setName == ""){
            // joinToString uses ", " by default, so a range of 1, 2 and 3 is passed as "1, 2, 3"
            // with an empty set name.
            filteredList = helper.getWordsCount(activity,bookDetailParceble.selectedFrequencyRange!!.joinToString(),"")
        }else {
            // Set mode passes an empty range and selectedFreqSetName, which is a different field
            // from the setName checked above.
            filteredList = helper.getWordsCount(activity,"",bookDetailParceble.selectedFreqSetName)
        }

        if (filteredList!!.size >= 0) {
            // Both tags positive, for example (4, 1): keep rows with wordType 4 and inflectedMood
            // 1.
            if (bookDetailParceble.selectedButtonTag > 0 && bookDetailParceble.selectedVerbButtonTag > 0){
                filteredList = filteredList.filter { item ->
                    Integer.parseInt(item.wordType) == bookDetailParceble.selectedButtonTag &&
                            Integer.parseInt(item.inflectedMood) == bookDetailParceble.selectedVerbButtonTag
                }

                copyFilterdList = filteredList
            } else if (bookDetailParceble.selectedButtonTag == 0 && bookDetailParceble.selectedVerbButtonTag == 0) {
                copyFilterdList = filteredList
            } else {
                // Every other pair, for example (4, 0) for all verbs, filters by type alone. A
                // pair (0, n) would keep only rows whose wordType parses to 0.
                filteredList = filteredList.filter { item ->
                    Integer.parseInt(item.wordType) == bookDetailParceble.selectedButtonTag
                }
                copyFilterdList = filteredList
            }
        }

        return filteredList
    }


}
