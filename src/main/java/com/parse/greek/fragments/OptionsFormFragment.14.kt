package com.parse.greek.fragments

import android.view.View
import android.widget.TextView
import com.parse.greek.R

/**
 * Fragment holding three separate option sets, Op2, Op3 and Op4, each with its own mood, voice and
 * tense group. Each group acts like a radio group: picking one button repaints every other button
 * in that group as disabled. Every helper reads view!!, so it must run only while the fragment's
 * view exists, or it throws NullPointerException.
 */
open class OptionsFormFragment : BaseFragment(), View.OnClickListener {

    // Variables set by the options.
    private var isOp2Mood = false
    private var isOp2Voice = false
    private var isOp2Tense = false

    private var isOp3Mood = false
    private var isOp3Voice = false
    private var isOp3Tense = false

    private var isOp4Mood = false
    private var isOp4Voice = false
    private var isOp4Tense = false

    /**
     * Each selected value stays null until a button in its group is chosen. The matching isOp flag
     * turns true in the same step, so the flag and the value always change together.
     */
    private var selectedOp2Mood: String? = null
    private var selectedOp2Voice: String? = null
    private var selectedOp2Tense: String? = null

    private var selectedOp3Mood: String? = null
    private var selectedOp3Voice: String? = null
    private var selectedOp3Tense: String? = null

    private var selectedOp4Mood: String? = null
    private var selectedOp4Voice: String? = null
    private var selectedOp4Tense: String? = null

    // Counters
    private var isClickCount = 0

    /**
     * Handles the particle button of the Op2 mood group. The Op2 set uses the unprefixed view IDs
     * (tvParticle, tvIndicative and so on), not tvOp2 ones.
     */
    private fun particle() {
        // When isClickCount is 1, only touch-mode focus is turned off on this button. The stored
        // selection, its flag and all backgrounds stay as they were, so an earlier choice is kept.
        if (isClickCount == 1) {
            val particle = view!!.findViewById<TextView>(R.id.tvParticle)
            particle.isFocusableInTouchMode = false
        } else {
            // "32" is the same mood code that particleOp3 and particleOp4 store. perfect() also
            // stores "32", but in a tense field, so the two never overwrite each other.
            this.selectedOp2Mood = "32"
            isOp2Mood = true
            // All five other mood buttons are repainted disabled, not just the previous choice, so
            // no record of the earlier selection is needed. Only the particle button ends up
            // selected.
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

    /**
     * Same as particle(), but it touches only tvOp3 views and the Op3 mood fields. The Op2 and Op4
     * sets are left untouched.
     */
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

    /**
     * Same as particle(), but it touches only tvOp4 views and the Op4 mood fields.
     */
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

    /**
     * Selects passive in the Op2 voice group, which has four buttons: active, middle, passive and
     * midPass. The isClickCount rule is the same as in particle().
     */
    private fun passive() {
        if (isClickCount == 1) {
            val passive = view!!.findViewById<TextView>(R.id.tvPassive)
            passive.isFocusableInTouchMode = false
        } else {
            // "4" is the voice code shared with passiveOp3 and passiveOp4.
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

    /**
     * Op3 version of passive(). It uses only tvOp3 voice views and the Op3 voice fields.
     */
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

    /**
     * Op4 version of passive(). It uses only tvOp4 voice views and the Op4 voice fields.
     */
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

    /**
     * Selects perfect in the Op2 tense group, which has six buttons: present, imperfect, future,
     * aorist, perfect and pluperfect. The isClickCount rule is the same as in particle().
     */
    private fun perfect() {
        if (isClickCount == 1) {
            val perfect = view!!.findViewById<TextView>(R.id.tvPerfect)
            perfect.isFocusableInTouchMode = false
        } else {
            // pluperfect() writes "64" into this same field, so whichever of the two ran last
            // decides selectedOp2Tense. Both set isOp2Tense to true either way.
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

    /**
     * Op3 version of perfect(). It uses only tvOp3 tense views and the Op3 tense fields.
     */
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

    /**
     * Op4 version of perfect(). It uses only tvOp4 tense views and the Op4 tense fields.
     */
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

    /**
     * Selects pluperfect in the Op2 tense group. All five sibling tense buttons, perfect included,
     * are repainted disabled so the two choices never both show selected.
     */
    private fun pluperfect() {
        if (isClickCount == 1) {
            val pluperfect = view!!.findViewById<TextView>(R.id.tvPluperfect)
            pluperfect.isFocusableInTouchMode = false
        } else {
            // This replaces any "32" left by perfect(). A tense group holds one value at a time.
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

    /**
     * Op3 version of pluperfect(). It writes "64" into selectedOp3Tense.
     */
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

    /**
     * Op4 version of pluperfect(). It writes "64" into selectedOp4Tense.
     */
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
}
