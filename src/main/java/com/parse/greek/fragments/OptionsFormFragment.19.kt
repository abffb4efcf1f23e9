package com.parse.greek.fragments

import android.util.Log
import android.view.View
import android.widget.TextView
import com.parse.greek.BookDetailParceble
import com.parse.greek.BookListModel
import com.parse.greek.LexicalFormModel
import com.parse.greek.R
import com.parse.greek.WordsCountModel
import com.parse.greek.activities.MainActivity
import com.parse.greek.database.DatabaseHelper

/**
 * Quiz fragment with four option groups, Op1 to Op4. Choosing a button stores a string code for
 * its category and sets the matching isOp flag.
 */
class OptionsFormFragment : BaseFragment(), View.OnClickListener {

    private val TAG = OptionsFormFragment::class.java.simpleName


    var currentIndex = 0


    var getInfectedFormInfo: ArrayList<WordsCountModel>? = null

    var selectedOp1Gender: String? = null
    var selectedOp1Number: String? = null
    var selectedOp1Case: String? = null

    var selectedOp2Tense: String? = null
    var selectedOp2Voice: String? = null
    var selectedOp2Mood: String? = null

    var selectedOp3Tense: String? = null
    var selectedOp3Voice: String? = null
    var selectedOp3Mood: String? = null
    var selectedOp3Person: String? = null
    var selectedOp3Number: String? = null

    var selectedOp4Tense: String? = null
    var selectedOp4Voice: String? = null
    var selectedOp4Mood: String? = null
    var selectedOp4Case: String? = null
    var selectedOp4Gender: String? = null
    var selectedOp4Number: String? = null


    var getTotalWordCount: Int = 0

    var hint_one_text: String? = null
    var hint_two_text: String? = null
    var principal_text: String? = null

    var correctAnsCount: Int = 0
    var inCorrectAnsCount: Int = 0
    /**
     * Only the value 1 is tested. At 1, every selection method below leaves its choice alone; at 0
     * or any larger value, taps overwrite the selection.
     */
    var isClickCount: Int = 0

    var wordCounts:Int=0



    var lexicalFormValue: String? = null
    var lexicalFormMeaning: String? = null


    var isOp1Gender: Boolean = false
    var isOp1Number: Boolean = false
    var isOp1Case: Boolean = false

    var isOp2Tense: Boolean = false
    var isOp2Voice: Boolean = false
    var isOp2Mood: Boolean = false

    var isOp3Tense: Boolean = false
    var isOp3Voice: Boolean = false
    var isOp3Mood: Boolean = false
    var isOp3Person: Boolean = false
    var isOp3Number: Boolean = false

    var isOp4Mood: Boolean = false
    var isOp4Case: Boolean = false
    var isOp4Gender: Boolean = false
    var isOp4Number: Boolean = false

    var flagTense: Boolean = false
    var flagTenseFuture: Boolean = false

    var bookDetailParceble: BookDetailParceble? = null

    var lexicalFormList: ArrayList<String>? = null
    var originallexicalFormList: List<LexicalFormModel>? = null
    var bookListModel: BookListModel? = null

    var isLexical: Boolean = false


    //-------------------------
    // Wrong Answer display List


    var listRemainAnsOp1: ArrayList<String>? = ArrayList()
    var listRemainAnsOp2: ArrayList<String>? = ArrayList()
    var listRemainAnsOp3: ArrayList<String>? = ArrayList()
    var listRemainAnsOp4: ArrayList<String>? = ArrayList()


    fun FormOptionOneFragment() {}


