package com.parse.greek.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.parse.greek.R
import com.danzac.ParseGreek.R as ParseGreekR

class OptionsFormFragment : BaseFragment(), View.OnClickListener {

    /**
     * These flags can be read from outside but set only inside this class.
     */
    var isOp4Mood = false
        private set
    var isOp4Number = false
        private set
    var isOp4Tense = false
        private set
    var isOp4Voice = false
        private set

    // Routes each option view to its handler.
    override fun onClick(view: View?) {
        // A null view yields a null id, which matches no branch, so the click is ignored. Any id
        // not listed also falls through silently, because this `when` has no else branch.
        when (view?.id) {
            // The ids matched here come from the ParseGreekR import, while the layout inflated
            // below comes from R. Each clickable view in that layout must carry one of these ids
            // for its branch to run.
            ParseGreekR.id.tvSetup -> callSetUp()
            ParseGreekR.id.tvCheckNext -> callCheckNext()
            ParseGreekR.id.tvHint -> callWebView()
            ParseGreekR.id.tvTapHint -> showHintDialog()
            // The toolbar container and the tvTapHint view both open the same hint dialog, so a
            // tap on either one behaves the same.
            ParseGreekR.id.llTapHintToolBar -> showHintDialog()
            ParseGreekR.id.tvNomintive -> nominative()
            ParseGreekR.id.tvGenitive -> genitive()
            ParseGreekR.id.tvDative -> dative()
            ParseGreekR.id.tvAccusative -> accusative()
            ParseGreekR.id.tvVacative -> vacative()
            ParseGreekR.id.tvNomAcc -> nomAcc()
            ParseGreekR.id.tvMasculine -> masculine()
            ParseGreekR.id.tvFeminine -> feminine()
            ParseGreekR.id.tvNeuter -> neuter()
            ParseGreekR.id.tvMasFem -> masFem()
            ParseGreekR.id.tvMasNeut -> masNeut()
            ParseGreekR.id.tvMasFemNeut -> masFemNeut()
            ParseGreekR.id.tvSingular -> singular()
            ParseGreekR.id.tvPlural -> plural()
            ParseGreekR.id.tvSingPl -> singPl()
            ParseGreekR.id.tvPresent -> present()
            ParseGreekR.id.tvImperfect -> imperfect()
            ParseGreekR.id.tvFuture -> future()
            ParseGreekR.id.tvAorist -> aorist()
            ParseGreekR.id.tvPerfect -> perfect()
            ParseGreekR.id.tvPluperfect -> pluperfect()
            ParseGreekR.id.tvActive -> active()
            ParseGreekR.id.tvMiddle -> middle()
            ParseGreekR.id.tvPassive -> passive()
            ParseGreekR.id.tvMidPass -> midPass()
            ParseGreekR.id.tvIndicative -> indicative()
            ParseGreekR.id.tvSubjunctive -> subjectives()
            ParseGreekR.id.tvImperative -> imperative()
            ParseGreekR.id.tvInfinitive -> infinitive()
            ParseGreekR.id.tvOptative -> optative()
            ParseGreekR.id.tvParticle -> particle()

            // The Op3 views have their own ids and handlers, kept apart from the unprefixed set
            // above even where the label matches.
            ParseGreekR.id.tvOp3Present -> presentOp3()
            ParseGreekR.id.tvOp3Imperfect -> imperfectOp3()
            ParseGreekR.id.tvOp3Future -> futureOp3()
            ParseGreekR.id.tvOp3Aorist -> aoristOp3()
            ParseGreekR.id.tvOp3Perfect -> perfectOp3()
            ParseGreekR.id.tvOp3Pluperfect -> pluperfectOp3()
            ParseGreekR.id.tvOp3Active -> activeOp3()
            ParseGreekR.id.tvOp3Middle -> middleOp3()
            ParseGreekR.id.tvOp3Passive -> passiveOp3()
            ParseGreekR.id.tvOp3MidPass -> midPassOp3()
            ParseGreekR.id.tvOp3Indicative -> indicativeOp3()
            ParseGreekR.id.tvOp3Subjunctive -> subjectivesOp3()
            ParseGreekR.id.tvOp3Imperative -> imperativeOp3()
            ParseGreekR.id.tvOp3Infinitive -> infinitiveOp3()
            ParseGreekR.id.tvOp3Optative -> optativeOp3()
            ParseGreekR.id.tvOp3Particle -> particleOp3()
            ParseGreekR.id.tvOp3First -> firstOp3()
            ParseGreekR.id.tvOp3Second -> secondOp3()
            ParseGreekR.id.tvOp3Third -> thirdOp3()
            ParseGreekR.id.tvOp3FirstThird -> firstThirdOp3()
            ParseGreekR.id.tvOp3Singular -> singularOp3()
            ParseGreekR.id.tvOp3Plural -> pluralOp3()
            ParseGreekR.id.tvOp3SingPl -> singPlOp3()

            ParseGreekR.id.tvOp4Present -> presentOp4()
            ParseGreekR.id.tvOp4Imperfect -> imperfectOp4()
            ParseGreekR.id.tvOp4Future -> futureOp4()
            ParseGreekR.id.tvOp4Aorist -> aoristOp4()
            ParseGreekR.id.tvOp4Perfect -> perfectOp4()
            ParseGreekR.id.tvOp4Pluperfect -> pluperfectOp4()
            ParseGreekR.id.tvOp4Active -> activeOp4()
            ParseGreekR.id.tvOp4Middle -> middleOp4()
            ParseGreekR.id.tvOp4Passive -> passiveOp4()
            ParseGreekR.id.tvOp4MidPass -> midPassOp4()
            ParseGreekR.id.tvOp4Indicative -> indicativeOp4()
            ParseGreekR.id.tvOp4Subjunctive -> subjectivesOp4()
            ParseGreekR.id.tvOp4Imperative -> imperativeOp4()
            ParseGreekR.id.tvOp4Infinitive -> infinitiveOp4()
            ParseGreekR.id.tvOp4Optative -> optativeOp4()
            ParseGreekR.id.tvOp4Particle -> particleOp4()

            // The Op4 group also covers case, gender and number, which the Op3 group has no views
            // for.
            ParseGreekR.id.tvOp4Nomintive -> nominativeOp4()
            ParseGreekR.id.tvOp4Genitive -> genitiveOp4()
            ParseGreekR.id.tvOp4Dative -> dativeOp4()
            ParseGreekR.id.tvOp4Accusative -> accusativeOp4()
            ParseGreekR.id.tvOp4Vacative -> vacativeOp4()
            ParseGreekR.id.tvOp4NomAcc -> nomAccOp4()
            ParseGreekR.id.tvOp4Masculine -> masculineOp4()
            ParseGreekR.id.tvOp4Feminine -> feminineOp4()
            ParseGreekR.id.tvOp4Neuter -> neuterOp4()
            ParseGreekR.id.tvOp4MasFem -> masFemOp4()
            ParseGreekR.id.tvOp4MasNeut -> masNeutOp4()
            ParseGreekR.id.tvOp4MasFemNeut -> masFemNeutOp4()
            ParseGreekR.id.tvOp4Singular -> singularOp4()
            ParseGreekR.id.tvOp4Plural -> pluralOp4()
            ParseGreekR.id.tvOp4SingPl -> singPlOp4()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot must stay false, since the fragment manager adds the returned view to the
        // container itself. Passing true would make inflate return the container and attach the
        // view a second time.
        return inflater.inflate(R.layout.fr_optionform, container, false)
    }
}
