package com.parse.greek.fragments

import android.view.View
import android.widget.TextView
import com.parse.greek.R
import com.parse.greek.WordsCountModel

/**
 * Keeps the running correct, incorrect and remaining counts for one session. The options for
 * option one and option four are single-choice groups.
 */
class OptionsFormFragment : BaseFragment(), View.OnClickListener {
    private var wordCounts: Int = 0
    private var getTotalWordCount: Int = 0
    /**
     * Set to 1 once an answer has been checked. While it is 1, option taps no longer change the
     * current selection.
     */
    private var isClickCount: Int = 0
    private var inCorrectAnsCount: Int = 0
    private var correctAnsCount: Int = 0

    private lateinit var getInfectedFormInfo: ArrayList<WordsCountModel>

    private var isOp1Case = false
    private lateinit var selectedOp1Case: String
    private var isOp1Gender = false
    private lateinit var selectedOp1Gender: String

    private var isOp4Case = false
    private lateinit var selectedOp4Case: String
    private var isOp4Gender = false
    private lateinit var selectedOp4Gender: String
    private lateinit var selectedOp4Tense: String
    private lateinit var selectedOp4Mood: String
    private lateinit var selectedOp4Voice: String
    private lateinit var selectedOp4Number: String

    /**
     * Either empty or exactly six values of one form, in the order tense, voice, mood, case,
     * gender, number.
     */
    private var listRemainAnsOp4 = arrayListOf<String>()

