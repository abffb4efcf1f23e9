package com.parse.greek.fragments

import android.view.View
import android.widget.TextView
import com.parse.greek.R
import com.parse.greek.WordsCountModel

class OptionsFormFragment : BaseFragment(), View.OnClickListener {


    private var correctAnsCount: Int = 0
    private var inCorrectAnsCount: Int = 0
    /**
     * The caller must make sure currentIndex + 1 is in range here, because the pair check always
     * reads the next form.
     */
    private lateinit var getInfectedFormInfo: ArrayList<WordsCountModel>
    /**
     * Set to 1 after every check, whether the answer was right or wrong.
     */
    private var isClickCount: Int = 0
    private var wordCounts: Int = 0
    private var getTotalWordCount: Int = 0

    private lateinit var selectedOp3Tense: String
    private lateinit var selectedOp3Voice: String
    private lateinit var selectedOp3Mood: String
    private lateinit var selectedOp3Person: String
    private lateinit var selectedOp3Number: String

    /**
     * Either empty or exactly five entries, in the order tense, voice, mood, person, number. The
     * entries are the form of the pair not yet answered.
     */
    private lateinit var listRemainAnsOp3: ArrayList<String>

    /**
     * Checks the five selected attributes against the current form. If a form from the pair is
     * still waiting to be answered, it checks against that form instead.
     */
    private fun checkSimilarAnsOp3(currentIndex: Int) {

        if (listRemainAnsOp3.size > 0) {

            // Indexes 0 to 4 follow the order the attributes are added below.
            if (selectedOp3Tense == listRemainAnsOp3[0] && selectedOp3Voice == listRemainAnsOp3[1] &&
                selectedOp3Mood == listRemainAnsOp3[2] && selectedOp3Person == listRemainAnsOp3[3] && selectedOp3Number == listRemainAnsOp3[4]) {

                isClickCount = 1
                correctAnsCount = correctAnsCount + 1
                updateCorrectWordCountDB(
                    getInfectedFormInfo[currentIndex].correctWordCount.toInt() + 1,
                    getInfectedFormInfo[currentIndex].formID, currentIndex
                )
                view!!.findViewById<TextView>(R.id.tvCorrectCount).text = correctAnsCount.toString()
                view!!.findViewById<TextView>(R.id.tvCheckNext).background = resources.getDrawable(R.drawable.dr_button_select)
                // The count is read back from the label by stripping non-digits, so both counters
                // end up equal. For example, 10 gives "9 Remain", then both become 9.
                view!!.findViewById<TextView>(R.id.tvWordsCount).text = (getTotalWordCount - 1).toString() + " Remain"
                getTotalWordCount = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "")
                    .toInt()
                wordCounts = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                // Clearing the list sends the next check back to the pair comparison.
                listRemainAnsOp3.clear()
            } else {

                isClickCount = 1
                inCorrectAnsCount = inCorrectAnsCount + 1
                view!!.findViewById<TextView>(R.id.tvIncorrectCount).text = inCorrectAnsCount.toString()
                view!!.findViewById<TextView>(R.id.tvCheckNext).background = resources.getDrawable(R.drawable.dr_option_incorrect)

                // The expected values come from the stored form, not from the form at
                // currentIndex.
                callOptionThree(
                    selectedOp3Tense,
                    listRemainAnsOp3[0],
                    selectedOp3Voice,
                    listRemainAnsOp3[1],
                    selectedOp3Mood,
                    listRemainAnsOp3[2],
                    selectedOp3Person,
                    listRemainAnsOp3[3],
                    selectedOp3Number,
                    listRemainAnsOp3[4]
                )


                // When wrong answers are not repeated, the word still counts as used up. For
                // example, 9 becomes "8 Remain". Otherwise the label is set to its own text and
                // the count stays as it is.
                if (!ChapterDetailsFragment.isRepeatIncorrectAns()) {
                    wordCounts = wordCounts - 1
                    view!!.findViewById<TextView>(R.id.tvWordsCount).text = wordCounts.toString() + " Remain"
                    getTotalWordCount =
                        view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                    wordCounts = getTotalWordCount
                } else {
                    view!!.findViewById<TextView>(R.id.tvWordsCount).text = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                    getTotalWordCount =
                        view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                }
                listRemainAnsOp3.clear()
            }

        } else {

            // Each attribute must match either this form or the next one
            if ((selectedOp3Tense == getInfectedFormInfo[currentIndex].tense ||
                        selectedOp3Tense == getInfectedFormInfo[currentIndex + 1].tense) &&
                (selectedOp3Voice == getInfectedFormInfo[currentIndex].voice ||
                        selectedOp3Voice == getInfectedFormInfo[currentIndex + 1].voice) &&
                (selectedOp3Mood == getInfectedFormInfo[currentIndex].mood ||
                        selectedOp3Mood == getInfectedFormInfo[currentIndex + 1].mood) &&
                (selectedOp3Person == getInfectedFormInfo[currentIndex].person ||
                        selectedOp3Person == getInfectedFormInfo[currentIndex + 1].person) &&
                (selectedOp3Number == getInfectedFormInfo[currentIndex].number ||
                        selectedOp3Number == getInfectedFormInfo[currentIndex + 1].number)
            ) {

                // Remember the form that has not been answered yet
                if (selectedOp3Tense == getInfectedFormInfo[currentIndex].tense &&
                    selectedOp3Voice == getInfectedFormInfo[currentIndex].voice &&
                    selectedOp3Mood == getInfectedFormInfo[currentIndex].mood &&
                    selectedOp3Person == getInfectedFormInfo[currentIndex].person &&
                    selectedOp3Number == getInfectedFormInfo[currentIndex].number
                ) {
                    // An exact match with the current form leaves the next form to answer. Any
                    // other passing match stores the current form.
                    listRemainAnsOp3.add(getInfectedFormInfo[currentIndex + 1].tense)
                    listRemainAnsOp3.add(getInfectedFormInfo[currentIndex + 1].voice)
                    listRemainAnsOp3.add(getInfectedFormInfo[currentIndex + 1].mood)
                    listRemainAnsOp3.add(getInfectedFormInfo[currentIndex + 1].person)
                    listRemainAnsOp3.add(getInfectedFormInfo[currentIndex + 1].number)
                } else {
                    listRemainAnsOp3.add(getInfectedFormInfo[currentIndex].tense)
                    listRemainAnsOp3.add(getInfectedFormInfo[currentIndex].voice)
                    listRemainAnsOp3.add(getInfectedFormInfo[currentIndex].mood)
                    listRemainAnsOp3.add(getInfectedFormInfo[currentIndex].person)
                    listRemainAnsOp3.add(getInfectedFormInfo[currentIndex].number)
                }

                isClickCount = 1
                correctAnsCount = correctAnsCount + 1
                // The stored correct count goes up by one for the form at currentIndex. This
                // happens even when the answer matched the next form.
                updateCorrectWordCountDB(
                    getInfectedFormInfo[currentIndex].correctWordCount.toInt() + 1,
                    getInfectedFormInfo[currentIndex].formID, currentIndex
                )
                view!!.findViewById<TextView>(R.id.tvCorrectCount).text = correctAnsCount.toString()
                view!!.findViewById<TextView>(R.id.tvCheckNext).background = resources.getDrawable(R.drawable.dr_button_select)
                view!!.findViewById<TextView>(R.id.tvWordsCount).text = (getTotalWordCount - 1).toString() + " Remain"
                getTotalWordCount = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "")
                    .toInt()
                wordCounts = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()

            } else {
                isClickCount = 1
                inCorrectAnsCount = inCorrectAnsCount + 1
                view!!.findViewById<TextView>(R.id.tvIncorrectCount).text = inCorrectAnsCount.toString()
                view!!.findViewById<TextView>(R.id.tvCheckNext).background = resources.getDrawable(R.drawable.dr_option_incorrect)

                // The expected values shown are those of the current form only.
                callOptionThree(
                    selectedOp3Tense, getInfectedFormInfo[currentIndex].tense, selectedOp3Voice,
                    getInfectedFormInfo[currentIndex].voice, selectedOp3Mood,
                    getInfectedFormInfo[currentIndex].mood, selectedOp3Person,
                    getInfectedFormInfo[currentIndex].person, selectedOp3Number,
                    getInfectedFormInfo[currentIndex].number
                )

                if (!ChapterDetailsFragment.isRepeatIncorrectAns()) {
                    wordCounts = wordCounts - 1
                    view!!.findViewById<TextView>(R.id.tvWordsCount).text = wordCounts.toString() + " Remain"
                    getTotalWordCount =
                        view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                    wordCounts = getTotalWordCount
                } else {
                    view!!.findViewById<TextView>(R.id.tvWordsCount).text = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                    getTotalWordCount =
                        view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                }
            }
        }


    }

}
