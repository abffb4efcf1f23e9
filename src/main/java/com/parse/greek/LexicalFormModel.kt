/*
 * Holds a lexical form and its count as a Parcelable pair.
 */
package com.parse.greek

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LexicalFormModel(
    var lexicalCount: Int = 0,
    var lexicalForm: String = ""
) : Parcelable
