package com.parse.greek.fragments

import android.view.View
import android.widget.TextView
import com.parse.greek.R

/**
 * Form of exclusive option groups: op1 picks a number, op2 a tense, and op3 and op4 pick both.
 * Each pick stores a string code and a flag and repaints that group's buttons. Every handler calls
 * getView()!!, so it throws unless the fragment's view exists.
 */
open class OptionsFormFragment : BaseFragment(), View.OnClickListener {
    private var isClickCount: Int = 0
    private var isOp1Number: Boolean = false
    private var isOp2Tense: Boolean = false
    private var isOp3Number: Boolean = false
    private var isOp3Tense: Boolean = false
    private var isOp4Number: Boolean = false
    private var isOp4Tense: Boolean = false

    private var selectedOp1Number: String? = null
    private var selectedOp2Tense: String? = null
    private var selectedOp3Tense: String? = null
    private var selectedOp3Number: String? = null
    private var selectedOp4Tense: String? = null
    private var selectedOp4Number: String? = null

    private fun plural() {
        // When isClickCount is 1, the tap only turns off focusable-in-touch-mode on the tapped
        // button. The stored selection, the flag and the backgrounds stay as they were.
        if ( isClickCount == 1 ) {
            getView()!!.findViewById<TextView>(R.id.tvPlural).isFocusableInTouchMode = false
        } else {
            // Codes are stored as strings. Plural is "2" in every number group.
            selectedOp1Number = "2"
            // The flags are private and are only ever set to true in this class, so a set flag
            // means a pick was made at least once.
            isOp1Number = true

            // All three number buttons are repainted so that exactly one shows as selected. The
            // other two are drawn disabled, whatever their earlier state.
            getView()!!.findViewById<TextView>(R.id.tvSingular).background = resources.getDrawable(R.drawable.dr_button_disable)
            getView()!!.findViewById<TextView>(R.id.tvPlural).background = resources.getDrawable(R.drawable.dr_button_select)
            getView()!!.findViewById<TextView>(R.id.tvSingPl).background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    private fun pluralOp3() {
        if ( isClickCount == 1 ) {
            getView()!!.findViewById<TextView>(R.id.tvOp3Plural).isFocusableInTouchMode = false
        } else {
            selectedOp3Number = "2"
            isOp3Number = true

            getView()!!.findViewById<TextView>(R.id.tvOp3Singular).background = resources.getDrawable(R.drawable.dr_button_disable)
            getView()!!.findViewById<TextView>(R.id.tvOp3Plural).background = resources.getDrawable(R.drawable.dr_button_select)
            getView()!!.findViewById<TextView>(R.id.tvOp3SingPl).background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    private fun pluralOp4() {
        if ( isClickCount == 1 ) {
            getView()!!.findViewById<TextView>(R.id.tvOp4Plural).isFocusableInTouchMode = false
        } else {
            selectedOp4Number = "2"
            isOp4Number = true
            getView()!!.findViewById<TextView>(R.id.tvOp4Singular).background = resources.getDrawable(R.drawable.dr_button_disable)
            getView()!!.findViewById<TextView>(R.id.tvOp4Plural).background = resources.getDrawable(R.drawable.dr_button_select)
            getView()!!.findViewById<TextView>(R.id.tvOp4SingPl).background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    private fun present() {
        if ( isClickCount == 1 ) {
            getView()!!.findViewById<TextView>(R.id.tvPresent).isFocusableInTouchMode = false
        } else {
            // Present is "1" in every tense group.
            selectedOp2Tense = "1"
            isOp2Tense = true
            // The six tense buttons of this group are all repainted. A new tense button must be
            // added here and in presentOp3 and presentOp4 to keep the groups exclusive.
            getView()!!.findViewById<TextView>(R.id.tvPresent).background = resources.getDrawable(R.drawable.dr_button_select)
            getView()!!.findViewById<TextView>(R.id.tvImperfect).background = resources.getDrawable(R.drawable.dr_button_disable)
            getView()!!.findViewById<TextView>(R.id.tvFuture).background = resources.getDrawable(R.drawable.dr_button_disable)
            getView()!!.findViewById<TextView>(R.id.tvAorist).background = resources.getDrawable(R.drawable.dr_button_disable)
            getView()!!.findViewById<TextView>(R.id.tvPerfect).background = resources.getDrawable(R.drawable.dr_button_disable)
            getView()!!.findViewById<TextView>(R.id.tvPluperfect).background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    private fun presentOp3() {
        if ( isClickCount == 1 ) {
            getView()!!.findViewById<TextView>(R.id.tvOp3Present).isFocusableInTouchMode = false
        } else {
            selectedOp3Tense = "1"
            isOp3Tense = true
            getView()!!.findViewById<TextView>(R.id.tvOp3Present).background = resources.getDrawable(R.drawable.dr_button_select)
            getView()!!.findViewById<TextView>(R.id.tvOp3Imperfect).background = resources.getDrawable(R.drawable.dr_button_disable)
            getView()!!.findViewById<TextView>(R.id.tvOp3Future).background = resources.getDrawable(R.drawable.dr_button_disable)
            getView()!!.findViewById<TextView>(R.id.tvOp3Aorist).background = resources.getDrawable(R.drawable.dr_button_disable)
            getView()!!.findViewById<TextView>(R.id.tvOp3Perfect).background = resources.getDrawable(R.drawable.dr_button_disable)
            getView()!!.findViewById<TextView>(R.id.tvOp3Pluperfect).background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    private fun presentOp4() {
        if ( isClickCount == 1 ) {
            getView()!!.findViewById<TextView>(R.id.tvOp4Present).isFocusableInTouchMode = false
        } else {
            selectedOp4Tense = "1"
            isOp4Tense = true
            getView()!!.findViewById<TextView>(R.id.tvOp4Present).background = resources.getDrawable(R.drawable.dr_button_select)
            getView()!!.findViewById<TextView>(R.id.tvOp4Imperfect).background = resources.getDrawable(R.drawable.dr_button_disable)
            getView()!!.findViewById<TextView>(R.id.tvOp4Future).background = resources.getDrawable(R.drawable.dr_button_disable)
            getView()!!.findViewById<TextView>(R.id.tvOp4Aorist).background = resources.getDrawable(R.drawable.dr_button_disable)
            getView()!!.findViewById<TextView>(R.id.tvOp4Perfect).background = resources.getDrawable(R.drawable.dr_button_disable)
            getView()!!.findViewById<TextView>(R.id.tvOp4Pluperfect).background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }
}
