/*
 * Runs a parsing quiz over inflected word forms: onViewCreated sizes and builds the list through
 * getData, setUI shows the first word, and each tvCheckNext press enters callCheckNext, which uses
 * isClickCount to alternate between grading the answer and advancing to the next word.
 * setOptionView shows one of four option panels, chosen by which fields the form fills. The button
 * handlers store one code per group in the selectedOp fields and raise the matching isOp flag.
 * Grading paints results through callOptionOne to callOptionFour, updates counters and the
 * database, and sends paired forms to checkSimilarAnsOp1 to checkSimilarAnsOp4.
 */
package com.parse.greek.fragments

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.danzac.ParseGreek.R as ParseGreekR
import com.parse.greek.BookDetailParceble
import com.parse.greek.BookListModel
import com.parse.greek.LexicalFormModel
import com.parse.greek.R
import com.parse.greek.WordsCountModel
import com.parse.greek.activities.MainActivity
import com.parse.greek.activities.WebActivity
import com.parse.greek.database.DatabaseHelper
import java.util.Collections
import kotlinx.android.synthetic.main.fr_optionform.*

class OptionsFormFragment : BaseFragment(), View.OnClickListener {

    init {
        FormOptionOneFragment()
    }

    // Used only as the log tag when updateCorrectWordCountDB reports a write.
    private var TAG: String? = Unit.javaClass.kotlin.simpleName
    // Replaced in onViewCreated by the BOOK_DETAILS argument. Its formList is what getData copies
    // from, and its fromFlag decides which screen callSetUp asks to update.
    var bookDetailParceble: BookDetailParceble = BookDetailParceble()
    // Two-state switch shared by every option handler and by callCheckNext. It is 0 while the
    // answer can still be changed, and the next press then grades it. It is 1 after grading, when
    // option taps only drop touch focus and the next press advances. Every grading outcome,
    // correct or incorrect, sets it to 1, and only the advancing press puts it back to 0.
    private var isClickCount = 0
    // Remaining-word count, kept equal to the number shown in tvWordsCount. An incorrect answer
    // without repeat lowers it by one before the label is rewritten, and it is then read back from
    // that label.
    private var wordCounts = 0
    // Remaining count as last parsed from tvWordsCount. After a correct answer, grading writes
    // getTotalWordCount - 1 into the label and reads both counters back from it. For example, 10
    // becomes the text 9 Remain and then 9.
    var getTotalWordCount = 0
    // Quiz entries built by getData, in the order they are asked and indexed by currentIndex.
    // Grading may rewrite an entry's tense. Because getData makes new objects, that rewrite
    // touches only these entries and not bookDetailParceble.formList.
    var getInfectedFormInfo: ArrayList<WordsCountModel> = ArrayList()
    // Correct answers in this session, shown in tvCorrectCount. Each word of a pair counts on its
    // own.
    private var correctAnsCount = 0
    // Incorrect answers in this session, shown in tvIncorrectCount.
    private var inCorrectAnsCount = 0
    // Set to true only by the picker listener in callPicker, when the correct lexical form is
    // chosen, and cleared when the next word is shown. While ChapterDetailsFragment.isLexicalForm
    // is on, grading is refused until it is true.
    private var isLexical = false
    // There is one isOp flag per button group. A handler raises it when its group gets a pick, and
    // resetAll clears all of them. callCheckNext grades a panel only when every flag of that panel
    // is true, and otherwise shows the please-select toast.
    private var isOp1Number = false
    private var isOp2Voice = false
    private var isOp3Voice = false
    private var isOp4Voice = false
    // There is one selectedOp code per button group, holding the code string of the last pick in
    // that group, for example "2" after plural. setUI seeds them from the first form, but the isOp
    // flags still force a fresh pick before grading.
    private var selectedOp1Number: String = ""
    private var selectedOp2Voice: String = ""
    private var selectedOp3Voice: String = ""
    private var selectedOp4Voice: String = ""
    private var selectedOp1Case: String = ""
    private var selectedOp1Gender: String = ""

    // Index of the word on screen. Only the advancing press of callCheckNext moves it, one step at
    // a time, and it never goes past the last entry.
    private var currentIndex: Int = 0

    // Raised when grading rewrites a tense of "16" to "8". callCheckNext lowers it again at the
    // end of each grading press.
    private var flagTense = false
    // Raised when grading rewrites a tense of "128" to "64" and relabels the pluperfect button as
    // futurePerfect.
    private var flagTenseFuture = false

    // The case, gender, tense, mood, person and number flags below follow the same rule as
    // isOp1Number and the voice flags above. They are raised by their handlers and cleared
    // together by resetAll.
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

    // Codes for the remaining groups of panels two to four. Each is compared with the form field
    // of the same name: tense, voice, mood, person, case, gender or number.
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

    // Hint sections read by showHintDialog. They are refreshed from the current form by setUI, on
    // every advance and on every grading press that has all picks.
    private var hint_one_text: String = ""
    private var hint_two_text: String = ""
    private var principal_text: String = ""
    // Seeded in setUI from the first form. After that, the picker listener sets it to whatever
    // entry the wheel shows on each turn.
    private var lexicalFormValue: String = ""
    private var lexicalFormMeaning: String = ""
    // Entries of the lexical picker for the current word, rebuilt by callPicker on each word. The
    // prompt comes first, followed by shuffled candidates that include the correct form.
    private var lexicalFormList: ArrayList<String> = ArrayList()
    // Distinct lexical forms read from the database in getData and shuffled once. callPicker takes
    // its first five as wrong-answer candidates, so the list must hold at least five.
    var originallexicalFormList: List<LexicalFormModel> = emptyList()
    // Replaced in onViewCreated by the BOOK_DATA argument; callSetUp passes it on to the updated
    // list screen.
    var bookListModel: BookListModel = BookListModel()

    // Stored answer for the second word of a pair in panel one. It is empty when no pair is
    // pending, and otherwise holds case, gender and number in that order. checkSimilarAnsOp1 fills
    // it while grading the pair's first word and clears it after grading the second.
    private var listRemainAnsOp1: ArrayList<String> = ArrayList()
    // Panel-two pair store: tense, voice and mood, in that order, with the tense already rewritten
    // from 16 or 128.
    private var listRemainAnsOp2: ArrayList<String> = ArrayList()
    // Panel-three pair store: tense, voice, mood, person and number, at indexes 0 to 4.
    private var listRemainAnsOp3: ArrayList<String> = ArrayList()
    // Panel-four pair store: tense, voice, mood, case, gender and number, at the indexes 0 to 5
    // that checkSimilarAnsOp4 reads.
    private var listRemainAnsOp4: ArrayList<String> = ArrayList()

