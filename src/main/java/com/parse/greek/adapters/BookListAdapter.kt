/*
 * Shows each BookListModel as a row with a heading, a subheading and an image. A row is
 * highlighted when its position equals the selected position stored in MySharedPreference, not
 * checkedPosition. A tap records the position in checkedPosition and in the item's itemPosition,
 * then redraws every row. It then reports the item to the listener with the CLICK_ITEM type.
 */
package com.parse.greek.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.parse.greek.BookListModel
import com.parse.greek.R
import com.parse.greek.database.MySharedPreference
import com.parse.greek.utils.Constants

class BookListAdapter(var mList: List<BookListModel>, var recyclerItemListener: RecyclerItemClickListener) : RecyclerView.Adapter<BookListAdapter.ViewHolder>() {

    var TAG=BookListAdapter::class.simpleName
    var isSelected=false
    lateinit var selectedItems: ArrayList<BookListModel>
    private val selectedItemsPos = ArrayList<Int>()
    /**
     * -1 means no row has been tapped yet.
     */
    private var checkedPosition = -1;

    companion object {
        /**
         * Kept in the companion, so every adapter instance shares this value.
         */
        var CLICK_ITEM = 1
    }


    init {
        selectedItems = ArrayList()
    }

    interface RecyclerItemClickListener {
        fun onRecyclerItemClicked(viewType: Int, bookListModal: BookListModel, selectedItems: ArrayList<BookListModel>, checkedPosition: Int)
    }



// on create view holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_booklist, parent, false)
        return ViewHolder(v)

    }

 // on bind view holder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Each bind reads the stored selected position again, so the highlight follows whatever
        // value is saved at bind time.
        holder.bindItems(mList[position])
        // select item
        if (MySharedPreference(holder.itemView.context).getSelectedPosition(Constants.SELECTEDPOSITION) == position) {
            // Both branches set background and isSelected because row views are recycled; without
            // the else, a reused highlighted view would stay highlighted at another position.
            holder.itemView.findViewById<LinearLayout>(R.id.llroot).setBackgroundResource(R.drawable.dr_listitem_selector)
            holder.itemView.isSelected = true
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.llroot).setBackgroundResource(R.drawable.dr_listitem_unselector)
            holder.itemView.isSelected = false
        }

        //  click action
        holder.itemView.findViewById<LinearLayout>(R.id.llroot).setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                // The position is captured when the row is bound; for example, tapping row 2 sets
                // checkedPosition and mList[2].itemPosition to 2, and the listener receives (1,
                // mList[2], selectedItems, 2).
                checkedPosition=position;//Update the position of the checkedPostion
                mList[position].itemPosition=position;//Update the position of the checkedPostion in array list

                // Rebinds all rows, which also refreshes the captured positions and re-checks each
                // highlight against the stored value.
                notifyDataSetChanged()
                Log.e(TAG, "onclick Item" + position)
                recyclerItemListener.onRecyclerItemClicked(CLICK_ITEM, mList[position], selectedItems,checkedPosition)

            }
        })


    }
// get item count
    override fun getItemCount(): Int {
        return mList.size
    }
//set adapter data
    fun setData(list: List<BookListModel>) {
        // The list reference is taken as given, and checkedPosition is not reset, so it keeps its
        // index into the new list.
        this.mList = list
        notifyDataSetChanged()
    }

// view holder
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(bookList: BookListModel) {
            val tvHeading = itemView.findViewById<TextView>(R.id.tvBookHeading)
            // `!!` throws if headings or subhHadings is null; trim drops surrounding whitespace
            // before display.
            tvHeading.text = bookList.headings!!.trim()
            val tvSubHeading = itemView.findViewById<TextView>(R.id.tvBookSubHeading)
            tvSubHeading.text = bookList.subhHadings!!.trim()
            // imagePath is used directly as a drawable resource id.
            itemView.findViewById<ImageView>(R.id.img_book).setBackgroundResource(bookList.imagePath)

        }
    }

}
