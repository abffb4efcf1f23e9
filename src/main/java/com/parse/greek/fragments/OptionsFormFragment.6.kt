package com.parse.greek.fragments

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.parse.greek.BookDetailParceble
import com.parse.greek.BookListModel
import com.parse.greek.LexicalFormModel
import com.parse.greek.R
import com.parse.greek.WordsCountModel
import com.parse.greek.activities.WebActivity
import java.util.Collections

/**
 * Options form fragment. Highlights the selected tense, voice and mood options,
 * sets up the lexical form picker, and handles navigation back to the set details
 * and to the web view.
 */
class OptionsFormFragment : BaseFragment(), View.OnClickListener {


    private lateinit var bookDetailParceble: BookDetailParceble
    private lateinit var bookListModel: BookListModel



    private var flagTenseFuture: Boolean = false
    private var flagTense: Boolean = false
    private lateinit var originallexicalFormList: List<LexicalFormModel>
    private lateinit var getInfectedFormInfo: ArrayList<WordsCountModel>
    private var lexicalFormList: ArrayList<String> = ArrayList()


    private fun callOptionTwo(
        selectedOp2Tense: String?,
        tense: String,
        selectedOp2Voice: String?,
        voice: String,
        selectedOp2Mood: String?,
        mood: String
    ) {
        // Incorrect marks are drawn before the correct ones, so when the chosen option is also the
        // answer, the select background drawn later replaces the incorrect one. Codes are matched
        // as exact strings; a null choice or an unlisted code changes no background.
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

        // Runs after the incorrect marks so the correct tense always ends up with the select
        // background.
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

        // Voice "6" is its own code with its own view, not the "2" and "4" views marked together.
        if (selectedOp2Voice == "1") {
            view!!.findViewById<TextView>(R.id.tvActive).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp2Voice == "2") {
            view!!.findViewById<TextView>(R.id.tvMiddle).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp2Voice == "4") {
            view!!.findViewById<TextView>(R.id.tvPassive).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (selectedOp2Voice == "6") {
            view!!.findViewById<TextView>(R.id.tvMidPass).background = resources.getDrawable(R.drawable.dr_option_incorrect)
        }

        // Drawn after the voice incorrect marks for the same overwrite reason as the tense.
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

        // Drawn after the mood incorrect marks for the same overwrite reason as the tense.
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

    /**
     * index must be valid in getInfectedFormInfo, and originallexicalFormList needs at least five
     * entries, or the list access below throws.
     */
    private fun callPicker(index: Int) {
        //Lexical form picker
        if (ChapterDetailsFragment.isLexicalForm()) {
            view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvLexicalForm).visibility = View.GONE
            // Clears the previous word's meaning so it is not shown while a new form is being
            // picked.
            view!!.findViewById<TextView>(R.id.tvLexicalMeaning).text = ""

            lexicalFormList = ArrayList()
            lexicalFormList.removeAll(lexicalFormList)
            lexicalFormList.clear()

            lexicalFormList.add(getString(R.string.choose_lexical_form))
            // Adds up to five other forms, skipping any equal to the answer so the answer appears
            // once. With the prompt and the answer, the list holds 7 entries, or 6 when the answer
            // is among the five.
            for (i in 0..4) {
                if (getInfectedFormInfo[index].lexicalForm != originallexicalFormList[i].lexicalForm.toString()) {
                    lexicalFormList.add(originallexicalFormList[i].lexicalForm.toString())
                }
            }

            lexicalFormList.add(getInfectedFormInfo[index].lexicalForm)

            // The shuffle spreads the answer among the other forms, and the swap moves the prompt
            // back to slot 0.
            Collections.shuffle(lexicalFormList)
            // Keep the "choose" prompt as the first entry after shuffling
            Collections.swap(
                lexicalFormList,
                0,
                lexicalFormList.indexOf(getString(R.string.choose_lexical_form))
            )
            // Clears the old labels before changing the range, so the old array is never indexed
            // past its end when maxValue grows.
            view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).displayedValues = null

            view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).minValue = 0
            view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).maxValue = lexicalFormList.size - 1

            // Set after the range, because NumberPicker rejects a labels array shorter than
            // maxValue - minValue + 1.
            view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).displayedValues = lexicalFormList.toTypedArray()
            // Without wrapping, the prompt at slot 0 is not shown next to the last form on the
            // wheel.
            view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).wrapSelectorWheel = false

            view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
                override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                    // Reads the label at the picker's current value rather than newVal. The two
                    // are the same once the change is applied.
                    setLexicalFormValue(
                        view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).displayedValues[view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).value]
                    )

                    // Picking the prompt or a wrong form leaves the picker on screen. Only the
                    // answer replaces it with the form and its meaning.
                    if (getLexicalFormValue() != getString(R.string.choose_lexical_form)) {
                        if(getLexicalFormValue() ==getGetInfectedFormInfo()[index].lexicalForm){
                            view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).visibility = View.GONE
                            view!!.findViewById<TextView>(R.id.tvLexicalForm).visibility = View.VISIBLE
                            view!!.findViewById<TextView>(R.id.tvLexicalMeaning).visibility = View.VISIBLE
                            setLexical(true)
                            view!!.findViewById<TextView>(R.id.tvLexicalForm).text = getLexicalFormValue()
                            view!!.findViewById<TextView>(R.id.tvLexicalMeaning).text =
                                getGetInfectedFormInfo()[index].lexicalFormMeaning
                        }
                    }
                }
            })
        } else {
            // When lexical form practice is off, the answer and its meaning are shown at once
            // without a picker.
            view!!.findViewById<NumberPicker>(R.id.pickerLexicalForm).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tvLexicalForm).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvLexicalMeaning).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvLexicalForm).text = getInfectedFormInfo[index].lexicalForm
            view!!.findViewById<TextView>(R.id.tvLexicalMeaning).text = getInfectedFormInfo[index].lexicalFormMeaning
        }
    }

    private fun callSetUp() {
        // Refreshes the list of whichever screen opened this one, then goes back. Any other
        // fromFlag value only goes back, and with no main activity nothing runs.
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

    private fun callWebView() {
        startActivity(Intent(getMainActivity() as Context, WebActivity::class.java))
    }
}
