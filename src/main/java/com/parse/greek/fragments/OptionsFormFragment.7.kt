package com.parse.greek.fragments

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.parse.greek.R
import com.parse.greek.WordsCountModel

// Checks a learner's answers for the first and second option groups, updates the counters and the
// word count, and stores the remaining answer of a form pair.
class OptionsFormFragment : BaseFragment(), View.OnClickListener {
    /**
     * Holds the case, gender and number of the form not yet answered in a pair, in that order; it
     * is empty before the first answer of a pair.
     */
    private lateinit var listRemainAnsOp1 : ArrayList<String>
    /**
     * Same as listRemainAnsOp1 but for tense, voice and mood, in that order.
     */
    private lateinit var listRemainAnsOp2 : ArrayList<String>

    private var correctAnsCount : Int = 0
    private var inCorrectAnsCount : Int = 0
    private var wordCounts : Int = 0
    private var isClickCount : Int = 0
    /**
     * Kept equal to the number shown in tvWordsCount; every update writes the label first and then
     * reads the digits back into this field.
     */
    private var getTotalWordCount : Int = 0

    private lateinit var selectedOp1Case : String
    private lateinit var selectedOp1Gender : String
    private lateinit var selectedOp1Number : String
    private lateinit var selectedOp2Tense : String
    private lateinit var selectedOp2Voice : String
    private lateinit var selectedOp2Mood : String

    /**
     * Forms are read in pairs: the entries at currentIndex and currentIndex + 1 are the two valid
     * answers for one question.
     */
    private lateinit var getInfectedFormInfo : ArrayList<WordsCountModel>

