/*
 * Holds a vocabulary count as text with a selection flag and sort position, orders instances by
 * that text, and writes them to and rebuilds them from an Android Parcel.
 */
package com.parse.greek

import android.os.Parcel
import android.os.Parcelable

data class VocabularyModel (

        var vocabularyCount : String = "",
        var isSelected : Boolean = false,
        var sortOrder : Int= 0
) : Comparable<VocabularyModel>, Parcelable {

    /**
     * Compares vocabularyCount as text only, so "10" sorts before "9", and isSelected and
     * sortOrder play no part.
     */
    override fun compareTo(other: VocabularyModel): Int {

        return vocabularyCount.compareTo(other.vocabularyCount)
    }

    override fun toString(): String {

        return "$vocabularyCount $vocabularyCount"
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is VocabularyModel) return false

        if (vocabularyCount != other.vocabularyCount) return false
        if (isSelected != other.isSelected) return false
        if (sortOrder != other.sortOrder) return false

        return true
    }

    override fun hashCode(): Int {

        // Folds the same three fields equals checks, using multiplier 31 and counting true as 1.
        var result = vocabularyCount.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + sortOrder
        return result
    }


    /**
     * Reads fields in writeToParcel's order: string, flag as 0 or 1, then int; both orders must
     * change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vocabularyCount)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(sortOrder)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<VocabularyModel> {
        override fun createFromParcel(parcel: Parcel): VocabularyModel {
            return VocabularyModel(parcel)
        }

        override fun newArray(size: Int): Array<VocabularyModel?> {
            return arrayOfNulls(size)
        }
    }
}
