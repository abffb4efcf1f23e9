package com.parse.greek.fragments

import android.view.View
import android.widget.TextView
import com.parse.greek.R

// Colours the case, gender and number option labels, marking the user's selections as
// incorrect and the correct ones as selected.
open class OptionsFormFragment : BaseFragment(), View.OnClickListener {




    /**
     * Marks each group's labels, case then gender then number. Each value is a string code, and
     * codes are compared as exact strings, so "09" or " 1" matches no label. A code outside a
     * group's list leaves that group unchanged. requireView() throws IllegalStateException if the
     * fragment has no view yet, so call this only while the view exists.
     */
    private fun callOptionOne( selectedOp1: String, caseId: String, gen: String, selectedOp22: String, num: String, selectedOp3: String) {
        // Single cases use the codes 1, 2, 4, 8 and 16. The combined label uses 9 = 1 + 8
        // (nominative/accusative). A 9 colours only tvNomAcc, never tvNomintive and tvAccusative
        // separately.
        if (caseId == "1") {
            val tvNomiInive: TextView = requireView().findViewById<View>(R.id.tvNomintive) as TextView
            tvNomiInive.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (caseId == "2") {
            val tvGenitive = requireView().findViewById<TextView>(R.id.tvGenitive)
            tvGenitive.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (caseId == "4") {
            val tvDative: TextView = requireView().findViewById<View>(R.id.tvDative) as TextView
            tvDative.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (caseId == "8") {
            val tvAccusative = requireView().findViewById<TextView>(R.id.tvAccusative)
            tvAccusative.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (caseId == "16") {
            val tvVacative = requireView().findViewById<TextView>(R.id.tvVacative)
            tvVacative.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        } else if (caseId == "9") {
            val tvNOMAcc = requireView().findViewById<TextView>(R.id.tvNomAcc)
            tvNOMAcc.background = resources.getDrawable(R.drawable.dr_option_incorrect)
        }
        // This block runs after the incorrect marking on purpose. When selectedOp1 equals caseId,
        // the same label ends up with dr_button_select, not dr_option_incorrect. Swapping the two
        // blocks would reverse that.
        if (selectedOp1 == "1") {
            val tvNomiInive: TextView = requireView().findViewById<View>(R.id.tvNomintive) as TextView
            tvNomiInive.background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (selectedOp1 == "2") {
            val tvGenitive = requireView().findViewById<TextView>(R.id.tvGenitive)
            tvGenitive.background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (selectedOp1 == "4") {
            val tvDative: TextView = requireView().findViewById<View>(R.id.tvDative) as TextView
            tvDative.background = resources.getDrawable(R.drawable.dr_button_select)
        } else if(selectedOp1 == "8") {
            val tvAccusative = requireView().findViewById<TextView>(R.id.tvAccusative)
            tvAccusative.background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (selectedOp1 == "16") {
            val tvVacative = requireView().findViewById<TextView>(R.id.tvVacative)
            tvVacative.background = resources.getDrawable(R.drawable.dr_button_select)
        } else if (selectedOp1 == "9") {
            val tvNOMAcc = requireView().findViewById<TextView>(R.id.tvNomAcc)
            tvNOMAcc.background = resources.getDrawable(R.drawable.dr_button_select)
        }




        // Gender codes add up the same way. With 1, 2 and 4 as single genders, 3 = 1 + 2, 5 = 1 +
        // 4 and 7 = 1 + 2 + 4. Here selectedOp22 gets the incorrect drawable.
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
        // This runs after the selectedOp22 block, so a label matching both gen and selectedOp22
        // ends up selected.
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

        // Number uses 1 and 2, with 3 = 1 + 2 for tvSingPl. selectedOp3 is marked incorrect first,
        // then num overwrites it when both match.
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

}
