package com.parse.greek.fragments

import android.view.View
import android.widget.TextView
import com.parse.greek.R

/**
 * Form of toggle-style options in independent groups: Op1 gender, Op2 voice, Op3 voice, Op4
 * gender, Op4 voice and Op4 mood. Each handler changes only its own group, so choosing an Op1
 * gender leaves the Op4 gender row as it was.
 */
class OptionsFormFragment : BaseFragment(), View.OnClickListener {
	/**
	 * Selected codes stay null until an option in that group is picked. The Op1 and Op4 gender
	 * groups use the same codes for matching options, for example "3" for masculine/feminine in
	 * both.
	 */
	private var selectedOp4Mood: String? = null
	private var selectedOp1Gender: String? = null
	private var selectedOp2Voice: String? = null
	private var selectedOp3Voice: String? = null
	private var selectedOp4Voice: String? = null
	private var selectedOp4Gender: String? = null
	/**
	 * Set to true on the first pick in a group and not cleared by any handler here, so picking
	 * another option in the same group only overwrites the selected code.
	 */
	private var isOp4Mood = false
	private var isOp1Gender = false
	private var isOp2Voice = false
	private var isOp3Voice = false
	private var isOp4Voice = false
	private var isOp4Gender = false
	/**
	 * Every handler checks this value first. At 1, a tap only turns off touch focus on the tapped
	 * view and leaves codes, flags and backgrounds unchanged.
	 */
	private var isClickCount = 0

	/**
	 * Op4 mood picks infinitive, code "8".
	 */
	private fun infinitiveOp4() {
		// Returns before any state change, so the earlier selection and its highlight survive this
		// tap.
		if (isClickCount == 1) {
			// view!! throws if the handler runs before the view is created or after it is
			// destroyed. The same applies to every lookup below.
			val tvOp4Infinitive = view!!.findViewById<TextView>(R.id.tvOp4Infinitive)
			tvOp4Infinitive.isFocusableInTouchMode = false
		} else {
			//When selected, the chosen mood option gets the select background and the other mood options the disable background
			selectedOp4Mood = "8"
			isOp4Mood = true
			// Every mood option in the group is repainted, not only the one chosen, so exactly one
			// shows the select background. A new Op4 mood option must also be added to every Op4
			// mood handler, or it keeps a stale highlight.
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

	/**
	 * Op1 gender picks masculine/feminine, code "3".
	 */
	private fun masFem() {
		if (isClickCount == 1) {
			val tvMasFem = view!!.findViewById<TextView>(R.id.tvMasFem)
			tvMasFem.isFocusableInTouchMode = false
		} else {
			//When selected, the chosen gender option gets the select background and the other gender options the disable background
			selectedOp1Gender = "3"
			isOp1Gender = true
			// The full gender row of six options is repainted so that a highlight left by an
			// earlier pick is cleared.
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

	/**
	 * Op1 gender picks masculine/feminine/neuter, code "7".
	 */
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

	/**
	 * Op4 gender picks masculine/feminine/neuter, code "7", and leaves the Op1 gender row
	 * untouched.
	 */
	private fun masFemNeutOp4() {
		if (isClickCount == 1) {
			val tvOp4MasFemNeut = view!!.findViewById<TextView>(R.id.tvOp4MasFemNeut)
			tvOp4MasFemNeut.isFocusableInTouchMode = false
		} else {
			//When selected, the chosen gender option gets the select background and the other gender options the disable background
			selectedOp4Gender = "7"
			isOp4Gender = true
			// Uses only the tvOp4* views. Mixing in an Op1 view id would break the rule that each
			// group has one highlight.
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

	/**
	 * Op4 gender picks masculine/feminine, code "3".
	 */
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

	/**
	 * Op1 gender picks masculine/neuter, code "5".
	 */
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

	/**
	 * Op4 gender picks masculine/neuter, code "5".
	 */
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

	/**
	 * Op1 gender picks masculine, code "1".
	 */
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

	/**
	 * Op4 gender picks masculine, code "1".
	 */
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

	/**
	 * Op2 voice picks middle/passive, code "6". The voice row has four options, so only four views
	 * are repainted.
	 */
	private fun midPass() {
		if (isClickCount == 1) {
			val tvMidPass = view!!.findViewById<TextView>(R.id.tvMidPass)
			tvMidPass.isFocusableInTouchMode = false
		} else {
			//When selected, the chosen voice option gets the select background and the other voice options the disable background
			selectedOp2Voice = "6"
			isOp2Voice = true
			// The active, middle and passive options are set to the disable background so that
			// only middle/passive shows as selected.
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

	/**
	 * Op3 voice picks middle/passive, code "6". This group is separate from the Op2 and Op4 voice
	 * groups, and its code is stored in selectedOp3Voice.
	 */
	private fun midPassOp3() {
		if (isClickCount == 1) {
			val tvOp3MidPass = view!!.findViewById<TextView>(R.id.tvOp3MidPass)
			tvOp3MidPass.isFocusableInTouchMode = false
		} else {
			//When selected, the chosen voice option gets the select background and the other voice options the disable background
			selectedOp3Voice = "6"
			isOp3Voice = true
			// Only the tvOp3* voice views are repainted. The Op2 and Op4 voice highlights are left
			// unchanged.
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

	/**
	 * Op4 voice picks middle/passive, code "6", the same code used by the Op2 and Op3
	 * middle/passive handlers.
	 */
	private fun midPassOp4() {
		if (isClickCount == 1) {
			val tvOp4MidPass = view!!.findViewById<TextView>(R.id.tvOp4MidPass)
			tvOp4MidPass.isFocusableInTouchMode = false
		} else {
			//When selected, the chosen voice option gets the select background and the other voice options the disable background
			selectedOp4Voice = "6"
			isOp4Voice = true
			// All four Op4 voice options are repainted so that one option holds the select
			// background after each pick.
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
}
