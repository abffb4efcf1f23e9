/*
 * Shows vocabulary entries as tappable rows whose background shows each entry's selected flag, and
 * saves each toggle through a Room DAO. Binding reads mList by position. A tap flips the model's
 * isSelected, restyles the row, writes the change off the main thread with Anko doAsync, then
 * notifies the listener with CLICK_ITEM. setData swaps in a new list and redraws every row.
 */
package com.parse.greek.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elnorix.mvvmdemo.roomdb.AppDatabase
import com.parse.greek.R
import com.parse.greek.VocabularyModel

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class VocabularyListAdapter(var mList: List<VocabularyModel>, var recyclerItemListener: RecyclerItemClickListener) : RecyclerView.Adapter<VocabularyListAdapter.ViewHolder>() {
    /**
     * Tag for the log lines written once a background database write finishes.
     */
    var TAG = VocabularyListAdapter::class.simpleName

    interface RecyclerItemClickListener {
        fun onVocabularyItemClick(viewType: Int, vocabularyModel: VocabularyModel)
    }

    // create a new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_chapter_no_list, parent, false)

        return ViewHolder(v)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The row's text comes from vocabularyCount, which bindItems trims before showing.
        holder.bindItems(mList[position].vocabularyCount)


        // Both branches set a drawable because recycled row views keep whatever background the
        // previous row left.
        if (mList[position].isSelected) {
            holder.itemView.findViewById<TextView>(R.id.tvChapterCount)
                .setBackgroundResource(R.drawable.dr_button_select)

        } else {
            holder.itemView.findViewById<TextView>(R.id.tvChapterCount)
                .setBackgroundResource(R.drawable.dr_button_unselect)
        }
        // The click handler is attached again on every bind, so it works on the position of the
        // row that was bound last.
        holder.itemView.findViewById<LinearLayout>(R.id.llParent).setOnClickListener {
            if (!mList[position].isSelected) {
                mList[position].isSelected = true
                holder.itemView.findViewById<TextView>(R.id.tvChapterCount)
                    .setBackgroundResource(R.drawable.dr_button_select)
                // The flag is set to true before this call, so the inserted model is stored as
                // selected.
                saveSelectedVocabulary(holder.itemView.context, mList[position])
                holder.itemView.findViewById<TextView>(R.id.tvChapterCount).isSelected=true
            } else {
                mList[position].isSelected = false
                holder.itemView.findViewById<TextView>(R.id.tvChapterCount)
                    .setBackgroundResource(R.drawable.dr_button_unselect)
                // Deselecting does not delete a record; it passes the now-false flag to
                // updateVocabularyId.
                removeSelectedVocabulary(holder.itemView.context, mList[position])
                holder.itemView.findViewById<TextView>(R.id.tvChapterCount).isSelected=false
            }

            // The listener runs after the flag is flipped, so it sees the new selection state.
            recyclerItemListener.onVocabularyItemClick(CLICK_ITEM, mList[position])
        }
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size

    }

    // Holds the views of a vocabulary row
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(strVocabulary: String) {
            val tvChapterCount = itemView.findViewById<TextView>(R.id.tvChapterCount)
            tvChapterCount.text = strVocabulary.trim()
        }
    }


    fun removeSelectedVocabulary(context: Context, vocabularyModel: VocabularyModel) {

        doAsync {
            // Runs on a background thread; its arguments are the model's current isSelected and
            // its vocabularyCount.
            AppDatabase(context).MyVocabularyDao().updateVocabularyId(
                vocabularyModel.isSelected,vocabularyModel.vocabularyCount
            )
            uiThread {
                Log.e(TAG, "remove item successfully")
            }
        }
    }


    fun saveSelectedVocabulary(context: Context, vocabularyModel: VocabularyModel) {

        doAsync {
            AppDatabase(context).MyVocabularyDao().insert(vocabularyModel)
            uiThread {
                Log.e(TAG, "add item successfully")
            }
        }
    }

    fun setData(list: List<VocabularyModel>) {

        this.mList = list
        // Rebinds every row, so each row's background is set again from the new list's flags.
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Passed to the listener as the viewType argument for every tap.
         */
        var CLICK_ITEM = 1
    }
}
