package com.parse.greek.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.parse.greek.R
import com.parse.greek.WordsCountModel

/**
 * Quiz form for inflected words. One press grades the attributes chosen on the visible option
 * panel, and the next press moves to the following word.
 */
class OptionsFormFragment : BaseFragment(), View.OnClickListener {

    private var isOp1Number = false
    private var isOp1Case = false
    private var isOp1Gender = false

    private var isOp2Tense = false
    private var isOp2Voice = false
    private var isOp2Mood = false

    private var isOp3Tense = false
    private var isOp3Voice = false
    private var isOp3Mood = false
    private var isOp3Person = false
    private var isOp3Number = false

    private var isOp4Tense = false
    private var isOp4Voice = false
    private var isOp4Mood = false
    private var isOp4Case = false
    private var isOp4Gender = false
    private var isOp4Number = false

    private var hint_one_text: String? = null
    private var hint_two_text: String? = null
    private var principal_text: String? = null

    /**
     * Must be set before callCheckNext runs, because every access uses !!. currentIndex stays
     * within 0 until size - 1.
     */
    private var getInfectedFormInfo: ArrayList<WordsCountModel>? = null
    private var currentIndex = 0

    /**
     * Choices start as empty strings and are compared with the model fields using ==. The isOp
     * flags, not these values, decide whether a choice was made.
     */
    private var selectedOp1Case: String? = ""
    private var selectedOp1Gender: String? = ""
    private var selectedOp1Number: String? = ""
    private var selectedOp2Tense: String? = ""
    private var selectedOp2Voice: String? = ""
    private var selectedOp2Mood: String? = ""
    private var selectedOp3Tense: String? = ""
    private var selectedOp3Voice: String? = ""
    private var selectedOp3Mood: String? = ""
    private var selectedOp3Person: String? = ""
    private var selectedOp3Number: String? = ""
    private var selectedOp4Tense: String? = ""
    private var selectedOp4Voice: String? = ""
    private var selectedOp4Mood: String? = ""
    private var selectedOp4Case: String? = ""
    private var selectedOp4Gender: String? = ""
    private var selectedOp4Number: String? = ""

    /**
     * 0 means the next press grades, and 1 means the next press advances. It is set to 1 only
     * after a graded answer.
     */
    private var isClickCount = 0

    private var correctAnsCount = 0
    private var inCorrectAnsCount = 0

    /**
     * Both counters mirror the number parsed from the tvWordsCount label, which has the form "N
     * Remain".
     */
    private var getTotalWordCount = 0
    private var wordCounts = 0

    private var flagTense = false
    private var flagTenseFuture = false

    /**
     * Must be true before grading when ChapterDetailsFragment.isLexicalForm() is set.
     */
    private var isLexical = false

