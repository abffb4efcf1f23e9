package com.parse.greek.fragments

import android.view.View.OnClickListener
import com.parse.greek.BookDetailParceble
import com.parse.greek.LexicalFormModel
import com.parse.greek.R
import com.parse.greek.WordsCountModel
import com.parse.greek.database.DatabaseHelper
import kotlinx.android.synthetic.main.fragment_options_form.*
import java.util.Collections

/**
 * Holds the user's choices across four option groups and builds the word list for a session from
 * the book's form list and the lexical forms in the database.
 */
open class OptionsFormFragment : BaseFragment(), OnClickListener {
    /**
     * Only ever appended to, so a second getData call adds to the entries already here.
     */
    private var  getInfectedFormInfo: ArrayList<WordsCountModel> = arrayListOf()
    private var wordCounts : Int =0
    private var isClickCount : Int =0
    private lateinit var bookDetailParceble: BookDetailParceble

    /**
     * Each selectedOp value stays null until its button is tapped, and the matching isOp flag
     * turns true at the same time.
     */
    private var selectedOp1Case: String ?= null
    private var isOp1Case :Boolean=false
    private var selectedOp2Tense: String ?= null
    private var isOp2Tense :Boolean=false
    private var selectedOp3Tense:  String ?= null
    private var selectedOp3Person: String ?= null
    private var isOp3Person :Boolean=false
    private var isOp3Tense :Boolean=false
    private var selectedOp4Tense: String ?= null
    private var selectedOp4Case: String ?= null
    private var isOp4Tense :Boolean=false
    private var isOp4Case :Boolean=false