    /**
     * Marks the combined singular/plural button in group 4 as chosen. In group 4 this button
     * stores "1" while singularOp4 stores "3", so code comparisons for group 4 must not assume the
     * numbering of groups 1 and 3.
     */
    private fun singPlOp4() {

        // While isClickCount is 1, the tap only clears focusable-in-touch-mode on this button. The
        // stored code, the flag and the backgrounds stay as they were.
        if (isClickCount == 1) {
            requireView().findViewById<TextView>(R.id.tvOp4SingPl).isFocusableInTouchMode = false

        } else {
            selectedOp4Number = "1"
            isOp4Number = true
            // Exactly one button in the category gets dr_button_select and the others get
            // dr_button_disable, so the backgrounds show a single choice per category.
            requireView().findViewById<TextView>(R.id.tvOp4Singular)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp4Plural)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp4SingPl)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        }

    }

    /**
     * Group 1 singular stores number code "1" and sets isOp1Number so the category counts as
     * chosen.
     */
    private fun singular() {

        if (isClickCount == 1) {
            requireView().findViewById<TextView>(R.id.tvSingular).isFocusableInTouchMode = false

        } else {
            selectedOp1Number = "1"
            isOp1Number = true
            requireView().findViewById<TextView>(R.id.tvSingular)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
            requireView().findViewById<TextView>(R.id.tvPlural)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvSingPl)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }

    }

    /**
     * Group 3 singular uses the same code "1" as group 1.
     */
    private fun singularOp3() {

        if (isClickCount == 1) {
            requireView().findViewById<TextView>(R.id.tvOp3Singular).isFocusableInTouchMode = false

        } else {
            selectedOp3Number = "1"
            isOp3Number = true
            requireView().findViewById<TextView>(R.id.tvOp3Singular)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
            requireView().findViewById<TextView>(R.id.tvOp3Plural)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp3SingPl)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }

    }

    /**
     * Group 4 singular stores "3", unlike the "1" used for singular in groups 1 and 3.
     */
    private fun singularOp4() {

        if (isClickCount == 1) {
            requireView().findViewById<TextView>(R.id.tvOp4Singular).isFocusableInTouchMode = false

        } else {
            selectedOp4Number = "3"
            isOp4Number = true
            requireView().findViewById<TextView>(R.id.tvOp4Singular)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
            requireView().findViewById<TextView>(R.id.tvOp4Plural)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp4SingPl)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }

    }

    /**
     * Group 2 subjunctive mood stores code "2". The same code is used for subjunctive in groups 3
     * and 4.
     */
    private fun subjectives() {

        if (isClickCount == 1) {

            requireView().findViewById<TextView>(R.id.tvSubjunctive).isFocusableInTouchMode = false

        } else {
            selectedOp2Mood = "2"
            isOp2Mood = true
            requireView().findViewById<TextView>(R.id.tvIndicative)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvSubjunctive)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
            requireView().findViewById<TextView>(R.id.tvImperative)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvInfinitive)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOptative)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvParticle)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))

        }

    }

    /**
     * Only the six mood buttons of group 3 are restyled; the tense, voice, person and number
     * choices are left as they are.
     */
    private fun subjectivesOp3() {

        if (isClickCount == 1) {

            requireView().findViewById<TextView>(R.id.tvOp3Subjunctive).isFocusableInTouchMode = false

        } else {
            selectedOp3Mood = "2"
            isOp3Mood = true
            requireView().findViewById<TextView>(R.id.tvOp3Indicative)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp3Subjunctive)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
            requireView().findViewById<TextView>(R.id.tvOp3Imperative)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp3Infinitive)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp3Optative)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp3Particle)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))

        }

    }

    /**
     * Same mood code "2" as groups 2 and 3, applied to the group 4 mood buttons only.
     */
    private fun subjectivesOp4() {

        if (isClickCount == 1) {

            requireView().findViewById<TextView>(R.id.tvOp4Subjunctive).isFocusableInTouchMode = false

        } else {
            selectedOp4Mood = "2"
            isOp4Mood = true
            requireView().findViewById<TextView>(R.id.tvOp4Indicative)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp4Subjunctive)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
            requireView().findViewById<TextView>(R.id.tvOp4Imperative)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp4Infinitive)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp4Optative)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp4Particle)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))

        }

    }

    /**
     * Group 3 third person stores code "4". Only the four person buttons are restyled, so the
     * other categories keep their current selection.
     */
    private fun thirdOp3() {

        if (isClickCount == 1) {

            requireView().findViewById<TextView>(R.id.tvOp3Third).isFocusableInTouchMode = false

        } else {

            selectedOp3Person = "4"
            isOp3Person = true

            requireView().findViewById<TextView>(R.id.tvOp3First)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp3Second)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp3Third)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
            requireView().findViewById<TextView>(R.id.tvOp3FirstThird)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))

        }

    }


    /**
     * Writes correctWordCount for formID through DatabaseHelper. The index argument is not read
     * here.
     */
    private fun updateCorrectWordCountDB(correctWordCount: Int, formID: Int, index: Int) {

        // This is null when getMainActivity() returns null. Every helper call below is then
        // skipped through the safe calls and nothing is written.
        var databaseHelper: DatabaseHelper? =
            getMainActivity()?.let { DatabaseHelper(it) }

        try {
            databaseHelper?.createDataBase()
            databaseHelper?.openDataBase()

            getMainActivity()?.let {
                databaseHelper?.updateCorrectWordCount(
                    it, correctWordCount, formID
                )
            }

            Log.e(TAG, "Record" + " added succesfully")


        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Group 1 vocative case stores code "16". vacativeOp4 uses the same code for group 4.
     */
    private fun vacative() {

        if (isClickCount == 1) {
            requireView().findViewById<TextView>(R.id.tvVacative).isFocusableInTouchMode = false

        } else {
            selectedOp1Case = "16"
            isOp1Case = true
            requireView().findViewById<TextView>(R.id.tvNomintive)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvGenitive)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvDative)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvAccusative)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvVacative)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
            requireView().findViewById<TextView>(R.id.tvNomAcc)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))

        }


    }

    /**
     * Group 4 vocative repeats group 1's code "16" and restyles only the six case buttons of group
     * 4.
     */
    private fun vacativeOp4() {

        if (isClickCount == 1) {
            requireView().findViewById<TextView>(R.id.tvOp4Vacative).isFocusableInTouchMode = false

        } else {
            selectedOp4Case = "16"
            isOp4Case = true
            requireView().findViewById<TextView>(R.id.tvOp4Nomintive)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp4Genitive)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp4Dative)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp4Accusative)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp4Vacative)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
            requireView().findViewById<TextView>(R.id.tvOp4NomAcc)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }


    }
}
