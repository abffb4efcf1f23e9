/*
 * Lets the user narrow a chapter's word forms by word type and, for verbs, by mood, set quiz
 * options, and then opens the options form with the chosen list. onViewCreated reads the two
 * parcels from the arguments, setUI wires the buttons and toggles, and storeData reloads the forms
 * from the database through updateList, groups them by inflected word and saves the parcel as JSON
 * in the activity's preferences. The word-type and mood buttons set selectedButtonTag and
 * selectedVerbButtonTag and update copyFilterdList and the count label from originalList. imgNext
 * runs callFragment, which rebuilds the list from the database with those tags before navigating.
 * Quiz settings that outlive the instance sit in the companion object.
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
import com.parse.greek.utils.Constants

import java.util.ArrayList
import java.util.Collections

import kotlinx.android.synthetic.main.fr_chapter_details.*

import org.apache.commons.lang3.StringUtils

/**
 * Handles clicks on its own views through onClick; the class and updateList are open, so a
 * subclass can override how the word list is fetched.
 */
open class ChapterDetailsFragment : BaseFragment(), View.OnClickListener {
    /**
     * Word-type filter compared with wordType: 0 for all words, and the handlers set 1 for nouns,
     * 2 for adjectives, 3 for pronouns, 4 for verbs and 5 for participles.
     */
    var selectedButtonTag = 0
    /**
     * Mood filter compared with inflectedMood: 0 means any mood, and the mood buttons set 1, 2, 4,
     * 8 or 16. It only takes part in filtering when selectedButtonTag is also above 0.
     */
    var selectedVerbButtonTag = 0
    /**
     * Only callVerbs sets this true, and it also sets tag 4; every other word-type handler clears
     * it. While it is false, the mood buttons only show their disabled style and leave the tags
     * and list alone.
     */
    var verbsButtonActivate = false
    /**
     * The tag is the simple name of kotlin.Unit, so these log lines carry "Unit".
     */
    private val TAG = Unit::class.simpleName
    /**
     * Replaced in onViewCreated by the BOOK_DETAILS argument; its formList, tags and toggle flags
     * are what gets serialized and passed on to the next screen.
     */
    var bookDetailParceble: BookDetailParceble = BookDetailParceble()
    /**
     * Current selection: the count label shows its size, and callFragment checks it for emptiness
     * and clamps the quiz size to it. The buttons, storeData and updateList all reassign it.
     */
    var copyFilterdList: List<WordsCountModel>? = emptyList()
    /**
     * The formList from the arguments, captured in setUI before storeData replaces the parcel's
     * list, so the button filters count against the words passed in, not against the regrouped
     * list.
     */
    var originalList: List<WordsCountModel>? = emptyList()
    /**
     * Set by updateList from the parcel's vocabulary list.
     */
    var selecteVocabulary: List<String> = emptyList()
    /**
     * Set by updateList from the parcel's grammar list.
     */
    var selectedGrammar: List<String> = emptyList()
    /**
     * BOOK_DATA argument: supplies the grammar and vocabulary column names for the query and is
     * handed back to the chapter list on back.
     */
    var bookListModel: BookListModel = BookListModel()
    /**
     * Activity-scoped preferences where storeData writes the parcel as JSON under "MyObject";
     * onViewCreated sets it before storeData first runs.
     */
    lateinit var mPrefs: SharedPreferences

