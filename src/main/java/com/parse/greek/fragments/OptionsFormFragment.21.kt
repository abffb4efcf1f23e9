package com.parse.greek.fragments

import android.os.Bundle
import android.view.View
import com.parse.greek.BookDetailParceble
import com.parse.greek.BookListModel
import com.parse.greek.LexicalFormModel
import com.parse.greek.WordsCountModel

open class OptionsFormFragment : BaseFragment(), View.OnClickListener {

    lateinit var bookDetailParceble: BookDetailParceble
    lateinit var bookListModel: BookListModel
    var wordCounts = 0
    var isClickCount = 0
    var correctAnsCount = 0
    var inCorrectAnsCount = 0
    var getTotalWordCount: Int = 0
    var currentIndex: Int = 0
    lateinit var getInfectedFormInfo: ArrayList<WordsCountModel>
    var isOp1Case = false
    var isOp1Gender = false
    var isOp1Number = false
    lateinit var selectedOp1Case: String
    lateinit var selectedOp1Gender: String
    lateinit var selectedOp1Number: String
    var isOp2Tense = false
    var isOp2Voice = false
    var isOp2Mood = false
    lateinit var selectedOp2Tense: String
    lateinit var selectedOp2Voice: String
    lateinit var selectedOp2Mood: String
    var isOp3Tense = false
    var isOp3Voice = false
    var isOp3Mood = false
    var isOp3Person = false
    var isOp3Number = false
    lateinit var selectedOp3Tense: String
    lateinit var selectedOp3Voice: String
    lateinit var selectedOp3Mood: String
    lateinit var selectedOp3Person: String
    lateinit var selectedOp3Number: String
    var isOp4Tense = false
    var isOp4Voice = false
    var isOp4Mood = false
    var isOp4Case = false
    var isOp4Gender = false
    var isOp4Number = false
    lateinit var selectedOp4Tense: String
    lateinit var selectedOp4Voice: String
    lateinit var selectedOp4Mood: String
    lateinit var selectedOp4Case: String
    lateinit var selectedOp4Gender: String
    lateinit var selectedOp4Number: String
    lateinit var principal_text: String
    lateinit var hint_one_text: String
    lateinit var hint_two_text: String
    var isLexical = false

    lateinit var listRemainAnsOp1: ArrayList<String>
    lateinit var listRemainAnsOp2: ArrayList<String>
    lateinit var listRemainAnsOp3: ArrayList<String>
    lateinit var listRemainAnsOp4: ArrayList<String>

    var flagTense = false
    var flagTenseFuture = false

    lateinit var lexicalFormList: ArrayList<String>
    lateinit var originallexicalFormList: List<LexicalFormModel>
    lateinit var lexicalFormValue: String
    lateinit var lexicalFormMeaning: String
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both arguments are required: a missing "BOOK_DETAILS" or "BOOK_DATA" entry throws here,
        // before any quiz data is loaded.
        bookDetailParceble = arguments?.getParcelable<BookDetailParceble>("BOOK_DETAILS")!!
        bookListModel = arguments?.getParcelable<BookListModel>("BOOK_DATA")!!
        // These settings are read as strings from ChapterDetailsFragment; a non-empty value must
        // hold digits, or toInt() below throws.
        val  isEdRestrictQuiz = ChapterDetailsFragment.isEdRestrictQuiz
        val isEdRequireCorrectAns = ChapterDetailsFragment.isEdRequireCorrectAns
        // Quiz size: restricted count times required correct answers, else all forms
        if (isEdRestrictQuiz.isNotEmpty() && isEdRequireCorrectAns.isNotEmpty()) {
            if (isEdRequireCorrectAns.isNotEmpty()) {
                // For example, a restrict value of "5" and a required value of "2" ask getData for
                // 10 items, passing "2" on.
                getData(
                    (isEdRestrictQuiz.toInt() * isEdRequireCorrectAns.toInt()),
                    isEdRequireCorrectAns
                )
            } else {
                if (bookDetailParceble.edRestrictQuiz.toInt() > 0) {
                    getData(isEdRestrictQuiz.toInt(), "")
                }
            }
        } else if (isEdRequireCorrectAns.isNotEmpty()) {
            // Without a restrict value, every form is used: 12 forms with "3" required gives 36.
            getData(
                (bookDetailParceble.formList?.size!! * isEdRequireCorrectAns.toInt()),
                isEdRequireCorrectAns
            )
        } else {
            // An empty form list skips getData entirely; a null formList throws.
            if (bookDetailParceble.formList?.size!! > 0) {
                getData(bookDetailParceble.formList?.size!!, "")
            }
        }
        // This runs even when getData was skipped, so it must cope with no loaded data.
        setUI()
    }

}
