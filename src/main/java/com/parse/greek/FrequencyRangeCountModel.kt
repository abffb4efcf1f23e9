/*
 * Holds the start and end bounds of a frequency range as a Parcelable, and sorts by the start
 * bound.
 */
package com.parse.greek

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FrequencyRangeCountModel(
    var frequencyRangeStart: Int = 0,
    var frequencyRangeEnd: Int = 0
) : Parcelable,Comparable<FrequencyRangeCountModel> {
    /**
     * Only the start is compared, so ranges 5–10 and 5–20 rank equal even though equals tells them
     * apart.
     */
    override fun compareTo(other: FrequencyRangeCountModel): Int {
       return frequencyRangeStart.compareTo(other.frequencyRangeStart)
    }
    override fun toString(): String {
        return frequencyRangeStart.toString()+" "+frequencyRangeEnd.toString()
    }
}
