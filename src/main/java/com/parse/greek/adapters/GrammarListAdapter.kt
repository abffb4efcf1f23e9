/*
 * Shows grammar entries as selectable chapter buttons in a RecyclerView and saves each selection
 * change. Binding paints each row from its model's isSelected flag. A tap flips that flag,
 * repaints the row, writes the change to the Room database on a background thread with Anko's
 * doAsync, and then passes the tapped model to the listener.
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
import com.parse.greek.GrammerModel
import com.parse.greek.R

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class GrammarListAdapter(var mList: List<GrammerModel>, var recyclerItemListener: RecyclerItemClickListener) :
    RecyclerView.Adapter<GrammarListAdapter.ViewHolder>() {

    var selectedItems = ArrayList<String>()
    var TAG: String? = VocabularyListAdapter::class.simpleName

    companion object {
        var CLICK_ITEM = 1
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The label is trimmed in bindItems, so surrounding whitespace in grammerCount never
        // shows.
        holder.bindItems(mList[position].grammerCount)


        // Both branches set the background because recycled views keep the last row's drawable, so
        // without the else a reused view could show a stale selection.
        if (mList[position].isSelected) {
            holder.itemView.findViewById<TextView>(R.id.tvChapterCount)
                .setBackgroundResource(R.drawable.dr_button_select)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvChapterCount)
                .setBackgroundResource(R.drawable.dr_button_unselect)
        }

        // Toggles the item's selection and stores or updates it in the database
        holder.itemView.findViewById<LinearLayout>(R.id.llParent).setOnClickListener {

            if (!mList.get(position).isSelected) {
                // The flag is flipped before saving so the inserted model carries isSelected =
                // true.
                mList.get(position).isSelected = true
                holder.itemView.findViewById<TextView>(R.id.tvChapterCount)
                    .setBackgroundResource(R.drawable.dr_button_select)
                saveSelectedGrammar(holder.itemView.context, mList.get(position))
                holder.itemView.findViewById<TextView>(R.id.tvChapterCount).isSelected = true

            } else {
                // The flag is cleared first because removeSelectedGrammar passes it to
                // updateGrammarId, keyed by grammerCount, so the stored row is updated to false
                // rather than deleted.
                mList.get(position).isSelected = false
                holder.itemView.findViewById<TextView>(R.id.tvChapterCount)
                    .setBackgroundResource(R.drawable.dr_button_unselect)
                removeSelectedGrammar(holder.itemView.context, mList.get(position))
                holder.itemView.findViewById<TextView>(R.id.tvChapterCount).isSelected = false
            }
            // This runs right after the database work is only scheduled, so the listener may see
            // the model before the write finishes.
            recyclerItemListener.onGrammarItemClick(VocabularyListAdapter.CLICK_ITEM, mList[position])


        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_chapter_no_list, parent, false)
        return ViewHolder(v)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(strGrammar: String) {
            val tvChapterCount = itemView.findViewById<TextView>(R.id.tvChapterCount)
            tvChapterCount.text = strGrammar.trim()
        }
    }

    interface RecyclerItemClickListener {
        fun onGrammarItemClick(viewType: Int, grammerModel: GrammerModel)
    }

    fun removeSelectedGrammar(context: Context, grammerModel: GrammerModel) {
        // The DAO call runs off the main thread, and uiThread posts the log back to it once the
        // call returns.
        doAsync {
            AppDatabase.invoke(context).MyGrammarDao().updateGrammarId(grammerModel.isSelected, grammerModel.grammerCount)
            uiThread {
                Log.e(TAG, "remove item successfully")
            }
        }
    }


    fun saveSelectedGrammar(context: Context, grammerModel: GrammerModel) {
        doAsync {
            AppDatabase.invoke(context).MyGrammarDao().insert(grammerModel)
            uiThread {
                Log.e(TAG, "add item successfully")
            }
        }
    }

    fun setData(list: List<GrammerModel>) {
        // The list reference is swapped, not copied, and every row is rebound, so selection
        // colours come from the new models.
        this.mList = list
        notifyDataSetChanged()
    }
}
