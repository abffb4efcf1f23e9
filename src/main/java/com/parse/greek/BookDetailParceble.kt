/*
 * Lets this bundle of text fields, string lists, frequency bounds, picker indexes, option flags
 * and button tags cross Android component boundaries by flattening it into a Parcel and rebuilding
 * it. A Parcel is read by position, so createFromParcel must read fields in exactly the order
 * writeToParcel writes them. Adding, removing or reordering a field means changing both methods
 * together. The two nullable custom lists use a manual flag-then-size-then-items layout, and
 * WordsCountModel items go through that class's own parcel methods.
 */
package com.parse.greek

import android.os.Parcel
import android.os.Parcelable

/**
 * All properties are mutable and have defaults, so a no-argument instance holds empty strings,
 * empty lists, false flags and zero indexes.
 */
data class BookDetailParceble(
    var headings: String = "",
    var vocabulary: List<String>? = emptyList(),
    var grammar: List<String>? = emptyList(),
    var frequencyRange: List<String>? = emptyList(),
    var setName: String = "",
    var selectedFrequencyStart: String = "",
    var selectedFrequencyEnd: String = "",
    var formList: List<WordsCountModel>? = emptyList(),
    var pickerStartIndex: Int = 0,
    var pickerEndIndex: Int = 0,
    var selectedFrequencyRange: ArrayList<String>? = ArrayList(),
    var rdRepeatIncorrectAns: Boolean = false,
    var rdRandomize: Boolean = false,
    var rdRequireLexicalForm: Boolean = false,
    var edIgnoreWords: String = "",
    var edRestrictQuiz: String = "",
    var edRequreCorrectAns: String = "",
    var selectedButtonTag: Int = 0,
    var selectedVerbButtonTag: Int = 0,
    var fromFlag: String = "",
    var selectedFreqSetName: String = ""
) : Parcelable {

    // MARK: - Parcelable Implementation
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headings)
        // A null list is written as a null marker, and createStringArrayList later returns null
        // for it, so null survives the round trip while a non-null list comes back as an
        // ArrayList.
        parcel.writeStringList(vocabulary)
        parcel.writeStringList(grammar)
        parcel.writeStringList(frequencyRange)
        parcel.writeString(setName)
        parcel.writeString(selectedFrequencyStart)
        parcel.writeString(selectedFrequencyEnd)
        // Nullable lists are written as a presence flag, then size and items
        if (formList != null) {
            // The flag tells createFromParcel whether a size and items follow; for example, two
            // models write 1, then 2, then both model blocks.
            parcel.writeInt(1)
            // formList is a var, so Kotlin cannot smart-cast it after the null check; hence the !!
            // operator.
            parcel.writeInt(formList!!.size)
            formList!!.forEach { model ->
                model.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(pickerStartIndex)
        parcel.writeInt(pickerEndIndex)
        if (selectedFrequencyRange != null) {
            parcel.writeInt(1)
            parcel.writeInt(selectedFrequencyRange!!.size)
            // Elements go out one by one with writeString, and a null element is read back as an
            // empty string.
            selectedFrequencyRange!!.forEach { str ->
                parcel.writeString(str)
            }
        } else {
            parcel.writeInt(0)
        }
        // Booleans are stored as 1 or 0 ints and decoded with != 0.
        parcel.writeInt(if (rdRepeatIncorrectAns) 1 else 0)
        parcel.writeInt(if (rdRandomize) 1 else 0)
        parcel.writeInt(if (rdRequireLexicalForm) 1 else 0)
        parcel.writeString(edIgnoreWords)
        parcel.writeString(edRestrictQuiz)
        parcel.writeString(edRequreCorrectAns)
        parcel.writeInt(selectedButtonTag)
        parcel.writeInt(selectedVerbButtonTag)
        parcel.writeString(fromFlag)
        parcel.writeString(selectedFreqSetName)
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Android looks up the Creator through a static field named CREATOR, which naming the
     * companion object supplies.
     */
    companion object CREATOR : Parcelable.Creator<BookDetailParceble> {
        override fun createFromParcel(parcel: Parcel): BookDetailParceble {
            // Any string that reads back as null falls back to an empty string, matching the
            // non-null defaults.
            return BookDetailParceble(
                headings = parcel.readString() ?: "",
                vocabulary = parcel.createStringArrayList(),
                grammar = parcel.createStringArrayList(),
                frequencyRange = parcel.createStringArrayList(),
                setName = parcel.readString() ?: "",
                selectedFrequencyStart = parcel.readString() ?: "",
                selectedFrequencyEnd = parcel.readString() ?: "",
                formList = if (parcel.readInt() != 0) {
                    // The size is read only when the presence flag was nonzero, mirroring the
                    // write side.
                    val size = parcel.readInt()
                    ArrayList<WordsCountModel>(size).apply {
                        repeat(size) {
                            // This relies on WordsCountModel.CREATOR consuming exactly the bytes
                            // that model.writeToParcel wrote, or every later field is misread.
                            add(WordsCountModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                pickerStartIndex = parcel.readInt(),
                pickerEndIndex = parcel.readInt(),
                selectedFrequencyRange = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<String>(size).apply {
                        repeat(size) {
                            add(parcel.readString() ?: "")
                        }
                    }
                } else null,
                rdRepeatIncorrectAns = parcel.readInt() != 0,
                rdRandomize = parcel.readInt() != 0,
                rdRequireLexicalForm = parcel.readInt() != 0,
                edIgnoreWords = parcel.readString() ?: "",
                edRestrictQuiz = parcel.readString() ?: "",
                edRequreCorrectAns = parcel.readString() ?: "",
                selectedButtonTag = parcel.readInt(),
                selectedVerbButtonTag = parcel.readInt(),
                fromFlag = parcel.readString() ?: "",
                selectedFreqSetName = parcel.readString() ?: ""
            )
        }

        /**
         * Android uses this when unparcelling arrays of this type; the slots start as null.
         */
        override fun newArray(size: Int): Array<BookDetailParceble?> {
            return arrayOfNulls(size)
        }
    }
}