    /**
     * Checks the case, gender and number the learner picked. The first answer of a pair may match
     * either form. The second answer must match the form that was left.
     */
    @SuppressLint("SetTextI18n")
    private fun checkSimilarAnsOp1(currentIndex: Int) {
        // A non-empty list means one form of the pair was already answered, so only the stored
        // remainder counts as correct.
        if (listRemainAnsOp1.size > 0) {
            if (selectedOp1Case == listRemainAnsOp1[0]
                && selectedOp1Gender == listRemainAnsOp1[1]
                && selectedOp1Number == listRemainAnsOp1[2]) {

                isClickCount = 1
                correctAnsCount += 1
                updateCorrectWordCountDB(getInfectedFormInfo[currentIndex].correctWordCount.toInt() + 1,getInfectedFormInfo[currentIndex].formID,currentIndex)
                requireView().findViewById<TextView>(R.id.tvCorrectCount).text = "$correctAnsCount"
                requireView().findViewById<TextView>(R.id.tvWordsCount).text ="${getTotalWordCount - 1} Remain"
                requireView().findViewById<TextView>(R.id.tvCheckNext).background =resources.getDrawable(R.drawable.dr_button_select)
                // Reads the new count back from the label by stripping non-digits. For example, 10
                // becomes "9 Remain", which parses back to 9.
                getTotalWordCount = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                wordCounts = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                // Cleared so the next question starts again with the two-form check below.
                listRemainAnsOp1.clear()

            } else {
                isClickCount = 1
                inCorrectAnsCount += 1
                requireView().findViewById<TextView>(R.id.tvIncorrectCount).text =inCorrectAnsCount.toString()
                requireView().findViewById<TextView>(R.id.tvCheckNext).background =resources.getDrawable(R.drawable.dr_option_incorrect)


                // The arguments here put the stored remainder first and the selection second,
                // which is the reverse of the call further down.
                callOptionOne(listRemainAnsOp1[0],selectedOp1Case,listRemainAnsOp1[1],selectedOp1Gender,listRemainAnsOp1[2],selectedOp1Number)
                // When wrong answers are repeated, the word stays in the count. Otherwise it is
                // used up like a correct one.
                if (!ChapterDetailsFragment.isRepeatIncorrectAns) {
                    wordCounts--
                    requireView().findViewById<TextView>(R.id.tvWordsCount).text = "$wordCounts Remain"
                    getTotalWordCount = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                    wordCounts = getTotalWordCount
                } else {
                    // Sets the label to its own text, so the count only changes on the other
                    // branch. The read-back keeps getTotalWordCount in step with it.
                    requireView().findViewById<TextView>(R.id.tvWordsCount).text = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString()
                    getTotalWordCount = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                }

                // The remainder is dropped even after a wrong answer, so the pair is not asked
                // again here.
                listRemainAnsOp1.clear()
            }
        } else {
            // Needs an entry at currentIndex + 1. Each field is checked on its own against either
            // form, so case, gender and number may come from different forms of the pair.
            if ((selectedOp1Case == getInfectedFormInfo[currentIndex].case || selectedOp1Case == getInfectedFormInfo[currentIndex + 1].case)
                && (selectedOp1Gender == getInfectedFormInfo[currentIndex].gender || selectedOp1Gender == getInfectedFormInfo[currentIndex + 1].gender)
                && (selectedOp1Number == getInfectedFormInfo[currentIndex].number || selectedOp1Number == getInfectedFormInfo[currentIndex + 1].number)) {

                // An exact match with the form at currentIndex leaves the next form as the
                // remainder. Any other accepted mix leaves the form at currentIndex.
                if (selectedOp1Case == getInfectedFormInfo[currentIndex].case
                    && selectedOp1Gender == getInfectedFormInfo[currentIndex].gender
                    && selectedOp1Number == getInfectedFormInfo[currentIndex].number) {
                    listRemainAnsOp1.add(getInfectedFormInfo[currentIndex + 1].case)
                    listRemainAnsOp1.add(getInfectedFormInfo[currentIndex + 1].gender)
                    listRemainAnsOp1.add(getInfectedFormInfo[currentIndex + 1].number)
                } else {
                    listRemainAnsOp1.add(getInfectedFormInfo[currentIndex].case)
                    listRemainAnsOp1.add(getInfectedFormInfo[currentIndex].gender)
                    listRemainAnsOp1.add(getInfectedFormInfo[currentIndex].number)
                }
                isClickCount = 1
                correctAnsCount += 1
                // The count and formID always come from the entry at currentIndex, even when the
                // selection matched the entry at currentIndex + 1.
                updateCorrectWordCountDB(getInfectedFormInfo[currentIndex].correctWordCount.toInt() + 1,getInfectedFormInfo[currentIndex].formID,currentIndex)
                requireView().findViewById<TextView>(R.id.tvCorrectCount).text ="$correctAnsCount"
                requireView().findViewById<TextView>(R.id.tvCheckNext).background =resources.getDrawable(R.drawable.dr_button_select)
                requireView().findViewById<TextView>(R.id.tvWordsCount).text ="${getTotalWordCount - 1} Remain"
                getTotalWordCount = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                wordCounts = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()


            } else {
                isClickCount = 1
                inCorrectAnsCount += 1
                requireView().findViewById<TextView>(R.id.tvIncorrectCount).text =inCorrectAnsCount.toString()
                requireView().findViewById<TextView>(R.id.tvCheckNext).background =resources.getDrawable(R.drawable.dr_option_incorrect)

                // Nothing is stored in listRemainAnsOp1 on this branch, so the next check starts
                // with the two-form test again.
                callOptionOne(selectedOp1Case,getInfectedFormInfo[currentIndex].case,selectedOp1Gender,getInfectedFormInfo[currentIndex].gender,selectedOp1Number,getInfectedFormInfo[currentIndex].number)

                if (!ChapterDetailsFragment.isRepeatIncorrectAns) {
                    wordCounts--
                    requireView().findViewById<TextView>(R.id.tvWordsCount).text ="$wordCounts Remain"
                    getTotalWordCount = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                    wordCounts = getTotalWordCount
                } else {
                    requireView().findViewById<TextView>(R.id.tvWordsCount).text =requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString()
                    getTotalWordCount = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                }
            }
        }
    }

