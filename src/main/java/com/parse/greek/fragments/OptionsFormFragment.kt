package com.parse.greek.fragments

import android.view.View
import android.widget.TextView
import com.parse.greek.BookDetailParceble
import com.parse.greek.BookListModel
import com.parse.greek.LexicalFormModel
import com.parse.greek.R
import com.parse.greek.WordsCountModel

/**
 * Fragment with rows of option buttons in four groups, Op1 to Op4. It also receives their clicks
 * as a View.OnClickListener.
 */
class OptionsFormFragment : BaseFragment(), View.OnClickListener {

    init {
        FormOptionOneFragment()
    }

    private var TAG: String? = Unit.javaClass.kotlin.simpleName
    var bookDetailParceble: BookDetailParceble = BookDetailParceble()
    /**
     * This value decides what every option handler does. At exactly 1, a tap only turns off touch
     * focus on the tapped button and changes no selection. Any other value, including 0, lets the
     * tap select.
     */
    private var isClickCount = 0
    private var wordCounts = 0
    var getTotalWordCount = 0
    var getInfectedFormInfo: ArrayList<WordsCountModel> = ArrayList()
    private var correctAnsCount = 0
    private var inCorrectAnsCount = 0
    private var isLexical = false
    private var isOp1Number = false
    private var isOp2Voice = false
    private var isOp3Voice = false
    private var isOp4Voice = false
    /**
     * Each selected value is a code string paired with its isOp flag. The handlers set both
     * together, so an empty string with a false flag means nothing has been picked for that option
     * yet.
     */
    private var selectedOp1Number: String = ""
    private var selectedOp2Voice: String = ""
    private var selectedOp3Voice: String = ""
    private var selectedOp4Voice: String = ""
    private var selectedOp1Case: String = ""
    private var selectedOp1Gender: String = ""

    private var currentIndex: Int = 0

    private var flagTense = false
    private var flagTenseFuture = false

    private var isOp1Case = false
    private var isOp1Gender = false
    private var isOp2Tense = false
    private var isOp2Mood = false
    private var isOp3Tense = false
    private var isOp3Mood = false
    private var isOp3Person = false
    private var isOp3Number = false
    private var isOp4Tense = false
    private var isOp4Mood = false
    private var isOp4Case = false
    private var isOp4Gender = false
    private var isOp4Number = false

    private var selectedOp2Tense: String = ""
    private var selectedOp2Mood: String = ""
    private var selectedOp3Tense: String = ""
    private var selectedOp3Mood: String = ""
    private var selectedOp3Person: String = ""
    private var selectedOp3Number: String = ""
    private var selectedOp4Tense: String = ""
    private var selectedOp4Mood: String = ""
    private var selectedOp4Case: String = ""
    private var selectedOp4Gender: String = ""

    private var selectedOp4Number: String = ""

    private var hint_one_text: String = ""
    private var hint_two_text: String = ""
    private var principal_text: String = ""
    private var lexicalFormValue: String = ""
    private var lexicalFormMeaning: String = ""
    private var lexicalFormList: ArrayList<String> = ArrayList()
    var originallexicalFormList: List<LexicalFormModel> = emptyList()
    var bookListModel: BookListModel = BookListModel()

    private var listRemainAnsOp1: ArrayList<String> = ArrayList()
    private var listRemainAnsOp2: ArrayList<String> = ArrayList()
    private var listRemainAnsOp3: ArrayList<String> = ArrayList()
    private var listRemainAnsOp4: ArrayList<String> = ArrayList()