    private fun feminine() {
        // An answer that has already been checked cannot be changed. The tapped button only loses
        // touch focusability.
        if (isClickCount == 1) {
            view!!.findViewById<TextView>(R.id.tvFeminine).isFocusableInTouchMode = false
        } else {
            // The gender is kept as this code string, which is compared as-is with the form's
            // gender in checkSimilarAnsOp4.
            selectedOp1Gender = "2"
            isOp1Gender = true
            // Exactly one gender button shows the selected drawable. All the others in the group
            // are reset.
            view!!.findViewById<TextView>(R.id.tvMasculine).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvFeminine).background = resources.getDrawable(R.drawable.dr_button_select)
            view!!.findViewById<TextView>(R.id.tvNeuter).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvMasFem).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvMasNeut).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvMasFemNeut).background = resources.getDrawable(R.drawable.dr_button_disable)
        }

    }

    private fun dative() {
        if (isClickCount == 1) {
            view!!.findViewById<TextView>(R.id.tvDative).isFocusableInTouchMode = false
        } else {
            selectedOp1Case = "4"
            isOp1Case = true
            // Exactly one case button shows the selected drawable. All the others in the group are
            // reset.
            view!!.findViewById<TextView>(R.id.tvNomintive).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvGenitive).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvDative).background = resources.getDrawable(R.drawable.dr_button_select)
            view!!.findViewById<TextView>(R.id.tvAccusative).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvVacative).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvNomAcc).background = resources.getDrawable(R.drawable.dr_button_disable)
        }

    }

    private fun feminineOp4() {
        if (isClickCount == 1) {
            view!!.findViewById<TextView>(R.id.tvOp4Feminine).isFocusableInTouchMode = false
        } else {
            selectedOp4Gender = "2"
            isOp4Gender = true
            view!!.findViewById<TextView>(R.id.tvOp4Masculine).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvOp4Feminine).background = resources.getDrawable(R.drawable.dr_button_select)
            view!!.findViewById<TextView>(R.id.tvOp4Neuter).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvOp4MasFem).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvOp4MasNeut).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvOp4MasFemNeut).background = resources.getDrawable(R.drawable.dr_button_disable)
        }

    }

    private fun dativeOp4() {
        if (isClickCount == 1) {
            view!!.findViewById<TextView>(R.id.tvOp4Dative).isFocusableInTouchMode = false
        } else {
            selectedOp4Case = "4"
            isOp4Case = true
            view!!.findViewById<TextView>(R.id.tvOp4Nomintive).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvOp4Genitive).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvOp4Dative).background = resources.getDrawable(R.drawable.dr_button_select)
            view!!.findViewById<TextView>(R.id.tvOp4Accusative).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvOp4Vacative).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvOp4NomAcc).background = resources.getDrawable(R.drawable.dr_button_disable)
        }

    }

    // Checks the option four answer against the form at clickedPosition and the one after it.
    // When one of the two forms is matched, the other form's values are kept for the next check.
    private fun checkSimilarAnsOp4(clickedPosition: Int) {
        // A non-empty list means the first form of the pair was matched on an earlier check. This
        // check is then made against the form that remains.
        if (listRemainAnsOp4.size > 0) {
            // Every selectedOp4 field must be set before this point, or the lateinit access
            // throws.
            if ((selectedOp4Tense.equals(listRemainAnsOp4[0]) && selectedOp4Voice.equals(listRemainAnsOp4[1]) &&
                            selectedOp4Mood.equals(listRemainAnsOp4[2]) &&
                            selectedOp4Case.equals(listRemainAnsOp4[3]) &&
                            selectedOp4Gender.equals(listRemainAnsOp4[4]) &&
                            selectedOp4Number.equals(listRemainAnsOp4[5]))
            ) {
                isClickCount = 1
                correctAnsCount += 1
                // The stored count is raised for the form at clickedPosition, whichever form of
                // the pair was matched.
                updateCorrectWordCountDB(getInfectedFormInfo[clickedPosition].correctWordCount.toInt() + 1, getInfectedFormInfo[clickedPosition].formID, clickedPosition)
                view!!.findViewById<TextView>(R.id.tvCorrectCount).text   = correctAnsCount.toString()
                view!!.findViewById<TextView>(R.id.tvCheckNext).background = resources.getDrawable(R.drawable.dr_button_select)
                // The remaining count is written to the label and then read back from it. For
                // example, getTotalWordCount 10 gives "9 Remain", so both fields become 9.
                view!!.findViewById<TextView>(R.id.tvWordsCount).text = (getTotalWordCount - 1).toString() + " Remain"
                val s = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                // Stripping non-digits also drops a minus sign, so "-1 Remain" reads back as 1. A
                // label with no digits makes toInt throw.
                getTotalWordCount = s.replace("[^0-9]".toRegex(), "").toInt()
                val s1 = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                wordCounts = s1.replace("[^0-9]".toRegex(), "").toInt()
                // Once the remaining form has been checked, the pair is finished. The next check
                // starts again from getInfectedFormInfo.
                listRemainAnsOp4.clear()
            } else {
                isClickCount = 1
                inCorrectAnsCount += 1
                view!!.findViewById<TextView>(R.id.tvIncorrectCount).text = inCorrectAnsCount.toString()
                view!!.findViewById<TextView>(R.id.tvCheckNext).background = resources.getDrawable(R.drawable.dr_option_incorrect)

                // Each chosen value is passed next to the expected value of the remaining form.
                callOptionFour(selectedOp4Tense,
                        listRemainAnsOp4[0],
                        selectedOp4Voice,
                        listRemainAnsOp4[1],
                        selectedOp4Mood,
                        listRemainAnsOp4[2],
                        selectedOp4Case,
                        listRemainAnsOp4[3],
                        selectedOp4Gender,
                        listRemainAnsOp4[4],
                        selectedOp4Number,
                        listRemainAnsOp4[5])
                // Without repeats, a wrong answer still uses up the word, so the remaining count
                // drops by one.
                if (!ChapterDetailsFragment.isRepeatIncorrectAns()) {
                    wordCounts -= 1
                    view!!.findViewById<TextView>(R.id.tvWordsCount).text   = wordCounts.toString() + " Remain"
                    val s = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                    getTotalWordCount = s.replace("[^0-9]".toRegex(), "").toInt()
                    wordCounts = getTotalWordCount
                } else {
                    // With repeats, the label keeps its value. Only getTotalWordCount is re-read
                    // from it.
                    view!!.findViewById<TextView>(R.id.tvWordsCount).text = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                    val s = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                    getTotalWordCount = s.replace("[^0-9]".toRegex(), "").toInt()
                }
                // The list is cleared after a wrong answer as well, so that pair is not checked a
                // second time.
                listRemainAnsOp4.clear()
            }
        } else {
            // The form at clickedPosition + 1 must exist, or this throws
            // IndexOutOfBoundsException. Each of the six fields may match either form
            // independently.
            if ((selectedOp4Tense == getInfectedFormInfo[clickedPosition].tense ||
                            selectedOp4Tense == getInfectedFormInfo[clickedPosition + 1].tense) &&
                    (selectedOp4Voice == getInfectedFormInfo[clickedPosition].voice ||
                            selectedOp4Voice == getInfectedFormInfo[clickedPosition + 1].voice) &&
                    (selectedOp4Mood == getInfectedFormInfo[clickedPosition].mood ||
                            selectedOp4Mood == getInfectedFormInfo[clickedPosition + 1].mood) &&
                    (selectedOp4Case == getInfectedFormInfo[clickedPosition].case ||
                            selectedOp4Case == getInfectedFormInfo[clickedPosition + 1].case) &&
                    (selectedOp4Gender == getInfectedFormInfo[clickedPosition].gender ||
                            selectedOp4Gender == getInfectedFormInfo[clickedPosition + 1].gender) &&
                    (selectedOp4Number == getInfectedFormInfo[clickedPosition].number ||
                            selectedOp4Number == getInfectedFormInfo[clickedPosition + 1].number)
            ) {
                // An exact match with the first form leaves the second form to be answered. In
                // every other case the form at clickedPosition is kept as the remaining one.
                if (selectedOp4Tense.equals(getInfectedFormInfo[clickedPosition].tense) &&
                        selectedOp4Voice.equals(getInfectedFormInfo[clickedPosition].voice) &&
                        selectedOp4Mood.equals(getInfectedFormInfo[clickedPosition].mood) &&
                        selectedOp4Case.equals(getInfectedFormInfo[clickedPosition].case) &&
                        selectedOp4Gender.equals(getInfectedFormInfo[clickedPosition].gender) &&
                        selectedOp4Number.equals(getInfectedFormInfo[clickedPosition].number)
                ) {
                    listRemainAnsOp4.add(getInfectedFormInfo[clickedPosition + 1].tense)
                    listRemainAnsOp4.add(getInfectedFormInfo[clickedPosition + 1].voice)
                    listRemainAnsOp4.add(getInfectedFormInfo[clickedPosition + 1].mood)
                    listRemainAnsOp4.add(getInfectedFormInfo[clickedPosition + 1].case)
                    listRemainAnsOp4.add(getInfectedFormInfo[clickedPosition + 1].gender)
                    listRemainAnsOp4.add(getInfectedFormInfo[clickedPosition + 1].number)
                } else {
                    listRemainAnsOp4.add(getInfectedFormInfo[clickedPosition].tense)
                    listRemainAnsOp4.add(getInfectedFormInfo[clickedPosition].voice)
                    listRemainAnsOp4.add(getInfectedFormInfo[clickedPosition].mood)
                    listRemainAnsOp4.add(getInfectedFormInfo[clickedPosition].case)
                    listRemainAnsOp4.add(getInfectedFormInfo[clickedPosition].gender)
                    listRemainAnsOp4.add(getInfectedFormInfo[clickedPosition].number)
                }
                // This locks the option buttons until the next word is shown.
                isClickCount = 1
                correctAnsCount += 1
                updateCorrectWordCountDB(getInfectedFormInfo[clickedPosition].correctWordCount.toInt() + 1, getInfectedFormInfo[clickedPosition].formID, clickedPosition)
                view!!.findViewById<TextView>(R.id.tvCorrectCount).text = correctAnsCount.toString()
                view!!.findViewById<TextView>(R.id.tvCheckNext).background = resources.getDrawable(R.drawable.dr_button_select)
                view!!.findViewById<TextView>(R.id.tvWordsCount).text = (getTotalWordCount - 1).toString() + " Remain"
                val s = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                getTotalWordCount = s.replace("[^0-9]".toRegex(), "").toInt()
                val s1 = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                wordCounts = s1.replace("[^0-9]".toRegex(), "").toInt()
            } else {
                isClickCount = 1
                inCorrectAnsCount += 1
                view!!.findViewById<TextView>(R.id.tvIncorrectCount).text = inCorrectAnsCount.toString()
                view!!.findViewById<TextView>(R.id.tvCheckNext).background = resources.getDrawable(R.drawable.dr_option_incorrect)
                // The expected values shown here always come from the form at clickedPosition.
                callOptionFour(selectedOp4Tense,
                        getInfectedFormInfo[clickedPosition].tense,
                        selectedOp4Voice,
                        getInfectedFormInfo[clickedPosition].voice,
                        selectedOp4Mood,
                        getInfectedFormInfo[clickedPosition].mood,
                        selectedOp4Case,
                        getInfectedFormInfo[clickedPosition].case,
                        selectedOp4Gender,
                        getInfectedFormInfo[clickedPosition].gender,
                        selectedOp4Number,
                        getInfectedFormInfo[clickedPosition].number)

                if (!ChapterDetailsFragment.isRepeatIncorrectAns()) {
                    wordCounts -= 1
                    view!!.findViewById<TextView>(R.id.tvWordsCount).text = wordCounts.toString() + " Remain"
                    val s = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                    getTotalWordCount = s.replace("[^0-9]".toRegex(), "").toInt()
                    wordCounts = getTotalWordCount
                } else {
                    view!!.findViewById<TextView>(R.id.tvWordsCount).text = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                    val s = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                    getTotalWordCount = s.replace("[^0-9]".toRegex(), "").toInt()
                }
            }
        }
    }
}
