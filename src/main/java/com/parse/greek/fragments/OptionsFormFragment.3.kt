package com.parse.greek.fragments

import android.view.View
import android.widget.TextView
import com.parse.greek.R

/**
 * Fragment whose option views are recoloured to show the user's answer next to the correct one.
 */
open class OptionsFormFragment : BaseFragment(), View.OnClickListener {

    private var flagTense = false
    private var flagTenseFuture = false

    /**
     * Each category takes two codes: the user's pick and the correct value. Codes are compared as
     * exact strings, so a code with no matching branch, including an empty string, leaves that
     * category's views unchanged. The view must exist when this runs, because view!! throws before
     * the view is created or after it is destroyed. Only the backgrounds named here are set, so
     * any other option keeps whatever drawable it already had.
     */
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

        // The correct-answer pass has to run after the user's-pick pass. When both codes are
        // equal, dr_button_select overwrites dr_option_incorrect, so a right answer shows only as
        // selected. Running the passes the other way round would paint a right answer as
        // incorrect. Tense codes are single powers of two with no "16" branch, so a tense code of
        // "16" marks nothing.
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

        // Voice codes are bit values, and "6" is 2 + 4. It highlights the single tvOp4MidPass
        // view, not tvOp4Middle and tvOp4Passive together, because the whole string is matched
        // rather than its bits.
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

        // This pass runs after the matching user's-pick pass for the same reason as tense, so a
        // correct pick ends up selected.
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

        // Mood codes are single powers of two from 1 to 32 and have no combined option.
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

        // Case "9" is 1 + 8, the combined nominative/accusative option. It has its own view, so a
        // pick of "9" does not mark tvOp4Nomintive or tvOp4Accusative.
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

        // Gender combinations are sums of the single bits: 3 = 1 + 2, 5 = 1 + 4, 7 = 1 + 2 + 4.
        // Each combination maps to one dedicated view. A correct code of "3" with a pick of "1"
        // therefore marks tvOp4Masculine incorrect and tvOp4MasFem selected, and leaves
        // tvOp4Feminine unchanged.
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

        // This pass must follow the gender pick pass so that a matching pick is shown as selected
        // rather than incorrect.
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

        // Number "3" is 1 + 2, the combined singular/plural option with its own view.
        when (selectedOp4Number) {
            "1" -> view!!.findViewById<TextView>(R.id.tvOp4Singular).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "2" -> view!!.findViewById<TextView>(R.id.tvOp4Plural).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
            "3" -> view!!.findViewById<TextView>(R.id.tvOp4SingPl).background =
                resources.getDrawable(R.drawable.dr_option_incorrect)
        }

        // This pass runs after the number pick pass so that a correct pick ends up with
        // dr_button_select.
        when (number) {
            "1" -> view!!.findViewById<TextView>(R.id.tvOp4Singular).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "2" -> view!!.findViewById<TextView>(R.id.tvOp4Plural).background =
                resources.getDrawable(R.drawable.dr_button_select)
            "3" -> view!!.findViewById<TextView>(R.id.tvOp4SingPl).background =
                resources.getDrawable(R.drawable.dr_button_select)
        }
    }

}
