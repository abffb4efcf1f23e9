package com.parse.greek.fragments

import android.view.View
import android.widget.TextView
import com.parse.greek.R

/**
 * Holds one on/off flag per option category for four operations, and implements
 * View.OnClickListener. resetAll clears all 17 flags (3 + 3 + 5 + 6) and gives all 85 buttons (15
 * + 16 + 23 + 31) the disabled background. A new flag or button only takes part in a reset if it
 * is added to resetAll as well.
 */
class OptionsFormFragment : BaseFragment(), View.OnClickListener {

    // fragment scope variables
    private var isOp1Case = false
    /**
     * Operation 1 has only the noun categories: case, gender and number. Each flag pairs with one
     * button group under "operation 1" in resetAll.
     */
    private var isOp1Gender = false
    private var isOp1Number = false

    /**
     * Operation 2 has only the verb categories: tense (6 buttons), voice (4) and mood (6).
     */
    private var isOp2Tense = false
    private var isOp2Voice = false
    private var isOp2Mood = false

    /**
     * Operation 3 adds person and number to the operation 2 categories. Each flag pairs with one
     * "third level" button group in resetAll.
     */
    private var isOp3Tense = false
    private var isOp3Voice = false
    private var isOp3Mood = false
    private var isOp3Person = false
    private var isOp3Number = false

    /**
     * Operation 4 is the only set with both verb and noun categories, so it has the most flags (6)
     * and the most buttons (31).
     */
    private var isOp4Tense = false
    private var isOp4Voice = false
    private var isOp4Mood = false
    private var isOp4Case = false
    private var isOp4Gender = false
    private var isOp4Number = false


// Clears every option flag and restores the default label text and backgrounds.
private fun resetAll(){
    // Flags are cleared before any view lookup. If a lookup below throws, the flags are already
    // false while some buttons still show their earlier background.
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
    // tvOp3Pluperfect is the only label whose text is restored here; every other label gets only
    // its background reset. Its background is reset later under "third level (tense)".
    view!!.findViewById<TextView>(R.id.tvOp3Pluperfect)!!.setText(getString(R.string.pluperfect))

    // operation 1
    view!!.findViewById<TextView>(R.id.tvNomintive)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    // Every button in every group gets the same dr_button_disable drawable, so after a reset no
    // button in any operation keeps a different background.
    view!!.findViewById<TextView>(R.id.tvGenitive)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvDative)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvAccusative)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    view!!.findViewById<TextView>(R.id.tvVacative)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    // operation 1 genders
    view!!.findViewById<TextView>(R.id.tvNomAcc)!!.setBackground(resources!!.getDrawable(R.drawable.dr_button_disable))
    // The gender group has seven buttons, including the combined choices (MasFem, MasNeut,
    // MasFemNeut). Operation 4 repeats this same set of seven.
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
    // The operation 3 and operation 4 groups use their own Op3 and Op4 view IDs. Resetting one
    // operation's buttons never touches another operation's views, even where the categories share
    // a name.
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
    // The person group has four buttons, including the combined FirstThird.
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
}
