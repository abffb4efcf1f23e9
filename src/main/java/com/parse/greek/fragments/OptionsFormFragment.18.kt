package com.parse.greek.fragments

import android.content.DialogInterface
import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.parse.greek.R
import com.parse.greek.WordsCountModel

/**
 * Quiz screen for one inflected word, with four option groups (Op1–Op4) whose picks live in the
 * selectedOp* fields and are seeded from the word's record in setUI.
 */
class OptionsFormFragment : BaseFragment(), View.OnClickListener {
    /**
     * setUI reads only item 0, so this list must be non-null and non-empty before setUI runs; a
     * null list fails at !! and an empty one throws IndexOutOfBoundsException on get(0).
     */
    private var getInfectedFormInfo: ArrayList<WordsCountModel>? = null

    /**
     * These lateinit fields are first assigned in setUI; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedOp1Case: String
    private lateinit var selectedOp1Gender: String
    private lateinit var selectedOp1Number: String
    private lateinit var selectedOp2Mood: String
    private lateinit var selectedOp2Tense: String
    private lateinit var selectedOp2Voice: String
    private lateinit var selectedOp3Mood: String
    private lateinit var selectedOp3Number: String
    private lateinit var selectedOp3Person: String
    private lateinit var selectedOp3Tense: String
    private lateinit var selectedOp3Voice: String
    private lateinit var selectedOp4Case: String
    private lateinit var selectedOp4Gender: String
    private lateinit var selectedOp4Mood: String
    private lateinit var selectedOp4Number: String
    private lateinit var selectedOp4Tense: String
    private lateinit var selectedOp4Voice: String
    /**
     * When this is 1, singPl and singPlOp3 leave the selection untouched and only turn off the
     * option's focus in touch mode.
     */
    private var isClickCount: Int = 0
    /**
     * Set to true only when the combined singular/plural option of its group is picked.
     */
    private var isOp1Number = false
    private var isOp3Number = false

    // hint dialog variables
    private lateinit var hint_one_text: String
    private lateinit var hint_two_text: String
    private lateinit var principal_text: String

    private lateinit var lexicalFormValue: String
    private lateinit var lexicalFormMeaning: String

    /**
     * Needs the fragment's view to exist, since requireView() throws otherwise, and a non-null
     * main activity for the font asset.
     */
    private fun setUI() {
        val typeface =
            Typeface.createFromAsset(getMainActivity()!!.assets, "font/SBLGreek.ttf")
        requireView().findViewById<TextView>(R.id.tvHeading).typeface = typeface
        requireView().findViewById<TextView>(R.id.tvLexicalForm).typeface = typeface
        requireView().findViewById<TextView>(R.id.tvHeading).text =
            getInfectedFormInfo?.get(0)!!.infectedWord
        // Each group gets its own copy of the record's values, so a pick in one group never
        // changes another. For example, Op2, Op3 and Op4 all start with the same tense but change
        // apart from then on.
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

        // The lexical form and its meaning come from the same record, item 0, as the options
        // above.
        lexicalFormValue = getInfectedFormInfo!![0].lexicalForm
        lexicalFormMeaning = getInfectedFormInfo!![0].lexicalFormMeaning

        // Keep every assignment above these calls, so no lateinit field is still unset if they
        // read it.
        setSimilarWordCount(0)
        // Call the Picker
        callPicker(0)
        setOptionView(0)

        // Every view below sends its clicks to this fragment's onClick, so a new option view needs
        // both a line here and handling there.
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

    /**
     * Shows a toast when all three hint texts are empty. Otherwise it opens a dialog listing only
     * the sections that have text. The hint fields are set in setUI, so calling this first throws.
     */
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
            // toString() keeps only the plain text of each heading. Each heading ends in "\n", so
            // its text starts on the next line.
            val hint1 = Html.fromHtml("<b>" + getString(R.string.Hint1) + "</b>").toString() + "\n"
            val hint2 = Html.fromHtml("<b>" + getString(R.string.Hint2) + "</b>").toString() + "\n"
            val principal_parts = Html.fromHtml("<b>" + getString(R.string.Principal_Parts) + "</b>").toString() + "\n"

            // the message lists only the hint sections that have text
            if (hint_one_text != "" && hint_two_text == "" && principal_text == "") {
                // The seven branches cover every mix of present and empty sections except
                // all-empty, which is handled above. Sections always keep the order Hint1, Hint2,
                // Principal Parts, joined by "\n". With hint one "a" and principal parts "b" the
                // message is Hint1, "a", Principal Parts, "b", each on its own line.
                builder?.setMessage(hint1 + hint_one_text)
            } else if (hint_one_text == "" && hint_two_text != "" && principal_text == "") {
                builder?.setMessage(hint2 + hint_two_text)
            } else if (hint_one_text == "" && hint_two_text == "" && principal_text != "") {
                builder?.setMessage(principal_parts + principal_text)
            } else if (hint_one_text != "" && hint_two_text != "" && principal_text == "") {
                builder?.setMessage(hint1 + hint_one_text + "\n" +hint2 + hint_two_text)
            } else if (hint_one_text == "" && hint_two_text != "" && principal_text != "") {
                builder?.setMessage(hint2 + hint_two_text + "\n" + principal_parts + principal_text)
            } else if (hint_one_text != "" && hint_two_text == "" && principal_text != "") {
                builder?.setMessage(hint1 + hint_one_text + "\n" + principal_parts + principal_text)
            } else if (hint_one_text != "" && hint_two_text != "" && principal_text != "") {
                builder?.setMessage(hint1 + hint_one_text + "\n" + hint2 + hint_two_text + "\n" + principal_parts + principal_text)
            }
            // Dismissing is the only action on OK; no state is changed.
            builder?.setPositiveButton(
                "OK",
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
            // Create the AlertDialog object and show it
            val alertDialog = builder!!.create()
            // With cancelable off, back or a tap outside does not close the dialog, so OK is the
            // only way out.
            alertDialog.setCancelable(false)
            alertDialog.show()
        }
    }

    /**
     * Handles the combined singular/plural option of group 1.
     */
    private fun singPl() {
        if (isClickCount == 1) {
            requireView().findViewById<TextView>(R.id.tvSingPl).isFocusableInTouchMode = false
        } else {
            // Stores "3" as this group's number value, marks the flag, and shows singular and
            // plural as disabled and the combined option as selected.
            selectedOp1Number = "3"
            isOp1Number = true
            // The backgrounds are the only record on screen of which number option is chosen, so
            // they must stay in step with selectedOp1Number.
            requireView().findViewById<TextView>(R.id.tvSingular).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvPlural).setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            requireView().findViewById<TextView>(R.id.tvSingPl).setBackground(resources.getDrawable(R.drawable.dr_button_select))
        }
    }

    /**
     * Same as singPl, but for group 3 and its own fields and views; group 1 is left unchanged.
     */
    private fun singPlOp3() {
        if (isClickCount == 1) {
            requireView().findViewById<TextView>(R.id.tvOp3SingPl).isFocusableInTouchMode = false
        } else {
            // Uses the same "3" value as group 1's combined option, stored in selectedOp3Number.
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
}