    // First press checks the answer of the visible option panel, the next press moves to the next word.
    private fun callCheckNext() {

        if (isClickCount == 1) {
            isClickCount = 0
            if (currentIndex <= getInfectedFormInfo!!.size - 1) {
                // On the last word, currentIndex is not advanced and the button is disabled.
                // isClickCount has already been reset to 0, so a later press would grade the same
                // word again.
                if (currentIndex == getInfectedFormInfo!!.size - 1) {
                    getMainActivity()?.showToast("This is Last Question")
                    view!!.findViewById<TextView>(R.id.tvCheckNext).isEnabled = false
                } else {
                    view!!.findViewById<TextView>(R.id.tvCheckNext).isEnabled = true

                    // The pre-increment moves currentIndex before the list is read. The heading
                    // and every call that follows therefore use the next word.
                    view!!.findViewById<TextView>(R.id.tvHeading).text =
                        getInfectedFormInfo!![++currentIndex].infectedWord
                    setSimilarWordCount(currentIndex)

                    callPicker(currentIndex)

                    setOptionView(currentIndex)

                    // The button is shown as disabled until the next graded answer sets a correct
                    // or incorrect background.
                    view!!.findViewById<TextView>(R.id.tvCheckNext).background =
                        resources.getDrawable(R.drawable.dr_button_disable)

                    isLexical = false

                    resetAll()

                    //For Future Perfect
                    if (getInfectedFormInfo!![currentIndex].tense == "128") {
                        // The tense code must be checked here, on the advance press, because the
                        // check press later rewrites "128" to "64". The label is set after
                        // setOptionView and resetAll have run for the new word.
                        view!!.findViewById<TextView>(R.id.tvOp3Pluperfect).text = "futurePerfect"
                    }
                }
            }
        } else {
            // Only the first visible panel, tested in the order one, two, three, four, is graded.
            // Its own flags and selections decide the result.
            if (currentIndex <= getInfectedFormInfo!!.size - 1) {
                if (view!!.findViewById<LinearLayout>(R.id.llOptionOne).visibility == View.VISIBLE) {
                    // When the chapter requires a lexical form, grading is blocked until isLexical
                    // is true. isLexical is reset to false each time the quiz moves to a new word.
                    if (ChapterDetailsFragment.isLexicalForm() && !isLexical) {
                        getMainActivity()?.showToast(getString(R.string.choose_lexical_form))

                    } else {
                        // Every attribute of panel one must have been picked. Otherwise a toast
                        // asks for an answer, and isClickCount stays 0 so the next press checks
                        // again.
                        if (isOp1Case && isOp1Gender && isOp1Number) {
                            hint_one_text = getInfectedFormInfo!![currentIndex].hint_One_Text
                            hint_two_text = getInfectedFormInfo!![currentIndex].hint_Two_Text
                            principal_text = getInfectedFormInfo!![currentIndex].principal_Text

                            // Words whose wordTotalCount is above 1 and at most 2 are graded by
                            // checkSimilarAnsOp1 instead of the direct comparison below. That
                            // branch does not set isClickCount or touch the counters here.
                            if (getInfectedFormInfo!![currentIndex].wordTotalCount > 1 && getInfectedFormInfo!![currentIndex].wordTotalCount <= 2) {
                                checkSimilarAnsOp1(currentIndex)
                            } else {
                                // The answer is correct only if case, gender and number all equal
                                // the stored strings exactly.
                                if (selectedOp1Case == getInfectedFormInfo!![currentIndex].case && selectedOp1Gender == getInfectedFormInfo!![currentIndex].gender && selectedOp1Number == getInfectedFormInfo!![currentIndex].number) {
                                    isClickCount = 1
                                    // The stored correct count is converted with toInt and
                                    // incremented by one before it is written back for this
                                    // formID.
                                    correctAnsCount++
                                    updateCorrectWordCountDB(
                                        getInfectedFormInfo!![currentIndex].correctWordCount.toInt() + 1,
                                        getInfectedFormInfo!![currentIndex].formID,
                                        currentIndex
                                    )
                                    view!!.findViewById<TextView>(R.id.tvCorrectCount).text = correctAnsCount.toString()
                                    // On a correct answer, getTotalWordCount drives the label, and
                                    // both counters are then read back from it. For example, if
                                    // getTotalWordCount is 10, the label shows "9 Remain" and both
                                    // counters become 9.
                                    view!!.findViewById<TextView>(R.id.tvWordsCount).text = "${getTotalWordCount - 1} Remain"

                                    view!!.findViewById<TextView>(R.id.tvCheckNext).background =
                                        resources.getDrawable(R.drawable.dr_button_select)

                                    // Every non-digit is stripped before toInt. "9 Remain" becomes
                                    // 9, "-1 Remain" becomes 1 because the minus sign is lost, and
                                    // a label with no digits would throw.
                                    getTotalWordCount =
                                        view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "")
                                            .toInt()
                                    wordCounts =
                                        view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "")
                                            .toInt()
                                } else {
                                    isClickCount = 1
                                    inCorrectAnsCount++
                                    view!!.findViewById<TextView>(R.id.tvIncorrectCount).text = inCorrectAnsCount.toString()
                                    // Both outcomes set isClickCount to 1, so the next press
                                    // advances, whether the answer was right or wrong.
                                    view!!.findViewById<TextView>(R.id.tvCheckNext).background =
                                        resources.getDrawable(R.drawable.dr_option_incorrect)
                                    // This call passes the stored value first and the user's
                                    // choice second, for each attribute.
                                    callOptionOne(
                                        getInfectedFormInfo!![currentIndex].case,
                                        selectedOp1Case,
                                        getInfectedFormInfo!![currentIndex].gender,
                                        selectedOp1Gender,
                                        getInfectedFormInfo!![currentIndex].number,
                                        selectedOp1Number
                                    )
                                    // With repeat-incorrect off, a wrong answer also lowers the
                                    // remaining count, but it starts from wordCounts rather than
                                    // getTotalWordCount. For example, a wordCounts of 9 shows "8
                                    // Remain", and both counters become 8. With it on, the label
                                    // text is reassigned unchanged, so the count stays the same.
                                    if (!ChapterDetailsFragment.isRepeatIncorrectAns()) {
                                        wordCounts -= 1
                                        view!!.findViewById<TextView>(R.id.tvWordsCount).text = "$wordCounts Remain"
                                        getTotalWordCount = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                                            .replace("[^0-9]".toRegex(), "").toInt()
                                        wordCounts = getTotalWordCount
                                    } else {
                                        view!!.findViewById<TextView>(R.id.tvWordsCount).text =
                                            view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                                        getTotalWordCount = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                                            .replace("[^0-9]".toRegex(), "").toInt()
                                    }
                                }

                            }
                        } else {
                            getMainActivity()?.showToast(getString(R.string.please_select_answer))
                        }
                    }
                } else if (view!!.findViewById<LinearLayout>(R.id.llOptionSecond).visibility == View.VISIBLE) {

                    // A stored tense of "16" is overwritten with "8" in the shared list item
                    // itself, before the comparison below. Every later read of this word,
                    // including the option call on a wrong answer, sees "8". flagTense records
                    // that the rewrite happened on this press.
                    if (getInfectedFormInfo!![currentIndex].tense == "16") {
                        getInfectedFormInfo!![currentIndex].tense = "8"
                        flagTense = true
                    }

                    //For Future Perfect
                    if (getInfectedFormInfo!![currentIndex].tense == "128") {
                        // A stored "128" is likewise overwritten with "64" before grading, and the
                        // label is switched to "futurePerfect". flagTenseFuture is set here but
                        // this method never clears it.
                        getInfectedFormInfo!![currentIndex].tense = "64"
                        flagTenseFuture = true
                        view!!.findViewById<TextView>(R.id.tvPluperfect).text = "futurePerfect"
                    }

                    if (ChapterDetailsFragment.isLexicalForm() && !isLexical) {
                        getMainActivity()?.showToast(getString(R.string.choose_lexical_form))
                    } else {
                        // Panel two grades tense, voice and mood. All three must be picked first.
                        if (isOp2Tense && isOp2Voice && isOp2Mood) {
                            hint_one_text = getInfectedFormInfo!![currentIndex].hint_One_Text
                            hint_two_text = getInfectedFormInfo!![currentIndex].hint_Two_Text
                            principal_text = getInfectedFormInfo!![currentIndex].principal_Text


                            if (getInfectedFormInfo!![currentIndex].wordTotalCount > 1 && getInfectedFormInfo!![currentIndex].wordTotalCount <= 2) {
                                checkSimilarAnsOp2(currentIndex)
                            } else {
                                if (selectedOp2Tense == getInfectedFormInfo!![currentIndex].tense && selectedOp2Voice == getInfectedFormInfo!![currentIndex].voice && selectedOp2Mood == getInfectedFormInfo!![currentIndex].mood) {
                                    isClickCount = 1
                                    correctAnsCount++
                                    updateCorrectWordCountDB(
                                        getInfectedFormInfo!![currentIndex].correctWordCount.toInt() + 1,
                                        getInfectedFormInfo!![currentIndex].formID,
                                        currentIndex
                                    )
                                    view!!.findViewById<TextView>(R.id.tvCorrectCount).text = correctAnsCount.toString()

                                    view!!.findViewById<TextView>(R.id.tvCheckNext).background =
                                        resources.getDrawable(R.drawable.dr_button_select)

                                    view!!.findViewById<TextView>(R.id.tvWordsCount).text = "${getTotalWordCount - 1} Remain"

                                    getTotalWordCount =
                                        view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "")
                                            .toInt()
                                    wordCounts =
                                        view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "")
                                            .toInt()
                                } else {
                                    isClickCount = 1
                                    inCorrectAnsCount++
                                    view!!.findViewById<TextView>(R.id.tvIncorrectCount).text = inCorrectAnsCount.toString()
                                    view!!.findViewById<TextView>(R.id.tvCheckNext).background =
                                        resources.getDrawable(R.drawable.dr_option_incorrect)
                                    // Unlike callOptionOne, this call passes the user's choice
                                    // first and the stored value second, for each attribute. The
                                    // same order is used by callOptionThree and callOptionFour.
                                    callOptionTwo(
                                        selectedOp2Tense,
                                        getInfectedFormInfo!![currentIndex].tense,
                                        selectedOp2Voice,
                                        getInfectedFormInfo!![currentIndex].voice,
                                        selectedOp2Mood,
                                        getInfectedFormInfo!![currentIndex].mood
                                    )
                                    if (!ChapterDetailsFragment.isRepeatIncorrectAns()) {
                                        wordCounts -= 1
                                        view!!.findViewById<TextView>(R.id.tvWordsCount).text = "$wordCounts Remain"
                                        getTotalWordCount = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                                            .replace("[^0-9]".toRegex(), "").toInt()
                                        wordCounts = getTotalWordCount
                                    } else {
                                        view!!.findViewById<TextView>(R.id.tvWordsCount).text =
                                            view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                                        getTotalWordCount = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                                            .replace("[^0-9]".toRegex(), "").toInt()
                                    }
                                }
                            }
                        } else {
                            getMainActivity()?.showToast(getString(R.string.please_select_answer))
                        }
                    }
                } else if (view!!.findViewById<LinearLayout>(R.id.llOptionThree).visibility == View.VISIBLE) {

                    if (getInfectedFormInfo!![currentIndex].tense == "16") {
                        getInfectedFormInfo!![currentIndex].tense = "8"
                        flagTense = true
                    }

                    //For Future Perfect
                    if (getInfectedFormInfo!![currentIndex].tense == "128") {
                        getInfectedFormInfo!![currentIndex].tense = "64"
                        flagTenseFuture = true
                        view!!.findViewById<TextView>(R.id.tvOp3Pluperfect).text = "futurePerfect"
                    }

                    if (ChapterDetailsFragment.isLexicalForm() && !isLexical) {
                        getMainActivity()?.showToast(getString(R.string.choose_lexical_form))
                    } else {
                        // Panel three grades five attributes: tense, voice, mood, person and
                        // number.
                        if (isOp3Tense && isOp3Voice && isOp3Mood && isOp3Person && isOp3Number) {
                            hint_one_text = getInfectedFormInfo!![currentIndex].hint_One_Text
                            hint_two_text = getInfectedFormInfo!![currentIndex].hint_Two_Text
                            principal_text = getInfectedFormInfo!![currentIndex].principal_Text

                            if (getInfectedFormInfo!![currentIndex].wordTotalCount > 1 && getInfectedFormInfo!![currentIndex].wordTotalCount <= 2) {
                                checkSimilarAnsOp3(currentIndex)
                            } else {
                                if (selectedOp3Tense == getInfectedFormInfo!![currentIndex].tense && selectedOp3Voice == getInfectedFormInfo!![currentIndex].voice && selectedOp3Mood == getInfectedFormInfo!![currentIndex].mood && selectedOp3Person == getInfectedFormInfo!![currentIndex].person && selectedOp3Number == getInfectedFormInfo!![currentIndex].number) {
                                    isClickCount = 1
                                    correctAnsCount++
                                    updateCorrectWordCountDB(
                                        getInfectedFormInfo!![currentIndex].correctWordCount.toInt() + 1,
                                        getInfectedFormInfo!![currentIndex].formID,
                                        currentIndex
                                    )
                                    view!!.findViewById<TextView>(R.id.tvCorrectCount).text = correctAnsCount.toString()
                                    view!!.findViewById<TextView>(R.id.tvCheckNext).background =
                                        resources.getDrawable(R.drawable.dr_button_select)

                                    view!!.findViewById<TextView>(R.id.tvWordsCount).text = "${getTotalWordCount - 1} Remain"

                                    getTotalWordCount =
                                        view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "")
                                            .toInt()
                                    wordCounts =
                                        view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "")
                                            .toInt()
                                } else {
                                    isClickCount = 1
                                    inCorrectAnsCount++
                                    view!!.findViewById<TextView>(R.id.tvIncorrectCount).text = inCorrectAnsCount.toString()
                                    view!!.findViewById<TextView>(R.id.tvCheckNext).background =
                                        resources.getDrawable(R.drawable.dr_option_incorrect)
                                    callOptionThree(
                                        selectedOp3Tense,
                                        getInfectedFormInfo!![currentIndex].tense,
                                        selectedOp3Voice,
                                        getInfectedFormInfo!![currentIndex].voice,
                                        selectedOp3Mood,
                                        getInfectedFormInfo!![currentIndex].mood,
                                        selectedOp3Person,
                                        getInfectedFormInfo!![currentIndex].person,
                                        selectedOp3Number,
                                        getInfectedFormInfo!![currentIndex].number
                                    )
                                    if (!ChapterDetailsFragment.isRepeatIncorrectAns()) {
                                        wordCounts -= 1
                                        view!!.findViewById<TextView>(R.id.tvWordsCount).text = "$wordCounts Remain"
                                        getTotalWordCount = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                                            .replace("[^0-9]".toRegex(), "").toInt()
                                        wordCounts = getTotalWordCount
                                    } else {
                                        view!!.findViewById<TextView>(R.id.tvWordsCount).text =
                                            view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                                        getTotalWordCount = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                                            .replace("[^0-9]".toRegex(), "").toInt()
                                    }
                                }
                            }
                        } else {
                            getMainActivity()?.showToast(getString(R.string.please_select_answer))

                        }
                    }
                } else if (view!!.findViewById<LinearLayout>(R.id.llOptionFour).visibility == View.VISIBLE) {

                    if (getInfectedFormInfo!![currentIndex].tense == "16") {
                        getInfectedFormInfo!![currentIndex].tense = "8"
                        flagTense = true

                    }

                    //For Future Perfect
                    if (getInfectedFormInfo!![currentIndex].tense == "128") {
                        getInfectedFormInfo!![currentIndex].tense = "64"
                        flagTenseFuture = true
                        view!!.findViewById<TextView>(R.id.tvOp4Pluperfect).text = "futurePerfect"
                    }

                    if (ChapterDetailsFragment.isLexicalForm() && !isLexical) {
                        getMainActivity()?.showToast(getString(R.string.choose_lexical_form))
                    } else {
                        // Panel four grades six attributes: tense, voice, mood, case, gender and
                        // number.
                        if (isOp4Tense && isOp4Voice && isOp4Mood && isOp4Case && isOp4Gender && isOp4Number) {
                            hint_one_text = getInfectedFormInfo!![currentIndex].hint_One_Text
                            hint_two_text = getInfectedFormInfo!![currentIndex].hint_Two_Text
                            principal_text = getInfectedFormInfo!![currentIndex].principal_Text

                            if (getInfectedFormInfo!![currentIndex].wordTotalCount > 1 && getInfectedFormInfo!![currentIndex].wordTotalCount <= 2) {
                                checkSimilarAnsOp4(currentIndex)
                            } else {
                                if (selectedOp4Tense == getInfectedFormInfo!![currentIndex].tense && selectedOp4Voice == getInfectedFormInfo!![currentIndex].voice && selectedOp4Mood == getInfectedFormInfo!![currentIndex].mood && selectedOp4Case == getInfectedFormInfo!![currentIndex].case && selectedOp4Gender == getInfectedFormInfo!![currentIndex].gender && selectedOp4Number == getInfectedFormInfo!![currentIndex].number) {
                                    isClickCount = 1
                                    correctAnsCount++
                                    updateCorrectWordCountDB(
                                        getInfectedFormInfo!![currentIndex].correctWordCount.toInt() + 1,
                                        getInfectedFormInfo!![currentIndex].formID,
                                        currentIndex
                                    )
                                    view!!.findViewById<TextView>(R.id.tvCorrectCount).text = correctAnsCount.toString()
                                    view!!.findViewById<TextView>(R.id.tvCheckNext).background =
                                        resources.getDrawable(R.drawable.dr_button_select)

                                    view!!.findViewById<TextView>(R.id.tvWordsCount).text = "${getTotalWordCount - 1} Remain"

                                    getTotalWordCount =
                                        view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "")
                                            .toInt()
                                    wordCounts =
                                        view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "")
                                            .toInt()
                                } else {
                                    isClickCount = 1
                                    inCorrectAnsCount++
                                    view!!.findViewById<TextView>(R.id.tvIncorrectCount).text = inCorrectAnsCount.toString()
                                    view!!.findViewById<TextView>(R.id.tvCheckNext).background =
                                        resources.getDrawable(R.drawable.dr_option_incorrect)
                                    callOptionFour(
                                        selectedOp4Tense,
                                        getInfectedFormInfo!![currentIndex].tense,
                                        selectedOp4Voice,
                                        getInfectedFormInfo!![currentIndex].voice,
                                        selectedOp4Mood,
                                        getInfectedFormInfo!![currentIndex].mood,
                                        selectedOp4Case,
                                        getInfectedFormInfo!![currentIndex].case,
                                        selectedOp4Gender,
                                        getInfectedFormInfo!![currentIndex].gender,
                                        selectedOp4Number,
                                        getInfectedFormInfo!![currentIndex].number
                                    )
                                    if (!ChapterDetailsFragment.isRepeatIncorrectAns()) {
                                        wordCounts -= 1
                                        view!!.findViewById<TextView>(R.id.tvWordsCount).text = "$wordCounts Remain"
                                        getTotalWordCount = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                                            .replace("[^0-9]".toRegex(), "").toInt()
                                        wordCounts = getTotalWordCount
                                    } else {
                                        view!!.findViewById<TextView>(R.id.tvWordsCount).text =
                                            view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                                        getTotalWordCount = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                                            .replace("[^0-9]".toRegex(), "").toInt()
                                    }
                                }

                            }
                        } else {
                            getMainActivity()?.showToast(getString(R.string.please_select_answer))
                        }
                    }
                }

                // flagTense is cleared after every check press, including presses that end in a
                // toast. It is not cleared on an advance press.
                flagTense = false
            }
        }
    }

}