    /**
     * Leaves verb mode, keeps only wordType 2 from originalList and shows the mood row as
     * disabled.
     */
    private fun callAdjectives() {
        verbsButtonActivate = false
        selectedButtonTag = 2
        selectedVerbButtonTag = 0
        copyFilterdList = getWordTypeData(selectedButtonTag, selectedVerbButtonTag)
        tvSelectedWords.text = copyFilterdList?.size.toString() + " " + getString(R.string.words_selected)
        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvNouns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAdjectives.background = resources.getDrawable(R.drawable.dr_button_select)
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

    /**
     * Applies the same filter as callVerbs (type 4, any mood), but only while verb mode is on;
     * otherwise it restyles the verb row as disabled and keeps the current tags and list.
     */
    private fun callAllVerbs() {
        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvNouns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAdjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvPronuns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvParticiples.background = resources.getDrawable(R.drawable.dr_button_unselect)
        if (verbsButtonActivate) {
            selectedButtonTag = 4
            selectedVerbButtonTag = 0
            // Mood tag 0 keeps every wordType 4 item, whatever its inflectedMood.
            copyFilterdList = getWordTypeData(selectedButtonTag, 0)
            tvSelectedWords.text = copyFilterdList?.size.toString() + " " + getString(R.string.words_selected)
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

    /**
     * copyFilterdList becomes originalList itself rather than a filtered list, because
     * getWordTypeData with tag 0 would keep only items whose wordType is 0.
     */
    private fun callAllWords() {
        verbsButtonActivate = false
        copyFilterdList = originalList
        tvSelectedWords.text = copyFilterdList?.size.toString() + " " + getString(R.string.words_selected)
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

    /**
     * Records the back flag, then queues one popBackStack per back stack entry so that the whole
     * stack is cleared before the chapter list fragment is set with the book data.
     */
    private fun callBack() {
        val frag = BookChapterListFragment()
        val bundle = Bundle()
        bundle.putParcelable("BOOK_DATA", bookListModel)
        context?.let { MySharedPreference(it).saveBackFlag(Constants.SAVEBACKFLAG, "fromChapterDetails")
        }
        // The !! throws if mainActivity is null.
        val manager = mainActivity!!.supportFragmentManager
        val backStackEntryCount = manager.backStackEntryCount
        for (i in 0 until backStackEntryCount) {
            manager.popBackStack()
        }
        mainActivity?.setFragment(frag, bundle)
    }

    /**
     * Builds the quiz list and opens OptionsFormFragment. With randomize on, this method reloads
     * the forms from the database, drops well-known words, shuffles them and groups them itself.
     * With randomize off, storeData does the same work without the shuffle, and the parcel is read
     * back from preferences.
     */
    private fun callFragment() {
        // An empty required-answers field counts as 1; any other text is passed on as typed, for
        // example "3".
        if (edRequiredAnswerTimes?.text.toString() == "") {
            isEdRequireCorrectAns = "1"
        } else {
            isEdRequireCorrectAns = edRequiredAnswerTimes?.text.toString()
        }
        val frag = OptionsFormFragment()
        val bundle = Bundle()

        // The tags go into the parcel before updateList runs, because updateList filters by the
        // parcel's tags and not by these fields.
        bookDetailParceble.selectedButtonTag = selectedButtonTag
        bookDetailParceble.selectedVerbButtonTag = selectedVerbButtonTag
        bookDetailParceble.fromFlag = "ChapterDetails"
        // Ignore threshold: an empty field or "0" keeps every word, while a value N keeps only
        // words with correctWordCount below N. For example, 3 keeps counts 0, 1 and 2 and drops 3
        // or more.
        if (bookDetailParceble.rdRandomize) {
            if (edIgnoreWordsTimes?.text.toString() != "") {
                if (edIgnoreWordsTimes?.text.toString() != "0") {
                    val updateList = mainActivity?.let {
                        updateList(
                            it,
                            bookDetailParceble,
                            bookListModel
                        )
                    }
                    // The !! throws if mainActivity was null, because the let above then yields
                    // null.
                    copyFilterdList = updateList!!.filter {
                        it.correctWordCount.toInt() < edIgnoreWordsTimes?.text.toString().toInt()
                    }

                } else {
                    copyFilterdList = mainActivity?.let {
                        updateList(
                            it,
                            bookDetailParceble,
                            bookListModel
                        )
                    }
                }
            } else {
                copyFilterdList = mainActivity?.let {
                    updateList(
                        it,
                        bookDetailParceble,
                        bookListModel
                    )
                }
            }
            // Shuffling before distinctBy makes the group order random, because distinctBy keeps
            // first appearances in list order; it also randomizes the order inside each group.
            Collections.shuffle(copyFilterdList)
            val infectedList: List<WordsCountModel> =
                copyFilterdList!!.distinctBy { it.infectedWord }
            val formIdList: ArrayList<WordsCountModel> = ArrayList()
            // Each member of a group is copied into a new model, with wordTotalCount set to the
            // group size and wordEachCount to its 1-based position. Three rows sharing one
            // infectedWord become 1 of 3, 2 of 3 and 3 of 3.
            infectedList.forEach { item ->
                val sameFormIdList =
                    copyFilterdList!!.filter { it.infectedWord == item.infectedWord }
                val count: Int = sameFormIdList.size
                sameFormIdList.forEachIndexed { index, value ->
                    val model = WordsCountModel()
                    model.infectedWord = value.infectedWord
                    model.formID = value.formID
                    model.case = value.case
                    model.gender = value.gender
                    model.number = value.number
                    model.tense = value.tense
                    model.voice = value.voice
                    model.mood = value.mood
                    model.person = value.person
                    model.hint_One_Text = value.hint_One_Text
                    model.hint_Two_Text = value.hint_Two_Text
                    model.principal_Text = value.principal_Text
                    model.lexicalForm = value.lexicalForm
                    model.lexicalFormMeaning = value.lexicalFormMeaning
                    model.wordType = value.wordType
                    model.inflectedMood = value.inflectedMood
                    model.correctWordCount = value.correctWordCount
                    model.wordTotalCount = count.toLong()
                    // index + 1.toLong() evaluates as index + 1L, so the first entry in a group
                    // gets 1.
                    model.wordEachCount = index + 1.toLong()
                    formIdList.add(model)
                }
            }
            // In this branch the new list goes only into the parcel and the bundle; preferences
            // keep whatever storeData last wrote.
            copyFilterdList = formIdList
            bookDetailParceble.formList = formIdList
            bundle.putParcelable("BOOK_DETAILS", bookDetailParceble)
            bundle.putParcelable("BOOK_DATA", bookListModel)
        } else {
            // storeData rebuilds and saves the list with the current tags. The bundle then gets a
            // new parcel decoded from that JSON, not bookDetailParceble itself.
            storeData()
            bundle.putParcelable("BOOK_DETAILS", getStoredData())
            bundle.putParcelable("BOOK_DATA", bookListModel)
        }
        // Nothing is navigated to when no words are left for the quiz; only a toast is shown.
        // The ignore threshold above has already dropped words, so the check and the clamp see
        // the list that the quiz receives.
        if (copyFilterdList!!.size > 0) {
            // The restrict-quiz value is clamped to the list size in both the companion and the
            // field; for example, 50 with 20 words becomes "20". A smaller value, or an empty
            // field, passes through as typed.
            if (edRestrictQuiz?.text.toString().length > 0) {
                if (edRestrictQuiz?.text.toString().toInt() > copyFilterdList!!.size) {
                    isEdRestrictQuiz = copyFilterdList!!.size.toString()
                    edRestrictQuiz.text = Editable.Factory.getInstance().newEditable(copyFilterdList!!.size.toString())
                } else {

                    isEdRestrictQuiz = edRestrictQuiz?.text.toString()
                }
            } else {
                isEdRestrictQuiz = edRestrictQuiz?.text.toString()
            }
            mainActivity?.setFragment(frag, bundle)
        } else {
            // The list is empty here, so the toast is shown and the screen stays put.
            mainActivity?.showToast(getString(R.string.Please_choose_atleast_one_words_to_continue))
        }
    }

    /**
     * In verb mode, sets mood tag 4 and filters with the type tag that callVerbs left at 4.
     */
    private fun callImperatives() {
        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvNouns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAdjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvPronuns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvParticiples.background = resources.getDrawable(R.drawable.dr_button_unselect)
        if (verbsButtonActivate) {
            selectedVerbButtonTag = 4
            copyFilterdList = getWordTypeData(selectedButtonTag, selectedVerbButtonTag)
            tvSelectedWords.text = copyFilterdList?.size.toString() + " " + getString(R.string.words_selected)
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

    /**
     * In verb mode, sets mood tag 1 and filters verbs by it.
     */
    private fun callIndicatives() {
        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvNouns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAdjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvPronuns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvParticiples.background = resources.getDrawable(R.drawable.dr_button_unselect)
        if (verbsButtonActivate) {
            selectedVerbButtonTag = 1
            copyFilterdList = getWordTypeData(selectedButtonTag, selectedVerbButtonTag)
            tvSelectedWords.text = copyFilterdList?.size.toString() + " " + getString(R.string.words_selected)
            tvVerbs.background = resources.getDrawable(R.drawable.dr_button_select)
            tvAllVerbs.background = resources.getDrawable(R.drawable.dr_button_unselect)
            tvIndicatives.background = resources.getDrawable(R.drawable.dr_button_select)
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

    /**
     * In verb mode, sets mood tag 8 and filters verbs by it.
     */
    private fun callInfinitives() {
        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvNouns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAdjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvPronuns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvParticiples.background = resources.getDrawable(R.drawable.dr_button_unselect)
        if (verbsButtonActivate) {
            selectedVerbButtonTag = 8
            copyFilterdList = getWordTypeData(selectedButtonTag, selectedVerbButtonTag)
            tvSelectedWords.text = copyFilterdList?.size.toString() + " " + getString(R.string.words_selected)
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

    /**
     * Leaves verb mode, keeps only wordType 1 and disables the mood row.
     */
    private fun callNouns() {
        verbsButtonActivate = false
        selectedButtonTag = 1
        selectedVerbButtonTag = 0
        copyFilterdList = getWordTypeData(selectedButtonTag, selectedVerbButtonTag)
        tvSelectedWords.text = copyFilterdList?.size.toString() + " " + getString(R.string.words_selected)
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

    /**
     * In verb mode, sets mood tag 16 and filters verbs by it.
     */
    private fun callOptatives() {
        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvNouns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAdjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvPronuns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvParticiples.background = resources.getDrawable(R.drawable.dr_button_unselect)
        if (verbsButtonActivate) {
            selectedVerbButtonTag = 16
            copyFilterdList = getWordTypeData(selectedButtonTag, selectedVerbButtonTag)
            tvSelectedWords.text = copyFilterdList?.size.toString() + " " + getString(R.string.words_selected)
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

    /**
     * Leaves verb mode, keeps only wordType 5 and disables the mood row.
     */
    private fun callParticiples() {
        verbsButtonActivate = false
        selectedButtonTag = 5
        selectedVerbButtonTag = 0
        copyFilterdList = getWordTypeData(selectedButtonTag, selectedVerbButtonTag)
        tvSelectedWords.text = copyFilterdList?.size.toString() + " " + getString(R.string.words_selected)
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

    /**
     * Leaves verb mode, keeps only wordType 3 and disables the mood row.
     */
    private fun callPronouns() {
        verbsButtonActivate = false
        selectedButtonTag = 3
        selectedVerbButtonTag = 0
        copyFilterdList = getWordTypeData(selectedButtonTag, selectedVerbButtonTag)
        tvSelectedWords.text = copyFilterdList?.size.toString() + " " + getString(R.string.words_selected)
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

    /**
     * In verb mode, sets mood tag 2 and filters verbs by it.
     */
    private fun callSubjectives() {
        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvNouns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvAdjectives.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvPronuns.background = resources.getDrawable(R.drawable.dr_button_unselect)
        tvParticiples.background = resources.getDrawable(R.drawable.dr_button_unselect)
        if (verbsButtonActivate) {
            selectedVerbButtonTag = 2
            copyFilterdList = getWordTypeData(selectedButtonTag, selectedVerbButtonTag)
            tvSelectedWords.text = copyFilterdList?.size.toString() + " " + getString(R.string.words_selected)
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

    /**
     * Turns verb mode on, selects all verbs (type 4, mood 0) and enables the mood row with All
     * Verbs highlighted.
     */
    private fun callVerbs() {
        verbsButtonActivate = true
        selectedButtonTag = 4
        selectedVerbButtonTag = 0
        copyFilterdList = getWordTypeData(selectedButtonTag, selectedVerbButtonTag)
        tvSelectedWords.text = copyFilterdList?.size.toString() + " " + getString(R.string.words_selected)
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

    /**
     * Filters originalList by word type alone, or also by inflectedMood when both tags are above
     * 0. For example, (4, 8) keeps wordType 4 with inflectedMood 8, and (2, 0) keeps every
     * wordType 2. Both model fields are compared after toInt.
     */
    private fun getWordTypeData(selectedButtonTag: Int, selectedVerbButtonTag: Int): List<WordsCountModel> {
        var filteredList: List<WordsCountModel>? = emptyList()
        if (originalList!!.size >= 0) {
            filteredList = if (selectedButtonTag > 0 && selectedVerbButtonTag > 0) {
                originalList!!.filter { (it.wordType.toInt() == selectedButtonTag) &&( it.inflectedMood.toInt() == selectedVerbButtonTag)}
            } else {
                originalList!!.filter { it.wordType.toInt() == selectedButtonTag}
            }
        }
        return filteredList!!

    }

    /**
     * Prepares the database, fills the header and counts, wires the listeners, resets the filters
     * to all words, and sets the default toggle values in both the parcel and the companion.
     */
    private fun setUI() {
        // Creates and opens the database and then closes it at once. An exception here is only
        // printed, so setup of the screen still goes on.
        var dbHelper = mainActivity?.let { DatabaseHelper(it) }
        try {
            dbHelper?.createDataBase()
            dbHelper?.openDataBase()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dbHelper?.close()

        tvBookHeading.text = bookDetailParceble.headings
        llVocabularyCount.visibility = View.VISIBLE
        llGrammarCount.visibility = View.VISIBLE
        // The list's toString with its brackets removed, so [A, B] shows as "A, B". Each row is
        // hidden when its list is null or empty.
        tvVocabularyCount.text = bookDetailParceble.vocabulary.toString()
            .replace("[", "")
            .replace("]", "")
        tvGrammarCount.text =
            bookDetailParceble.grammar.toString().replace("[", "").replace("]", "")
        if (bookDetailParceble.vocabulary.isNullOrEmpty()) {
            llVocabularyCount.visibility = View.GONE
        }
        if (bookDetailParceble.grammar.isNullOrEmpty()) {
            llGrammarCount.visibility = View.GONE
        }
        // Shows the size of the argument's formList; storeData, which runs next in onViewCreated,
        // does not update this label.
        tvSelectedWords.text =
            bookDetailParceble.formList?.size.toString() + " " + getString(R.string.words_selected)

        // These toggles are set before their listeners are attached, so the initial values do not
        // fire the listeners. The matching parcel fields and companion flags are set by hand below.
        tbChIncorrectAns.isChecked = true
        tbChRandomize.isChecked = true
        tbChRequireLexicalForm.isChecked = false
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
        tvAllWords.background = resources.getDrawable(R.drawable.dr_button_select)
        verbsButtonActivate = false
        selectedButtonTag = 0
        selectedVerbButtonTag = 0
        // Taken before storeData replaces the parcel's formList, so the word-type buttons filter
        // the list that was passed in.
        originalList = bookDetailParceble.formList
        copyFilterdList = originalList
        bookDetailParceble.rdRepeatIncorrectAns = true
        bookDetailParceble.rdRandomize = true
        bookDetailParceble.rdRequireLexicalForm = false
        isRepeatIncorrectAns = true
        isLexicalForm = false

        // Keeps the parcel field and the companion flag in step with the toggle.
        tbChIncorrectAns.setOnCheckedChangeListener { buttonView, isChecked ->
            bookDetailParceble.rdRepeatIncorrectAns = isChecked
            isRepeatIncorrectAns = isChecked
        }
        // Randomize only updates the parcel, then reruns storeData, which reloads, regroups and
        // saves the parcel.
        tbChRandomize.setOnCheckedChangeListener { buttonView, isChecked ->
            bookDetailParceble.rdRandomize = isChecked
            storeData()
        }
        tbChRequireLexicalForm.setOnCheckedChangeListener { buttonView, isChecked ->
            bookDetailParceble.rdRequireLexicalForm = isChecked
            isLexicalForm = isChecked
        }
    }

    /**
     * Decodes the parcel that storeData last saved under "MyObject". onViewCreated runs storeData
     * before any click is handled, so the key is written before callFragment reads it.
     */
    fun getStoredData(): Parcelable {
        val gson = Gson()
        val json = mPrefs.getString("MyObject", "")
        return gson.fromJson(json, BookDetailParceble::class.java)
    }
    /**
     * Quiz settings shared by every instance and kept after this fragment is gone. The
     * lexical-form and repeat flags follow the toggles, and the two strings are set from the edit
     * fields in callFragment.
     */
    companion object {
        var isLexicalForm = false
        var isRepeatIncorrectAns = true
        var isEdRestrictQuiz = ""
        var isEdRequireCorrectAns = "1"
    }

    /**
     * Sends each clicked view to its handler by id; a null view, or an id not listed, does
     * nothing.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fr_chapter_details, container, false)
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "onResume")

    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * Both arguments must be present, because the !! casts throw otherwise. setUI runs before
     * storeData so that originalList captures the argument list before storeData replaces the
     * parcel's formList.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bookDetailParceble = arguments?.getParcelable<BookDetailParceble>("BOOK_DETAILS")!!
        bookListModel = arguments?.getParcelable<BookListModel>("BOOK_DATA")!!
        // Preferences private to the hosting activity; activity!! throws if the fragment is
        // detached.
        mPrefs = activity!!.getPreferences(Context.MODE_PRIVATE)
        setUI()
        storeData()
    }

    /**
     * Reloads the forms for the parcel's tags through updateList and applies the same ignore
     * threshold as callFragment. It then groups them without shuffling, puts the result in the
     * parcel and writes the parcel as JSON. apply updates the in-memory preferences at once, so a
     * getStoredData call right afterwards sees the new value.
     */
    fun storeData() {
        var editor = mPrefs.edit()
        var gson = Gson()
        // An empty field or "0" keeps every word; a value N keeps only words with correctWordCount
        // below N.
        if (edIgnoreWordsTimes?.text.toString() != "") {
            if (edIgnoreWordsTimes?.text.toString() != "0") {
                val updateList = mainActivity?.let { updateList(it, bookDetailParceble, bookListModel) }
                copyFilterdList = updateList!!.filter {
                    it.correctWordCount.toInt() < edIgnoreWordsTimes?.text.toString().toInt()
                }
                Log.e("store data size", ":" + copyFilterdList!!.size)

                Log.e("store data", ":" + copyFilterdList!!)
            } else {
                copyFilterdList = mainActivity?.let { updateList(it, bookDetailParceble, bookListModel) }
            }
        } else {
            copyFilterdList = mainActivity?.let { updateList(it, bookDetailParceble, bookListModel) }
        }

        // Group the words by inflected form and number each occurrence within its group
        val formIdList: ArrayList<WordsCountModel> = ArrayList()
        val infectedList: List<WordsCountModel> =
            copyFilterdList!!.distinctBy { it.infectedWord }
        infectedList.forEach { item ->
            val sameFormIdList =
                copyFilterdList!!.filter { it.infectedWord == item.infectedWord }
            val count: Int = sameFormIdList.size
            sameFormIdList.forEachIndexed { index, value ->
                val model = WordsCountModel()
                model.infectedWord = value.infectedWord
                model.formID = value.formID
                model.case = value.case
                model.gender = value.gender
                model.number = value.number
                model.tense = value.tense
                model.voice = value.voice
                model.mood = value.mood
                model.person = value.person
                model.hint_One_Text = value.hint_One_Text
                model.hint_Two_Text = value.hint_Two_Text
                model.principal_Text = value.principal_Text
                model.wordType = value.wordType
                model.inflectedMood = value.inflectedMood
                model.lexicalForm = value.lexicalForm
                model.lexicalFormMeaning = value.lexicalFormMeaning
                model.correctWordCount = value.correctWordCount
                model.wordTotalCount = count.toLong()
                model.wordEachCount = index + 1.toLong()
                formIdList.add(model)
            }
        }
        copyFilterdList = formIdList
        bookDetailParceble.formList = formIdList
        // The whole parcel is stored, including the tags, toggle flags and the grouped formList.
        editor.putString("MyObject", gson.toJson(bookDetailParceble))
        editor.apply()
    }

    /**
     * Queries the forms that match the parcel's grammar and vocabulary selections, then filters
     * them by the parcel's tags. As side effects it sets selectedGrammar, selecteVocabulary and
     * copyFilterdList, which the callers then overwrite with their own result.
     */
    open fun updateList(activity: MainActivity, bookDetailParceble: BookDetailParceble, bookListModel: BookListModel): List<WordsCountModel> {
        val dbHelper = DatabaseHelper(activity)
        try {
            dbHelper.createDataBase()
            dbHelper.openDataBase()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Both lists must be non-null in the parcel; the !! throws otherwise.
        selectedGrammar = bookDetailParceble.grammar!!
        selecteVocabulary = bookDetailParceble.vocabulary!!
        // Each entry is wrapped in single quotes, and joinToString then joins them with ", ", so
        // [A, B] becomes 'A', 'B'. StringUtils.join on a one-element array returns that element as
        // text.
        val grammarList =
            selectedGrammar.map { "'${StringUtils.join(*arrayOf(it))}'" }
        val vocabularyList =
            selecteVocabulary.map { "'${StringUtils.join(*arrayOf(it))}'" }
        var updateList: List<WordsCountModel> = dbHelper.getVocuGrammWordsCount(
            activity,
            bookListModel.grammarColumnName,
            grammarList.joinToString(),
            bookListModel.vocabularyColumnName,
            vocabularyList.joinToString()
        )!!

        if (updateList.size >= 0) {
            // Both tags above 0 filter by type and mood, and both 0 keep every row. Any other mix
            // filters by type alone; for example, the tags (4, 0) left by All Verbs keep every
            // wordType 4.
            updateList = if ((bookDetailParceble.selectedButtonTag > 0) && (bookDetailParceble.selectedVerbButtonTag > 0)) {
                updateList = updateList.filter {
                    (it.wordType.toInt() == bookDetailParceble.selectedButtonTag) &&
                            (it.inflectedMood.toInt() == bookDetailParceble.selectedVerbButtonTag)
                }
                copyFilterdList = updateList
                updateList

            } else if ((bookDetailParceble.selectedButtonTag == 0) && (bookDetailParceble.selectedVerbButtonTag == 0)) {
                copyFilterdList = updateList
                updateList
            } else {
                updateList = updateList.filter { it.wordType.toInt() == bookDetailParceble.selectedButtonTag }
                copyFilterdList = updateList
                updateList

            }
        }
        return updateList
    }

}