    // When isClickCount is 1 the button only loses touch focus; otherwise it is
    // selected and the other buttons of its group are shown as disabled.
    private fun accusative() {
        if (isClickCount == 1) {
            view!!.findViewById<TextView>(R.id.tvAccusative).isFocusableInTouchMode = false
        } else {
            // Codes only mean something within their own field. Accusative and aorist both store
            // "8", so a value is meaningless without the field it sits in.
            selectedOp1Case = "8"
            isOp1Case = true

            // The background drawable is the only visual sign of the choice. The chosen button
            // gets dr_button_select and every other button in the case row gets dr_button_disable,
            // so a new button in this row must also be added to this list.
            view!!.findViewById<TextView>(R.id.tvNomintive).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvGenitive).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvDative).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvAccusative).setBackground(resources.getDrawable(R.drawable.dr_button_select))
            view!!.findViewById<TextView>(R.id.tvVacative).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvNomAcc).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }
    }

    /**
     * Same rule as accusative(), but for the Op4 case row. It writes selectedOp4Case and isOp4Case
     * and leaves the Op1 selection as it was.
     */
    private fun accusativeOp4() {
        if (isClickCount == 1) {
            view!!.findViewById<TextView>(R.id.tvOp4Accusative).isFocusableInTouchMode = false
        } else {
            selectedOp4Case = "8"
            isOp4Case = true

            view!!.findViewById<TextView>(R.id.tvOp4Nomintive).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvOp4Genitive).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvOp4Dative).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvOp4Accusative).setBackground(resources.getDrawable(R.drawable.dr_button_select))
            view!!.findViewById<TextView>(R.id.tvOp4Vacative).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvOp4NomAcc).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }
    }

    /**
     * Like every handler here, this uses view!! and resources. It must only run while the fragment
     * is attached and its view exists; otherwise view!! throws a NullPointerException.
     */
    private fun active() {
        if (isClickCount == 1) {
            view!!.findViewById<TextView>(R.id.tvActive).isFocusableInTouchMode = false
        } else {
            selectedOp2Voice = "1"
            isOp2Voice = true

            view!!.findViewById<TextView>(R.id.tvActive).setBackground(resources.getDrawable(R.drawable.dr_button_select))
            view!!.findViewById<TextView>(R.id.tvMiddle).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvPassive).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvMidPass).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }
    }

    /**
     * The Op3 voice row mirrors active() with its own flag and code. Picking Active here leaves
     * selectedOp2Voice untouched.
     */
    private fun activeOp3() {
        if (isClickCount == 1) {
            view!!.findViewById<TextView>(R.id.tvOp3Active).isFocusableInTouchMode = false
        } else {
            selectedOp3Voice = "1"
            isOp3Voice = true
            view!!.findViewById<TextView>(R.id.tvOp3Active).setBackground(resources.getDrawable(R.drawable.dr_button_select))
            view!!.findViewById<TextView>(R.id.tvOp3Middle).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvOp3Passive).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvOp3MidPass).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }
    }

    /**
     * The Op4 voice row keeps a third, separate voice selection that shares the same "1" code.
     */
    private fun activeOp4() {
        if (isClickCount == 1) {
            view!!.findViewById<TextView>(R.id.tvOp4Active).isFocusableInTouchMode = false
        } else {
            selectedOp4Voice = "1"
            isOp4Voice = true
            view!!.findViewById<TextView>(R.id.tvOp4Active).setBackground(resources.getDrawable(R.drawable.dr_button_select))
            view!!.findViewById<TextView>(R.id.tvOp4Middle).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvOp4Passive).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvOp4MidPass).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }
    }

    /**
     * The tense row has six buttons, and only the tapped one is marked selected. In the focus-only
     * branch no field changes, so an earlier tense pick stays in place.
     */
    private fun aorist() {
        if (isClickCount == 1) {
            view!!.findViewById<TextView>(R.id.tvAorist).isFocusableInTouchMode = false
        } else {
            selectedOp2Tense = "8"
            isOp2Tense = true

            view!!.findViewById<TextView>(R.id.tvPresent).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvImperfect).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvFuture).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvAorist).setBackground(resources.getDrawable(R.drawable.dr_button_select))
            view!!.findViewById<TextView>(R.id.tvPerfect).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvPluperfect).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }
    }

    /**
     * Writes only selectedOp3Tense and isOp3Tense. The Op2 and Op4 tense picks are separate and
     * are not cleared.
     */
    private fun aoristOp3() {
        if (isClickCount == 1) {
            view!!.findViewById<TextView>(R.id.tvOp3Aorist).isFocusableInTouchMode = false
        } else {
            selectedOp3Tense = "8"
            isOp3Tense = true
            view!!.findViewById<TextView>(R.id.tvOp3Present).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvOp3Imperfect).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvOp3Future).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvOp3Aorist).setBackground(resources.getDrawable(R.drawable.dr_button_select))
            view!!.findViewById<TextView>(R.id.tvOp3Perfect).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvOp3Pluperfect).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }
    }

    private fun aoristOp4() {
        if (isClickCount == 1) {
            view!!.findViewById<TextView>(R.id.tvOp4Aorist).isFocusableInTouchMode = false
        } else {
            selectedOp4Tense = "8"
            isOp4Tense = true
            view!!.findViewById<TextView>(R.id.tvOp4Present).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvOp4Imperfect).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvOp4Future).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvOp4Aorist).setBackground(resources.getDrawable(R.drawable.dr_button_select))
            view!!.findViewById<TextView>(R.id.tvOp4Perfect).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvOp4Pluperfect).setBackground(resources.getDrawable(R.drawable.dr_button_disable))

        }
    }

}
