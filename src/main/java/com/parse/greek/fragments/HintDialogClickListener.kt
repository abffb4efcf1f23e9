/*
 * Singleton dialog button listener that dismisses the dialog whichever button is pressed.
 */
package com.parse.greek.fragments

import android.content.DialogInterface

object HintDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

        dialog!!.dismiss()
    }
}
