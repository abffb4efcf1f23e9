package com.parse.greek.fragments

import android.view.View
import android.widget.TextView
import com.parse.greek.R

/**
 * The form has four option groups. Op1 holds gender and case, Op2 and Op3 hold voice and mood, and
 * Op4 holds all four. Each group is a row of buttons with one shown as selected.
 */
class OptionsFormFragment : BaseFragment(), View.OnClickListener {



    /**
     * Each group keeps a code string and a flag, starting as null and false. The methods here
     * always set the two together, so a group that has taken a tap shows a non-null code with a
     * true flag.
     */
    private var selectedOp1Gender: String? = null
    private var isOp1Gender: Boolean = false
    private var isOp1Case: Boolean = false
    private var selectedOp1Case: String? = null

    private var selectedOp2Voice: String? = null
    private var isOp2Voice: Boolean = false
    private var selectedOp2Mood: String? = null
    private var isOp2Mood: Boolean = false

    private var selectedOp3Voice: String? = null
    private var isOp3Voice: Boolean = false
    private var selectedOp3Mood: String? = null
    private var isOp3Mood: Boolean = false

    private var selectedOp4Voice: String? = null
    private var isOp4Voice: Boolean = false
    private var selectedOp4Mood: String? = null
    private var isOp4Mood: Boolean = false

    private var selectedOp4Case: String? = null
    private var isOp4Case: Boolean = false
    private var selectedOp4Gender: String? = null
    private var isOp4Gender: Boolean = false



    /**
     * Only the value 1 is tested below. It switches every selection method into the branch that
     * leaves the stored choice untouched.
     */
    private var isClickCount: Int = 0



    /**
     * Picks the middle voice in the second group. It calls requireView(), which throws
     * IllegalStateException before the view exists or after it is destroyed, so it can only run
     * while the form is on screen.
     */
    private fun middle(){
        // When isClickCount is 1, the tap changes no selection. The tapped view only loses
        // focusable-in-touch-mode, and selectedOp2Voice, isOp2Voice and every background stay as
        // they were. Any other count, including 0, takes the else branch.
        if (isClickCount == 1){
            var tv = requireView().findViewById<TextView>(R.id.tvMiddle)
            tv.setFocusableInTouchMode(false)
        }else{
            // The code is a string, not a number. middleOp3 and middleOp4 write the same "2" into
            // their own groups, so the value alone does not say which group it came from.
            selectedOp2Voice = "2"

            isOp2Voice = true
            var tv = requireView().findViewById<TextView>(R.id.tvActive)
            // This gives a single-choice look: the tapped view gets dr_button_select and its three
            // siblings get dr_button_disable. A new voice button has to be added to the sibling
            // list in middle, middleOp3 and middleOp4, or it keeps its old background.
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvMiddle)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_select))
            tv = requireView().findViewById<TextView>(R.id.tvPassive)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
            tv = requireView().findViewById<TextView>(R.id.tvMidPass)
            tv.setBackground(resources.getDrawable(R.drawable.dr_button_disable))
        }

    }

    /**
     * Same as middle, but for the Op3 views and fields.
     */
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

    /**
     * Same as middle, but for the Op4 views and fields. The ids differ only by the Op4 prefix.
     */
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



    /**
     * The gender row has six buttons, including the combined tvMasFem, tvMasNeut and tvMasFemNeut.
     * This method dims them along with the single genders.
     */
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

    /**
     * Same as neuter, but for the Op4 gender row, writing into selectedOp4Gender.
     */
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




    /**
     * tvNomAcc is a sixth entry in the case row, beside the five single cases, and is exclusive
     * with them. Picking it dims tvNomintive and the rest, and nominative() dims tvNomAcc in turn.
     */
    private fun nomAcc(){
        if (isClickCount == 1){
            var tv = requireView().findViewById<TextView>(R.id.tvNomAcc)
            tv.setFocusableInTouchMode(false)
        }else{
            // This overwrites any earlier case code, so the last tap in the row wins.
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

    /**
     * Same as nomAcc, but for the Op4 case row, which repeats the same six ids with the Op4
     * prefix.
     */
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


    /**
     * Stores "1" for the first group's case. The six-view background list must stay in step with
     * nomAcc and the other case methods.
     */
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

    /**
     * Same as nominative, but for the Op4 case row.
     */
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

    /**
     * The mood row has six buttons, with tvInfinitive and tvParticle sharing the row with the
     * moods. "16" is stored for optative in Op2, Op3 and Op4 alike.
     */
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

    /**
     * Same as optative, but for the Op3 mood row and selectedOp3Mood.
     */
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

    /**
     * Same as optative, but for the Op4 mood row and selectedOp4Mood.
     */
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




}
