/*
 * Holds preference key names as companion properties. They start empty and get their strings in
 * the companion init block, which runs before any property can be read, so callers only ever see
 * the final values.
 */
package com.parse.greek.utils

open class Constants {
    companion object {
        var HOME_DEFAULT=""
            private set
        var BOOKCHAPTER_lIST_DEFAULT=""
            private set
        var FREUENCY_OR_SET_DEFAULT=""
            private set
        var FREQUENCY_OR_SET_DETAILS_DEFAULT=""
            private set
        var SAVEBOOKSTATUS=""
            private set
        var BOOKLISTMODEL=""
            private set
        var BOOKCHAPTERlIST=""
            private set
        var FREQUENCYSETDETAILS=""
            private set
        var SELECTEDPOSITION=""
            private set
        var SAVEBACKFLAG=""


        /**
         * The stored key is the assigned string, not the property name, so changing these strings
         * leaves previously saved values under keys no longer read.
         */
        init {
            HOME_DEFAULT = "HOME_DEFAULT"
            BOOKCHAPTER_lIST_DEFAULT = "BOOK_CHAPTERlIST_DEFAULT"
            FREUENCY_OR_SET_DEFAULT = "FREQUENCY_OR_SET_DEFAULT"
            FREQUENCY_OR_SET_DETAILS_DEFAULT = "FREQUENCY_OR_SET__DETAILS_DEFAULT"
            SAVEBOOKSTATUS = "SAVEBOOKSTATUS"
            BOOKLISTMODEL = "BOOKLISTMODEL"
            BOOKCHAPTERlIST = "BOOKCHAPTERLIST"
            FREQUENCYSETDETAILS = "FREQUENCYSETDETAILS"
            SELECTEDPOSITION = "SELECTEDPOSITION"
            SAVEBACKFLAG = "SAVEBACKFLAG"

        }
    }
}
