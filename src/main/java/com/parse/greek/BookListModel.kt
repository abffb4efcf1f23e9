/*
 * Stores one book list row in the MyBookList table, keyed by its heading, and can be passed
 * between Android components as a Parcelable.
 */
package com.parse.greek

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(tableName = "MyBookList")
data class BookListModel(
    @PrimaryKey
    var headings: String = "",
    var subhHadings: String = "",
    var imagePath: Int = 0,
    var vocabularyColumnName: String = "",
    var grammarColumnName: String = "",
    var isSelected: Boolean= false,
    var itemPosition: Int = 0
) : Parcelable