    /**
     * Same flow as checkSimilarAnsOp1 for tense, voice and mood. callOptionTwo always receives the
     * selection before the expected value.
     */
    @SuppressLint("SetTextI18n")
    private fun checkSimilarAnsOp2(currentIndex: Int) {
        // A non-empty list means one form of the pair was already answered, so only the stored
        // remainder counts as correct.
        if (listRemainAnsOp2.size > 0){
            if (selectedOp2Tense == listRemainAnsOp2[0]
                && selectedOp2Voice == listRemainAnsOp2[1]
                && selectedOp2Mood == listRemainAnsOp2[2]) {
                isClickCount = 1
                correctAnsCount += 1
                updateCorrectWordCountDB(getInfectedFormInfo[currentIndex].correctWordCount.toInt() + 1,getInfectedFormInfo[currentIndex].formID,currentIndex)
                requireView().findViewById<TextView>(R.id.tvCorrectCount).text ="$correctAnsCount"
                requireView().findViewById<TextView>(R.id.tvCheckNext).background =resources.getDrawable(R.drawable.dr_button_select)
                requireView().findViewById<TextView>(R.id.tvWordsCount).text ="${getTotalWordCount - 1} Remain"
                getTotalWordCount = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                wordCounts = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                listRemainAnsOp2.clear()
            } else {
                isClickCount = 1
                inCorrectAnsCount += 1
                requireView().findViewById<TextView>(R.id.tvIncorrectCount).text =inCorrectAnsCount.toString()
                requireView().findViewById<TextView>(R.id.tvCheckNext).background =resources.getDrawable(R.drawable.dr_option_incorrect)
                callOptionTwo(selectedOp2Tense,listRemainAnsOp2[0],selectedOp2Voice,listRemainAnsOp2[1],selectedOp2Mood,listRemainAnsOp2[2])
                if (!ChapterDetailsFragment.isRepeatIncorrectAns) {
                    wordCounts--
                    requireView().findViewById<TextView>(R.id.tvWordsCount).text = "$wordCounts Remain"
                    getTotalWordCount =requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                    wordCounts = getTotalWordCount
                } else {
                    requireView().findViewById<TextView>(R.id.tvWordsCount).text =requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString()
                    getTotalWordCount = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                }
                listRemainAnsOp2.clear()
            }
        } else {
            // Needs an entry at currentIndex + 1. Each field is matched independently against
            // either form of the pair.
            if ((selectedOp2Tense == getInfectedFormInfo[currentIndex].tense || selectedOp2Tense == getInfectedFormInfo[currentIndex + 1].tense)
                && (selectedOp2Voice == getInfectedFormInfo[currentIndex].voice || selectedOp2Voice == getInfectedFormInfo[currentIndex + 1].voice)
                && (selectedOp2Mood == getInfectedFormInfo[currentIndex].mood || selectedOp2Mood == getInfectedFormInfo[currentIndex + 1].mood)) {
                // An exact match with the form at currentIndex leaves the next form as the
                // remainder. Otherwise the form at currentIndex is kept.
                if (selectedOp2Tense == getInfectedFormInfo[currentIndex].tense
                    && selectedOp2Voice == getInfectedFormInfo[currentIndex].voice
                    && selectedOp2Mood == getInfectedFormInfo[currentIndex].mood) {
                    listRemainAnsOp2.add(getInfectedFormInfo[currentIndex + 1].tense)
                    listRemainAnsOp2.add(getInfectedFormInfo[currentIndex + 1].voice)
                    listRemainAnsOp2.add(getInfectedFormInfo[currentIndex + 1].mood)
                } else {
                    listRemainAnsOp2.add(getInfectedFormInfo[currentIndex].tense)
                    listRemainAnsOp2.add(getInfectedFormInfo[currentIndex].voice)
                    listRemainAnsOp2.add(getInfectedFormInfo[currentIndex].mood)
                }
                isClickCount = 1
                correctAnsCount += 1
                updateCorrectWordCountDB(getInfectedFormInfo[currentIndex].correctWordCount.toInt() + 1,getInfectedFormInfo[currentIndex].formID,currentIndex)
                requireView().findViewById<TextView>(R.id.tvCorrectCount).text ="$correctAnsCount"
                requireView().findViewById<TextView>(R.id.tvCheckNext).background =resources.getDrawable(R.drawable.dr_button_select)
                requireView().findViewById<TextView>(R.id.tvWordsCount).text = "${getTotalWordCount - 1} Remain"
                getTotalWordCount = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                wordCounts = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
            } else {
                isClickCount = 1
                inCorrectAnsCount += 1
                requireView().findViewById<TextView>(R.id.tvIncorrectCount).text =inCorrectAnsCount.toString()
                requireView().findViewById<TextView>(R.id.tvCheckNext).background =resources.getDrawable(R.drawable.dr_option_incorrect)
                callOptionTwo(selectedOp2Tense,getInfectedFormInfo[currentIndex].tense,selectedOp2Voice,getInfectedFormInfo[currentIndex].voice,selectedOp2Mood,getInfectedFormInfo[currentIndex].mood)
                if (!ChapterDetailsFragment.isRepeatIncorrectAns) {
                    wordCounts--
                    requireView().findViewById<TextView>(R.id.tvWordsCount).text = "$wordCounts Remain"
                    getTotalWordCount = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                    wordCounts = getTotalWordCount
                } else {
                    requireView().findViewById<TextView>(R.id.tvWordsCount).text =  requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString()
                    getTotalWordCount = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                }
            }
        }
    }

}
