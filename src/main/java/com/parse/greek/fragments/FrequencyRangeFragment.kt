/*
 * Lets the user pick words either by a span of frequency positions on two number pickers or by one
 * of nine named word sets, then opens FrequencySetDetailsFragment with that choice. When the view
 * is created, setUI may first restore an earlier choice from shared preferences. fetchLocalData
 * then loads the frequency labels from the bundled database into both pickers, and the click
 * listeners are wired last. The two modes share state: a set button writes selectedSetName and
 * setName and moves both pickers to position 0, while moving either picker empties both names
 * through clearAllButton. getFormList reads that state to query word counts, and callFragment and
 * clickDefault save the result under preference keys that setUI reads back.
 */
package com.parse.greek.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import com.elnorix.mvvmdemo.roomdb.AppDatabase
import com.parse.greek.BookDetailParceble
import com.parse.greek.BookListModel
import com.parse.greek.R
import com.parse.greek.WordsCountModel
import com.parse.greek.database.DatabaseHelper
import com.parse.greek.database.MySharedPreference
import com.parse.greek.utils.Constants
import org.jetbrains.anko.doAsync

/**
 * Every handler below reaches its views through requireView(), so these methods may only run while
 * the fragment's view exists, from onViewCreated until the view is destroyed.
 */
open class FrequencyRangeFragment : BaseFragment(), View.OnClickListener {

    /**
     * Labels shown by the start picker, one per distinct database entry, in the descending order
     * built by fetchLocalData; picker position i shows element i.
     */
    var frequencyRangeStartList = ArrayList<String>()
    /**
     * Labels for the end picker; fetchLocalData fills them from the same field as the start list,
     * so the two pickers show identical labels.
     */
    var frequencyRangeEndList = ArrayList<String>()
    /**
     * Database key of the chosen word set, such as "aorist" or "number"; an empty string means no
     * set is chosen, and getFormList then queries by frequency span instead.
     */
    var selectedSetName = ""
    /**
     * Display name of the chosen set, taken from string resources; this is the value saved in the
     * snapshot, and setUI compares it against the same resources to re-select a button after a
     * restore.
     */
    var setName = ""
    /**
     * Labels covered by the span between the two picker positions; it is assigned only inside
     * getFormList, so reading it before that first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedFrequencyRange: ArrayList<String>
    /**
     * Picker positions set by the change listeners, by a set button (which resets both to 0) or by
     * a restore; getFormList orders the pair itself, so start may be greater than end.
     */
    var frequencyStartIndex : Int = 0
    var frequencyEndIndex : Int = 0
    /**
     * Label texts at the current picker positions; they are saved into the outgoing
     * BookDetailParceble next to the indices.
     */
    var frequencyStartValue : String = ""
    var frequencyEndValue : String = ""
    /**
     * Mirrors the default toggle's activated state; it is written and read only in clickDefault.
     */
    private var isFrequencySetDefaultSelected = false
    /**
     * Snapshot of the selection that is restored from, or written to, shared preferences;
     * fetchLocalData positions the pickers from its pickerStartIndex and pickerEndIndex.
     */
    var bookDetailParceble = BookDetailParceble()
    /**
     * Book data received under the "BOOK_DATA" argument; it is passed on unchanged, both in the
     * next fragment's bundle and in preferences.
     */
    var bookListModel = BookListModel()

    open fun FrequencyRangeFragment() {


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fr_frequency_range, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a missing "BOOK_DATA" argument fail at once with a NullPointerException
        // instead of later.
        bookListModel = arguments?.getParcelable<BookListModel>("BOOK_DATA")!!
        // setUI depends on the inflated view, which exists by this point, because it finds every
        // widget through requireView().
        setUI()
    }

