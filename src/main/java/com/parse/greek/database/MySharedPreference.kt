/*
 * Keeps app state in a private SharedPreferences file. Flags, strings and an int are stored
 * directly, while BookListModel and BookDetailParceble objects are turned into JSON with Gson and
 * stored as strings. Each save opens an editor and commits, and each read returns a default when
 * nothing is stored. The flag, book-status and clear methods use their key argument; the others
 * ignore it and use a fixed name from Constants, so a later save replaces the one value held in
 * that slot.
 */
package com.parse.greek.database

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.parse.greek.BookDetailParceble
import com.parse.greek.BookListModel
import com.parse.greek.utils.Constants

open class MySharedPreference(context: Context) {
    /**
     * Every instance opens this same file, so separate instances see each other's writes.
     */
    private val PREFS_NAME = "parsegreek"
    val sharedPref: SharedPreferences =
        context!!.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    open fun saveDefaultStatus(key: String, status: Boolean) {
        val edit = sharedPref.edit()
        edit.putBoolean(key, status)
        // commit writes synchronously on the calling thread, and its success result is discarded.
        edit.commit()
    }

    open fun getDefaultStatus(key: String): Boolean? {
        // An absent key yields false, so this never returns null despite the nullable type.
        return sharedPref.getBoolean(key, false)
    }

    open fun saveBookStatus(key: String, status: String) {
        val edit = sharedPref.edit()
        edit.putString(key, status)
        edit.commit()
    }

    open fun getBookStatus(key: String): String? {
        // An absent key yields an empty string.
        return sharedPref.getString(key, "")
    }

    // The key argument is ignored; the model is always stored under Constants.BOOKLISTMODEL
    open fun saveBookListModel(key: String, status: BookListModel) {
        val edit = sharedPref.edit()
        val gson = Gson()
        val json = gson.toJson(status)
        edit.putString(Constants.BOOKLISTMODEL, json)
        edit.commit()
    }

    open fun getBookListModel(key: String): BookListModel {
        val gson = Gson()
        // Before any save the stored string is empty, and that empty text is what Gson is given to
        // parse.
        val json = sharedPref.getString(Constants.BOOKLISTMODEL, "")
        return gson.fromJson(json, BookListModel::class.java)
    }

    open fun saveBookChapterList(key: String, status: BookDetailParceble) {
        val edit = sharedPref.edit()
        val gson = Gson()
        val json = gson.toJson(status)
        edit.putString(Constants.BOOKCHAPTERlIST, json)
        edit.commit()
    }

    open fun getBookChapterList(key: String): BookDetailParceble {
        val gson = Gson()
        val json = sharedPref.getString(Constants.BOOKCHAPTERlIST, "")
        return gson.fromJson(json, BookDetailParceble::class.java)
    }

    open fun saveBackFlag(key: String, status: String) {
        val edit = sharedPref.edit()
        edit.putString(Constants.SAVEBACKFLAG, status)
        edit.commit()
    }

    open fun getBackFlag(key: String): String {
        return sharedPref.getString(Constants.SAVEBACKFLAG, "").toString()
    }

    open fun saveFrequencySetDetails(key: String, status: BookDetailParceble) {
        val edit = sharedPref.edit()
        val gson = Gson()
        val json = gson.toJson(status)
        // This slot is kept apart from the chapter-list slot, although both hold
        // BookDetailParceble JSON.
        edit.putString(Constants.FREQUENCYSETDETAILS, json)
        edit.commit()
    }

    open fun getFrequencySetDetails(key: String): BookDetailParceble {
        val gson = Gson()
        val json = sharedPref.getString(Constants.FREQUENCYSETDETAILS, "")
        return gson.fromJson(json, BookDetailParceble::class.java)
    }

    open fun saveSelectedPosition(key: String, status: Int) {
        val edit = sharedPref.edit()
        edit.putInt(Constants.SELECTEDPOSITION, status)
        edit.commit()
    }

    open fun getSelectedPosition(key: String): Int {
        // A result of -1 means no position has been saved.
        return sharedPref.getInt(Constants.SELECTEDPOSITION, -1)
    }

    open fun clearPreference(key: String) {
        val edit = sharedPref.edit()
        // This method uses its key, so passing a Constants value such as SELECTEDPOSITION clears
        // that fixed slot.
        edit.remove(key)
        edit.apply()
        edit.commit()
    }

}
