package com.parse.greek.fragments

import android.view.View
import android.widget.TextView
import com.parse.greek.R

/**
 * Form with three option rows (Op2, Op3, Op4). Each row has a tense group and a mood group of
 * TextViews that behave as single-choice buttons. The choice in each group is held as a string
 * code plus a flag, and the button backgrounds mirror it. Row 2 views use unprefixed ids
 * (tvPresent, tvIndicative), while rows 3 and 4 use tvOp3…/tvOp4… ids.
 */
open class OptionsFormFragment : BaseFragment(), View.OnClickListener {

    /**
     * While this equals 1, every select method below keeps the stored code and backgrounds
     * unchanged. It only turns off focusable-in-touch-mode on the tapped view. Any other value,
     * including the initial 0, lets the selection go through.
     */
    private var isClickCount = 0

    /**
     * Empty until a row 2 tense is picked. It is set together with isOp2Tense, and no method here
     * resets either one. The other code/flag pairs follow the same rule for their group.
     */
    private var selectedOp2Tense: String = ""
    private var isOp2Tense = false

    private var selectedOp2Mood: String = ""
    private var isOp2Mood = false

    private var selectedOp3Tense: String = ""
    private var isOp3Tense = false

    private var selectedOp3Mood: String = ""
    private var isOp3Mood = false

    private var selectedOp4Tense: String = ""
    private var isOp4Tense = false

    private var selectedOp4Mood: String = ""
    private var isOp4Mood = false


    /**
     * Picks imperfect in the row 2 tense group.
     */
    private fun imperfect() {
        if (isClickCount == 1) {
            // Every lookup goes through view!!, so these methods throw NullPointerException if run
            // while the fragment has no view, before onCreateView or after onDestroyView.
            val tvImperfect = view!!.findViewById<TextView>(R.id.tvImperfect)
            // Only focus behaviour changes on this path. The earlier choice stays both in the
            // fields and on screen.
            tvImperfect.isFocusableInTouchMode = false

        } else {
            // Imperfect is stored as "2" in all three rows, so the tense codes can be compared
            // across rows.
            selectedOp2Tense = "2"
            isOp2Tense = true
            // All six tense buttons are repainted: the picked one with dr_button_select, the other
            // five with dr_button_disable. Exactly one then looks selected, whatever the previous
            // state. A new button in this group must be added to every sibling method, or it keeps
            // a stale background.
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

    /**
     * Same as imperfect(), but it reads and writes only the row 3 fields and tvOp3 views. Rows
     * never affect each other.
     */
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

    /**
     * Same as imperfect() for row 4, touching only tvOp4 views and the Op4 tense fields.
     */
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


    /**
     * Picks indicative in the row 2 mood group.
     */
    private fun indicative() {
        if (isClickCount == 1) {
            val tvIndicative = view!!.findViewById<TextView>(R.id.tvIndicative)
            tvIndicative.isFocusableInTouchMode = false

        } else {
            // Mood codes are "1" indicative, "4" imperative and "8" infinitive. These are the only
            // mood strings these methods store, and any reader must match them literally.
            selectedOp2Mood = "1"
            isOp2Mood = true

            // All six mood buttons are repainted so that only indicative shows the select
            // drawable. Subjunctive, optative and particle are only ever set to disable here, so
            // their own select state comes from elsewhere.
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

    /**
     * Row 3 counterpart of indicative(), limited to tvOp3 views and the Op3 mood fields.
     */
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

    /**
     * Row 4 counterpart of indicative(), limited to tvOp4 views and the Op4 mood fields.
     */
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

    /**
     * Picks imperative in the row 2 mood group and stores "4".
     */
    private fun imperative() {
        if (isClickCount == 1) {
            val tvImperative = view!!.findViewById<TextView>(R.id.tvImperative)
            tvImperative.isFocusableInTouchMode = false

        } else {
            selectedOp2Mood = "4"
            isOp2Mood = true

            // Indicative is cleared along with the rest, so switching from indicative to
            // imperative leaves no second highlighted button.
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

    /**
     * Row 3 imperative, storing "4" in selectedOp3Mood.
     */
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

    /**
     * Row 4 imperative, storing "4" in selectedOp4Mood.
     */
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

    /**
     * Picks infinitive in the row 2 mood group and stores "8".
     */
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

    /**
     * Row 3 infinitive, storing "8" in selectedOp3Mood and painting only the tvOp3 mood buttons.
     */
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

}
