package com.parse.greek.fragments

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.parse.greek.R
import com.parse.greek.WordsCountModel

@SuppressLint("SetTextI18n")
class OptionsFormFragment : BaseFragment() ,View.OnClickListener{


    private var getInfectedFormInfo = ArrayList<WordsCountModel>()

    private var isOp3Person: Boolean = false

    private var selectedOp3Person: String? = null
    private var isClickCount: Int = 0


    /**
     * This depends on the fragment's view existing, since every view!! here throws without it.
     */
    private fun secondOp3() {

        // When isClickCount is 1, only focus is changed. The selection and button backgrounds stay
        // as they were.
        if (isClickCount == 1) {
            view!!.findViewById<TextView>(R.id.tvOp3Second).isFocusableInTouchMode = false
        } else {
            // The value "2" and isOp3Person are set together, so both agree once this branch runs.
            selectedOp3Person = "2"
            isOp3Person = true
            // Only the second button gets the select drawable. The other three always get the
            // disable drawable.
            view!!.findViewById<TextView>(R.id.tvOp3First).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvOp3Second).background = resources.getDrawable(R.drawable.dr_button_select)
            view!!.findViewById<TextView>(R.id.tvOp3Third).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvOp3FirstThird).background = resources.getDrawable(R.drawable.dr_button_disable)
        }

    }


    // Shows the option layout that fits the fields filled in for the selected form.
    private fun setOptionView(position: Int) {

        // The position must be within getInfectedFormInfo, or this throws before any layout
        // changes.
        val result = getInfectedFormInfo[position]

        // Each branch matches one exact pattern of filled and empty fields. A form whose pattern
        // matches none of them leaves all four layouts as they were.
        if (!result.tense.equals("", ignoreCase = true) &&
            !result.voice.equals("", ignoreCase = true) &&
            !result.mood.equals("", ignoreCase = true) &&
            !result.case.equals("", ignoreCase = true) &&
            !result.gender.equals("", ignoreCase = true) &&
            !result.number.equals("", ignoreCase = true) &&
            result.person.equals("", ignoreCase = true)
        ) {

            // Exactly one of the four option layouts is visible after any matching branch.
            view!!.findViewById<LinearLayout>(R.id.llOptionOne).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llOptionSecond).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llOptionThree).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llOptionFour).visibility = View.VISIBLE

        } else if (!result.tense.equals("", ignoreCase = true) &&
            !result.voice.equals("", ignoreCase = true) &&
            !result.mood.equals("", ignoreCase = true) &&
            result.case.equals("", ignoreCase = true) &&
            result.gender.equals("", ignoreCase = true) &&
            !result.number.equals("", ignoreCase = true) &&
            !result.person.equals("", ignoreCase = true)
        ) {

            view!!.findViewById<LinearLayout>(R.id.llOptionOne).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llOptionSecond).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llOptionThree).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.llOptionFour).visibility = View.GONE

        } else if (!result.tense.equals("", ignoreCase = true) &&
            !result.voice.equals("", ignoreCase = true) &&
            !result.mood.equals("", ignoreCase = true) &&
            result.case.equals("", ignoreCase = true) &&
            result.gender.equals("", ignoreCase = true) &&
            result.number.equals("", ignoreCase = true) &&
            result.person.equals("", ignoreCase = true)
        ) {
            view!!.findViewById<LinearLayout>(R.id.llOptionOne).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llOptionSecond).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.llOptionThree).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llOptionFour).visibility = View.GONE

        } else if (result.tense.equals("", ignoreCase = true) &&
            result.voice.equals("", ignoreCase = true) &&
            result.mood.equals("", ignoreCase = true) &&
            !result.case.equals("", ignoreCase = true) &&
            !result.gender.equals("", ignoreCase = true) &&
            !result.number.equals("", ignoreCase = true) &&
            result.person.equals("", ignoreCase = true)
        ) {

            view!!.findViewById<LinearLayout>(R.id.llOptionOne).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.llOptionSecond).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llOptionThree).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llOptionFour).visibility = View.GONE
        }


    }



    /**
     * The index must be within getInfectedFormInfo, or the lookup throws.
     */
    private fun setSimilarWordCount(index: Int) {
        // The counter appears only when more than one similar word exists. A total of 0 or 1 hides
        // it.
        if (getInfectedFormInfo[index].wordTotalCount > 1L) {
            view!!.findViewById<TextView>(R.id.tvSimilarWordCount).visibility = View.VISIBLE
            // For example, wordEachCount 2 and wordTotalCount 5 show "2 of 5".
            view!!.findViewById<TextView>(R.id.tvSimilarWordCount).text = getInfectedFormInfo[index].wordEachCount.toString() +
                    " of " + getInfectedFormInfo[index].wordTotalCount.toString()
        } else {

            view!!.findViewById<TextView>(R.id.tvSimilarWordCount).visibility = View.GONE

        }
    }


}
