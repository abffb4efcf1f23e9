/*
 * Stores one grammar row in the MyGrammer table, keyed by grammerCount and sortable by it.
 */
package com.parse.greek

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(tableName = "MyGrammer")
data class GrammerModel(
    @PrimaryKey
    var grammerCount: String = "",
    var isSelected: Boolean= false,
    var sortOrder: Int = 0
) : Parcelable,Comparable<GrammerModel> {

    /**
     * grammerCount is compared as a string, lexicographically, so "10" sorts before "9", and
     * sortOrder is not consulted.
     */
    override fun compareTo(other: GrammerModel): Int {
       return grammerCount.compareTo(other.grammerCount)
    }
    override fun toString(): String {
        return grammerCount+" "+grammerCount
    }
}