    // When isClickCount is 1 the button only loses touch focus; otherwise it is
    // selected and the other buttons of its group are shown as disabled.
    private fun accusative() {
        if (isClickCount == 1) {
            view!!.findViewById<TextView>(R.id.tvAccusative).isFocusableInTouchMode = false
        } else {
            // Case code 8 is what callCheckNext compares with the form's case string, and what
            // callOptionOne maps to tvAccusative when it paints the result.
            selectedOp1Case = "8"
            isOp1Case = true

            // The whole case group is repainted on every pick, so a second tap in the group moves
            // the selection and only the last tapped button looks selected.
            view!!.findViewById<TextView>(R.id.tvNomintive).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvGenitive).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvDative).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvAccusative).setBackground(resources.getDrawable(R.drawable.dr_button_select))
            view!!.findViewById<TextView>(R.id.tvVacative).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            view!!.findViewById<TextView>(R.id.tvNomAcc).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }
    }

    // Panel-four twin of accusative. It stores case code 8 in selectedOp4Case and raises
    // isOp4Case, then greys the other five case buttons of panel four. After grading it only drops
    // touch focus from tvOp4Accusative, so the painted result stays visible.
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

    // Voice pick for panel two (llOptionSecond). It stores code 1 in selectedOp2Voice, raises
    // isOp2Voice, and repaints the four voice buttons with tvActive selected. A later voice tap
    // overwrites the code while the flag stays raised. After grading, the tap only drops touch
    // focus.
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

    // Panel-three voice pick with code 1, the same code as the panel-two and panel-four active
    // buttons. It writes selectedOp3Voice and isOp3Voice and paints only the tvOp3 voice buttons,
    // so the other panels' state is untouched.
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

    // Panel-four voice pick with code 1. The stored value is compared with the form's voice string
    // in callCheckNext or checkSimilarAnsOp4, and callOptionFour paints tvOp4Active for that code.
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

    // Tense pick for panel two with code 8. Grading rewrites a stored tense of 16 to 8 before
    // comparing, so this button answers forms stored with either value.
    private fun aorist() {
        if (isClickCount == 1) {
            view!!.findViewById<TextView>(R.id.tvAorist).isFocusableInTouchMode = false
        } else {
            // The isOp2Tense flag is one of the three that callCheckNext requires before grading
            // panel two.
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

    // Panel-three tense pick with code 8. It writes selectedOp3Tense and isOp3Tense and greys the
    // other five panel-three tense buttons. Like aorist, it also answers a stored 16 after grading
    // has rewritten it.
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

    // Panel-four tense pick with code 8. After grading, the tap only drops touch focus, leaving
    // callOptionFour's marks on screen until resetAll.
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

    // First press checks the answer of the visible option panel, the next press moves to the next word.
    private fun callCheckNext() {

        // Advancing press: isClickCount 1 means the last answer is already graded and shown. This
        // branch puts it back to 0 and moves to the next word.
        if (isClickCount == 1) {
            isClickCount = 0
            if (currentIndex <= getInfectedFormInfo!!.size - 1) {
                // On the last entry there is nothing to advance to. The toast appears and
                // tvCheckNext is disabled, which ends the quiz on this screen.
                if (currentIndex == getInfectedFormInfo!!.size - 1) {
                    getMainActivity()?.showToast("This is Last Question")
                    view!!.findViewById<TextView>(R.id.tvCheckNext).isEnabled = false
                } else {
                    view!!.findViewById<TextView>(R.id.tvCheckNext).isEnabled = true

                    // The pre-increment moves currentIndex before the entry is read, so the
                    // heading and every later call in this block work on the new word.
                    view!!.findViewById<TextView>(R.id.tvHeading).text =
                        getInfectedFormInfo!![++currentIndex].infectedWord
                    // The similar-word label, the picker and the visible panel are prepared for
                    // the new index before resetAll clears the previous word's selections.
                    setSimilarWordCount(currentIndex)

                    callPicker(currentIndex)

                    setOptionView(currentIndex)

                    // The check button goes back to the neutral look until the new word is graded.
                    view!!.findViewById<TextView>(R.id.tvCheckNext).background =
                        resources.getDrawable(R.drawable.dr_button_disable)

                    // The lexical gate closes again, so with the lexical quiz on, the new word
                    // needs its own correct picker choice.
                    isLexical = false
                    hint_one_text = getInfectedFormInfo!![currentIndex].hint_One_Text
                    hint_two_text = getInfectedFormInfo!![currentIndex].hint_Two_Text
                    principal_text = getInfectedFormInfo!![currentIndex].principal_Text

                    // resetAll puts the pluperfect labels back to their string, so the future
                    // perfect relabel below must come after it. It leaves the listRemainAnsOp
                    // lists untouched, which is how the second word of a pair finds the values
                    // stored while grading the first.
                    resetAll()

                    //For Future Perfect
                    if (getInfectedFormInfo!![currentIndex].tense == "128") {
                        // A form stored with tense 128 gets its panel-three label here. Grading
                        // also sets the labels on panels two, three and four when it rewrites the
                        // tense.
                        view!!.findViewById<TextView>(R.id.tvOp3Pluperfect).text = "futurePerfect"
                    }
                }
            }
        } else {
            // Grading press. The else-if chain grades only the first visible panel, taken in the
            // order one to four; setOptionView normally leaves exactly one visible.
            if (currentIndex <= getInfectedFormInfo!!.size - 1) {
                if (view!!.findViewById<LinearLayout>(R.id.llOptionOne).visibility == View.VISIBLE) {
                    // With the lexical quiz on, grading waits until the picker holds the correct
                    // form. No counter or paint changes, isClickCount stays 0, and the same answer
                    // can be graded once the form is picked.
                    if (ChapterDetailsFragment.isLexicalForm && !isLexical) {
                        getMainActivity()?.showToast(getString(R.string.choose_lexical_form))

                    } else {
                        // All three groups of panel one must have a pick. A missing one only shows
                        // the please-select toast and leaves isClickCount at 0.
                        if (isOp1Case && isOp1Gender && isOp1Number) {
                            hint_one_text = getInfectedFormInfo!![currentIndex].hint_One_Text
                            hint_two_text = getInfectedFormInfo!![currentIndex].hint_Two_Text
                            principal_text = getInfectedFormInfo!![currentIndex].principal_Text

                            // A wordTotalCount of exactly 2 marks a form counted as one of two
                            // (shown as 1 of 2 or 2 of 2). Such forms are graded by
                            // checkSimilarAnsOp1, which can also accept the partner entry's
                            // values.
                            if (getInfectedFormInfo!![currentIndex].wordTotalCount > 1 && getInfectedFormInfo!![currentIndex].wordTotalCount <= 2) {
                                checkSimilarAnsOp1(currentIndex)
                            } else {
                                // All three codes must equal the form's strings exactly; a single
                                // mismatched group makes the whole answer incorrect.
                                if (selectedOp1Case == getInfectedFormInfo!![currentIndex].case && selectedOp1Gender == getInfectedFormInfo!![currentIndex].gender && selectedOp1Number == getInfectedFormInfo!![currentIndex].number) {
                                    isClickCount = 1
                                    // The database receives the form's stored correct count plus
                                    // one, keyed by formID; the in-memory entry is not changed.
                                    correctAnsCount++
                                    updateCorrectWordCountDB(
                                        getInfectedFormInfo!![currentIndex].correctWordCount.toInt() + 1,
                                        getInfectedFormInfo!![currentIndex].formID,
                                        currentIndex
                                    )
                                    view!!.findViewById<TextView>(R.id.tvCorrectCount).text = correctAnsCount.toString()
                                    // Worked count: with getTotalWordCount 10 the label becomes 9
                                    // Remain, and both counters below read 9 back from the digits
                                    // of that text.
                                    view!!.findViewById<TextView>(R.id.tvWordsCount).text = "${getTotalWordCount - 1} Remain"

                                    view!!.findViewById<TextView>(R.id.tvCheckNext).background =
                                        resources.getDrawable(R.drawable.dr_button_select)

                                    // Stripping every non-digit leaves only the number, so 9
                                    // Remain gives 9.
                                    getTotalWordCount =
                                        view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "")
                                            .toInt()
                                    wordCounts =
                                        view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "")
                                            .toInt()
                                } else {
                                    // Wrong answer: the check button takes the incorrect look, and
                                    // callOptionOne marks the wrong picks and the expected values.
                                    isClickCount = 1
                                    inCorrectAnsCount++
                                    view!!.findViewById<TextView>(R.id.tvIncorrectCount).text = inCorrectAnsCount.toString()
                                    view!!.findViewById<TextView>(R.id.tvCheckNext).background =
                                        resources.getDrawable(R.drawable.dr_option_incorrect)
                                    // Arguments go in pairs, expected value first and pick second.
                                    // In each pair callOptionOne paints its first member with the
                                    // select look and its second with the incorrect look.
                                    callOptionOne(
                                        getInfectedFormInfo!![currentIndex].case,
                                        selectedOp1Case,
                                        getInfectedFormInfo!![currentIndex].gender,
                                        selectedOp1Gender,
                                        getInfectedFormInfo!![currentIndex].number,
                                        selectedOp1Number
                                    )
                                    // Without repeat, a wrong answer also uses up the word. Worked
                                    // count: 10 Remain becomes 9 Remain, and both counters read 9.
                                    if (!ChapterDetailsFragment.isRepeatIncorrectAns) {
                                        wordCounts -= 1
                                        view!!.findViewById<TextView>(R.id.tvWordsCount).text = "$wordCounts Remain"
                                        getTotalWordCount = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                                            .replace("[^0-9]".toRegex(), "").toInt()
                                        wordCounts = getTotalWordCount
                                    } else {
                                        // With repeat on, the label is written back unchanged, so
                                        // a wrong answer leaves the remaining count as it was, for
                                        // example still 10.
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

                    // No tense button stores 16, so a form's 16 becomes 8, the aorist code, before
                    // the comparison. The change stays in this entry, so later paints and pair
                    // stores see 8.
                    if (getInfectedFormInfo!![currentIndex].tense == "16") {
                        getInfectedFormInfo!![currentIndex].tense = "8"
                        flagTense = true
                    }

                    //For Future Perfect
                    if (getInfectedFormInfo!![currentIndex].tense == "128") {
                        // Likewise 128 becomes 64, the pluperfect code, and tvPluperfect is
                        // relabelled futurePerfect so the answer button shows that label.
                        getInfectedFormInfo!![currentIndex].tense = "64"
                        flagTenseFuture = true
                        view!!.findViewById<TextView>(R.id.tvPluperfect).text = "futurePerfect"
                    }

                    // This gate comes after the tense rewrites, so a refused press has still
                    // rewritten the tense. A repeat press then finds 8 or 64 and changes nothing
                    // more.
                    if (ChapterDetailsFragment.isLexicalForm && !isLexical) {
                        getMainActivity()?.showToast(getString(R.string.choose_lexical_form))
                    } else {
                        // All three groups of panel two, tense, voice and mood, need a pick before
                        // grading.
                        if (isOp2Tense && isOp2Voice && isOp2Mood) {
                            hint_one_text = getInfectedFormInfo!![currentIndex].hint_One_Text
                            hint_two_text = getInfectedFormInfo!![currentIndex].hint_Two_Text
                            principal_text = getInfectedFormInfo!![currentIndex].principal_Text


                            // Pairs go to checkSimilarAnsOp2, which also rewrites the partner
                            // entry's tense before comparing.
                            if (getInfectedFormInfo!![currentIndex].wordTotalCount > 1 && getInfectedFormInfo!![currentIndex].wordTotalCount <= 2) {
                                checkSimilarAnsOp2(currentIndex)
                            } else {
                                // The tense compared here is the rewritten one, so picking aorist
                                // answers a stored 16 and picking pluperfect answers a stored 128.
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

                                    // Same count update as panel one: for example 7 Remain becomes
                                    // 6 Remain, and both counters read 6.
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
                                    // callOptionTwo takes the pick first and the expected value
                                    // second in each pair, the reverse of callOptionOne's order.
                                    callOptionTwo(
                                        selectedOp2Tense,
                                        getInfectedFormInfo!![currentIndex].tense,
                                        selectedOp2Voice,
                                        getInfectedFormInfo!![currentIndex].voice,
                                        selectedOp2Mood,
                                        getInfectedFormInfo!![currentIndex].mood
                                    )
                                    if (!ChapterDetailsFragment.isRepeatIncorrectAns) {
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

                    // Panel three repeats the panel-two rewrites, raising flagTense for 16 and
                    // flagTenseFuture for 128.
                    if (getInfectedFormInfo!![currentIndex].tense == "16") {
                        getInfectedFormInfo!![currentIndex].tense = "8"
                        flagTense = true
                    }

                    //For Future Perfect
                    if (getInfectedFormInfo!![currentIndex].tense == "128") {
                        getInfectedFormInfo!![currentIndex].tense = "64"
                        flagTenseFuture = true
                        // Here the future perfect label goes on tvOp3Pluperfect, the button that
                        // callOptionThree paints for 64.
                        view!!.findViewById<TextView>(R.id.tvOp3Pluperfect).text = "futurePerfect"
                    }

                    if (ChapterDetailsFragment.isLexicalForm && !isLexical) {
                        getMainActivity()?.showToast(getString(R.string.choose_lexical_form))
                    } else {
                        // All five groups of panel three, including person and number, need a pick
                        // before grading.
                        if (isOp3Tense && isOp3Voice && isOp3Mood && isOp3Person && isOp3Number) {
                            hint_one_text = getInfectedFormInfo!![currentIndex].hint_One_Text
                            hint_two_text = getInfectedFormInfo!![currentIndex].hint_Two_Text
                            principal_text = getInfectedFormInfo!![currentIndex].principal_Text

                            if (getInfectedFormInfo!![currentIndex].wordTotalCount > 1 && getInfectedFormInfo!![currentIndex].wordTotalCount <= 2) {
                                checkSimilarAnsOp3(currentIndex)
                            } else {
                                // Five fields must match; one wrong group, for example the person,
                                // makes the whole answer incorrect.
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
                                    // The expected tense passed here is the rewritten one, so for
                                    // a stored 16 callOptionThree marks the aorist button as
                                    // correct.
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
                                    if (!ChapterDetailsFragment.isRepeatIncorrectAns) {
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

                    // Panel four repeats the rewrites and relabels tvOp4Pluperfect for a stored
                    // 128.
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

                    if (ChapterDetailsFragment.isLexicalForm && !isLexical) {
                        getMainActivity()?.showToast(getString(R.string.choose_lexical_form))
                    } else {
                        // Panel four needs all six groups picked before grading.
                        if (isOp4Tense && isOp4Voice && isOp4Mood && isOp4Case && isOp4Gender && isOp4Number) {
                            hint_one_text = getInfectedFormInfo!![currentIndex].hint_One_Text
                            hint_two_text = getInfectedFormInfo!![currentIndex].hint_Two_Text
                            principal_text = getInfectedFormInfo!![currentIndex].principal_Text

                            if (getInfectedFormInfo!![currentIndex].wordTotalCount > 1 && getInfectedFormInfo!![currentIndex].wordTotalCount <= 2) {
                                checkSimilarAnsOp4(currentIndex)
                            } else {
                                // All six codes must match for a correct answer.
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
                                    // callOptionFour paints each of the six groups, taking the
                                    // pick first and the expected value second.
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
                                    if (!ChapterDetailsFragment.isRepeatIncorrectAns) {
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

                // flagTense is lowered after every grading press, graded or refused, so the next
                // word starts with it down.
                flagTense = false
            }
        }
    }

    // Paints the graded result on panel four, with one pick and one expected value per group.
    // Within a group the incorrect look goes on first and the select look second, so a group
    // answered right shows only the select look on the picked button. A code with no branch leaves
    // that group as it was. Worked example: pick tense 4 and expected 8 give tvOp4Future incorrect
    // and tvOp4Aorist selected, while the other tense buttons keep the disabled look set by the
    // pick handlers.
    private fun callOptionFour(
        selectedOp4Tense: String,
        tense: String,
        selectedOp4Voice: String,
        voice: String,
        selectedOp4Mood: String,
        mood: String,
        selectedOp4Case: String,
        case: String,
        selectedOp4Gender: String,
        gender: String,
        selectedOp4Number: String,
        number: String
    ) {
        // Mark each option the user picked as incorrect, then mark the correct one as selected
        when (selectedOp4Tense) {
            "1" -> view!!.findViewById<TextView>(R.id.tvOp4Present).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "2" -> view!!.findViewById<TextView>(R.id.tvOp4Imperfect).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "4" -> view!!.findViewById<TextView>(R.id.tvOp4Future).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "8" -> if (flagTense) {
                view!!.findViewById<TextView>(R.id.tvOp4Aorist).background =
                    resources.getDrawable(R.drawable.dr_option_incorrect)
            } else {
                view!!.findViewById<TextView>(R.id.tvOp4Aorist).background =
                    resources.getDrawable(R.drawable.dr_option_incorrect)
            }
            "32" -> view!!.findViewById<TextView>(R.id.tvOp4Perfect).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "64" -> if (flagTenseFuture) {
                view!!.findViewById<TextView>(R.id.tvOp4Pluperfect).background =
                    resources.getDrawable(R.drawable.dr_option_incorrect)
            } else {
                view!!.findViewById<TextView>(R.id.tvOp4Pluperfect).background =
                    resources.getDrawable(R.drawable.dr_option_incorrect)
            }
        }

        // The expected tense arrives already rewritten, so a stored 16 reaches the aorist button
        // as 8 and a stored 128 reaches the pluperfect button as 64.
        when (tense) {
            "1" -> view!!.findViewById<TextView>(R.id.tvOp4Present).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "2" -> view!!.findViewById<TextView>(R.id.tvOp4Imperfect).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "4" -> view!!.findViewById<TextView>(R.id.tvOp4Future).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "8" -> if (flagTense) {
                view!!.findViewById<TextView>(R.id.tvOp4Aorist).background =
                    resources.getDrawable(R.drawable.dr_button_select)
            } else {
                view!!.findViewById<TextView>(R.id.tvOp4Aorist).background =
                    resources.getDrawable(R.drawable.dr_button_select)
            }
            "32" -> view!!.findViewById<TextView>(R.id.tvOp4Perfect).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "64" -> if (flagTenseFuture) {
                view!!.findViewById<TextView>(R.id.tvOp4Pluperfect).background =
                    resources.getDrawable(R.drawable.dr_button_select)
            } else {
                view!!.findViewById<TextView>(R.id.tvOp4Pluperfect).background =
                    resources.getDrawable(R.drawable.dr_button_select)
            }
        }

        // Voice codes 1, 2, 4 and 6 map to tvOp4Active, tvOp4Middle, tvOp4Passive and
        // tvOp4MidPass; any other value skips the group.
        when (selectedOp4Voice) {
            "1" -> view!!.findViewById<TextView>(R.id.tvOp4Active).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "2" -> view!!.findViewById<TextView>(R.id.tvOp4Middle).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "4" -> view!!.findViewById<TextView>(R.id.tvOp4Passive).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "6" -> view!!.findViewById<TextView>(R.id.tvOp4MidPass).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
        }

        when (voice) {
            "1" -> view!!.findViewById<TextView>(R.id.tvOp4Active).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "2" -> view!!.findViewById<TextView>(R.id.tvOp4Middle).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "4" -> view!!.findViewById<TextView>(R.id.tvOp4Passive).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "6" -> view!!.findViewById<TextView>(R.id.tvOp4MidPass).background =
                resources.getDrawable(R.drawable.dr_button_select)
        }

        // Mood codes 1, 2, 4, 8, 16 and 32 map to the indicative, subjunctive, imperative,
        // infinitive, optative and particle buttons of panel four.
        when (selectedOp4Mood) {
            "1" -> view!!.findViewById<TextView>(R.id.tvOp4Indicative).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "2" -> view!!.findViewById<TextView>(R.id.tvOp4Subjunctive).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "4" -> view!!.findViewById<TextView>(R.id.tvOp4Imperative).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "8" -> view!!.findViewById<TextView>(R.id.tvOp4Infinitive).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "16" -> view!!.findViewById<TextView>(R.id.tvOp4Optative).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "32" -> view!!.findViewById<TextView>(R.id.tvOp4Particle).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
        }

        when (mood) {
            "1" -> view!!.findViewById<TextView>(R.id.tvOp4Indicative).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "2" -> view!!.findViewById<TextView>(R.id.tvOp4Subjunctive).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "4" -> view!!.findViewById<TextView>(R.id.tvOp4Imperative).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "8" -> view!!.findViewById<TextView>(R.id.tvOp4Infinitive).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "16" -> view!!.findViewById<TextView>(R.id.tvOp4Optative).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "32" -> view!!.findViewById<TextView>(R.id.tvOp4Particle).background =
                resources.getDrawable(R.drawable.dr_button_select)
        }

        // Case codes 1, 2, 4, 8 and 16 map to tvOp4Nomintive, tvOp4Genitive, tvOp4Dative,
        // tvOp4Accusative and tvOp4Vacative, and 9 maps to the combined tvOp4NomAcc button.
        when (selectedOp4Case) {
            "1" -> view!!.findViewById<TextView>(R.id.tvOp4Nomintive).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "2" -> view!!.findViewById<TextView>(R.id.tvOp4Genitive).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "4" -> view!!.findViewById<TextView>(R.id.tvOp4Dative).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "8" -> view!!.findViewById<TextView>(R.id.tvOp4Accusative).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "16" -> view!!.findViewById<TextView>(R.id.tvOp4Vacative).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "9" -> view!!.findViewById<TextView>(R.id.tvOp4NomAcc).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
        }

        when (case) {
            "1" -> view!!.findViewById<TextView>(R.id.tvOp4Nomintive).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "2" -> view!!.findViewById<TextView>(R.id.tvOp4Genitive).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "4" -> view!!.findViewById<TextView>(R.id.tvOp4Dative).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "8" -> view!!.findViewById<TextView>(R.id.tvOp4Accusative).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "16" -> view!!.findViewById<TextView>(R.id.tvOp4Vacative).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "9" -> view!!.findViewById<TextView>(R.id.tvOp4NomAcc).background =
                resources.getDrawable(R.drawable.dr_button_select)
        }

        // Gender codes 1, 2 and 4 map to the single-gender buttons, and 3, 5 and 7 map to
        // tvOp4MasFem, tvOp4MasNeut and tvOp4MasFemNeut.
        when (selectedOp4Gender) {
            "1" -> view!!.findViewById<TextView>(R.id.tvOp4Masculine).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "2" -> view!!.findViewById<TextView>(R.id.tvOp4Feminine).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "4" -> view!!.findViewById<TextView>(R.id.tvOp4Neuter).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "3" -> view!!.findViewById<TextView>(R.id.tvOp4MasFem).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "5" -> view!!.findViewById<TextView>(R.id.tvOp4MasNeut).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "7" -> view!!.findViewById<TextView>(R.id.tvOp4MasFemNeut).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
        }

        when (gender) {
            "1" -> view!!.findViewById<TextView>(R.id.tvOp4Masculine).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "2" -> view!!.findViewById<TextView>(R.id.tvOp4Feminine).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "4" -> view!!.findViewById<TextView>(R.id.tvOp4Neuter).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "3" -> view!!.findViewById<TextView>(R.id.tvOp4MasFem).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "5" -> view!!.findViewById<TextView>(R.id.tvOp4MasNeut).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "7" -> view!!.findViewById<TextView>(R.id.tvOp4MasFemNeut).background =
                resources.getDrawable(R.drawable.dr_button_select)
        }

        // Number codes 1, 2 and 3 map to tvOp4Singular, tvOp4Plural and the combined tvOp4SingPl.
        when (selectedOp4Number) {
            "1" -> view!!.findViewById<TextView>(R.id.tvOp4Singular).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "2" -> view!!.findViewById<TextView>(R.id.tvOp4Plural).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "3" -> view!!.findViewById<TextView>(R.id.tvOp4SingPl).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
        }

        when (number) {
            "1" -> view!!.findViewById<TextView>(R.id.tvOp4Singular).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "2" -> view!!.findViewById<TextView>(R.id.tvOp4Plural).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "3" -> view!!.findViewById<TextView>(R.id.tvOp4SingPl).background =
                resources.getDrawable(R.drawable.dr_button_select)
        }
    }




    // Paints the graded result on panel one from three pairs of arguments. In each pair the first
    // member gets the select look and the second the incorrect look, and callers pass the expected
    // value first and the pick second. The incorrect look is applied first in each group, so when
    // both name the same button it ends selected. Example: arguments "1" and "8" for case give
    // tvAccusative incorrect and tvNomintive selected.
    private fun callOptionOne( selectedOp1: String, caseId: String, gen: String, selectedOp22: String, num: String, selectedOp3: String) {
        // For case, caseId, the second argument, is painted incorrect, and the first argument is
        // painted selected below.
        if (caseId == "1") {
            val tvNominative = requireView().findViewById<TextView>(R.id.tvNomintive)
            tvNominative.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (caseId == "2") {
            val tvGenitive = requireView().findViewById<TextView>(R.id.tvGenitive)
            tvGenitive.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (caseId == "4") {
            val tvDative = requireView().findViewById<TextView>(R.id.tvDative)
            tvDative.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (caseId == "8") {
            val tvAccusative = requireView().findViewById<TextView>(R.id.tvAccusative)
            tvAccusative.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (caseId == "16") {
            val tvVacative = requireView().findViewById<TextView>(R.id.tvVacative)
            tvVacative.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (caseId == "9") {
            val tvNomAcc = requireView().findViewById<TextView>(R.id.tvNomAcc)
            tvNomAcc.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        }
        // The first argument's case button is painted selected last, so it overrides the incorrect
        // look when both codes are equal.
        if (selectedOp1 == "1") {
            val tvNominative = requireView().findViewById<TextView>(R.id.tvNomintive)
            tvNominative.background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (selectedOp1 == "2") {
            val tvGenitive = requireView().findViewById<TextView>(R.id.tvGenitive)
            tvGenitive.background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (selectedOp1 == "4") {
            val tvDative = requireView().findViewById<TextView>(R.id.tvDative)
            tvDative.background = resources.getDrawable(R.drawable.dr_button_select)
        } else if(selectedOp1 == "8") {
            val tvAccusative = requireView().findViewById<TextView>(R.id.tvAccusative)
            tvAccusative.background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (selectedOp1 == "16") {
            val tvVacative = requireView().findViewById<TextView>(R.id.tvVacative)
            tvVacative.background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (selectedOp1 == "9") {
            val tvNomAcc = requireView().findViewById<TextView>(R.id.tvNomAcc)
            tvNomAcc.background = resources.getDrawable(R.drawable.dr_button_select)
        }




        // For gender, the fourth argument, selectedOp22, is painted incorrect, and the third, gen,
        // is painted selected below.
        if (selectedOp22 == "1") {
            val tvMasculine = requireView().findViewById<TextView>(R.id.tvMasculine)
            tvMasculine.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp22 == "2") {
            val tvFeminine = requireView().findViewById<TextView>(R.id.tvFeminine)
            tvFeminine.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp22 == "4") {
            val tvNeuter = requireView().findViewById<TextView>(R.id.tvNeuter)
            tvNeuter.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp22 == "3") {
            val tvMasFem = requireView().findViewById<TextView>(R.id.tvMasFem)
            tvMasFem.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp22 == "5") {
            val tvMasNeut = requireView().findViewById<TextView>(R.id.tvMasNeut)
            tvMasNeut.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp22 == "7") {
            val tvMasFemNeut = requireView().findViewById<TextView>(R.id.tvMasFemNeut)
            tvMasFemNeut.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        }
        if (gen == "1") {
            val tvMasculine = requireView().findViewById<TextView>(R.id.tvMasculine)
            tvMasculine.background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (gen == "2") {
            val tvFeminine = requireView().findViewById<TextView>(R.id.tvFeminine)
            tvFeminine.background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (gen == "4") {
            val tvNeuter = requireView().findViewById<TextView>(R.id.tvNeuter)
            tvNeuter.background = resources.getDrawable(R.drawable.dr_button_select)
        } else if(gen == "3") {
            val tvMasFem = requireView().findViewById<TextView>(R.id.tvMasFem)
            tvMasFem.background = resources.getDrawable(R.drawable.dr_button_select)
        } else if(gen == "5") {
            val tvMasNeut = requireView().findViewById<TextView>(R.id.tvMasNeut)
            tvMasNeut.background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (gen == "7") {
            val tvMasFemNeut = requireView().findViewById<TextView>(R.id.tvMasFemNeut)
            tvMasFemNeut.background = resources.getDrawable(R.drawable.dr_button_select)
        }

        // For number, the sixth argument, selectedOp3, is painted incorrect, and the fifth, num,
        // is painted selected below.
        if (selectedOp3 == "1") {
            val tvSingular = requireView().findViewById<TextView>(R.id.tvSingular)
            tvSingular.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp3 == "2") {
            val tvPlural = requireView().findViewById<TextView>(R.id.tvPlural)
            tvPlural.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp3 == "3") {
            val tvSingPl = requireView().findViewById<TextView>(R.id.tvSingPl)
            tvSingPl.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        }
        if (num == "1") {
            val tvSingular = requireView().findViewById<TextView>(R.id.tvSingular)
            tvSingular.background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (num == "2") {
            val tvPlural = requireView().findViewById<TextView>(R.id.tvPlural)
            tvPlural.background = resources.getDrawable(R.drawable.dr_button_select)
        } else if( num == "3") {
            val tvSingPl = requireView().findViewById<TextView>(R.id.tvSingPl)
            tvSingPl.background = resources.getDrawable(R.drawable.dr_button_select)
        }
    }

    // Paints the graded result on panel three for tense, voice, mood, person and number. In each
    // group the pick gets the incorrect look first and the expected value the select look second,
    // so a matching group ends selected. requireView throws IllegalStateException when the
    // fragment has no view. Person codes 1, 2, 4 and 5 map to tvOp3First, tvOp3Second, tvOp3Third
    // and tvOp3FirstThird.
    private fun callOptionThree(selectedOp3Tense: String, tense:String,
                                selectedOp3Voice: String, voice:String,
                                selectedOp3Mood: String, mood:String,
                                selectedOp3Person: String, person:String,
                                selectedOp3Number: String, number:String)
    {
        // Mark the selected tense option as incorrect
        if (selectedOp3Tense == "1") {
            requireView().findViewById<TextView>(R.id.tvOp3Present)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Tense == "2") {
            requireView().findViewById<TextView>(R.id.tvOp3Imperfect)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Tense == "4") {
            requireView().findViewById<TextView>(R.id.tvOp3Future)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Tense == "8" && flagTense) {
            requireView().findViewById<TextView>(R.id.tvOp3Aorist)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Tense == "8") {
            requireView().findViewById<TextView>(R.id.tvOp3Aorist)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Tense == "32") {
            requireView().findViewById<TextView>(R.id.tvOp3Perfect)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Tense == "64" && flagTenseFuture) {
            requireView().findViewById<TextView>(R.id.tvOp3Pluperfect)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Tense == "64") {
            requireView().findViewById<TextView>(R.id.tvOp3Pluperfect)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        }

        // Determine the correct answers and give them a background
        if (tense == "1") {
            requireView().findViewById<TextView>(R.id.tvOp3Present)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        } else if (tense == "2") {
            requireView().findViewById<TextView>(R.id.tvOp3Imperfect)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        } else if (tense == "4") {
            requireView().findViewById<TextView>(R.id.tvOp3Future)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        } else if (tense == "8" && flagTense) {
            requireView().findViewById<TextView>(R.id.tvOp3Aorist)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        } else if (tense == "8") {
            requireView().findViewById<TextView>(R.id.tvOp3Aorist)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        } else if (tense == "32") {
            requireView().findViewById<TextView>(R.id.tvOp3Perfect)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        } else if (tense == "64" && flagTenseFuture) {
            requireView().findViewById<TextView>(R.id.tvOp3Pluperfect)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        } else if (tense == "64") {
            requireView().findViewById<TextView>(R.id.tvOp3Pluperfect)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        }

        // Mark the selected voice option as incorrect
        if (selectedOp3Voice == "1") {
            requireView().findViewById<TextView>(R.id.tvOp3Active)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Voice == "2") {
            requireView().findViewById<TextView>(R.id.tvOp3Middle)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Voice == "4") {
            requireView().findViewById<TextView>(R.id.tvOp3Passive)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Voice == "6") {
            requireView().findViewById<TextView>(R.id.tvOp3MidPass)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        }

        // Determine what the correct answer is and highlight it
        if (voice == "1") {
            requireView().findViewById<TextView>(R.id.tvOp3Active)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        } else if (voice == "2") {
            requireView().findViewById<TextView>(R.id.tvOp3Middle)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        } else if (voice == "4") {
            requireView().findViewById<TextView>(R.id.tvOp3Passive)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        } else if (voice == "6") {
            requireView().findViewById<TextView>(R.id.tvOp3MidPass)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        }

        // Mark the selected mood option as incorrect
        if (selectedOp3Mood == "1") {
            requireView().findViewById<TextView>(R.id.tvOp3Indicative)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Mood == "2") {
            requireView().findViewById<TextView>(R.id.tvOp3Subjunctive)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Mood == "4") {
            requireView().findViewById<TextView>(R.id.tvOp3Imperative)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Mood == "8") {
            requireView().findViewById<TextView>(R.id.tvOp3Infinitive)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Mood == "16") {
            requireView().findViewById<TextView>(R.id.tvOp3Optative)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Mood == "32") {
            requireView().findViewById<TextView>(R.id.tvOp3Particle)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        }

        // Determine the correct answer and highlight it
        if (mood == "1") {
            requireView().findViewById<TextView>(R.id.tvOp3Indicative)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        } else if (mood == "2") {
            requireView().findViewById<TextView>(R.id.tvOp3Subjunctive)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        } else if (mood == "4") {
            requireView().findViewById<TextView>(R.id.tvOp3Imperative)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        } else if (mood == "8") {
            requireView().findViewById<TextView>(R.id.tvOp3Infinitive)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        } else if (mood == "16") {
            requireView().findViewById<TextView>(R.id.tvOp3Optative)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        } else if (mood == "32") {
            requireView().findViewById<TextView>(R.id.tvOp3Particle)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        }

        // Mark the selected person option as incorrect
        if (selectedOp3Person == "1") {
            requireView().findViewById<TextView>(R.id.tvOp3First)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Person == "2") {
            requireView().findViewById<TextView>(R.id.tvOp3Second)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Person == "4") {
            requireView().findViewById<TextView>(R.id.tvOp3Third)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Person == "5") {
            requireView().findViewById<TextView>(R.id.tvOp3FirstThird)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        }

        // Determine the correct answer and highlight it
        if (person == "1") {
            requireView().findViewById<TextView>(R.id.tvOp3First)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        } else if (person == "2") {
            requireView().findViewById<TextView>(R.id.tvOp3Second)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        } else if (person == "4") {
            requireView().findViewById<TextView>(R.id.tvOp3Third)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        } else if (person == "5") {
            requireView().findViewById<TextView>(R.id.tvOp3FirstThird)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        }

        // Mark the selected number option as incorrect
        if (selectedOp3Number == "1") {
            requireView().findViewById<TextView>(R.id.tvOp3Singular)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Number == "2") {
            requireView().findViewById<TextView>(R.id.tvOp3Plural)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Number == "3") {
            requireView().findViewById<TextView>(R.id.tvOp3SingPl)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        }

        // Determine the correct answer and highlight it
        if (number == "1") {
            requireView().findViewById<TextView>(R.id.tvOp3Singular)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        } else if (number == "2") {
            requireView().findViewById<TextView>(R.id.tvOp3Plural)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        } else if (number == "3") {
            requireView().findViewById<TextView>(R.id.tvOp3SingPl)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        }
    }


    // Paints panel two's result for tense, voice and mood, pick first and expected value second in
    // each pair. The pick parameters are nullable, but a null matches no branch and leaves its
    // group alone; the callers in this class pass the non-null selectedOp2 fields.
    private fun callOptionTwo(
        selectedOp2Tense: String?,
        tense: String,
        selectedOp2Voice: String?,
        voice: String,
        selectedOp2Mood: String?,
        mood: String
    ) {
        if (selectedOp2Tense == "1") {
            view!!.findViewById<TextView>(R.id.tvPresent).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp2Tense == "2") {
            view!!.findViewById<TextView>(R.id.tvImperfect).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp2Tense == "4") {
            view!!.findViewById<TextView>(R.id.tvFuture).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp2Tense == "8" && flagTense) {
            view!!.findViewById<TextView>(R.id.tvAorist).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp2Tense == "8") {
            view!!.findViewById<TextView>(R.id.tvAorist).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp2Tense == "32") {
            view!!.findViewById<TextView>(R.id.tvPerfect).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp2Tense == "64" && flagTenseFuture) {
            view!!.findViewById<TextView>(R.id.tvPluperfect).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp2Tense == "64") {
            view!!.findViewById<TextView>(R.id.tvPluperfect).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        }

        if (tense == "1") {
            view!!.findViewById<TextView>(R.id.tvPresent).background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (tense == "2") {
            view!!.findViewById<TextView>(R.id.tvImperfect).background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (tense == "4") {
            view!!.findViewById<TextView>(R.id.tvFuture).background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (tense == "8" && flagTense) {
            view!!.findViewById<TextView>(R.id.tvAorist).background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (tense == "8") {
            view!!.findViewById<TextView>(R.id.tvAorist).background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (tense == "32") {
            view!!.findViewById<TextView>(R.id.tvPerfect).background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (tense == "64" && flagTenseFuture) {
            view!!.findViewById<TextView>(R.id.tvPluperfect).background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (tense == "64") {
            view!!.findViewById<TextView>(R.id.tvPluperfect).background = resources.getDrawable(R.drawable.dr_button_select)
        }

        if (selectedOp2Voice == "1") {
            view!!.findViewById<TextView>(R.id.tvActive).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp2Voice == "2") {
            view!!.findViewById<TextView>(R.id.tvMiddle).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp2Voice == "4") {
            view!!.findViewById<TextView>(R.id.tvPassive).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp2Voice == "6") {
            view!!.findViewById<TextView>(R.id.tvMidPass).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        }

        if (voice == "1") {
            view!!.findViewById<TextView>(R.id.tvActive).background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (voice == "2") {
            view!!.findViewById<TextView>(R.id.tvMiddle).background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (voice == "4") {
            view!!.findViewById<TextView>(R.id.tvPassive).background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (voice == "6") {
            view!!.findViewById<TextView>(R.id.tvMidPass).background = resources.getDrawable(R.drawable.dr_button_select)
        }

        if (selectedOp2Mood == "1") {
            view!!.findViewById<TextView>(R.id.tvIndicative).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp2Mood == "2") {
            view!!.findViewById<TextView>(R.id.tvSubjunctive).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp2Mood == "4") {
            view!!.findViewById<TextView>(R.id.tvImperative).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp2Mood == "8") {
            view!!.findViewById<TextView>(R.id.tvInfinitive).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp2Mood == "16") {
            view!!.findViewById<TextView>(R.id.tvOptative).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp2Mood == "32") {
            view!!.findViewById<TextView>(R.id.tvParticle).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        }

        if (mood == "1") {
            view!!.findViewById<TextView>(R.id.tvIndicative).background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (mood == "2") {
            view!!.findViewById<TextView>(R.id.tvSubjunctive).background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (mood == "4") {
            view!!.findViewById<TextView>(R.id.tvImperative).background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (mood == "8") {
            view!!.findViewById<TextView>(R.id.tvInfinitive).background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (mood == "16") {
            view!!.findViewById<TextView>(R.id.tvOptative).background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (mood == "32") {
            view!!.findViewById<TextView>(R.id.tvParticle).background = resources.getDrawable(R.drawable.dr_button_select)
        }

    }

    // Prepares the lexical form display for the word at index. With
    // ChapterDetailsFragment.isLexicalForm on, a wheel offers a prompt plus shuffled candidates,
    // and only the correct choice reveals the form and its meaning. Otherwise both are shown at
    // once. Called from setUI for index 0 and on every advance.
    private fun callPicker(index: Int) {
        //Lexical form picker
        if (ChapterDetailsFragment.isLexicalForm) {
            // The picker becomes visible, the answer text is hidden, and the meaning is cleared so
            // the previous word's meaning does not stay on screen.
            view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvLexicalForm).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tvLexicalMeaning).text = ""

            lexicalFormList = ArrayList()
            lexicalFormList.removeAll(lexicalFormList)
            lexicalFormList.clear()

            // The prompt goes in first so it can be found again after the shuffle.
            lexicalFormList.add(getString(R.string.choose_lexical_form))
            // Takes originallexicalFormList entries 0 to 4 and skips one equal to the correct
            // form. The wheel therefore holds 7 entries when the correct form is not among those
            // five and 6 when it is. A list shorter than five throws IndexOutOfBoundsException.
            for (i in 0..4) {
                if (getInfectedFormInfo[index].lexicalForm != originallexicalFormList[i].lexicalForm.toString()) {
                    lexicalFormList.add(originallexicalFormList[i].lexicalForm.toString())
                }
            }

            // The correct form is added last and then mixed in among the candidates by the
            // shuffle.
            lexicalFormList.add(getInfectedFormInfo[index].lexicalForm)

            // The shuffle puts the correct form and the prompt at random slots; the swap below
            // moves the prompt back to slot 0.
            Collections.shuffle(lexicalFormList)
            // Keep the "choose" prompt as the first entry after shuffling
            Collections.swap(
                lexicalFormList,
                0,
                lexicalFormList.indexOf(getString(R.string.choose_lexical_form))
            )
            // displayedValues is cleared before the range changes, so the previous word's array is
            // never used with the new range.
            view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).displayedValues = null

            view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).minValue = 0
            // One wheel value per entry: 7 entries give values 0 to 6, and value 0 is the prompt.
            view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).maxValue = lexicalFormList.size - 1

            view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).displayedValues = lexicalFormList.toTypedArray()
            // Without wrapping, the prompt stays at the top end and the wheel does not cycle past
            // the last candidate.
            view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).wrapSelectorWheel = false

            // The new listener replaces the previous word's and captures this call's index, so it
            // always checks against the word now on screen.
            view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
                override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                    // Reads the label at the picker's current value, the same position as newVal
                    // in this callback.
                    lexicalFormValue = (
                        view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).displayedValues[view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).value]
                    )

                    // The prompt and the wrong forms do nothing, so the user keeps turning until
                    // the correct form comes up.
                    if (lexicalFormValue != getString(R.string.choose_lexical_form)) {
                        // Choosing the correct form hides the wheel, shows the form and its
                        // meaning, and opens the lexical gate in callCheckNext.
                        if(lexicalFormValue ==getInfectedFormInfo[index].lexicalForm){
                            view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).visibility = View.GONE
                            view!!.findViewById<TextView>(R.id.tvLexicalForm).visibility = View.VISIBLE
                            view!!.findViewById<TextView>(R.id.tvLexicalMeaning).visibility = View.VISIBLE
                            isLexical = true
                            view!!.findViewById<TextView>(R.id.tvLexicalForm).text = lexicalFormValue
                            view!!.findViewById<TextView>(R.id.tvLexicalMeaning).text =
                                getInfectedFormInfo[index].lexicalFormMeaning
                        }
                    }
                }
            })
        } else {
            // With the lexical quiz off, the form and meaning are shown at once and isLexical is
            // not needed for grading.
            view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tvLexicalForm).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvLexicalMeaning).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvLexicalForm).text = getInfectedFormInfo[index].lexicalForm
            view!!.findViewById<TextView>(R.id.tvLexicalMeaning).text = getInfectedFormInfo[index].lexicalFormMeaning
        }
    }

    // Handles tvSetup. It passes the book details and book data to updateList of the screen named
    // by fromFlag, through a fresh instance of that fragment class, and then leaves with the
    // activity's back press. Any other fromFlag value skips the update but still goes back.
    private fun callSetUp() {
        if (bookDetailParceble.fromFlag == "FrequencyDetails") {
            getMainActivity()?.let {
                FrequencySetDetailsFragment()
                    .updateList(it, bookDetailParceble, bookListModel)
            }
        } else if (bookDetailParceble.fromFlag == "ChapterDetails") {
            getMainActivity()?.let {
                ChapterDetailsFragment()
                    .updateList(it, bookDetailParceble, bookListModel)
            }
        }
        getMainActivity()?.onBackPressed()
    }

    // Opens WebActivity for tvHint with a plain intent carrying no extras.
    private fun callWebView() {
        startActivity(Intent(getMainActivity(), WebActivity::class.java))
    }

    // Grades panel one for a form counted as one of two. With listRemainAnsOp1 empty, this is the
    // pair's first word: each picked code may match this form or the next entry, and the form not
    // fully matched is stored for the second word. With the list filled, this is the second word,
    // graded only against the stored codes, and the list is cleared whatever the outcome.
    // Counters, database write and painting follow callCheckNext.
    @SuppressLint("SetTextI18n")
    private fun checkSimilarAnsOp1(currentIndex: Int) {
        if (listRemainAnsOp1.size > 0) {
            // Second word: the stored triple at indexes 0 to 2 is the only accepted answer.
            if (selectedOp1Case == listRemainAnsOp1[0]
                && selectedOp1Gender == listRemainAnsOp1[1]
                && selectedOp1Number == listRemainAnsOp1[2]) {

                isClickCount = 1
                correctAnsCount += 1
                updateCorrectWordCountDB(getInfectedFormInfo[currentIndex].correctWordCount.toInt() + 1,getInfectedFormInfo[currentIndex].formID,currentIndex)
                requireView().findViewById<TextView>(R.id.tvCorrectCount).text = "$correctAnsCount"
                requireView().findViewById<TextView>(R.id.tvWordsCount).text ="${getTotalWordCount - 1} Remain"
                requireView().findViewById<TextView>(R.id.tvCheckNext).background =resources.getDrawable(R.drawable.dr_button_select)
                getTotalWordCount = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                wordCounts = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                // Clearing ends the pair, so the next word starts in the first-word branch again.
                listRemainAnsOp1.clear()

            } else {
                isClickCount = 1
                inCorrectAnsCount += 1
                requireView().findViewById<TextView>(R.id.tvIncorrectCount).text =inCorrectAnsCount.toString()
                requireView().findViewById<TextView>(R.id.tvCheckNext).background =resources.getDrawable(R.drawable.dr_option_incorrect)


                // The stored codes go in as expected values, in callOptionOne's expected-then-pick
                // order.
                callOptionOne(listRemainAnsOp1[0],selectedOp1Case,listRemainAnsOp1[1],selectedOp1Gender,listRemainAnsOp1[2],selectedOp1Number)
                if (!ChapterDetailsFragment.isRepeatIncorrectAns) {
                    wordCounts--
                    requireView().findViewById<TextView>(R.id.tvWordsCount).text = "$wordCounts Remain"
                    getTotalWordCount = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                    wordCounts = getTotalWordCount
                } else {
                    requireView().findViewById<TextView>(R.id.tvWordsCount).text = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString()
                    getTotalWordCount = requireView().findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                }

                // The pair also ends after a wrong answer, and the stored codes are dropped.
                listRemainAnsOp1.clear()
            }
        } else {
            // First word of a pair. The entry at currentIndex + 1 must exist, or this throws
            // IndexOutOfBoundsException. Each group is tested on its own against both entries.
            if ((selectedOp1Case == getInfectedFormInfo[currentIndex].case || selectedOp1Case == getInfectedFormInfo[currentIndex + 1].case)
                && (selectedOp1Gender == getInfectedFormInfo[currentIndex].gender || selectedOp1Gender == getInfectedFormInfo[currentIndex + 1].gender)
                && (selectedOp1Number == getInfectedFormInfo[currentIndex].number || selectedOp1Number == getInfectedFormInfo[currentIndex + 1].number)) {

                // Worked example: this form is case 1, gender 2, number 1, and the next is 8, 2,
                // 2. Picks 1, 2, 1 match this form fully, so 8, 2, 2 is stored for the second
                // word. Picks 8, 2, 2 pass the group test but not the full match, so 1, 2, 1 is
                // stored instead.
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
                // The database write goes to the form at currentIndex, the word on screen,
                // whichever entry the picks matched.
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

                // The other form of the pair is kept, so the next check grades against it.
                listRemainAnsOp1.addAll(listOf(getInfectedFormInfo[currentIndex + 1].case, getInfectedFormInfo[currentIndex + 1].gender, getInfectedFormInfo[currentIndex + 1].number))
                // Expected values come from this form and are painted in callOptionOne's
                // expected-then-pick order.
                callOptionOne(getInfectedFormInfo[currentIndex].case,selectedOp1Case,getInfectedFormInfo[currentIndex].gender,selectedOp1Gender,getInfectedFormInfo[currentIndex].number,selectedOp1Number)

                // Same count rule as callCheckNext: without repeat, 10 Remain becomes 9 Remain,
                // and with repeat it stays 10.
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

    // Panel-two version of checkSimilarAnsOp1 for tense, voice and mood. The first-word branch
    // also rewrites the partner's tense of 16 or 128, so a stored tense already holds the aorist
    // or pluperfect code when the second word is graded.
    @SuppressLint("SetTextI18n")
    private fun checkSimilarAnsOp2(currentIndex: Int) {
        if (listRemainAnsOp2.size > 0){
            // Second word: only the stored tense, voice and mood at indexes 0 to 2 are accepted.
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
                // Cleared so the next word starts a fresh pair check.
                listRemainAnsOp2.clear()
            } else {
                isClickCount = 1
                inCorrectAnsCount += 1
                requireView().findViewById<TextView>(R.id.tvIncorrectCount).text =inCorrectAnsCount.toString()
                requireView().findViewById<TextView>(R.id.tvCheckNext).background =resources.getDrawable(R.drawable.dr_option_incorrect)
                // callOptionTwo takes the pick first and the stored value second in each pair.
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
            // either form of the pair, whose tense gets the same 16 -> 8 / 128 -> 64 rewrite.
            getInfectedFormInfo[currentIndex + 1].tense = when (getInfectedFormInfo[currentIndex + 1].tense) { "16" -> "8"; "128" -> "64"; else -> getInfectedFormInfo[currentIndex + 1].tense }
            if ((selectedOp2Tense == getInfectedFormInfo[currentIndex].tense || selectedOp2Tense == getInfectedFormInfo[currentIndex + 1].tense)
                && (selectedOp2Voice == getInfectedFormInfo[currentIndex].voice || selectedOp2Voice == getInfectedFormInfo[currentIndex + 1].voice)
                && (selectedOp2Mood == getInfectedFormInfo[currentIndex].mood || selectedOp2Mood == getInfectedFormInfo[currentIndex + 1].mood)) {
                // A full match with this form stores the partner's values; any other passing
                // combination stores this form's values.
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
                // Credited to the form on screen at currentIndex, with its stored correct count
                // plus one.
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
                // After a wrong first answer the partner's values are stored, so the second word
                // is still graded on its own.
                listRemainAnsOp2.addAll(listOf(getInfectedFormInfo[currentIndex + 1].tense, getInfectedFormInfo[currentIndex + 1].voice, getInfectedFormInfo[currentIndex + 1].mood))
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

    // Panel-three version of the pair check over tense, voice, mood, person and number. The stored
    // list holds those five in that order, and the second word must match all five.
    private fun checkSimilarAnsOp3(currentIndex: Int) {

        if (listRemainAnsOp3.size > 0) {

            // Indexes 0 to 4 of the stored list follow the order in which the first-word branch
            // adds them.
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
                view!!.findViewById<TextView>(R.id.tvWordsCount).text = (getTotalWordCount - 1).toString() + " Remain"
                getTotalWordCount = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "")
                    .toInt()
                wordCounts = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString().replace("[^0-9]".toRegex(), "").toInt()
                // Clearing ends the pair whether the second word was right or wrong (see also the
                // wrong branch below).
                listRemainAnsOp3.clear()
            } else {

                isClickCount = 1
                inCorrectAnsCount = inCorrectAnsCount + 1
                view!!.findViewById<TextView>(R.id.tvIncorrectCount).text = inCorrectAnsCount.toString()
                view!!.findViewById<TextView>(R.id.tvCheckNext).background = resources.getDrawable(R.drawable.dr_option_incorrect)

                // The stored values stand in as the expected answer for painting.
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


                if (!ChapterDetailsFragment.isRepeatIncorrectAns) {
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

            // Each attribute must match either this form or the next one, whose tense gets the
            // same 16 -> 8 / 128 -> 64 rewrite.
            getInfectedFormInfo[currentIndex + 1].tense = when (getInfectedFormInfo[currentIndex + 1].tense) { "16" -> "8"; "128" -> "64"; else -> getInfectedFormInfo[currentIndex + 1].tense }
            // Five separate tests, each against both entries; all five must pass for the answer to
            // count as correct.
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
                    // This form was fully matched, so the partner's five values are kept for the
                    // second word.
                    listRemainAnsOp3.add(getInfectedFormInfo[currentIndex + 1].tense)
                    listRemainAnsOp3.add(getInfectedFormInfo[currentIndex + 1].voice)
                    listRemainAnsOp3.add(getInfectedFormInfo[currentIndex + 1].mood)
                    listRemainAnsOp3.add(getInfectedFormInfo[currentIndex + 1].person)
                    listRemainAnsOp3.add(getInfectedFormInfo[currentIndex + 1].number)
                } else {
                    // Otherwise this form's own values are kept, since the picks leaned on the
                    // partner.
                    listRemainAnsOp3.add(getInfectedFormInfo[currentIndex].tense)
                    listRemainAnsOp3.add(getInfectedFormInfo[currentIndex].voice)
                    listRemainAnsOp3.add(getInfectedFormInfo[currentIndex].mood)
                    listRemainAnsOp3.add(getInfectedFormInfo[currentIndex].person)
                    listRemainAnsOp3.add(getInfectedFormInfo[currentIndex].number)
                }

                isClickCount = 1
                correctAnsCount = correctAnsCount + 1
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

                // The expected values shown are those of the current form only; the other form of
                // the pair is kept for the next check.
                listRemainAnsOp3.addAll(listOf(getInfectedFormInfo[currentIndex + 1].tense, getInfectedFormInfo[currentIndex + 1].voice, getInfectedFormInfo[currentIndex + 1].mood, getInfectedFormInfo[currentIndex + 1].person, getInfectedFormInfo[currentIndex + 1].number))
                callOptionThree(
                    selectedOp3Tense, getInfectedFormInfo[currentIndex].tense, selectedOp3Voice,
                    getInfectedFormInfo[currentIndex].voice, selectedOp3Mood,
                    getInfectedFormInfo[currentIndex].mood, selectedOp3Person,
                    getInfectedFormInfo[currentIndex].person, selectedOp3Number,
                    getInfectedFormInfo[currentIndex].number
                )

                if (!ChapterDetailsFragment.isRepeatIncorrectAns) {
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

    // Gender pick for panel one with code 2, stored in selectedOp1Gender. It raises isOp1Gender
    // and repaints the six gender buttons so only tvFeminine looks selected. After grading, the
    // tap only drops touch focus.
    private fun feminine() {
        if (isClickCount == 1) {
            view!!.findViewById<TextView>(R.id.tvFeminine).isFocusableInTouchMode = false
        } else {
            selectedOp1Gender = "2"
            isOp1Gender = true
            view!!.findViewById<TextView>(R.id.tvMasculine).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvFeminine).background = resources.getDrawable(R.drawable.dr_button_select)
            view!!.findViewById<TextView>(R.id.tvNeuter).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvMasFem).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvMasNeut).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvMasFemNeut).background = resources.getDrawable(R.drawable.dr_button_disable)
        }

    }

    // Case pick for panel one with code 4, stored in selectedOp1Case. The six case buttons are
    // repainted with tvDative selected. After grading, the tap changes no selection, leaving the
    // painted result in place.
    private fun dative() {
        if (isClickCount == 1) {
            view!!.findViewById<TextView>(R.id.tvDative).isFocusableInTouchMode = false
        } else {
            selectedOp1Case = "4"
            isOp1Case = true
            view!!.findViewById<TextView>(R.id.tvNomintive).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvGenitive).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvDative).background = resources.getDrawable(R.drawable.dr_button_select)
            view!!.findViewById<TextView>(R.id.tvAccusative).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvVacative).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvNomAcc).background = resources.getDrawable(R.drawable.dr_button_disable)
        }

    }

    // Panel-four gender pick with code 2. It writes selectedOp4Gender and isOp4Gender and repaints
    // only the panel-four gender buttons.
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

    // Panel-four case pick with code 4. The stored code is compared with the form's case in
    // callCheckNext or checkSimilarAnsOp4.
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
        // Second word: all six stored codes at indexes 0 to 5 must match, and the list is cleared
        // in both outcomes.
        if (listRemainAnsOp4.size > 0) {
            if ((selectedOp4Tense.equals(listRemainAnsOp4[0]) && selectedOp4Voice.equals(listRemainAnsOp4[1]) &&
                            selectedOp4Mood.equals(listRemainAnsOp4[2]) &&
                            selectedOp4Case.equals(listRemainAnsOp4[3]) &&
                            selectedOp4Gender.equals(listRemainAnsOp4[4]) &&
                            selectedOp4Number.equals(listRemainAnsOp4[5]))
            ) {
                isClickCount = 1
                correctAnsCount += 1
                // clickedPosition is the currentIndex passed by callCheckNext, so the write goes
                // to the form on screen.
                updateCorrectWordCountDB(getInfectedFormInfo[clickedPosition].correctWordCount.toInt() + 1, getInfectedFormInfo[clickedPosition].formID, clickedPosition)
                view!!.findViewById<TextView>(R.id.tvCorrectCount).text   = correctAnsCount.toString()
                view!!.findViewById<TextView>(R.id.tvCheckNext).background = resources.getDrawable(R.drawable.dr_button_select)
                view!!.findViewById<TextView>(R.id.tvWordsCount).text = (getTotalWordCount - 1).toString() + " Remain"
                val s = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                getTotalWordCount = s.replace("[^0-9]".toRegex(), "").toInt()
                val s1 = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                wordCounts = s1.replace("[^0-9]".toRegex(), "").toInt()
                listRemainAnsOp4.clear()
            } else {
                isClickCount = 1
                inCorrectAnsCount += 1
                view!!.findViewById<TextView>(R.id.tvIncorrectCount).text = inCorrectAnsCount.toString()
                view!!.findViewById<TextView>(R.id.tvCheckNext).background = resources.getDrawable(R.drawable.dr_option_incorrect)

                // The stored codes are painted as the expected values next to the picks.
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
                if (!ChapterDetailsFragment.isRepeatIncorrectAns) {
                    wordCounts -= 1
                    view!!.findViewById<TextView>(R.id.tvWordsCount).text   = wordCounts.toString() + " Remain"
                    val s = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                    getTotalWordCount = s.replace("[^0-9]".toRegex(), "").toInt()
                    wordCounts = getTotalWordCount
                } else {
                    view!!.findViewById<TextView>(R.id.tvWordsCount).text = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                    val s = view!!.findViewById<TextView>(R.id.tvWordsCount).text.toString()
                    getTotalWordCount = s.replace("[^0-9]".toRegex(), "").toInt()
                }
                listRemainAnsOp4.clear()
            }
        } else {
            // The form at clickedPosition + 1 must exist, or this throws
            // IndexOutOfBoundsException. Each of the six fields may match either form
            // independently; the partner's tense gets the same 16 -> 8 / 128 -> 64 rewrite.
            getInfectedFormInfo[clickedPosition + 1].tense = when (getInfectedFormInfo[clickedPosition + 1].tense) { "16" -> "8"; "128" -> "64"; else -> getInfectedFormInfo[clickedPosition + 1].tense }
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
                // A full match with the form at clickedPosition leaves the partner open, so the
                // partner's values are stored; otherwise this form's values are stored.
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
                isClickCount = 1
                correctAnsCount += 1
                // Credited to the form at clickedPosition, with its stored correct count plus one.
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
                // The expected values shown here always come from the form at clickedPosition; the
                // other form of the pair is kept for the next check.
                listRemainAnsOp4.addAll(listOf(getInfectedFormInfo[clickedPosition + 1].tense, getInfectedFormInfo[clickedPosition + 1].voice, getInfectedFormInfo[clickedPosition + 1].mood, getInfectedFormInfo[clickedPosition + 1].case, getInfectedFormInfo[clickedPosition + 1].gender, getInfectedFormInfo[clickedPosition + 1].number))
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

                if (!ChapterDetailsFragment.isRepeatIncorrectAns) {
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
    // Person pick for panel three with code 1. tvOp3First and the other synthetic properties come
    // from the fr_optionform import and resolve against the fragment's view, so they need that
    // view to exist.
    private fun firstOp3() {
        if (isClickCount == 1) {
            tvOp3First.isFocusableInTouchMode = false
        } else {
            // Stored in selectedOp3Person and compared with the form's person field; isOp3Person
            // is one of panel three's five required flags.
            selectedOp3Person = "1"
            isOp3Person = true
            tvOp3First.background = resources.getDrawable(R.drawable.dr_button_select)
            tvOp3Second.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOp3Third.background = resources.getDrawable(R.drawable.dr_button_disable)
            tvOp3FirstThird.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    // Person pick for panel three with code 5, for the combined tvOp3FirstThird button. After
    // grading, it only drops that button's touch focus.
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


    // Tense pick for panel two with code 4. It writes selectedOp2Tense and isOp2Tense through
    // synthetic properties and repaints the six tense buttons with tvFuture selected.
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

    // Panel-three tense pick with code 4; the other five tense buttons of panel three are greyed.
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

    // Panel-four tense pick with code 4. After grading, only tvOp4Future's touch focus changes.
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

        // Case pick for panel one with code 2. It raises isOp1Case and repaints the six case
        // buttons with tvGenitive selected. Once graded, the tap only drops touch focus.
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
        // Panel-four case pick with code 2. It writes selectedOp4Case and isOp4Case and repaints
        // the panel-four case buttons.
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
//*********** getData() method Start **********************//
    private fun getData(arraySize: Int, edRequireCorrectAns: String) {
       // Builds getInfectedFormInfo with arraySize entries, taking edRequireCorrectAns as the
       // repeat count. Above 1, the whole formList is appended that many times and the first
       // arraySize entries are taken; forms f0, f1, f2 with count 2 give f0 f1 f2 f0 f1 f2.
       // Otherwise the first arraySize entries of formList are used, and it must hold that many.
       // Each entry is copied field by field into a new WordsCountModel.
       val getRepeatCount: Int =Integer.parseInt(edRequireCorrectAns)
        val repeatedList = ArrayList<WordsCountModel>()

            // Repeat the whole form list once per required correct answer
            if (getRepeatCount > 1) {
                // The inner loop's i shadows the outer one, so the outer loop only counts the
                // repeats.
                for (i in 0 until getRepeatCount) {
                    for (i in 0.. bookDetailParceble.formList!!.size - 1) {
                        repeatedList.addAll(listOf(bookDetailParceble.formList!![i]))
                    }
                }
            }



        if (arraySize > 0) {
            if (getRepeatCount > 1) {
                // arraySize must not exceed the repeat count times the form list size, or
                // repeatedList[i] throws IndexOutOfBoundsException.
                for (i in 0..arraySize - 1) {
                    // A new object per entry, so repeated forms are separate entries and grading's
                    // tense rewrites on one leave the others and formList alone.
                    val getInfectedForm = WordsCountModel()
                    getInfectedForm.setInfectedWord(repeatedList[i].getInfectedWord())
                    getInfectedForm.setFormID(repeatedList[i].getFormID())
                    getInfectedForm.setCase(repeatedList[i].getCase())
                    getInfectedForm.setGender(repeatedList[i].getGender())
                    getInfectedForm.setNumber(repeatedList[i].getNumber())
                    getInfectedForm.setTense(repeatedList[i].getTense())
                    getInfectedForm.setVoice(repeatedList[i].getVoice())
                    getInfectedForm.setMood(repeatedList[i].getMood())
                    getInfectedForm.setPerson(repeatedList[i].getPerson())
                    getInfectedForm.setHint_One_Text(repeatedList[i].getHint_One_Text())
                    getInfectedForm.setHint_Two_Text(repeatedList[i].getHint_Two_Text())
                    getInfectedForm.setPrincipal_Text(repeatedList[i].getPrincipal_Text())
                    getInfectedForm.setLexicalForm(repeatedList[i].getLexicalForm())
                    getInfectedForm.setLexicalFormMeaning(repeatedList[i].getLexicalFormMeaning())
                    getInfectedForm.setWordEachCount(repeatedList[i].getWordEachCount())
                    getInfectedForm.setWordTotalCount(repeatedList[i].getWordTotalCount())
                    getInfectedForm.setCorrectWordCount(repeatedList[i].getCorrectWordCount())
                    getInfectedFormInfo.add(getInfectedForm)
                }
            } else {
                // With a repeat count of 1 or less, entries come straight from formList without
                // repeating.
                for (i in 0..arraySize - 1) {

                    val wordModel = WordsCountModel()
                    wordModel.setInfectedWord(bookDetailParceble.formList!![i].getInfectedWord())
                    wordModel.setFormID(bookDetailParceble.formList!![i].getFormID())
                    wordModel.setCase(bookDetailParceble.formList!![i].getCase())
                    wordModel.setGender(bookDetailParceble.formList!![i].getGender())
                    wordModel.setNumber(bookDetailParceble.formList!![i].getNumber())
                    wordModel.setTense(bookDetailParceble.formList!![i].getTense())
                    wordModel.setVoice(bookDetailParceble.formList!![i].getVoice())
                    wordModel.setMood(bookDetailParceble.formList!![i].getMood())
                    wordModel.setPerson(bookDetailParceble.formList!![i].getPerson())
                    wordModel.setHint_One_Text(bookDetailParceble.formList!![i].getHint_One_Text())
                    wordModel.setHint_Two_Text(bookDetailParceble.formList!![i].getHint_Two_Text())
                    wordModel.setPrincipal_Text(bookDetailParceble.formList!![i].getPrincipal_Text())
                    wordModel.setLexicalForm(bookDetailParceble.formList!![i].getLexicalForm())
                    wordModel.setLexicalFormMeaning(bookDetailParceble.formList!![i].getLexicalFormMeaning())
                    wordModel.setWordEachCount(bookDetailParceble.formList!![i].getWordEachCount())
                    wordModel.setWordTotalCount(bookDetailParceble.formList!![i].getWordTotalCount())
                    wordModel.setCorrectWordCount(bookDetailParceble.formList!![i].getCorrectWordCount())
                   getInfectedFormInfo.add(wordModel)

                }
            }
        }
        // The remaining counters start at arraySize, and the label shows for example 10 Remain for
        // 10 entries.
        wordCounts = arraySize
        tvWordsCount.text = "$arraySize Remain"
        getTotalWordCount=arraySize

        // Without a main activity the helper is null, and the !! below then throws
        // NullPointerException.
        val myDbHelper = getMainActivity()?.let { mainActivity -> DatabaseHelper(mainActivity) }
        // Failures to create or open the database are printed and skipped, and getLexicalFormList
        // still runs afterwards.
        try {
            myDbHelper?.createDataBase()
            myDbHelper?.openDataBase()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Duplicates are dropped before the shuffle; callPicker later takes its candidates from
        // the first five of this order.
        originallexicalFormList = getMainActivity()?.let { mainActivity -> myDbHelper?.getLexicalFormList(mainActivity) }!!.distinct().toList()

        // Shuffled once per quiz, so every word in this session draws on the same five candidates.
        Collections.shuffle(originallexicalFormList)
    }


    // Tense pick for panel two with code 2. It writes selectedOp2Tense and isOp2Tense and repaints
    // the six tense buttons with tvImperfect selected. view!! throws NullPointerException if the
    // fragment's view is gone.
    private fun imperfect() {
        if (isClickCount == 1) {
            val tvImperfect = view!!.findViewById<TextView>(R.id.tvImperfect)
            tvImperfect.isFocusableInTouchMode = false

        } else {
            selectedOp2Tense = "2"
            isOp2Tense = true
            val tvPresent = view!!.findViewById<TextView>(R.id.tvPresent)
            tvPresent.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvImperfect = view!!.findViewById<TextView>(R.id.tvImperfect)
            tvImperfect.background = resources.getDrawable(R.drawable.dr_button_select)

            val tvFuture = view!!.findViewById<TextView>(R.id.tvFuture)
            tvFuture.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvAorist = view!!.findViewById<TextView>(R.id.tvAorist)
            tvAorist.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvPerfect = view!!.findViewById<TextView>(R.id.tvPerfect)
            tvPerfect.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvPluperfect = view!!.findViewById<TextView>(R.id.tvPluperfect)
            tvPluperfect.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    // Panel-three tense pick with code 2; only the tvOp3 tense buttons are repainted.
    private fun imperfectOp3() {
        if (isClickCount == 1) {
            val tvOp3Imperfect = view!!.findViewById<TextView>(R.id.tvOp3Imperfect)
            tvOp3Imperfect.isFocusableInTouchMode = false

        } else {
            selectedOp3Tense = "2"
            isOp3Tense = true
            val tvOp3Present = view!!.findViewById<TextView>(R.id.tvOp3Present)
            tvOp3Present.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp3Imperfect = view!!.findViewById<TextView>(R.id.tvOp3Imperfect)
            tvOp3Imperfect.background = resources.getDrawable(R.drawable.dr_button_select)

            val tvOp3Future = view!!.findViewById<TextView>(R.id.tvOp3Future)
            tvOp3Future.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp3Aorist = view!!.findViewById<TextView>(R.id.tvOp3Aorist)
            tvOp3Aorist.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp3Perfect = view!!.findViewById<TextView>(R.id.tvOp3Perfect)
            tvOp3Perfect.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp3Pluperfect = view!!.findViewById<TextView>(R.id.tvOp3Pluperfect)
            tvOp3Pluperfect.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    // Panel-four tense pick with code 2. After grading, it only drops tvOp4Imperfect's touch
    // focus.
    private fun imperfectOp4() {
        if (isClickCount == 1) {
            val tvOp4Imperfect = view!!.findViewById<TextView>(R.id.tvOp4Imperfect)
            tvOp4Imperfect.isFocusableInTouchMode = false

        } else {
            selectedOp4Tense = "2"
            isOp4Tense = true
            val tvOp4Present = view!!.findViewById<TextView>(R.id.tvOp4Present)
            tvOp4Present.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp4Imperfect = view!!.findViewById<TextView>(R.id.tvOp4Imperfect)
            tvOp4Imperfect.background = resources.getDrawable(R.drawable.dr_button_select)

            val tvOp4Future = view!!.findViewById<TextView>(R.id.tvOp4Future)
            tvOp4Future.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp4Aorist = view!!.findViewById<TextView>(R.id.tvOp4Aorist)
            tvOp4Aorist.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp4Perfect = view!!.findViewById<TextView>(R.id.tvOp4Perfect)
            tvOp4Perfect.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp4Pluperfect = view!!.findViewById<TextView>(R.id.tvOp4Pluperfect)
            tvOp4Pluperfect.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }


    // Mood pick for panel two with code 1. It raises isOp2Mood, the last of panel two's three
    // required flags, and selects tvIndicative among the six mood buttons.
    private fun indicative() {
        if (isClickCount == 1) {
            val tvIndicative = view!!.findViewById<TextView>(R.id.tvIndicative)
            tvIndicative.isFocusableInTouchMode = false

        } else {
            selectedOp2Mood = "1"
            isOp2Mood = true

            val tvIndicative = view!!.findViewById<TextView>(R.id.tvIndicative)
            tvIndicative.background = resources.getDrawable(R.drawable.dr_button_select)

            val tvSubjunctive = view!!.findViewById<TextView>(R.id.tvSubjunctive)
            tvSubjunctive.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvImperative = view!!.findViewById<TextView>(R.id.tvImperative)
            tvImperative.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvInfinitive = view!!.findViewById<TextView>(R.id.tvInfinitive)
            tvInfinitive.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOptative = view!!.findViewById<TextView>(R.id.tvOptative)
            tvOptative.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvParticle = view!!.findViewById<TextView>(R.id.tvParticle)
            tvParticle.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    // Panel-three mood pick with code 1, written to selectedOp3Mood and isOp3Mood.
    private fun indicativeOp3() {
        if (isClickCount == 1) {
            val tvOp3Indicative = view!!.findViewById<TextView>(R.id.tvOp3Indicative)
            tvOp3Indicative.isFocusableInTouchMode = false

        } else {
            selectedOp3Mood = "1"
            isOp3Mood = true

            val tvOp3Indicative = view!!.findViewById<TextView>(R.id.tvOp3Indicative)
            tvOp3Indicative.background = resources.getDrawable(R.drawable.dr_button_select)

            val tvOp3Subjunctive = view!!.findViewById<TextView>(R.id.tvOp3Subjunctive)
            tvOp3Subjunctive.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp3Imperative = view!!.findViewById<TextView>(R.id.tvOp3Imperative)
            tvOp3Imperative.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp3Infinitive = view!!.findViewById<TextView>(R.id.tvOp3Infinitive)
            tvOp3Infinitive.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp3Optative = view!!.findViewById<TextView>(R.id.tvOp3Optative)
            tvOp3Optative.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp3Particle = view!!.findViewById<TextView>(R.id.tvOp3Particle)
            tvOp3Particle.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    // Panel-four mood pick with code 1. The code is compared with the form's mood in callCheckNext
    // or checkSimilarAnsOp4.
    private fun indicativeOp4() {
        if (isClickCount == 1) {
            val tvOp4Indicative = view!!.findViewById<TextView>(R.id.tvOp4Indicative)
            tvOp4Indicative.isFocusableInTouchMode = false

        } else {
            selectedOp4Mood = "1"
            isOp4Mood = true

            val tvOp4Indicative = view!!.findViewById<TextView>(R.id.tvOp4Indicative)
            tvOp4Indicative.background = resources.getDrawable(R.drawable.dr_button_select)

            val tvOp4Subjunctive = view!!.findViewById<TextView>(R.id.tvOp4Subjunctive)
            tvOp4Subjunctive.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp4Imperative = view!!.findViewById<TextView>(R.id.tvOp4Imperative)
            tvOp4Imperative.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp4Infinitive = view!!.findViewById<TextView>(R.id.tvOp4Infinitive)
            tvOp4Infinitive.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp4Optative = view!!.findViewById<TextView>(R.id.tvOp4Optative)
            tvOp4Optative.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp4Particle = view!!.findViewById<TextView>(R.id.tvOp4Particle)
            tvOp4Particle.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    // Mood pick for panel two with code 4; tvImperative is selected and the other five mood
    // buttons are greyed.
    private fun imperative() {
        if (isClickCount == 1) {
            val tvImperative = view!!.findViewById<TextView>(R.id.tvImperative)
            tvImperative.isFocusableInTouchMode = false

        } else {
            selectedOp2Mood = "4"
            isOp2Mood = true

            val tvIndicative = view!!.findViewById<TextView>(R.id.tvIndicative)
            tvIndicative.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvSubjunctive = view!!.findViewById<TextView>(R.id.tvSubjunctive)
            tvSubjunctive.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvImperative = view!!.findViewById<TextView>(R.id.tvImperative)
            tvImperative.background = resources.getDrawable(R.drawable.dr_button_select)

            val tvInfinitive = view!!.findViewById<TextView>(R.id.tvInfinitive)
            tvInfinitive.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOptative = view!!.findViewById<TextView>(R.id.tvOptative)
            tvOptative.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvParticle = view!!.findViewById<TextView>(R.id.tvParticle)
            tvParticle.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    // Panel-three mood pick with code 4. After grading, the tap only drops touch focus.
    private fun imperativeOp3() {
        if (isClickCount == 1) {
            val tvOp3Imperative = view!!.findViewById<TextView>(R.id.tvOp3Imperative)
            tvOp3Imperative.isFocusableInTouchMode = false

        } else {
            selectedOp3Mood = "4"
            isOp3Mood = true

            val tvOp3Indicative = view!!.findViewById<TextView>(R.id.tvOp3Indicative)
            tvOp3Indicative.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp3Subjunctive = view!!.findViewById<TextView>(R.id.tvOp3Subjunctive)
            tvOp3Subjunctive.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp3Imperative = view!!.findViewById<TextView>(R.id.tvOp3Imperative)
            tvOp3Imperative.background = resources.getDrawable(R.drawable.dr_button_select)

            val tvOp3Infinitive = view!!.findViewById<TextView>(R.id.tvOp3Infinitive)
            tvOp3Infinitive.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp3Optative = view!!.findViewById<TextView>(R.id.tvOp3Optative)
            tvOp3Optative.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp3Particle = view!!.findViewById<TextView>(R.id.tvOp3Particle)
            tvOp3Particle.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    // Panel-four mood pick with code 4, written to selectedOp4Mood and isOp4Mood.
    private fun imperativeOp4() {
        if (isClickCount == 1) {
            val tvOp4Imperative = view!!.findViewById<TextView>(R.id.tvOp4Imperative)
            tvOp4Imperative.isFocusableInTouchMode = false

        } else {
            selectedOp4Mood = "4"
            isOp4Mood = true

            val tvOp4Indicative = view!!.findViewById<TextView>(R.id.tvOp4Indicative)
            tvOp4Indicative.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp4Subjunctive = view!!.findViewById<TextView>(R.id.tvOp4Subjunctive)
            tvOp4Subjunctive.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp4Imperative = view!!.findViewById<TextView>(R.id.tvOp4Imperative)
            tvOp4Imperative.background = resources.getDrawable(R.drawable.dr_button_select)

            val tvOp4Infinitive = view!!.findViewById<TextView>(R.id.tvOp4Infinitive)
            tvOp4Infinitive.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp4Optative = view!!.findViewById<TextView>(R.id.tvOp4Optative)
            tvOp4Optative.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp4Particle = view!!.findViewById<TextView>(R.id.tvOp4Particle)
            tvOp4Particle.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    // Mood pick for panel two with code 8, with tvInfinitive selected among the six mood buttons.
    private fun infinitive() {
        if (isClickCount == 1) {
            val tvInfinitive = view!!.findViewById<TextView>(R.id.tvInfinitive)
            tvInfinitive.isFocusableInTouchMode = false

        } else {
            selectedOp2Mood = "8"
            isOp2Mood = true

            val tvIndicative = view!!.findViewById<TextView>(R.id.tvIndicative)
            tvIndicative.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvSubjunctive = view!!.findViewById<TextView>(R.id.tvSubjunctive)
            tvSubjunctive.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvImperative = view!!.findViewById<TextView>(R.id.tvImperative)
            tvImperative.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvInfinitive = view!!.findViewById<TextView>(R.id.tvInfinitive)
            tvInfinitive.background = resources.getDrawable(R.drawable.dr_button_select)

            val tvOptative = view!!.findViewById<TextView>(R.id.tvOptative)
            tvOptative.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvParticle = view!!.findViewById<TextView>(R.id.tvParticle)
            tvParticle.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    // Panel-three mood pick with code 8. callOptionThree paints tvOp3Infinitive for this code.
    private fun infinitiveOp3() {
        if (isClickCount == 1) {
            val tvOp3Infinitive = view!!.findViewById<TextView>(R.id.tvOp3Infinitive)
            tvOp3Infinitive.isFocusableInTouchMode = false

        } else {
            selectedOp3Mood = "8"
            isOp3Mood = true

            val tvOp3Indicative = view!!.findViewById<TextView>(R.id.tvOp3Indicative)
            tvOp3Indicative.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp3Subjunctive = view!!.findViewById<TextView>(R.id.tvOp3Subjunctive)
            tvOp3Subjunctive.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp3Imperative = view!!.findViewById<TextView>(R.id.tvOp3Imperative)
            tvOp3Imperative.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp3Infinitive = view!!.findViewById<TextView>(R.id.tvOp3Infinitive)
            tvOp3Infinitive.background = resources.getDrawable(R.drawable.dr_button_select)

            val tvOp3Optative = view!!.findViewById<TextView>(R.id.tvOp3Optative)
            tvOp3Optative.background = resources.getDrawable(R.drawable.dr_button_disable)

            val tvOp3Particle = view!!.findViewById<TextView>(R.id.tvOp3Particle)
            tvOp3Particle.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

	// Panel-four mood pick with code 8. After grading, only tvOp4Infinitive's touch focus changes.
	private fun infinitiveOp4() {
		if (isClickCount == 1) {
			val tvOp4Infinitive = view!!.findViewById<TextView>(R.id.tvOp4Infinitive)
			tvOp4Infinitive.isFocusableInTouchMode = false
		} else {
			//When selected, the chosen mood option gets the select background and the other mood options the disable background
			selectedOp4Mood = "8"
			isOp4Mood = true
			var tvOp4Indicative = view!!.findViewById<TextView>(R.id.tvOp4Indicative)
			tvOp4Indicative.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4Subjunctive = view!!.findViewById<TextView>(R.id.tvOp4Subjunctive)
			tvOp4Subjunctive.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4Imperative = view!!.findViewById<TextView>(R.id.tvOp4Imperative)
			tvOp4Imperative.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4Infinitive = view!!.findViewById<TextView>(R.id.tvOp4Infinitive)
			tvOp4Infinitive.background = resources.getDrawable(R.drawable.dr_button_select)
			var tvOp4Optative = view!!.findViewById<TextView>(R.id.tvOp4Optative)
			tvOp4Optative.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4Particle = view!!.findViewById<TextView>(R.id.tvOp4Particle)
			tvOp4Particle.background = resources.getDrawable(R.drawable.dr_button_disable)
		}
	}

	// Gender pick for panel one with code 3, for the combined tvMasFem button. It is compared with
	// the form's gender string like the single-gender codes.
	private fun masFem() {
		if (isClickCount == 1) {
			val tvMasFem = view!!.findViewById<TextView>(R.id.tvMasFem)
			tvMasFem.isFocusableInTouchMode = false
		} else {
			//When selected, the chosen gender option gets the select background and the other gender options the disable background
			selectedOp1Gender = "3"
			isOp1Gender = true
			var tvMasculine = view!!.findViewById<TextView>(R.id.tvMasculine)
			tvMasculine.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvFeminine = view!!.findViewById<TextView>(R.id.tvFeminine)
			tvFeminine.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvNeuter = view!!.findViewById<TextView>(R.id.tvNeuter)
			tvNeuter.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvMasFem = view!!.findViewById<TextView>(R.id.tvMasFem)
			tvMasFem.background = resources.getDrawable(R.drawable.dr_button_select)
			var tvMasNeut = view!!.findViewById<TextView>(R.id.tvMasNeut)
			tvMasNeut.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvMasFemNeut = view!!.findViewById<TextView>(R.id.tvMasFemNeut)
			tvMasFemNeut.background = resources.getDrawable(R.drawable.dr_button_disable)
		}
	}

	// Gender pick for panel one with code 7, for the combined tvMasFemNeut button.
	private fun masFemNeut() {
		if (isClickCount == 1) {
			val tvMasFemNeut = view!!.findViewById<TextView>(R.id.tvMasFemNeut)
			tvMasFemNeut.isFocusableInTouchMode = false
		} else {
			//When selected, the chosen gender option gets the select background and the other gender options the disable background
			selectedOp1Gender = "7"
			isOp1Gender = true
			var tvMasculine = view!!.findViewById<TextView>(R.id.tvMasculine)
			tvMasculine.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvFeminine = view!!.findViewById<TextView>(R.id.tvFeminine)
			tvFeminine.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvNeuter = view!!.findViewById<TextView>(R.id.tvNeuter)
			tvNeuter.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvMasFem = view!!.findViewById<TextView>(R.id.tvMasFem)
			tvMasFem.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvMasNeut = view!!.findViewById<TextView>(R.id.tvMasNeut)
			tvMasNeut.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvMasFemNeut = view!!.findViewById<TextView>(R.id.tvMasFemNeut)
			tvMasFemNeut.background = resources.getDrawable(R.drawable.dr_button_select)
		}
	}

	// Panel-four gender pick with code 7, written to selectedOp4Gender and isOp4Gender.
	private fun masFemNeutOp4() {
		if (isClickCount == 1) {
			val tvOp4MasFemNeut = view!!.findViewById<TextView>(R.id.tvOp4MasFemNeut)
			tvOp4MasFemNeut.isFocusableInTouchMode = false
		} else {
			//When selected, the chosen gender option gets the select background and the other gender options the disable background
			selectedOp4Gender = "7"
			isOp4Gender = true
			var tvOp4Masculine = view!!.findViewById<TextView>(R.id.tvOp4Masculine)
			tvOp4Masculine.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4Feminine = view!!.findViewById<TextView>(R.id.tvOp4Feminine)
			tvOp4Feminine.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4Neuter = view!!.findViewById<TextView>(R.id.tvOp4Neuter)
			tvOp4Neuter.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4MasFem = view!!.findViewById<TextView>(R.id.tvOp4MasFem)
			tvOp4MasFem.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4MasNeut = view!!.findViewById<TextView>(R.id.tvOp4MasNeut)
			tvOp4MasNeut.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4MasFemNeut = view!!.findViewById<TextView>(R.id.tvOp4MasFemNeut)
			tvOp4MasFemNeut.background = resources.getDrawable(R.drawable.dr_button_select)
		}
	}

	// Panel-four gender pick with code 3. callOptionFour paints tvOp4MasFem for this code.
	private fun masFemOp4() {
		if (isClickCount == 1) {
			val tvOp4MasFem = view!!.findViewById<TextView>(R.id.tvOp4MasFem)
			tvOp4MasFem.isFocusableInTouchMode = false
		} else {
			//When selected, the chosen gender option gets the select background and the other gender options the disable background
			selectedOp4Gender = "3"
			isOp4Gender = true
			var tvOp4Masculine = view!!.findViewById<TextView>(R.id.tvOp4Masculine)
			tvOp4Masculine.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4Feminine = view!!.findViewById<TextView>(R.id.tvOp4Feminine)
			tvOp4Feminine.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4Neuter = view!!.findViewById<TextView>(R.id.tvOp4Neuter)
			tvOp4Neuter.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4MasFem = view!!.findViewById<TextView>(R.id.tvOp4MasFem)
			tvOp4MasFem.background = resources.getDrawable(R.drawable.dr_button_select)
			var tvOp4MasNeut = view!!.findViewById<TextView>(R.id.tvOp4MasNeut)
			tvOp4MasNeut.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4MasFemNeut = view!!.findViewById<TextView>(R.id.tvOp4MasFemNeut)
			tvOp4MasFemNeut.background = resources.getDrawable(R.drawable.dr_button_disable)
		}
	}

	// Gender pick for panel one with code 5, for the combined tvMasNeut button.
	private fun masNeut() {
		if (isClickCount == 1) {
			val tvMasNeut = view!!.findViewById<TextView>(R.id.tvMasNeut)
			tvMasNeut.isFocusableInTouchMode = false
		} else {
			//When selected, the chosen gender option gets the select background and the other gender options the disable background
			selectedOp1Gender = "5"
			isOp1Gender = true
			var tvMasculine = view!!.findViewById<TextView>(R.id.tvMasculine)
			tvMasculine.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvFeminine = view!!.findViewById<TextView>(R.id.tvFeminine)
			tvFeminine.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvNeuter = view!!.findViewById<TextView>(R.id.tvNeuter)
			tvNeuter.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvMasFem = view!!.findViewById<TextView>(R.id.tvMasFem)
			tvMasFem.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvMasNeut = view!!.findViewById<TextView>(R.id.tvMasNeut)
			tvMasNeut.background = resources.getDrawable(R.drawable.dr_button_select)
			var tvMasFemNeut = view!!.findViewById<TextView>(R.id.tvMasFemNeut)
			tvMasFemNeut.background = resources.getDrawable(R.drawable.dr_button_disable)
		}
	}

	// Panel-four gender pick with code 5. After grading, only touch focus changes.
	private fun masNeutOp4() {
		if (isClickCount == 1) {
			val tvOp4MasNeut = view!!.findViewById<TextView>(R.id.tvOp4MasNeut)
			tvOp4MasNeut.isFocusableInTouchMode = false
		} else {
			//When selected, the chosen gender option gets the select background and the other gender options the disable background
			selectedOp4Gender = "5"
			isOp4Gender = true
			var tvOp4Masculine = view!!.findViewById<TextView>(R.id.tvOp4Masculine)
			tvOp4Masculine.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4Feminine = view!!.findViewById<TextView>(R.id.tvOp4Feminine)
			tvOp4Feminine.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4Neuter = view!!.findViewById<TextView>(R.id.tvOp4Neuter)
			tvOp4Neuter.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4MasFem = view!!.findViewById<TextView>(R.id.tvOp4MasFem)
			tvOp4MasFem.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4MasNeut = view!!.findViewById<TextView>(R.id.tvOp4MasNeut)
			tvOp4MasNeut.background = resources.getDrawable(R.drawable.dr_button_select)
			var tvOp4MasFemNeut = view!!.findViewById<TextView>(R.id.tvOp4MasFemNeut)
			tvOp4MasFemNeut.background = resources.getDrawable(R.drawable.dr_button_disable)
		}
	}

	// Gender pick for panel one with code 1. callOptionOne paints tvMasculine for this code.
	private fun masculine() {
		if (isClickCount == 1) {
			val tvMasculine = view!!.findViewById<TextView>(R.id.tvMasculine)
			tvMasculine.isFocusableInTouchMode = false
		} else {
			//When selected, the chosen gender option gets the select background and the other gender options the disable background
			selectedOp1Gender = "1"
			isOp1Gender = true
			var tvMasculine = view!!.findViewById<TextView>(R.id.tvMasculine)
			tvMasculine.background = resources.getDrawable(R.drawable.dr_button_select)
			var tvFeminine = view!!.findViewById<TextView>(R.id.tvFeminine)
			tvFeminine.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvNeuter = view!!.findViewById<TextView>(R.id.tvNeuter)
			tvNeuter.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvMasFem = view!!.findViewById<TextView>(R.id.tvMasFem)
			tvMasFem.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvMasNeut = view!!.findViewById<TextView>(R.id.tvMasNeut)
			tvMasNeut.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvMasFemNeut = view!!.findViewById<TextView>(R.id.tvMasFemNeut)
			tvMasFemNeut.background = resources.getDrawable(R.drawable.dr_button_disable)
		}
	}

	// Panel-four gender pick with code 1, the same code as panel one's masculine.
	private fun masculineOp4() {
		if (isClickCount == 1) {
			val tvOp4Masculine = view!!.findViewById<TextView>(R.id.tvOp4Masculine)
			tvOp4Masculine.isFocusableInTouchMode = false
		} else {
			//When selected, the chosen gender option gets the select background and the other gender options the disable background
			selectedOp4Gender = "1"
			isOp4Gender = true
			var tvOp4Masculine = view!!.findViewById<TextView>(R.id.tvOp4Masculine)
			tvOp4Masculine.background = resources.getDrawable(R.drawable.dr_button_select)
			var tvOp4Feminine = view!!.findViewById<TextView>(R.id.tvOp4Feminine)
			tvOp4Feminine.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4Neuter = view!!.findViewById<TextView>(R.id.tvOp4Neuter)
			tvOp4Neuter.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4MasFem = view!!.findViewById<TextView>(R.id.tvOp4MasFem)
			tvOp4MasFem.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4MasNeut = view!!.findViewById<TextView>(R.id.tvOp4MasNeut)
			tvOp4MasNeut.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4MasFemNeut = view!!.findViewById<TextView>(R.id.tvOp4MasFemNeut)
			tvOp4MasFemNeut.background = resources.getDrawable(R.drawable.dr_button_disable)
		}
	}

	// Voice pick for panel two with code 6, for the combined tvMidPass button.
	private fun midPass() {
		if (isClickCount == 1) {
			val tvMidPass = view!!.findViewById<TextView>(R.id.tvMidPass)
			tvMidPass.isFocusableInTouchMode = false
		} else {
			//When selected, the chosen voice option gets the select background and the other voice options the disable background
			selectedOp2Voice = "6"
			isOp2Voice = true
			var tvActive = view!!.findViewById<TextView>(R.id.tvActive)
			tvActive.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvMiddle = view!!.findViewById<TextView>(R.id.tvMiddle)
			tvMiddle.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvPassive = view!!.findViewById<TextView>(R.id.tvPassive)
			tvPassive.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvMidPass = view!!.findViewById<TextView>(R.id.tvMidPass)
			tvMidPass.background = resources.getDrawable(R.drawable.dr_button_select)
		}
	}

	// Panel-three voice pick with code 6, written to selectedOp3Voice and isOp3Voice.
	private fun midPassOp3() {
		if (isClickCount == 1) {
			val tvOp3MidPass = view!!.findViewById<TextView>(R.id.tvOp3MidPass)
			tvOp3MidPass.isFocusableInTouchMode = false
		} else {
			//When selected, the chosen voice option gets the select background and the other voice options the disable background
			selectedOp3Voice = "6"
			isOp3Voice = true
			var tvOp3Active = view!!.findViewById<TextView>(R.id.tvOp3Active)
			tvOp3Active.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp3Middle = view!!.findViewById<TextView>(R.id.tvOp3Middle)
			tvOp3Middle.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp3Passive = view!!.findViewById<TextView>(R.id.tvOp3Passive)
			tvOp3Passive.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp3MidPass = view!!.findViewById<TextView>(R.id.tvOp3MidPass)
			tvOp3MidPass.background = resources.getDrawable(R.drawable.dr_button_select)
		}
	}

	// Panel-four voice pick with code 6. callOptionFour paints tvOp4MidPass for this code.
	private fun midPassOp4() {
		if (isClickCount == 1) {
			val tvOp4MidPass = view!!.findViewById<TextView>(R.id.tvOp4MidPass)
			tvOp4MidPass.isFocusableInTouchMode = false
		} else {
			//When selected, the chosen voice option gets the select background and the other voice options the disable background
			selectedOp4Voice = "6"
			isOp4Voice = true
			var tvOp4Active = view!!.findViewById<TextView>(R.id.tvOp4Active)
			tvOp4Active.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4Middle = view!!.findViewById<TextView>(R.id.tvOp4Middle)
			tvOp4Middle.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4Passive = view!!.findViewById<TextView>(R.id.tvOp4Passive)
			tvOp4Passive.background = resources.getDrawable(R.drawable.dr_button_disable)
			var tvOp4MidPass = view!!.findViewById<TextView>(R.id.tvOp4MidPass)
			tvOp4MidPass.background = resources.getDrawable(R.drawable.dr_button_select)
		}
	}



    // Voice pick for panel two with code 2. It raises isOp2Voice and repaints the four voice
    // buttons with tvMiddle selected. requireView throws IllegalStateException when there is no
    // view.
    private fun middle(){
        if (isClickCount == 1){
            var tv = requireView().findViewById<TextView>(R.id.tvMiddle)
            tv.setFocusableInTouchMode(false)
        }else{
            selectedOp2Voice = "2"

            isOp2Voice = true
            var tv = requireView().findViewById<TextView>(R.id.tvActive)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvMiddle)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_select))
            tv = requireView().findViewById<TextView>(R.id.tvPassive)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvMidPass)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }

    }

    // Panel-three voice pick with code 2; only the tvOp3 voice buttons are repainted.
    private fun middleOp3(){
        if (isClickCount == 1){
            var tv = requireView().findViewById<TextView>(R.id.tvOp3Middle)
            tv.setFocusableInTouchMode(false)
        }else{
            selectedOp3Voice = "2"

            isOp3Voice = true
            var tv = requireView().findViewById<TextView>(R.id.tvOp3Active)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp3Middle)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_select))
            tv = requireView().findViewById<TextView>(R.id.tvOp3Passive)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp3MidPass)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }

    }

    // Panel-four voice pick with code 2. After grading, the tap only drops tvOp4Middle's touch
    // focus.
    private fun middleOp4(){
        if (isClickCount == 1){
            var tv = requireView().findViewById<TextView>(R.id.tvOp4Middle)
            tv.setFocusableInTouchMode(false)
        }else{
            selectedOp4Voice = "2"

            isOp4Voice = true
            var tv = requireView().findViewById<TextView>(R.id.tvOp4Active)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp4Middle)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_select))
            tv = requireView().findViewById<TextView>(R.id.tvOp4Passive)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp4MidPass)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }

    }



    // Gender pick for panel one with code 4. The six gender buttons are repainted with tvNeuter
    // selected.
    private fun neuter(){
        if (isClickCount == 1){
            var tv = requireView().findViewById<TextView>(R.id.tvNeuter)
            tv.setFocusableInTouchMode(false)
        }else {
            selectedOp1Gender = "4"

            isOp1Gender = true
            var btn = requireView().findViewById<TextView>(R.id.tvMasculine)
            btn.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            btn = requireView().findViewById<TextView>(R.id.tvFeminine)
            btn.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            btn = requireView().findViewById<TextView>(R.id.tvNeuter)
            btn.setBackground(resources.getDrawable(R.drawable.dr_button_select))
            btn = requireView().findViewById<TextView>(R.id.tvMasFem)
            btn.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            btn = requireView().findViewById<TextView>(R.id.tvMasNeut)
            btn.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            btn = requireView().findViewById<TextView>(R.id.tvMasFemNeut)
            btn.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }
    }

    // Panel-four gender pick with code 4, written to selectedOp4Gender and isOp4Gender.
    private fun neuterOp4(){
        if (isClickCount == 1){
            var tv = requireView().findViewById<TextView>(R.id.tvOp4Neuter)
            tv.setFocusableInTouchMode(false)
        }else {
            selectedOp4Gender = "4"

            isOp4Gender = true
            var btn = requireView().findViewById<TextView>(R.id.tvOp4Masculine)
            btn.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            btn = requireView().findViewById<TextView>(R.id.tvOp4Feminine)
            btn.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            btn = requireView().findViewById<TextView>(R.id.tvOp4Neuter)
            btn.setBackground(resources.getDrawable(R.drawable.dr_button_select))
            btn = requireView().findViewById<TextView>(R.id.tvOp4MasFem)
            btn.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            btn = requireView().findViewById<TextView>(R.id.tvOp4MasNeut)
            btn.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            btn = requireView().findViewById<TextView>(R.id.tvOp4MasFemNeut)
            btn.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }
    }




    // Case pick for panel one with code 9, for the combined tvNomAcc button. It matches a form
    // whose case string is "9".
    private fun nomAcc(){
        if (isClickCount == 1){
            var tv = requireView().findViewById<TextView>(R.id.tvNomAcc)
            tv.setFocusableInTouchMode(false)
        }else{
            selectedOp1Case = "9"

            isOp1Case = true
            var tv = requireView().findViewById<TextView>(R.id.tvNomintive)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvGenitive)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvDative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvAccusative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvVacative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvNomAcc)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_select))
        }
    }

    // Panel-four case pick with code 9. callOptionFour paints tvOp4NomAcc for this code.
    private fun nomAccOp4(){
        if (isClickCount == 1){
            var tv = requireView().findViewById<TextView>(R.id.tvOp4NomAcc)
            tv.setFocusableInTouchMode(false)
        }else{
            selectedOp4Case = "9"

            isOp4Case = true
            var tv = requireView().findViewById<TextView>(R.id.tvOp4Nomintive)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp4Genitive)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp4Dative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp4Accusative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp4Vacative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp4NomAcc)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_select))
        }
    }


    // Case pick for panel one with code 1. The six case buttons are repainted with tvNomintive
    // selected.
    private fun nominative(){
        if (isClickCount == 1){
            var tv = requireView().findViewById<TextView>(R.id.tvNomintive)
            tv.setFocusableInTouchMode(false)
        }else{
            selectedOp1Case = "1"

            isOp1Case = true
            var tv = requireView().findViewById<TextView>(R.id.tvNomintive)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_select))
            tv = requireView().findViewById<TextView>(R.id.tvGenitive)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvDative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvAccusative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvVacative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvNomAcc)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }
    }

    // Panel-four case pick with code 1. After grading, only touch focus changes.
    private fun nominativeOp4(){
        if (isClickCount == 1){
            var tv = requireView().findViewById<TextView>(R.id.tvOp4Nomintive)
            tv.setFocusableInTouchMode(false)
        }else{
            selectedOp4Case = "1"

            isOp4Case = true
            var tv = requireView().findViewById<TextView>(R.id.tvOp4Nomintive)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_select))
            tv = requireView().findViewById<TextView>(R.id.tvOp4Genitive)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp4Dative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp4Accusative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp4Vacative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp4NomAcc)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }
    }

    // Mood pick for panel two with code 16, with tvOptative selected among the six mood buttons.
    private fun optative(){
        if (isClickCount == 1){
            var tv = requireView().findViewById<TextView>(R.id.tvOptative)
            tv.setFocusableInTouchMode(false)
        }else{
            selectedOp2Mood = "16"

            isOp2Mood = true
            var tv = requireView().findViewById<TextView>(R.id.tvIndicative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvSubjunctive)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvImperative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvInfinitive)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOptative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_select))
            tv = requireView().findViewById<TextView>(R.id.tvParticle)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }
    }

    // Panel-three mood pick with code 16, written to selectedOp3Mood and isOp3Mood.
    private fun optativeOp3(){
        if (isClickCount == 1){
            var tv = requireView().findViewById<TextView>(R.id.tvOp3Optative)
            tv.setFocusableInTouchMode(false)
        }else{
            selectedOp3Mood = "16"

            isOp3Mood = true
            var tv = requireView().findViewById<TextView>(R.id.tvOp3Indicative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp3Subjunctive)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp3Imperative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp3Infinitive)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp3Optative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_select))
            tv = requireView().findViewById<TextView>(R.id.tvOp3Particle)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }
    }

    // Panel-four mood pick with code 16. callOptionFour paints tvOp4Optative for this code.
    private fun optativeOp4(){
        if (isClickCount == 1){
            var tv = requireView().findViewById<TextView>(R.id.tvOp4Optative)
            tv.setFocusableInTouchMode(false)
        }else{
            selectedOp4Mood = "16"

            isOp4Mood = true
            var tv = requireView().findViewById<TextView>(R.id.tvOp4Indicative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp4Subjunctive)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp4Imperative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp4Infinitive)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvOp4Optative)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_select))
            tv = requireView().findViewById<TextView>(R.id.tvOp4Particle)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }
    }

    // Mood pick for panel two with code 32, the highest mood code, with tvParticle selected.
    private fun particle() {
        if (isClickCount == 1) {
            val particle = view!!.findViewById<TextView>(R.id.tvParticle)
            particle.isFocusableInTouchMode = false
        } else {
            this.selectedOp2Mood = "32"
            isOp2Mood = true
            val indicative = view!!.findViewById<TextView>(R.id.tvIndicative)
            indicative.background = resources.getDrawable(R.drawable.dr_button_disable)
            val subjunctive = view!!.findViewById<TextView>(R.id.tvSubjunctive)
            subjunctive.background = resources.getDrawable(R.drawable.dr_button_disable)
            val imperative = view!!.findViewById<TextView>(R.id.tvImperative)
            imperative.background = resources.getDrawable(R.drawable.dr_button_disable)
            val infinitive = view!!.findViewById<TextView>(R.id.tvInfinitive)
            infinitive.background = resources.getDrawable(R.drawable.dr_button_disable)
            val optative = view!!.findViewById<TextView>(R.id.tvOptative)
            optative.background = resources.getDrawable(R.drawable.dr_button_disable)
            val particle = view!!.findViewById<TextView>(R.id.tvParticle)
            particle.background = resources.getDrawable(R.drawable.dr_button_select)
        }
    }

    // Panel-three mood pick with code 32. After grading, only tvOp3Particle's touch focus changes.
    private fun particleOp3() {
        if (isClickCount == 1) {
            val particle = view!!.findViewById<TextView>(R.id.tvOp3Particle)
            particle.isFocusableInTouchMode = false
        } else {
            this.selectedOp3Mood = "32"
            isOp3Mood = true
            val indicative = view!!.findViewById<TextView>(R.id.tvOp3Indicative)
            indicative.background = resources.getDrawable(R.drawable.dr_button_disable)
            val subjunctive = view!!.findViewById<TextView>(R.id.tvOp3Subjunctive)
            subjunctive.background = resources.getDrawable(R.drawable.dr_button_disable)
            val imperative = view!!.findViewById<TextView>(R.id.tvOp3Imperative)
            imperative.background = resources.getDrawable(R.drawable.dr_button_disable)
            val infinitive = view!!.findViewById<TextView>(R.id.tvOp3Infinitive)
            infinitive.background = resources.getDrawable(R.drawable.dr_button_disable)
            val optative = view!!.findViewById<TextView>(R.id.tvOp3Optative)
            optative.background = resources.getDrawable(R.drawable.dr_button_disable)
            val particle = view!!.findViewById<TextView>(R.id.tvOp3Particle)
            particle.background = resources.getDrawable(R.drawable.dr_button_select)
        }
    }

    // Panel-four mood pick with code 32, written to selectedOp4Mood and isOp4Mood.
    private fun particleOp4() {
        if (isClickCount == 1) {
            val particle = view!!.findViewById<TextView>(R.id.tvOp4Particle)
            particle.isFocusableInTouchMode = false
        } else {
            this.selectedOp4Mood = "32"
            isOp4Mood = true
            val indicative = view!!.findViewById<TextView>(R.id.tvOp4Indicative)
            indicative.background = resources.getDrawable(R.drawable.dr_button_disable)
            val subjunctive = view!!.findViewById<TextView>(R.id.tvOp4Subjunctive)
            subjunctive.background = resources.getDrawable(R.drawable.dr_button_disable)
            val imperative = view!!.findViewById<TextView>(R.id.tvOp4Imperative)
            imperative.background = resources.getDrawable(R.drawable.dr_button_disable)
            val infinitive = view!!.findViewById<TextView>(R.id.tvOp4Infinitive)
            infinitive.background = resources.getDrawable(R.drawable.dr_button_disable)
            val optative = view!!.findViewById<TextView>(R.id.tvOp4Optative)
            optative.background = resources.getDrawable(R.drawable.dr_button_disable)
            val particle = view!!.findViewById<TextView>(R.id.tvOp4Particle)
            particle.background = resources.getDrawable(R.drawable.dr_button_select)
        }
    }

    // Voice pick for panel two with code 4, with tvPassive selected among the four voice buttons.
    private fun passive() {
        if (isClickCount == 1) {
            val passive = view!!.findViewById<TextView>(R.id.tvPassive)
            passive.isFocusableInTouchMode = false
        } else {
            this.selectedOp2Voice = "4"
            isOp2Voice = true
            val active = view!!.findViewById<TextView>(R.id.tvActive)
            active.background = resources.getDrawable(R.drawable.dr_button_disable)
            val middle = view!!.findViewById<TextView>(R.id.tvMiddle)
            middle.background = resources.getDrawable(R.drawable.dr_button_disable)
            val passive = view!!.findViewById<TextView>(R.id.tvPassive)
            passive.background = resources.getDrawable(R.drawable.dr_button_select)
            val midPass = view!!.findViewById<TextView>(R.id.tvMidPass)
            midPass.background = resources.getDrawable(R.drawable.dr_button_disable)
        }

    }

    // Panel-three voice pick with code 4. callOptionThree paints tvOp3Passive for this code.
    private fun passiveOp3() {
        if (isClickCount == 1) {
            val passive = view!!.findViewById<TextView>(R.id.tvOp3Passive)
            passive.isFocusableInTouchMode = false
        } else {
            this.selectedOp3Voice = "4"
            isOp3Voice = true
            val active = view!!.findViewById<TextView>(R.id.tvOp3Active)
            active.background = resources.getDrawable(R.drawable.dr_button_disable)
            val middle = view!!.findViewById<TextView>(R.id.tvOp3Middle)
            middle.background = resources.getDrawable(R.drawable.dr_button_disable)
            val passive = view!!.findViewById<TextView>(R.id.tvOp3Passive)
            passive.background = resources.getDrawable(R.drawable.dr_button_select)
            val midPass = view!!.findViewById<TextView>(R.id.tvOp3MidPass)
            midPass.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    // Panel-four voice pick with code 4. After grading, the tap only drops touch focus.
    private fun passiveOp4() {
        if (isClickCount == 1) {
            val passive = view!!.findViewById<TextView>(R.id.tvOp4Passive)
            passive.isFocusableInTouchMode = false
        } else {
            this.selectedOp4Voice = "4"
            isOp4Voice = true
            val active = view!!.findViewById<TextView>(R.id.tvOp4Active)
            active.background = resources.getDrawable(R.drawable.dr_button_disable)
            val middle = view!!.findViewById<TextView>(R.id.tvOp4Middle)
            middle.background = resources.getDrawable(R.drawable.dr_button_disable)
            val passive = view!!.findViewById<TextView>(R.id.tvOp4Passive)
            passive.background = resources.getDrawable(R.drawable.dr_button_select)
            val midPass = view!!.findViewById<TextView>(R.id.tvOp4MidPass)
            midPass.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    // Tense pick for panel two with code 32, with tvPerfect selected among the six tense buttons.
    private fun perfect() {
        if (isClickCount == 1) {
            val perfect = view!!.findViewById<TextView>(R.id.tvPerfect)
            perfect.isFocusableInTouchMode = false
        } else {
            this.selectedOp2Tense = "32"
            isOp2Tense = true
            val present = view!!.findViewById<TextView>(R.id.tvPresent)
            present.background = resources.getDrawable(R.drawable.dr_button_disable)
            val imperfect = view!!.findViewById<TextView>(R.id.tvImperfect)
            imperfect.background = resources.getDrawable(R.drawable.dr_button_disable)
            val future = view!!.findViewById<TextView>(R.id.tvFuture)
            future.background = resources.getDrawable(R.drawable.dr_button_disable)
            val aorist = view!!.findViewById<TextView>(R.id.tvAorist)
            aorist.background = resources.getDrawable(R.drawable.dr_button_disable)
            val perfect = view!!.findViewById<TextView>(R.id.tvPerfect)
            perfect.background = resources.getDrawable(R.drawable.dr_button_select)
            val pluperfect = view!!.findViewById<TextView>(R.id.tvPluperfect)
            pluperfect.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    // Panel-three tense pick with code 32, written to selectedOp3Tense and isOp3Tense.
    private fun perfectOp3() {
        if (isClickCount == 1) {
            val perfect = view!!.findViewById<TextView>(R.id.tvOp3Perfect)
            perfect.isFocusableInTouchMode = false
        } else {
            this.selectedOp3Tense = "32"
            isOp3Tense = true
            val present = view!!.findViewById<TextView>(R.id.tvOp3Present)
            present.background = resources.getDrawable(R.drawable.dr_button_disable)
            val imperfect = view!!.findViewById<TextView>(R.id.tvOp3Imperfect)
            imperfect.background = resources.getDrawable(R.drawable.dr_button_disable)
            val future = view!!.findViewById<TextView>(R.id.tvOp3Future)
            future.background = resources.getDrawable(R.drawable.dr_button_disable)
            val aorist = view!!.findViewById<TextView>(R.id.tvOp3Aorist)
            aorist.background = resources.getDrawable(R.drawable.dr_button_disable)
            val perfect = view!!.findViewById<TextView>(R.id.tvOp3Perfect)
            perfect.background = resources.getDrawable(R.drawable.dr_button_select)
            val pluperfect = view!!.findViewById<TextView>(R.id.tvOp3Pluperfect)
            pluperfect.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    // Panel-four tense pick with code 32. callOptionFour paints tvOp4Perfect for this code.
    private fun perfectOp4() {
        if (isClickCount == 1) {
            val perfect = view!!.findViewById<TextView>(R.id.tvOp4Perfect)
            perfect.isFocusableInTouchMode = false
        } else {
            this.selectedOp4Tense = "32"
            isOp4Tense = true
            val present = view!!.findViewById<TextView>(R.id.tvOp4Present)
            present.background = resources.getDrawable(R.drawable.dr_button_disable)
            val imperfect = view!!.findViewById<TextView>(R.id.tvOp4Imperfect)
            imperfect.background = resources.getDrawable(R.drawable.dr_button_disable)
            val future = view!!.findViewById<TextView>(R.id.tvOp4Future)
            future.background = resources.getDrawable(R.drawable.dr_button_disable)
            val aorist = view!!.findViewById<TextView>(R.id.tvOp4Aorist)
            aorist.background = resources.getDrawable(R.drawable.dr_button_disable)
            val perfect = view!!.findViewById<TextView>(R.id.tvOp4Perfect)
            perfect.background = resources.getDrawable(R.drawable.dr_button_select)
            val pluperfect = view!!.findViewById<TextView>(R.id.tvOp4Pluperfect)
            pluperfect.background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    // Tense pick for panel two with code 64. Grading rewrites a stored 128 to 64, so for such a
    // form this button, relabelled futurePerfect, is the correct answer.
    private fun pluperfect() {
        if (isClickCount == 1) {
            val pluperfect = view!!.findViewById<TextView>(R.id.tvPluperfect)
            pluperfect.isFocusableInTouchMode = false
        } else {
            this.selectedOp2Tense = "64"
            isOp2Tense = true
            val present = view!!.findViewById<TextView>(R.id.tvPresent)
            present.background = resources.getDrawable(R.drawable.dr_button_disable)
            val imperfect = view!!.findViewById<TextView>(R.id.tvImperfect)
            imperfect.background = resources.getDrawable(R.drawable.dr_button_disable)
            val future = view!!.findViewById<TextView>(R.id.tvFuture)
            future.background = resources.getDrawable(R.drawable.dr_button_disable)
            val aorist = view!!.findViewById<TextView>(R.id.tvAorist)
            aorist.background = resources.getDrawable(R.drawable.dr_button_disable)
            val perfect = view!!.findViewById<TextView>(R.id.tvPerfect)
            perfect.background = resources.getDrawable(R.drawable.dr_button_disable)
            val pluperfect = view!!.findViewById<TextView>(R.id.tvPluperfect)
            pluperfect.background = resources.getDrawable(R.drawable.dr_button_select)
        }
    }

    // Panel-three tense pick with code 64. callCheckNext may relabel tvOp3Pluperfect futurePerfect
    // for a stored 128.
    private fun pluperfectOp3() {
        if (isClickCount == 1) {
            val pluperfect = view!!.findViewById<TextView>(R.id.tvOp3Pluperfect)
            pluperfect.isFocusableInTouchMode = false
        } else {
            this.selectedOp3Tense = "64"
            isOp3Tense = true
            val present = view!!.findViewById<TextView>(R.id.tvOp3Present)
            present.background = resources.getDrawable(R.drawable.dr_button_disable)
            val imperfect = view!!.findViewById<TextView>(R.id.tvOp3Imperfect)
            imperfect.background = resources.getDrawable(R.drawable.dr_button_disable)
            val future = view!!.findViewById<TextView>(R.id.tvOp3Future)
            future.background = resources.getDrawable(R.drawable.dr_button_disable)
            val aorist = view!!.findViewById<TextView>(R.id.tvOp3Aorist)
            aorist.background = resources.getDrawable(R.drawable.dr_button_disable)
            val perfect = view!!.findViewById<TextView>(R.id.tvOp3Perfect)
            perfect.background = resources.getDrawable(R.drawable.dr_button_disable)
            val pluperfect = view!!.findViewById<TextView>(R.id.tvOp3Pluperfect)
            pluperfect.background = resources.getDrawable(R.drawable.dr_button_select)
        }
    }

    // Panel-four tense pick with code 64. It answers forms stored as 64 or as 128 after the
    // grading rewrite.
    private fun pluperfectOp4() {
        if (isClickCount == 1) {
            val pluperfect = view!!.findViewById<TextView>(R.id.tvOp4Pluperfect)
            pluperfect.isFocusableInTouchMode = false
        } else {
            this.selectedOp4Tense = "64"
            isOp4Tense = true
            val present = view!!.findViewById<TextView>(R.id.tvOp4Present)
            present.background = resources.getDrawable(R.drawable.dr_button_disable)
            val imperfect = view!!.findViewById<TextView>(R.id.tvOp4Imperfect)
            imperfect.background = resources.getDrawable(R.drawable.dr_button_disable)
            val future = view!!.findViewById<TextView>(R.id.tvOp4Future)
            future.background = resources.getDrawable(R.drawable.dr_button_disable)
            val aorist = view!!.findViewById<TextView>(R.id.tvOp4Aorist)
            aorist.background = resources.getDrawable(R.drawable.dr_button_disable)
            val perfect = view!!.findViewById<TextView>(R.id.tvOp4Perfect)
            perfect.background = resources.getDrawable(R.drawable.dr_button_disable)
            val pluperfect = view!!.findViewById<TextView>(R.id.tvOp4Pluperfect)
            pluperfect.background = resources.getDrawable(R.drawable.dr_button_select)
        }
    }

    // Number pick for panel one with code 2. It raises isOp1Number and repaints the three number
    // buttons with tvPlural selected.
    private fun plural() {
        if ( isClickCount == 1 ) {
            getView()!!.findViewById<TextView>(R.id.tvPlural).isFocusableInTouchMode = false
        } else {
            selectedOp1Number = "2"
            isOp1Number = true

            getView()!!.findViewById<TextView>(R.id.tvSingular).background = resources.getDrawable(R.drawable.dr_button_disable)
            getView()!!.findViewById<TextView>(R.id.tvPlural).background = resources.getDrawable(R.drawable.dr_button_select)
            getView()!!.findViewById<TextView>(R.id.tvSingPl).background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    // Panel-three number pick with code 2; isOp3Number is one of panel three's five required
    // flags.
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

    // Panel-four number pick with code 2, written to selectedOp4Number and isOp4Number.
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

    // Tense pick for panel two with code 1, the lowest tense code, with tvPresent selected.
    private fun present() {
        if ( isClickCount == 1 ) {
            getView()!!.findViewById<TextView>(R.id.tvPresent).isFocusableInTouchMode = false
        } else {
            selectedOp2Tense = "1"
            isOp2Tense = true
            getView()!!.findViewById<TextView>(R.id.tvPresent).background = resources.getDrawable(R.drawable.dr_button_select)
            getView()!!.findViewById<TextView>(R.id.tvImperfect).background = resources.getDrawable(R.drawable.dr_button_disable)
            getView()!!.findViewById<TextView>(R.id.tvFuture).background = resources.getDrawable(R.drawable.dr_button_disable)
            getView()!!.findViewById<TextView>(R.id.tvAorist).background = resources.getDrawable(R.drawable.dr_button_disable)
            getView()!!.findViewById<TextView>(R.id.tvPerfect).background = resources.getDrawable(R.drawable.dr_button_disable)
            getView()!!.findViewById<TextView>(R.id.tvPluperfect).background = resources.getDrawable(R.drawable.dr_button_disable)
        }
    }

    // Panel-three tense pick with code 1. After grading, only touch focus changes.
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

    // Panel-four tense pick with code 1. callOptionFour paints tvOp4Present for this code.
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


// Clears every option flag and restores the default label text and backgrounds.
private fun resetAll(){
    // Panel flags go down first, so a missing pick on the new word is caught by callCheckNext. The
    // selectedOp codes are left as they were, to be overwritten by the next picks.
    isOp1Case = false
    isOp1Gender = false
    isOp1Number = false

    isOp2Tense = false
    isOp2Voice = false
    isOp2Mood = false

    isOp3Tense = false
    isOp3Voice = false
    isOp3Mood = false
    isOp3Person = false
    isOp3Number = false

    isOp4Tense = false
    isOp4Voice = false
    isOp4Mood = false
    isOp4Case = false
    isOp4Gender = false
    isOp4Number = false

    // This is the first use of view!!, so resetAll must only run while the fragment has a view,
    // between onCreateView and onDestroyView. Outside that span view is null and this throws
    // NullPointerException. Every ID below must also exist in the inflated layout: findViewById
    // returns null for a missing ID, and the !! then throws, which stops the remaining resets.
    // The three pluperfect labels, which a future perfect word relabels, get their text back;
    // every other label gets only its background reset.
    view!!.findViewById<TextView>(R.id.tvOp3Pluperfect)!!.setText(getString(R.string.pluperfect))
    view!!.findViewById<TextView>(R.id.tvPluperfect)!!.setText(getString(R.string.pluperfect))
    view!!.findViewById<TextView>(R.id.tvOp4Pluperfect)!!.setText(getString(R.string.pluperfect))

    // operation 1
    view!!.findViewById<TextView>(R.id.tvNomintive)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvGenitive)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvDative)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvAccusative)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvVacative)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    // operation 1 genders
    view!!.findViewById<TextView>(R.id.tvNomAcc)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvMasculine)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvFeminine)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvNeuter)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvMasFem)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvMasNeut)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvMasFemNeut)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    // operation 1 plurality
    view!!.findViewById<TextView>(R.id.tvSingular)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvPlural)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvSingPl)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))

    // operation 2
    view!!.findViewById<TextView>(R.id.tvPresent)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvImperfect)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvFuture)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvAorist)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvPerfect)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvPluperfect)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvActive)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvMiddle)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvPassive)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvMidPass)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvIndicative)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvSubjunctive)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvImperative)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvInfinitive)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOptative)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvParticle)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))

    // operation 3
    // third level (tense)
    view!!.findViewById<TextView>(R.id.tvOp3Present)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp3Imperfect)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp3Future)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp3Aorist)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp3Perfect)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp3Pluperfect)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    // third level (voice)
    view!!.findViewById<TextView>(R.id.tvOp3Active)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp3Middle)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp3Passive)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp3MidPass)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    // third level (mood)
    view!!.findViewById<TextView>(R.id.tvOp3Indicative)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp3Subjunctive)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp3Imperative)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp3Infinitive)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp3Optative)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp3Particle)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    // third level (person)
    view!!.findViewById<TextView>(R.id.tvOp3First)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp3Second)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp3Third)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp3FirstThird)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    // third level (number)
    view!!.findViewById<TextView>(R.id.tvOp3Singular)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp3Plural)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp3SingPl)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))

    // operation 4
    // fourth level (tense)
    view!!.findViewById<TextView>(R.id.tvOp4Present)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4Imperfect)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4Future)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4Aorist)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4Perfect)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4Pluperfect)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    // fourth level (voice)
    view!!.findViewById<TextView>(R.id.tvOp4Active)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4Middle)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4Passive)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4MidPass)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    // fourth level (mood)
    view!!.findViewById<TextView>(R.id.tvOp4Indicative)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4Subjunctive)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4Imperative)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4Infinitive)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4Optative)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4Particle)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    // fourth level (case)
    view!!.findViewById<TextView>(R.id.tvOp4Nomintive)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4Genitive)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4Dative)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4Accusative)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4Vacative)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    // fourth level (gender)
    view!!.findViewById<TextView>(R.id.tvOp4NomAcc)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4Masculine)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4Feminine)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4Neuter)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4MasFem)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4MasNeut)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4MasFemNeut)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    // fourth level (number)
    view!!.findViewById<TextView>(R.id.tvOp4Singular)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4Plural)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvOp4SingPl)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
}


    // Person pick for panel three with code 2. It raises isOp3Person and repaints the four person
    // buttons with tvOp3Second selected.
    private fun secondOp3() {

        if (isClickCount == 1) {
            view!!.findViewById<TextView>(R.id.tvOp3Second).isFocusableInTouchMode = false
        } else {
            selectedOp3Person = "2"
            isOp3Person = true
            view!!.findViewById<TextView>(R.id.tvOp3First).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvOp3Second).background = resources.getDrawable(R.drawable.dr_button_select)
            view!!.findViewById<TextView>(R.id.tvOp3Third).background = resources.getDrawable(R.drawable.dr_button_disable)
            view!!.findViewById<TextView>(R.id.tvOp3FirstThird).background = resources.getDrawable(R.drawable.dr_button_disable)
        }

    }


    // Shows the option layout that fits the fields filled in for the selected form.
    private fun setOptionView(position: Int) {

        // Four patterns of filled fields choose the panel. All fields but person give panel four.
        // Tense, voice, mood, number and person without case and gender give panel three. Only
        // tense, voice and mood give panel two. Only case, gender and number give panel one. Any
        // other pattern changes no visibility, so the previous word's panel stays up.
        val result = getInfectedFormInfo[position]

        // A field counts as filled when its string is not empty.
        if (!result.tense.equals("", ignoreCase = true) &&
            !result.voice.equals("", ignoreCase = true) &&
            !result.mood.equals("", ignoreCase = true) &&
            !result.case.equals("", ignoreCase = true) &&
            !result.gender.equals("", ignoreCase = true) &&
            !result.number.equals("", ignoreCase = true) &&
            result.person.equals("", ignoreCase = true)
        ) {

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



    // Shows a word's position within a pair: wordEachCount 1 and wordTotalCount 2 give 1 of 2.
    // Entries with a total of 1 or less hide the label.
    private fun setSimilarWordCount(index: Int) {
        if (getInfectedFormInfo[index].wordTotalCount > 1L) {
            view!!.findViewById<TextView>(R.id.tvSimilarWordCount).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvSimilarWordCount).text = getInfectedFormInfo[index].wordEachCount.toString() +
                    " of " + getInfectedFormInfo[index].wordTotalCount.toString()
        } else {

            view!!.findViewById<TextView>(R.id.tvSimilarWordCount).visibility = View.GONE

        }
    }

    // Shows the first entry and wires every button to onClick. It must run after getData fills
    // getInfectedFormInfo with at least one entry, or get(0) throws IndexOutOfBoundsException. It
    // also needs the view, since requireView throws IllegalStateException without one.
    private fun setUI() {
        // The font file is loaded from assets on every call; createFromAsset throws if the file is
        // missing.
        val typeface =
            Typeface.createFromAsset(getMainActivity()!!.assets, "font/SBLGreek.ttf")
        requireView().findViewById<TextView>(R.id.tvHeading).typeface = typeface
        requireView().findViewById<TextView>(R.id.tvLexicalForm).typeface = typeface
        requireView().findViewById<TextView>(R.id.tvHeading).text =
            getInfectedFormInfo?.get(0)!!.infectedWord
        // The selected codes are seeded from the first form, but the isOp flags stay false, so
        // grading still requires a pick in each group, and those picks overwrite these seeds.
        selectedOp1Case = getInfectedFormInfo?.get(0)!!.case
        selectedOp1Gender = getInfectedFormInfo?.get(0)!!.gender
        selectedOp1Number = getInfectedFormInfo?.get(0)!!.number
        selectedOp2Tense = getInfectedFormInfo?.get(0)!!.tense
        selectedOp2Voice = getInfectedFormInfo?.get(0)!!.voice
        selectedOp2Mood = getInfectedFormInfo!![0].mood
        selectedOp3Tense = getInfectedFormInfo?.get(0)!!.tense
        selectedOp3Voice = getInfectedFormInfo?.get(0)!!.voice
        selectedOp3Mood = getInfectedFormInfo?.get(0)!!.mood
        selectedOp3Person = getInfectedFormInfo?.get(0)!!.person
        selectedOp3Number = getInfectedFormInfo?.get(0)!!.number
        selectedOp4Tense = getInfectedFormInfo?.get(0)!!.tense
        selectedOp4Voice = getInfectedFormInfo?.get(0)!!.voice
        selectedOp4Mood = getInfectedFormInfo?.get(0)!!.mood
        selectedOp4Case = getInfectedFormInfo?.get(0)!!.case
        selectedOp4Gender = getInfectedFormInfo?.get(0)!!.gender
        selectedOp4Number = getInfectedFormInfo?.get(0)!!.number

        // -- Hint variables
        hint_one_text = getInfectedFormInfo?.get(0)!!.hint_One_Text
        hint_two_text = getInfectedFormInfo?.get(0)!!.hint_Two_Text
        principal_text = getInfectedFormInfo?.get(0)!!.principal_Text

        // Seeds for the lexical fields; callPicker below decides whether the form is shown or
        // asked for.
        lexicalFormValue = getInfectedFormInfo!![0].lexicalForm
        lexicalFormMeaning = getInfectedFormInfo!![0].lexicalFormMeaning

        // This is the same per-word setup that callCheckNext repeats on each advance: pair label,
        // then picker, then panel.
        setSimilarWordCount(0)
        // Call the Picker
        callPicker(0)
        setOptionView(0)

        // Setup, check, hint and both tap-hint views share onClick, which picks the action by view
        // id.
        requireView().findViewById<TextView>(R.id.tvSetup).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvCheckNext).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvHint).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvTapHint).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llTapHintToolBar).setOnClickListener(this)

        // set click listeners to all options
        requireView().findViewById<TextView>(R.id.tvNomintive).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvGenitive).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvDative).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvAccusative).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvVacative).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvNomAcc).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvMasculine).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tvFeminine).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvNeuter).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvMasFem).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvMasNeut).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvMasFemNeut).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvSingular).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvPlural).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvSingPl).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvPresent).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvImperfect).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvFuture).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvAorist).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvPerfect).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvPluperfect).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tvActive).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvMiddle).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvPassive).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvMidPass).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvIndicative).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvSubjunctive).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvImperative).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvInfinitive).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOptative).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvParticle).setOnClickListener(this)

        // Op3 options
        requireView().findViewById<TextView>(R.id.tvOp3Present).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp3Imperfect).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp3Future).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp3Aorist).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp3Perfect).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp3Pluperfect).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tvOp3Active).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp3Middle).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp3Passive).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp3MidPass).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tvOp3Indicative).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp3Subjunctive).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp3Imperative).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp3Infinitive).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp3Optative).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp3Particle).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tvOp3First).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp3Second).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp3Third).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp3FirstThird).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tvOp3Singular).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp3Plural).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp3SingPl).setOnClickListener(this)


        // OP 4
        requireView().findViewById<TextView>(R.id.tvOp4Present).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4Imperfect).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4Future).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4Aorist).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4Perfect).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4Pluperfect).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tvOp4Active).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4Middle).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4Passive).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4MidPass).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tvOp4Indicative).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4Subjunctive).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4Imperative).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4Infinitive).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4Optative).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4Particle).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tvOp4Nomintive).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4Genitive).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4Dative).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4Accusative).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4Vacative).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4NomAcc).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tvOp4Masculine).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4Feminine).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4Neuter).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4MasFem).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4MasNeut).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4MasFemNeut).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tvOp4Singular).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4Plural).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOp4SingPl).setOnClickListener(this)
    }

    // Shows the current hint sections in a dialog that only OK closes, or a toast when all three
    // are empty. Each non-empty section is placed after its label and a newline, and sections are
    // joined with newlines in the order hint one, hint two, principal parts. It needs an attached
    // context: without one the builder is null and builder!! throws NullPointerException.
    private fun showHintDialog() {
        // check if all hints are empty
        if (hint_one_text == "" && hint_two_text == "" && principal_text == "") {
            getMainActivity()?.showToast(getString(R.string.hint_not_available))
        } else {
            // show alert with hint text only if hint is available
            val builder: AlertDialog.Builder? = context?.let {
                AlertDialog.Builder(
                    it,
                    R.style.MyDialogTheme
                )
            }
            builder?.setTitle(R.string.dialogTitle)
            val hint1 = Html.fromHtml("<b>" + getString(R.string.Hint1) + "</b>").toString() + "\n"
            val hint2 = Html.fromHtml("<b>" + getString(R.string.Hint2) + "</b>").toString() + "\n"
            val principal_parts = Html.fromHtml("<b>" + getString(R.string.Principal_Parts) + "</b>").toString() + "\n"

            // the message lists only the hint sections that have text
            if (hint_one_text != "" && hint_two_text == "" && principal_text == "") {
                builder?.setMessage(hint1 + hint_one_text)
            } else if (hint_one_text == "" && hint_two_text != "" && principal_text == "") {
                builder?.setMessage(hint2 + hint_two_text)
            } else if (hint_one_text == "" && hint_two_text == "" && principal_text != "") {
                builder?.setMessage(principal_parts + principal_text)
            } else if (hint_one_text != "" && hint_two_text != "" && principal_text == "") {
                builder?.setMessage(hint1 + hint_one_text + "\n" +hint2 + hint_two_text)
            } else if (hint_one_text == "" && hint_two_text != "" && principal_text != "") {
                // Example for hint two and principal parts only: the hint-two label and text, a
                // newline, then the principal-parts label and text.
                builder?.setMessage(hint2 + hint_two_text + "\n" + principal_parts + principal_text)
            } else if (hint_one_text != "" && hint_two_text == "" && principal_text != "") {
                builder?.setMessage(hint1 + hint_one_text + "\n" + principal_parts + principal_text)
            } else if (hint_one_text != "" && hint_two_text != "" && principal_text != "") {
                builder?.setMessage(hint1 + hint_one_text + "\n" + hint2 + hint_two_text + "\n" + principal_parts + principal_text)
            }
            // OK only dismisses. With setCancelable(false) below, the back key and outside taps do
            // not close the dialog.
            builder?.setPositiveButton(
                "OK",
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
            // Create the AlertDialog object and show it
            val alertDialog = builder!!.create()
            alertDialog.setCancelable(false)
            alertDialog.show()
        }
    }

    // Number pick for panel one with code 3, for the combined tvSingPl button. After grading, the
    // tap only drops touch focus.
    private fun singPl() {
        if (isClickCount == 1) {
            requireView().findViewById<TextView>(R.id.tvSingPl).isFocusableInTouchMode = false
        } else {
            selectedOp1Number = "3"
            isOp1Number = true
            requireView().findViewById<TextView>(R.id.tvSingular).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvPlural).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvSingPl).setBackground(resources.getDrawable(R.drawable.dr_button_select))
        }
    }

    // Panel-three number pick with code 3. callOptionThree paints tvOp3SingPl for this code.
    private fun singPlOp3() {
        if (isClickCount == 1) {
            requireView().findViewById<TextView>(R.id.tvOp3SingPl).isFocusableInTouchMode = false
        } else {
            selectedOp3Number = "3"
            isOp3Number = true
            requireView().findViewById<TextView>(R.id.tvOp3Singular)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp3Plural)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp3SingPl)
                .setBackground(
                    resources.getDrawable(
                        R.drawable.dr_button_select
                    )
                )
        }
    }


    fun FormOptionOneFragment() {}


    // Panel-four number pick with code 3, written to selectedOp4Number and isOp4Number.
    private fun singPlOp4() {

        if (isClickCount == 1) {
            requireView().findViewById<TextView>(R.id.tvOp4SingPl).isFocusableInTouchMode = false

        } else {
            selectedOp4Number = "3"
            isOp4Number = true
            requireView().findViewById<TextView>(R.id.tvOp4Singular)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp4Plural)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp4SingPl)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
        }

    }

    // Number pick for panel one with code 1. The three number buttons are repainted with
    // tvSingular selected.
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

    // Panel-three number pick with code 1. After grading, only tvOp3Singular's touch focus
    // changes.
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
     * Group 4 singular uses the same code "1" as groups 1 and 3.
     */
    private fun singularOp4() {

        if (isClickCount == 1) {
            requireView().findViewById<TextView>(R.id.tvOp4Singular).isFocusableInTouchMode = false

        } else {
            // Stored in selectedOp4Number and compared with the form's number in callCheckNext or
            // checkSimilarAnsOp4.
            selectedOp4Number = "1"
            isOp4Number = true
            requireView().findViewById<TextView>(R.id.tvOp4Singular)
                .setBackground(resources.getDrawable(R.drawable.dr_button_select))
            requireView().findViewById<TextView>(R.id.tvOp4Plural)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvOp4SingPl)
                .setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }

    }

    // Mood pick for panel two with code 2, with tvSubjunctive selected among the six mood buttons.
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

    // Panel-three mood pick with code 2, written to selectedOp3Mood and isOp3Mood.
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

    // Panel-four mood pick with code 2. callOptionFour paints tvOp4Subjunctive for this code.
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

    // Person pick for panel three with code 4. The four person buttons are repainted with
    // tvOp3Third selected.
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


    // Writes correctWordCount for formID through a new DatabaseHelper on each call. Any exception
    // from create, open or update is printed and swallowed, so grading carries on with its
    // on-screen counters already changed. Without a main activity the helper is null and nothing
    // is written.
    private fun updateCorrectWordCountDB(correctWordCount: Int, formID: Int, index: Int) {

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

            // Logged after the update call returns without throwing.
            Log.e(TAG, "Record" + " added succesfully")


        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    // Case pick for panel one with code 16, the highest case code. The six case buttons are
    // repainted with tvVacative selected.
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

    // Panel-four case pick with code 16. After grading, the tap only drops tvOp4Vacative's touch
    // focus.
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

    // Routes each option view to its handler.
    override fun onClick(view: View?) {
        // The view id is matched against the ParseGreekR ids; a null or unmatched id falls through
        // with no action.
        when (view?.id) {
            ParseGreekR.id.tvSetup -> callSetUp()
            // tvCheckNext either grades or advances, depending on isClickCount.
            ParseGreekR.id.tvCheckNext -> callCheckNext()
            ParseGreekR.id.tvHint -> callWebView()
            // Both the tap-hint text and its toolbar row open the same hint dialog.
            ParseGreekR.id.tvTapHint -> showHintDialog()
            ParseGreekR.id.llTapHintToolBar -> showHintDialog()
            ParseGreekR.id.tvNomintive -> nominative()
            ParseGreekR.id.tvGenitive -> genitive()
            ParseGreekR.id.tvDative -> dative()
            ParseGreekR.id.tvAccusative -> accusative()
            ParseGreekR.id.tvVacative -> vacative()
            ParseGreekR.id.tvNomAcc -> nomAcc()
            ParseGreekR.id.tvMasculine -> masculine()
            ParseGreekR.id.tvFeminine -> feminine()
            ParseGreekR.id.tvNeuter -> neuter()
            ParseGreekR.id.tvMasFem -> masFem()
            ParseGreekR.id.tvMasNeut -> masNeut()
            ParseGreekR.id.tvMasFemNeut -> masFemNeut()
            ParseGreekR.id.tvSingular -> singular()
            ParseGreekR.id.tvPlural -> plural()
            ParseGreekR.id.tvSingPl -> singPl()
            ParseGreekR.id.tvPresent -> present()
            ParseGreekR.id.tvImperfect -> imperfect()
            ParseGreekR.id.tvFuture -> future()
            ParseGreekR.id.tvAorist -> aorist()
            ParseGreekR.id.tvPerfect -> perfect()
            ParseGreekR.id.tvPluperfect -> pluperfect()
            ParseGreekR.id.tvActive -> active()
            ParseGreekR.id.tvMiddle -> middle()
            ParseGreekR.id.tvPassive -> passive()
            ParseGreekR.id.tvMidPass -> midPass()
            ParseGreekR.id.tvIndicative -> indicative()
            ParseGreekR.id.tvSubjunctive -> subjectives()
            ParseGreekR.id.tvImperative -> imperative()
            ParseGreekR.id.tvInfinitive -> infinitive()
            ParseGreekR.id.tvOptative -> optative()
            ParseGreekR.id.tvParticle -> particle()

            ParseGreekR.id.tvOp3Present -> presentOp3()
            ParseGreekR.id.tvOp3Imperfect -> imperfectOp3()
            ParseGreekR.id.tvOp3Future -> futureOp3()
            ParseGreekR.id.tvOp3Aorist -> aoristOp3()
            ParseGreekR.id.tvOp3Perfect -> perfectOp3()
            ParseGreekR.id.tvOp3Pluperfect -> pluperfectOp3()
            ParseGreekR.id.tvOp3Active -> activeOp3()
            ParseGreekR.id.tvOp3Middle -> middleOp3()
            ParseGreekR.id.tvOp3Passive -> passiveOp3()
            ParseGreekR.id.tvOp3MidPass -> midPassOp3()
            ParseGreekR.id.tvOp3Indicative -> indicativeOp3()
            ParseGreekR.id.tvOp3Subjunctive -> subjectivesOp3()
            ParseGreekR.id.tvOp3Imperative -> imperativeOp3()
            ParseGreekR.id.tvOp3Infinitive -> infinitiveOp3()
            ParseGreekR.id.tvOp3Optative -> optativeOp3()
            ParseGreekR.id.tvOp3Particle -> particleOp3()
            ParseGreekR.id.tvOp3First -> firstOp3()
            ParseGreekR.id.tvOp3Second -> secondOp3()
            ParseGreekR.id.tvOp3Third -> thirdOp3()
            ParseGreekR.id.tvOp3FirstThird -> firstThirdOp3()
            ParseGreekR.id.tvOp3Singular -> singularOp3()
            ParseGreekR.id.tvOp3Plural -> pluralOp3()
            ParseGreekR.id.tvOp3SingPl -> singPlOp3()

            ParseGreekR.id.tvOp4Present -> presentOp4()
            ParseGreekR.id.tvOp4Imperfect -> imperfectOp4()
            ParseGreekR.id.tvOp4Future -> futureOp4()
            ParseGreekR.id.tvOp4Aorist -> aoristOp4()
            ParseGreekR.id.tvOp4Perfect -> perfectOp4()
            ParseGreekR.id.tvOp4Pluperfect -> pluperfectOp4()
            ParseGreekR.id.tvOp4Active -> activeOp4()
            ParseGreekR.id.tvOp4Middle -> middleOp4()
            ParseGreekR.id.tvOp4Passive -> passiveOp4()
            ParseGreekR.id.tvOp4MidPass -> midPassOp4()
            ParseGreekR.id.tvOp4Indicative -> indicativeOp4()
            ParseGreekR.id.tvOp4Subjunctive -> subjectivesOp4()
            ParseGreekR.id.tvOp4Imperative -> imperativeOp4()
            ParseGreekR.id.tvOp4Infinitive -> infinitiveOp4()
            ParseGreekR.id.tvOp4Optative -> optativeOp4()
            ParseGreekR.id.tvOp4Particle -> particleOp4()

            ParseGreekR.id.tvOp4Nomintive -> nominativeOp4()
            ParseGreekR.id.tvOp4Genitive -> genitiveOp4()
            ParseGreekR.id.tvOp4Dative -> dativeOp4()
            ParseGreekR.id.tvOp4Accusative -> accusativeOp4()
            ParseGreekR.id.tvOp4Vacative -> vacativeOp4()
            ParseGreekR.id.tvOp4NomAcc -> nomAccOp4()
            ParseGreekR.id.tvOp4Masculine -> masculineOp4()
            ParseGreekR.id.tvOp4Feminine -> feminineOp4()
            ParseGreekR.id.tvOp4Neuter -> neuterOp4()
            ParseGreekR.id.tvOp4MasFem -> masFemOp4()
            ParseGreekR.id.tvOp4MasNeut -> masNeutOp4()
            ParseGreekR.id.tvOp4MasFemNeut -> masFemNeutOp4()
            ParseGreekR.id.tvOp4Singular -> singularOp4()
            ParseGreekR.id.tvOp4Plural -> pluralOp4()
            ParseGreekR.id.tvOp4SingPl -> singPlOp4()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // Inflates fr_optionform without attaching it, leaving the container to add it.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fr_optionform, container, false)
    }
    // Loads the arguments, sizes the quiz and shows the first word. getData must run before setUI,
    // because setUI reads entry 0.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both arguments are required; a missing BOOK_DETAILS or BOOK_DATA makes !! throw
        // NullPointerException.
        bookDetailParceble = arguments?.getParcelable<BookDetailParceble>("BOOK_DETAILS")!!
        bookListModel = arguments?.getParcelable<BookListModel>("BOOK_DATA")!!
        // The restriction and repeat settings are read as text from ChapterDetailsFragment; toInt
        // below throws NumberFormatException on non-numeric text.
        val  isEdRestrictQuiz = ChapterDetailsFragment.isEdRestrictQuiz
        val isEdRequireCorrectAns = ChapterDetailsFragment.isEdRequireCorrectAns
        // Quiz size: restricted count times required correct answers, else all forms
        if (isEdRestrictQuiz.isNotEmpty() && isEdRequireCorrectAns.isNotEmpty()) {
            // Both settings given: the size is restriction times repeat. Restriction 5 and repeat
            // 2 give 10 entries, taken from formList repeated twice.
            if (isEdRequireCorrectAns.isNotEmpty()) {
                getData(
                    (isEdRestrictQuiz.toInt() * isEdRequireCorrectAns.toInt()),
                    isEdRequireCorrectAns
                )
            } else {
                if (bookDetailParceble.edRestrictQuiz.toInt() > 0) {
                    getData(isEdRestrictQuiz.toInt(), "")
                }
            }
        } else if (isEdRequireCorrectAns.isNotEmpty()) {
            // Only the repeat given: the whole list is repeated. 4 forms and repeat 3 give 12
            // entries, formList in order three times over.
            getData(
                (bookDetailParceble.formList?.size!! * isEdRequireCorrectAns.toInt()),
                isEdRequireCorrectAns
            )
        } else {
            // Neither setting given: every form is asked once, provided formList is not empty.
            if (bookDetailParceble.formList?.size!! > 0) {
                getData(bookDetailParceble.formList?.size!!, "")
            }
        }
        setUI()
    }
}