    /**
     * Restores an earlier selection, loads the pickers and wires the listeners. Two sources can
     * trigger a restore: the back flag and the stored default. Both read the same
     * FREQUENCYSETDETAILS snapshot, so when both apply, the second pass repeats the first.
     */
    private fun setUI() {

        // Without an attached activity, savedBackFlag is null and the !! on the next line throws,
        // so this code assumes the fragment is attached.
        val savedBackFlag =
            mainActivity?.let { MySharedPreference(context = it).getBackFlag(Constants.SAVEBACKFLAG) }
        // Only the flag value "fromFrequencyDetails" restores here; any other value skips straight
        // to the default check.
        if (savedBackFlag!! == "fromFrequencyDetails"){
            // Reads the snapshot that callFragment or clickDefault saved under
            // FREQUENCYSETDETAILS; the !! throws if no context is attached or the stored result is
            // null.
            bookDetailParceble = context?.let { MySharedPreference(context =
            it).getFrequencySetDetails(Constants.FREQUENCYSETDETAILS) }!!
            if(bookDetailParceble!=null){
                // A non-empty set name means the snapshot was taken in set mode, so the matching
                // button is chosen again by comparing against the same string resources the call
                // methods store. A name that matches none of the nine leaves every button
                // unselected.
                if (bookDetailParceble.setName!=""){
                    if (bookDetailParceble.setName==getString(R.string.the_article))
                    {
                        callTheArticle()
                    }else if (bookDetailParceble.setName==getString(R.string.yuw)){
                        callYUW()
                    }else if(bookDetailParceble.setName==getString(R.string._2_aorist_verbs)){
                        callAoristVerbs()
                    }
                    else if(bookDetailParceble.setName==getString(R.string.ui_verbs)){
                        callUiVerbs()
                    }
                    else if(bookDetailParceble.setName==getString(R.string.proper_nouns)){
                        callProperNoun()
                    }
                    else if(bookDetailParceble.setName==getString(R.string.lexical_middle_verbs)){
                        callLexicalMiddleVerb()
                    }
                    else if(bookDetailParceble.setName==getString(R.string.contractverbs)){
                        callContractVerb()
                    }
                    else if(bookDetailParceble.setName==getString(R.string.numbers)){
                        callNumbers()
                    }
                    else if(bookDetailParceble.setName==getString(R.string.comparative_superlative)){
                        callComparativeSuperlative()
                    }
                }
                else {
                    // In span mode only the indices are restored here, for getFormList to use; the
                    // pickers themselves are positioned from the same snapshot later, in
                    // fetchLocalData.
                    frequencyStartIndex = bookDetailParceble.pickerStartIndex
                    frequencyEndIndex = bookDetailParceble.pickerEndIndex

                }
            }


        }
        // Whether the user marked a selection as default; the !! on the next line again assumes an
        // attached activity and a non-null result.
        val getdefault =
            mainActivity?.let {
                MySharedPreference(context = it).getDefaultStatus(Constants.FREQUENCY_OR_SET_DETAILS_DEFAULT)
            }

        if (getdefault!!) {
            // The toggle image starts in the stored state, so that the flip in clickDefault begins
            // from the correct value.
            requireView().findViewById<ImageView>(R.id.imgDefaultFrequency).isActivated = true
            // Writes the stored snapshot to the log at error level; it has no effect on state.
            Log.e("Frequency set true","BookDetail:"+context?.let { MySharedPreference(context = it).getFrequencySetDetails(Constants.FREQUENCYSETDETAILS) })
            // The stored default is applied exactly as in the back-flag case above, replacing
            // bookDetailParceble with whatever is stored under FREQUENCYSETDETAILS.
            bookDetailParceble = context?.let { MySharedPreference(context = it).getFrequencySetDetails(Constants.FREQUENCYSETDETAILS) }!!
            if(bookDetailParceble!=null){
                if (bookDetailParceble.setName!=""){
                    if (bookDetailParceble.setName==getString(R.string.the_article))
                    {
                        callTheArticle()
                    }else if (bookDetailParceble.setName==getString(R.string.yuw)){
                        callYUW()
                    }else if(bookDetailParceble.setName==getString(R.string._2_aorist_verbs)){
                        callAoristVerbs()
                    }
                    else if(bookDetailParceble.setName==getString(R.string.ui_verbs)){
                        callUiVerbs()
                    }
                    else if(bookDetailParceble.setName==getString(R.string.proper_nouns)){
                        callProperNoun()
                    }
                    else if(bookDetailParceble.setName==getString(R.string.lexical_middle_verbs)){
                        callLexicalMiddleVerb()
                    }
                    else if(bookDetailParceble.setName==getString(R.string.contractverbs)){
                        callContractVerb()
                    }
                    else if(bookDetailParceble.setName==getString(R.string.numbers)){
                        callNumbers()
                    }
                    else if(bookDetailParceble.setName==getString(R.string.comparative_superlative)){
                        callComparativeSuperlative()
                    }
                }
                else {
                    frequencyStartIndex = bookDetailParceble.pickerStartIndex
                    frequencyEndIndex = bookDetailParceble.pickerEndIndex

                }
            }
        } else {

            // With no stored default, the toggle starts off, and bookDetailParceble keeps any
            // value set by the back-flag branch.
            requireView().findViewById<ImageView>(R.id.imgDefaultFrequency).isActivated = false
        }


        // This call must come after the restore steps, because fetchLocalData positions both
        // pickers from bookDetailParceble's saved indices, so the snapshot has to be in place
        // first.
        fetchLocalData()
        // Resets a static flag on ChapterDetailsFragment every time this screen is built.
        ChapterDetailsFragment.isLexicalForm = false
        // All twelve clickable views share this fragment as their listener, and onClick tells them
        // apart by view id.
        requireView().findViewById<ImageView>(R.id.imgNext).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imgBack).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imgDefaultFrequency).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvTheArticle).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvYUW).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvAoristVerbs).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvuiVerbs).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvProperNouns).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvLexicalMiddleVerb).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvContractVerbs).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvNumbers).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvComparativeSuperlative).setOnClickListener(this)


    }

    /**
     * Loads the frequency labels from the database into both pickers, moves each picker to its
     * saved position and installs the change listeners.
     */
    private fun fetchLocalData() {

        // Without an attached activity, dbHelper is null, every call on it below is skipped, and
        // the !! on frequencyRangeCount then throws.
        val dbHelper = mainActivity?.let { DatabaseHelper(it) }
        // Setup failures are only printed; the query below still runs on whatever state the helper
        // is left in.
        try {
            //Create database if not exist
            dbHelper?.createDataBase()

            //Open database
            dbHelper?.openDataBase()
            if (mainActivity != null) {
                // addNewCoulmn runs on every load, after the database has been created and opened.
                dbHelper?.addNewCoulmn(mainActivity!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        val frequencyRangeCount =
            if (mainActivity != null) {
                dbHelper?.getFrequencyRange(
                    mainActivity!!
                )
            } else {
                null
            }
        // Sorts in descending order by the element type's own ordering, then toSet().toList()
        // drops repeated equal entries and keeps the first of each in sorted order. For example,
        // entries ordered 7, 7, 4, 2 become 7, 4, 2, which gives each picker three positions.
        val frequencyRangeCountSorted = frequencyRangeCount!!.sortedDescending()
        val simplifiedListFrequencyRangeCount = frequencyRangeCountSorted.toSet().toList()
        // Position i of each picker shows the frequencyRangeStart of entry i, so a picker index
        // maps directly into these label lists.
        for (i in simplifiedListFrequencyRangeCount.indices) {
            frequencyRangeStartList.add(simplifiedListFrequencyRangeCount[i].frequencyRangeStart.toString())
            frequencyRangeEndList.add(simplifiedListFrequencyRangeCount[i].frequencyRangeStart.toString())
        }


        // Positions run from 0 to size - 1, one per label; an empty result gives a maximum of -1,
        // which NumberPicker rejects with an IllegalArgumentException.
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyStart) .setMinValue(0)
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyStart)
            .setMaxValue(simplifiedListFrequencyRangeCount.size - 1)
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyStart)
            .displayedValues = frequencyRangeStartList.toTypedArray()
        // With wrapping off, the wheel stops at the first and last labels, and an assigned value
        // is clamped into range rather than wrapped.
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyStart).wrapSelectorWheel = false
        // A saved index past the current label count is clamped to the last position;
        // frequencyStartIndex itself is not changed here.
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyStart).value = bookDetailParceble.pickerStartIndex
        // Reads the label at the position just set, so frequencyStartValue matches what the picker
        // shows even if the user never touches it.
        frequencyStartValue = requireView().findViewById<NumberPicker>(R.id.pickerFrequencyStart).displayedValues[requireView().findViewById<NumberPicker>(R.id.pickerFrequencyStart).value]

        // The listener fires when the user scrolls the picker, not when the call methods assign
        // value in code, so a set button keeps its selection after its own picker reset.
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyStart).setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(
                picker: NumberPicker,
                oldVal: Int,
                newVal: Int
            ) {
                // Touching the picker leaves set mode: both set names are emptied and every button
                // is unselected, so the next getFormList call queries by span.
                clearAllButton()

                // Both the label and the position come from the picker's current value, which
                // equals newVal here.
                frequencyStartValue = requireView().findViewById<NumberPicker>(R.id.pickerFrequencyStart).displayedValues[requireView().findViewById<NumberPicker>(R.id.pickerFrequencyStart).value]
                frequencyStartIndex = requireView().findViewById<NumberPicker>(R.id.pickerFrequencyStart).value
            }
        })

        // The end picker is set up exactly like the start picker, over a label list built the same
        // way, and its value is clamped the same way.
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd) .setMinValue(0)
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd)
            .setMaxValue(simplifiedListFrequencyRangeCount.size - 1)
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd)
            .displayedValues = frequencyRangeEndList.toTypedArray()
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd).wrapSelectorWheel = false
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd).value = bookDetailParceble.pickerEndIndex
        frequencyEndValue = requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd).displayedValues[requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd).value]

        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd).setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(
                picker: NumberPicker,
                oldVal: Int,
                newVal: Int
            ) {
                // Touching the end picker also switches to span mode, as the start listener does.
                clearAllButton()
                frequencyEndValue = requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd).displayedValues[requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd).value]
                frequencyEndIndex = requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd).value
            }
        })
    }


    //Combine logics for frequency start and end

    open fun getFormList() : List<WordsCountModel>{
        //Create Database Helper
        val dbHelper = mainActivity?.let {DatabaseHelper(it)}

        // Builds the span from the two picker positions, then asks the database for word counts,
        // either for that span or for the chosen set. Setup failures are only printed, as in
        // fetchLocalData.
        try {
            //Create database if not exist
            dbHelper?.createDataBase()

            //Open database
            dbHelper?.openDataBase()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A new list is made on every call, so labels from an earlier call never carry over;
        // callFragment and clickDefault read it right after this method returns.
        selectedFrequencyRange = ArrayList<String>()
        // The span is inclusive and does not depend on direction. Start 1 and end 3 add the labels
        // at positions 1, 2 and 3; start 3 and end 1 take the else branch and add the same three
        // labels, in the same order.
        if (frequencyEndIndex >= frequencyStartIndex) {
            for (index in frequencyStartIndex..frequencyEndIndex){
                // Labels are read from the end picker. Both pickers show one label per position,
                // so an index selects the same span either way.
                selectedFrequencyRange.add(requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd).displayedValues[index])
            }
        } else {
            for (index in frequencyEndIndex..frequencyStartIndex){
                selectedFrequencyRange.add(requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd).displayedValues[index])
            }
        }

        // Span mode: the labels are joined into one string with ", ", for example "7, 4, 2", and
        // passed with an empty set name.
        if(selectedSetName == ""){
            val wordsrange = if (mainActivity != null)
                dbHelper?.getWordsCount(
                    mainActivity!!,
                    getFrequencyRange = selectedFrequencyRange.joinToString(),
                    selectedSetName = "" ) else
                null

            // The !! throws when no activity is attached or when the helper returns null.
            return wordsrange!!
        }
        else {

            // Set mode: the span is passed as "", and only selectedSetName selects the words.
            // selectedFrequencyRange still gets the label at position 0, because choosing a set
            // resets both indices.
            val wordsrange = if (mainActivity != null) dbHelper?.getWordsCount(
                mainActivity!!,
                getFrequencyRange = "",
                selectedSetName = selectedSetName) else
                null

            return wordsrange!!
        }

    }

    /**
     * Dispatches on the clicked view's id; an id that matches no branch does nothing.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        when (id) {
            // Next: builds the current selection and opens the details screen.
            com.danzac.ParseGreek.R.id.imgNext -> {
                callFragment()
            }
            // Back: deletes the stored data, clears the saved state and returns to the home
            // screen.
            com.danzac.ParseGreek.R.id.imgBack -> {
                callBack()
            }
            // Toggles whether the current selection is stored as the default.
            com.danzac.ParseGreek.R.id.imgDefaultFrequency -> {
                clickDefault()
            }
            com.danzac.ParseGreek.R.id.tvTheArticle ->{
                callTheArticle()
            }com.danzac.ParseGreek.R.id.tvYUW ->{
                callYUW()
            }com.danzac.ParseGreek.R.id.tvAoristVerbs ->{
            callAoristVerbs()
        }com.danzac.ParseGreek.R.id.tvuiVerbs ->{
            callUiVerbs()
        }com.danzac.ParseGreek.R.id.tvProperNouns ->{
            callProperNoun()
        }com.danzac.ParseGreek.R.id.tvLexicalMiddleVerb ->{
            callLexicalMiddleVerb()
        }com.danzac.ParseGreek.R.id.tvContractVerbs ->{
            callContractVerb()
        }com.danzac.ParseGreek.R.id.tvNumbers ->{
            callNumbers()
        }com.danzac.ParseGreek.R.id.tvComparativeSuperlative ->{
            callComparativeSuperlative()
        }

        }
    }

    /**
     * Switches to set mode for this set. It stores the database key and the display name, sets
     * both indices and both pickers to position 0, and highlights only this set's button.
     */
    private fun callAoristVerbs() {
        // This key is what getWordsCount receives as selectedSetName while set mode lasts.
        selectedSetName = "aorist"
        // setName is the value that gets saved, and setUI compares it against this same resource
        // when it restores the button.
        setName = getString(R.string._2_aorist_verbs)
        frequencyStartIndex = 0
        frequencyEndIndex = 0
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyStart).value = frequencyStartIndex
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd).value = frequencyEndIndex
        // Exactly one of the nine buttons gets the select drawable; the other eight are reset so
        // that an earlier choice does not stay highlighted.
        requireView().findViewById<TextView>(R.id.tvTheArticle).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvYUW).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvAoristVerbs).background = resources.getDrawable(R.drawable.dr_button_select)
        requireView().findViewById<TextView>(R.id.tvuiVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvProperNouns).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvLexicalMiddleVerb).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvContractVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvNumbers).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvComparativeSuperlative).background = resources.getDrawable(R.drawable.dr_button_unselect)
    }

    /**
     * Same switch to set mode as callAoristVerbs, with a key made of Greek letters; any span the
     * user had chosen on the pickers is discarded.
     */
    private fun callUiVerbs() {
        selectedSetName = "μι"
        setName = getString(R.string.ui_verbs)
        frequencyStartIndex = 0
        frequencyEndIndex = 0
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyStart).value = frequencyStartIndex
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd).value = frequencyEndIndex
        requireView().findViewById<TextView>(R.id.tvTheArticle).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvYUW).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvAoristVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvuiVerbs).background = resources.getDrawable(R.drawable.dr_button_select)
        requireView().findViewById<TextView>(R.id.tvProperNouns).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvLexicalMiddleVerb).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvContractVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvNumbers).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvComparativeSuperlative).background = resources.getDrawable(R.drawable.dr_button_unselect)
    }

    /**
     * Same switch to set mode; getFormList will then send "properNoun" and an empty span.
     */
    private fun callProperNoun() {
        selectedSetName = "properNoun"
        setName = getString(R.string.proper_nouns)
        frequencyStartIndex = 0
        frequencyEndIndex = 0
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyStart).value = frequencyStartIndex
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd).value = frequencyEndIndex
        requireView().findViewById<TextView>(R.id.tvTheArticle).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvYUW).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvAoristVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvuiVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvProperNouns).background = resources.getDrawable(R.drawable.dr_button_select)
        requireView().findViewById<TextView>(R.id.tvLexicalMiddleVerb).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvContractVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvNumbers).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvComparativeSuperlative).background = resources.getDrawable(R.drawable.dr_button_unselect)
    }

    /**
     * Same switch to set mode, keyed "lexical"; the picker labels stay loaded, but they are not
     * used in the query.
     */
    private fun callLexicalMiddleVerb() {
        selectedSetName = "lexical"
        setName = getString(R.string.lexical_middle_verbs)
        frequencyStartIndex = 0
        frequencyEndIndex = 0
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyStart).value = frequencyStartIndex
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd).value = frequencyEndIndex
        requireView().findViewById<TextView>(R.id.tvTheArticle).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvYUW).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvAoristVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvuiVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvProperNouns).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvLexicalMiddleVerb).background = resources.getDrawable(R.drawable.dr_button_select)
        requireView().findViewById<TextView>(R.id.tvContractVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvNumbers).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvComparativeSuperlative).background = resources.getDrawable(R.drawable.dr_button_unselect)
    }

    /**
     * Same switch to set mode, keyed "contract"; scrolling either picker afterwards returns to
     * span mode.
     */
    private fun callContractVerb() {
        selectedSetName = "contract"
        setName = getString(R.string.contractverbs)
        frequencyStartIndex = 0
        frequencyEndIndex = 0
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyStart).value = frequencyStartIndex
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd).value = frequencyEndIndex
        requireView().findViewById<TextView>(R.id.tvTheArticle).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvYUW).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvAoristVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvuiVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvProperNouns).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvLexicalMiddleVerb).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvContractVerbs).background = resources.getDrawable(R.drawable.dr_button_select)
        requireView().findViewById<TextView>(R.id.tvNumbers).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvComparativeSuperlative).background = resources.getDrawable(R.drawable.dr_button_unselect)
    }

    /**
     * Same switch to set mode, keyed "number", with both pickers moved to their first label.
     */
    private fun callNumbers() {
        selectedSetName = "number"
        setName = getString(R.string.numbers)
        frequencyStartIndex = 0
        frequencyEndIndex = 0
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyStart).value = frequencyStartIndex
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd).value = frequencyEndIndex
        requireView().findViewById<TextView>(R.id.tvTheArticle).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvYUW).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvAoristVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvuiVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvProperNouns).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvLexicalMiddleVerb).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvContractVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvNumbers).background = resources.getDrawable(R.drawable.dr_button_select)
        requireView().findViewById<TextView>(R.id.tvComparativeSuperlative).background = resources.getDrawable(R.drawable.dr_button_unselect)
    }

    /**
     * Same switch to set mode, keyed "comparative"; only this method selects the last button in
     * the row.
     */
    private fun callComparativeSuperlative() {
        selectedSetName = "comparative"
        setName = getString(R.string.comparative_superlative)
        frequencyStartIndex = 0
        frequencyEndIndex = 0
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyStart).value = frequencyStartIndex
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd).value = frequencyEndIndex
        requireView().findViewById<TextView>(R.id.tvTheArticle).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvYUW).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvAoristVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvuiVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvProperNouns).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvLexicalMiddleVerb).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvContractVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvNumbers).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvComparativeSuperlative).background = resources.getDrawable(R.drawable.dr_button_select)
    }

    /**
     * Same switch to set mode, keyed "article"; setUI calls this when a restored snapshot names
     * the article set.
     */
    private fun callTheArticle()
    {
        selectedSetName = "article"
        setName = getString(R.string.the_article)
        frequencyStartIndex = 0
        frequencyEndIndex = 0
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyStart).value = frequencyStartIndex
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd).value = frequencyEndIndex
        requireView().findViewById<TextView>(R.id.tvTheArticle).background = resources.getDrawable(R.drawable.dr_button_select)
        requireView().findViewById<TextView>(R.id.tvYUW).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvAoristVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvuiVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvProperNouns).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvLexicalMiddleVerb).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvContractVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvNumbers).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvComparativeSuperlative).background = resources.getDrawable(R.drawable.dr_button_unselect)
    }

    private fun callYUW(){
        // The key is written as Unicode escapes and passed unchanged to getWordsCount, so it must
        // match the stored value code point for code point.
        selectedSetName = "\u03bb\u03c5\u0341\u03c9"
        setName = getString(R.string.yuw)
        frequencyStartIndex = 0
        frequencyEndIndex = 0
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyStart).value = frequencyStartIndex
        requireView().findViewById<NumberPicker>(R.id.pickerFrequencyEnd).value = frequencyEndIndex
        requireView().findViewById<TextView>(R.id.tvTheArticle).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvYUW).background = resources.getDrawable(R.drawable.dr_button_select)
        requireView().findViewById<TextView>(R.id.tvAoristVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvuiVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvProperNouns).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvLexicalMiddleVerb).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvContractVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvNumbers).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvComparativeSuperlative).background = resources.getDrawable(R.drawable.dr_button_unselect)
    }

    private fun callFragment(){
        // The book name comes from a fixed string resource, not from bookListModel.
        val bookName = getString(R.string.Frequency_Or_Sets)
        // getFormList runs while the constructor arguments are evaluated, so the database query
        // happens on this thread, and selectedFrequencyRange is assigned before the next line
        // reads it.
        bookDetailParceble = BookDetailParceble(bookName,null,null,null,
            setName,frequencyStartValue,frequencyEndValue,getFormList(),frequencyStartIndex,frequencyEndIndex)
        bookDetailParceble.selectedFrequencyRange = selectedFrequencyRange
        bookDetailParceble.selectedFreqSetName = selectedSetName
        val fragment = FrequencySetDetailsFragment()
        val bundle = Bundle()
        bundle.putParcelable("BOOK_DETAILS", bookDetailParceble)
        // "BOOK_DATA" is the same key onViewCreated reads, so the book data moves on unchanged to
        // the next screen.
        bundle.putParcelable("BOOK_DATA", bookListModel)
        // Saving the snapshot here is what allows setUI to restore this selection when the back
        // flag reads "fromFrequencyDetails".
        context?.let {
            MySharedPreference(context = it).saveFrequencySetDetails(
                Constants.FREQUENCYSETDETAILS, bookDetailParceble)
        }
        context?.let { MySharedPreference(context = it).saveBookListModel(Constants.BOOKLISTMODEL, bookListModel) }
        // Opens the details screen through setFragment; this step is skipped when no activity is
        // attached.
        mainActivity?.setFragment(fragment, bundle)

    }


    /**
     * Returns to the home screen after deleting the vocabulary and grammar tables and clearing
     * this screen's saved state.
     */
    private fun callBack(){
        // The deletions run on a background thread and are not awaited before navigation
        // continues, so they keep the context taken here.
        val appContext = context
        doAsync {
            appContext?.let {
                AppDatabase(it).MyVocabularyDao().deleteVocabulary()
            }
            appContext?.let {
                AppDatabase(it).MyGrammarDao().deleteGrammar()
            }
        }
        val fragment = HomeFragment()
        val bundle = Bundle()
        // The !! requires an attached activity.
        val fm = mainActivity!!.supportFragmentManager
        // popBackStack once per entry counted before the loop; each call is only queued, so
        // backStackEntryCount does not shrink while the loop runs.
        for (i in 0 until fm.backStackEntryCount) {
            fm.popBackStack()
        }

      // Clearing the default status, the snapshot and the back flag means the next setUI restores
      // nothing and starts from an empty selection.
      context?.let { MySharedPreference(context = it).clearPreference(Constants.FREQUENCY_OR_SET_DETAILS_DEFAULT) }
      context?.let { MySharedPreference(context = it).clearPreference(Constants.FREQUENCYSETDETAILS) }
     context?.let { MySharedPreference(context = it).clearPreference(Constants.SAVEBACKFLAG) }
        // The home fragment is given an empty bundle.
        mainActivity?.replaceFragment(fragment, bundle)
    }


    //Onclick of default button
    private fun clickDefault(){
        // Flips the toggle's activated state; the new state decides whether the current selection
        // is stored as the default or all stored selection state is dropped.
        requireView().findViewById<ImageView>(R.id.imgDefaultFrequency).isActivated = (!(requireView().findViewById<ImageView>(R.id.imgDefaultFrequency).isActivated))

        if (requireView().findViewById<ImageView>(R.id.imgDefaultFrequency).isActivated) {
            isFrequencySetDefaultSelected = true
        } else isFrequencySetDefaultSelected = false

        // Builds the same snapshot as callFragment, including a getFormList query, so the stored
        // default holds the word list as well as the set name, labels and picker positions.
        if (isFrequencySetDefaultSelected){
            val bookName = getString(R.string.Frequency_Or_Sets)
            bookDetailParceble = BookDetailParceble(bookName,null,null,null,
                setName,frequencyStartValue,frequencyEndValue,getFormList(),frequencyStartIndex,frequencyEndIndex)
            bookDetailParceble.selectedFrequencyRange = selectedFrequencyRange
            bookDetailParceble.selectedFreqSetName = selectedSetName
            if(bookDetailParceble.setName==null)
            { bookDetailParceble.pickerStartIndex = 0
              bookDetailParceble.pickerEndIndex = 0}
            // On the next visit setUI reads this status and, when it is true, applies the snapshot
            // saved on the next line.
            context?.let { MySharedPreference(context = it).saveDefaultStatus(Constants.FREQUENCY_OR_SET_DETAILS_DEFAULT,true) }
            context?.let { MySharedPreference(context = it).saveFrequencySetDetails(Constants.FREQUENCYSETDETAILS,bookDetailParceble) }
            context?.let { MySharedPreference(context = it).saveBookListModel(Constants.BOOKLISTMODEL, bookListModel) }
            // Removes any value stored under the chapter-list default key, so it does not remain
            // alongside this default.
            context?.let { MySharedPreference(context = it).clearPreference(Constants.BOOKCHAPTER_lIST_DEFAULT) }
        }
        else{
           // Turning the default off also removes the snapshot and the back flag, so neither
           // restore branch in setUI applies until callFragment or this toggle writes those keys
           // again.
           context?.let { MySharedPreference(context = it).clearPreference(Constants.FREQUENCY_OR_SET_DETAILS_DEFAULT) }
           context?.let { MySharedPreference(context = it).clearPreference(Constants.FREQUENCYSETDETAILS) }
            context?.let { MySharedPreference(context = it).clearPreference(Constants.BOOKCHAPTER_lIST_DEFAULT) }
            context?.let { MySharedPreference(context = it).clearPreference(Constants.SAVEBACKFLAG) }
        }
    }
    /**
     * Returns to span mode: empty names make getFormList query by span, and every set button is
     * drawn unselected. The picker indices stay as they are, so the span the user sees is the one
     * that gets used.
     */
    private fun clearAllButton() {
        selectedSetName = ""
        setName = ""
        requireView().findViewById<TextView>(R.id.tvTheArticle).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvYUW).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvAoristVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvuiVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvProperNouns).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvLexicalMiddleVerb).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvContractVerbs).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvNumbers).background = resources.getDrawable(R.drawable.dr_button_unselect)
        requireView().findViewById<TextView>(R.id.tvComparativeSuperlative).background = resources.getDrawable(R.drawable.dr_button_unselect)
    }
}