    private lateinit var originallexicalFormList: List<LexicalFormModel>
    private fun firstOp3() {
        // A click count of 1 leaves the current selection alone and only turns off
        // focus-in-touch-mode on the tapped view.
        if (isClickCount == 1) {
            tvOp3First.isFocusableInTouchMode = false
        } else {
            // Records the choice and highlights only this button, so at most one button per group
            // is selected.
            selectedOp3Person = "1"
            isOp3Person = true
            tvOp3First.background = resources.getDrawable(R.drawable.dr_button_select)
            tvOp3Second.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOp3Third.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOp3FirstThird.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    private fun firstThirdOp3() {
        if (isClickCount == 1) {
                tvOp3FirstThird.isFocusableInTouchMode = false
        } else {
                selectedOp3Person = "5"
                isOp3Person = true
                tvOp3First.background = resources.getDrawable(R.drawable.dr_button_disable)
                tvOp3Second.background = resources.getDrawable(R.drawable.dr_button_disable)
                tvOp3Third.background = resources.getDrawable(R.drawable.dr_button_disable)
                tvOp3FirstThird.background = resources.getDrawable(R.drawable.dr_button_select)
            }
    }


    /**
     * Same rule as the other selectors: the tense code is stored and every other tense button in
     * the group is shown disabled.
     */
    private fun future() {

        if (isClickCount == 1) {
            tvFuture.isFocusableInTouchMode = false
        } else {

                selectedOp2Tense = "4"
                isOp2Tense = true
                tvPresent.background = resources.getDrawable(R.drawable.dr_button_disable)
                tvImperfect.background = resources.getDrawable(R.drawable.dr_button_disable)
                tvFuture.background = resources.getDrawable(R.drawable.dr_button_select)
                tvAorist.background = resources.getDrawable(R.drawable.dr_button_disable)
                tvPerfect.background = resources.getDrawable(R.drawable.dr_button_disable)
                tvPluperfect.background = resources.getDrawable(R.drawable.dr_button_disable)
            }
    }

    private fun futureOp3() {
        if (isClickCount == 1) {
            tvOp3Future.isFocusableInTouchMode = false
        } else {
            selectedOp3Tense = "4"
            isOp3Tense = true
            tvOp3Present.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOp3Imperfect.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOp3Future.background = resources.getDrawable(R.drawable.dr_button_select)
            tvOp3Aorist.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOp3Perfect.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOp3Pluperfect.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    private fun futureOp4() {
        if (isClickCount == 1) {
            tvOp4Future.isFocusableInTouchMode = false
        } else {
            selectedOp4Tense = "4"
            isOp4Tense = true
            tvOp4Present.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOp4Imperfect.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOp4Future.background = resources.getDrawable(R.drawable.dr_button_select)
            tvOp4Aorist.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOp4Perfect.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOp4Pluperfect.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

//*********** Genitive ()method Start **********************//
    private fun genitive() {

        if (isClickCount == 1) {
                tvGenitive.isFocusableInTouchMode = false
        } else {
                selectedOp1Case = "2"
                isOp1Case = true
                tvNomintive.background = resources.getDrawable(R.drawable.dr_button_disable)
                tvGenitive.background = resources.getDrawable(R.drawable.dr_button_select)
                tvDative.background = resources.getDrawable(R.drawable.dr_button_disable)
                tvAccusative.background = resources.getDrawable(R.drawable.dr_button_disable)
                tvVacative.background = resources.getDrawable(R.drawable.dr_button_disable)
                tvNomAcc.background = resources.getDrawable(R.drawable.dr_button_disable)
            }
    }
//*********** Genitive() method Close **********************//

    private fun genitiveOp4() {
        if (isClickCount == 1) {
            tvOp4Genitive.isFocusableInTouchMode = false
        } else {
            selectedOp4Case = "2"
            isOp4Case = true
            tvOp4Nomintive.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOp4Genitive.background = resources.getDrawable(R.drawable.dr_button_select)
            tvOp4Dative.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOp4Accusative.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOp4Vacative.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOp4NomAcc.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    private var  getTotalWordCount: Int = 0
//*********** getData() method Start **********************//
    private fun getData(arraySize: Int, edRequireCorrectAns: String) {
       // Throws NumberFormatException if the text is empty or not an integer, before anything is
       // added.
       val getRepeatCount: Int =Integer.parseInt(edRequireCorrectAns)
        val bddList = ArrayList<WordsCountModel>()
        var getRepeat =  getRepeatCount

            // Repeat the whole form list once per required correct answer
            if (getRepeat > 1) {
                // For example, 3 forms and a repeat count of 2 give 6 entries, the form list twice
                // in order.
                for (i in 0 until getRepeat) {
                    for (i in 0.. bookDetailParceble.getFormList()!!.size - 1) {
                        bddList.addAll(listOf(bookDetailParceble.getFormList()!![i]))
                    }
                }
            }



        // With an arraySize of 0 nothing is added, but the count is still set and shown as "0
        // Remain".
        if (arraySize > 0) {
            if (getRepeat > 1) {
                // arraySize must not exceed the repeat count times the form list size, or
                // bddList[i] throws IndexOutOfBoundsException.
                for (i in 0..arraySize - 1) {
                    // A new model is built for each entry, so each repeated form is a separate
                    // object.
                    val getInfectedForm = WordsCountModel()
                    getInfectedForm.setInfectedWord(bddList[i].getInfectedWord())
                    getInfectedForm.setFormID(bddList[i].getFormID())
                    getInfectedForm.setCase(bddList[i].getCase())
                    getInfectedForm.setGender(bddList[i].getGender())
                    getInfectedForm.setNumber(bddList[i].getNumber())
                    getInfectedForm.setTense(bddList[i].getTense())
                    getInfectedForm.setVoice(bddList[i].getVoice())
                    getInfectedForm.setMood(bddList[i].getMood())
                    getInfectedForm.setPerson(bddList[i].getPerson())
                    getInfectedForm.setHint_One_Text(bddList[i].getHint_One_Text())
                    getInfectedForm.setHint_Two_Text(bddList[i].getHint_Two_Text())
                    getInfectedForm.setPrincipal_Text(bddList[i].getPrincipal_Text())
                    getInfectedForm.setLexicalForm(bddList[i].getLexicalForm())
                    getInfectedForm.setLexicalFormMeaning(bddList[i].getLexicalFormMeaning())
                    getInfectedForm.setWordEachCount(bddList[i].getWordEachCount())
                    getInfectedForm.setWordTotalCount(bddList[i].getWordTotalCount())
                    getInfectedForm.setCorrectWordCount(bddList[i].getCorrectWordCount())
                    getInfectedFormInfo.add(getInfectedForm)
                }
            } else {
                // With a repeat count of 0 or 1 the form list is read directly, so arraySize must
                // not exceed its size.
                for (i in 0..arraySize - 1) {

                    val wordModel = WordsCountModel()
                    wordModel.setInfectedWord(bookDetailParceble.getFormList()!![i].getInfectedWord())
                    wordModel.setFormID(bookDetailParceble.getFormList()!![i].getFormID())
                    wordModel.setCase(bookDetailParceble.getFormList()!![i].getCase())
                    wordModel.setGender(bookDetailParceble.getFormList()!![i].getGender())
                    wordModel.setNumber(bookDetailParceble.getFormList()!![i].getNumber())
                    wordModel.setTense(bookDetailParceble.getFormList()!![i].getTense())
                    wordModel.setVoice(bookDetailParceble.getFormList()!![i].getVoice())
                    wordModel.setMood(bookDetailParceble.getFormList()!![i].getMood())
                    wordModel.setPerson(bookDetailParceble.getFormList()!![i].getPerson())
                    wordModel.setHint_One_Text(bookDetailParceble.getFormList()!![i].getHint_One_Text())
                    wordModel.setHint_Two_Text(bookDetailParceble.getFormList()!![i].getHint_Two_Text())
                    wordModel.setPrincipal_Text(bookDetailParceble.getFormList()!![i].getPrincipal_Text())
                    wordModel.setLexicalForm(bookDetailParceble.getFormList()!![i].getLexicalForm())
                    wordModel.setLexicalFormMeaning(bookDetailParceble.getFormList()!![i].getLexicalFormMeaning())
                    wordModel.setWordEachCount(bookDetailParceble.getFormList()!![i].getWordEachCount())
                    wordModel.setWordTotalCount(bookDetailParceble.getFormList()!![i].getWordTotalCount())
                    wordModel.setCorrectWordCount(bookDetailParceble.getFormList()!![i].getCorrectWordCount())
                   getInfectedFormInfo.add(wordModel)

                }
            }
        }
        // wordCounts and getTotalWordCount both start at arraySize. Only wordCounts is named for
        // the remaining count that the label shows.
        wordCounts = arraySize
        tvWordsCount.text = "$arraySize Remain"
        getTotalWordCount=arraySize

        val myDbHelper = getMainActivity()?.let { mainActivity -> DatabaseHelper(mainActivity) }
        // Any failure to create or open the database is only printed, and the lexical form list is
        // still read afterwards.
        try {
            myDbHelper?.createDataBase()
            myDbHelper?.openDataBase()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Throws NullPointerException when there is no main activity. distinct() removes
        // duplicates using LexicalFormModel equality.
        originallexicalFormList = getMainActivity()?.let { mainActivity -> myDbHelper?.getLexicalFormList(mainActivity) }!!.distinct().toList()

        // Shuffled so the lexical forms do not come out in database order.
        Collections.shuffle(originallexicalFormList)
    }

}
