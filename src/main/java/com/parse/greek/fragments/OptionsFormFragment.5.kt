package com.parse.greek.fragments

import android.view.View
import android.widget.TextView
import com.parse.greek.R

/**
 * Fragment for the options form. It also serves as the click listener for views that register it.
 */
open class OptionsFormFragment : BaseFragment(), View.OnClickListener {

    private var flagTense = false
    private var flagTenseFuture = false

    /**
     * Colours the third option set for five categories: tense, voice, mood, person and number. In
     * each category the user's pick gets dr_option_incorrect, then the correct code gets
     * dr_button_select. Codes match only as exact strings, so a code with no branch, an empty
     * string included, leaves that category's views untouched. Example: selectedOp3Tense "2" and
     * tense "4" mark tvOp3Imperfect incorrect and tvOp3Future selected.
     */
    private fun callOptionThree(selectedOp3Tense: String, tense:String,
                                selectedOp3Voice: String, voice:String,
                                selectedOp3Mood: String, mood:String,
                                selectedOp3Person: String, person:String,
                                selectedOp3Number: String, number:String)
    {
        // Mark the selected tense option as incorrect
        if (selectedOp3Tense == "1") {
            // requireView() throws IllegalStateException when the fragment has no view, so this
            // method may run only while the view exists.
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
            // This block must stay after the incorrect-marking block above. When the pick equals
            // the answer, both blocks style the same view and the later setBackground wins, so a
            // right pick ends up highlighted, not marked incorrect. Example: selectedOp3Tense "4"
            // and tense "4" leave tvOp3Future with dr_button_select. The same order holds for
            // voice, mood, person and number below.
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
            // Views for other options are never reset here. A view styled by an earlier call keeps
            // its background until something else changes it.
            requireView().findViewById<TextView>(R.id.tvOp3Active)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Voice == "2") {
            requireView().findViewById<TextView>(R.id.tvOp3Middle)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Voice == "4") {
            requireView().findViewById<TextView>(R.id.tvOp3Passive)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Voice == "6") {
            // "6" is a code of its own. A voice of "6" styles only tvOp3MidPass, never tvOp3Middle
            // or tvOp3Passive.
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
            // Mood codes run 1, 2, 4, 8, 16 and 32, one view each. At most one view is marked
            // incorrect here and at most one is highlighted below.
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
            // "5" is a code of its own. A person of "5" styles only tvOp3FirstThird, never
            // tvOp3First or tvOp3Third.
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
            // Number codes are "1", "2" and "3". Any other value, "4" included, leaves the number
            // views unchanged.
            requireView().findViewById<TextView>(R.id.tvOp3Singular)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Number == "2") {
            requireView().findViewById<TextView>(R.id.tvOp3Plural)
                .setBackground(resources.getDrawable(R.drawable.dr_option_incorrect))
        } else if (selectedOp3Number == "3") {
            // "3" is a code of its own. A number of "3" styles only tvOp3SingPl, never
            // tvOp3Singular or tvOp3Plural.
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
}
